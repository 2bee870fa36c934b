package com.jalrirex.pjadmin.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.DepartmentAdapter;
import com.jalrirex.pjadmin.api2.DepartmentApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.DepartmentInfo;

import java.util.List;

/**
 * Picks one department. Extras as ChoosePersonActivity ("index", "title", "chooseData"), plus
 * "isTask" and "task_id" for the department query. The result carries "data" (DepartmentInfo) and
 * "index".
 */
public class ChooseDepartmentActivity extends BaseActivity {

	ListView departmentList;
	DepartmentAdapter adapter;
	List<DepartmentInfo> departments;
	DepartmentInfo selectedDepartment;
	/** -1 means no row is selected yet. */
	int selectedPosition = -1;
	int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_choose_dept);
		pageName = "选择部门页";
		initTitleBar();
		String title = getIntent().getStringExtra("title");
		titleTv.setText(title == null ? "选择部门" : title);
		index = getIntent().getIntExtra("index", 0);
		selectedDepartment = (DepartmentInfo) getIntent().getSerializableExtra("chooseData");
		departmentList = (ListView) findViewById(R.id.department_list);
		departmentList.setOnItemClickListener(new ChooseDepartmentClickListener(this));
		DepartmentApi.getInstance().getAllDepartments(getIntent().getBooleanExtra("isTask", false),
				getIntent().getStringExtra("task_id"), new DepartmentListCallback(this));
	}
}
