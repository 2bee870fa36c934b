/*
 * Home screen: each entry view opens one module, the unread badge views are looked up in onCreate,
 * and back presses go through a two-step exit. onClick maps each entry id to its activity,
 * onResume asks MemberApi for the index message data through MsgUnreadCallback, and exitActivity
 * counts back presses with a timer that resets the count after two seconds.
 */
package com.jalrirex.pjadmin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.MemberApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.ui.appeal.ApealAct;
import com.jalrirex.pjadmin.ui.appraise.AppraiseListActivity;
import com.jalrirex.pjadmin.ui.log.LogListActivity;
import com.jalrirex.pjadmin.ui.patrol.PatrolListActivity;
import com.jalrirex.pjadmin.ui.statistic.StatisticMainActivity;
import com.jalrirex.pjadmin.ui.task.TaskAct;
import com.jalrirex.pjadmin.ui.user.UserCenterAct;
import com.jalrirex.pjadmin.ui.user.UserMessageAct;
import com.ocean.util.AppTool;
import com.ocean.util.TranTool;

import java.util.Timer;

/**
 * 首页: one entry per module, the unread message badge, and a double back press to exit.
 */
public class MainActivity extends BaseActivity {

	ImageView ivUnread;
	TextView tvMsgCount;
	/** Reset to 0 by MainUnreadResetTask on the timer's thread. */
	volatile int backPressCount;
	/**
	 * Only one timer lives at a time: exitActivity cancels the old one before creating another or
	 * before finishing.
	 */
	Timer exitTimer;

	/**
	 * Every id here must have a case in onClick, or its view gets a listener that does nothing.
	 */
	private static final int[] ENTRIES = {R.id.main_appeal, R.id.main_task, R.id.main_log, R.id.main_patrol,
			R.id.main_appraise, R.id.main_statistic, R.id.main_message, R.id.main_user};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		pageName = "首页";
		initTitleBar();
		titleTv.setText("首页");
		// The home screen hides the title bar's left image.
		titleLeftImg.setVisibility(View.GONE);
		ivUnread = (ImageView) findViewById(R.id.iv_unread);
		tvMsgCount = (TextView) findViewById(R.id.tv_msg_count);
		for (int id : ENTRIES) {
			// The activity itself is the listener, so every tap ends up in onClick below.
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asked on each resume, so returning from the message screen refreshes the unread data.
		MemberApi.getInstance().getIndexMessage(new MsgUnreadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_appeal:
				TranTool.toAct(context, ApealAct.class);
				break;
			case R.id.main_task:
				TranTool.toAct(context, TaskAct.class);
				break;
			case R.id.main_log:
				TranTool.toAct(context, LogListActivity.class);
				break;
			case R.id.main_patrol:
				TranTool.toAct(context, PatrolListActivity.class);
				break;
			case R.id.main_appraise:
				TranTool.toAct(context, AppraiseListActivity.class);
				break;
			case R.id.main_statistic:
				TranTool.toAct(context, StatisticMainActivity.class);
				break;
			case R.id.main_message:
				TranTool.toAct(context, UserMessageAct.class);
				break;
			case R.id.main_user:
				TranTool.toAct(context, UserCenterAct.class);
				break;
		}
	}

	/** The first back press only warns; a second one within two seconds exits. */
	@Override
	protected void exitActivity() {
		// First press: count 0 becomes 1, a toast warns, and a reset is scheduled 2000 ms later. A
		// second press while the count is 1 cancels that reset and finishes. After the reset runs,
		// the next press warns again.
		if (backPressCount++ == 0) {
			AppTool.tsMsg(context, "再按一次退出");
			// Cancels the timer of an earlier warning before a new one starts.
			if (exitTimer != null)
				exitTimer.cancel();
			exitTimer = new Timer();
			exitTimer.schedule(new MainUnreadResetTask(this), 2000);
		} else {
			// Cancels the pending reset so it doesn't run after the activity has finished.
			if (exitTimer != null)
				exitTimer.cancel();
			finish();
		}
	}
}
