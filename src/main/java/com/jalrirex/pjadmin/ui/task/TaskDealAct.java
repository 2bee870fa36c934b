/*
 * Screen for answering a request on a task: the user picks agree or disagree, and the done button
 * sends either a new assignment or an opinion note. onCreate takes the task entry from the "data"
 * extra and builds department and person objects from its target fields. initView then uses the
 * task level and parentLevel to decide whether the embedded ViewSingleTask gets a preset
 * department, and shows the panel that matches the radio state. Both submit paths share
 * submitCallback and the disableBackPress flag.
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

public class TaskDealAct extends BaseActivity{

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

    @Bind(R.id.disagreeLinearLayout)
    LinearLayout disagreeLinearLayout;

    @Bind(R.id.viewSingleTask)
    ViewSingleTask viewSingleTask;

    @Bind(R.id.content_layout)
    ScrollView contentLayout;


    private TaskInfo.TaskListEntity taskItem;

    @Bind(R.id.main)
    View main;


    private boolean canDistribute;

    private DepartmentInfo department;
    private PersonInfo person;
    private String parentLevel;

    /**
     * Created once per activity and passed to both changeTask and changeTaskNote, so the results
     * of either path arrive in TaskDealCallback.
     */
    ObjectCallback<SingleResult<String>> submitCallback = new TaskDealCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_deal);
        pageName = "转办申请处理";
        ButterKnife.bind(this);
        taskItem = getIntent().getParcelableExtra("data");
        parentLevel = getIntent().getStringExtra("parentLevel");
        if (ObjTool.isNotNull(taskItem)){
            department = new DepartmentInfo();
            department.setId(taskItem.getTo_dept_id());
            department.setName(taskItem.getDept_name());

            person = new PersonInfo();
            person.setId(taskItem.getTo_user_id());
            person.setDepartment_id(taskItem.getTo_dept_id());
            person.setReal_name(taskItem.getUser_name());

        }else{
            AppTool.tsMsg(context,"数据异常");
            finish();
            // The return stops initTitleBar and initView from running, since both read taskItem
            // and would fail on null.
            return;
        }

        initTitleBar();
        initView();
    }


    private void initView(){
        titleTv.setText("转办申请处理");
        titleRightTv.setText("完成");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setOnClickListener(this);

        // Level "3" enables distributing and every other level disables it, though the parentLevel
        // check below can override this. For example, level "2" with parentLevel "2" ends true,
        // level "3" with parentLevel "1" stays true, and level "1" with parentLevel "1" ends
        // false.
        if ("2".equals(taskItem.getLevel())){
            canDistribute = false;
        } else  if ("3".equals(taskItem.getLevel())) {
            canDistribute = true;
        }
        else{
            canDistribute = false;
        }

        // When the levels match, only parentLevel "1" keeps distributing off. The result is passed
        // negated as setData's third argument, the slot that TaskDistributeAct fills with
        // canEditDept.
        if (parentLevel.equals(taskItem.getLevel())){
            if (parentLevel.equals("1")){
                canDistribute = false;
            }else {
                canDistribute = true;
            }
        }
        // 初始化任务列表
        viewSingleTask.setData(0
                ,main
                ,!canDistribute
                ,true
                ,taskItem.getBase_task_id()
                ,new TaskDealItemClickListener(this));
        beizhuTips.setText(getResources().getString(R.string.deal_beizhu_empty));
        viewSingleTask.setCheck(false);
        // The department built in onCreate is preset on the row only when distributing is on.
        if (canDistribute){
            viewSingleTask.setBumen(department);
        }
        viewSingleTask.setDeleteShow(false);
        viewSingleTask.setBeginTime(taskItem.getStart_time());
        viewSingleTask.setEndTime(taskItem.getFinish_time());

        // A zero or negative time is treated as unset, so no limit is applied for it.
        if (taskItem.getStart_time() > 0){
            // 设置起始时间限制， 亦即开始时间必须大于该值
            viewSingleTask.setLimitBeginTime(taskItem.getStart_time());
        }
        if (taskItem.getFinish_time() > 0){
            // 设置结束时间限制，亦即结束时间必须小于该值
            viewSingleTask.setLimitEndTime(taskItem.getFinish_time());
        }

        replyPeople.setText(taskItem.getDept_name() + "  " + taskItem.getUser_name());
        replyContent.setText(taskItem.getRefuse_content());
        // Picks the panel shown at first from the radio state in the layout. Later changes are
        // left to TaskDealCheckedListener, which is registered after this block.
        if (agree.isChecked()) {
            viewSingleTask.setVisibility(View.VISIBLE);
            disagreeLinearLayout.setVisibility(View.GONE);
        } else {
            viewSingleTask.setVisibility(View.GONE);
            disagreeLinearLayout.setVisibility(View.VISIBLE);
        }
        chooseSurface.setOnCheckedChangeListener(new TaskDealCheckedListener(this));
    }

    private void submit(){
        // On the agree path, a null from getInfo aborts before the busy flag is touched, so the
        // user can correct the form and tap again.
        if (agree.isChecked()){
            // 提交信息
            if (!ObjTool.isNotNull(viewSingleTask.getInfo())){
                return;
            }
            // Checked only after validation, so an invalid form never sets the flag; once it is
            // set, later taps return here.
            if(disableBackPress){
                return;
            }
            disableBackPress = true;
            showProgress("数据提交中,请稍后...");
            TaskApi.getInstance().changeTask(taskItem.getTask_id()
                    ,taskItem.getBase_task_id()
                    ,viewSingleTask.getInfo()
                    ,submitCallback);

        }else{
            // The disagree path sends the trimmed opinion text with both task ids through
            // changeTaskNote, behind the same busy flag.
            if(disableBackPress){
                return;
            }
            disableBackPress = true;
            showProgress("数据提交中,请稍后...");
            TaskApi.getInstance().changeTaskNote(taskItem.getTask_id()
                    ,taskItem.getBase_task_id()
                    ,opinion.getText().toString().trim()
                    ,submitCallback);
        }


    }


    @Override
    public void onClick(View v) {

        // Only the title bar's right button is handled; other ids fall through to the empty
        // default.
        switch (v.getId()){
            case R.id.tv_title_right:
                submit();
                break;

            default:
        }

    }



}
