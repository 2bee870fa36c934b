/*
 * Shows the detail page of one appeal. setData stores the appeal id and task id and asks AppealApi
 * for the details, passing getDetail as the callback. fillData copies the ApealInfo held in data
 * into the bound views, showing or hiding each section according to whether its data is present.
 * Every constructor calls init, which inflates the layout and binds its views. Clicks on the
 * comment and action views open bottom popups anchored to mainView, and the action popup lists the
 * buttons that fillData last stored in lists. onRefresh repeats the request with the stored ids
 * once isFirst is false.
 */
package com.jalrirex.pjadmin.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.ApealChildListAdapter;
import com.jalrirex.pjadmin.adapter.CommentAdapter;
import com.jalrirex.pjadmin.adapter.FulfilReviewListAdapter;
import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.model.ApealInfo;
import com.jalrirex.pjadmin.model.CommentBean;
import com.jalrirex.pjadmin.model.FinalButtonEntity;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.CountDownFormatUtil;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowComment;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowSelectButton;
import com.ocean.util.DateTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself, so initData can register this one instance for both
 * apealChuli and apealPingjiaAdd, and onClick tells them apart by view id.
 */
public class ViewApealInfo extends BaseFrameLayout implements View.OnClickListener {
    @Bind(R.id.apeal_begintime)
    TextView apealBegintime;
    @Bind(R.id.apeal_endtime)
    TextView apealEndtime;
    @Bind(R.id.apeal_iv_status)
    ImageView apealIvStatus;
    @Bind(R.id.apeal_tv_status)
    TextView apealTvStatus;
    @Bind(R.id.apeal_title)
    TextView apealTitle;
    @Bind(R.id.apeal_des)
    TextView apealDes;
    @Bind(R.id.apeal_tv_no)
    TextView apealTvNo;
    @Bind(R.id.layout_fujian)
    LinearLayout layoutFujian;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.apeal_tv_name)
    TextView apealTvName;
    @Bind(R.id.apeal_tv_phone)
    TextView apealTvPhone;
    @Bind(R.id.apeal_tv_zeren)
    TextView apealTvZeren;
    @Bind(R.id.layout_zeren)
    LinearLayout layoutZeren;
    @Bind(R.id.apeal_tv_time)
    TextView apealTvTime;
    @Bind(R.id.layout_time)
    LinearLayout layoutTime;
    @Bind(R.id.apeal_tv_beizhu)
    TextView apealTvBeizhu;
    @Bind(R.id.apeal_lable_beizhu)
    TextView apealLableBeizhu;
    @Bind(R.id.layout_beizhu)
    LinearLayout layoutBeizhu;
    @Bind(R.id.record_title)
    TextView recordTitle;
    @Bind(R.id.record_time)
    TextView recordTime;
    @Bind(R.id.record_list)
    NoScrollListView recordList;
    @Bind(R.id.layout_record)
    LinearLayout layoutRecord;
    @Bind(R.id.fulfil_review_list)
    NoScrollListView fulfilReviewList;
    @Bind(R.id.layout_fulfil_review)
    LinearLayout layoutFulfilReview;
    @Bind(R.id.apeal_pingjia_tv)
    TextView apealPingjiaTv;
    @Bind(R.id.apeal_pingjia_list)
    NoScrollListView apealPingjiaList;
    @Bind(R.id.apeal_pingjia_add)
    TextView apealPingjiaAdd;
    @Bind(R.id.layout_apeal_pingjia)
    LinearLayout layoutApealPingjia;
    @Bind(R.id.apeal_chuli)
    TextView apealChuli;
    /**
     * Serves as the anchor whose window both popups are shown in, at the bottom centre.
     */
    @Bind(R.id.main_view)
    View mainView;
    @Bind(R.id.layoutWatchAttachment)
    LinearLayout layoutWatchAttachment;
    @Bind(R.id.apeal_tv_delete_remark)
    TextView apealTvDeleteRemark;
    @Bind(R.id.layout_delete_remark)
    LinearLayout layoutDeleteRemark;

    /**
     * Replaced with a new instance on each showSelectPop call; only the latest one is kept.
     */
    private PopupWindowSelectButton popupWindowSelectButton;


    /**
     * All three constructors call init after super, so the layout is inflated and bound whether
     * the view is created in code or from XML.
     */
    public ViewApealInfo(Context context) {
        super(context);
        init(context);
    }

    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * isFirst and lists already hold their values when init runs, even though they are declared
     * below the first constructor. setData sets isFirst back to true, and onRefresh only refetches
     * while it is false.
     */
    boolean isFirst = true;
    /**
     * Holds the action buttons that fillData last stored; it starts empty. When a later appeal has
     * no final buttons, the old list stays, but apealChuli is hidden.
     */
    private List<FinalButtonEntity> lists = new ArrayList<>();

    public ViewApealInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ViewApealInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns without changes when data is null. Times arrive in seconds and are multiplied by
     * 1000L to get milliseconds before formatting, so 60 becomes 60000. Both time views show the
     * notime string unless the start and finish times are both positive.
     */
    final void fillData(){
        if(!ObjTool.isNotNull(data))
            return;
        apealBegintime.setText(data.getStart_time() > 0 && data.getFinish_time() > 0 ? DateTool.parseDateString(data.getStart_time() * 1000L, "yyyy-MM-dd HH:mm") : mContext.getResources().getString(R.string.notime));
        apealEndtime.setText(data.getStart_time() > 0 && data.getFinish_time() > 0 ? DateTool.parseDateString(data.getFinish_time() * 1000L, "yyyy-MM-dd HH:mm") : mContext.getResources().getString(R.string.notime));

        // The title gets a day-difference suffix only when both times are set and the status is
        // not "4". A null result from getDayDiff2Today becomes an empty suffix, and every other
        // case also passes an empty suffix.
        if(data.getStart_time() > 0 && data.getFinish_time() > 0) {
            if("4".equals(data.getStatus())){
                CountDownFormatUtil.setTitle(mContext,apealTitle,data.getName(),"");
            }else{
                String dayDiff2Today =  TimeTool.getDayDiff2Today(data.getFinish_time() + "");
                CountDownFormatUtil.setTitle(mContext,apealTitle,data.getName(), !ObjTool.isNotNull(dayDiff2Today) ? "" : dayDiff2Today);
            }
        }else{
            CountDownFormatUtil.setTitle(mContext,apealTitle,data.getName(),"");
        }
        // Status codes map to image levels and colours: "1" gives level 0, "2" and "5" level 1,
        // "3" and "7" level 2, "4" level 3, "6" level 4. Any other value, including null, falls
        // back to level 0 like "1". The literal is on the left of equals, so a null status does
        // not throw.
        apealTvStatus.setText(data.getStatus_name());
        apealIvStatus.setVisibility(View.VISIBLE);
        if("1".equals(data.getStatus())){
            apealIvStatus.setImageLevel(0);
            apealTvStatus.setTextColor(mContext.getResources().getColor(R.color.appeal_status_daichuli));
        }else if("2".equals(data.getStatus())){
            apealIvStatus.setImageLevel(1);
            apealTvStatus.setTextColor(mContext.getResources().getColor(R.color.appeal_status_chulizhong));
        }else if("3".equals(data.getStatus())){
            apealIvStatus.setImageLevel(2);
            apealTvStatus.setTextColor(mContext.getResources().getColor(R.color.appeal_status_daishenhe));
        }else if("4".equals(data.getStatus())){
            apealIvStatus.setImageLevel(3);
            apealTvStatus.setTextColor(mContext.getResources().getColor(R.color.appeal_status_yibanjie));
        }else if("5".equals(data.getStatus())){
            apealIvStatus.setImageLevel(1);
            apealTvStatus.setTextColor(mContext.getResources().getColor(R.color.appeal_status_chulizhong));
        } else if("6".equals(data.getStatus())){
            apealIvStatus.setImageLevel(4);
            apealTvStatus.setTextColor(mContext.getResources().getColor(R.color.status_yishanchu));
        }else if("7".equals(data.getStatus())){
            apealIvStatus.setImageLevel(2);
            apealTvStatus.setTextColor(mContext.getResources().getColor(R.color.appeal_status_daishenhe));
        }
        else{
            apealIvStatus.setImageLevel(0);
            apealTvStatus.setTextColor(mContext.getResources().getColor(R.color.appeal_status_daichuli));
        }

        // 摘要
        if(ObjTool.isNotNull(data.getContent())){
            apealDes.setVisibility(View.VISIBLE);
            apealDes.setText(data.getContent());
        }else{
            apealDes.setVisibility(View.GONE);
        }
        // 删除原因
        if(ObjTool.isNotNull(data.getRevoke_remark())){
            layoutDeleteRemark.setVisibility(View.VISIBLE);
            apealTvDeleteRemark.setText(data.getRevoke_remark());
        }else{
            layoutDeleteRemark.setVisibility(View.GONE);
        }

        // The number, applicant, phone, department, attachment and note rows are only updated when
        // status_info is present; otherwise they keep whatever an earlier fillData call left in
        // them.
        if(ObjTool.isNotNull(data.getStatus_info())) {
            ApealInfo.StatusInfoBean status_info = data.getStatus_info();
            // 申诉编号
            if(ObjTool.isNotNull(status_info.getAppeal_sn())){
                apealTvNo.setVisibility(View.VISIBLE);
                apealTvNo.setText(status_info.getAppeal_sn());
            }else{
                apealTvNo.setVisibility(View.GONE);
            }

            // 申请人
            if(ObjTool.isNotNull(status_info.getAppeal_man())){
                apealTvName.setVisibility(View.VISIBLE);
                apealTvName.setText(status_info.getAppeal_man());
            }else{
                apealTvName.setVisibility(View.GONE);
            }

            // 联系电话
            if(ObjTool.isNotNull(status_info.getPhohe())){
                apealTvPhone.setVisibility(View.VISIBLE);
                // The phone number is wrapped in an HTML u tag so it shows underlined. Its click
                // listener receives this view and the status info.
                apealTvPhone.setText(Html.fromHtml("<u>"+status_info.getPhohe()+"</u>"));
                apealTvPhone.setOnClickListener(new DialPhoneClickListener(this,status_info));
            }else{
                apealTvPhone.setVisibility(View.GONE);
            }

            // 指定处理部门
            if(ObjTool.isNotNull(status_info.getDeptment())){
                layoutZeren.setVisibility(View.VISIBLE);
                apealTvZeren.setText(status_info.getDeptment());
            }else{
                layoutZeren.setVisibility(View.GONE);
            }
            // layoutTime is hidden whenever status_info is present, whatever time values the
            // appeal carries.
            layoutTime.setVisibility(View.GONE);
            // The attachment click listener is only attached when a file URL exists.
            if(ObjTool.isNotNull(status_info.getFile_url())){
                layoutFujian.setVisibility(View.VISIBLE);
                layoutWatchAttachment.setOnClickListener(new ApealAttachmentDownloadClickListener(this,status_info));
            }else{
                layoutFujian.setVisibility(View.GONE);
            }

            if(ObjTool.isNotNull(status_info.getNote())){
                layoutBeizhu.setVisibility(View.VISIBLE);
                // The note label depends on the level: "3" selects apeal_paifabeizhu, and any
                // other value, including null, selects apeal_fenfabeizhu.
                if("3".equals(data.getLevel())){
                    apealLableBeizhu.setText(mContext.getResources().getString(R.string.apeal_paifabeizhu));
                }else{
                    apealLableBeizhu.setText(mContext.getResources().getString(R.string.apeal_fenfabeizhu));
                }
                apealTvBeizhu.setText(status_info.getNote());
            }else{
                layoutBeizhu.setVisibility(View.GONE);
            }
        }


        // Cleared first so that repeated fillData calls replace the per-type views instead of
        // appending to them.
        container.removeAllViews();
        // 界面项
        if(ObjTool.isNotNull(data.getStatus_type())){
            // One ApealTypeView is created per status_type entry, in list order; the size is read
            // once before the loop starts.
            for(int i = 0,length = data.getStatus_type().size(); i< length;i++){

                ApealTypeView apealTypeView = new ApealTypeView(mContext);
                apealTypeView.setData(data.getStatus_type().get(i));
                container.addView(apealTypeView);
            }
        }


        // 处理历程
        if(ObjTool.isNotNull(data.getInfo()) && ObjTool.isNotNull(data.getInfo().getData())){
            layoutRecord.setVisibility(View.VISIBLE);
            ApealInfo.InfoBean info = data.getInfo();
            recordTitle.setText(info.getTitle());
            // The record time is also converted from seconds to milliseconds, then formatted with
            // year, month and day markers.
            recordTime.setText(DateTool.parseDateString(info.getTime() * 1000L, "yyyy年MM月dd日 HH:mm"));
            // A new adapter is built on every fill, so the list reflects the current info data
            // rather than an earlier one.
            ApealChildListAdapter adapter = new ApealChildListAdapter(mContext,data.getInfo().getData());
            recordList.setAdapter(adapter);
        }else{
            layoutRecord.setVisibility(View.GONE);
        }

        // 上次答复
        if(ObjTool.isNotNull(data.getReply_content())){
            layoutFulfilReview.setVisibility(View.VISIBLE);
            FulfilReviewListAdapter adapter = new FulfilReviewListAdapter(mContext,data.getReply_content());
            fulfilReviewList.setAdapter(adapter);
        }else{
            layoutFulfilReview.setVisibility(View.GONE);
        }

        // 我要评价
        if(data.is_comment()){
            apealPingjiaAdd.setVisibility(View.VISIBLE);
        }else {
            apealPingjiaAdd.setVisibility(View.GONE);
        }

        // 评论列表
        if(ObjTool.isNotNull(data.getComment())){
            layoutApealPingjia.setVisibility(View.VISIBLE);
            List<CommentBean> list = data.getComment();
            int size = list.size();
            CommentAdapter adapter = new CommentAdapter(mContext,list);
            apealPingjiaList.setAdapter(adapter);
            // The heading is the pingjia string followed by the comment count inside a font tag.
            // For example, 3 comments give the label with (3) after it, with the 3 coloured
            // #317baf.
            apealPingjiaTv.setText(Html.fromHtml(mContext.getResources().getString(R.string.pingjia) + "(<font color='#317baf'>"+size+"</font>)"));
        }else {
            layoutApealPingjia.setVisibility(View.GONE);
        }

        // 处理按钮
        if(ObjTool.isNotNull(data.getFinal_button())){
            apealChuli.setVisibility(View.VISIBLE);
            lists = data.getFinal_button();
        }else {
            apealChuli.setVisibility(View.GONE);
        }

    }

    /**
     * The order matters: the layout must be inflated into this view before ButterKnife.bind can
     * find its ids, and initData needs the bound fields to attach its listeners.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(
                R.layout.view_apeal_info, this);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        apealChuli.setOnClickListener(this);
        apealPingjiaAdd.setOnClickListener(this);
        // Long clicks on the title go to a listener that is given this view.
        apealTitle.setOnLongClickListener(new ApealInfoLongClickListener(this));
    }

    /**
     * Refetches only when both ids are non-null and isFirst is false. Calling it before setData,
     * or right after setData has reset isFirst, does nothing.
     */
    public void onRefresh(){
        if(ObjTool.isNotNull(id) && ObjTool.isNotNull(base_task_id) && !isFirst){
            AppealApi.getInstance().getDetail(id,base_task_id, getDetail);
        }
    }

    /**
     * Resets isFirst to true before each request, so onRefresh stays inactive until isFirst is set
     * to false again. The result is delivered to getDetail.
     */
    public void setData(final String id, String base_task_id){
        isFirst = true;
        this.id = id;
        this.base_task_id = base_task_id;
        AppealApi.getInstance().getDetail(id,base_task_id, getDetail);
    }


    /**
     * No method of this class assigns data; fillData and showCommentPop do nothing while it is
     * null.
     */
    ApealInfo data;
    /**
     * Created once per view with a reference to it; every detail request from setData and
     * onRefresh reuses this same callback object.
     */
    ObjectCallback<SingleResult<ApealInfo>> getDetail = new ApealInfoCallback(this);

    String id;
    String base_task_id;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.apeal_pingjia_add:
                showCommentPop();
                break;
            case R.id.apeal_chuli:
                showSelectPop();
                break;
            default:
                break;
        }
    }

    /**
     * Casts mContext to Activity, so the view must be created with an Activity context or this
     * throws a ClassCastException. INPUT_METHOD_NEEDED together with SOFT_INPUT_ADJUST_RESIZE lets
     * the keyboard open for the comment input and resize the window instead of covering it.
     */
    final void showCommentPop(){
        if(ObjTool.isNotNull(data)){
            commentPopWin = new PopupWindowComment((Activity) mContext,data.getAppeal_id(),data.getBase_task_id(),new ApealInfoCommentListener(this));
            commentPopWin.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            commentPopWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            commentPopWin.showAtLocation(mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private PopupWindowComment commentPopWin;
    /**
     * Builds a new popup on each click from the current lists. itemClick is a field set at
     * construction, so it is non-null here. Like showCommentPop, this needs mContext to be an
     * Activity.
     */
    private void showSelectPop() {
        popupWindowSelectButton = new PopupWindowSelectButton((Activity) mContext,itemClick);
        popupWindowSelectButton.setData(lists);
        popupWindowSelectButton.showAtLocation(mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Both listener objects are built once per view at construction and each holds a reference to
     * this view.
     */
    PopupWindowSelectButton.OnItemClickListener itemClick = new ApealInfoActionListener(this);
    ObjectCallback<SingleResult<String>> useEnd = new ApealOperationCallback(this);

}
