/*
 * Connects twelve widget fields of UserCenterAct to views in its layout: the title bar back area,
 * the avatar, three profile text views, three menu rows, the logout button, two unread indicators
 * and the root layout. bind finds each id through the finder and casts it to the field type.
 * unbind clears all twelve fields, so the activity holds no view references after unbinding.
 */
package com.jalrirex.pjadmin.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserCenterAct$$ViewBinder<T extends UserCenterAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.title_left_img, "field 'titleLeftImg'");
        // This back area is a LinearLayout rather than an image view; UserCenterAct finishes
        // itself when it is clicked.
        target.titleLeftImg = (LinearLayout)finder.castView(view, R.id.title_left_img, "field 'titleLeftImg'");
        view = (View)finder.findRequiredView(source, R.id.user_avater, "field 'userAvater'");
        // The view at user_avater must be a RoundedImageView in the layout, or the cast here
        // fails.
        target.userAvater = (RoundedImageView)finder.castView(view, R.id.user_avater, "field 'userAvater'");
        view = (View)finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = (TextView)finder.castView(view, R.id.user_name, "field 'userName'");
        view = (View)finder.findRequiredView(source, R.id.user_sex, "field 'userSex'");
        target.userSex = (TextView)finder.castView(view, R.id.user_sex, "field 'userSex'");
        view = (View)finder.findRequiredView(source, R.id.user_department, "field 'userDepartment'");
        target.userDepartment = (TextView)finder.castView(view, R.id.user_department, "field 'userDepartment'");
        view = (View)finder.findRequiredView(source, R.id.user_message, "field 'userMessage'");
        target.userMessage = (LinearLayout)finder.castView(view, R.id.user_message, "field 'userMessage'");
        view = (View)finder.findRequiredView(source, R.id.user_pwd, "field 'userPwd'");
        target.userPwd = (LinearLayout)finder.castView(view, R.id.user_pwd, "field 'userPwd'");
        view = (View)finder.findRequiredView(source, R.id.user_about, "field 'userAbout'");
        target.userAbout = (LinearLayout)finder.castView(view, R.id.user_about, "field 'userAbout'");
        view = (View)finder.findRequiredView(source, R.id.user_loginout, "field 'userLoginout'");
        // The logout entry is a plain TextView used as a button.
        target.userLoginout = (TextView)finder.castView(view, R.id.user_loginout, "field 'userLoginout'");
        view = (View)finder.findRequiredView(source, R.id.iv_unread, "field 'ivUnread'");
        target.ivUnread = (ImageView)finder.castView(view, R.id.iv_unread, "field 'ivUnread'");
        view = (View)finder.findRequiredView(source, R.id.user_msg_unread, "field 'userMsgUnread'");
        target.userMsgUnread = (TextView)finder.castView(view, R.id.user_msg_unread, "field 'userMsgUnread'");
        view = (View)finder.findRequiredView(source, R.id.main, "field 'main'");
        // The same main id is where the avatar popup is anchored at the bottom of the window.
        target.main = (RelativeLayout)finder.castView(view, R.id.main, "field 'main'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is nulled here, so a new field added to bind needs a matching
        // line.
        target.titleLeftImg = null;
        target.userAvater = null;
        target.userName = null;
        target.userSex = null;
        target.userDepartment = null;
        target.userMessage = null;
        target.userPwd = null;
        target.userAbout = null;
        target.userLoginout = null;
        target.ivUnread = null;
        target.userMsgUnread = null;
        target.main = null;
    }
}
