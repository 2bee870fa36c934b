/*
 * Builds a horizontally scrolling row of column tabs from a list of StatuBean names and keeps one
 * of them marked selected. initColumn (or setMenus directly) inflates one column_view per entry,
 * sizes it to a share of the screen width, and gives its text view an id, a TagHolder tag and a
 * click listener. setCurrentPos moves the selected state between children, and slidingAround both
 * scrolls the row and selects a position. setMenus must fill posViewIdMap before setCurrentPos
 * looks up text views, and CURRENT_POS, originalIndex and lastIndex carry state between these
 * calls.
 */
package com.jalrirex.pjadmin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.StatuBean;
import com.jalrirex.pjadmin.utils.DPUtil;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.util.HashMap;
import java.util.List;

public class ColumItemView extends FrameLayout{
	//当前选中的位置
	int CURRENT_POS = 0;
	//定义保存栏目和view的对应关系集合
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, Integer> posViewIdMap = new HashMap<Integer, Integer>();	
	private LinearLayout.LayoutParams lp;	
	private int ITEM_HIGHT = 80;
	private int TEXT_SIZE = 16;
	/**
	 * Reference position for the scroll offset in slidingAround; setCurrentPos sets it to each
	 * newly selected position.
	 */
	private int originalIndex = 0;
	public LinearLayout container;
	private Context mContext = null;
	public HorizontalScrollView horizontalScrollView;
	OnItemSelectedListener onItemSelectedListener;
	/**
	 * Previous index passed to slidingAround, compared with the new one to choose the scroll
	 * direction; initColumn resets it to 0.
	 */
	private int lastIndex = 0;
	private List<StatuBean> menuList = null;
	/**选择样式是否设置在文字上(true：文字  false: 整个栏目)*/
	private boolean isLineWrapText;
	/**选择样式*/
	private int lineDrawable;
	/**栏目个数大于多个 则显示更多*/
	private int maxItems;
	/**更多icon*/
	private int moreDrawable;
	/**文字颜色*/
	private int TEXT_COLOR;
	private ImageView imgMore;
	
	public ColumItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		getAttrs(context, attrs);
		
		View mView =LayoutInflater.from(context).inflate(R.layout.column_item_view, this);
		container = (LinearLayout) mView.findViewById(R.id.container);
		horizontalScrollView = (HorizontalScrollView) mView
				.findViewById(R.id.horizontalScrollView);
		horizontalScrollView.setOnTouchListener(new ColumItemTouchListener(this));
		imgMore = (ImageView) mView.findViewById(R.id.ivCursor);
	}
	
	public ColumItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ColumItemView(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * 获取栏目样式
	 */
	private void getAttrs(Context context, AttributeSet attrs) {
		// Attributes are read by index into R.styleable.ColumItemView; defaults are true, 5
		// items, 80 px height and 16 px text. recycle releases the array.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ColumItemView);
		isLineWrapText = typedArray.getBoolean(0, true);
		lineDrawable = typedArray.getResourceId(2, 0);
		maxItems = typedArray.getInteger(1, 5);
		moreDrawable = typedArray.getResourceId(3, 0);
		ITEM_HIGHT = typedArray.getDimensionPixelOffset(5, 80); 
		
		TEXT_SIZE = typedArray.getDimensionPixelOffset(4, 16);
		// TEXT_COLOR holds a resource id, which setMenus resolves to a color state list for every
		// text view.
		TEXT_COLOR = typedArray.getResourceId(6, R.drawable.colum_color_selector);
		typedArray.recycle();
	}

	@SuppressLint("ResourceAsColor") 
	private void setSelectViewStyle(View itemView, TextView itemTv,boolean Selected) {
		// The selected state goes on both the item and its text, so whichever one carries the
		// selection drawable and the text colors can follow it. Nothing changes when
		// ObjTool.isNotNull rejects the text view.
		if(ObjTool.isNotNull(itemTv)){
			if (Selected) {
				itemTv.setSelected(true);
				itemView.setSelected(true);	
			} else {
				itemTv.setSelected(false);
				itemView.setSelected(false);
			}
		}
	}
	
	/**
	 * 初始化分类栏目
	 */
	public void initColumn(List<StatuBean> colums, int index,OnItemSelectedListener onItemSelectedListener) {
		// The list is rebuilt and position 0 is selected. setCurrentPos(0) only acts when another
		// position was selected before, because setMenus already marked the row matching
		// CURRENT_POS.
		if(ObjTool.isNotNull(colums)){
			lastIndex = 0;
			menuList = colums;
			initSet(ITEM_HIGHT);
			setMenus(colums);
			setOnItemSelectedListener(onItemSelectedListener);
			setCurrentPos(lastIndex);
		}else{
			LogUtils.e("传入的栏目信息为空");
		}
	}
	
	public void initSet(int width){
	}
	/**
	 * 设置选中显示
	 * @param currentPos
	 */
	public void setCurrentPos(int currentPos) {
		// Selecting the already selected position does nothing. Otherwise the old child and its
		// text lose the selected state and the new ones gain it, with both text views found
		// through posViewIdMap.
		if (currentPos != CURRENT_POS) {			
			originalIndex = currentPos;
			View v = container.getChildAt(CURRENT_POS);
			TextView tv = (TextView) container.findViewById(posViewIdMap.get(CURRENT_POS));	
			setSelectViewStyle(v, tv, false);	
			View CurrentV = container.getChildAt(currentPos);
			TextView CurrentTv = (TextView) container.findViewById(posViewIdMap.get(currentPos));
			setSelectViewStyle(CurrentV, CurrentTv, true);
			CURRENT_POS = currentPos;
		}
	}

	/**
	 * 设置栏目按钮
	 * @param menus
	 */
	public void setMenus(List<StatuBean> menus) {
		menuList = menus;
		int length = menus.size();
		
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ITEM_HIGHT);
		// Old children are removed so that a repeated call replaces the row rather than appending
		// to it.
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}
		for (int i = 0; i < length; i++) {
			View mView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.column_view, null);
			mView.findViewById(R.id.layout_colum);
			TextView tv = (TextView) mView.findViewById(R.id.content);
			tv.setText(menus.get(i).getName());			
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(getContext().getResources().getColorStateList(TEXT_COLOR));
			// isLineWrapText decides whether the selection drawable sits on the text view or on
			// the whole item; the other one gets the transparent drawable.
			if(isLineWrapText){
				tv.setBackgroundResource(lineDrawable);
				mView.setBackgroundResource(R.drawable.transparent_drawable);
			}else{
				tv.setBackgroundResource(R.drawable.transparent_drawable);
				mView.setBackgroundResource(lineDrawable);				
			}
			// Up to maxItems columns share the screen width evenly. Beyond that each column takes
			// screen width / maxItems, the row grows wider than the screen and the more icon is
			// shown. Example with a 1080 px screen and maxItems 5: 3 items give 360 px each, 8
			// items give 216 px each. An empty list never reaches this division, because the loop
			// body doesn't run.
			if(length <= maxItems){	
				lp = new LinearLayout.LayoutParams(DPUtil.getScreenWidth(mContext)/length,ITEM_HIGHT);
			}else{
				imgMore.setVisibility(View.VISIBLE);
				imgMore.setImageResource(moreDrawable);
				lp = new LinearLayout.LayoutParams(DPUtil.getScreenWidth(mContext)/maxItems,ITEM_HIGHT);
			}
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setSingleLine(true);						
			int index = i + 1000;
			posViewIdMap.put(i, index);	//把栏目视图保存到集合	
			tv.setId(index);		
			tv.setTag(new TagHolder(i,index,menus.get(i)));			
			tv.setOnClickListener(new ColumItemClickListener(this));	
			if (i == CURRENT_POS) {
				setSelectViewStyle(mView, tv, true);				
			} else {
				setSelectViewStyle(mView, tv, false);		
			}
			container.addView(mView,lp);
		}
	}
	
	/**
	 * 获取第几个的tag
	 */
	class TagHolder{
		private int position ;//第几个位置
		private int viewId;//view的ID
		private Object data;//view数据
		public TagHolder(int position,int viewId,Object data) {
			super();
			this.position = position;
			this.viewId = viewId;
			this.data = data;
		}
		public int getPosition() {
			return position;
		}
		public void setViewId(int viewId) {
			this.viewId = viewId;
		}
		
		public void setData(Object data) {
			this.data = data;
		}
		public int getViewId() {
			return viewId;
		}
		public void setPosition(int position) {
			this.position = position;
		}
		public Object getData() {
			return data;
		}
	}
	
	public interface OnItemSelectedListener {
		public void onItemSelected(View view, Object tag, int position);
	}
	
	/**
	 * 点击栏目样式事件
	 * @param listener
	 */
	public void setOnItemSelectedListener(
			OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}
	
	/**
	 * 滑动栏目
	 * @param index
	 */
	public void  slidingAround(int index){
		if(ObjTool.isNotNull(menuList)){
			LogUtils.e(lastIndex + ":" + index + ":" + menuList.size());
			// 向右滑动 滚动一个单位
			if (index > 2 &&  index < menuList.size() && lastIndex < index) {
				int moveX = 0;
				for (int i = 0; i < originalIndex - 1; i++) {
					moveX += container.getChildAt(i).getWidth();// 需要滚动到的x轴坐标
				}
				horizontalScrollView.smoothScrollTo(moveX, 0);
				originalIndex += 1;
			// 向左滑动 滚动一个单位
			}else if(originalIndex > 0 && index < menuList.size()-1 && lastIndex > index){
				originalIndex -= 1;
				int moveX = 0;
				for (int i = 0; i < originalIndex -2; i++) {
					moveX += container.getChildAt(i).getWidth();// 需要滚动到的x轴坐标
				}
				horizontalScrollView.smoothScrollTo(moveX, 0);
			}
			// Selection runs after the scroll, so the loops above still see originalIndex from the
			// previous selection. When index differs from the current selection, setCurrentPos
			// then sets originalIndex to index.
			setCurrentPos(index);	
			lastIndex = index;
		}else{
			LogUtils.e("传入的栏目信息为空");
		}
    }
}
