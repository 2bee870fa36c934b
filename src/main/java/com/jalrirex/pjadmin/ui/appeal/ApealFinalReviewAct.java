/*
 * Shows one appeal's reply (department, user and remark) and lets a reviewer record a final agree
 * or disagree decision with a written opinion. onCreate takes the appeal's data parcel from the
 * intent and needs its appeal id, base task id, user name and remark before building the screen;
 * otherwise it shows a toast and finishes. Tapping the title bar's right button checks the opinion
 * and sends it through AppealApi.finalAudit.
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
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

public class ApealFinalReviewAct extends BaseActivity {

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


    @Bind(R.id.main)
    View main;


    /**
     * Set once in onCreate; the string fields below are copied from it there.
     */
    private ApealInfo.InfoBean.DataBean appealData;

    private String baseTaskId;

    private String appealId, userName, remark;


    ObjectCallback<SingleResult<String>> submitCallback = new ApealFinalReviewCallback(this);

    private void initView() {

        titleTv.setText("诉求复核");
        titleRightTv.setText("完成");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setOnClickListener(this);

        // Department and user name are joined with two spaces; the department name is not among
        // the values checked in onCreate.
        replyPeople.setText(appealData.getDept_name() + "  " + appealData.getUser_name());
        replyContent.setText(remark);
    }

    private void submitReview() {
        // Whitespace is trimmed before the emptiness check.
        String review = opinion.getText().toString().trim();
        if (!ObjTool.isNotNull(review)) {
            AppTool.tsMsg(context, "请填写复核意见");
            return;
        }
        // disableBackPress is set before the request, so repeated taps while it stays set send
        // nothing more.
        if (!disableBackPress) {
            disableBackPress = true;

            showProgress("数据提交中,请稍后...");
            // The decision sent is agree.isChecked(), so disagree, and also neither button
            // checked, are both sent as false.
            AppealApi.getInstance().finalAudit(appealId, baseTaskId, review, agree.isChecked(), submitCallback);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                submitReview();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apeal_final_review);
        pageName = "诉求复核页";
        ButterKnife.bind(this);

        appealData = getIntent().getParcelableExtra("data");
        if (ObjTool.isNotNull(appealData)) {

            appealId = appealData.getAppeal_id();
            baseTaskId = appealData.getBase_task_id();
            userName = appealData.getUser_name();
            remark = appealData.getRemark();

            // All four values must pass ObjTool.isNotNull; if any one fails, the activity finishes
            // without calling initView.
            if (ObjTool.isNotNull(appealId) && ObjTool.isNotNull(baseTaskId)
                    && ObjTool.isNotNull(userName) && ObjTool.isNotNull(remark)) {
                initTitleBar();
                initView();
            } else {
                AppTool.tsMsg(context, "数据异常");
                finish();
            }
        } else {
            AppTool.tsMsg(context, "数据异常");
            finish();
        }
    }


}
