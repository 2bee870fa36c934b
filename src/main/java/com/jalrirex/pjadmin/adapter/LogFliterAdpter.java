/*
 * Shows the filter tags for records, one TextView per TagBean displaying its name. Tags are copied
 * into the adapter's own list. setTags replaces them but ignores null, clear empties them, and
 * each of these refreshes the whole view.
 */
package com.jalrirex.pjadmin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录筛选列表适配器
 */

public class LogFliterAdpter extends RecyclerView.Adapter<LogFliterAdpter.FliterViewHolder> {

    /**
     * Initialised empty and never reassigned, so getItemCount returns 0 before any tags are set.
     */
    private List<TagBean> tags = new ArrayList<>();


    public LogFliterAdpter() {
    }

    public  FliterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_fliter, parent, false);
        FliterViewHolder viewHolder = new FliterViewHolder(view);
        return viewHolder;
    }

    public  void clear(){
        tags.clear();
        notifyDataSetChanged();
    }

    public  void bindItem(FliterViewHolder holder, int position) {
        TagBean tagBean = tags.get(position);
        holder.selectCheckbox.setText(tagBean.getName());
    }

    /**
     * A null argument leaves the current tags untouched, unlike clear, which empties them.
     */
    public   void setTags(List<TagBean> tags) {
        if(tags != null){
            this.tags.clear();
            this.tags.addAll(tags);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(FliterViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public FliterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  inflateViewHolder(parent, viewType);
    }

    static class FliterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.select_checkbox)
        TextView selectCheckbox;

        public FliterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
