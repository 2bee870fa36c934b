/*
 * Connects StatisticAppealJiedaoActivity's seven view fields to views found by their R.id values,
 * and clears the same seven fields again in unbind. Each quoted string names the target field so
 * that a lookup or cast error can say which field failed.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jalrirex.pjadmin.R;

public class StatisticAppealJiedaoActivity$$ViewBinder<T extends com.jalrirex.pjadmin.ui.statistic.StatisticAppealJiedaoActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls first finds a view by ID in source with findRequiredView, which raises an
   * error naming the field when the ID is absent. castView then converts the view to the field's
   * declared type before it is assigned. No pair depends on another, so their order carries no
   * meaning.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.viewStatisticAppealHeader, "field 'viewStatisticAppealHeader'");
    target.viewStatisticAppealHeader = finder.castView(view, R.id.viewStatisticAppealHeader, "field 'viewStatisticAppealHeader'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity keeps no view references after
   * unbinding. Any later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.layoutTop = null;
    target.viewtimeFliter = null;
    target.splitTime = null;
    target.layoutSplitTime = null;
    target.emptyText = null;
    target.viewStatisticAppealHeader = null;
    target.container = null;
  }
}
