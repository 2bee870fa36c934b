/*
 * Shows the detail screen for one task, builds its action buttons and opens the popups and screens
 * those buttons lead to. A constructor inflates the layout, binds the views and attaches one
 * shared click listener. loadData stores the two task ids and calls refresh, which asks TaskApi
 * for the task detail and hands the reply to the getDetail callback. fillData draws the held
 * TaskInfo onto the views. Along the way it prunes the child-task actions and the final_button
 * list in place, and the pruned list then drives which of the deal and cancel buttons appear and
 * what showActionPOp offers. The popup and navigation methods read task_id, base_task_id or
 * taskInfo, so they assume loadData or a fetched detail came first.
 */
package com.jalrirex.pjadmin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.CommentAdapter;
import com.jalrirex.pjadmin.adapter.FulfilReviewListAdapter;
import com.jalrirex.pjadmin.adapter.TaskChildListAdapter;
import com.jalrirex.pjadmin.api2.TaskApi;
import com.jalrirex.pjadmin.model.CommentBean;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.FinalButtonEntity;
import com.jalrirex.pjadmin.model.TaskInfo;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.ui.task.TaskDistributeAct;
import com.jalrirex.pjadmin.utils.CountDownFormatUtil;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowRevoke;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowSelectButton;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowTaskComment;
import com.ocean.util.DateTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.util.List;

/**
 * 描述:［任务详情主面］<p>
 */
public class ViewTaskInfo extends BaseFrameLayout {
    /**
     * Id of the task being shown, set by loadData. It is sent to getTaskDetail and handed to the
     * revoke popup.
     */
    String task_id;
    /**
     * Companion id sent with task_id on every detail request and revoke.
     */
    String base_task_id;
    /**
     * The detail that fillData renders. fillData edits its child-task actions and its final_button
     * list in place, so after a fill the object no longer matches what the server sent.
     */
    TaskInfo taskInfo;
    @Bind(R.id.task_begintime)
    TextView taskBegintime;
    @Bind(R.id.task_endtime)
    TextView taskEndtime;
    @Bind(R.id.task_iv_status)
    ImageView taskIvStatus;
    @Bind(R.id.task_tv_status)
    TextView taskTvStatus;
    @Bind(R.id.task_title)
    TextView taskTitle;
    @Bind(R.id.task_des)
    TextView taskDes;
    @Bind(R.id.task_tv_type)
    TextView taskTvType;
    @Bind(R.id.taskSponsor)
    TextView taskSponsor;
    @Bind(R.id.taskCheck)
    TextView taskCheck;
    @Bind(R.id.taskClass)
    TextView taskClass;
    @Bind(R.id.layout_fujian)
    LinearLayout layoutFujian;
    @Bind(R.id.layoutWatchAttachment)
    LinearLayout layoutWatchAttachment;
    @Bind(R.id.rearrange)
    TextView rearrange;
    @Bind(R.id.addChildTask)
    LinearLayout addChildTask;
    @Bind(R.id.task_pingjia_tv)
    TextView taskPingjiaTv;
    /**
     * NoScrollListView is used for the comment list and the other lists below, all shown inside
     * the same page.
     */
    @Bind(R.id.task_pingjia_list)
    NoScrollListView taskPingjiaList;
    @Bind(R.id.task_pingjia_add)
    TextView taskPingjiaAdd;
    @Bind(R.id.layout_task_pingjia)
    LinearLayout layoutTaskPingjia;
    @Bind(R.id.task_list)
    NoScrollListView taskList;
    @Bind(R.id.taskDeal)
    TextView taskDeal;
    @Bind(R.id.childTask)
    LinearLayout childTask;
    @Bind(R.id.main_view)
    RelativeLayout mainView;
    @Bind(R.id.layout_fulfil_review)
    LinearLayout layoutFulfilReview;
    @Bind(R.id.fulfil_review_list)
    NoScrollListView fulfilReviewList;
    @Bind(R.id.task_lable_beizhu)
    TextView taskLableBeizhu;
    @Bind(R.id.task_tv_beizhu)
    TextView taskTvBeizhu;
    @Bind(R.id.layout_beizhu)
    LinearLayout layoutBeizhu;
    @Bind(R.id.taskCancel)
    TextView taskCancel;


    /**
     * Replaced with a new adapter on every fillData that has child tasks.
     */
    private TaskChildListAdapter taskChildListAdapter;
    /**
     * Built again on each showActionPOp call, so it always shows the current final_button list.
     */
    PopupWindowSelectButton choosePopWin;
    /**
     * Recreated on each showCommentPop call with the ids from the current taskInfo.
     */
    private PopupWindowTaskComment commentPopWin;
    /**
     * Created lazily on the first revokeTask call and reused afterwards. The task ids it received
     * at creation stay with it.
     */
    PopupWindowRevoke popupWindowRevoke;


    //=======================================================================================
    //点击事件
    View.OnClickListener onClickListener = new TaskInfoClickListener(this);


    //=======================================================================================
    //接口回调
    ObjectCallback<SingleResult<TaskInfo>> getDetail = new TaskInfoCallback(this);


    //=======================================================================================
    //PopWindow回调
    /**
     * 操作按钮选择弹窗点击处理接口
     */
    PopupWindowSelectButton.OnItemClickListener itemClick = new TaskActionClickListener(this);


    //=======================================================================================
    final void fillData() {
        // Does nothing when no detail is held. The views keep whatever an earlier fill or the
        // layout put there.
        if (ObjTool.isNotNull(taskInfo)) {

            // Dates are shown only when both are positive. The values are multiplied by 1000
            // before formatting, treating them as seconds; for example 3600 becomes 3,600,000.
            if (taskInfo.getOpendate() > 0 && taskInfo.getClosedate() > 0) {
                taskBegintime.setText(DateTool.parseDateString(taskInfo.getOpendate()*1000, "yyyy-MM-dd HH:mm"));
                taskEndtime.setText(DateTool.parseDateString(taskInfo.getClosedate()*1000, "yyyy-MM-dd HH:mm"));
                // A task with status "4" gets its title without the extra text. Any other status
                // gets the day difference between the close date and today, or "" when TimeTool
                // returns null.
                if ("4".equals(taskInfo.getStatus())) {
                    CountDownFormatUtil.setTitle(mContext,taskTitle, taskInfo.getName(), "");
                }else{
                    String dayDiff2Today = TimeTool.getDayDiff2Today(taskInfo.getClosedate() + "");
                    CountDownFormatUtil.setTitle(mContext,taskTitle, taskInfo.getName(), ObjTool.isNotNull(dayDiff2Today)?dayDiff2Today:"");

                }
            } else {
                // When either date is missing or zero, both date fields show the notime string and
                // the title has no countdown text.
                taskBegintime.setText(mContext.getResources().getString(R.string.notime));
                taskEndtime.setText(mContext.getResources().getString(R.string.notime));
                CountDownFormatUtil.setTitle(mContext,taskTitle, taskInfo.getName(), "");
            }
            if(ObjTool.isNotNull(taskInfo.getStatus_name())){
                // The status name may contain markup, so Html.fromHtml renders it instead of
                // showing it as plain text.
                taskTvStatus.setText(Html.fromHtml(taskInfo.getStatus_name()));
            }else{
                taskTvStatus.setText("");
            }
            if (ObjTool.isNotNull(taskInfo.getContent())) {
                taskDes.setVisibility(View.VISIBLE);
                taskDes.setText(taskInfo.getContent());
            } else {
                taskDes.setVisibility(View.GONE);
            }
            // When status_info is null, the type, sponsor, checker, class and attachment views are
            // not updated by this fill.
            if (ObjTool.isNotNull(taskInfo.getStatus_info())) {
                final TaskInfo.StatusInfoEntity status_info = taskInfo.getStatus_info();
                if (ObjTool.isNotNull(status_info.getType_name())) {
                    taskTvType.setVisibility(View.VISIBLE);
                    taskTvType.setText(status_info.getType_name());
                } else {
                    taskTvType.setVisibility(View.GONE);
                }
                taskSponsor.setText(status_info.getCreate_man());
                taskCheck.setText(status_info.getAudit_man());
                taskClass.setText(status_info.getNature_name());
                if (ObjTool.isNotNull(status_info.getFile_url())) {
                    layoutFujian.setVisibility(View.VISIBLE);
                    // This listener replaces the shared onClickListener that init put on
                    // layoutWatchAttachment. When there is no file URL, the row is hidden and the
                    // listener from init stays in place.
                    layoutWatchAttachment.setOnClickListener(new AttachmentDownloadClickListener(this,status_info));
                } else {
                    layoutFujian.setVisibility(View.GONE);
                }
            }

            if (ObjTool.isNotNull(taskInfo.getNote())) {
                layoutBeizhu.setVisibility(View.VISIBLE);
                layoutBeizhu.setVisibility(View.VISIBLE);
                // The note label depends on level: "3" uses one note label string and any other
                // level uses the other.
                if ("3".equals(taskInfo.getLevel())) {
                    taskLableBeizhu.setText(mContext.getResources().getString(R.string.apeal_paifabeizhu));
                } else {
                    taskLableBeizhu.setText(mContext.getResources().getString(R.string.apeal_fenfabeizhu));
                }
                taskTvBeizhu.setText(taskInfo.getNote());
            } else {
                layoutBeizhu.setVisibility(View.GONE);
            }

            //子任务列表
            if (ObjTool.isNotNull(taskInfo.getTask_list())) {
                childTask.setVisibility(View.VISIBLE);
                // Child-task actions are pruned in place before the adapter sees them. TASK_AUDIT
                // is always kept. TASK_FORWARD is kept unless the parent status is "3". Every
                // other action is cleared. For example, with status "3", a child whose action is
                // TASK_FORWARD ends up with a null action and a null name.
                boolean isForwarded = "3".equals(taskInfo.getStatus());
                for (TaskInfo.TaskListEntity taskListEntity : taskInfo.getTask_list()) {
                    if ("TASK_FORWARD".equals(taskListEntity.getNext_action())) {
                        if (isForwarded) {
                            taskListEntity.setNext_action(null);
                            taskListEntity.setNext_action_name(null);
                        }
                    } else if (!"TASK_AUDIT".equals(taskListEntity.getNext_action())) {
                        taskListEntity.setNext_action(null);
                        taskListEntity.setNext_action_name(null);
                    }
                }
                // The adapter also gets the task level along with the pruned child list.
                taskChildListAdapter = new TaskChildListAdapter(mContext, taskInfo.getTask_list(), taskInfo.getLevel());
                taskList.setAdapter(taskChildListAdapter);
            } else {
                childTask.setVisibility(View.GONE);
            }

            // These two buttons are only made visible inside the loop. They are hidden first, so
            // an action missing from next leaves its button hidden.
            rearrange.setVisibility(View.GONE);
            // A later TASK_REASSIGN or TASK_APPEND entry in next shows its button again. Duplicate
            // entries just set VISIBLE twice.
            addChildTask.setVisibility(View.GONE);
            if (ObjTool.isNotNull(taskInfo.getNext())) {
                for (TaskInfo.NextEntity task : taskInfo.getNext()) {
                    if ("TASK_REASSIGN".equals(task.getNext_action())) {
                        //更新重新安排按钮
                        rearrange.setVisibility(View.VISIBLE);
                    } else if ("TASK_APPEND".equals(task.getNext_action())) {
                        //更新任务增加子任务
                        addChildTask.setVisibility(View.VISIBLE);
                    }
                }
            }
            //隐藏转发和受理功能如果有的话
            if (ObjTool.isNotNull(taskInfo.getFinal_button())) {
                // The loop runs backwards so that remove(i) only shifts elements that have already
                // been checked. For example, [TASK_FORWARD, TASK_AUDIT, TASK_REVOKE] becomes
                // [TASK_REVOKE] without skipping any entry. The trimmed list is what showActionPOp
                // later offers.
                for (int i = taskInfo.getFinal_button().size() - 1; i >= 0; i--) {
                    FinalButtonEntity task = taskInfo.getFinal_button().get(i);
                    if ("TASK_FORWARD".equals(task.getNext_action())) {
                        taskInfo.getFinal_button().remove(i);
                    } else if ("TASK_AUDIT".equals(task.getNext_action())) {
                        taskInfo.getFinal_button().remove(i);
                    }
                }
            }
            //根据剩余操作按钮决定显示待办或撤回
            if (ObjTool.isNotNull(taskInfo.getFinal_button())) {
                // At level "2" with status "2", the deal button is hidden and cancel appears only
                // when a TASK_REVOKE button is left. At level "2" with any other status, only the
                // deal button appears. At other levels, cancel replaces deal only when TASK_REVOKE
                // is the single remaining button; for example, [TASK_REVOKE] gives cancel, while
                // [TASK_REVOKE, X] gives deal.
                if ("2".equals(taskInfo.getLevel())) {
                    if ("2".equals(taskInfo.getStatus())) {
                        taskDeal.setVisibility(View.GONE);
                        if (isContainCancel(taskInfo)) {
                            taskCancel.setVisibility(View.VISIBLE);
                        } else {
                            taskCancel.setVisibility(View.GONE);
                        }
                    } else {
                        taskDeal.setVisibility(View.VISIBLE);
                        taskCancel.setVisibility(View.GONE);
                    }
                } else {
                    if (isOnlyCancel(taskInfo)) {
                        taskDeal.setVisibility(View.GONE);
                        taskCancel.setVisibility(View.VISIBLE);
                    } else {
                        taskDeal.setVisibility(View.VISIBLE);
                        taskCancel.setVisibility(View.GONE);
                    }
                }
            } else {
                // When no final buttons pass the check, neither the deal button nor the cancel
                // button is shown.
                taskCancel.setVisibility(View.GONE);
                taskDeal.setVisibility(View.GONE);
            }
            if (ObjTool.isNotNull(taskInfo.getReply_content())) {
                layoutFulfilReview.setVisibility(View.VISIBLE);
                FulfilReviewListAdapter fulfilReviewListAdapter = new FulfilReviewListAdapter(mContext, taskInfo.getReply_content());
                fulfilReviewList.setAdapter(fulfilReviewListAdapter);
            } else {
                layoutFulfilReview.setVisibility(View.GONE);
            }
            //添加评价按钮需要根据是否可以添加来显示
            if (taskInfo.isIs_comment()) {
                taskPingjiaAdd.setVisibility(View.VISIBLE);
                // The add-comment view uses the same shared listener as the buttons wired in init.
                taskPingjiaAdd.setOnClickListener(onClickListener);//评论监听
            } else {
                taskPingjiaAdd.setVisibility(View.GONE);
            }
            if (ObjTool.isNotNull(taskInfo.getComment())) {
                final List<CommentBean> comment = taskInfo.getComment();
                CommentAdapter commentAdapter = new CommentAdapter(mContext, comment);
                taskPingjiaList.setAdapter(commentAdapter);
                layoutTaskPingjia.setVisibility(View.VISIBLE);
                int size = comment.size();
                // The comment header shows the pingjia string followed by the count in a colored
                // font tag; for example, 3 comments renders the label followed by "(3)" with the 3
                // in #317baf.
                taskPingjiaTv.setText(Html.fromHtml( mContext.getResources().getString(R.string.pingjia) + "(" + "<font color='" + "#317baf" + "'>" + size  + "</font>)"));
            } else {
                layoutTaskPingjia.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Maps a distribute type code to the title passed on to TaskDistributeAct. Codes "0" to "3"
     * each have a title, and any other code returns "". Because this is a switch on a String, a
     * null type throws NullPointerException.
     */
    public static String getTileBytype(String type) {
        String result = "";
        switch (type) {
            case "0":
                result = "任务派发";
                break;
            case "1":
                result = "新增子任务";
                break;
            case "2":
                result = "重新安排";
                break;
            case "3":
                result = "重新指派";
                break;
        }
        return result;
    }

    /**
     * Shared by all three constructors. mContext is stored first because the inflater, fillData
     * and the popups all use it. bind must run before the listeners are attached, because the
     * fields are null until then.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        // Passing this as the root attaches the inflated layout directly to this view. The view
        // returned is then this view itself, which is what bind searches.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_task_info, this);
        ButterKnife.bind(this, v);
        //重新安排
        rearrange.setOnClickListener(onClickListener);
        //增加子任务
        addChildTask.setOnClickListener(onClickListener);
        //待办处理
        taskDeal.setOnClickListener(onClickListener);
        //撤回
        taskCancel.setOnClickListener(onClickListener);
        //附件预览
        layoutWatchAttachment.setOnClickListener(onClickListener);
        //标题长按
        taskTitle.setOnLongClickListener(new TaskInfoLongClickListener(this));
    }

    /**
     * Sends the stored ids to the server, and the reply is delivered to getDetail. task_id and
     * base_task_id are only set by loadData, so calling this before loadData sends nulls.
     */
    final void refresh() {

        TaskApi.getInstance().getTaskDetail(task_id, base_task_id, getDetail);
    }

    /**
     * mContext must be an Activity, or the cast throws. The popup gets input-method handling so
     * that the soft keyboard resizes the window instead of covering the input area.
     */
    final void revokeTask() {
        if (!ObjTool.isNotNull(popupWindowRevoke)) {
            popupWindowRevoke = new PopupWindowRevoke((Activity) mContext, task_id, base_task_id, new RevokeRefreshListener(this));
            popupWindowRevoke.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindowRevoke.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Showing the popup again while it is already visible is skipped, so repeated taps do not
        // stack it. It is anchored at the bottom center of main_view.
        if (!ObjTool.isNotNull(popupWindowRevoke) || !popupWindowRevoke.isShowing()) {
            popupWindowRevoke.showAtLocation((View) findViewById(R.id.main_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Lists the final buttons that are left after fillData's pruning. The choice goes to
     * itemClick. Nothing opens when there is no detail yet or the list does not pass the check.
     */
    final void showActionPOp() {
        if (ObjTool.isNotNull(taskInfo) && ObjTool.isNotNull(taskInfo.getFinal_button())) {
            choosePopWin = new PopupWindowSelectButton((Activity) mContext, itemClick);
            choosePopWin.setData(taskInfo.getFinal_button());
            LogUtils.e("choosePopWin height: "+ choosePopWin.getHeight());
            choosePopWin.showAtLocation((View) findViewById(R.id.taskDeal), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    /**
     * Unlike revokeTask, this uses the ids carried by taskInfo rather than the stored task_id
     * fields. A new popup is built on every call.
     */
    final void showCommentPop() {
        if (ObjTool.isNotNull(taskInfo)) {
            commentPopWin = new PopupWindowTaskComment((Activity) mContext, taskInfo.getId(), taskInfo.getBase_task_id(), new TaskInfoCommentListener(this));
            commentPopWin.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commentPopWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            commentPopWin.showAtLocation((View) findViewById(R.id.main_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Needs a loaded taskInfo. The ids are turned into strings with "" +, so a null id arrives as
     * the text "null". The type also sets the screen title; for example, "2" gives the title for
     * re-arranging.
     */
    final void turnToTaskDistributeAct(boolean onlyOne, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("task_id", "" + taskInfo.getId());
        bundle.putString("base_task_id", "" + taskInfo.getBase_task_id());
        bundle.putLong("startDate", taskInfo.getOpendate());
        bundle.putLong("endDate", taskInfo.getClosedate());
        bundle.putBoolean("onlyOne", onlyOne);
        bundle.putString("type", type);
        bundle.putString("title", getTileBytype(type));
        // For a level "2" task, the current user's name and department id are packed in as a
        // DepartmentInfo.
        if ("2".equals(taskInfo.getLevel())) {
            DepartmentInfo departmentInfo = new DepartmentInfo();
            UserInfo user = UserUtil.getInstance().getUser();
            departmentInfo.setName(user.getName());
            departmentInfo.setId(user.getDepartment_id());
            bundle.putSerializable("departmentInfo", departmentInfo);
        }
        TranTool.toAct(mContext, TaskDistributeAct.class, bundle, false);
    }

    /**
     * True when any remaining final button has the TASK_REVOKE action. Returns false for a null
     * task or a button list that fails the check.
     */
    public boolean isContainCancel(TaskInfo taskInfo) {
        if (ObjTool.isNotNull(taskInfo) && ObjTool.isNotNull(taskInfo.getFinal_button())) {
            boolean isContain = false;
            for (FinalButtonEntity entity : taskInfo.getFinal_button()) {
                if ("TASK_REVOKE".equals(entity.getNext_action())) {
                    isContain = true;
                    break;
                }
            }
            return isContain;
        }
        return false;
    }

    /**
     * True only when exactly one final button remains and its action is TASK_REVOKE. For example,
     * a list of size 2 returns false before the loop runs.
     */
    public boolean isOnlyCancel(TaskInfo taskInfo) {
        if (ObjTool.isNotNull(taskInfo) && ObjTool.isNotNull(taskInfo.getFinal_button())) {
            boolean isContain = false;
            if (taskInfo.getFinal_button().size() != 1) {
                return false;
            }
            for (FinalButtonEntity entity : taskInfo.getFinal_button()) {
                if ("TASK_REVOKE".equals(entity.getNext_action())) {
                    isContain = true;
                    break;
                }
            }
            return isContain;
        }
        return false;
    }

    /**
     * Each constructor passes its arguments to the parent and then runs init, so the views and
     * listeners are ready before loadData is called.
     */
    public ViewTaskInfo(Context context) {
        super(context);
        init(context);
    }

    public ViewTaskInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewTaskInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Entry point for showing a task. The ids are stored first because refresh, revokeTask and the
     * later network reply all depend on them.
     */
    public void loadData(String task_id, String base_task_id) {
        this.task_id = task_id;
        this.base_task_id = base_task_id;
        refresh();
    }


}
