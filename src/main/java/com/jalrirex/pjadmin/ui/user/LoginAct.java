/*
 * Login screen that reads a user name or phone number and a password, checks that neither is
 * empty, then sends one login request through MemberApi and hands the reply to a callback built
 * with this activity. The forgot-password link opens ManagerPwdAct with the isForget extra set to
 * true. The fields are filled by ButterKnife.bind in onCreate, which has to run before
 * initListeners touches them.
 */
package com.jalrirex.pjadmin.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.MemberApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

/**
 *  登录页面
 */
public class LoginAct extends BaseActivity {

    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.pwd_et)
    EditText pwdEt;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.forget_pwd)
    TextView forgetPwd;

    /**
     * The activity itself is the click listener for both views, and onClick tells them apart by
     * id.
     */
    private void initListeners() {
        submitTv.setOnClickListener(this);
        forgetPwd.setOnClickListener(this);
    }

    /**
     * 登录流程
     */
    private void attemptLogin() {
        String userName = phoneEt.getText().toString().trim();
        String pwd = pwdEt.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty here.
        if(!ObjTool.isNotNull(userName)) {
            AppTool.tsMsg(context, "请输入姓名或者手机号码");
        } else if(!ObjTool.isNotNull(pwd)) {
            AppTool.tsMsg(context, "密码不能为空");
        } else {
            // disableBackPress doubles as an in-flight guard: while it is true, another tap
            // returns without sending a second request.
            if(disableBackPress) {
                return;
            }
            disableBackPress = true;
            showProgress("登录中,请稍后...");
            MemberApi.getInstance().login(userName, pwd, loginCallback);
        }
    }

    /**
     * Created once with the activity, so every login attempt reports to the same callback
     * instance.
     */
    private ObjectCallback<SingleResult<UserInfo>> loginCallback = new LoginCallback(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_tv:
                attemptLogin();
                break;
            case R.id.forget_pwd:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForget", true);
                TranTool.toAct(context, ManagerPwdAct.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_login);
        ButterKnife.bind(this);
        pageName = "登录页";
        initListeners();
    }
}
