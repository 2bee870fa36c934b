package com.jalrirex.pjadmin.ui;

import com.jalrirex.pjadmin.adapter.PersonAdapter;
import com.jalrirex.pjadmin.model.PersonInfo;
import com.jalrirex.pjadmin.model.template.ListResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import okhttp3.Call;

/**
 * Loads the person list into the view field named departmentList and preselects the person the
 * activity was given.
 */
class PersonListCallback extends ObjectCallback<ListResult<PersonInfo>> {

	final ChoosePersonActivity activity;

	PersonListCallback(ChoosePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final Call call, final Exception e) {
		AppTool.tsMsg(activity.context, "网络异常");
	}

	public void handlePersons(ListResult<PersonInfo> personInfoListResult) {
		// A null result and a non-zero code both show the same data error toast.
		if(personInfoListResult == null){
			AppTool.tsMsg(activity.context, "数据异常");
		}else if (personInfoListResult.getCode() == 0) {
			activity.persons = personInfoListResult.getData();
			//加载已选值
			if (ObjTool.isNotNull(activity.selectedPerson)) {
				for (int i = 0, length = activity.persons.size(); i < length; i++) {
					if (activity.selectedPerson.getId().equals(activity.persons.get(i).getId())) {
						activity.selectedPosition = i;
						break;
					}
				}
			}
			activity.adapter = new PersonAdapter(activity.context, activity.persons, activity.selectedPosition);
			activity.departmentList.setAdapter(activity.adapter);
		} else {
			AppTool.tsMsg(activity.context, "数据异常");
		}
	}

	@Override
	public void onResponse(final ListResult<PersonInfo> personInfoListResult) {
		handlePersons(personInfoListResult);
	}
}
