/*
 * Registers a new appeal or edits an existing one: the user picks classification tags in
 * selectView, fills in name, phone, title and content, and may attach files. onCreate reads isEdit
 * and, for edits, the appeal parcel; initView then pre-checks tags from that appeal and fills the
 * fields. The title bar's right button starts attachmentSelectView.doUpload, and submitAppeal
 * checks the input and calls AppealApi.editAppeal or launch, with results going to submitCallback.
 * onActivityResult and onRequestPermissionsResult pass picked images, files and the image
 * permission grant back to attachmentSelectView.
 */
package com.jalrirex.pjadmin.ui.appeal;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.model.ApealInfo;
import com.jalrirex.pjadmin.model.ApealInfo.StatusInfoBean;
import com.jalrirex.pjadmin.model.ApealInfo.StatusTypeBean;
import com.jalrirex.pjadmin.model.ReturnApealInfo;
import com.jalrirex.pjadmin.model.TagBean;
import com.jalrirex.pjadmin.model.TagEntity;
import com.jalrirex.pjadmin.model.UserInfo;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.SerializableUtil;
import com.jalrirex.pjadmin.utils.UserUtil;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.jalrirex.pjadmin.view.AttachmentSelectView;
import com.jalrirex.pjadmin.view.TagSelectView;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.util.ArrayList;
import java.util.List;

public class ApealRegAct extends BaseActivity {

	@Bind(R.id.selectView)
	TagSelectView								selectView;

	@Bind(R.id.name)
	EditText									name;
	@Bind(R.id.phone)
	EditText									phone;
	@Bind(R.id.title)
	EditText									title;
	@Bind(R.id.content)
	EditText									content;

	@Bind(R.id.attacmentselectview)
	AttachmentSelectView						attachmentSelectView;

	private UserInfo							currentUser;

	/**
	 * Set in initView: true only when the current user's is_appeal equals 1.
	 */
	boolean										appealUser	= false;

	/**
	 * Read from the intent only in edit mode.
	 */
	boolean										isComment	= false;

	boolean										isEdit		= false;

	/**
	 * Present only in edit mode; onCreate finishes the activity when the parcel is missing.
	 */
	private ApealInfo							editingApeal;

	/** 处理数据 */
	private List<TagEntity>						tagEntities;

	ObjectCallback<SingleResult<ReturnApealInfo>>	submitCallback				= new ApealRegCallback(this);;
	/******************* 界面初始化 *********************/

	private void initView() {
		selectView.getFinishView().setVisibility(View.GONE);
		selectView.getResetView().setVisibility(View.GONE);

		if (isEdit) {
			// Tag groups come from the appeal itself, falling back to the stored copy from
			// SerializableUtil when it has none.
			List<TagEntity> conditions = editingApeal.getCheck_condition();

			if (!ObjTool.isNotNull(conditions)) {
				conditions = SerializableUtil.getApealCondition(context);
			}

			// For each status type that has data, find the tag group with the same key and check
			// the tag whose id equals the first data entry's id. Example: a status keyed k with
			// first entry id 5 and child id 12 checks tag 5 in group k, then its sub-tag 12 if tag
			// 5 has sub-data. Only data.get(0) is used.
			if (ObjTool.isNotNull(editingApeal.getStatus_type())) {
				for (StatusTypeBean statusTypeBean : editingApeal.getStatus_type()) {
					for (TagEntity t : conditions) {
						if (ObjTool.isNotNull(statusTypeBean.getData()) && statusTypeBean.getKey().equals(t.getKey())) {
							StatusTypeBean.DataBean statusDataBean = statusTypeBean.getData().get(0);
							for (TagBean tagBean : t.getData()) {
								if (statusDataBean.getId().equals(tagBean.getId())) {
									tagBean.setChecked(true);
									// 子选中
									if (ObjTool.isNotNull(statusDataBean.getChild_id())
											&& ObjTool.isNotNull(tagBean.getSub_data())) {
										for (TagBean subBean : tagBean.getSub_data()) {
											if (statusDataBean.getChild_id().equals(subBean.getId())) {
												subBean.setChecked(true);
												break;
											}
										}
										// The group takes the matched tag's sub-list, with the
										// checked sub-tag, before being passed to initData.
										t.setSub_data(tagBean.getSub_data());
									}
									break;
								}
							}
							// Stops at the first group whose key matches; later groups with the
							// same key are not examined.
							break;
						}
					}
				}
			}

			selectView.initData(conditions, 4);

			StatusInfoBean statusInfoBean = editingApeal.getStatus_info();

			title.setText(editingApeal.getName());

			if (ObjTool.isNotNull(editingApeal.getContent())) {
				content.setText(editingApeal.getContent());
			}
			// In edit mode the person's name and phone come from status_info, not from the
			// appeal's top-level fields.
			name.setText(statusInfoBean.getAppeal_man());
			phone.setText(statusInfoBean.getPhohe());
		} else {
			selectView.initData(SerializableUtil.getApealAddCondition(context), 4);
		}

		// A null user falls to the else branch; only is_appeal == 1 gives the distribute titles
		// and the next-step button text.
		if (currentUser != null && currentUser.getIs_appeal() == 1) {
			appealUser = true;
			if (isEdit) {
				titleTv.setText("诉求编辑分发");
			} else {
				titleTv.setText("诉求登记分发");
			}
			titleRightTv.setText("下一步");
		} else {
			appealUser = false;
			titleTv.setText("诉求登记");
			titleRightTv.setText("完成");
		}

		titleRightTv.setVisibility(View.VISIBLE);
		titleRightTv.setOnClickListener(this);

		attachmentSelectView.initContext(this, findViewById(R.id.layout_apeal), new ApealRegUploadListener(this),
				"appeal");
		// Attachments are hidden when editing; only launch sends files, while editAppeal sends
		// none.
		if (isEdit) {
			attachmentSelectView.setVisibility(View.GONE);
		} else {
			attachmentSelectView.setVisibility(View.VISIBLE);
		}

	}

	/******************** 界面点击事件 ************************/
	final void submitAppeal() {

		String nameStr = name.getText().toString().trim();
		String phoneStr = phone.getText().toString().trim();
		String titleStr = title.getText().toString().trim();
		String contentStr = content.getText().toString().trim();

		// Nothing is sent unless checkIsAllSelect passes. Checks then run in order: name present,
		// phone present, phone format, title present; the first failure shows a toast and stops.
		// Content may be empty.
		if (selectView.checkIsAllSelect()) {
			if (!ObjTool.isNotNull(nameStr)) {
				AppTool.tlMsg(context, "请填写姓名");
			} else if (!ObjTool.isNotNull(phoneStr)) {
				AppTool.tlMsg(context, "请填写电话号码");
			} else if (!StringTool.validateMoblie(phoneStr)) {
				AppTool.tsMsg(context, "请输入正确的手机号");
			} else if (!ObjTool.isNotNull(titleStr)) {
				AppTool.tlMsg(context, "请填写诉求标题");
			} else {

				// disableBackPress is set before the request, so repeated taps while it stays set
				// send nothing; the keyboard is hidden and a progress dialog shown first.
				if (!disableBackPress) {
					disableBackPress = true;
					hideKeyboard();
					showProgress("提交中..");

					if (isEdit) {

						AppealApi.getInstance().editAppeal(editingApeal.getAppeal_id(), editingApeal.getBase_task_id(),
								selectView.getSelectTag2Params(), nameStr, phoneStr, titleStr, contentStr, submitCallback);

					} else {
						AppealApi.getInstance().launch(attachmentSelectView.getFileArrray(),
								selectView.getSelectTag2Params(), nameStr, phoneStr, titleStr, contentStr, submitCallback);
					}

				}
				return;

			}
		}
	}

	/** 附件数据更新入口 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only OK results with data are handled: request 2 carries the chosen image paths under
		// select_result, and request 103 a single file path under result_file_path.
		if (resultCode == RESULT_OK && ObjTool.isNotNull(data)) {
			if (requestCode == 2) {// 图片
				if (resultCode == RESULT_OK) {
					// 获取选择器返回的数据
					ArrayList<String> images = data.getStringArrayListExtra("select_result");
					attachmentSelectView.onImgSelect(requestCode, images);

				}
			} else if (requestCode == 103) {
				String resultStr = data.getStringExtra("result_file_path");
				attachmentSelectView.onFileSelect(requestCode, String.valueOf(resultStr));
			}
		}
		// The superclass is called for every result, including those handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title_right:
			// Tapping the right button starts the attachment upload; submitAppeal is not called
			// here.
			attachmentSelectView.doUpload(1);
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reg_appeal);
		isEdit = getIntent().getBooleanExtra("isEdit", false);
		pageName = "诉求登记页";
		// In edit mode a missing data parcel ends the activity, and the return skips binding and
		// initView, which reads editingApeal.
		if (isEdit) {
			pageName = "诉求编辑页";
			isComment = getIntent().getBooleanExtra("isComment", false);
			editingApeal = getIntent().getParcelableExtra("data");
			if (!ObjTool.isNotNull(editingApeal)) {
				AppTool.tsMsg(context, "数据异常");
				finish();
				return;
			}
		}

		ButterKnife.bind(this);
		currentUser = UserUtil.getInstance().getUser();
		initTitleBar();
		initView();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {

		// Request 101 opens the image picker only when the first permission was granted; only
		// other request codes reach the superclass.
		if (requestCode == 101) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				attachmentSelectView.pickImage(this);
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

}
