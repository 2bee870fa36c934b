/*
 * Connects LogListActivity's twelve annotated view fields to the inflated layout and releases them
 * again. bind looks up each id in source through the finder, casts the view to the field's type
 * and assigns it on the target. The pairs run in field order, one id per field, reusing a single
 * local. unbind sets the same twelve fields to null.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

/**
 * T is bounded by LogListActivity, so the binder also serves subclasses. It writes the
 * package-private fields directly because it lives in the same package.
 */
public class LogListActivity$$ViewBinder<T extends LogListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When an id is absent, findRequiredView fails with an error whose text includes the quoted
    // field description. A layout missing any one of these views therefore stops binding.
    view = finder.findRequiredView(source, R.id.layout_log_add_split, "field 'layoutLogAddSplit'");
    // castView converts the view to the field's declared type. A view of the wrong class also
    // fails, with the field named in the message.
    target.layoutLogAddSplit = finder.castView(view, R.id.layout_log_add_split, "field 'layoutLogAddSplit'");
    view = finder.findRequiredView(source, R.id.recycle_tag, "field 'recycleTag'");
    target.recycleTag = finder.castView(view, R.id.recycle_tag, "field 'recycleTag'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.log_add, "field 'logAdd'");
    target.logAdd = finder.castView(view, R.id.log_add, "field 'logAdd'");
    view = finder.findRequiredView(source, R.id.layout_log_add_day, "field 'layoutLogAddDay'");
    target.layoutLogAddDay = finder.castView(view, R.id.layout_log_add_day, "field 'layoutLogAddDay'");
    view = finder.findRequiredView(source, R.id.layout_log_add_week, "field 'layoutLogAddWeek'");
    target.layoutLogAddWeek = finder.castView(view, R.id.layout_log_add_week, "field 'layoutLogAddWeek'");
    view = finder.findRequiredView(source, R.id.layout_log_add_month, "field 'layoutLogAddMonth'");
    target.layoutLogAddMonth = finder.castView(view, R.id.layout_log_add_month, "field 'layoutLogAddMonth'");
    view = finder.findRequiredView(source, R.id.log_add_close, "field 'logAddClose'");
    target.logAddClose = finder.castView(view, R.id.log_add_close, "field 'logAddClose'");
    view = finder.findRequiredView(source, R.id.layout_log_add_show, "field 'layoutLogAddShow'");
    target.layoutLogAddShow = finder.castView(view, R.id.layout_log_add_show, "field 'layoutLogAddShow'");
    view = finder.findRequiredView(source, R.id.viewLogFliter, "field 'viewLogFliter'");
    target.viewLogFliter = finder.castView(view, R.id.viewLogFliter, "field 'viewLogFliter'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to the views. Later code that touches
    // them, such as getSelectTagParams, has to cope with null.
    target.layoutLogAddSplit = null;
    target.recycleTag = null;
    target.emptyText = null;
    target.recyclerview = null;
    target.logAdd = null;
    target.layoutLogAddDay = null;
    target.layoutLogAddWeek = null;
    target.layoutLogAddMonth = null;
    target.logAddClose = null;
    target.layoutLogAddShow = null;
    target.viewLogFliter = null;
    target.layoutTop = null;
  }
}
