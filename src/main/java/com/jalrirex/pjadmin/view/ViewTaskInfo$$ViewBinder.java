/*
 * Connects ViewTaskInfo's package-private view fields to the views of its inflated layout, and
 * later drops those references. ButterKnife.bind calls bind with the object to search and a Finder
 * that performs the lookups. Each field is resolved with a required lookup followed by a typed
 * cast, in the same order as the fields are declared in ViewTaskInfo. unbind walks the same fields
 * and sets each one back to null, so bind and unbind must always list the same fields.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

// Generated code from Butter Knife. Do not modify!
public class ViewTaskInfo$$ViewBinder<T extends ViewTaskInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, right after ViewTaskInfo has inflated its layout into itself. One reused
   * local holds each found view before it is cast and stored on target. Every lookup is required:
   * if an id is missing from the layout, ButterKnife throws and names the field using the quoted
   * description string. Any field bound after that point is never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView searches source by id. The string argument only feeds the error message, so
    // it should match the field it describes.
    view = finder.findRequiredView(source, R.id.task_begintime, "field 'taskBegintime'");
    // castView takes its return type from the field it is assigned to. Here that is TextView; for
    // taskPingjiaList further down it is NoScrollListView. A view of the wrong class fails with an
    // error that names this field.
    target.taskBegintime = finder.castView(view, R.id.task_begintime, "field 'taskBegintime'");
    view = finder.findRequiredView(source, R.id.task_endtime, "field 'taskEndtime'");
    target.taskEndtime = finder.castView(view, R.id.task_endtime, "field 'taskEndtime'");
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
    view = finder.findRequiredView(source, R.id.taskSponsor, "field 'taskSponsor'");
    target.taskSponsor = finder.castView(view, R.id.taskSponsor, "field 'taskSponsor'");
    view = finder.findRequiredView(source, R.id.taskCheck, "field 'taskCheck'");
    target.taskCheck = finder.castView(view, R.id.taskCheck, "field 'taskCheck'");
    view = finder.findRequiredView(source, R.id.taskClass, "field 'taskClass'");
    target.taskClass = finder.castView(view, R.id.taskClass, "field 'taskClass'");
    // The attachment row and its clickable child are bound as separate fields, because
    // ViewTaskInfo shows or hides the row and puts listeners on the child.
    view = finder.findRequiredView(source, R.id.layout_fujian, "field 'layoutFujian'");
    target.layoutFujian = finder.castView(view, R.id.layout_fujian, "field 'layoutFujian'");
    view = finder.findRequiredView(source, R.id.layoutWatchAttachment, "field 'layoutWatchAttachment'");
    target.layoutWatchAttachment = finder.castView(view, R.id.layoutWatchAttachment, "field 'layoutWatchAttachment'");
    view = finder.findRequiredView(source, R.id.rearrange, "field 'rearrange'");
    target.rearrange = finder.castView(view, R.id.rearrange, "field 'rearrange'");
    view = finder.findRequiredView(source, R.id.addChildTask, "field 'addChildTask'");
    target.addChildTask = finder.castView(view, R.id.addChildTask, "field 'addChildTask'");
    view = finder.findRequiredView(source, R.id.task_pingjia_tv, "field 'taskPingjiaTv'");
    target.taskPingjiaTv = finder.castView(view, R.id.task_pingjia_tv, "field 'taskPingjiaTv'");
    view = finder.findRequiredView(source, R.id.task_pingjia_list, "field 'taskPingjiaList'");
    target.taskPingjiaList = finder.castView(view, R.id.task_pingjia_list, "field 'taskPingjiaList'");
    view = finder.findRequiredView(source, R.id.task_pingjia_add, "field 'taskPingjiaAdd'");
    target.taskPingjiaAdd = finder.castView(view, R.id.task_pingjia_add, "field 'taskPingjiaAdd'");
    view = finder.findRequiredView(source, R.id.layout_task_pingjia, "field 'layoutTaskPingjia'");
    target.layoutTaskPingjia = finder.castView(view, R.id.layout_task_pingjia, "field 'layoutTaskPingjia'");
    view = finder.findRequiredView(source, R.id.task_list, "field 'taskList'");
    target.taskList = finder.castView(view, R.id.task_list, "field 'taskList'");
    view = finder.findRequiredView(source, R.id.taskDeal, "field 'taskDeal'");
    target.taskDeal = finder.castView(view, R.id.taskDeal, "field 'taskDeal'");
    view = finder.findRequiredView(source, R.id.childTask, "field 'childTask'");
    target.childTask = finder.castView(view, R.id.childTask, "field 'childTask'");
    // mainView is bound like the others. ViewTaskInfo also looks up R.id.main_view with
    // findViewById to anchor its bottom popups.
    view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.main_view, "field 'mainView'");
    view = finder.findRequiredView(source, R.id.layout_fulfil_review, "field 'layoutFulfilReview'");
    target.layoutFulfilReview = finder.castView(view, R.id.layout_fulfil_review, "field 'layoutFulfilReview'");
    view = finder.findRequiredView(source, R.id.fulfil_review_list, "field 'fulfilReviewList'");
    target.fulfilReviewList = finder.castView(view, R.id.fulfil_review_list, "field 'fulfilReviewList'");
    view = finder.findRequiredView(source, R.id.task_lable_beizhu, "field 'taskLableBeizhu'");
    target.taskLableBeizhu = finder.castView(view, R.id.task_lable_beizhu, "field 'taskLableBeizhu'");
    view = finder.findRequiredView(source, R.id.task_tv_beizhu, "field 'taskTvBeizhu'");
    target.taskTvBeizhu = finder.castView(view, R.id.task_tv_beizhu, "field 'taskTvBeizhu'");
    view = finder.findRequiredView(source, R.id.layout_beizhu, "field 'layoutBeizhu'");
    target.layoutBeizhu = finder.castView(view, R.id.layout_beizhu, "field 'layoutBeizhu'");
    view = finder.findRequiredView(source, R.id.taskCancel, "field 'taskCancel'");
    target.taskCancel = finder.castView(view, R.id.taskCancel, "field 'taskCancel'");
  }

  /**
   * Clears every field that bind assigned, so the target no longer holds the layout's views. After
   * this, any ViewTaskInfo method that touches these fields, such as fillData or init's listener
   * setup, would hit null until bind runs again.
   */
  @Override public void unbind(T target) {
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
    target.layoutFujian = null;
    target.layoutWatchAttachment = null;
    target.rearrange = null;
    target.addChildTask = null;
    target.taskPingjiaTv = null;
    target.taskPingjiaList = null;
    target.taskPingjiaAdd = null;
    target.layoutTaskPingjia = null;
    target.taskList = null;
    target.taskDeal = null;
    target.childTask = null;
    target.mainView = null;
    target.layoutFulfilReview = null;
    target.fulfilReviewList = null;
    target.taskLableBeizhu = null;
    target.taskTvBeizhu = null;
    target.layoutBeizhu = null;
    target.taskCancel = null;
  }
}
