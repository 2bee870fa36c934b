/*
 * Turns the reply to a department list request into rows in the log department popup's list view.
 * onResponse passes the parsed result to onLogDepartmentsResult, and onError only shows the
 * network-error message. The callback writes directly into the popup's lists, selectIndex, adapter
 * and departmentList fields, which its item click handler later reads.
 */
package com.jalrirex.pjadmin.view.popwindow;

import com.jalrirex.pjadmin.adapter.DepartmentAdapter;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import okhttp3.Call;

class LogChooseDepartmentCallback extends ObjectCallback<ListResult<DepartmentInfo>> {
	
	final PopupWindowLogChooseDepartment popupWindow;
	
	LogChooseDepartmentCallback(PopupWindowLogChooseDepartment popupWindow) {
		this.popupWindow = popupWindow;
	}
	
public void onLogDepartmentsResult(ListResult<DepartmentInfo> departmentInfos){
		
		if(departmentInfos == null){
			AppTool.tsMsg(popupWindow.mContext, "数据异常");
		}else{
			// A code other than 0 keeps the previous list and adapter and shows the data-error
			// message.
			if(departmentInfos.getCode() == 0){
				popupWindow.lists = departmentInfos.getData();
				if(ObjTool.isNotNull(popupWindow.chooseData) && popupWindow.lists != null){
					int size = popupWindow.lists.size();
					for(int i = 0; i < size; i++){
						// The first department with a matching id sets selectIndex. With no match,
						// selectIndex keeps its earlier value.
						if(popupWindow.chooseData.getId().equals(popupWindow.lists.get(i).getId())){
							popupWindow.selectIndex = i;
							break;
						}
					}
				}
				// A new DepartmentAdapter is built on every successful reply with the found index.
				popupWindow.adapter = new DepartmentAdapter(popupWindow.mContext, popupWindow.lists, popupWindow.selectIndex);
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
	public void onResponse(ListResult<DepartmentInfo> response) {
		onLogDepartmentsResult(response);
	}

}
