/*
 * Screen where the user writes a reason and submits it for a task from the title bar's right
 * button. onCreate needs both the task_id and base_task_id extras; without either it shows a
 * message and closes. submit trims the reason, rejects an empty one, and sends it with both ids
 * through TaskApi.applyChangeTask, with TaskAskCallback receiving the result.
 */
package com.jalrirex.pjadmin.ui.task;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

public class TaskAskAct extends BaseActivity{

    @Bind(R.id.content)
    EditText etContent;

    @Bind(R.id.tv_hint)
    TextView tvHint;

    private String taskId;

    private String baseTaskId;



    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apeal_ask);
        pageName = "申请转办页";
        ButterKnife.bind(this);

        tvHint.setText(getResources().getString(R.string.task_work_ask));
        taskId = getIntent().getStringExtra("task_id");
        baseTaskId = getIntent().getStringExtra("base_task_id");
        if(ObjTool.isNotNull(taskId) && ObjTool.isNotNull(baseTaskId)){
            initTitleBar();
            initTitleBar4();

        }else{
            AppTool.tsMsg(context,"数据异常");
            finish();
        }

    }

    /**
     * Runs only after initTitleBar in onCreate, and only when both ids are present. It turns the
     * right title view into the done button that onClick handles.
     */
    private void initTitleBar4(){

        titleTv.setText("申请转办");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("完成");
        titleRightTv.setOnClickListener(this);
    }

    private void submit(){
        reason = etContent.getText().toString().trim();
        if(!ObjTool.isNotNull(reason)){
            AppTool.tsMsg(context,"请填写申请理由");
            return;
        }

        // disableBackPress also serves as a busy flag here. It is set before the request goes out,
        // so a repeated tap returns early instead of sending a second request.
        if(disableBackPress){
            return;
        }
        disableBackPress = true;
        showProgress("数据提交中,请稍后...");

        TaskApi.getInstance().applyChangeTask(taskId,baseTaskId,reason,new TaskAskCallback(this));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                submit();
                break;

            default:
        }
    }



}
