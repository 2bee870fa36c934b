/*
 * Routes a tap on a button in the appeal-detail action popup to the screen or request for that
 * button's next action. The action is chosen by comparing getNext_action() with fixed action
 * codes. The appeal held by the owning ViewApealInfo (data, id, base_task_id, mContext) supplies
 * what each target screen needs, packed into a Bundle. Most branches open an activity through
 * TranTool.toAct; APPEAL_COMMENT opens the owner's comment popup, and APPEAL_END sends the end
 * request with owner.useEnd as its callback. An action code that matches no branch does nothing.
 */
package com.jalrirex.pjadmin.view;

import android.os.Bundle;

import com.jalrirex.pjadmin.api2.AppealApi;
import com.jalrirex.pjadmin.model.FinalButtonEntity;
import com.jalrirex.pjadmin.ui.appeal.ApealAskAct;
import com.jalrirex.pjadmin.ui.appeal.ApealDeleteAct;
import com.jalrirex.pjadmin.ui.appeal.ApealDispatchAct;
import com.jalrirex.pjadmin.ui.appeal.ApealDistributeAct;
import com.jalrirex.pjadmin.ui.appeal.ApealRegAct;
import com.jalrirex.pjadmin.ui.appeal.ApealReplyAct;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowSelectButton;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

class ApealInfoActionListener implements PopupWindowSelectButton.OnItemClickListener {
	final ViewApealInfo owner;

	ApealInfoActionListener(ViewApealInfo owner) {
		this.owner = owner;
	}
	@Override
	public void onItemClick(int position, FinalButtonEntity bean) {
		// The literal comes first in each equals call, so a null next action fails every test
		// without throwing and the tap is ignored.
		if ("APPEAL_LAUNCH".equals(bean.getNext_action())) {
			//重新发起
			TranTool.toAct(owner.mContext, ApealRegAct.class);
		}
		else if ("APPEAL_ASSIGN".equals(bean.getNext_action())) {
			// 	指派部门
			// 	指派责任人
			if (ObjTool.isNotNull(owner.data)) {
				// The level string picks the screen. "1" reopens the registration screen in edit
				// mode with the whole appeal. "2" opens dispatch with only the task id, department
				// and responsible person. Any other level, or a null appeal, does nothing.
				if ("1".equals(owner.data.getLevel())) {
					Bundle bundle = new Bundle();
					bundle.putBoolean("isEdit", true);
					bundle.putParcelable("data", owner.data);
					TranTool.toAct(owner.mContext, ApealRegAct.class, bundle);
				}
				else if ("2".equals(owner.data.getLevel())) {
					Bundle bundle = new Bundle();
					bundle.putString("base_task_id", owner.data.getBase_task_id());
					bundle.putString("dept_id", owner.data.getDept_id());
					bundle.putString("dept_name", owner.data.getDept_name());
					bundle.putString("zeren_name", owner.data.getZeren_name());
					TranTool.toAct(owner.mContext, ApealDispatchAct.class, bundle);
				}
			}
		}
		else if ("APPEAL_REFUSE".equals(bean.getNext_action())) {
			// 	不予受理
			Bundle bundle = new Bundle();
			bundle.putString("appeal_id", owner.id);
			bundle.putString("base_task_id", owner.base_task_id);
			// The screen title is the button's own label rather than a fixed string, so the same
			// ask screen serves whatever label the server sends.
			bundle.putString("title", bean.getNext_action_name());
			TranTool.toAct(owner.mContext, ApealAskAct.class, bundle);
		}
		else if ("APPEAL_FORWARD".equals(bean.getNext_action())) {
			// 	转办
			Bundle bundle = new Bundle();
			bundle.putString("appeal_id", owner.id);
			bundle.putBoolean("onlyOne", true);
			bundle.putString("title", "诉求转办");
			TranTool.toAct(owner.mContext, ApealDistributeAct.class, bundle);
		}
		else if ("APPEAL_FULFIL".equals(bean.getNext_action())) {
			//  	办理反馈
			if ("1".equals(owner.data.getLevel())
					&&ObjTool.isNotNull(owner.data.getStatus_info())
					&& !owner.data.getStatus_info().is_complete()
				) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isEdit", true);
				bundle.putParcelable("data", owner.data);
				bundle.putBoolean("isComment", true);
				TranTool.toAct(owner.mContext, ApealRegAct.class, bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("appeal_id", owner.id);
				bundle.putString("base_task_id", owner.base_task_id);
				TranTool.toAct(owner.mContext, ApealReplyAct.class, bundle);
			}
		}
		else if ("APPEAL_COMMENT".equals(bean.getNext_action())) {
			owner.showCommentPop();
		}
		else if ("APPEAL_REVOKE".equals(bean.getNext_action())) {
			// 	撤销关闭
			Bundle bundle = new Bundle();
			bundle.putString("appeal_id", owner.id);
			bundle.putString("base_task_id", owner.base_task_id);
			TranTool.toAct(owner.mContext, ApealDeleteAct.class, bundle);
		}
		else if ("APPEAL_END".equals(bean.getNext_action())) {
			// The progress dialog is shown before the asynchronous request and is not dismissed in
			// this method, so it stays up while the result is pending.
			owner.showProgressDialog("正在处理中,请稍候");
			AppealApi.getInstance().endHandling(owner.id, owner.base_task_id, owner.useEnd);
		}
	}
}
