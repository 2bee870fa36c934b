package com.jalrirex.pjadmin.ui;

import com.jalrirex.pjadmin.adapter.DepartmentAdapter;
import com.jalrirex.pjadmin.model.DepartmentInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import okhttp3.Call;

/**
 * Loads the department list and preselects the department the activity was given.
 */
class DepartmentListCallback extends ObjectCallback<ListResult<DepartmentInfo>> {

	final ChooseDepartmentActivity activity;

	DepartmentListCallback(ChooseDepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final Call call, final Exception e) {
		AppTool.tsMsg(activity.context, "网络异常");
	}

	/**
	 * A null result and a non-zero code both show the same data error toast.
	 */
	public void handleDepartments(ListResult<DepartmentInfo> departmentInfoListResult) {
		if (departmentInfoListResult == null) {
			AppTool.tsMsg(activity.context, "数据异常");
		} else if (departmentInfoListResult.getCode() == 0) {
			activity.departments = departmentInfoListResult.getData();
			//加载已选值
			if (ObjTool.isNotNull(activity.selectedDepartment)) {
				for (int i = 0, length = activity.departments.size(); i < length; i++) {
					if (activity.selectedDepartment.getId().equals(activity.departments.get(i).getId())) {
						activity.selectedPosition = i;
						break;
					}
				}
			}
			// The adapter is built after selectedPosition is resolved, so it receives the
			// preselected index.
			activity.adapter = new DepartmentAdapter(activity.context, activity.departments, activity.selectedPosition);
			activity.departmentList.setAdapter(activity.adapter);
		} else {
			AppTool.tsMsg(activity.context, "数据异常");
		}
	}

	@Override
	public void onResponse(final ListResult<DepartmentInfo> departmentInfoListResult) {
		handleDepartments(departmentInfoListResult);
	}
}
