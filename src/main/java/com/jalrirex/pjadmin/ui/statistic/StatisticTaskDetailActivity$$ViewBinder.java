/*
 * Binds the eighteen views of the StatisticTaskDetailActivity layout to that activity's fields by
 * resource id, and sets those fields back to null on unbind. The fields fall into four groups: a
 * user block (userTouxiang through layoutUser), a task block (the begin and end times, status,
 * title, description and type), the taskSponsor, taskCheck and taskClass texts, and finally
 * mainView and emptyText.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StatisticTaskDetailActivity$$ViewBinder<T extends com.jalrirex.pjadmin.ui.statistic.StatisticTaskDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is found with findRequiredView and then cast with castView to the field's
        // type. A missing id or a mismatched view type makes binding fail, and the quoted field
        // name identifies which field caused it.
        view = finder.findRequiredView(source, R.id.user_touxiang, "field 'userTouxiang'");
        target.userTouxiang = finder.castView(view, R.id.user_touxiang, "field 'userTouxiang'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_bumen, "field 'userBumen'");
        target.userBumen = finder.castView(view, R.id.user_bumen, "field 'userBumen'");
        view = finder.findRequiredView(source, R.id.user_xingbie, "field 'userXingbie'");
        target.userXingbie = finder.castView(view, R.id.user_xingbie, "field 'userXingbie'");
        view = finder.findRequiredView(source, R.id.user_time, "field 'userTime'");
        target.userTime = finder.castView(view, R.id.user_time, "field 'userTime'");
        view = finder.findRequiredView(source, R.id.layout_user, "field 'layoutUser'");
        target.layoutUser = finder.castView(view, R.id.layout_user, "field 'layoutUser'");
        view = finder.findRequiredView(source, R.id.task_begintime, "field 'taskBegintime'");
        target.taskBegintime = finder.castView(view, R.id.task_begintime, "field 'taskBegintime'");
        view = finder.findRequiredView(source, R.id.task_endtime, "field 'taskEndtime'");
        target.taskEndtime = finder.castView(view, R.id.task_endtime, "field 'taskEndtime'");
        // taskIvStatus is bound as an ImageView, but the activity later casts its background to
        // GradientDrawable to tint it. The layout therefore decides whether that tint succeeds.
        view = finder.findRequiredView(source, R.id.task_iv_status, "field 'taskIvStatus'");
        target.taskIvStatus = finder.castView(view, R.id.task_iv_status, "field 'taskIvStatus'");
        view = finder.findRequiredView(source, R.id.task_tv_status, "field 'taskTvStatus'");
        target.taskTvStatus = finder.castView(view, R.id.task_tv_status, "field 'taskTvStatus'");
        view = finder.findRequiredView(source, R.id.task_title, "field 'taskTitle'");
        target.taskTitle = finder.castView(view, R.id.task_title, "field 'taskTitle'");
        view = finder.findRequiredView(source, R.id.task_des, "field 'taskDes'");
        target.taskDes = finder.castView(view, R.id.task_des, "field 'taskDes'");
        view = finder.findRequiredView(source, R.id.task_tv_type, "field 'taskTvType'");
        target.taskTvType = finder.castView(view, R.id.task_tv_type, "field 'taskTvType'");
        // The ids taskSponsor, taskCheck and taskClass use camel case, unlike the other ids, and
        // must match the layout exactly.
        view = finder.findRequiredView(source, R.id.taskSponsor, "field 'taskSponsor'");
        target.taskSponsor = finder.castView(view, R.id.taskSponsor, "field 'taskSponsor'");
        view = finder.findRequiredView(source, R.id.taskCheck, "field 'taskCheck'");
        target.taskCheck = finder.castView(view, R.id.taskCheck, "field 'taskCheck'");
        view = finder.findRequiredView(source, R.id.taskClass, "field 'taskClass'");
        target.taskClass = finder.castView(view, R.id.taskClass, "field 'taskClass'");
        view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
        target.mainView = finder.castView(view, R.id.main_view, "field 'mainView'");
        // emptyText uses the same empty_text id name as the main statistics screen, and it
        // resolves within this activity's own layout.
        view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
        target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    }

    @Override
    public void unbind(T target) {
        // Unbind clears every field that bind set, in the same order. After it runs, the activity
        // holds no view references, and those fields must not be read until the next bind.
        target.userTouxiang = null;
        target.userName = null;
        target.userBumen = null;
        target.userXingbie = null;
        target.userTime = null;
        target.layoutUser = null;
        target.taskBegintime = null;
        target.taskEndtime = null;
        target.taskIvStatus = null;
        target.taskTvStatus = null;
        target.taskTitle = null;
        target.taskDes = null;
        target.taskTvType = null;
        target.taskSponsor = null;
        target.taskCheck = null;
        target.taskClass = null;
        target.mainView = null;
        target.emptyText = null;
    }
}
