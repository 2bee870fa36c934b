/*
 * Connects ApealReviewAct's nine view fields to the views of its layout. bind looks up each id
 * with findRequiredView, casts the view to the field's type with castView and assigns it. unbind
 * sets the same fields back to null, so the activity no longer holds the views. The field names in
 * the description strings appear in the error raised when a view is missing or has the wrong type.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.ViewSingleTask;

public class ApealReviewAct$$ViewBinder<T extends com.jalrirex.pjadmin.ui.appeal.ApealReviewAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so the layout must contain all nine ids; the first missing
    // one stops binding with an error naming that field.
    view = finder.findRequiredView(source, R.id.replyPeople, "field 'replyPeople'");
    target.replyPeople = (TextView) finder.castView(view, R.id.replyPeople, "field 'replyPeople'");
    view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
    target.replyContent = (TextView) finder.castView(view, R.id.replyContent, "field 'replyContent'");
    view = finder.findRequiredView(source, R.id.choose_surface, "field 'chooseSurface'");
    target.chooseSurface = (RadioGroup) finder.castView(view, R.id.choose_surface, "field 'chooseSurface'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = (RadioButton) finder.castView(view, R.id.agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.disagree, "field 'disagree'");
    target.disagree = (RadioButton) finder.castView(view, R.id.disagree, "field 'disagree'");
    view = finder.findRequiredView(source, R.id.opinion, "field 'opinion'");
    target.opinion = (EditText) finder.castView(view, R.id.opinion, "field 'opinion'");
    view = finder.findRequiredView(source, R.id.agreeLinearLayout, "field 'agreeLinearLayout'");
    target.agreeLinearLayout = (LinearLayout) finder.castView(view, R.id.agreeLinearLayout, "field 'agreeLinearLayout'");
    view = finder.findRequiredView(source, R.id.viewSingleTask, "field 'viewSingleTask'");
    target.viewSingleTask = (ViewSingleTask) finder.castView(view, R.id.viewSingleTask, "field 'viewSingleTask'");
    // main is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = view;
  }

  @Override
  public void unbind(T target) {
    target.replyPeople = null;
    target.replyContent = null;
    target.chooseSurface = null;
    target.agree = null;
    target.disagree = null;
    target.opinion = null;
    target.agreeLinearLayout = null;
    target.viewSingleTask = null;
    target.main = null;
  }
}
