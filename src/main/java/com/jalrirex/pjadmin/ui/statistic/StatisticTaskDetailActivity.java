/*
 * Shows the details of one task in the statistics area. onCreate reads the intent extras, titles
 * the page with the display name followed by "任务", and requests the detail by baseTaskId.
 * showDetail then fills the user block, the times, the status, the description and the publisher,
 * auditor and level texts from detailInfo. All times arrive in seconds and are multiplied by 1000L
 * before formatting. taskType decides whether the title gets a countdown suffix.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.StatisticsApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.StatisticTaskDetailInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.CountDownFormatUtil;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.DateTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

/**
 * 统计分析单个任务详情页面
 */
public class StatisticTaskDetailActivity extends BaseActivity {

    @Bind(R.id.user_touxiang) RoundedImageView userTouxiang;
    @Bind(R.id.user_name) TextView userName;
    @Bind(R.id.user_bumen) TextView userBumen;
    @Bind(R.id.user_xingbie) TextView userXingbie;
    @Bind(R.id.user_time) TextView userTime;
    @Bind(R.id.layout_user) LinearLayout layoutUser;
    @Bind(R.id.task_begintime) TextView taskBegintime;
    @Bind(R.id.task_endtime) TextView taskEndtime;
    @Bind(R.id.task_iv_status) ImageView taskIvStatus;
    @Bind(R.id.task_tv_status) TextView taskTvStatus;
    @Bind(R.id.task_title) TextView taskTitle;
    @Bind(R.id.task_des) TextView taskDes;
    @Bind(R.id.task_tv_type) TextView taskTvType;
    @Bind(R.id.taskSponsor) TextView taskSponsor;
    @Bind(R.id.taskCheck) TextView taskCheck;
    @Bind(R.id.taskClass) TextView taskClass;
    @Bind(R.id.main_view) LinearLayout mainView;
    @Bind(R.id.empty_text) TextView emptyText;

    StatisticTaskDetailInfo detailInfo;
    /**
     * Created along with the activity and bound to it, so loadDetail reuses the same callback
     * instance for the request.
     */
    ObjectCallback<SingleResult<StatisticTaskDetailInfo>> loadCallback = new StatisticTaskDetailCallback(this);

    private String taskType;
    private String taskId;
    private String baseTaskId;
    private String displayName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_statistic_task_detail);
        taskId = this.getIntent().getStringExtra("task_id");
        baseTaskId = this.getIntent().getStringExtra("base_task_id");
        // The "type" extra is checked in showDetail: the values finish and overtimeFinish suppress
        // the countdown in the title.
        taskType = this.getIntent().getStringExtra("type");
        displayName = this.getIntent().getStringExtra("name");
        // When ObjTool.isNotNull rejects the name, "个人" is used instead, giving the title "个人任务".
        // A name of "A" gives "A任务".
        if(!ObjTool.isNotNull(displayName)){
            displayName = "个人";
        }
        pageName = "统计分析单个任务详情页";
        // Views must be bound before initTitle, and the title must be set before loading starts.
        ButterKnife.bind(this);
        initTitle();
        loadDetail();
    }

    private void initTitle(){
        initTitleBar();
        titleTv.setText(displayName+"任务");
    }

    private void loadDetail(){
        showLoadingDialog();
        // The request uses only baseTaskId. The loading dialog is shown before it.
        StatisticsApi.getInstance().getUserTaskDetail(baseTaskId,loadCallback);
    }

    /**
     * 显示详情数据
     */
    final void showDetail(){
        // A null detailInfo leaves every view unchanged.
        if(ObjTool.isNotNull(detailInfo)){
            ImageLoader.getInstance().displayImage(detailInfo.getAvatar(), userTouxiang, CustomApplication.avatarImageOptions);
            userName.setText(detailInfo.getToUserName());
            userBumen.setText(detailInfo.getToDeptName());
            userXingbie.setText(detailInfo.getGender());
            // Multiplying by 1000L keeps the product in long arithmetic. For example, 2,147,484
            // seconds gives 2,147,484,000 ms, which is past the int maximum of 2,147,483,647.
            userTime.setText(getResources().getString(R.string.statistic_task_time,DateTool.parseDateString(detailInfo.getPublishTime()*1000L,"yyyy-MM-dd HH:mm")));

            // Both times must be positive. If either one is 0, both fields show the notime text
            // and the title gets no countdown.
            if(detailInfo.getStartTime()>0L && detailInfo.getEndTime()>0L){
                taskBegintime.setText(DateTool.parseDateString(detailInfo.getStartTime()*1000L,"yyyy-MM-dd HH:mm"));
                taskEndtime.setText(DateTool.parseDateString(detailInfo.getEndTime()*1000L,"yyyy-MM-dd HH:mm"));
                if ("finish".equals(taskType) || "overtimeFinish".equals(taskType)) {
                    CountDownFormatUtil.setTitle(context, taskTitle,detailInfo.getTitle(),"");
                }else{
                    // The end time is passed as a string, in seconds. A result that fails
                    // ObjTool.isNotNull becomes "", so the title has no suffix.
                    String timeDf = TimeTool.getDayDiff2Today(""+detailInfo.getEndTime());
                    CountDownFormatUtil.setTitle(context, taskTitle,detailInfo.getTitle(),ObjTool.isNotNull(timeDf) ? timeDf : "");
                }
            }else{
                taskBegintime.setText(context.getResources().getString(R.string.notime));
                taskEndtime.setText(context.getResources().getString(R.string.notime));
                CountDownFormatUtil.setTitle(context, taskTitle,detailInfo.getTitle(),"");
            }

            //任务状态名称
            if(ObjTool.isNotNull(detailInfo.getStatus())){
                // The status name is shown whenever a status exists, even if the color step below
                // fails.
                taskTvStatus.setText(detailInfo.getStatus().getName());
                taskIvStatus.setVisibility(View.VISIBLE);
                // The color array is read as alpha, red, green, blue, in indexes 0 to 3, and the
                // same color tints both the status dot and the status text. A background that is
                // not a GradientDrawable, a null array or an array shorter than four elements
                // throws here. The exception is logged, and the default colors remain.
                try {
                    GradientDrawable grad =  (GradientDrawable)taskIvStatus.getBackground();
                    grad.setColor(Color.argb(detailInfo.getStatus().getColor()[0], detailInfo.getStatus().getColor()[1], detailInfo.getStatus().getColor()[2], detailInfo.getStatus().getColor()[3]));
                    taskTvStatus.setTextColor(Color.argb(detailInfo.getStatus().getColor()[0], detailInfo.getStatus().getColor()[1], detailInfo.getStatus().getColor()[2], detailInfo.getStatus().getColor()[3]));
                }catch (Exception e){
                    LogUtils.e("Exception "+e);
                }
            }

            // The description is hidden entirely when there is no content, rather than shown
            // empty.
            if(ObjTool.isNotNull(detailInfo.getContent())){
                taskDes.setVisibility(View.VISIBLE);
                taskDes.setText(detailInfo.getContent());
            }else{
                taskDes.setVisibility(View.GONE);
            }

            if(ObjTool.isNotNull("")){
                taskTvType.setVisibility(View.VISIBLE);
                taskTvType.setText("");
            }else{
                taskTvType.setVisibility(View.GONE);
            }

            // The publisher, auditor and task level are set without a null check, so they display
            // whatever detailInfo returns.
            taskSponsor.setText(detailInfo.getPublisher());
            taskCheck.setText(detailInfo.getAuditor());
            taskClass.setText(detailInfo.getTaskLevel());
        }
    }
}
