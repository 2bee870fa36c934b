package com.jalrirex.pjadmin.adapter;

import android.view.View;

import com.jalrirex.pjadmin.model.FileItem;

/**
 * Removes the first entry equal to the item and redraws. If nothing matches, the list stays the
 * same but is still redrawn.
 */
class AttachmentRemoveListener implements View.OnClickListener {
    final AttachmentFileAdapter adapter;
    final FileItem item;

    AttachmentRemoveListener(AttachmentFileAdapter attachmentFileAdapter, FileItem fileItem) {
        adapter = attachmentFileAdapter;
        item = fileItem;
    }

    public void onClick(View v) {
        adapter.fileItems.remove(item);
        adapter.notifyDataSetChanged();
    }
}
