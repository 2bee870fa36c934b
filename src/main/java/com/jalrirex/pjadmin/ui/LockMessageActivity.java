package com.jalrirex.pjadmin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.ListView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.LockMessageAdapter;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.LockMsgInfo;
import com.jalrirex.pjadmin.push.NotificationMsgReceiver;

import java.util.ArrayList;

/**
 * Pushed messages shown over the lock screen. New messages arrive through onNewIntent (extra
 * "data"); a message opened elsewhere is removed when MSG_NOTIFICATION_OPEN_ACTION arrives.
 */
public class LockMessageActivity extends BaseActivity {

	/** Read by CustomPushReceiver: while true, new notifications are added to this list. */
	public static boolean visible = false;
	/** How long the screen is held on for each message. */
	private static final long WAKE_MILLIS = 10000;

	LockMessageAdapter adapter;
	/** The selected row; -1 when none. */
	int position = -1;
	private final Handler handler = new Handler();
	private final BroadcastReceiver openReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			adapter.removeByNotifyId(intent.getIntExtra("notifyId", 0));
			position = -1;
			if (adapter.getCount() == 0) finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.act_lock_message);
		pageName = "锁屏消息页";
		ListView list = (ListView) findViewById(R.id.lock_msg_list);
		adapter = new LockMessageAdapter(this, new ArrayList<LockMsgInfo>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new LockMessageClickListener(this));
		// The senders add the package as category, so the filter must carry it too.
		IntentFilter filter = new IntentFilter(NotificationMsgReceiver.MSG_NOTIFICATION_OPEN_ACTION);
		filter.addCategory(getPackageName());
		registerReceiver(openReceiver, filter);
		addMessage(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		addMessage(intent);
	}

	private void addMessage(Intent intent) {
		adapter.addMessage((LockMsgInfo) intent.getSerializableExtra("data"));
		wakeUp();
	}

	/** Turns the screen on; each lock is released once by its own WakeLockReleaser. */
	private void wakeUp() {
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, "pjadmin:lockmsg");
		wl.acquire();
		handler.postDelayed(new WakeLockReleaser(this, wl), WAKE_MILLIS);
	}

	/** Removes the row and its notification; the screen closes when no message is left. */
	void clearMessage(int p) {
		adapter.removeMessage(p);
		if (adapter.getCount() == 0) finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		visible = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		visible = false;
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(openReceiver);
		super.onDestroy();
	}
}
