/*
 * Turns the reply to an appraise-type list request into rows in the popup's list view. onResponse
 * passes the parsed result to onAppraiseTypesResult, and onError only shows the network-error
 * message. The callback writes directly into the popup's lists, selectIndex, adapter and
 * departmentList fields, so the popup reads the loaded data through its own state.
 */
package com.jalrirex.pjadmin.view.popwindow;

import com.jalrirex.pjadmin.adapter.AppraiseTypeAdapter;
import com.jalrirex.pjadmin.model.AppraiseTypeInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import okhttp3.Call;

class ChooseAppraiseTypeCallback extends ObjectCallback<ListResult<AppraiseTypeInfo>> {
	
	final PopupWindowChooseAppraiseType popupWindow;
	
	ChooseAppraiseTypeCallback(PopupWindowChooseAppraiseType popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	public void onAppraiseTypesResult(ListResult<AppraiseTypeInfo> appraiseTypeInfos){
		
		if(appraiseTypeInfos == null){
			AppTool.tsMsg(popupWindow.mContext, "数据异常");
		}else{
			// Any code other than 0 leaves lists and the adapter as they were and shows the
			// data-error message.
			if(appraiseTypeInfos.getCode() == 0){
				popupWindow.lists = appraiseTypeInfos.getData();
				if(ObjTool.isNotNull(popupWindow.chooseData) && popupWindow.lists != null){
					int size = popupWindow.lists.size();
					for(int i = 0; i < size; i++){
						// The first entry whose assessment type id equals chooseData's sets
						// selectIndex. With no match, selectIndex keeps its earlier value.
						if(popupWindow.chooseData.getAssessmentTypeId().equals(popupWindow.lists.get(i).getAssessmentTypeId())){
							popupWindow.selectIndex = i;
							break;
						}
					}
				}
				// A new adapter is built on every successful reply and given the list together
				// with selectIndex.
				popupWindow.adapter = new AppraiseTypeAdapter(popupWindow.mContext, popupWindow.lists, popupWindow.selectIndex);
				popupWindow.departmentList.setAdapter(popupWindow.adapter);
				
			}else{
				AppTool.tsMsg(popupWindow.mContext, "数据异常");
			}
		}
	};
	
	@Override
	public void onError(Call call, Exception e) {
		AppTool.tsMsg(popupWindow.mContext, "网络异常");
	}

	@Override
	public void onResponse(ListResult<AppraiseTypeInfo> response) {
		onAppraiseTypesResult(response);
	}

}
