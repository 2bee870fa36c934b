/*
 * Supplies a RecyclerView with appraisal rows built from items. Each row shows the assessed
 * person's name, the assessment type, a date and time, the content and a signed score. Callers
 * fill and empty the list with addAll and clear, which notify the view. onCreateViewHolder and
 * onBindViewHolder delegate to inflateViewHolder and bindItem.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.AppraiseInfo;
import com.ocean.util.DateTool;

import java.util.ArrayList;
import java.util.List;

public class AppraiseListAdapter extends RecyclerView.Adapter {

    public List<AppraiseInfo> items = new ArrayList<>();
    private Context context;
    ItemClickListener listener = null;

    public AppraiseListAdapter(Context cntx) {
        this.context = cntx;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row take its layout parameters
        // from the RecyclerView, while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_appraise_list_item, parent, false);
        return new ViewHolder(view);
    }

    public AppraiseInfo getItem(int position){
        return items.get(position);
    }

    public void clear (){
        if (items != null) {
            items.clear();
            this.notifyDataSetChanged();
        }
    }

    public void bindItem(ViewHolder holder, int i) {
        // The click listener is attached only when one is already set, and it captures the bound
        // position i.
        if (listener != null) {
            holder.itemView.setOnClickListener(new AppraiseItemClickListener(this,i));
        }
        final AppraiseInfo item = items.get(i);
        // The label comes from a string resource and is followed by two spaces. The name is
        // wrapped in a font tag, so Html.fromHtml renders it in color #222222.
        holder.itemAppraiseName.setText(Html.fromHtml(context.getResources().getString(R.string.appraise_name) + "  <font color='#222222'>"+item.getBeAssessorName()+"</font>"));
        holder.itemAppraiseType.setText(context.getResources().getString(R.string.appraise_type,item.getAssessmentTypeName()));
        // The stored time is in seconds. It is converted to milliseconds as a long before
        // formatting.
        holder.itemAppraiseTime.setText(DateTool.parseDateString(item.getTime() * 1000l,"yyyy-MM-dd HH:mm"));
        holder.itemAppraiseContent.setText(item.getContent());
        // A fraction type of 1 shows a green plus sign before the fraction, and any other value
        // shows a red minus sign. For example, fraction 5 with type 2 reads -5 in #fc3b3a.
        if(item.getFractionType() ==1){
            holder.itemAppraiseScore.setText(Html.fromHtml(context.getResources().getString(R.string.appraise_add) +"  <font color='#19bc40'>+" + item.getFraction()+"</font>"));
        }else{
            holder.itemAppraiseScore.setText(Html.fromHtml(context.getResources().getString(R.string.appraise_minus) +"  <font color='#fc3b3a'>-" + item.getFraction()+"</font>"));
        }
    }



    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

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
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_appraise_name)TextView itemAppraiseName;
        @Bind(R.id.item_appraise_type)TextView itemAppraiseType;
        @Bind(R.id.item_appraise_time)TextView itemAppraiseTime;
        @Bind(R.id.item_appraise_content)TextView itemAppraiseContent;
        @Bind(R.id.item_appraise_score)TextView itemAppraiseScore;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
