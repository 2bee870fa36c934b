/*
 * Binds the twelve views of one comment row into a FulfilReviewListAdapter.ViewHolder and releases
 * them again. The fields form three groups (the fulfil part, the audit part and the review part),
 * each with a user text, content text and an enclosing layout, and the fulfil part also has
 * content and attachment sub-layouts. bind looks up each id in the source and casts it to the
 * field's type, and unbind nulls all twelve in the same order.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;

public class FulfilReviewListAdapter$ViewHolder$$ViewBinder<T extends FulfilReviewListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All lookups are required, so item_fulfil_review_list_item must define every one of these ids
    // even when a section is later hidden.
    view = finder.findRequiredView(source, R.id.item_fufil_user, "field 'itemFufilUser'");
    target.itemFufilUser = finder.castView(view, R.id.item_fufil_user, "field 'itemFufilUser'");
    view = finder.findRequiredView(source, R.id.item_fufil_content_layout, "field 'itemFufilContentLayout'");
    target.itemFufilContentLayout = finder.castView(view, R.id.item_fufil_content_layout, "field 'itemFufilContentLayout'");
    view = finder.findRequiredView(source, R.id.item_fufil_content, "field 'itemFufilContent'");
    target.itemFufilContent = finder.castView(view, R.id.item_fufil_content, "field 'itemFufilContent'");
    view = finder.findRequiredView(source, R.id.item_fufil_attachment_layout, "field 'itemFufilAttachmentLayout'");
    target.itemFufilAttachmentLayout = finder.castView(view, R.id.item_fufil_attachment_layout, "field 'itemFufilAttachmentLayout'");
    view = finder.findRequiredView(source, R.id.item_fufil_attachment, "field 'itemFufilAttachment'");
    target.itemFufilAttachment = finder.castView(view, R.id.item_fufil_attachment, "field 'itemFufilAttachment'");
    view = finder.findRequiredView(source, R.id.item_fufil_layout, "field 'itemFufilLayout'");
    target.itemFufilLayout = finder.castView(view, R.id.item_fufil_layout, "field 'itemFufilLayout'");
    // The audit and review groups each need only a user, a content and a layout view, because
    // FulfilReviewListAdapter shows text there but no attachment.
    view = finder.findRequiredView(source, R.id.item_audit_user, "field 'itemAuditUser'");
    target.itemAuditUser = finder.castView(view, R.id.item_audit_user, "field 'itemAuditUser'");
    view = finder.findRequiredView(source, R.id.item_audit_content, "field 'itemAuditContent'");
    target.itemAuditContent = finder.castView(view, R.id.item_audit_content, "field 'itemAuditContent'");
    view = finder.findRequiredView(source, R.id.item_audit_layout, "field 'itemAuditLayout'");
    target.itemAuditLayout = finder.castView(view, R.id.item_audit_layout, "field 'itemAuditLayout'");
    view = finder.findRequiredView(source, R.id.item_review_user, "field 'itemReviewUser'");
    target.itemReviewUser = finder.castView(view, R.id.item_review_user, "field 'itemReviewUser'");
    view = finder.findRequiredView(source, R.id.item_review_content, "field 'itemReviewContent'");
    target.itemReviewContent = finder.castView(view, R.id.item_review_content, "field 'itemReviewContent'");
    view = finder.findRequiredView(source, R.id.item_review_layout, "field 'itemReviewLayout'");
    target.itemReviewLayout = finder.castView(view, R.id.item_review_layout, "field 'itemReviewLayout'");
  }

  /**
   * Nulls every field filled by bind, which leaves the holder without references into the row.
   */
  @Override public void unbind(T target) {
    target.itemFufilUser = null;
    target.itemFufilContentLayout = null;
    target.itemFufilContent = null;
    target.itemFufilAttachmentLayout = null;
    target.itemFufilAttachment = null;
    target.itemFufilLayout = null;
    target.itemAuditUser = null;
    target.itemAuditContent = null;
    target.itemAuditLayout = null;
    target.itemReviewUser = null;
    target.itemReviewContent = null;
    target.itemReviewLayout = null;
  }
}
