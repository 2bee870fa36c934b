/*
 * Screen for reassigning a task to another department or person. onCreate reads the task from the
 * "data" extra and the parent's level from "parentLevel", then builds a department and person from
 * the task. initContent chooses the level mode and prepares ViewSingleTask and the
 * previous-assignee display. Tapping the title bar's right text runs submit, which wraps the
 * view's single selection in a list and sends it with TaskApi.decomposeTask; TaskTurnToCallback
 * clears the busy state and closes the screen on success.
 */
package com.jalrirex.pjadmin.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.ChooseBumenInfo;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.TaskInfo;
import com.jalrirex.pjadmin.view.ViewSingleTask;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务转办
 */

public class TaskTurnToAct extends BaseActivity
{
    @Bind(R.id.main)
    View main;

    @Bind(R.id.layout_before)
    LinearLayout layoutBefore;
    @Bind(R.id.beforeDepartment)
    TextView beforeDepartment;
    @Bind(R.id.beforePeople)
    TextView beforePeople;
    @Bind(R.id.viewSingleTask)
    ViewSingleTask viewSingleTask;

    private PersonInfo person;
    /**
     * Rebuilt on every valid submit, so it holds exactly one entry: the view's current selection.
     */
    private List<ChooseBumenInfo> selectedList;
    private TaskInfo.TaskListEntity task;
    private DepartmentInfo department;//部门
    /**
     * initContent calls equals on this value, so callers must pass the "parentLevel" extra along
     * with the task.
     */
    private String parentLevel;//父任务的level
    private boolean isDeptLevel;//如果任务级别为三级直接选人

    private void initContent()
    {
        titleTv.setText("任务转办");
        titleRightTv.setText("完成");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setOnClickListener(this);

        // The same rules as the review screen: "3" sets isDeptLevel, while "2", other values and
        // null clear it; a task at its parent's level follows the parent, "1" giving false and
        // anything else true. Example: task "2" under parent "1" stays false, and task "2" under
        // parent "2" becomes true.
        if ("2".equals(task.getLevel()))
        {
            isDeptLevel = false;
        }
        else if ("3".equals(task.getLevel()))
        {
            isDeptLevel = true;
        }
        else
        {
            isDeptLevel = false;
        }
        if (parentLevel.equals(task.getLevel()))//与父任务同级时，按父任务的级别判断
        {
            if (parentLevel.equals("1"))
            {
                isDeptLevel = false;
            }
            else
            {
                isDeptLevel = true;
            }
        }

        // The delete callback given to the view, TaskTurnToItemListener, does nothing.
        viewSingleTask.setData(0, main, !isDeptLevel, true, task.getBase_task_id(), new TaskTurnToItemListener(this));
        viewSingleTask.setCheck(false);

        // At department level the previous-assignee block is hidden and the current department is
        // preset in the view; otherwise the current department and user are shown as the before
        // values.
        if (isDeptLevel)
        {
            layoutBefore.setVisibility(View.GONE);
            viewSingleTask.setBumen(department);
        }
        else
        {
            layoutBefore.setVisibility(View.VISIBLE);
            beforeDepartment.setText(task.getDept_name());
            beforePeople.setText(task.getUser_name());
        }
        viewSingleTask.setDeleteShow(false);

        viewSingleTask.setBeginTime(task.getStart_time());
        viewSingleTask.setEndTime(task.getFinish_time());
        // A zero or negative time counts as unset, so no limit is applied for it.
        if (task.getStart_time() > 0)
        {//设置任务的开始时间限制
            viewSingleTask.setLimitBeginTime(task.getStart_time());
        }
        if (task.getFinish_time() > 0)
        {//设置任务的结束时间限制
            viewSingleTask.setLimitEndTime(task.getFinish_time());
        }
    }

    /**
     * A null selection stops submit silently. disableBackPress, cleared only by
     * TaskTurnToCallback, keeps repeated taps from sending a second request while one is pending.
     */
    private void submit()
    {
        ChooseBumenInfo info = viewSingleTask.getInfo();
        if (ObjTool.isNotNull(info))
        {
            selectedList = new ArrayList<>();
            selectedList.add(info);
        }
        else
        {
            return;
        }
        if (!disableBackPress)
        {
            disableBackPress = true;
            showProgress("数据提交中,请稍后...");
            // The count comes from the list size, which is always 1 here, and the fixed "3" is
            // sent with every reassignment; each request gets a fresh TaskTurnToCallback.
            TaskApi.getInstance().decomposeTask(task.getTask_id(), task.getBase_task_id(), selectedList.size(), selectedList, "3", new TaskTurnToCallback(this));
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_title_right:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_turn_to);
        pageName = "任务转办页";
        ButterKnife.bind(this);
        // Unlike the review screen, no title extra is read here.
        task = getIntent().getParcelableExtra("data");
        parentLevel = getIntent().getStringExtra("parentLevel");
        // Without a task the screen reports an error and finishes, so initContent never runs with
        // a null task.
        if (ObjTool.isNotNull(task))
        {
            department = new DepartmentInfo();
            department.setId(task.getTo_dept_id());
            department.setName(task.getDept_name());

            person = new PersonInfo();
            person.setId(task.getTo_user_id());
            person.setDepartment_id(task.getTo_dept_id());
            person.setReal_name(task.getUser_name());
            initTitleBar();
            initContent();
        }
        else
        {
            AppTool.tsMsg(context, "数据异常");
            finish();
        }
    }
}
