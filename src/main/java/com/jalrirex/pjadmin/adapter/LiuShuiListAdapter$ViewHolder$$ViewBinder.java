/*
 * Wires the five views of one timeline row into a LiuShuiListAdapter.ViewHolder. bind finds each
 * required id in the source and casts it into the matching holder field. unbind clears every field
 * to null so the holder no longer keeps the views.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class LiuShuiListAdapter$ViewHolder$$ViewBinder<T extends LiuShuiListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_left_line, "field 'itemLeftLine'");
    // itemLeftLine is declared as a plain View, so it is assigned without a cast.
    target.itemLeftLine = view;
    view = finder.findRequiredView(source, R.id.item_left_icon, "field 'itemLeftIcon'");
    target.itemLeftIcon = finder.castView(view, R.id.item_left_icon, "field 'itemLeftIcon'");
    view = finder.findRequiredView(source, R.id.item_right_title, "field 'itemRightTitle'");
    target.itemRightTitle = finder.castView(view, R.id.item_right_title, "field 'itemRightTitle'");
    view = finder.findRequiredView(source, R.id.item_right_time, "field 'itemRightTime'");
    target.itemRightTime = finder.castView(view, R.id.item_right_time, "field 'itemRightTime'");
    view = finder.findRequiredView(source, R.id.item_right_text, "field 'itemRightText'");
    target.itemRightText = finder.castView(view, R.id.item_right_text, "field 'itemRightText'");
  }

  @Override public void unbind(T target) {
    target.itemLeftLine = null;
    target.itemLeftIcon = null;
    target.itemRightTitle = null;
    target.itemRightTime = null;
    target.itemRightText = null;
  }
}
