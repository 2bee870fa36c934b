/*
 * Password reset screen that LoginAct opens with isForget true and UserCenterAct opens without
 * that extra. A phone number is validated before an SMS code is requested. The reset form is
 * checked in a fixed order (phone present, phone format, both passwords present, passwords equal,
 * code present), and the first failing check shows its message and stops. Each request goes
 * through MemberApi with a callback built from this activity. A countdown timer is created with
 * the activity and cancelled in onDestroy.
 */
package com.jalrirex.pjadmin.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.MemberApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

/**
 *  密码管理页面
 */
public class ManagerPwdAct extends BaseActivity {
    @Bind(R.id.new_pwd_et)
    EditText newPwdEt;
    @Bind(R.id.new_repwd_et)
    EditText newRepwdEt;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.yzm_et)
    EditText yzmEt;
    @Bind(R.id.yzm_tv)
    TextView yzmTv;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;

    /**
     * 计时器
     */
    private int countdownSeconds = 60;
    /**
     * Read from the launching intent in onCreate, and false when the extra is missing.
     */
    boolean isForget = false;// 是否是忘记密码
    /**
     * Field initialisers run in textual order, so countdownSeconds is already 60 here, giving 60 *
     * 1000 = 60000 ms in total with a 1000 ms interval.
     */
    CountDownTimer countDownTimer = new CodeCountDownTimer(this, countdownSeconds * 1000, 1000L);// 倒计时60秒,每秒减一

    private void initViews() {
        // titleTv comes from the base class, and onCreate calls initTitleBar just before this
        // method.
        titleTv.setText("密码管理");
        yzmTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
    }

    /**
     * 请求验证短信
     */
    private void requestSmsCode() {
        String phone = phoneEt.getText().toString().trim();
        if(!ObjTool.isNotNull(phone)) {
            AppTool.tsMsg(context, "请输入手机号");
        } else if(!StringTool.validateMoblie(phone)) {
            AppTool.tsMsg(context, "请输入正确的手机号");
        } else {
            MemberApi.getInstance().getMessageCode(phone,new SendCodeCallback(this));
        }
    }

    /**
     * 提交修改密码
     */
    private void submitResetPassword() {
        String phone = phoneEt.getText().toString().trim();
        String pwd = newPwdEt.getText().toString().trim();
        String repwd = newRepwdEt.getText().toString().trim();
        String yzm = yzmEt.getText().toString().trim();
        if(!ObjTool.isNotNull(phone)) {
            AppTool.tsMsg(context, "请输入手机号");
        } else if(!StringTool.validateMoblie(phone)) {
            AppTool.tsMsg(context, "请输入正确的手机号");
        } else if(!ObjTool.isNotNull(pwd) || !ObjTool.isNotNull(repwd)) {
            AppTool.tsMsg(context, "密码不能为空");
        } else if(!pwd.equals(repwd)) {
            AppTool.tsMsg(context, "两次密码不一致");
        } else if(!ObjTool.isNotNull(yzm)) {
            AppTool.tsMsg(context, "请输入验证码");
        } else {
            // This is the same in-flight guard as on the login screen: while disableBackPress is
            // true, repeated submits are ignored.
            if(disableBackPress) {
                return;
            }
            disableBackPress = true;
            showProgress("数据提交中,请稍后...");
            MemberApi.getInstance().modifyPassword(phone,pwd,repwd,yzm,new ResetPasswordCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_tv:
                submitResetPassword();
                break;
            case R.id.yzm_tv:
                requestSmsCode();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_managerpwd);
        isForget = getIntent().getBooleanExtra("isForget", false);
        ButterKnife.bind(this);
        pageName = "密码管理页";
        initTitleBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // 取消计时
        if(countDownTimer != null) {
            // Cancelling stops any pending ticks, so the timer, which holds this activity, no
            // longer calls back after it is destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
