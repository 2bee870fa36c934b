/*
 * Shows one assessment record. onCreate reads the assessmentId extra and requests the record
 * through AssessmentApi. detailCallback then either reveals the empty text on failure or stores
 * the record in appraiseInfo and calls fillViews to render it. Without an id the screen closes at
 * once and sends no request. The loading dialog opened in loadDetail is closed on every callback
 * path.
 */
package com.jalrirex.pjadmin.ui.appraise;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.AssessmentApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.AppraiseInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import okhttp3.Call;

public class AppraiseDetailActivity extends BaseActivity {
    private String assessmentId;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.appraise_detail_name)
    TextView appraiseDetailName;
    @Bind(R.id.appraise_detail_score)
    TextView appraiseDetailScore;
    @Bind(R.id.appraise_detail_type)
    TextView appraiseDetailType;
    @Bind(R.id.appraise_detail_time)
    TextView appraiseDetailTime;
    @Bind(R.id.appraise_detail_content)
    TextView appraiseDetailContent;
    @Bind(R.id.appraise_detail_assessor)
    TextView appraiseDetailAssessor;
    @Bind(R.id.main_view)
    LinearLayout mainView;
    AppraiseInfo appraiseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_appraise_detail);
        // This key must match the one AppraiseListActivity puts in the bundle when a list item is
        // tapped.
        assessmentId = getIntent().getStringExtra("assessmentId");
        pageName = "考核详情页";
        // Binding must come after setContentView, since the views are looked up in that layout,
        // and before initViews uses them.
        ButterKnife.bind(this);
        if(ObjTool.isNotNull(assessmentId)) {
            initViews();
            loadDetail();
        } else {
            AppTool.tsMsg(context,"数据异常");
            finish();
        }
    }


    private void initViews(){
        initTitleBar();
        titleTv.setText("考核详情页");

    }

    private void loadDetail(){
        showLoadingDialog();
        AssessmentApi.getInstance().getAssessmentDetail(assessmentId,detailCallback);
    }

    /**
     * Created when the activity is constructed, so it already exists when loadDetail passes it to
     * the API.
     */
    ObjectCallback<SingleResult<AppraiseInfo>> detailCallback = new ObjectCallback<SingleResult<AppraiseInfo>>() {
        @Override
        public void onResponse(SingleResult<AppraiseInfo> response) {
            handleResult(response);
        }

        @Override
        public void onError(Call call, Exception e) {
            dismissProgress();
            emptyText.setVisibility(View.VISIBLE);
            AppTool.tsMsg(context,"网络异常");
        }

        public void handleResult(SingleResult<AppraiseInfo> result) {
            dismissProgress();
            // A null reply, a non-zero code or missing data all count as failure, so fillViews
            // only runs with a record in hand.
            if(result == null || result.getCode() != 0 || result.getData() == null){
                emptyText.setVisibility(View.VISIBLE);
                AppTool.tsMsg(context,"获取数据失败");
                return;
            }
            emptyText.setVisibility(View.GONE);
            appraiseInfo = result.getData();
            fillViews();
        }
    };

    final void fillViews(){
        if(ObjTool.isNotNull(appraiseInfo)){
            appraiseDetailName.setText(Html.fromHtml(getResources().getString(R.string.appraise_name)
                    +"  <font color='#222222'>"+appraiseInfo.getBeAssessorName()+"</font>"));
            // Only fractionType 1 is shown as a gain, in green with a plus sign. Every other value
            // is shown as a deduction in red with a minus sign, so a fraction of 5 reads +5 or -5.
            if(appraiseInfo.getFractionType() == 1){
                appraiseDetailScore.setText(Html.fromHtml(getResources().getString(R.string.appraise_add)
                        +"  <font color='#19bc40'>"+"+"+appraiseInfo.getFraction()+"</font>"));
            }else{
                appraiseDetailScore.setText(Html.fromHtml(getResources().getString(R.string.appraise_minus)
                        +"  <font color='#fc3b3a'>"+"-"+appraiseInfo.getFraction()+"</font>"));
            }
            // The type label is a format string resource that receives the type name as its single
            // argument.
            appraiseDetailType.setText(getResources().getString(R.string.appraise_type
            ,appraiseInfo.getAssessmentTypeName()));
            // time is in seconds
            appraiseDetailTime.setText(DateTool.parseDateString(appraiseInfo.getTime()*1000L
                    ,"yyyy-MM-dd HH:mm"));
            appraiseDetailContent.setText(appraiseInfo.getContent());
            appraiseDetailAssessor.setText(Html.fromHtml(getResources().getString(R.string.appraise_assessor)
                    +"  <font color='#222222'>"+appraiseInfo.getAssessorName()+"</font>"));
        }
    }
}
