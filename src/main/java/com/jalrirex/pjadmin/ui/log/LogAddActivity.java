/*
 * Screen for writing a daily, weekly or monthly work log. The logType extra fixes the title, the
 * report type sent to the server and how the chosen period is labelled. The user picks a period
 * from a popup filled by a time-range request, picks a department (the user's first department by
 * default), types the content and attaches files. Package-private members such as timeRanges,
 * selectedTime, showTimePopup and submitLog are shared with the callback and listener objects
 * built with this activity.
 */
package com.jalrirex.pjadmin.ui.log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.WorkLogApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.TimeRangeInfo;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.AttachmentSelectView;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowLogChooseDepartment;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowLogTime;
import com.ocean.util.AppTool;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.List;

public class LogAddActivity extends BaseActivity {
    @Bind({R.id.layout_log})
    View mainView;
    @Bind({R.id.add_order_time})
    TextView addOrderTime;
    @Bind({R.id.add_time})
    TextView addTime;
    @Bind({R.id.add_layout_choose_time})
    LinearLayout addLayoutChooseTime;
    @Bind({R.id.attacmentselectview})
    AttachmentSelectView attachmentSelectView;
    @Bind({R.id.add_input})
    EditText addInput;
    @Bind({R.id.add_submit})
    TextView addSubmit;
    @Bind({R.id.layout_top})
    RelativeLayout layoutTop;
    @Bind({R.id.add_department_name})
    TextView addDepartmentName;
    @Bind({R.id.add_layout_choose_department})
    LinearLayout addLayoutChooseDepartment;
    /**
     * Once this list is non-empty, showTimeChooser opens the popup without requesting the ranges
     * again.
     */
    List<TimeRangeInfo> timeRanges;
    /**
     * This stays null until a period is picked. submitLog refuses to post without it and sends
     * only its start time.
     */
    TimeRangeInfo selectedTime;
    /**
     * The server value for the report kind. initViews overwrites it from logType before any
     * request uses it.
     */
    String reportType = "day";
    PopupWindowLogTime timePopup;
    private LogType logType;
    private DepartmentInfo selectedDepartment;
    private PopupWindowLogChooseDepartment departmentPopup;
    ObjectCallback<ListResult<TimeRangeInfo>> timeRangeCallback = new LogAddTimeCallback(this);
    ObjectCallback<SingleResult<String>> submitCallback = new LogAddSubmitCallback(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_layout_choose_time:
                DPUtil.hideInput(this.context, this.mainView);
                showTimeChooser();
                return;
            case R.id.add_layout_choose_department:
                DPUtil.hideInput(this.context, this.mainView);
                showDepartmentPopup(this.selectedDepartment);
                return;
            case R.id.add_submit:
                // Submit only starts the attachment upload here. The post itself goes through
                // submitLog.
                this.attachmentSelectView.doUpload(1);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_log_add);
        this.pageName = "日志填写页";
        // Read before initViews, which branches on it. A missing extra leaves it null.
        this.logType = (LogType) getIntent().getSerializableExtra("logType");
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        initTitleBar();
        // Any value other than DAY or WEEK, including null, falls to the monthly branch.
        if (this.logType == LogType.DAY) {
            this.reportType = "day";
            this.titleTv.setText("写日报");
            this.pageName = "日报填写页";
        } else if (this.logType == LogType.WEEK) {
            this.titleTv.setText("写周报");
            this.reportType = "week";
            this.pageName = "周报填写页";
        } else {
            this.titleTv.setText("写月报");
            this.reportType = "month";
            this.pageName = "月报填写页";
        }
        // If there is no user or the user has no departments, selectedDepartment stays null and
        // submitLog will ask the user to choose one.
        if (checkLogin()) {
            UserInfo user = UserUtil.getInstance().getUser();
            if (user != null && ObjTool.isNotNull(user.getDepartments())) {
                this.selectedDepartment = (DepartmentInfo) user.getDepartments().get(0);
                this.addDepartmentName.setText(this.selectedDepartment.getName());
            }
        }
        this.addLayoutChooseTime.setOnClickListener(this);
        this.addLayoutChooseDepartment.setOnClickListener(this);
        this.addSubmit.setOnClickListener(this);
        this.attachmentSelectView.initContext(this, findViewById(R.id.layout_log), new LogAddUploadListener(this), "worklog");
    }

    private void initData() {
    }

    private void showTimeChooser() {
        if (ObjTool.isNotNull(this.timeRanges)) {
            showTimePopup();
            return;
        }
        // The loading dialog appears only when a network request is actually sent.
        showLoadingDialog();
        WorkLogApi.getInstance().getDateRange(this.reportType, this.timeRangeCallback);
    }

    /**
     * The checks run in the order time, department, content, and only the first failure is
     * reported. disableBackPress also acts as a guard: once it is set, later calls post nothing,
     * so a second tap cannot send a duplicate. This method never resets it.
     */
    final void submitLog() {
        // The input is trimmed, so content made only of spaces counts as empty.
        String logContent = this.addInput.getText().toString().trim();
        if (this.selectedTime == null) {
            AppTool.tsMsg(this.context, "请选择日志时间");
        } else if (this.selectedDepartment == null || !ObjTool.isNotNull(this.selectedDepartment.getId())) {
            AppTool.tsMsg(this.context, "请选择科室");
        } else if (!ObjTool.isNotNull(logContent)) {
            AppTool.tsMsg(this.context, "请输入日志内容");
        } else if (!this.disableBackPress) {
            this.disableBackPress = true;
            showProgress("提交中..");
            WorkLogApi.getInstance().addLog(this.attachmentSelectView.getFileArrray(), this.selectedDepartment.getId(), this.reportType, logContent, this.selectedTime.getStartTime(), this.submitCallback);
        }
    }

    /**
     * Start and end times are in seconds and are multiplied by 1000 before formatting. For
     * example, 60 becomes 60000 milliseconds and is then printed as yyyy-MM-dd.
     */
    final void showSelectedTime() {
        if (!ObjTool.isNotNull(this.selectedTime)) {
            return;
        }
        // Only the suffix after the highlighted period number differs between the branches. A null
        // logType takes the day branch here, unlike in initViews.
        if (LogType.MONTH == this.logType) {
            this.addOrderTime.setText(Html.fromHtml("第<font color='#1bcc5a'>" + this.selectedTime.getTimes() + "</font>月"));
            this.addTime.setText(DateTool.parseDateString(this.selectedTime.getStartTime() * 1000L, "yyyy-MM-dd") + " －" + " " + DateTool.parseDateString(this.selectedTime.getEndTime() * 1000L, "yyyy-MM-dd"));
        } else if (LogType.WEEK == this.logType) {
            this.addOrderTime.setText(Html.fromHtml("第<font color='#1bcc5a'>" + this.selectedTime.getTimes() + "</font>周"));
            this.addTime.setText(DateTool.parseDateString(this.selectedTime.getStartTime() * 1000L, "yyyy-MM-dd") + " －" + " " + DateTool.parseDateString(this.selectedTime.getEndTime() * 1000L, "yyyy-MM-dd"));
        } else {
            this.addOrderTime.setText(Html.fromHtml("第<font color='#1bcc5a'>" + this.selectedTime.getTimes() + "</font>日"));
            this.addTime.setText(DateTool.parseDateString(this.selectedTime.getStartTime() * 1000L, "yyyy-MM-dd") + " －" + " " + DateTool.parseDateString(this.selectedTime.getEndTime() * 1000L, "yyyy-MM-dd"));
        }
    }

    final void showTimePopup() {
        // The popup is built once, with the logType and timeRanges current at that moment, and is
        // reused afterwards.
        if (this.timePopup == null) {
            this.timePopup = new PopupWindowLogTime((Activity) this.context, this.logType, this.timeRanges, new LogAddTimeClickListener(this));
        }
        this.timePopup.showAsDropDown(this.layoutTop);
    }

    public void showDepartmentPopup(DepartmentInfo dept) {
        if (this.departmentPopup == null) {
            this.departmentPopup = new PopupWindowLogChooseDepartment((Activity) this.context, new LogAddDepartmentListener(this));
        }
        // Each opening passes in the current selection. 49 is Gravity.TOP combined with
        // CENTER_HORIZONTAL (48 + 1), so the popup appears at the top centre of mainView.
        this.departmentPopup.setData(dept);
        this.departmentPopup.showAtLocation(this.mainView, 49, 0, 0);
    }

    /**
     * The department must not be null, because its name is read at once.
     */
    public void setDepartment(DepartmentInfo department) {
        this.selectedDepartment = department;
        this.addDepartmentName.setText(this.selectedDepartment.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Results with null data are ignored for every request code.
        if (resultCode == -1 && ObjTool.isNotNull(data)) {
            // Request 2 returns the picked images as a list under select_result. Request 103
            // returns one path under result_file_path; a missing path reaches onFileSelect as the
            // text null through String.valueOf.
            if (requestCode == 2) {
                if (resultCode == -1) {
                    this.attachmentSelectView.onImgSelect(requestCode, data.getStringArrayListExtra("select_result"));
                }
            } else if (requestCode == 103) {
                this.attachmentSelectView.onFileSelect(requestCode, String.valueOf(data.getStringExtra("result_file_path")));
            }
        }
        // super runs for every result, whether it was handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request 101, the image picker opens only if the first permission was granted (0 is
        // PERMISSION_GRANTED). A denied 101 is dropped, and every other code goes to super.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                this.attachmentSelectView.pickImage(this);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sent in the logType extra as a Serializable. Enum constants serialize by name.
     */
    public enum LogType {
        DAY,
        WEEK,
        MONTH
    }
}
