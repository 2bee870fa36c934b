/*
 * Connects the seven widget fields of ManagerPwdAct to views in its layout. bind finds each id in
 * the given source through the finder and casts it to the field type. unbind nulls the same seven
 * fields, so the activity keeps no view references afterwards.
 */
package com.jalrirex.pjadmin.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ManagerPwdAct$$ViewBinder<T extends ManagerPwdAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.new_pwd_et, "field 'newPwdEt'");
        target.newPwdEt = (EditText)finder.castView(view, R.id.new_pwd_et, "field 'newPwdEt'");
        view = (View)finder.findRequiredView(source, R.id.new_repwd_et, "field 'newRepwdEt'");
        target.newRepwdEt = (EditText)finder.castView(view, R.id.new_repwd_et, "field 'newRepwdEt'");
        // The login binder also looks up phone_et, but each binder searches only the source it is
        // given, so the shared id does not clash.
        view = (View)finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
        target.phoneEt = (EditText)finder.castView(view, R.id.phone_et, "field 'phoneEt'");
        view = (View)finder.findRequiredView(source, R.id.yzm_et, "field 'yzmEt'");
        target.yzmEt = (EditText)finder.castView(view, R.id.yzm_et, "field 'yzmEt'");
        view = (View)finder.findRequiredView(source, R.id.yzm_tv, "field 'yzmTv'");
        target.yzmTv = (TextView)finder.castView(view, R.id.yzm_tv, "field 'yzmTv'");
        view = (View)finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
        target.submitTv = (TextView)finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        // As with the other fields, a layout missing scrollView1 makes bind fail instead of
        // leaving the field null.
        view = (View)finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
        target.scrollView1 = (ScrollView)finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    }

    @Override
    public void unbind(T target) {
        // The nulling here mirrors bind field for field, so any field added to bind needs a
        // matching line here.
        target.newPwdEt = null;
        target.newRepwdEt = null;
        target.phoneEt = null;
        target.yzmEt = null;
        target.yzmTv = null;
        target.submitTv = null;
        target.scrollView1 = null;
    }
}
