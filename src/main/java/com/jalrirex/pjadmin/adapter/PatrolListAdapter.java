/*
 * Shows LogListInfo records in a RecyclerView from a list the adapter owns, which starts empty and
 * grows through addLogs. onCreateViewHolder inflates item_patrol_list_item and onBindViewHolder
 * passes each holder to bindItem. bindItem loads getAvatar() through ImageLoader with
 * CustomApplication.avatarImageOptions and fills the text fields. A PatrolItemClickListener built
 * from this adapter and the position goes on the row only after setOnItemClickListener has stored
 * an OnPatrolClickListener.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.LogListInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.DateTool;

import java.util.ArrayList;
import java.util.List;

public class PatrolListAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount returns 0 before addLogs runs.
     */
    public List<LogListInfo> logs = new ArrayList<>();
    OnPatrolClickListener clickListener = null;

    private Context context;


    public PatrolListAdapter(Context context) {
        this.context = context;
    }



    @Override
    public int getItemCount() {
        return logs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public LogListInfo getLog(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list rather than returning
        // null.
        return logs.get(position);
    }

    public void clear() {
        if (logs != null) {
            logs.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Attaches the row click listener and fills the row from its record. With no listener set,
     * a recycled row keeps whatever listener it had.
     */
    public void bindItem(ViewHolder holder, final int position) {
         if (clickListener != null) {
            holder.itemView.setOnClickListener(new PatrolItemClickListener(this,position));
        }
        LogListInfo log = logs.get(position);
        ImageLoader.getInstance().displayImage(log.getAvatar(), holder.itemPatrolTouxiang, CustomApplication.avatarImageOptions);
        holder.itemPatrolName.setText(log.getName());
        holder.itemPatrolBumen.setText(log.getDepartment());
        holder.itemPatrolXingbie.setText(log.getGender());
        // getTime() is in seconds.
        holder.itemPatrolTime.setText(DateTool.parseDateString(log.getTime() * 1000L, "yyyy-MM-dd HH:mm"));
        holder.itemPatrolDes.setText(log.getContent());
    }

    /**
     * Rows bound before this call get no listener until they are bound again.
     */
    public void setOnItemClickListener(OnPatrolClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Elements must be LogListInfo: the raw List is not checked here, and a wrong element fails
     * with ClassCastException only when bindItem reads it.
     */
    public void addLogs(List logs) {
        if (logs != null) {
            this.logs.addAll(logs);
            // notifyDataSetChanged rebinds every row, including those already on screen.
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_patrol_touxiang)
        RoundedImageView itemPatrolTouxiang;
        @Bind(R.id.item_patrol_name)
        TextView itemPatrolName;
        @Bind(R.id.item_patrol_bumen)
        TextView itemPatrolBumen;
        @Bind(R.id.item_patrol_xingbie)
        TextView itemPatrolXingbie;
        @Bind(R.id.item_patrol_time)
        TextView itemPatrolTime;
        @Bind(R.id.item_patrol_des)
        TextView itemPatrolDes;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnPatrolClickListener {
        void onItemClick(View view, int position);
    }
}
