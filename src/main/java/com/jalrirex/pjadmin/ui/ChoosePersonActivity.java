/*
 * Lets the user pick one person from a department's user list. onCreate reads the "title",
 * "index", "chooseData", "dept_id" and "task_id" extras, attaches ChoosePersonClickListener to the
 * list, and asks DepartmentApi for the users; PersonListCallback then gets the activity back.
 */
package com.jalrirex.pjadmin.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.PersonAdapter;
import com.jalrirex.pjadmin.api2.DepartmentApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.PersonInfo;

import java.util.List;

/**
 * Picks one person of a department. The result carries "data" (PersonInfo) and the caller's
 * "index".
 */
public class ChoosePersonActivity extends BaseActivity {

	/**
	 * Holds the person list, inflated from the department_list view id.
	 */
	ListView departmentList;
	PersonAdapter adapter;
	List<PersonInfo> persons;
	/**
	 * The person passed in under "chooseData"; null when the caller sent none.
	 */
	PersonInfo selectedPerson;
	/** -1 means no row is selected yet. */
	int selectedPosition = -1;
	int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_choose_person);
		pageName = "选择人员页";
		initTitleBar();
		String title = getIntent().getStringExtra("title");
		titleTv.setText(title == null ? "选择人员" : title);
		// Defaults to 0 when absent and is not interpreted here, only kept to return with the
		// result.
		index = getIntent().getIntExtra("index", 0);
		selectedPerson = (PersonInfo) getIntent().getSerializableExtra("chooseData");
		departmentList = (ListView) findViewById(R.id.department_list);
		departmentList.setOnItemClickListener(new ChoosePersonClickListener(this));
		// A missing "dept_id" or "task_id" extra reaches getUserList as null.
		DepartmentApi.getInstance().getUserList(getIntent().getStringExtra("dept_id"), false,
				getIntent().getStringExtra("task_id"), new PersonListCallback(this));
	}
}
