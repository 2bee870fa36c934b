/*
 * Shows log entries in a RecyclerView. addItems appends to the list, and bindItem fills each row
 * with the avatar, name, department, gender, time, content and a coloured type label for daily,
 * weekly or monthly reports. A row gets a click handler only if an OnItemClickListener is already
 * set when the row is bound, so it should be set before rows are bound.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.LogListInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.DateTool;
import com.ocean.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LogListAdapter extends RecyclerView.Adapter<LogListAdapter.ViewHolder> {

    /**
     * Appended to by addItems and emptied by clear. It is public, so callers can read it or
     * replace it directly.
     */
    public List<LogListInfo> items = new ArrayList<>();
    private Context context;

    OnItemClickListener listener=null;

    public LogListAdapter(Context context) {
        this.context = context;
    }

    public  ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public  LogListInfo getLogInfo(int position){
        return items.get(position);
    }

    public  void clear(){
        // The list starts non-null, so this check only matters if a caller has set the public
        // field to null.
        if(items != null){
            items.clear();
            notifyDataSetChanged();
        }
    }

    public  void bindItem(ViewHolder holder, int position) {
        if(listener != null)
        {
            // A new listener is made on each bind, so the captured position matches the row
            // currently shown.
            holder.itemView.setOnClickListener(new LogItemClickListener(this,position));
        }

        LogListInfo logInfo = items.get(position);

        // The avatar loads asynchronously through Universal Image Loader, using the application's
        // shared avatar display options.
        ImageLoader.getInstance().displayImage(logInfo.getAvatar(),holder.itemLogTouxiang,CustomApplication.avatarImageOptions);
        holder.itemLogName.setText(logInfo.getName());
        holder.itemLogBumen.setText(logInfo.getDepartment());
        holder.itemLogXingbie.setText(logInfo.getGender());
        // The time is in seconds; multiplying by 1000L gives milliseconds as a long before
        // formatting.
        holder.itemLogTime.setText(DateTool.parseDateString(logInfo.getTime()*1000L, "yyyy-MM-dd HH:mm"));
        holder.itemLogDes.setText(logInfo.getContent());
        try{
            // mutate() gives this view's background its own state, so the setColor calls below do
            // not recolour other rows inflated from the same drawable resource.
            holder.itemLogType.getBackground().mutate();
            if ("week".equals(logInfo.getLogType())){
                GradientDrawable myGrad = (GradientDrawable)holder.itemLogType.getBackground();
                myGrad.setColor(context.getResources().getColor(R.color.log_type_week));
                holder.itemLogType.setText("周报");
            }else if ("month".equals(logInfo.getLogType())){
                GradientDrawable myGrad = (GradientDrawable)holder.itemLogType.getBackground();
                myGrad.setColor(context.getResources().getColor(R.color.log_type_month));
                holder.itemLogType.setText("月报");
            }else{
                GradientDrawable myGrad = (GradientDrawable)holder.itemLogType.getBackground();
                myGrad.setColor(context.getResources().getColor(R.color.log_type_day));
                holder.itemLogType.setText("日报");
            }
        }catch(Exception e){
            LogUtils.e("Exception: " + e);
        }
    }

    /**
     * 设置条目点击监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        listener = onItemClickListener;
    }

    /**
     * Takes a raw List, so element types are not checked here. A null list is ignored, and new
     * entries are appended after the existing ones.
     */
    public  void addItems(List list) {
        if(list != null){
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  inflateViewHolder(parent, viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_log_touxiang)
        ImageView itemLogTouxiang;
        @Bind(R.id.item_log_name)
        TextView itemLogName;
        @Bind(R.id.item_log_type)
        TextView itemLogType;
        @Bind(R.id.item_log_bumen)
        TextView itemLogBumen;
        @Bind(R.id.item_log_xingbie)
        TextView itemLogXingbie;
        @Bind(R.id.item_log_time)
        TextView itemLogTime;
        @Bind(R.id.item_log_des)
        TextView itemLogDes;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives the clicked row's view and position. The adapter and the row's
     * position are handed to LogItemClickListener when the row is bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
