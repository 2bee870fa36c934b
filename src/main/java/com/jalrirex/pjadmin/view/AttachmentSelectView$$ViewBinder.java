/*
 * Binds AttachmentSelectView's four annotated fields to views in an inflated layout: bind looks up
 * each id on the source and casts it into the matching field, and unbind sets the same four fields
 * back to null so the target no longer holds those views.
 */
package com.jalrirex.pjadmin.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class AttachmentSelectView$$ViewBinder<T extends com.jalrirex.pjadmin.view.AttachmentSelectView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_addattachment, "field 'tvAddattachment'");
    target.tvAddattachment = finder.castView(view, R.id.tv_addattachment, "field 'tvAddattachment'");
    view = finder.findRequiredView(source, R.id.attachment_gridview, "field 'attachmentGridview'");
    target.attachmentGridview = finder.castView(view, R.id.attachment_gridview, "field 'attachmentGridview'");
    view = finder.findRequiredView(source, R.id.attachment_listview, "field 'attachmentListview'");
    target.attachmentListview = finder.castView(view, R.id.attachment_listview, "field 'attachmentListview'");
    view = finder.findRequiredView(source, R.id.uploadAttachment, "field 'uploadAttachment'");
    target.uploadAttachment = finder.castView(view, R.id.uploadAttachment, "field 'uploadAttachment'");
  }

  @Override public void unbind(T target) {
    target.tvAddattachment = null;
    target.attachmentGridview = null;
    target.attachmentListview = null;
    target.uploadAttachment = null;
  }
}
