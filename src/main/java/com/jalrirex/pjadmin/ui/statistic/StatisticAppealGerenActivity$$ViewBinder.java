/*
 * Binds StatisticAppealGerenActivity's six view fields to the inflated layout: the filter
 * backdrop, time filter, range text and its container, empty text and list. unbind nulls the same
 * six. Each lookup fails with an error naming the quoted field if its id is missing, and castView
 * converts to the declared type, so the layout must keep all six ids with matching view types.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class StatisticAppealGerenActivity$$ViewBinder<T extends com.jalrirex.pjadmin.ui.statistic.StatisticAppealGerenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.viewtimeFliter, "field 'viewtimeFliter'");
    target.viewtimeFliter = finder.castView(view, R.id.viewtimeFliter, "field 'viewtimeFliter'");
    view = finder.findRequiredView(source, R.id.split_time, "field 'splitTime'");
    target.splitTime = finder.castView(view, R.id.split_time, "field 'splitTime'");
    view = finder.findRequiredView(source, R.id.layout_split_time, "field 'layoutSplitTime'");
    target.layoutSplitTime = finder.castView(view, R.id.layout_split_time, "field 'layoutSplitTime'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    // listview must be bound before the activity's initView sets its adapter and item listener on
    // it.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.layoutTop = null;
    target.viewtimeFliter = null;
    target.splitTime = null;
    target.layoutSplitTime = null;
    target.emptyText = null;
    target.listview = null;
  }
}
