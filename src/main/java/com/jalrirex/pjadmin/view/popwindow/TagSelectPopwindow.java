/*
 * Drop-down popup that holds a TagSelectView built from the given data. The window is as wide as
 * the screen and as tall as the screen height minus the dp55 dimension, and selections are read
 * back through the view. showTagPopup toggles the window: it shows it below the anchor when hidden
 * and dismisses it when showing.
 */
package com.jalrirex.pjadmin.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.view.TagSelectView;

import java.util.HashMap;
import java.util.List;

public class TagSelectPopwindow extends PopupWindow {
	TagSelectView contentView;
	private List data;
	
	public TagSelectPopwindow(Activity context,List data) {
		this.data = data;
		contentView = new TagSelectView(context);
		contentView.initData(data, 4, this);
		
		// Example: on a 1920-pixel-tall display where dp55 resolves to 165 pixels, the height is
		// 1920 - 165 = 1755.
		int h = context.getWindowManager().getDefaultDisplay().getHeight()-context.getResources().getDimensionPixelOffset(R.dimen.dp55);  
        int w = context.getWindowManager().getDefaultDisplay().getWidth();  
        // 设置弹出窗体的布局  
        this.setContentView(contentView);  
        // 设置弹出窗体的宽和高  
        this.setWidth(w);  
        this.setHeight(h);  
  
        // Alpha 0x66 is 102 of 255, which gives about 40 percent opaque black.
        this.setBackgroundDrawable(new ColorDrawable(0x66000000));  
        // 设置弹出窗体可点击  
        this.setFocusable(true);  
  
        this.setOutsideTouchable(false);  
        this.update();  
	}
	
	public HashMap<String, TagBean> getSelectTags(){
		return contentView.getSelectTags();
	}
	
	public HashMap<String,String> getSelectTags2Param(){
		return contentView.getSelectTag2Params();
	}
	
	public void removeSelectTag(TagBean tag) {
		contentView.removeSelectTag(tag);
	}
	
	public void showTagPopup(View anchor) {
		// Calling this again while the popup is showing closes it.
		if(!this.isShowing()){
			showAsDropDown(anchor);
		}else{
			this.dismiss();
		}
	}
	
	public void showTagPopup(View anchor,List data) {
		if(!this.isShowing()){
			showAsDropDown(anchor);
		}else{
			this.dismiss();
		}
	}
}
