/*
 * Connects ApealReplyAct's two view fields to the views in its layout. bind looks up each id,
 * casts the view to the field's type and assigns it, and unbind sets both fields back to null.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.AttachmentSelectView;

public class ApealReplyAct$$ViewBinder<T extends com.jalrirex.pjadmin.ui.appeal.ApealReplyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id, so the
    // layout must contain both R.id.content and R.id.attacmentselectview.
    view = finder.findRequiredView(source, R.id.content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.attacmentselectview, "field 'attachmentSelectView'");
    target.attachmentSelectView = (AttachmentSelectView) finder.castView(view, R.id.attacmentselectview, "field 'attachmentSelectView'");
  }

  @Override
  public void unbind(T target) {
    target.etContent = null;
    target.attachmentSelectView = null;
  }
}
