/*
 * Drops the path passed to onSelected from the attachment view's selected-path collection, and
 * skips the removal while that collection is null.
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.ui.task.TextSelectListener;
import com.ocean.util.ObjTool;

class PathRemoveListener implements TextSelectListener {
    final AttachmentSelectView attachmentView;

    PathRemoveListener(AttachmentSelectView view) {
        this.attachmentView = view;
    }

    @Override
    public void onSelected(String path) {
        if (ObjTool.isNotNull(attachmentView.mSelectPath)) {
            attachmentView.mSelectPath.remove(path);
        }
    }
}
