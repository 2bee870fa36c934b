/*
 * Shows a list of attachments waiting to be uploaded, one row each with its name, upload state, a
 * progress bar and a delete icon. Callers feed items through setItems or clearItems, and each call
 * refreshes the list. getView reuses rows through the ViewHolder stored as the view's tag, and
 * bindFileItem turns an item's progress value into status text and bar position. The delete icon
 * gets an AttachmentRemoveListener that holds both this adapter and the row's item.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.FileItem;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件Adapter
 */
public class AttachmentFileAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    /**
     * Backing list for every row, and the list that getCount, getItem and getFileItem read.
     */
    List<FileItem> fileItems = new ArrayList<>();
    public FileItem getFileItem(int postion){
        return fileItems.get(postion);
    }

    public void clearItems() {
        this.fileItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Non-null input is appended to the current items rather than replacing them. Input that
     * ObjTool.isNotNull rejects clears the list instead.
     */
    public void setItems(List<FileItem> fileItems){
        if (ObjTool.isNotNull(fileItems)) {
            this.fileItems.addAll(fileItems);
            notifyDataSetChanged();
        }else {
            this.fileItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that uses exact string equality on the stored file path and stops at the first
     * match, so it is true for one duplicate or for several.
     */
    public boolean containsFilepath(String filepath) {
        boolean result = false;
        for (int i = 0; i < fileItems.size(); i++) {
            FileItem fileItem = fileItems.get(i);
            if (filepath.equals(fileItem.getFilepath())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the adapter's own list, so a caller that changes it must call notifyDataSetChanged
     * itself.
     */
    public List<FileItem> getFileItems(){
        return this.fileItems;
    }

    public AttachmentFileAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fileItems.size();
    }

    @Override
    public Object getItem(int i) {
        return getFileItem(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids are not stable when items are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means no row can be recycled, so a new one is inflated and its holder is
        // stored as the tag for later calls.
        if (null == view) {
            view = inflater.inflate(R.layout.item_addation_file, null);
            view.setTag(new ViewHolder(view));
        }

        bindFileItem(getFileItem(i), (ViewHolder) view.getTag());
        return view;
    }


    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.img_del)
        ImageView imgDel;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every field is set again on each call because a recycled row still shows the previous item.
     */
    private void bindFileItem(FileItem fileItem, final ViewHolder holder){
        holder.tvName.setText(fileItem.getFileName());
        holder.imgDel.setOnClickListener(new AttachmentRemoveListener(AttachmentFileAdapter.this,fileItem));
        // The bar is reset first so that the zero and negative states do not show a stale bar from
        // a reused row.
        holder.progressBar.setProgress(0);

        // A progress of 0 means not yet uploaded. A positive value shows as that value followed by
        // "%" and moves the bar to its int cast. A negative value marks a failed upload.
        if (fileItem.getProgress() == 0) {
            holder.tvState.setText("未上传");
        }else if (fileItem.getProgress() > 0) {
            holder.tvState.setText(fileItem.getProgress()+"%");
            holder.progressBar.setProgress((int) fileItem.getProgress());
        }else if (fileItem.getProgress() < 0) {
            holder.tvState.setText("上传失败");
        }
    }
}
