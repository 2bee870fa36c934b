/*
 * Connects each field of ApealChildListAdapter.ViewHolder to its view in a row layout, and
 * releases them again. ButterKnife.bind in the holder's constructor leads to bind, which looks up
 * the nine views by resource id. unbind clears the same nine fields.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ApealChildListAdapter$ViewHolder$$ViewBinder<T extends ApealChildListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which throws when source has no view with that id,
   * and castView then casts it to the field's declared type. The quoted field name only feeds the
   * error message. A layout missing any of these ids therefore fails as soon as the holder is
   * built, not later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_name, "field 'actionName'");
    target.actionName = finder.castView(view, R.id.action_name, "field 'actionName'");
    view = finder.findRequiredView(source, R.id.action_info, "field 'actionInfo'");
    target.actionInfo = finder.castView(view, R.id.action_info, "field 'actionInfo'");
    view = finder.findRequiredView(source, R.id.action_fujian, "field 'actionFujian'");
    target.actionFujian = finder.castView(view, R.id.action_fujian, "field 'actionFujian'");
    view = finder.findRequiredView(source, R.id.action_nextAction, "field 'actionNextAction'");
    target.actionNextAction = finder.castView(view, R.id.action_nextAction, "field 'actionNextAction'");
    view = finder.findRequiredView(source, R.id.action_layout, "field 'actionLayout'");
    target.actionLayout = finder.castView(view, R.id.action_layout, "field 'actionLayout'");
    view = finder.findRequiredView(source, R.id.status_name, "field 'statusName'");
    target.statusName = finder.castView(view, R.id.status_name, "field 'statusName'");
    view = finder.findRequiredView(source, R.id.status_fujian, "field 'statusFujian'");
    target.statusFujian = finder.castView(view, R.id.status_fujian, "field 'statusFujian'");
    view = finder.findRequiredView(source, R.id.status_info, "field 'statusInfo'");
    target.statusInfo = finder.castView(view, R.id.status_info, "field 'statusInfo'");
    view = finder.findRequiredView(source, R.id.status_layout, "field 'statusLayout'");
    target.statusLayout = finder.castView(view, R.id.status_layout, "field 'statusLayout'");
  }

  /**
   * Sets every field bound above to null, so the holder no longer keeps references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.actionName = null;
    target.actionInfo = null;
    target.actionFujian = null;
    target.actionNextAction = null;
    target.actionLayout = null;
    target.statusName = null;
    target.statusFujian = null;
    target.statusInfo = null;
    target.statusLayout = null;
  }
}
