/*
 * Screen for launching a new task. initViews reads the logged-in user's flags to choose the task
 * type ("1" or "2") and whether the department tag selector and the channel radio group are shown.
 * Two date pickers, each created on first use, fill startDate and endDate and check them against
 * each other. The title's right button starts an attachment upload in AttachmentSelectView, and
 * its success callback calls submit. submit validates the form and sends everything through
 * TaskApi.launchTask. Activity results and the storage permission result are passed on to the
 * attachment view.
 */
package com.jalrirex.pjadmin.ui.task;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.ui.user.LoginAct;
import com.jalrirex.pjadmin.utils.DateUtil;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.view.AttachmentSelectView;
import com.jalrirex.pjadmin.view.TagSelectView;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.util.ArrayList;
import java.util.Date;

/**
 * @ClassName: TaskReleaseAct
 * @Description: 发起任务页面
 */
public class TaskReleaseAct extends BaseActivity {

    /**
     * submit reads both the "all selected" check and the "audit_id" tag from this selector, so it
     * is initialized in every role branch even when hidden.
     */
    @Bind(R.id.selectView)
    TagSelectView selectView;//标签选择控件

    @Bind(R.id.taskName)
    EditText taskName;//任务名称
    @Bind(R.id.startTime)
    TextView startTime;//开始时间

    @Bind(R.id.selectStartTime)
    LinearLayout selectStartTime;//选择开始时间

    @Bind(R.id.endTime)
    TextView endTime;//结束时间

    @Bind(R.id.selectEndTime)
    LinearLayout selectEndTime;//选择结束时间

    @Bind(R.id.beizhu_tips)
    TextView beizhuTips;//任务备注
    @Bind(R.id.content)
    EditText content;//任务内容
    @Bind(R.id.attacmentselectview)
    AttachmentSelectView attachmentSelectView;//任务附件

    @Bind(R.id.type_total)
    RadioButton typeTotal;//发布频道
    @Bind(R.id.type_dept)
    RadioButton typeDept;
    @Bind(R.id.choose_surface)
    RadioGroup chooseSurface;//发布平台选择

    @Bind(R.id.layout_choose_type)
    LinearLayout layoutChooseType;//是否显示发布平台选择项

    //开始时间选择
    TimePickerView startTimePicker;
    //结束时间选择
    TimePickerView endTimePicker;
    /**
     * Set either when a picker pick is accepted or, before a picker first opens, to the current
     * time by onClick; submit sends both as seconds.
     */
    Date startDate;//开始时间对象
    Date endDate;//结束时间对象
    UserInfo user;//账号信息
    /**
     * These three flags are derived once in initViews and only decide which branch there sets
     * taskType and the selector's visibility.
     */
    private boolean isAuditLeader = false;//是否是审核领导,默认false-》否
    private boolean isPlatformTask = false;//是否是平台指挥中心,默认false-》否
    private boolean isDeptLeader = false;//是否是部门领导,默认false-》否
    //任务类型,默认value="1"-》平台任务
    String taskType = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_release);
        pageName = "\u53d1\u8d77\u4efb\u52a1\u9875";
        // Binding must follow setContentView, which supplies the views, and precede initViews,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 显示 开始时间选择控件
     *
     * @param date Date 显示上次选择的时间
     */
    private void showStartTimePicker(Date date) {
        // The picker and its listener are built once and reused; later calls only reset the shown
        // time and show it again.
        if (!ObjTool.isNotNull(startTimePicker)) {
            startTimePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            //控制时间范围
            startTimePicker.setCyclic(false);
            startTimePicker.setCancelable(true);
            //时间选择后回调
            startTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(int index, Date date) {
                    // A result of -1 when the pick is compared with the current moment rejects it:
                    // a message is shown and the same picker is reopened at now, leaving startDate
                    // unchanged.
                    if (DateUtil.compare(date, new Date()) == -1) {
                        AppTool.tlMsg(context, getResources().getString(R.string.task_error_sooner_current));
                        showStartTimePicker(new Date());
                    } else {
                        // The pick is accepted when no end date text has been confirmed yet, or
                        // when it does not compare as 1 (later) against endDate. The text is
                        // checked because onClick may have filled endDate with a default the user
                        // never confirmed.
                        if (!ObjTool.isNotNull(endTime.getText().toString().trim()) || DateUtil.compare(date, endDate) != 1) {
                            // The picker is dismissed only on acceptance; on rejection it stays
                            // open and is repositioned by the recursive call.
                            startTimePicker.dismiss();
                            startDate = date;
                            startTime.setText(DateUtil.getDateStringFormat(date, DateUtil.DATE_FORMAT_SIMPLE));
                        } else {
                            AppTool.tlMsg(context, getResources().getString(R.string.task_error_later_end));
                            // A start later than the chosen end reopens the picker at endDate, the
                            // latest start that passes the check.
                            showStartTimePicker(endDate);
                        }
                    }
                }
            });
        }
        // Called on every show so the picker opens at the caller's date: the last pick, now, or
        // the conflicting bound.
        startTimePicker.setTime(date);
        startTimePicker.show();

    }

    /**
     * 显示 结束时间选择控件
     *
     * @param date Date 显示上次选择的时间
     */
    private void showEndTimePicker(Date date) {
        if (!ObjTool.isNotNull(endTimePicker)) {
            endTimePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            //控制时间范围
            endTimePicker.setCyclic(false);
            endTimePicker.setCancelable(true);
            //时间选择后回调
            endTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(int index, Date date) {
                    // An end that compares as -1 against startDate is refused and the picker is
                    // reopened at startDate, keeping endDate unchanged.
                    if (DateUtil.compare(date, startDate) == -1) {
                        AppTool.tlMsg(context, getResources().getString(R.string.task_error_later_than_start));
                        showEndTimePicker(startDate);
                    } else {
                        endTimePicker.dismiss();
                        endDate = date;
                        endTime.setText(DateUtil.getDateStringFormat(date, DateUtil.DATE_FORMAT_SIMPLE));
                    }
                }
            });
        }
        endTimePicker.setTime(date);
        endTimePicker.show();
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        //获取账号信息
        user = UserUtil.getInstance().getUser();
        // Role derivation: is_task == 1 marks a platform user, who is then an audit leader if
        // is_audit == 1 and otherwise a department leader if is_dept_leader == 1. For example,
        // is_task 1, is_audit 1, is_dept_leader 1 gives only isAuditLeader, so that user never
        // reaches the combined branch.
        if (user != null) {
            if (user.getIs_task() == 1) {//平台指挥中心
                isPlatformTask = true;
                //是否是审核领导
                if (user.getIs_audit() == 1) {
                    isAuditLeader = true;
                } else {
                    //是否是部门领导
                    if (user.getIs_dept_leader() == 1) {
                        isDeptLeader = true;
                    }
                }
            } else {
                //是否是部门领导
                if (user.getIs_dept_leader() == 1) {
                    isDeptLeader = true;
                }
            }

        } else {//账号异常
            // Without a user the session is cleared, every activity is closed and the login screen
            // is opened. The view setup below still runs, with all three flags false.
            AppTool.tsMsg(context, "\u5e10\u53f7\u5f02\u5e38,\u8bf7\u91cd\u65b0\u767b\u5f55");
            UserUtil.getInstance().loginOut();//退出账号登录
            SerializableUtil.clearApealStatus(context);//清除上次位置标识
            finishAllActivities();//关闭所有创建Activity
            TranTool.toActClearTop(context, LoginAct.class, null, true);
        }

        beizhuTips.setText(getResources().getString(R.string.task_beizhu_empty));

        //判断进入发布任务页的身份
        if (isAuditLeader) {//审核领导-》发平台任务
            taskType = "1";//任务类型-》1（平台任务）
            layoutChooseType.setVisibility(View.GONE);//隐藏可选择发布的平台
            selectView.setCheck(false);//标签选择控件不显示多选框
            selectView.getFinishView().setVisibility(View.GONE);//完成按钮不显示
            selectView.getResetView().setVisibility(View.GONE);//重置按钮不显示
            // Mode 4 is passed in every branch and in the channel listener, so the selector always
            // holds the same category of tags.
            selectView.initData(SerializableUtil.getTaskAddCondition(context), 4);//设置数据源,4表示只显示责任部门分类标签
            selectView.setVisibility(View.GONE);//固定选择责任部门,不显示标签选择
            LogUtils.e("\u5ba1\u6838\u9886\u5bfc\u53d1\u8d77\u4efb\u52a1");
        } else {//非审核领导
            if (!isPlatformTask && isDeptLeader) {//部门领导-》发布部门任务
                taskType = "2";//任务类型-》2（部门任务）
                layoutChooseType.setVisibility(View.GONE);//隐藏可选择发布的平台
                selectView.setCheck(false);//标签选择控件不显示多选框
                selectView.getFinishView().setVisibility(View.GONE);//完成按钮不显示
                selectView.getResetView().setVisibility(View.GONE);//重置按钮不显示
                selectView.initData(SerializableUtil.getTaskAddCondition(context), 4);//设置数据源
                selectView.setVisibility(View.GONE);//固定选择责任部门,不显示标签选择
                LogUtils.e("\u90e8\u95e8\u9886\u5bfc\u53d1\u8d77\u4efb\u52a1");
            } else {//非部门领导
                if (isPlatformTask && isDeptLeader) {//即是平台指挥中心又是部门领导
                    taskType = "1";//默认平台任务
                    layoutChooseType.setVisibility(View.VISIBLE);
                    selectView.setCheck(true);//标签选择控件显示多选框
                    selectView.getFinishView().setVisibility(View.GONE);//完成按钮
                    selectView.getResetView().setVisibility(View.GONE);//重置按钮
                    selectView.initData(SerializableUtil.getTaskAddCondition(context), 4);//设置数据源
                    selectView.setVisibility(View.VISIBLE);
                    LogUtils.e("\u65e2\u662f\u5e73\u53f0\u6307\u6325\u4e2d\u5fc3\u53c8\u662f\u90e8\u95e8\u9886\u5bfc\u53d1\u8d77\u4efb\u52a1");
                } else {//普通平台指挥中心
                    taskType = "1";//任务类型-》1（平台任务）
                    layoutChooseType.setVisibility(View.GONE);//隐藏可选择发布的平台
                    selectView.setCheck(true);//标签选择控件显示多选框
                    selectView.getFinishView().setVisibility(View.GONE);//完成按钮不显示
                    selectView.getResetView().setVisibility(View.GONE);//重置按钮不显示
                    selectView.initData(SerializableUtil.getTaskAddCondition(context), 4);//设置数据源,4表示只显示责任部门分类标签
                    selectView.setVisibility(View.VISIBLE);
                    LogUtils.e("\u5e73\u53f0\u6307\u6325\u4e2d\u5fc3\u53d1\u8d77\u4efb\u52a1");
                }
            }
        }

        titleTv.setText("\u53d1\u8d77\u4efb\u52a1");
        titleRightTv.setText("\u4e0b\u4e00\u6b65");
        titleRightTv.setVisibility(View.VISIBLE);
        // All three clickable views share the activity as listener, and onClick tells them apart
        // by id.
        titleRightTv.setOnClickListener(this);
        selectStartTime.setOnClickListener(this);
        selectEndTime.setOnClickListener(this);
        // Switching channel rewrites taskType and the selector's check mode and visibility, then
        // reloads the selector data, so the choice made last wins at submit time.
        chooseSurface.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.type_total) {//点击发布总平台
                    taskType = "1";
                    //标签选择控件显示多选框
                    selectView.setCheck(true);
                    selectView.setVisibility(View.VISIBLE);
                } else {//点击发布我的部门
                    taskType = "2";
                    selectView.setCheck(false);//标签选择控件不显示多选框
                    selectView.setVisibility(View.GONE);//不显示标签选择器
                }
                //完成按钮不显示
                selectView.getFinishView().setVisibility(View.GONE);
                //重置按钮不显示
                selectView.getResetView().setVisibility(View.GONE);
                //设置数据源,4表示只显示责任部门分类标签
                selectView.initData(SerializableUtil.getTaskAddCondition(context), 4);
            }
        });
        // The upload callback is how a tap on the right title button reaches submit. The user is
        // checked again here and, if missing, handled like the null case in initViews.
        // onUploadFail is empty, so a failed upload sends nothing.
        attachmentSelectView.initContext(this, findViewById(R.id.layout_task_release), new AttachmentSelectView.UploadListener() {

            @Override
            public void onUploadSuccess() {
                //执行发布任务请求
                if (ObjTool.isNotNull(user)) {
                    submit();
                } else {//账号异常
                    AppTool.tsMsg(context, "\u5e10\u53f7\u5f02\u5e38,\u8bf7\u91cd\u65b0\u767b\u5f55");
                    UserUtil.getInstance().loginOut();//退出账号登录
                    SerializableUtil.clearApealStatus(context);//清除上次位置标识
                    finishAllActivities();//关闭所有创建Activity
                    TranTool.toActClearTop(context, LoginAct.class, null, true);
                }
            }

            @Override
            public void onUploadFail() {
            }
        }, "task");
    }

    /**
     * 提交所有数据,发起审核
     */
    final void submit() {
        // All four values are trimmed, so whitespace-only input counts as empty in the checks
        // below.
        String t_name = taskName.getText().toString().trim();
        String t_description = content.getText().toString().trim();
        String t_endtime = endTime.getText().toString().trim();
        String t_startTime = startTime.getText().toString().trim();

        // The selected "audit_id" tag may be absent; the request then carries an empty department
        // id.
        TagBean dept_id = (TagBean) selectView.getSelectTags().get("audit_id");
        // When the selector reports an incomplete selection, this method sends nothing and shows
        // no message of its own.
        if (selectView.checkIsAllSelect()) {
            // Checks run in order name, start, end, and only the first failure is reported; the
            // description may be empty.
            if (!ObjTool.isNotNull(t_name)) {//任务名称为空
                AppTool.tlMsg(context, "\u8bf7\u586b\u4efb\u52a1\u540d\u79f0");
            } else if (!ObjTool.isNotNull(t_startTime)) {//开始时间为空
                AppTool.tlMsg(context, "\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
            } else if (!ObjTool.isNotNull(t_endtime)) {//结束时间为空
                AppTool.tlMsg(context, "\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
            } else {
                // disableBackPress doubles as an in-flight flag: it is set before the request, and
                // any later call that finds it true sends nothing.
                if (!disableBackPress) {
                    disableBackPress = true;
                    showProgress("\u63d0\u4ea4\u4e2d..");
                    // The dates become Unix seconds by integer division, for example 86_400_000 ms
                    // becomes 86_400. Non-empty time texts imply the pickers set both dates, so
                    // neither is null here.
                    TaskApi.getInstance().launchTask(attachmentSelectView.getFileArrray(), selectView.getSelectTag2Params(), t_name, startDate.getTime() / 1000, endDate.getTime() / 1000, t_description, ObjTool.isNotNull(dept_id)?dept_id.getDepartment_id():"", taskType, new TaskReleaseCallback(this));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are handled; other request codes and results go
        // straight to super.
        if (resultCode == RESULT_OK && ObjTool.isNotNull(data)) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                if (resultCode == RESULT_OK) {
                    ArrayList<String> files = data.getStringArrayListExtra("select_result");
                    attachmentSelectView.onImgSelect(requestCode, files);
                }
            } else if (requestCode == REQUEST_PICK_FILE) {
                // String.valueOf turns a missing extra into the text "null" rather than a null
                // reference.
                String path = String.valueOf(data.getStringExtra("result_file_path"));
                attachmentSelectView.onFileSelect(requestCode, path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectStartTime://选择开始时间

                // A first tap opens the picker at now and keeps that value in startDate even if
                // the picker is then cancelled.
                if (!ObjTool.isNotNull(startDate)) {
                    startDate = new Date();
                }
                showStartTimePicker(startDate);
                break;
            case R.id.selectEndTime://选择结束时间
                if (!ObjTool.isNotNull(endDate)) {
                    endDate = new Date();
                }
                showEndTimePicker(endDate);
                break;
            case R.id.tv_title_right://下一步
                // Only the upload starts here; submission waits for onUploadSuccess.
                TaskReleaseAct.this.attachmentSelectView.doUpload(1);
                break;
            default:
                break;
        }
    }

    /*******************拍照权限相关**********************************************************************************************************************************************************************************************************************/

    protected static final int REQUEST_STORAGE_PERMISSION = 101;
    /**
     * REQUEST_STORAGE_PERMISSION is matched in onRequestPermissionsResult, and the image and file
     * codes below are matched in onActivityResult.
     */
    protected static final int REQUEST_CAPTURE = 102;

    private static final int REQUEST_PICK_IMAGE = 2;
    private static final int REQUEST_PICK_FILE = 103;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Only the first grant result is checked. A grant reopens the image picker, and a
            // denial does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TaskReleaseAct.this.attachmentSelectView.pickImage(this);
            }
        } else {
            // Other permission request codes are left to the base activity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
