/*
 * Lets a user split one appeal into several sub-tasks, each a ViewSingleTask row stacked in
 * container, and submits them together. onCreate reads the appeal id, optional time limits, title
 * and onlyOne flag from the intent, then builds the first row. The add button appends rows, and
 * removeTask drops one and renumbers the rest, so tasks and container's children stay in the same
 * order and each row's index equals its position. Submitting collects every row's info and sends
 * it through AppealApi.decompose, with disableBackPress set first so further taps send nothing
 * while it stays set.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.ChooseBumenInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.ViewSingleTask;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowChooseFinalAduditor;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class ApealDistributeAct extends BaseActivity {

	private String								appealId;

	private long								startTime;

	private long								endTime;

	/**
	 * When true, the add button is hidden and only the single initial row can be filled in.
	 */
	private boolean								onlyOne					= false;

	private  String title;

	@Bind(R.id.main)
	View										main;

	@Bind(R.id.container)
	LinearLayout								container;

	@Bind(R.id.add)
	LinearLayout								add;

	private List<ViewSingleTask>				tasks;

	private List<ChooseBumenInfo>				departments;

	private PopupWindowChooseFinalAduditor		auditorPopup;

	@Bind(R.id.audit_person_text)
	TextView									auditPersonText;

	@Bind(R.id.audit_layout_person)
	LinearLayout								auditLayoutPerson;

	private final static int					REQUEST_CODE_CHOOSE_AUDITOR			= 1011;

	private final static int					REQUEST_CODE_CHOOSE_FINAL_AUDITOR	= 1012;

	ObjectCallback<SingleResult<String>>		submitCallback						= new ApealDistributeCallback(this);				;

	/***************** 界面初始化 ***************/

	private void initView() {

		titleTv.setText(title);
		titleRightTv.setText("完成");
		titleRightTv.setVisibility(View.VISIBLE);
		titleRightTv.setOnClickListener(this);

		tasks = new ArrayList<ViewSingleTask>();
		if (onlyOne) {
			add.setVisibility(View.GONE);
		} else {
			add.setVisibility(View.VISIBLE);
			add.setOnClickListener(this);
		}

		// This call must come after tasks is created, because addTaskView reads tasks.size() for
		// the new row's index.
		addTaskView();
	}

	/**** 添加分派下达view(子任务) */
	private void addTaskView() {
		ViewSingleTask view = new ViewSingleTask(
				context);

		view.setCheck(false);
		// The index is tasks.size() before the row is appended, so rows are numbered 0, 1, 2 in
		// the order they are added.
		view.setData(tasks.size(), main, true, false, appealId,
				new ApealDistributeItemClickListener(this));

		// 传入最后期限，
		if (startTime > 0 && endTime > 0) {
			view.setLimitBeginTime(startTime);
			view.setLimitEndTime(endTime);
		}

		int size = tasks.size();

		// The first row gets no delete button, so at least one row remains; adding a second row
		// turns delete on for every existing row.
		if (size == 0) {
			view.setDeleteShow(false);
		} else {
			for (int i = 0; i < size; i++) {
				tasks.get(i).setDeleteShow(true);
			}
		}

		tasks.add(view);
		container.addView(view);
	}

	/**
	 * Ignores an index at or past the end and never removes the only remaining row. Later rows
	 * shift down first: removing index 1 from rows 0..3 renumbers rows 2 and 3 to 1 and 2, then
	 * the view and list entry go. Afterwards delete shows on every row unless exactly one is left.
	 */
	public synchronized void removeTask(int index) {

		int size = tasks.size();

		if (index < size && size > 1) {
			// index最后一条，不需要循环，直接执行container.removeView(index)删除即可
			if (index < size - 1) {
				for (int i = index + 1; i < size; i++) {
					tasks.get(i).setIndex(i - 1);
				}
			}
			container.removeView(tasks.get(index));
			tasks.remove(index);
		}

		int newSize = tasks.size();

		// 当只有一个view的时候，不显示删除按钮
		if (newSize > 0) {
			for (int i = 0; i < newSize; i++) {
				tasks.get(i).setDeleteShow(!(i == 0 && newSize == 1));
			}
		}
		System.gc();
	}

	/***************** 界面点击事件 ***************/

	public void submit() {
		// Rebuilt on each submit; if any row's info fails ObjTool.isNotNull, the method returns
		// before any request is sent.
		departments=new ArrayList<>();
		int size=tasks.size();
		for (int i=0;i<size;i++){
			ChooseBumenInfo info=tasks.get(i).getInfo();
			if(!ObjTool.isNotNull(info)){
				return;
			}
			departments.add(info);
		}

		if(!disableBackPress){
			disableBackPress=true;
			showProgress("数据提交中,请稍后...");
			// The count sent is the number of rows, and the result arrives in submitCallback.
			AppealApi.getInstance().decompose(appealId,departments.size(),"",departments,submitCallback);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title_right:
			submit();
			break;
		case R.id.add:
			addTaskView();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_apeal_distribute);
		ButterKnife.bind(this);

		title = getIntent().getStringExtra("title");
		// The default title is used when the intent carries none.
		if (!ObjTool.isNotNull(title)) {
			title = "诉求分发";
		}

		appealId = getIntent().getStringExtra("appeal_id");
		startTime = getIntent().getLongExtra("startTime", 0);
		endTime = getIntent().getLongExtra("endTime", 0);
		onlyOne = getIntent().getBooleanExtra("onlyOne", false);
		pageName = title+ "页";
		// Without an appeal id the screen shows an error toast and finishes before any view setup.
		if (ObjTool.isNotNull(appealId)) {
			initTitleBar();
			initView();
		} else {
			AppTool.tsMsg(context, "数据异常");
			finish();
		}

	}
}
