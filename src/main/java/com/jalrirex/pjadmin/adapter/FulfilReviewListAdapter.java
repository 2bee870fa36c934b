/*
 * Shows a list of comment records, each with up to three sections: the request, the audit and the
 * final review. getView reuses rows through a tagged ViewHolder, then decides what to show from
 * the record's fields. A section is shown only when its user name is present. The request section
 * also switches on is_ping and on whether an attachment exists, and attaches one of two attachment
 * listeners. Each branch sets the visibility of every view it controls, so a recycled row never
 * keeps another record's layout.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.CommentAuditInfo;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 提请/审核/审定对话
 */
public class FulfilReviewListAdapter extends BaseAdapter {
    /**
     * The initializer is replaced by the list given to the constructor, which may be null.
     * getCount guards against that case.
     */
    private List<CommentAuditInfo> comments = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list itself, so later changes to that list show up after
     * notifyDataSetChanged.
     */
    public FulfilReviewListAdapter(Context context, List<CommentAuditInfo> comments) {
        this.context = context;
        this.comments = comments;
    }

    public CommentAuditInfo getComment(int postion){
        return comments.get(postion);
    }

    @Override
    public int getCount() {
        // Returns a count of 0 when ObjTool.isNotNull rejects the list, so a null list gives an
        // empty view.
        return ObjTool.isNotNull(comments)?comments.size():0;
    }

    @Override
    public Object getItem(int i) {
        return getComment(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final CommentAuditInfo comment = getComment(i);

        ViewHolder holder;
        // Inflates with the parent for layout params but does not attach the row. A new row stores
        // its holder in the tag, and a reused row reads it back.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_fulfil_review_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        /* start 提请 *********************************************************************************/
        if (ObjTool.isNotNull(comment.getComment_user_name())) {
            holder.itemFufilLayout.setVisibility(View.VISIBLE);
            holder.itemFufilUser.setText(comment.getComment_user_name());
            /* start 是否评论 */
            if (comment.getIs_ping() == 1){
                holder.itemFufilContentLayout.setVisibility(View.GONE);
                /* start 是否有附件 */
                if (ObjTool.isNotNull(comment.getComment_attachment())) {
                    holder.itemFufilAttachmentLayout.setVisibility(View.VISIBLE);
                    holder.itemFufilAttachment.setOnClickListener(new ReviewAttachmentListener(FulfilReviewListAdapter.this,comment));
                }else {
                    holder.itemFufilAttachmentLayout.setVisibility(View.GONE);
                    // Clearing the listener keeps a reused row from firing an earlier record's
                    // handler.
                    holder.itemFufilAttachment.setOnClickListener(null);
                    holder.itemFufilLayout.setVisibility(View.GONE);//都为空，则不显示
                }
            }else {
                if (ObjTool.isNotNull(comment.getComment_content())) {
                    holder.itemFufilContentLayout.setVisibility(View.VISIBLE);
                    holder.itemFufilContent.setText(Html.fromHtml(context.getResources().getString(R.string.fulfil_review_fulfil_label) +
                            "<font color='#222222'>" +
                            comment.getComment_content() +
                            "</font>")
                    );
                }else {
                    holder.itemFufilContentLayout.setVisibility(View.GONE);
                }

                /* start 是否有附件 */
                if (ObjTool.isNotNull(comment.getComment_attachment())) {
                    holder.itemFufilAttachmentLayout.setVisibility(View.VISIBLE);
                    holder.itemFufilAttachment.setOnClickListener(new ReviewAttachmentOpenListener(FulfilReviewListAdapter.this,comment));
                }else {
                    holder.itemFufilAttachmentLayout.setVisibility(View.GONE);
                    holder.itemFufilAttachment.setOnClickListener(null);
                }
                /* end 是否有附件 */
            }
            /* end 是否评论*/
        }else {
            holder.itemFufilLayout.setVisibility(View.GONE);
        }
        /* end 提请 ******************************************************************************/

        /* start 审核 ********************************************************************************/
        if (ObjTool.isNotNull(comment.getAudit_user_name())) {
            holder.itemAuditLayout.setVisibility(View.VISIBLE);
            holder.itemAuditUser.setText(comment.getAudit_user_name());

            if (ObjTool.isNotNull(comment.getAudit_content())){
                holder.itemAuditContent.setText(Html.fromHtml(context.getResources().getString(R.string.fulfil_review_audit_label) +
                        "<font color='#222222'>" +
                        comment.getAudit_content() +
                        "</font>")
                );
            }else {
                holder.itemAuditContent.setText(Html.fromHtml(context.getResources().getString(R.string.fulfil_review_audit_label) +
                        "<font color='#222222'>" +
                        "无" +
                        "</font>")
                );
            }
        }else{
            holder.itemAuditLayout.setVisibility(View.GONE);
        }
        /* end 审核 ***********************************************************************************/

        /* start 审定 ********************************************************************************/
        if (ObjTool.isNotNull(comment.getReview_user_name())) {
            holder.itemReviewLayout.setVisibility(View.VISIBLE);
            holder.itemReviewUser.setText(comment.getReview_user_name());

            if (ObjTool.isNotNull(comment.getReview_content())) {
                holder.itemReviewContent.setText(Html.fromHtml(context.getResources().getString(R.string.fulfil_review_review_label) +
                        "<font color='#222222'>" +
                        comment.getReview_content() +
                        "</font>")
                );
            }else {
                holder.itemReviewContent.setText(Html.fromHtml(context.getResources().getString(R.string.fulfil_review_review_label) +
                        "<font color='#222222'>" +
                        "无" +
                        "</font>")
                );
            }
        }else {
            holder.itemReviewLayout.setVisibility(View.GONE);
        }
        /* end 审定 ***********************************************************************************/


        return view;
    }


    static class ViewHolder {
        @Bind(R.id.item_fufil_user)
        TextView itemFufilUser;
        @Bind(R.id.item_fufil_content_layout)
        LinearLayout itemFufilContentLayout;
        @Bind(R.id.item_fufil_content)
        TextView itemFufilContent;
        @Bind(R.id.item_fufil_attachment_layout)
        LinearLayout itemFufilAttachmentLayout;
        @Bind(R.id.item_fufil_attachment)
        TextView itemFufilAttachment;
        @Bind(R.id.item_fufil_layout)
        LinearLayout itemFufilLayout;
        @Bind(R.id.item_audit_user)
        TextView itemAuditUser;
        @Bind(R.id.item_audit_content)
        TextView itemAuditContent;
        @Bind(R.id.item_audit_layout)
        LinearLayout itemAuditLayout;
        @Bind(R.id.item_review_user)
        TextView itemReviewUser;
        @Bind(R.id.item_review_content)
        TextView itemReviewContent;
        @Bind(R.id.item_review_layout)
        LinearLayout itemReviewLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



}
