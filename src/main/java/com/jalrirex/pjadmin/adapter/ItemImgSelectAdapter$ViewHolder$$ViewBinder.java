/*
 * Wires the three views of one image-picker row into an ItemImgSelectAdapter.ViewHolder. bind
 * looks up each id in the source through ButterKnife's Finder, which requires the view to be
 * present, then casts it into the matching field. unbind sets the same three fields back to null.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class ItemImgSelectAdapter$ViewHolder$$ViewBinder<T extends ItemImgSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel'");
    target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.imgDel = null;
    target.tvProgress = null;
  }
}
