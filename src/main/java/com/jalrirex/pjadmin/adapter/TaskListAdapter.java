/*
 * RecyclerView adapter for the task list. It holds task beans that callers append with addItems or
 * empty with clear. onCreateViewHolder inflates the task row and binds its views through
 * ButterKnife, and onBindViewHolder fills the row from the bean. Open and close times are in
 * seconds; when both are set, they are shown as dates and the title carries a countdown to the
 * close time unless the status is "4". An optional item click listener is forwarded through
 * TaskItemClickListener with the row position.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.TaskListBean;
import com.jalrirex.pjadmin.utils.CountDownFormatUtil;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.view.RounCornerBgSpan;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>任务的Adapter</p>
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {
    /**
     * Receives the clicked row view and the adapter position recorded when that row was bound.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Public and mutable. Code that changes it directly must call a notify method itself.
     */
    public List<TaskListBean> beans = new ArrayList<TaskListBean>();
    /**
     * Package-private so TaskItemClickListener can reach it. While it is null, binding attaches no
     * click handler.
     */
    OnItemClickListener itemClickListener = null;

    private final Context context;


    public TaskListAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time_start)
        TextView tvTimeStart;
        @Bind(R.id.tv_time_end)
        TextView tvTimeEnd;
        @Bind(R.id.layout_time)
        LinearLayout layoutTime;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.tv_person_liable)
        TextView tvPersonLiable;
        @Bind(R.id.tv_no)
        TextView tvNo;
        @Bind(R.id.layout_tags)
        RelativeLayout layoutTags;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a title in which the status is a rounded-corner part coloured #EC6941, followed by
     * the title. The two parts are joined by the span's default separator, with the corner radius
     * taken from the dp3 dimension.
     */
    private Spannable buildTitleSpan(String status, String title) {
        Spannable spanReason = new RounCornerBgSpan.TextPartsBuilder(context)
                .setCornersRadiusRes(R.dimen.dp3)
                .setSeparator(RounCornerBgSpan.DEFAULT_SEPARATOR)
                .addTextPart(status, Color.parseColor("#EC6941"))
                .addTextPart(title)
                .build();

        return spanReason;
    }

    /**
     * viewType is ignored, so every row uses the same task layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        //装载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_center, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    public TaskListBean getItem(int position) {
        return beans.get(position);
    }

    public void clear() {
        if (beans != null) {
            beans.clear();
            notifyDataSetChanged();
        }
    }

    public void bindItem(ViewHolder holder, final int position) {
        if (itemClickListener != null) {
            // The listener is read at bind time and the position is captured then, so setting a
            // listener later affects only rows bound afterwards.
            holder.itemView.setOnClickListener(new TaskItemClickListener(this, position));
        }
        TaskListBean bean = beans.get(position);

        // Both times must be positive to show dates. They are seconds, so they are multiplied by
        // 1000L to get milliseconds in long arithmetic. For example, 1500000000 becomes
        // 1500000000000, which would overflow int.
        if (bean.getOpendate() > 0 && bean.getClosedate() > 0) {
            holder.tvTimeStart.setText(DateTool.parseDateString(bean.getOpendate() * 1000L, "yyyy-MM-dd HH:mm"));
            holder.tvTimeEnd.setText(DateTool.parseDateString(bean.getClosedate() * 1000L, "yyyy-MM-dd HH:mm"));
            // Status "4" shows the title with no countdown.
            if ("4".equals(bean.getStatus())) {
                CountDownFormatUtil.setTitle(context
                        , holder.tvTitle, bean.getName(), "");
            } else {
                // The close time is turned into a string for the day-difference tool. A null or
                // empty result becomes an empty countdown.
                String countDwon = TimeTool.getDayDiff2Today(bean.getClosedate() + "");
                CountDownFormatUtil.setTitle(context
                        , holder.tvTitle, bean.getName(), ObjTool.isNotNull(countDwon) ? countDwon : "");
            }


        } else {
            // If either time is missing, both date fields show the "no time" string and the title
            // has no countdown.
            holder.tvTimeStart.setText(context.getResources().getString(R.string.notime));
            holder.tvTimeEnd.setText(context.getResources().getString(R.string.notime));
            CountDownFormatUtil.setTitle(context
                    , holder.tvTitle, bean.getName(), "");
        }
        if (ObjTool.isNotNull(bean.getContent())) {
            holder.tvDesc.setText(bean.getContent());
        } else {
            // Every text field is set in both branches because a recycled holder keeps the
            // previous row's text.
            holder.tvDesc.setText("");
        }

        if (ObjTool.isNotNull(bean.getCreate_man())) {
            holder.tvTag.setVisibility(View.VISIBLE);
            // The label reads "initiator:", and the tag is hidden entirely when there is no
            // creator.
            holder.tvTag.setText("发起人:" + bean.getCreate_man());
        } else {
            holder.tvTag.setVisibility(View.GONE);
            holder.tvTag.setText("");
        }
        if (ObjTool.isNotNull(bean.getNext_man())) {
            // The label reads "reviewer:" followed by the next handler's name.
            holder.tvPersonLiable.setText("审核人:" + bean.getNext_man());
        } else {
            holder.tvPersonLiable.setText("");
        }
        if (ObjTool.isNotNull(bean.getStatus_name())) {
            // The status name is parsed as HTML, so any markup in it is rendered rather than shown
            // literally.
            holder.tvNo.setText(Html.fromHtml(bean.getStatus_name()));
        } else {
            holder.tvNo.setText("");
        }


    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null list is ignored. Items are appended, so callers that want a replacement call clear
     * first.
     */
    public void addItems(List<TaskListBean> list) {
        if (list != null) {
            beans.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }


}
