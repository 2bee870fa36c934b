/*
 * Wires the seven views of one log row into a LogListAdapter.ViewHolder: the avatar image, plus
 * text views for name, type, department, gender, time and description. bind finds each required id
 * in the source and casts it into the matching field. unbind sets all seven fields back to null.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class LogListAdapter$ViewHolder$$ViewBinder<T extends LogListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here rather than leaving
    // a field null.
    view = finder.findRequiredView(source, R.id.item_log_touxiang, "field 'itemLogTouxiang'");
    target.itemLogTouxiang = finder.castView(view, R.id.item_log_touxiang, "field 'itemLogTouxiang'");
    view = finder.findRequiredView(source, R.id.item_log_name, "field 'itemLogName'");
    target.itemLogName = finder.castView(view, R.id.item_log_name, "field 'itemLogName'");
    view = finder.findRequiredView(source, R.id.item_log_type, "field 'itemLogType'");
    target.itemLogType = finder.castView(view, R.id.item_log_type, "field 'itemLogType'");
    view = finder.findRequiredView(source, R.id.item_log_bumen, "field 'itemLogBumen'");
    target.itemLogBumen = finder.castView(view, R.id.item_log_bumen, "field 'itemLogBumen'");
    view = finder.findRequiredView(source, R.id.item_log_xingbie, "field 'itemLogXingbie'");
    target.itemLogXingbie = finder.castView(view, R.id.item_log_xingbie, "field 'itemLogXingbie'");
    view = finder.findRequiredView(source, R.id.item_log_time, "field 'itemLogTime'");
    target.itemLogTime = finder.castView(view, R.id.item_log_time, "field 'itemLogTime'");
    view = finder.findRequiredView(source, R.id.item_log_des, "field 'itemLogDes'");
    target.itemLogDes = finder.castView(view, R.id.item_log_des, "field 'itemLogDes'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemLogTouxiang = null;
    target.itemLogName = null;
    target.itemLogType = null;
    target.itemLogBumen = null;
    target.itemLogXingbie = null;
    target.itemLogTime = null;
    target.itemLogDes = null;
  }
}
