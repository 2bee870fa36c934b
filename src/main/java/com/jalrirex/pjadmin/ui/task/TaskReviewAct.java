/*
 * Screen for auditing a submitted task: the task arrives as the Parcelable extra "data" and the
 * parent's level as "parentLevel", and onCreate builds a department and person from it before
 * setting up the title bar and content. initContent fills the reply details, configures
 * ViewSingleTask from the task's level and time range, and shows either the opinion area or the
 * breakdown view. Tapping the title bar's right text calls submit, which sends either an approval
 * with the opinion or a breakdown through TaskApi; TaskReviewCallback handles the reply and clears
 * the disableBackPress flag that submit sets.
 */
package com.jalrirex.pjadmin.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.TaskInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewSingleTask;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * 任务审核
 */
public class TaskReviewAct extends BaseActivity
{

    /**
     * Bound fields are package-private because TaskReviewAct$$ViewBinder assigns them directly;
     * main is also passed to ViewSingleTask.setData and used by TaskReviewCallback to hide the
     * keyboard before finishing.
     */
    @Bind(R.id.main)
    View main;

    @Bind(R.id.replyPeople)
    TextView replyPeople;
    @Bind(R.id.replyContent)
    TextView replyContent;
    @Bind(R.id.disagree)
    RadioButton disagree;
    @Bind(R.id.agree)
    RadioButton agree;
    @Bind(R.id.choose_surface)
    RadioGroup chooseSurface;
    @Bind(R.id.beizhu_tips)
    TextView beizhuTips;
    @Bind(R.id.opinion)
    EditText opinion;

    @Bind(R.id.agreeLinearLayout)
    LinearLayout agreeLinearLayout;
    @Bind(R.id.viewSingleTask)
    ViewSingleTask viewSingleTask;
    @Bind(R.id.content_layout)
    ScrollView contentLayout;

    /**
     * Set from the intent in onCreate; initContent and submit run only after onCreate has checked
     * it is non-null.
     */
    private TaskInfo.TaskListEntity task;
    /**
     * initContent calls equals on this value, so callers must pass the "parentLevel" extra
     * whenever they pass a task.
     */
    private String parentLevel;//父任务的level
    /**
     * Derived in initContent from the task and parent levels; true presets the task's department
     * in the breakdown view and passes false as setData's third argument.
     */
    private boolean isDeptLevel;//如果任务级别为三级直接选人
    private String title;

    private PersonInfo person;//被审核的人
    private DepartmentInfo department;//部门

    /**
     * One callback instance serves both submit paths; it holds the activity so it can clear
     * disableBackPress and close the progress dialog.
     */
    ObjectCallback<SingleResult<String>> submitCallback = new TaskReviewCallback(this);

    private void initContent()
    {
        titleTv.setText("任务审核");
        titleRightTv.setText("完成");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setOnClickListener(this);

        // Level "3" gives true; "2", any other value and null give false. Example: task "3" under
        // parent "2" ends true, task "2" under parent "2" becomes true through the rule below, and
        // task "1" under parent "1" ends false.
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
        // When the task shares its parent's level, the parent's level decides instead: "1" gives
        // false and any other value gives true, overriding the mapping above.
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
        //任务分解布局
        viewSingleTask.setData(0, main, !isDeptLevel, true, task.getBase_task_id(), new ViewSingleTask.OnItemClickListener()
        {
            @Override
            public void deleteItemClick(int position)
            {//删除的按钮被触发

            }
        });
        beizhuTips.setText(getResources().getString(R.string.review_beizhu_empty));

        viewSingleTask.setCheck(false);
        // Department and user names are joined by two spaces; by Java string concatenation a null
        // name appears as the text "null".
        replyPeople.setText(task.getDept_name() + "  " + task.getUser_name());
        replyContent.setText(task.getRemark() + "");

        // Only at department level is the task's own department preset in the breakdown view.
        if (isDeptLevel)
        {
            viewSingleTask.setBumen(department);
        }
        viewSingleTask.setDeleteShow(false);

        viewSingleTask.setBeginTime(task.getStart_time());
        viewSingleTask.setEndTime(task.getFinish_time());
        // A zero or negative time counts as unset, so no limit is applied for it, although the
        // plain begin and end times above are still set.
        if (task.getStart_time() > 0)
        {//设置任务的开始时间限制
            viewSingleTask.setLimitBeginTime(task.getStart_time());
        }
        if (task.getFinish_time() > 0)
        {//设置任务的结束时间限制
            viewSingleTask.setLimitEndTime(task.getFinish_time());
        }

        // This only decides the initial state; later switches between the radio buttons are
        // handled by TaskReviewCheckedListener.
        if (agree.isChecked())
        {
            agreeLinearLayout.setVisibility(View.VISIBLE);
            viewSingleTask.setVisibility(View.GONE);
        }
        else
        {
            agreeLinearLayout.setVisibility(View.GONE);
            viewSingleTask.setVisibility(View.VISIBLE);
        }

        chooseSurface.setOnCheckedChangeListener(new TaskReviewCheckedListener(this));
    }

    /**
     * disableBackPress also guards against double submission: it is set before the request and
     * cleared only in TaskReviewCallback, so taps while a request is pending do nothing.
     */
    private void submit()
    {
        if (agree.isChecked())//确认审核通过
        {
            if (!disableBackPress)
            {
                disableBackPress = true;
                showProgress("数据提交中,请稍后...");
                // The opinion text is sent as typed, including when it is empty.
                TaskApi.getInstance().auditTaskWithContent(task.getTask_id(), task.getBase_task_id(), opinion.getText().toString(), submitCallback);
            }
        }
        else//分解到一个负责部门
        {
            // Without breakdown info from the view nothing is sent and no message is shown.
            if (!ObjTool.isNotNull(viewSingleTask.getInfo()))
            {
                return;
            }
            if (!disableBackPress)
            {
                disableBackPress = true;
                showProgress("数据提交中,请稍后...");
                TaskApi.getInstance().auditTask(task.getTask_id(), task.getBase_task_id(), viewSingleTask.getInfo(), submitCallback);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only the title bar's right text, registered in initContent, leads to submit.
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
        setContentView(R.layout.act_task_review);
        pageName = "任务审核";
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so the activity expects an extras bundle; when
        // ObjTool.isNotNull rejects the title, the page name is used.
        title = (String) getIntent().getExtras().get("title");
        if (!ObjTool.isNotNull(title))
        {
            title = "任务审核";
        }

        task = getIntent().getParcelableExtra("data");
        parentLevel = getIntent().getStringExtra("parentLevel");
        // Without a task the screen shows an error message and closes before any content is set
        // up.
        if (ObjTool.isNotNull(task))
        {
            // department is built before initContent, which hands it to the breakdown view when
            // isDeptLevel is true.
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
