/*
 * Binds the views of an AppraiseAddActivity layout to its fields, and clears them again, in the
 * ButterKnife ViewBinder form. bind looks up each id through the Finder on the given source and
 * stores the view in the target, cast to the field's type. unbind sets the same thirteen fields
 * back to null. The two methods must list the same fields, and findRequiredView fails when an id
 * is not in the bound layout, so the layout must be set before binding.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

/**
 * The type parameter lets a subclass of AppraiseAddActivity be bound with this same binder.
 */
public class AppraiseAddActivity$$ViewBinder<T extends AppraiseAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_appraise, "field 'mainView'");
    // mainView is declared as a plain View, so it is stored without castView; every other field
    // goes through castView, which checks the view against the field's type.
    target.mainView = view;
    view = finder.findRequiredView(source, R.id.add_assessor_name, "field 'addAssessorName'");
    // The text passed with each id names the target field and is used in the error raised when the
    // view is missing or of the wrong type.
    target.addAssessorName = finder.castView(view, R.id.add_assessor_name, "field 'addAssessorName'");
    view = finder.findRequiredView(source, R.id.add_appraise_layout_choose_name, "field 'addAppraiseLayoutChooseName'");
    target.addAppraiseLayoutChooseName = finder.castView(view, R.id.add_appraise_layout_choose_name, "field 'addAppraiseLayoutChooseName'");
    view = finder.findRequiredView(source, R.id.add_type_name, "field 'addTypeName'");
    target.addTypeName = finder.castView(view, R.id.add_type_name, "field 'addTypeName'");
    view = finder.findRequiredView(source, R.id.add_appraise_layout_choose_type, "field 'addAppraiseLayoutChooseType'");
    target.addAppraiseLayoutChooseType = finder.castView(view, R.id.add_appraise_layout_choose_type, "field 'addAppraiseLayoutChooseType'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.minus, "field 'minus'");
    target.minus = finder.castView(view, R.id.minus, "field 'minus'");
    view = finder.findRequiredView(source, R.id.choose_surface, "field 'chooseSurface'");
    target.chooseSurface = finder.castView(view, R.id.choose_surface, "field 'chooseSurface'");
    view = finder.findRequiredView(source, R.id.add_appraise_input_score, "field 'addAppraiseInputScore'");
    target.addAppraiseInputScore = finder.castView(view, R.id.add_appraise_input_score, "field 'addAppraiseInputScore'");
    view = finder.findRequiredView(source, R.id.add_appraise_input_content, "field 'addAppraiseInputContent'");
    target.addAppraiseInputContent = finder.castView(view, R.id.add_appraise_input_content, "field 'addAppraiseInputContent'");
    view = finder.findRequiredView(source, R.id.add_appraise_check, "field 'addAppraiseCheck'");
    target.addAppraiseCheck = finder.castView(view, R.id.add_appraise_check, "field 'addAppraiseCheck'");
    view = finder.findRequiredView(source, R.id.add_appraise_check_text, "field 'addAppraiseCheckText'");
    target.addAppraiseCheckText = finder.castView(view, R.id.add_appraise_check_text, "field 'addAppraiseCheckText'");
    view = finder.findRequiredView(source, R.id.add_appraise_submit, "field 'addAppraiseSubmit'");
    target.addAppraiseSubmit = finder.castView(view, R.id.add_appraise_submit, "field 'addAppraiseSubmit'");
  }

  /**
   * Clearing the fields drops the activity's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.mainView = null;
    target.addAssessorName = null;
    target.addAppraiseLayoutChooseName = null;
    target.addTypeName = null;
    target.addAppraiseLayoutChooseType = null;
    target.add = null;
    target.minus = null;
    target.chooseSurface = null;
    target.addAppraiseInputScore = null;
    target.addAppraiseInputContent = null;
    target.addAppraiseCheck = null;
    target.addAppraiseCheckText = null;
    target.addAppraiseSubmit = null;
  }
}
