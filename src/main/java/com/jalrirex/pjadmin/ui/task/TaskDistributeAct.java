/*
 * Screen for splitting a task into one or more department assignments, each edited in its own
 * ViewSingleTask row inside container. Intent extras supply the ids, date limits, a preset
 * department, whether only one row is allowed, the type and the title; task_id and base_task_id
 * are required. Rows are added with the add button and removed by index through removeTaskView,
 * which keeps each row's index equal to its list position. submit gathers every row's info and
 * sends the list through TaskApi.decomposeTask.
 */
package com.jalrirex.pjadmin.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.ChooseBumenInfo;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewSingleTask;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class TaskDistributeAct extends BaseActivity{

    @Bind(R.id.main)
    View main;

    @Bind(R.id.container)
    LinearLayout container;

    @Bind(R.id.add)
    LinearLayout add;

    /**
     * Holds the rows in the same order as container. The index each row gets from setData or
     * setIndex matches its position here.
     */
    private List<ViewSingleTask> taskViews;

    private String title;

    private String taskId;
    private String baseTaskId;

    private long startDate;
    private long endDate;
    private DepartmentInfo department;

    private boolean onlyOne = false;

    private List<ChooseBumenInfo> chooseList;

    /**
     * Once a department extra is present, addTaskView sets this to false, and it stays false for
     * every later row.
     */
    private Boolean canEditDept = true;

    /**
     * Defaults to "0" when the type extra is missing, and is sent unchanged to decomposeTask.
     */
    private String type = "0";

    ObjectCallback<SingleResult<String>> submitCallback = new TaskDistributeCallback(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apeal_distribute);
        ButterKnife.bind(this);

        taskId = getIntent().getStringExtra("task_id");
        baseTaskId = getIntent().getStringExtra("base_task_id");

        // Zero means no limit. addTaskView applies a limit and an initial time only for values
        // above zero.
        startDate = getIntent().getLongExtra("startDate",0);
        endDate = getIntent().getLongExtra("endDate",0);
        onlyOne = getIntent().getBooleanExtra("onlyOne",false);
        if (ObjTool.isNotNull(getIntent().getStringExtra("type"))){
            type = getIntent().getStringExtra("type");
        }
        if (ObjTool.isNotNull(getIntent().getSerializableExtra("departmentInfo"))){
            department = (DepartmentInfo) getIntent().getSerializableExtra("departmentInfo");
        }

        title = "发起任务";
        if (ObjTool.isNotNull(getIntent().getStringExtra("title"))){
            title = getIntent().getStringExtra("title");
        }

        pageName = title + "页";

        if(ObjTool.isNotNull(taskId) && ObjTool.isNotNull(baseTaskId)){
            initTitleBar();
            initView();

        }else{
            AppTool.tsMsg(context,"数据异常");
            finish();
        }



    }

    private void initView(){
        titleTv.setText(title);
        titleRightTv.setText("完成");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setOnClickListener(this);

        taskViews = new ArrayList<>();
        if (onlyOne){
            add.setVisibility(View.GONE);

        }else {
            add.setVisibility(View.VISIBLE);
            add.setOnClickListener(this);
        }


        addTaskView();

    }

    private void addTaskView(){
        ViewSingleTask single = new ViewSingleTask(context);
        single.setCheck(false);
        if (ObjTool.isNotNull(department)){
            canEditDept = false;
            single.setBumen(department);
        }
        // The first argument is the row's future position, taskViews.size() before it is added;
        // for example, a third row gets 2.
        single.setData(taskViews.size()
                ,main
                ,canEditDept
                ,true
                ,baseTaskId
                ,new TaskDistributeItemClickListener(this));

        if (startDate > 0){
            // 设置起始时间限制， 亦即开始时间必须大于该值
            single.setLimitBeginTime(startDate);
            single.setBeginTime(taskViews.size(),startDate);
        }
        if (endDate > 0){
            // 设置结束时间限制，亦即结束时间必须小于该值
            single.setLimitEndTime(endDate);
            single.setEndTime(taskViews.size(),endDate);

        }

        // The first row added has its delete control hidden. Adding a second row turns delete on
        // for every row already present.
        int size = taskViews.size();
        if (size == 0 ){
            single.setDeleteShow(false);
        }else {
            for (int i = 0 ;i < size ;i++){
                taskViews.get(i).setDeleteShow(true);
            }
        }

        taskViews.add(single);
        container.addView(single);
    }


    public synchronized void removeTaskView(int index){
        int s = taskViews.size();
        // Removes a row only for an index within range and only while more than one row exists, so
        // the last row stays. Rows after the removed one are renumbered first: with three rows,
        // removing index 0 sets rows 1 and 2 to indices 0 and 1.
        if (index < s && s > 1){   // 不可删除最后一项
            if (index < s-1) {
                int i = index+1;
                for (;i < s; i++){
                    taskViews.get(i).setIndex(i-1);
                }
            }
            container.removeView(taskViews.get(index));
            taskViews.remove(index);
        }

        // Re-applies delete visibility: hidden when one row remains, and shown on every row
        // otherwise.
        int size = taskViews.size();
        if (size > 0){
            for (int i = 0 ; i < size ; i++){
                if (i == 0 && size == 1) {
                    taskViews.get(i).setDeleteShow(false);
                } else {
                    taskViews.get(i).setDeleteShow(true);
                }

            }
        }
    }

    public void submit(){
        chooseList = new ArrayList<>();
        ChooseBumenInfo bumen;
        int size = taskViews.size();
        // Stops at the first row whose getInfo returns null, and nothing is sent. chooseList is
        // rebuilt on each call.
        for (int i = 0 ; i < size ; i++){
            bumen = taskViews.get(i).getInfo();
            if (!ObjTool.isNotNull(bumen)){
                return;
            }
            chooseList.add(bumen);

        }
        // Checked only after every row passes, so a rejected form never sets the busy flag.
        if(disableBackPress){
            return;
        }
        disableBackPress = true;
        showProgress("数据提交中,请稍后...");

        TaskApi.getInstance().decomposeTask(taskId
                ,baseTaskId
                ,chooseList.size()
                ,chooseList
                ,type
                ,submitCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Adds a row, then hides the keyboard. When onlyOne is set this button is hidden, so
            // the screen stays at one row.
            case R.id.add:
                addTaskView();
                hideKeyboard();
                break;

            case R.id.tv_title_right:
                submit();
                break;

            default:
        }

    }
}
