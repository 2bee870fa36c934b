/*
 * Opens the appeal detail screen for a tapped list row, sending the row's id as appeal_id and its
 * base_task_id. The bean is fetched from the owner's adapter by the clicked position, so the
 * position must index a loaded row.
 */
package com.jalrirex.pjadmin.view;

import android.os.Bundle;
import android.view.View;

import com.jalrirex.pjadmin.adapter.ApealListAdapter;
import com.jalrirex.pjadmin.ui.appeal.ApealDetailAct;
import com.ocean.util.TranTool;

class ApealItemClickListener implements ApealListAdapter.ItemClickListener {
	final ViewApealList owner;

	ApealItemClickListener(ViewApealList owner) {
		this.owner = owner;
	}
	@Override
	public void onItemClick(View view, int position) {
		Bundle bundle = new Bundle();
		bundle.putString("appeal_id", owner.mAdapter.getBean(position).getId());
		bundle.putString("base_task_id", owner.mAdapter.getBean(position).getBase_task_id());
		TranTool.toAct(owner.mContext, ApealDetailAct.class, bundle);
	}
}
