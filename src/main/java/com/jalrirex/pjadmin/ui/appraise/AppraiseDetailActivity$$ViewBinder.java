/*
 * Wires AppraiseDetailActivity's eight view fields to the views with matching ids. bind looks each
 * view up in source, casts it to the field's type and assigns it, and unbind sets the same fields
 * back to null. The ids and field names must stay in step with the @Bind annotations in
 * AppraiseDetailActivity. The fields cannot be private, because this class assigns them directly.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class AppraiseDetailActivity$$ViewBinder<T extends AppraiseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, and
    // castView reports a wrong view class the same way, so a layout change shows up at bind time
    // rather than as a later null.
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.appraise_detail_name, "field 'appraiseDetailName'");
    target.appraiseDetailName = finder.castView(view, R.id.appraise_detail_name, "field 'appraiseDetailName'");
    view = finder.findRequiredView(source, R.id.appraise_detail_score, "field 'appraiseDetailScore'");
    target.appraiseDetailScore = finder.castView(view, R.id.appraise_detail_score, "field 'appraiseDetailScore'");
    view = finder.findRequiredView(source, R.id.appraise_detail_type, "field 'appraiseDetailType'");
    target.appraiseDetailType = finder.castView(view, R.id.appraise_detail_type, "field 'appraiseDetailType'");
    view = finder.findRequiredView(source, R.id.appraise_detail_time, "field 'appraiseDetailTime'");
    target.appraiseDetailTime = finder.castView(view, R.id.appraise_detail_time, "field 'appraiseDetailTime'");
    view = finder.findRequiredView(source, R.id.appraise_detail_content, "field 'appraiseDetailContent'");
    target.appraiseDetailContent = finder.castView(view, R.id.appraise_detail_content, "field 'appraiseDetailContent'");
    view = finder.findRequiredView(source, R.id.appraise_detail_assessor, "field 'appraiseDetailAssessor'");
    target.appraiseDetailAssessor = finder.castView(view, R.id.appraise_detail_assessor, "field 'appraiseDetailAssessor'");
    view = finder.findRequiredView(source, R.id.main_view, "field 'mainView'");
    target.mainView = finder.castView(view, R.id.main_view, "field 'mainView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the activity's references to its views once it is unbound.
    target.emptyText = null;
    target.appraiseDetailName = null;
    target.appraiseDetailScore = null;
    target.appraiseDetailType = null;
    target.appraiseDetailTime = null;
    target.appraiseDetailContent = null;
    target.appraiseDetailAssessor = null;
    target.mainView = null;
  }
}
