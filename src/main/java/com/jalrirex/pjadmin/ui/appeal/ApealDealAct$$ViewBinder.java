/*
 * Connects the layout views of an ApealDealAct screen to its fields, and releases them again. bind
 * looks up each required view by id inside source and casts it to the field's declared type. The
 * quoted text names the field in the ButterKnife error raised when a view is missing or has
 * another type. unbind nulls the same fields so the screen no longer holds its views. bind must
 * run before the screen reads any of these fields.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ApealDealAct$$ViewBinder<T extends ApealDealAct> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids; for an activity that calls ButterKnife.bind(this),
   * it is the activity itself. A missing view throws at that lookup, so the fields after it stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.replyPeople, "field 'replyPeople'");
    target.replyPeople = finder.castView(view, R.id.replyPeople, "field 'replyPeople'");
    view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
    target.replyContent = finder.castView(view, R.id.replyContent, "field 'replyContent'");
    view = finder.findRequiredView(source, R.id.disagree, "field 'disagree'");
    target.disagree = finder.castView(view, R.id.disagree, "field 'disagree'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.choose_surface, "field 'chooseSurface'");
    target.chooseSurface = finder.castView(view, R.id.choose_surface, "field 'chooseSurface'");
    view = finder.findRequiredView(source, R.id.opinion, "field 'opinion'");
    target.opinion = finder.castView(view, R.id.opinion, "field 'opinion'");
    view = finder.findRequiredView(source, R.id.disagreeLinearLayout, "field 'disagreeLinearLayout'");
    target.disagreeLinearLayout = finder.castView(view, R.id.disagreeLinearLayout, "field 'disagreeLinearLayout'");
    view = finder.findRequiredView(source, R.id.agreeLinearLayout, "field 'agreeLinearLayout'");
    target.agreeLinearLayout = finder.castView(view, R.id.agreeLinearLayout, "field 'agreeLinearLayout'");
    view = finder.findRequiredView(source, R.id.agree_text_tips, "field 'agreeTextTips'");
    target.agreeTextTips = finder.castView(view, R.id.agree_text_tips, "field 'agreeTextTips'");
    view = finder.findRequiredView(source, R.id.viewSingleTask, "field 'viewSingleTask'");
    target.viewSingleTask = finder.castView(view, R.id.viewSingleTask, "field 'viewSingleTask'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    // main is kept as a plain View, so no cast is needed; initView later passes it to
    // viewSingleTask.setData.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = view;
  }

  /**
   * Nulls each of the twelve fields set in bind, so any use of them afterwards throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.replyPeople = null;
    target.replyContent = null;
    target.disagree = null;
    target.agree = null;
    target.chooseSurface = null;
    target.opinion = null;
    target.disagreeLinearLayout = null;
    target.agreeLinearLayout = null;
    target.agreeTextTips = null;
    target.viewSingleTask = null;
    target.contentLayout = null;
    target.main = null;
  }
}
