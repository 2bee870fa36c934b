/*
 * Connects the five TextView fields of AppraiseListAdapter.ViewHolder to their views in an
 * appraisal row, and clears them again in unbind. ButterKnife.bind in the holder's constructor
 * leads to bind.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class AppraiseListAdapter$ViewHolder$$ViewBinder<T extends AppraiseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if source has no view with that id or the view cannot be cast to the
   * field's type. All five ids must therefore exist in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_appraise_name, "field 'itemAppraiseName'");
    target.itemAppraiseName = finder.castView(view, R.id.item_appraise_name, "field 'itemAppraiseName'");
    view = finder.findRequiredView(source, R.id.item_appraise_type, "field 'itemAppraiseType'");
    target.itemAppraiseType = finder.castView(view, R.id.item_appraise_type, "field 'itemAppraiseType'");
    view = finder.findRequiredView(source, R.id.item_appraise_time, "field 'itemAppraiseTime'");
    target.itemAppraiseTime = finder.castView(view, R.id.item_appraise_time, "field 'itemAppraiseTime'");
    view = finder.findRequiredView(source, R.id.item_appraise_content, "field 'itemAppraiseContent'");
    target.itemAppraiseContent = finder.castView(view, R.id.item_appraise_content, "field 'itemAppraiseContent'");
    view = finder.findRequiredView(source, R.id.item_appraise_score, "field 'itemAppraiseScore'");
    target.itemAppraiseScore = finder.castView(view, R.id.item_appraise_score, "field 'itemAppraiseScore'");
  }

  /**
   * Sets the five fields to null so the holder releases the row's views.
   */
  @Override public void unbind(T target) {
    target.itemAppraiseName = null;
    target.itemAppraiseType = null;
    target.itemAppraiseTime = null;
    target.itemAppraiseContent = null;
    target.itemAppraiseScore = null;
  }
}
