/*
 * Connects each field of ApealListAdapter.ViewHolder to its view in an appeal list row, and
 * releases them again. The holder's constructor calls ButterKnife.bind, which reaches bind here
 * and fills eleven fields by resource id. unbind clears the same eleven fields.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ApealListAdapter$ViewHolder$$ViewBinder<T extends ApealListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if source lacks the id, and castView casts the view to the field's
   * type. A row layout missing any of these views, or holding one of an incompatible class,
   * therefore fails as soon as the holder is built. Note that the icon field is looked up under
   * location_icon.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart'");
    target.tvTimeStart = finder.castView(view, R.id.tv_time_start, "field 'tvTimeStart'");
    view = finder.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd'");
    target.tvTimeEnd = finder.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.location_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.location_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_person_liable, "field 'tvPersonLiable'");
    target.tvPersonLiable = finder.castView(view, R.id.tv_person_liable, "field 'tvPersonLiable'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
  }

  /**
   * Sets every field bound above to null, so the holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.layoutTime = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTag = null;
    target.icon = null;
    target.tvPersonLiable = null;
    target.ivState = null;
    target.tvState = null;
    target.tvNo = null;
  }
}
