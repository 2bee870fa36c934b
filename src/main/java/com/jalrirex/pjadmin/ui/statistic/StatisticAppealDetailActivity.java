/*
 * Shows one appeal's detail in the statistics section. onCreate reads the intent extras, binds the
 * views, sets the title and requests the record by baseTaskId. The request reports to callback, a
 * StatisticAppealDetailCallback built with this activity. bindData copies appealDetail into the
 * views and does nothing while that field is still null. type decides whether the title carries a
 * countdown to the end time.
 */
package com.jalrirex.pjadmin.ui.statistic;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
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
import com.jalrirex.pjadmin.model.StatisticAppealDetailInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.CountDownFormatUtil;
import com.jalrirex.pjadmin.utils.TimeTool;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.DateTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

//统计分析个人数据二级页 单条诉求页
public class StatisticAppealDetailActivity extends BaseActivity {
	@Bind(R.id.user_touxiang) RoundedImageView userTouxiang;//头像
	@Bind(R.id.user_name) TextView userName;
	@Bind(R.id.user_bumen) TextView userBumen;
	@Bind(R.id.user_xingbie) TextView userXingbie;
	@Bind(R.id.user_time) TextView userTime;
	@Bind(R.id.layout_user)LinearLayout layoutUser;
	
	@Bind(R.id.apeal_begintime)TextView apealBegintime;
	@Bind(R.id.apeal_endtime)TextView apealEndtime;
	@Bind(R.id.apeal_iv_status)ImageView apealIvStatus;
	@Bind(R.id.apeal_tv_status)TextView apealTvStatus;
	@Bind(R.id.apeal_title)TextView apealTitle;
	@Bind(R.id.apeal_des)TextView apealDes;
	
	@Bind(R.id.apeal_tv_no)TextView apealTvNo;
	@Bind(R.id.apeal_tv_leimu)TextView apealTvLeimu;
	@Bind(R.id.apeal_tv_name)TextView apealTvName;//提交人
	@Bind(R.id.apeal_tv_phone)TextView apealTvPhone;
	
	@Bind(R.id.main_view) LinearLayout mainView;
	@Bind(R.id.empty_text) TextView emptyText;
	
	/**
	 * All are filled from intent extras in onCreate; type is compared to "finish" in bindData, and
	 * baseTaskId is the key sent with the request.
	 */
	private String type,appealId,baseTaskId;
	
	private String name;
	StatisticAppealDetailInfo appealDetail;
	
	/**
	 * Created during construction, before onCreate runs, and holds a reference to this activity;
	 * loadData hands this instance to the request.
	 */
	ObjectCallback<SingleResult<StatisticAppealDetailInfo>> callback =
			new StatisticAppealDetailCallback(this);
	private void initView() {
		initTitleBar();
		titleTv.setText(name+"诉求");

	}
	private void loadData() {
		showLoadingDialog();
		
		StatisticsApi.getInstance().getUserAppealDetail(baseTaskId,callback);
	}

	final void bindData(){
		if(ObjTool.isNotNull(appealDetail)){
			
			ImageLoader.getInstance().displayImage(appealDetail.getAvatar(), userTouxiang,
					CustomApplication.avatarImageOptions);
			userName.setText(appealDetail.getToUserName());
			userBumen.setText(appealDetail.getToDeptName());
			userXingbie.setText(appealDetail.getGender());
			// Server times are seconds. The long literal 1000l makes the product a long even if
			// the getter returns an int, so 1,500,000,000 seconds becomes 1,500,000,000,000 ms
			// without overflowing.
			userTime.setText(getResources().getString(R.string.statistic_appeal_time, DateTool.parseDateString(appealDetail.getRegisterTime()*1000l, "yyyy-MM-dd HH:mm")));
			
			// Both bounds must be positive to show times. If either is 0 or negative, both fields
			// show the notime string and the title gets an empty suffix.
			if(appealDetail.getStartTime() > 0 && appealDetail.getEndTime() > 0 ){
				
				apealBegintime.setText(DateTool.parseDateString(appealDetail.getStartTime()*1000l, "yyyy-MM-dd HH:mm"));
				apealEndtime.setText(DateTool.parseDateString(appealDetail.getEndTime()*1000l, "yyyy-MM-dd HH:mm"));
				
				 if("finish".equals(type)){
					 CountDownFormatUtil.setTitle(context, apealTitle, appealDetail.getTitle(), "");
				 }else{
					 // For any type other than "finish", the end time in seconds is passed as a
					 // string to getDayDiff2Today. A result that ObjTool.isNotNull rejects becomes
					 // "", so the title is then shown without a countdown.
					 String timestamp = TimeTool.getDayDiff2Today(appealDetail.getEndTime()+"");
					 CountDownFormatUtil.setTitle(context, apealTitle, appealDetail.getTitle(), ObjTool.isNotNull(timestamp)?timestamp:"");
				 }
			}else{
				apealBegintime.setText(context.getResources().getString(R.string.notime));
				apealEndtime.setText(context.getResources().getString(R.string.notime));
				CountDownFormatUtil.setTitle(context, apealTitle, appealDetail.getTitle(), "");
			}
			
			if(ObjTool.isNotNull(appealDetail.getStatus())){
				apealTvStatus.setText(appealDetail.getStatus().getName());
				apealIvStatus.setVisibility(View.VISIBLE);
				//修改状态的色值
				try {
					((GradientDrawable)apealIvStatus.getBackground()).setColor(Color.argb(appealDetail.getStatus().getColor()[0], appealDetail.getStatus().getColor()[1], appealDetail.getStatus().getColor()[2], appealDetail.getStatus().getColor()[3]));
					apealTvStatus.setTextColor(Color.argb(appealDetail.getStatus().getColor()[0], appealDetail.getStatus().getColor()[1], appealDetail.getStatus().getColor()[2], appealDetail.getStatus().getColor()[3]));
				} catch (Exception e) {
					LogUtils.e("Exception "+e);
				}
			}
			
			if(ObjTool.isNotNull(appealDetail.getContent())){
				apealDes.setVisibility(View.VISIBLE);
				apealDes.setText(appealDetail.getContent());
			}else{
				apealDes.setVisibility(View.GONE);
			}
			if(ObjTool.isNotNull(appealDetail.getSn())){
				apealTvNo.setVisibility(View.VISIBLE);
				apealTvNo.setText(appealDetail.getSn());
			}else{
				apealTvNo.setVisibility(View.GONE);
			}
			
			StringBuffer sbLeimu = new StringBuffer();
			sbLeimu.append(appealDetail.getCategory()).append("、   ").append(appealDetail.getSource());
			apealTvLeimu.setText(sbLeimu.toString());
			
			if(ObjTool.isNotNull(appealDetail.getAppealPerson())){
				apealTvName.setVisibility(View.VISIBLE);
				apealTvName.setText(appealDetail.getAppealPerson());
			}else{
				apealTvName.setVisibility(View.GONE);
			}
			
			if(ObjTool.isNotNull(appealDetail.getAppealMobile())){
				apealTvPhone.setVisibility(View.VISIBLE);
				// The number is wrapped in <u> and parsed by Html.fromHtml so it renders
				// underlined; the click listener is attached only when a number exists.
				apealTvPhone.setText(Html.fromHtml("<u>" + appealDetail.getAppealMobile() + "</u>"));
				apealTvPhone.setOnClickListener(new AppealDetailCallClickListener(this));
			}else{
				apealTvPhone.setVisibility(View.GONE);					
			}
			
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_statistic_appeal_detail);
		appealId = getIntent().getStringExtra("appeal_id");
		baseTaskId = getIntent().getStringExtra("base_task_id");
		type = getIntent().getStringExtra("type");
		name = getIntent().getStringExtra("name");
		if(!ObjTool.isNotNull(name)){
			name = "个人";
		}
		pageName = "统计分析单个诉求详情页";
		// bind must follow setContentView so the ids can be found. initView must follow bind
		// because it uses the title bar, and loadData comes last so the views exist before any
		// response is bound.
		ButterKnife.bind(this);
		initView();
		loadData();
	}

}
