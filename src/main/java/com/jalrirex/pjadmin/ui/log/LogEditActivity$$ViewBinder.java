/*
 * Copies the five views that LogEditActivity marks with Bind out of its layout, and clears them
 * again. bind finds each id with findRequiredView, which fails with the quoted field description
 * when the id is absent. It then casts each view to the field type with castView and stores it on
 * the target. unbind sets the same five fields to null. The id attacmentselectview must match the
 * layout exactly as spelt. Adding a bound field means adding its lookup here and its null
 * assignment in unbind.
 */
package com.jalrirex.pjadmin.ui.log;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.view.AttachmentSelectView;

public class LogEditActivity$$ViewBinder<T extends LogEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.log_edit_des, "field 'logEditDes'");
    target.logEditDes = finder.castView(view, R.id.log_edit_des, "field 'logEditDes'");
    view = finder.findRequiredView(source, R.id.log_edit_attachment, "field 'logEditAttachment'");
    target.logEditAttachment = finder.castView(view, R.id.log_edit_attachment, "field 'logEditAttachment'");
    view = finder.findRequiredView(source, R.id.log_edit_attachment_delete, "field 'logEditAttachmentDelete'");
    target.logEditAttachmentDelete = finder.castView(view, R.id.log_edit_attachment_delete, "field 'logEditAttachmentDelete'");
    view = finder.findRequiredView(source, R.id.log_layout_edit_attachment, "field 'logLayoutEditAttachment'");
    target.logLayoutEditAttachment = finder.castView(view, R.id.log_layout_edit_attachment, "field 'logLayoutEditAttachment'");
    view = finder.findRequiredView(source, R.id.attacmentselectview, "field 'attachmentSelectView'");
    target.attachmentSelectView = finder.castView(view, R.id.attacmentselectview, "field 'attachmentSelectView'");
  }

  @Override
  public void unbind(T target) {
    target.logEditDes = null;
    target.logEditAttachment = null;
    target.logEditAttachmentDelete = null;
    target.logLayoutEditAttachment = null;
    target.attachmentSelectView = null;
  }
}
