/*
 * Feeds a RecyclerView with one row per MsgInfo from a list the caller passes in and the adapter
 * keeps by reference, so adding to or clearing that list changes what is shown. onCreateViewHolder
 * inflates item_message_list_item into a ViewHolder, and onBindViewHolder hands each holder to
 * bindItem. bindItem sets the unread marker, the tvDeal action and the row click from the
 * message's state and type, then fills the text fields. Click handlers are listener objects built
 * from this adapter and the row position, and row clicks get one only when an
 * OnMessageClickListener was given.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.MsgInfo;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.List;

@SuppressWarnings("unchecked")
public class MessageListAdapter extends RecyclerView.Adapter {

    public List<MsgInfo> messages=null;
    OnMessageClickListener clickListener;

    public MessageListAdapter(Context context, List<MsgInfo> messages, OnMessageClickListener clickListener){
        this.context=context;
        this.messages = messages;
        this.clickListener=clickListener;
    }

    private Context context;

    @Override
    public int getItemCount() {
        // When ObjTool.isNotNull rejects messages the count is 0, so the adapter can be built
        // before any data exists.
        return (ObjTool.isNotNull(messages))?messages.size():0;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder, position);
    }

    public MsgInfo getMessage(int position){
        // Returns null instead of throwing when the list is rejected or position is at or past its
        // end; with 3 messages, position 3 gives null.
        return (ObjTool.isNotNull(messages)&&messages.size()>position)?messages.get(position):null;
    }

    public void clear(){
        if(ObjTool.isNotNull(messages)){
            messages.clear();
            notifyDataSetChanged();
        }
    }
    public void bindItem(ViewHolder holder, int position) {
        MsgInfo entity=messages.get(position);
        // Both branches set visibility because holders are recycled; a row that once showed the
        // marker would keep it otherwise.
        if("1".equals(entity.getState())){//未读
            holder.ivUnread.setVisibility(View.VISIBLE);
        }else{
            holder.ivUnread.setVisibility(View.GONE);
        }
        holder.tvWatch.setVisibility(View.GONE);
        if("2".equals(entity.getType())){
            holder.tvDeal.setVisibility(View.VISIBLE);
            holder.tvDeal.setOnClickListener(new MessageMarkReadListener(this,position));
            if(clickListener!=null){
                holder.itemView.setOnClickListener(new MessageMarkReadDirectListener(this,position));
            }
        }else{
            holder.tvDeal.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from keeping a handler tied to an earlier
            // position.
            holder.tvDeal.setOnClickListener(null);
            if(clickListener!=null){
                holder.itemView.setOnClickListener(new MessageMarkUnreadListener(this,position));
            }
        }
        holder.title.setText(entity.getTitle());
        holder.content.setText(entity.getContent());
        // The L suffix makes the product a long, so 1500000000 becomes 1500000000000 rather than
        // overflowing int range.
        holder.time.setText(DateTool.parseDateString(entity.getCreated_at() * 1000L, "yyyy-MM-dd HH:mm"));
    }



    public void addMessages(List<MsgInfo> list) {
        if(ObjTool.isNotNull(list)){
            int num=list.size();
            messages.addAll(list);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.ivUnread)
        ImageView ivUnread;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.tvWatch)
        TextView tvWatch;
        @Bind(R.id.tvDeal)
        TextView tvDeal;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMessageClickListener{
        void onItemClick(View view, int position,boolean needRefresh);
    }
}
