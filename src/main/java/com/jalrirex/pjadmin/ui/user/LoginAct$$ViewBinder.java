/*
 * Connects LoginAct's four widget fields to the views of its layout and later detaches them. bind
 * looks up each id in the source through the finder and casts the view to the field's type. unbind
 * sets the same four fields back to null, so it should follow bind and must list every field that
 * bind fills.
 */
package com.jalrirex.pjadmin.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class LoginAct$$ViewBinder<T extends LoginAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // layout must contain all four views.
        view = (View)finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
        target.phoneEt = (EditText)finder.castView(view, R.id.phone_et, "field 'phoneEt'");
        view = (View)finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
        target.pwdEt = (EditText)finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
        view = (View)finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
        target.submitTv = (TextView)finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        view = (View)finder.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd'");
        target.forgetPwd = (TextView)finder.castView(view, R.id.forget_pwd, "field 'forgetPwd'");
    }

    @Override
    public void unbind(T target) {
        target.phoneEt = null;
        target.pwdEt = null;
        target.submitTv = null;
        target.forgetPwd = null;
    }
}
