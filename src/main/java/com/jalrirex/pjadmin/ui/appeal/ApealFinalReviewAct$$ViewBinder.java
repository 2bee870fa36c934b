/*
 * Connects ApealFinalReviewAct's eight view fields to ids in its layout; bind resolves each
 * required id from the source and casts it to the field's declared type, and unbind clears them
 * all so the activity no longer holds its views.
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

public class ApealFinalReviewAct$$ViewBinder<T extends com.jalrirex.pjadmin.ui.appeal.ApealFinalReviewAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first id that is missing or whose view can't be
   * cast to the field's type, reporting the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.replyPeople, "field 'replyPeople'");
    target.replyPeople = finder.castView(view, R.id.replyPeople, "field 'replyPeople'");
    view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
    target.replyContent = finder.castView(view, R.id.replyContent, "field 'replyContent'");
    view = finder.findRequiredView(source, R.id.choose_surface, "field 'chooseSurface'");
    target.chooseSurface = finder.castView(view, R.id.choose_surface, "field 'chooseSurface'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.disagree, "field 'disagree'");
    target.disagree = finder.castView(view, R.id.disagree, "field 'disagree'");
    view = finder.findRequiredView(source, R.id.opinion, "field 'opinion'");
    target.opinion = finder.castView(view, R.id.opinion, "field 'opinion'");
    view = finder.findRequiredView(source, R.id.agreeLinearLayout, "field 'agreeLinearLayout'");
    target.agreeLinearLayout = finder.castView(view, R.id.agreeLinearLayout, "field 'agreeLinearLayout'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    // main is typed View, so it is assigned without castView.
    target.main = (View) view;
  }

  /**
   * Must clear the same fields bind sets; a field bound above but not nulled here would keep its
   * view after unbinding.
   */
  @Override public void unbind(T target) {
    target.replyPeople = null;
    target.replyContent = null;
    target.chooseSurface = null;
    target.agree = null;
    target.disagree = null;
    target.opinion = null;
    target.agreeLinearLayout = null;
    target.main = null;
  }
}
