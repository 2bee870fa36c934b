/*
 * Screen for reviewing a reply to an appeal. The reviewer either agrees and adds an opinion, or
 * disagrees and reassigns the work through a single-task view. onCreate reads a parcelable data
 * bean, requires its appeal id, base task id, user name and remark, and builds department and
 * person objects from it before setting up the views. The radio group switches between the opinion
 * layout and the task view. submit then sends either an approve call or an audit call through
 * AppealApi, and ReviewResultCallback handles both replies.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.ApealInfo;
import com.jalrirex.pjadmin.model.ChooseBumenInfo;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewSingleTask;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

public class ApealReviewAct extends BaseActivity {

    @Bind(R.id.replyPeople)
    TextView replyPeople;
    @Bind(R.id.replyContent)
    TextView replyContent;
    @Bind(R.id.choose_surface)
    RadioGroup chooseSurface;
    @Bind(R.id.agree)
    RadioButton agree;
    @Bind(R.id.disagree)
    RadioButton disagree;
    @Bind(R.id.opinion)
    EditText opinion;
    @Bind(R.id.agreeLinearLayout)
    LinearLayout agreeLinearLayout;
    @Bind(R.id.viewSingleTask)
    ViewSingleTask viewSingleTask;
    @Bind(R.id.main)
    View main;

    /**
     * Set in onCreate from the "data" extra. initView reads the level, times and names from it, so
     * it must be non-null before initView runs.
     */
    private ApealInfo.InfoBean.DataBean dataBean;
    private String appealId,baseTaskId, userName, remark;
    //级别为"3"时为true
    private boolean isLevel3;
    //部门信息
    private DepartmentInfo department;
    //人员信息
    private PersonInfo person;

    private void initView(){
        titleTv.setText("诉求审核");
        titleRightTv.setText("完成");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setOnClickListener(this);

        // Only level "3" sets isLevel3; "2", any other value or null leaves it false.
        if("2".equals(dataBean.getLevel())){
            isLevel3 = false;
        }else if("3".equals(dataBean.getLevel())){
            isLevel3 = true;
        }else{
            isLevel3 = false;
        }

        // The third argument is the negation of isLevel3, so it is true for every level except
        // "3".
        viewSingleTask.setData(0, main, isLevel3 ? false : true, false, baseTaskId, new ApealReviewItemClickListener(this));
        viewSingleTask.setDeleteShow(false);
        // Only at level 3 is the task view preset with the department built in onCreate from the
        // bean's target department.
        if(isLevel3){
            viewSingleTask.setBumen(department);
        }

        // A start or finish time of zero or less sets no limit, but the begin and end times below
        // are set either way.
        if(dataBean.getStart_time() > 0){
            viewSingleTask.setLimitBeginTime(dataBean.getStart_time());
        }
        if(dataBean.getFinish_time() > 0){
            viewSingleTask.setLimitEndTime(dataBean.getFinish_time());
        }
        viewSingleTask.setBeginTime(dataBean.getStart_time());
        viewSingleTask.setEndTime(dataBean.getFinish_time());

        replyPeople.setText(dataBean.getDept_name() + "  " + dataBean.getUser_name());
        replyContent.setText(remark);

        // The starting visibility follows the checked button; later changes go through
        // ApealReviewCheckedListener.
        if(agree.isChecked()){
            agreeLinearLayout.setVisibility(View.VISIBLE);
            viewSingleTask.setVisibility(View.GONE);
        }else{
            agreeLinearLayout.setVisibility(View.GONE);
            viewSingleTask.setVisibility(View.VISIBLE);
        }
        chooseSurface.setOnCheckedChangeListener(new ApealReviewCheckedListener(this));
    }

    private void submit(){
        //同意
        if(agree.isChecked()){
            // The opinion is trimmed and may be empty; unlike the disagree branch, nothing is
            // checked before sending.
            String opinionStr = opinion.getText().toString().trim();
            // disableBackPress blocks a second submit until ReviewResultCallback clears it on a
            // reply or an error.
            if(!disableBackPress){
                disableBackPress = true;
                showProgress("数据提交中,请稍后...");
                AppealApi.getInstance().approve(appealId, baseTaskId, opinionStr, callback);
            }
        }else{//不同意
            // If getInfo returns null, the tap sends nothing and shows no message.
            ChooseBumenInfo info = viewSingleTask.getInfo();
            if(ObjTool.isNotNull(info)){
                if(!disableBackPress){
                    disableBackPress = true;
                    showProgress("数据提交中,请稍后...");
                    AppealApi.getInstance().audit(appealId, baseTaskId, info, callback);
                }
            }
        }
    }

    /**
     * The callback is created with this activity, so both the approve and the audit replies come
     * back to this screen.
     */
    ObjectCallback<SingleResult<String>> callback = new ReviewResultCallback(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                submit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apeal_review);
        pageName = "诉求审核页";
        ButterKnife.bind(this);

        dataBean = getIntent().getParcelableExtra("data");
        if(!ObjTool.isNotNull(dataBean)){
            AppTool.tsMsg(context, "数据异常");
            finish();
        }else{
            appealId = dataBean.getAppeal_id();
            baseTaskId = dataBean.getBase_task_id();
            userName = dataBean.getUser_name();
            remark = dataBean.getRemark();

            // All four values must pass ObjTool.isNotNull; if any one fails, the screen closes
            // with a data error message.
            if(ObjTool.isNotNull(appealId) && ObjTool.isNotNull(baseTaskId) && ObjTool.isNotNull(userName) && ObjTool.isNotNull(remark)){
                // department and person both take the bean's target department id; initView uses
                // department at level 3.
                department = new DepartmentInfo();
                department.setId(dataBean.getTo_dept_id());
                department.setName(dataBean.getDept_name());
                person = new PersonInfo();
                person.setId(dataBean.getTo_user_id());
                person.setDepartment_id(dataBean.getTo_dept_id());
                person.setReal_name(dataBean.getUser_name());
                initTitleBar();
                initView();
            }else{
                AppTool.tsMsg(context, "数据异常");
                finish();
            }
        }
    }
}
