/*
 * Binds the seven child views of a download row into a DownloadAdapter.AppViewHolder and releases
 * them again. Each field gets the view with its layout id, cast to the field's declared type
 * (ImageView, TextView, Button or ProgressBar), and unbind nulls all seven.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class DownloadAdapter$AppViewHolder$$ViewBinder<T extends DownloadAdapter.AppViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the item_download row must carry each of these ids. The quoted
    // name only labels the error raised when one is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btnDownload, "field 'btnDownload'");
    target.btnDownload = finder.castView(view, R.id.btnDownload, "field 'btnDownload'");
    view = finder.findRequiredView(source, R.id.tvDownloadPerSize, "field 'tvDownloadPerSize'");
    target.tvDownloadPerSize = finder.castView(view, R.id.tvDownloadPerSize, "field 'tvDownloadPerSize'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Clears the same fields that bind filled, so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.btnDownload = null;
    target.tvDownloadPerSize = null;
    target.tvStatus = null;
    target.progressBar = null;
  }
}
