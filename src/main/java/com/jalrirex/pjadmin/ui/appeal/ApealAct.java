/*
 * Appeal list screen: a ViewPager with one ViewApealList page per status, kept in step with a
 * ColumItemView header, plus a tag filter strip, a sort-order popup and double-back-to-exit.
 * onCreate binds views, wires the title bar and asks AppealApi for statuses, tags and add
 * conditions, passing callbacks that hold this activity. initPages needs statuses to be set first.
 * Every page load passes the status value, the popup's selected tags and orderField, and
 * refreshPages flags all pages and reloads the visible one.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.PagerViewAdapter;
import com.jalrirex.pjadmin.adapter.tagselect.TagSelectCallback;
import com.jalrirex.pjadmin.adapter.tagselect.TagShowAdpter;
import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.ConditionInfo;
import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.view.ColumItemView;
import com.jalrirex.pjadmin.view.ViewApealList;
import com.jalrirex.pjadmin.view.popwindow.TagSelectPopwindow;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;
import com.ocean.util.TranTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 诉求
 */
public class ApealAct extends BaseActivity implements TagSelectCallback{
	
	/**
	 * Public static state; shouldResetTab is consumed in onResume to return to the first tab, and
	 * onDestroy clears both flags.
	 */
	public static boolean shouldResetTab = false;
	public static boolean isActive = false;
	
	@Bind(R.id.img_head)
	RoundedImageView imgHead;
	@Bind(R.id.columnItemView)
	ColumItemView columnItemView ;
	@Bind(R.id.recycle_tag)
	RecyclerView recycleTag ;
	@Bind(R.id.viewpager)
	ViewPager viewpager ;
	@Bind(R.id.layout_order)
	LinearLayout layoutOrder ;
	@Bind(R.id.iv_order)
	ImageView ivOrder ;
	@Bind(R.id.tv_order)
	TextView tvOrder ;
	@Bind(R.id.appeal_add)
	View appealAdd ;
	
	private UserInfo currentUser ;
	
	private PagerViewAdapter pagerAdapter;
	private int currentPosition;
	/**
	 * Counts back key presses; dispatchKeyEvent treats 0 as "show hint" and 1 as "finish".
	 */
	int backPressCount;
	
	private StatuBean selectedStatus;
	List<StatuBean> statuses;
	List<TagEntity> tagEntities;
	
	Timer exitTimer;
	
	/**
	 * 存放页面view的集合
	 */
	private List<View> pageViews = null;
	
	private List<ConditionInfo> conditions;
	
	TagSelectPopwindow tagPopup;
	private TagShowAdpter tagAdapter;
	
	/**
	 * 排序
	 */
	private String orderField = "updated_at";
	
	@Override
	public void onSelectionChanged(int groupIndex, int childIndex,
			boolean selected) {
	}
	/**
	 * Shows the map's values in iteration order and ignores the keys; null clears the strip and an
	 * empty map leaves it empty. The visible page is reloaded either way.
	 */
	void applyTagFilter(HashMap<String, TagBean> tagMap){
		if(tagMap==null){
			tagAdapter.clear();
		}else{
			List<TagBean> tags = new ArrayList<>();
			
			Iterator<Map.Entry<String, TagBean>> it = tagMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, TagBean> entry = it.next();
				tags.add(entry.getValue());
			}
			
			tagAdapter.setTags(tags);
		}
		refreshPages();
	}
	
	/**
	 * 显示标签
	 * @param tags
	 */
	void showTagPopup(List<TagEntity> tags) {
		// The popup is built once from the first list it gets; later calls reuse it, with its
		// selections, and ignore the tags argument.
		if(tagPopup==null){
			tagPopup = new TagSelectPopwindow(this, tags);
			tagPopup.showTagPopup(titleTv);
			tagPopup.setOnDismissListener(new TagDismissListener(this));
		}else{
			tagPopup.showAsDropDown(titleTv);
		}
	}
	
	void loadTagList(boolean fromClick){
		// Cached tags plus a user click open the popup at once; the request below is still sent on
		// every call, with fromClick passed along.
		if(tagEntities!=null && fromClick){
			dismissProgress();
			showTagPopup(tagEntities);
		}
		
		// 请求数据
		AppealApi.getInstance().getTags(new ConditionCallback(this, fromClick));
	}
	
	private void refreshAppealButton(){
		if(UserUtil.getInstance().isLogin())
		{	
			currentUser = UserUtil.getInstance().getUser();
			// Only a logged-in user whose is_register equals 1 sees the add button; anyone else
			// gets GONE, so it takes no layout space.
			if(1==currentUser.getIs_register()){
				appealAdd.setVisibility(View.VISIBLE);
			}else{
				appealAdd.setVisibility(View.GONE);
			}
		}else{
			appealAdd.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		refreshAppealButton();
		
		// 请求数据
		AppealApi.getInstance().getStatusList(new ApealStatusCallback(this));
		
	}
	
	private void loadStatuses(){
		AppealApi.getInstance().getAddConditions(new ConditionSaveCallback(this));
	}
	
	

	/**
	 * 初始化数据和控件
	 */
	final void initPages() {
		pageViews = new ArrayList<>();
		currentUser = UserUtil.getInstance().getUser();
		
		columnItemView.initColumn(statuses, PhoneUtil.px2dip(this, getResources().getDimensionPixelOffset(R.dimen.dp35)),
				new ColumnSelectListener());
		
		// One page per status in the same order, so page index equals status index. Only page 0
		// loads here; the others load when onPageSelected fires.
		for (int i = 0; i < statuses.size(); i++) {
			ViewApealList pageView = new ViewApealList(this);
			
			if (i == 0) {// 加载首个栏目的数据进入页面
				pageView.loadData(statuses.get(i).getValue(), getSelectedTagParams(), orderField, statuses.get(i).getName(), false);
			}
			pageViews.add(pageView);
		}
		initViewPager();
	}
	
	/**
	 * 初始化变量
	 */
	private void initViews() {
		initTitleBar();
		
		titleTv.setText(getResources().getString(R.string.appeal_center));
		titleRightImg.setVisibility(View.VISIBLE);
		titleRightImg.setOnClickListener(new SearchClickListener(this));
		titleLeftImg.setOnClickListener(new LoginCheckListener(this));
		appealAdd.setOnClickListener(this);
		
		LinearLayoutManager llm = new LinearLayoutManager(this);
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		recycleTag.setLayoutManager(llm);
		tagAdapter = new TagShowAdpter(this);
		recycleTag.setAdapter(tagAdapter);
		
		tvOrder.setText("最新动态");
		layoutOrder.setOnClickListener(new SubmitClickListener(this));
	}

	private void initViewPager() {
		pagerAdapter = new PagerViewAdapter(pageViews);
		viewpager.setAdapter(pagerAdapter);
		viewpager.addOnPageChangeListener(new PagerPageListener());
	}

	/**
	 * 滑动页面监听事件
	 */
	public class PagerPageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int arg0) {
			if (statuses.size() > arg0) {
				columnItemView.slidingAround(arg0);
				loadColumnData(arg0);
			}
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}
	
	/**
	 * 顶部栏目点击事件
	 */
	public class ColumnSelectListener implements
			ColumItemView.OnItemSelectedListener {

		@Override
		public void onItemSelected(View item, Object itemEntity,
				int selectPosition) {
			// Only moves the pager, which fires onPageSelected for the header sync and the load
			// when the page really changes.
			viewpager.setCurrentItem(selectPosition);
		}
	}
	
	/**
	 * 刷新页面
	 */
	private void refreshPages(){
		if(pageViews!=null){
			for (int i = 0; i < pageViews.size(); i++) {
				ViewApealList pageView = ((ViewApealList) pageViews.get(i));
				// Every page gets isNeedRefresh set, but only the page at currentPosition reloads
				// now. For example, with 4 pages and index 2 showing, all four are flagged and
				// only page 2 loads.
				pageView.isNeedRefresh = true;
				
				if (i == currentPosition) {
					loadColumnData(currentPosition);
				}
			}
		}
	}
	
	/**
	 * 滑动或点击加载数据
	 * @param selectPosition
	 */
	private void loadColumnData(int selectPosition){
		// Stores the position that refreshPages later reloads. statuses and pagerAdapter must
		// already exist, and the index must be in range.
		currentPosition = selectPosition;
		LogUtils.e("+++++++++++++++点击请求数据次数");
		selectedStatus = statuses.get(selectPosition);
		
		((ViewApealList) pagerAdapter.getViewAt(selectPosition))
				.loadData(selectedStatus.getValue(), getSelectedTagParams(),orderField, selectedStatus.getName(),false);
	}
	
	/**
	 * 计算退出
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean stopDefault = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				// The count is post-incremented. The first press (0) toasts and schedules
				// ResetFlagTask after 2000 ms, cancelling any earlier timer so only one is
				// pending. The second press (1) finishes, and later presses are swallowed.
				switch (backPressCount++) {
				case 0:
					AppTool.tsMsg(context, "再按一次退出");
					if (exitTimer != null)
						exitTimer.cancel();
					exitTimer = new Timer();
					exitTimer.schedule(new ResetFlagTask(this), 2000);
					stopDefault = true;
					break;
				case 1:
					isActive = false;
					if (exitTimer != null)
						exitTimer.cancel();
					finish();
					stopDefault = true;
					break;
				default:
					stopDefault = true;
					break;
				}
			}
		}
		// Only handled back key-downs are consumed; back key-ups and all other keys go to the
		// default dispatch.
		return stopDefault ? true : super.dispatchKeyEvent(event);
	}

	public HashMap<String, String> getSelectedTagParams(){
		// Returns null until the tag popup exists, so loads before then send no tag params.
		return tagPopup!=null?tagPopup.getSelectTags2Param():null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_apeal);
		isActive = true;
		pageName = "诉求中心页";
		// Starts true so the first onResume skips the re-entry branch; onPause sets it false.
		isResumed = true;
		shouldResetTab = false;
		ButterKnife.bind(this);
		initViews();
		initData();
		loadTagList(false);
		loadStatuses();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActive = false;
		shouldResetTab = false;
	}
	
	boolean isResumed = true;
	
	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
		// currentUser is set by refreshAppealButton or initPages. With no user, or no avatar URL,
		// the default picture is shown.
		if(currentUser!=null){
			if(ObjTool.isNotNull(currentUser.getAvatar())){
				ImageLoader.getInstance().displayImage(currentUser.getAvatar(),
						imgHead,CustomApplication.avatarImageOptions);
			}else{
				imgHead.setImageResource(R.mipmap.me_btn_touxiang_normal);
			}
		}else{
			imgHead.setImageResource(R.mipmap.me_btn_touxiang_normal);
		}
		
		//再次进入
		if(!isResumed){
			if(shouldResetTab){
				shouldResetTab = false;
				if(viewpager.getCurrentItem()==0){
					// pagerAdapter stays null until initPages runs, so nothing reloads if the
					// pages were never built.
					if(pagerAdapter!=null && !statuses.isEmpty()){
						loadColumnData(0);
					}
				}else{
					viewpager.setCurrentItem(0);
				}
			}else{
				refreshPages();
			}
		}	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each time button in the order popup sets the label and the sort field, closes the popup
		// and reloads.
		case R.id.btn_time_last:
			tvOrder.setText("最新动态");
			orderPopup.dismiss();
			orderField = "updated_at";
			refreshPages();
			break;
		case R.id.btn_time_regist:
			tvOrder.setText("登记时间");
			orderPopup.dismiss();
			orderField = "created_at";
			refreshPages();
			break;
		case R.id.btn_time_end:
			tvOrder.setText("结束时间");
			orderPopup.dismiss();
			orderField = "finish_time";
			refreshPages();
			break;
		case R.id.appeal_add:
			TranTool.toAct(context, ApealRegAct.class);
			break;
		default:
			break;
		}
	}
	
	PopupWindow orderPopup;
	/**
	 * The first call inflates the popup, routes its three buttons to onClick and shows it below
	 * layoutOrder. Later calls show or hide it, and ivOrder's selected state follows.
	 */
	protected void toggleOrderPopup(){
		if(orderPopup == null){
			View popupView = getLayoutInflater().inflate(R.layout.popwindow_time_select, null, false);
			View timeLast = popupView.findViewById(R.id.btn_time_last);
			View timeRegist = popupView.findViewById(R.id.btn_time_regist);
			View timeEnd = popupView.findViewById(R.id.btn_time_end);
			timeLast.setOnClickListener(this);
			timeRegist.setOnClickListener(this);
			timeEnd.setOnClickListener(this);
			orderPopup = new PopupWindow(popupView, 
					getResources().getDimensionPixelOffset(R.dimen.dp100),
					FrameLayout.LayoutParams.WRAP_CONTENT, true);
			popupView.setOnTouchListener(new TouchDismissListener(this));
			orderPopup.setOnDismissListener(new OrderDismissListener(this));
			orderPopup.showAsDropDown(layoutOrder);
			ivOrder.setSelected(true);
		}else if(orderPopup.isShowing()){
			orderPopup.dismiss();
			ivOrder.setSelected(false);
		}else{
			orderPopup.showAsDropDown(layoutOrder);
			ivOrder.setSelected(true);
		}
	}
	
    @Override
    public void updateSelection(String sectionName, TagBean tag, boolean isChecked) {
		
	}
    
    /**
     * data must be a TagBean, or the cast throws. It is removed from the popup's selection and the
     * remaining map is applied again. With no popup, the pages are just refreshed.
     */
    @Override
	public void onExtraData(Object data) {
		if(tagPopup!=null){
			tagPopup.removeSelectTag((TagBean)data);
			applyTagFilter(tagPopup.getSelectTags());
		}else{
			refreshPages();
		}
	}
}
