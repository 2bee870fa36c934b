/*
 * Backs an AdapterView with one row per TaskInfo.TaskListEntity, where each row shows either an
 * action panel or a status panel of the same inflated layout, never both. Rows with both a next
 * action name and a next action get the action panel with a TaskActionListener on the next-action
 * view; all others get the status panel. Either panel shows department and user name, HTML status
 * info and, when a result URL exists, a Fujian view with its own listener. openTaskDistribute
 * packs an entity's ids, times and a type into a Bundle and opens TaskDistributeAct.
 */
package com.jalrirex.pjadmin.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.TaskInfo;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.ui.task.TaskDistributeAct;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.view.ViewTaskInfo;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.util.List;

@SuppressWarnings("unchecked")
public class TaskChildListAdapter extends BaseAdapter {
    public List<TaskInfo.TaskListEntity> entities = null;
    Context context;
    /**
     * openTaskDistribute calls equals on this whenever the entity's level is not "3", so it must
     * be non-null for those entities.
     */
    String userLevel;

    public TaskChildListAdapter(Context context, List<TaskInfo.TaskListEntity> entities,String userLevel) {
        this.context = context;
        this.entities = entities;
        this.userLevel=userLevel;
    }

    /**
     * Ids become strings by appending "", so 12 gives "12" and null gives "null"; the title comes
     * from ViewTaskInfo.getTileBytype for the same type.
     */
    final void openTaskDistribute(TaskInfo.TaskListEntity entity, boolean onlyOne, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("task_id", entity.getTask_id()+"");
        bundle.putString("base_task_id", entity.getBase_task_id()+"");
        bundle.putLong("startDate", entity.getStart_time());
        bundle.putLong("endDate", entity.getFinish_time());
        bundle.putBoolean("onlyOne", onlyOne);
        bundle.putString("type",type);
        bundle.putString("title", ViewTaskInfo.getTileBytype(type));
        // The department is attached for level "3", or when the level equals userLevel and
        // userLevel is not "1"; both build it from the user's name and department id. With
        // userLevel "2", level "2" attaches it, while userLevel "1" with level "1" does not.
        if("3".equals(entity.getLevel())){
            DepartmentInfo departmentInfo=new DepartmentInfo();
            UserInfo userInfo=UserUtil.getInstance().getUser();
            departmentInfo.setName(userInfo.getName());
            departmentInfo.setId(userInfo.getDepartment_id());
            bundle.putSerializable("departmentInfo",departmentInfo);
        }else if(userLevel.equals(entity.getLevel())&&!userLevel.equals("1")){//本级用户的操作
            DepartmentInfo departmentInfo=new DepartmentInfo();
            UserInfo userInfo=UserUtil.getInstance().getUser();
            departmentInfo.setName(userInfo.getName());
            departmentInfo.setId(userInfo.getDepartment_id());
            bundle.putSerializable("departmentInfo",departmentInfo);
        }
        TranTool.toAct(context, TaskDistributeAct.class, bundle, false);
    }



    public TaskInfo.TaskListEntity getEntity(int position) {
        // No bounds or null check: position must be below getCount().
        return entities.get(position);
    }

    @Override
    public int getCount() {
        return (ObjTool.isNotNull(entities)) ? entities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskInfo.TaskListEntity entity = getEntity(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apeal_child_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both getNext_action_name and getNext_action must pass ObjTool.isNotNull; if either fails
        // the row gets the status panel even when the other is set.
        if (ObjTool.isNotNull(entity.getNext_action_name())&&ObjTool.isNotNull(entity.getNext_action())) {
            // Each branch sets both layouts' visibility because a reused convertView may have
            // shown the other panel.
            viewHolder.actionLayout.setVisibility(View.VISIBLE);
            viewHolder.statusLayout.setVisibility(View.GONE);
            viewHolder.actionNextAction.setText(entity.getNext_action_name());
            viewHolder.actionNextAction.setOnClickListener(new TaskActionListener(this,entity));

            viewHolder.actionName.setText(entity.getDept_name() + "  " + entity.getUser_name());
            if (ObjTool.isNotNull(entity.getResult_url())) {
                viewHolder.actionFujian.setVisibility(View.VISIBLE);


                viewHolder.actionFujian.setOnClickListener(new TaskResultDownloadListener(this,entity));
            } else {
                viewHolder.actionFujian.setVisibility(View.GONE);
                // Dropping the listener releases the previous entity a reused row had captured.
                viewHolder.actionFujian.setOnClickListener(null);
            }
            if (ObjTool.isNotNull(entity.getStatus_info())) {
                // Html.fromHtml renders markup in status_info as styled text; the empty-string
                // branch clears text left over from a reused row.
                viewHolder.actionInfo.setText(Html.fromHtml(entity.getStatus_info()));
            } else {
                viewHolder.actionInfo.setText("");
            }
        } else {
            viewHolder.actionLayout.setVisibility(View.GONE);
            viewHolder.statusLayout.setVisibility(View.VISIBLE);
            viewHolder.statusName.setText(entity.getDept_name() + "  " + entity.getUser_name());
            if (ObjTool.isNotNull(entity.getResult_url())) {
                viewHolder.statusFujian.setVisibility(View.VISIBLE);
                viewHolder.statusFujian.setOnClickListener(new TaskResultDownloadListenerAlt(this,entity));
            } else {
                viewHolder.statusFujian.setVisibility(View.GONE);
                viewHolder.statusFujian.setOnClickListener(null);
            }
            if (ObjTool.isNotNull(entity.getStatus_info())) {
                viewHolder.statusInfo.setText(Html.fromHtml(entity.getStatus_info()));
            } else {
                viewHolder.statusInfo.setText("");
            }
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.action_name)
        TextView actionName;
        @Bind(R.id.action_info)
        TextView actionInfo;
        @Bind(R.id.action_fujian)
        TextView actionFujian;
        @Bind(R.id.action_nextAction)
        TextView actionNextAction;
        @Bind(R.id.action_layout)
        LinearLayout actionLayout;
        @Bind(R.id.status_name)
        TextView statusName;
        @Bind(R.id.status_fujian)
        TextView statusFujian;
        @Bind(R.id.status_info)
        TextView statusInfo;
        @Bind(R.id.status_layout)
        LinearLayout statusLayout;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
