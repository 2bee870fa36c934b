/*
 * Shows attachments in a RecyclerView, with one row each for the name and formatted size, the
 * creation date, per-size text, status and a download button. setAttachments replaces the data and
 * refreshes. onCreateViewHolder inflates a row, and onBindViewHolder fills it through
 * bindAttachment. The button click goes to an AttachmentClickListener built with this adapter, the
 * row position and its item.
 */
package com.jalrirex.pjadmin.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.base.OnItemClickListener;
import com.jalrirex.pjadmin.model.AttachmentInfo;
import com.jalrirex.pjadmin.utils.FileUtils;
import com.ocean.util.DateTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件下载适配器
 */
public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AttachmentInfo> attachments = new ArrayList<>();
    /**
     * Listener that the host sets through setListener. It lives on the adapter so that objects
     * given the adapter can reach it.
     */
    OnItemClickListener listener;

    private void bindAttachment(AppViewHolder holder, final int position) {
        final AttachmentInfo attachment = attachments.get(position);
        // The size goes after the name in a smaller grey font, and Html.fromHtml renders that
        // markup as styled text.
        holder.tvName.setText(Html.fromHtml(attachment.getName()+"<font size=\"small\" color=\"#666666\">"+"("+ FileUtils.formetFileSize(attachment.getSize())+")"+"<font>"));
        // A null per-size value shows as empty text, so a reused row does not keep the previous
        // item's value.
        holder.tvDownloadPerSize.setText(attachment.getDownloadPerSize()==null?"":attachment.getDownloadPerSize());
        holder.tvStatus.setText(attachment.getStatusText());
        holder.btnDownload.setText(attachment.getButtonText());
        // created_at is taken as seconds and multiplied by 1000L to get milliseconds, and the L
        // keeps that product in long arithmetic. For example, 1500000000 becomes 1500000000000.
        holder.tvTime.setText(DateTool.parseDateString(attachment.getCreated_at()*1000L,"yyyy-MM-dd"));
        // The listener captures the position at bind time together with the item.
        holder.btnDownload.setOnClickListener(new AttachmentClickListener(DownloadAdapter.this,position, attachment));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears before adding, so this call replaces the list instead of appending to it.
     */
    public void setAttachments(List<AttachmentInfo> attachments) {
        this.attachments.clear();
        this.attachments.addAll(attachments);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindAttachment((AppViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent so the row gets the RecyclerView's layout params, and passes
        // false so the adapter does not attach it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download, viewGroup, false);
        return new AppViewHolder(itemView);
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivIcon)
        public ImageView ivIcon;
        @Bind(R.id.tvName)
        public TextView tvName;
        @Bind(R.id.tv_time)
        public TextView tvTime;
        @Bind(R.id.btnDownload)
        public Button btnDownload;
        @Bind(R.id.tvDownloadPerSize)
        public TextView tvDownloadPerSize;
        @Bind(R.id.tvStatus)
        public TextView tvStatus;
        @Bind(R.id.progressBar)
        public ProgressBar progressBar;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
