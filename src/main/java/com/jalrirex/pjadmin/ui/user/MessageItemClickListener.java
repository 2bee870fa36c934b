/*
 * Reacts to taps in UserMessageAct's message list. Every tapped message is sent to be marked read.
 * When the item carries data, its ref_class picks the detail screen, which opens with the
 * referenced ids in a Bundle.
 */
package com.jalrirex.pjadmin.ui.user;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.adapter.MessageListAdapter;
import com.jalrirex.pjadmin.model.MsgInfo;
import com.jalrirex.pjadmin.ui.appeal.ApealDetailAct;
import com.jalrirex.pjadmin.ui.task.TaskDetailAct;
import com.ocean.util.AppTool;
import com.ocean.util.TranTool;

class MessageItemClickListener implements MessageListAdapter.OnMessageClickListener {

    final UserMessageAct activity;

    MessageItemClickListener(UserMessageAct activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position, boolean withData) {
        MsgInfo msgInfo = activity.adapter.getMessage(position);

        // Marking read happens before the branch, so it runs even when nothing is opened.
        activity.markAsRead(msgInfo.getId());

        if(withData){
            Bundle bundle = new Bundle();
            // ref_class is compared ignoring case, so "Appeal" and "APPEAL" both open the appeal
            // detail, and any other value shows a not-found toast.
            if("appeal".equalsIgnoreCase(msgInfo.getRef_class()) ){
                bundle.putString("appeal_id", msgInfo.getRef_id());
                bundle.putString("base_task_id", msgInfo.getBase_task_id());
                TranTool.toAct(activity.context, ApealDetailAct.class, bundle);
            }else if("task".equalsIgnoreCase(msgInfo.getRef_class())){
                bundle.putString("task_id", msgInfo.getRef_id());
                bundle.putString("base_task_id", msgInfo.getBase_task_id());
                TranTool.toAct(activity.context, TaskDetailAct.class, bundle);
            }else{
                AppTool.tsMsg(activity.context, "数据不存在");
            }
        }else{
            // While the first load is still running (firstLoad true), a second refresh is not
            // started.
            if(!activity.firstLoad){
                activity.recyclerview.setRefreshing(true);
            }
        }
    }
}
