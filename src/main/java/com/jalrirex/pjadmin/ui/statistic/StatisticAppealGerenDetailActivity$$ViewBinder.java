/*
 * Binds StatisticAppealGerenDetailActivity's emptyText and listview to the inflated layout,
 * failing with an error naming the field if either id is missing, and nulls both in unbind.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class StatisticAppealGerenDetailActivity$$ViewBinder<T extends com.jalrirex.pjadmin.ui.statistic.StatisticAppealGerenDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    // castView requires the view under this id to be a ListView, matching the field type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.emptyText = null;
    target.listview = null;
  }
}
