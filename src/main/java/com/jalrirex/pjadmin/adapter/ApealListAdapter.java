/*
 * Supplies a RecyclerView with appeal list rows built from items. Callers fill the list with
 * addAll and empty it with clear, and both notify the view to rebind. onCreateViewHolder and
 * onBindViewHolder delegate to inflateViewHolder and bindItem. bindItem formats the start and
 * finish times, a title with optional countdown text, and a status label whose icon level and
 * color follow the status code. It also fills the source, responsible person and number fields,
 * hiding or clearing each one when its value is absent.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.ApealListBean;
import com.jalrirex.pjadmin.utils.CountDownFormatUtil;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class ApealListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for the rows: getItemCount reads its size and bindItem indexes it by adapter
     * position. Changes should go through addAll or clear so the view is notified.
     */
    public List<ApealListBean> items = new ArrayList<>();
    private final Context context;
    ItemClickListener listener = null;

    public ApealListAdapter(Context cntx) {
        this.context = cntx;
    }

    /**将前缀（长度为paramStrkey的长度）设为红色背景并缩小字号 */
    private SpannableString createHighlightedText(String paramStr, String paramStrkey) {
        SpannableString highlightedText;
        highlightedText = new SpannableString(paramStr);

        highlightedText.setSpan(new BackgroundColorSpan(0xFFFF0000), 0, paramStrkey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        highlightedText.setSpan(new RelativeSizeSpan(0.66f), 0, paramStrkey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return highlightedText;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_apeal_center, null, false);
        return new ViewHolder(view);
    }

    public ApealListBean getBean(int position){
        return items.get(position);
    }

    public void clear (){
        if (items != null) {
            items.clear();
            this.notifyDataSetChanged();
        }
    }

    public void bindItem(ViewHolder holder, int i) {
        // The click listener is attached only while listener is set, so setOnItemClickListener
        // should be called before rows are bound. The position i is captured at bind time.
        if (listener != null) {
            holder.itemView.setOnClickListener(new ApealItemClickListener(this,i));
        }

        ApealListBean item = items.get(i);

        // Times are shown only when both timestamps are positive. Otherwise both fields show the
        // notime string and the title gets no countdown text.
        if (item.getStart_time()>0 && item.getFinish_time() >0) {
            // Times are in seconds. The long literal 1000l makes the product long, so
            // 1,500,000,000 becomes 1,500,000,000,000 milliseconds without wrapping, even if the
            // getter returns an int.
            holder.tvTimeStart.setText(DateTool.parseDateString(item.getStart_time() * 1000l, "yyyy-MM-dd HH:mm"));
            holder.tvTimeEnd.setText(DateTool.parseDateString(item.getFinish_time() * 1000l, "yyyy-MM-dd HH:mm"));
            // Status "4" gets no countdown. Every other status gets the day difference between the
            // finish time and today, or an empty string when that result is absent.
            if ("4".equals(item.getStatus())) {
                CountDownFormatUtil.setTitle(context, holder.tvTitle,
                        item.getAppeal_title(), "");
            } else {
                String timeDiff = TimeTool.getDayDiff2Today(""+item.getFinish_time());
                CountDownFormatUtil.setTitle(context, holder.tvTitle,
                        item.getAppeal_title(), (ObjTool.isNotNull(timeDiff))? timeDiff:"");
            }
        }else{
            holder.tvTimeStart.setText(context.getResources().getString(R.string.notime));
            holder.tvTimeEnd.setText(context.getResources().getString(R.string.notime));
            CountDownFormatUtil.setTitle(context, holder.tvTitle,
                    item.getAppeal_title(), "");
        }


        holder.tvState.setText(item.getStatus_name());
        holder.ivState.setVisibility(View.VISIBLE);

        // Status codes map to icon levels and colors: "1" gives level 0, "2" and "5" level 1, "3"
        // and "7" level 2, "4" level 3 and "6" level 4. Any other code, including null, falls back
        // to level 0 like "1".
        if("1".equals(item.getStatus())){
            holder.ivState.setImageLevel(0);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.appeal_status_daichuli));
        }else if("2".equals(item.getStatus())){
            holder.ivState.setImageLevel(1);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.appeal_status_chulizhong));
        }else if("3".equals(item.getStatus())){
            holder.ivState.setImageLevel(2);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.appeal_status_daishenhe));
        }else if("4".equals(item.getStatus())){
            holder.ivState.setImageLevel(3);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.appeal_status_yibanjie));
        }else if("5".equals(item.getStatus())){
            holder.ivState.setImageLevel(1);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.appeal_status_chulizhong));
        }else if("6".equals(item.getStatus())){
            holder.ivState.setImageLevel(4);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.status_yishanchu));
        }else if("7".equals(item.getStatus())){
            holder.ivState.setImageLevel(2);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.appeal_status_daishenhe));
        }else{
            holder.ivState.setImageLevel(0);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.appeal_status_daichuli));
        }

        holder.tvDesc.setText(item.getAppeal_content());
        // Each optional field below is reset in its else branch, by hiding the tag or icon and
        // clearing the text. This keeps a recycled holder from showing values left over from its
        // previous item.
        if(ObjTool.isNotNull(item.getAppeal_source())){
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(item.getAppeal_source());
        }else{
            holder.tvTag.setVisibility(View.GONE);
            holder.tvTag.setText("");
        }


        if(ObjTool.isNotNull(item.getName())){
            holder.icon.setVisibility(View.VISIBLE);
            holder.tvPersonLiable.setText(item.getName());
        }else{
            holder.icon.setVisibility(View.GONE);
            holder.tvPersonLiable.setText("");
        }

        if(ObjTool.isNotNull(item.getSn())){
            holder.tvNo.setText(context.getResources().getString(R.string.apeal_no,item.getSn()));
        }else{
            holder.tvNo.setText("");
        }

    }



    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the current rows rather than replacing them. A null argument is ignored;
     * otherwise every row is rebound through notifyDataSetChanged.
     */
    public void addAll(List items) {
        if (items != null) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this class's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_time)LinearLayout layoutTime;
        @Bind(R.id.tv_time_start)TextView tvTimeStart;
        @Bind(R.id.tv_time_end)TextView tvTimeEnd;
        @Bind(R.id.tv_title)TextView tvTitle;//标题
        @Bind(R.id.tv_desc)TextView tvDesc;//内容
        @Bind(R.id.tv_tag)TextView tvTag;//来源
        @Bind(R.id.location_icon)ImageView icon;//责任人图标
        @Bind(R.id.tv_person_liable)TextView tvPersonLiable;//责任人
        @Bind(R.id.iv_state)ImageView ivState;//状态标签
        @Bind(R.id.tv_state)TextView tvState;//状态
        @Bind(R.id.tv_no)TextView tvNo;//单号

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
