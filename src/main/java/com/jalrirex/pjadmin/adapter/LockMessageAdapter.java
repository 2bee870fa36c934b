/*
 * Lists lock messages in a ListView, each row showing a title and content. The list passed to the
 * constructor is kept and changed in place by the add and remove methods, and each of these
 * refreshes the view. removeMessage also cancels the system notification tied to the message,
 * while removeByNotifyId only drops the entry from the list.
 */
package com.jalrirex.pjadmin.adapter;

import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.LockMsgInfo;
import com.ocean.util.ObjTool;

import java.util.List;

public class LockMessageAdapter extends BaseAdapter {

    public List<LockMsgInfo> messages;
    private Context context;


    public LockMessageAdapter(Context context, List<LockMsgInfo> messages) {
        this.context = context;
        this.messages = messages;
    }

    public LockMsgInfo getMessage(int position) {
        // Returns null when messages fails ObjTool.isNotNull. Otherwise it indexes the list
        // directly, so a position past the end throws.
        return ObjTool.isNotNull(messages) ? messages.get(position) : null;
    }

    public void addMessage(LockMsgInfo message) {
        if (ObjTool.isNotNull(message)) {
            messages.add(message);
            notifyDataSetChanged();
        }
    }
    public void addMessages(List<LockMsgInfo> messages) {
        if (ObjTool.isNotNull(messages)) {
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    public void removeMessage(int position) {
        // Positions at or past the end are ignored. The notification is cancelled before removal
        // because its id is read from the message being removed.
        if (messages.size() > position) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(messages.get(position).getNotifyId());
            messages.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeByNotifyId(int notifyId) {
        // Scans from the end and stops at the first match, so only the last message with that id
        // is removed. No notification is cancelled here.
        for (int i = messages.size()-1; i >= 0; i--) {
            if(notifyId == messages.get(i).getNotifyId()){
                messages.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getCount() {
        // A list that fails ObjTool.isNotNull counts as empty.
        return ObjTool.isNotNull(messages) ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LockMsgInfo message = getMessage(position);
        if (convertView == null) {
            // Inflated against the parent without attaching to it, so the row's root layout params
            // are built for that parent. The holder travels on the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lockmsg_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.lockMsgTitle.setText(message.getTitle());
        viewHolder.lockMsgContent.setText(message.getContent());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.lock_msg_title)
        TextView lockMsgTitle;
        @Bind(R.id.lock_msg_content)
        TextView lockMsgContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
