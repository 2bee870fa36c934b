/*
 * Base screen that the app's activities extend. onCreate records the context and adds the instance
 * to a shared static list, onDestroy removes it, and finishAllActivities walks that list to close
 * every tracked screen. showProgress, showLoadingDialog and dismissProgress share one lazily
 * created progress dialog. onResume stamps a resume time from the server-adjusted clock, and
 * onPause later passes that time with the page name and user id to the analytics tool; both also
 * notify the push SDK.
 */
package com.jalrirex.pjadmin.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.ui.user.LoginAct;
import com.jalrirex.pjadmin.utils.SpServerTimeUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.MATool;
import com.ocean.util.AppTool;
import com.ocean.util.StringTool;
import com.ocean.util.TranTool;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Static, so it outlives each activity; entries are added in onCreate and removed in
	 * onDestroy.
	 */
	private static List<Activity> activities = new ArrayList<>();
	protected String pageName = "";
	protected String className = getClass().getName();

	protected OnClickInfo clickInfo = new OnClickInfo();
	private String lastResumeTime = "";
	public Context context;

	public ProgressDialog progressDialog;
	public boolean disableBackPress = false;
	public TextView titleTv;
	public View titleLeftImg;
	public TextView titleRightTv;
	public View titleRightImg;

	/**
	 * Any exception while iterating is swallowed and stops the loop, so entries after it stay
	 * unfinished.
	 */
	public static void finishAllActivities() {
		try {
			for (Activity activity : activities) {
				activity.finish();
			}
		} catch (Exception e1) {
		}
	}

	protected void reportError(Exception e1, Context context) {
		MATool.getInstance().sendErrorLog(context.getClass().getName(),
				e1.getMessage());
	}

	/**
	 * context is null until onCreate runs, so call this only after that. If the dialog is already
	 * showing, it and its current message stay unchanged. The user cannot cancel it, so every show
	 * needs a matching dismissProgress.
	 */
	public void showProgress(final String message) {
		if (progressDialog == null)
			progressDialog = new ProgressDialog(context);
		if (!progressDialog.isShowing()) {
			progressDialog.setMessage(message);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	/**
	 * 检查登录
	 *
	 * @return true:已经登录，false未登录
	 */
	public boolean checkLogin() {
		// When not logged in, shows a toast and opens the login screen but still returns false, so
		// the caller must stop its own action.
		boolean login = UserUtil.getInstance().isLogin();
		if (!login) {
			AppTool.tsMsg(context, "请登录");
			TranTool.toAct(context, LoginAct.class);
		}
		return login;
	}

	/**
	 * Same as showProgress, but with a fixed loading message.
	 */
	public void showLoadingDialog() {
		if (progressDialog == null)
			progressDialog = new ProgressDialog(context);
		if (!progressDialog.isShowing()) {
			progressDialog.setMessage("数据加载中,请稍后...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**退出界面**/
	protected void exitActivity(){
		finish();
	}

	/**
	 * 初始化标题栏
	 */
	public void initTitleBar(){
		// findViewById returns null when the current layout lacks a view. Only titleLeftImg is
		// dereferenced here, so that one view is required and setContentView must come first.
		titleLeftImg = findViewById(R.id.title_left_img);
		titleRightTv = (TextView)findViewById(R.id.tv_title_right);
		titleRightImg = findViewById(R.id.tv_title_right0);
		titleTv = (TextView)findViewById(R.id.title_tv);
		titleLeftImg.setOnClickListener(new BackClickListener(this));
	}

	/**隐藏键盘**/
	public void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onBackPressed() {
		// Routing through exitActivity lets subclasses change exit behaviour in one place.
		exitActivity();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activities.add(this);
	}

	@Override
	protected void onDestroy() {
		// Dismissed before the window goes away, because a dialog still showing when its activity
		// is destroyed leaks its window.
		dismissProgress();
		super.onDestroy();
		try {
			activities.remove(this);
		} catch (Exception e1) {

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sends the time stamped in onResume, so the analytics tool receives a matching
		// resume/pause pair for this page.
		MATool.onPauseCdtv(context, pageName, lastResumeTime, UserUtil.getInstance().getUserId());
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Passes the server-adjusted time from SpServerTimeUtil through StringTool.toUnixTime and
		// keeps the result for onPause.
		lastResumeTime = StringTool.toUnixTime(String
				.valueOf(SpServerTimeUtil.getSystemTime()));
		JPushInterface.onResume(this);
		MATool.onResumeCdtv(context);
	}

	@Override
	protected void onStop() {
		super.onStop();
		MATool.onStopCdtv(context);
	}
}
