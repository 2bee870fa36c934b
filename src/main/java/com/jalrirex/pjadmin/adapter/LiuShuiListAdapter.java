/*
 * Shows a timeline of WaterInfo records in a RecyclerView. Each row shows an action title and
 * content rendered from HTML, a formatted creation time, and a vertical line on the left. The size
 * of that line is chosen from the row's position, so the lines of consecutive rows join into one
 * track. The caller's list is kept by reference, not copied.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.WaterInfo;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.List;

public class LiuShuiListAdapter extends RecyclerView.Adapter<LiuShuiListAdapter.ViewHolder> {
    /**
     * Held by reference and public, so outside changes to it reach the adapter only if the caller
     * also notifies it.
     */
    public List<WaterInfo> items = null;
    private Context context;

    public LiuShuiListAdapter(List<WaterInfo> items) {
        this.items = items;
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        // context is set only here, and bindItem reads it, so a row can be bound only after at
        // least one holder has been created.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_liushui_list_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindItem(ViewHolder viewHolder, int posiotn) {
        WaterInfo waterInfo = items.get(posiotn);
        // When the value fails ObjTool.isNotNull, an empty string is set so a recycled row does
        // not keep the previous record's text.
        if (ObjTool.isNotNull(waterInfo.getAction())) {
            viewHolder.itemRightTitle.setText(Html.fromHtml(waterInfo.getAction()));
        }else{
            viewHolder.itemRightTitle.setText("");
        }
        if (ObjTool.isNotNull(waterInfo.getContent())) {
            viewHolder.itemRightText.setText(Html.fromHtml(waterInfo.getContent()));
        }else{
            viewHolder.itemRightText.setText("");
        }
        // created_at is in seconds; multiplying by 1000L converts it to milliseconds in long
        // arithmetic. For example, 1500000000 becomes 1500000000000, a value too large for an int.
        viewHolder.itemRightTime.setText(DateTool.parseDateString(waterInfo.getCreated_at()*1000L, "yyyy-MM-dd HH:mm"));
        // Default line: dp1 wide, full row height, dp8 from the left and no top margin. The
        // branches below adjust or replace it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp1), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp8);
        layoutParams.topMargin =  context.getResources().getDimensionPixelOffset(R.dimen.dp0);
        // With a single row there is no neighbour to connect to, so the line is hidden.
        if (getItemCount() == 1) {
            viewHolder.itemLeftLine.setLayoutParams(layoutParams);
            viewHolder.itemLeftLine.setVisibility(View.GONE);
        } else {
            // First row: the line starts dp5 below the top, so it does not extend above the first
            // entry.
            if (posiotn == 0) {
                layoutParams.topMargin =  context.getResources().getDimensionPixelOffset(R.dimen.dp5);
                viewHolder.itemLeftLine.setLayoutParams(layoutParams);
                viewHolder.itemLeftLine.setVisibility(View.VISIBLE);
            } else if (posiotn == getItemCount() - 1) {
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp1), context.getResources().getDimensionPixelOffset(R.dimen.dp5));
                layoutParams1.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp8);
                viewHolder.itemLeftLine.setLayoutParams(layoutParams1);
                viewHolder.itemLeftLine.setVisibility(View.VISIBLE);
            } else {
                // Middle rows: a full-height line with no top margin, so it meets both
                // neighbouring rows.
                layoutParams.topMargin =  context.getResources().getDimensionPixelOffset(R.dimen.dp0);
                viewHolder.itemLeftLine.setLayoutParams(layoutParams);
                viewHolder.itemLeftLine.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_left_line)
        View itemLeftLine;
        @Bind(R.id.item_left_icon)
        ImageView itemLeftIcon;
        @Bind(R.id.item_right_title)
        TextView itemRightTitle;
        @Bind(R.id.item_right_time)
        TextView itemRightTime;
        @Bind(R.id.item_right_text)
        TextView itemRightText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
