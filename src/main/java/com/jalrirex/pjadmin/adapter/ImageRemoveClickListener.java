/*
 * Called when an image's remove control is clicked. It first hands the item's file path to
 * ItemImgSelectAdapter's listener, which must be set. It then removes the entry at the bound
 * position and redraws.
 */
package com.jalrirex.pjadmin.adapter;

import android.view.View;

import com.jalrirex.pjadmin.model.FileItem;

class ImageRemoveClickListener implements View.OnClickListener {
	final ItemImgSelectAdapter adapter;
	final FileItem item;
	final int position;

	ImageRemoveClickListener(ItemImgSelectAdapter adapter, FileItem item, int position){
		this.adapter=adapter;
		this.item=item;
		this.position=position;
	}

	@Override
	public void onClick(View view) {

		adapter.listener.onSelected(item.getFilepath());
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
	}
}
