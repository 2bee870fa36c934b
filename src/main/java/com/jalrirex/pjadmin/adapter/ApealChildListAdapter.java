/*
 * Supplies a ListView-style widget with rows for the appeal sub-records held in data. getView
 * reuses a row's ViewHolder through the view tag. It shows one of two panels: an action panel with
 * a next-action button when the record names a next action, and a status panel otherwise. Both
 * panels show the user name, optional HTML status text and an attachment link, which appears only
 * when a result URL is present. Clicks are handled by listener objects built from this adapter and
 * the row's record.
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
import com.jalrirex.pjadmin.model.ApealInfo;
import com.ocean.util.ObjTool;

import java.util.List;

/**
 * 申诉子列表适配器
 */
public class ApealChildListAdapter extends BaseAdapter {
    /**
     * Set only through the constructor. getCount reports zero rows for a null list, so getView and
     * getBean are not called for any row in that case.
     */
    public List<ApealInfo.InfoBean.DataBean> data = null;
    Context context;

    public ApealChildListAdapter(Context cxt,List<ApealInfo.InfoBean.DataBean> _data){
        this.context = cxt;
        this.data = _data;
    }

    /**获取数据*/
    public ApealInfo.InfoBean.DataBean getBean(int position){
        return data.get(position);
    }

    @Override
    public int getCount() {
        return (ObjTool.isNotNull(data) ? data.size() : 0);
    }

    @Override
    public Object getItem(int i) {
        return getBean(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ApealInfo.InfoBean.DataBean st = getBean(i);
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is passed in. The holder is stored as
        // the view's tag, so later reuse skips the view lookups.
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_apeal_child_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The action panel needs both the next action's name and its code. If either is missing,
        // the row falls back to the status panel.
        if(ObjTool.isNotNull(st.getNext_action_name()) && ObjTool.isNotNull(st.getNext_action())){
            // Both branches set both panels' visibility, the attachment link's visibility and its
            // listener. This is needed because a recycled row may still carry the previous
            // record's state.
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
            holder.actionNextAction.setText(st.getNext_action_name());
            holder.actionNextAction.setOnClickListener(new ApealActionListener(this,st));
            holder.actionName.setText(st.getUser_name());
            if(ObjTool.isNotNull(st.getResult_url())){
                holder.actionFujian.setVisibility(View.VISIBLE);
                holder.actionFujian.setOnClickListener(new ApealDownloadListener(this,st));
            }else{
                holder.actionFujian.setVisibility(View.GONE);
                holder.actionFujian.setOnClickListener(null);
            }
            if(ObjTool.isNotNull(st.getStatus_info())){
                holder.actionInfo.setText(Html.fromHtml(st.getStatus_info()));
            }else{
                holder.actionInfo.setText("");
            }
        }else{
            holder.actionLayout.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusName.setText(st.getUser_name());
            if(ObjTool.isNotNull(st.getResult_url())){
                holder.statusFujian.setVisibility(View.VISIBLE);
                holder.statusFujian.setOnClickListener(new ApealDownloadListenerAlt(this,st));
            }else{
                holder.statusFujian.setVisibility(View.GONE);
                holder.statusFujian.setOnClickListener(null);
            }
            if(ObjTool.isNotNull(st.getStatus_info())){
                holder.statusInfo.setText(Html.fromHtml(st.getStatus_info()));
            }else{
                holder.statusInfo.setText("");
            }
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.action_name)TextView actionName;
        @Bind(R.id.action_info)TextView actionInfo;
        @Bind(R.id.action_fujian)TextView actionFujian;
        @Bind(R.id.action_nextAction)TextView actionNextAction;
        @Bind(R.id.action_layout)LinearLayout actionLayout;

        @Bind(R.id.status_name)TextView statusName;
        @Bind(R.id.status_fujian)TextView statusFujian;
        @Bind(R.id.status_info)TextView statusInfo;
        @Bind(R.id.status_layout)LinearLayout statusLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
