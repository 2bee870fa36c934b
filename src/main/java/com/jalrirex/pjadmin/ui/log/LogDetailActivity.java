/*
 * Shows one work log, fetched by id and type, and lets the user comment on it or open it for
 * editing. onCreate reads logId and logType from the intent, picks a title prefix, binds the views
 * and calls loadData. loadData shows a loading dialog, hides the edit button and requests the
 * detail through WorkLogApi, with detailCallback receiving the result. bindData fills the header,
 * period, attachments, times, comment list and edit button from the logDetailInfo field, so that
 * field must be set before it runs. A successful return from REQUEST_CODE_EDIT reloads the detail,
 * and the add-comment view opens a popup built from the loaded log id.
 */
package com.jalrirex.pjadmin.ui.log;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.CommentAdapter;
import com.jalrirex.pjadmin.api2.WorkLogApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.CommentBean;
import com.jalrirex.pjadmin.model.LogDetailInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.NoScrollListView;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowLogComment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.DateTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.util.List;

public class LogDetailActivity extends BaseActivity {

    /**
     * Holds the last detail loaded and is null until one is set. While it is null,
     * showCommentPopup does nothing and bindData only hides the edit button.
     */
    LogDetailInfo logDetailInfo;
    private String logId;
    private String logType;
    /**
     * Gate for refreshData, which sends no request while this is true; onCreate sets it to true
     * again before the first load.
     */
    boolean firstLoad=true;
    /**
     * Default prefix, kept for any logType other than "week" or "month", including a missing
     * extra.
     */
    String titlePrefix="日报";
    /**
     * Request code matched in onActivityResult; a result with this code and RESULT_OK triggers a
     * full reload.
     */
    static final int REQUEST_CODE_EDIT=1230;
    private PopupWindowLogComment commentPopup;

    @Bind(R.id.item_log_touxiang)
    RoundedImageView itemLogTouxiang;
    @Bind(R.id.detail_log_name)
    TextView detailLogName;
    @Bind(R.id.detail_log_type)
    TextView detailLogType;
    @Bind(R.id.detail_order_time)
    TextView detailOrderTime;
    @Bind(R.id.detail_log_bumen)
    TextView detailLogBumen;
    @Bind(R.id.detail_log_xingbie)
    TextView detailLogXingbie;
    @Bind(R.id.detail_log_time)
    TextView detailLogTime;
    @Bind(R.id.log_detail_des)
    TextView logDetailDes;
    @Bind(R.id.log_detail_attachment)
    LinearLayout logDetailAttachment;
    @Bind(R.id.log_layout_detail_attachment)
    LinearLayout logLayoutDetailAttachment;
    @Bind(R.id.log_detail_fabu_time)
    TextView logDetailFabuTime;
    @Bind(R.id.log_detail_xiugai_time)
    TextView logDetailXiugaiTime;
    @Bind(R.id.log_detail_pingjia_tv)
    TextView logDetailPingjiaTv;
    @Bind(R.id.log_detail_pingjia_list)
    NoScrollListView logDetailPingjiaList;
    @Bind(R.id.layout_log_detail_pingjia)
    LinearLayout layoutLogDetailPingjia;
    @Bind(R.id.log_detail_pingjia_add)
    TextView logDetailPingjiaAdd;
    @Bind(R.id.empty_text)
    TextView emptyText;
    @Bind(R.id.main_view)
    View mainView;

    /**
     * Created once per activity and shared by loadData and refreshData, so both requests report to
     * the same callback.
     */
    ObjectCallback<SingleResult<LogDetailInfo>> detailCallback=new LogDetailCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_log_detail);

        // Both extras are read before initViews because the title text built there depends on
        // titlePrefix.
        logId=getIntent().getStringExtra("logId");
        logType=getIntent().getStringExtra("logType");
        if("week".equals(logType)){
            titlePrefix="周报";
        }else if("month".equals(logType)){
            titlePrefix="月报";
        }

        pageName="日志详情页";
        // Binding must follow setContentView and come before initViews, which attaches a listener
        // to logDetailPingjiaAdd.
        ButterKnife.bind(this);
        initViews();
        firstLoad=true;
        loadData();
    }

    private void initViews(){
        initTitleBar();
        // The title is the chosen prefix followed by a fixed suffix, so a "week" log gets the week
        // prefix here.
        titleTv.setText(titlePrefix+"详情");
        titleRightTv.setText("编辑");
        titleRightTv.setOnClickListener(new LogDetailEditClickListener(this));

        // The activity itself handles this click; onClick routes it to showCommentPopup.
        logDetailPingjiaAdd.setOnClickListener(this);
    }

    /**数据加载*/
    private void loadData(){
        showLoadingDialog();
        // The edit button stays hidden until bindData sees isEdit equal to 1, so editing cannot
        // start from an unloaded log.
        titleRightTv.setVisibility(View.GONE);
        WorkLogApi.getInstance().getLogDetail(logId,logType,detailCallback);
    }

    /**绑定数据*/
    final void bindData(){
        // With no loaded detail, only the edit button is touched (hidden); every other view keeps
        // its current content.
        if(ObjTool.isNotNull(logDetailInfo)){

            if(ObjTool.isNotNull(logDetailInfo.getUser())){
                ImageLoader.getInstance().displayImage(logDetailInfo.getUser().getAvatar(),itemLogTouxiang, CustomApplication.avatarImageOptions);
                detailLogName.setText(logDetailInfo.getUser().getName());
                detailLogBumen.setText(logDetailInfo.getUser().getDepartment());
                detailLogXingbie.setText(logDetailInfo.getUser().getGender());
            }

            // getLogType decides the badge colour, the label and the unit shown after the ordinal.
            // "week" and "month" have their own branches, and any other value takes the day
            // branch.
            if(logDetailInfo.getLogType().equals("week")){
                if(ObjTool.isNotNull(logDetailInfo.getTypeAttr())){
                    // Start and end are in seconds. Multiplying by the long literal 1000l makes
                    // the product a long, so 1,500,000,000 becomes 1,500,000,000,000 ms without
                    // int overflow. Both ends are formatted as yyyy-MM-dd.
                    detailLogTime.setText(DateTool.parseDateString(logDetailInfo.getTypeAttr().getStartTime()*1000l, "yyyy-MM-dd")
                            +" － "+DateTool.parseDateString(logDetailInfo.getTypeAttr().getEndTime()*1000l, "yyyy-MM-dd"));
                    // getTimes is wrapped in a green font tag; with times 3 the view shows the
                    // ordinal marker, a green 3 and the week unit.
                    detailOrderTime.setText(Html.fromHtml("第<font color='#1bcc5a'>"+logDetailInfo.getTypeAttr().getTimes()+"</font>周"));

                }else{
                    detailLogTime.setText("");
                    detailOrderTime.setText("");
                }
                try{
                    // The cast works only if the label's background is a GradientDrawable.
                    // Otherwise the exception is logged, and because setText comes after setColor,
                    // the label text is also left unchanged.
                    GradientDrawable drawable=(GradientDrawable)detailLogType.getBackground();
                    drawable.setColor(getResources().getColor(R.color.log_type_week));
                    detailLogType.setText("周报");
                }catch (Exception e){
                    LogUtils.e("Exception: "+e);
                }
            }else if(logDetailInfo.getLogType().equals("month")){
                if(ObjTool.isNotNull(logDetailInfo.getTypeAttr())){
                    detailLogTime.setText(DateTool.parseDateString(logDetailInfo.getTypeAttr().getStartTime()*1000l, "yyyy-MM-dd")
                            +" － "+DateTool.parseDateString(logDetailInfo.getTypeAttr().getEndTime()*1000l, "yyyy-MM-dd"));
                    detailOrderTime.setText(Html.fromHtml("第<font color='#1bcc5a'>"+logDetailInfo.getTypeAttr().getTimes()+"</font>月"));

                }else{
                    detailLogTime.setText("");
                    detailOrderTime.setText("");
                }
                try{
                    GradientDrawable drawable=(GradientDrawable)detailLogType.getBackground();
                    drawable.setColor(getResources().getColor(R.color.log_type_month));
                    detailLogType.setText("月报");
                }catch (Exception e){
                    LogUtils.e("Exception: "+e);
                }
            }else{
                if(ObjTool.isNotNull(logDetailInfo.getTypeAttr())){
                    detailLogTime.setText(DateTool.parseDateString(logDetailInfo.getTypeAttr().getStartTime()*1000l, "yyyy-MM-dd")
                            +" － "+DateTool.parseDateString(logDetailInfo.getTypeAttr().getEndTime()*1000l, "yyyy-MM-dd"));
                    detailOrderTime.setText(Html.fromHtml("第<font color='#1bcc5a'>"+logDetailInfo.getTypeAttr().getTimes()+"</font>日"));

                }else{
                    detailLogTime.setText("");
                    detailOrderTime.setText("");
                }
                try{
                    GradientDrawable drawable=(GradientDrawable)detailLogType.getBackground();
                    drawable.setColor(getResources().getColor(R.color.log_type_day));
                    detailLogType.setText("日报");
                }catch (Exception e){
                    LogUtils.e("Exception: "+e);
                }
            }

            // Runs for every log type after the branch. With typeAttr present it writes the same
            // date range again; without it, it clears both the range and the ordinal.
            if(ObjTool.isNotNull(logDetailInfo.getTypeAttr())){
                detailLogTime.setText(DateTool.parseDateString(logDetailInfo.getTypeAttr().getStartTime()*1000l, "yyyy-MM-dd")
                        +" － "+DateTool.parseDateString(logDetailInfo.getTypeAttr().getEndTime()*1000l, "yyyy-MM-dd"));
            }else{
                detailLogTime.setText("");
                detailOrderTime.setText("");
            }

            // Only whether attachments passes ObjTool.isNotNull is tested; the click listener on
            // the attachment row is attached only in that case.
            if(ObjTool.isNotNull(logDetailInfo.getAttachments())){
                logLayoutDetailAttachment.setVisibility(View.VISIBLE);
                logDetailAttachment.setOnClickListener(new LogDetailAttachmentClickListener(this));
            }else{
                logLayoutDetailAttachment.setVisibility(View.GONE);
            }

            logDetailDes.setText(logDetailInfo.getContent());
            // Creation and modification times are also seconds; they are formatted to minute
            // precision and passed as the argument of the two string resources.
            logDetailFabuTime.setText(getResources().getString(R.string.statistic_task_time, DateTool.parseDateString(logDetailInfo.getCreateTime()*1000l, "yyyy-MM-dd HH:mm")));
            logDetailXiugaiTime.setText(getResources().getString(R.string.modify_time, DateTool.parseDateString(logDetailInfo.getModifyTime()*1000l, "yyyy-MM-dd HH:mm")));

            // Only a value of exactly 1 shows the add-comment button; any other value hides it.
            if(logDetailInfo.getIsComment()==1){
                logDetailPingjiaAdd.setVisibility(View.VISIBLE);
            }else{
                logDetailPingjiaAdd.setVisibility(View.GONE);
            }

            if(ObjTool.isNotNull(logDetailInfo.getComments())){
                layoutLogDetailPingjia.setVisibility(View.VISIBLE);
                List<CommentBean> commentBeans=logDetailInfo.getComments();
                // The count goes into the header in blue after the comment label, so 4 comments
                // read as the label followed by (4). A fresh CommentAdapter is built on every
                // bind.
                int pingjiaSize=commentBeans.size();
                CommentAdapter commentAdapter=new CommentAdapter(context,commentBeans);
                logDetailPingjiaList.setAdapter(commentAdapter);
                logDetailPingjiaTv.setText(Html.fromHtml(context.getResources().getString(R.string.pingjia)+"(<font color='#317baf'>"+pingjiaSize+"</font>)"));
            }else{
                layoutLogDetailPingjia.setVisibility(View.GONE);
            }

            // Same rule as isComment: only 1 reveals the edit button, undoing the hide done in
            // loadData.
            if(logDetailInfo.getIsEdit()==1){
                titleRightTv.setVisibility(View.VISIBLE);
            }else{
                titleRightTv.setVisibility(View.GONE);
            }
        }else{
            titleRightTv.setVisibility(View.GONE);
        }
    }

    /**
     * A new popup is built on each call, replacing any earlier one held in commentPopup. It is
     * built only when a detail is loaded, since it needs the log id.
     */
    private void showCommentPopup(){
        if(ObjTool.isNotNull(logDetailInfo)){
            commentPopup=new PopupWindowLogComment((Activity) context,logDetailInfo.getLogId(),new LogDetailCommentListener(this));
            // INPUT_METHOD_NEEDED with SOFT_INPUT_ADJUST_RESIZE lets the keyboard open for the
            // popup's input and resize the window rather than cover it. The popup is anchored at
            // the bottom centre of mainView.
            commentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            commentPopup.showAtLocation(mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**非首次加载时重新请求详情*/
    public void refreshData(){
        // Sends nothing while firstLoad is true or either id is missing. Unlike loadData, it shows
        // no loading dialog and leaves the edit button as it is.
        if(ObjTool.isNotNull(logId)&&ObjTool.isNotNull(logType)&& !firstLoad){
            WorkLogApi.getInstance().getLogDetail(logId,logType,detailCallback);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case REQUEST_CODE_EDIT:
                // Any other result code leaves the current detail on screen; other request codes
                // fall through, and super is called in every case.
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the add-comment id is handled; clicks from any other view registered with this
        // activity are ignored.
        switch (v.getId()){
            case R.id.log_detail_pingjia_add:
                showCommentPopup();
                break;
        }
    }

}
