/*
 * Binds the four child views of an attachment row into an AttachmentFileAdapter.ViewHolder and
 * releases them again. bind looks up each id in the source view and casts it to the type of the
 * matching holder field, and unbind sets the same four fields back to null.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class AttachmentFileAdapter$ViewHolder$$ViewBinder<T extends AttachmentFileAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is the required form, so the row layout must contain all four ids, and the
    // quoted field name labels the failure if one is missing.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.img_del, "field 'imgDel'");
    target.imgDel = finder.castView(view, R.id.img_del, "field 'imgDel'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvState = null;
    target.imgDel = null;
    target.progressBar = null;
  }
}
