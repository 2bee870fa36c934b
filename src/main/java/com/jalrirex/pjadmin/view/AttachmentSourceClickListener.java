/*
 * Handles the choice made in an attachment-source popup. A button whose next action is "image"
 * hands off to the AttachmentSelectView's image picker, and "file" opens a file picker on that
 * view's activity. Any other action is ignored.
 */
package com.jalrirex.pjadmin.view;

import android.content.Context;

import com.jalrirex.pjadmin.model.FinalButtonEntity;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowSelectButton;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.util.regex.Pattern;

class AttachmentSourceClickListener implements PopupWindowSelectButton.OnItemClickListener {

    final AttachmentSelectView attachmentView;
    final Context context;

    AttachmentSourceClickListener(AttachmentSelectView attachmentSelectView, Context mContext) {

        attachmentView = attachmentSelectView;
        context = mContext;
    }

    @Override
    public void onItemClick(int index, FinalButtonEntity button) {
        // getNext_action() must be non-null here, since equals is called on it.
        if (button.getNext_action().equals("image")) {

            attachmentView.pickImage(context);
        } else if (button.getNext_action().equals("file")) {

            // The result returns to the view's activity under request code 103, and the regex
            // lists the accepted file extensions.
            new MaterialFilePicker()
                    .withActivity(attachmentView.activity)
                    .withRequestCode(103)
                    .withFilterDirectories(false)
                    .withFilter(Pattern.compile(".*\\.(txt|doc|docx|xls|xlsx|ppt|pptx|chm|zip|rar|pdf|wav|aac|mp3|mp4|avi|mpeg|mkv|rmvb|3gp|wmv)$"))
                    .withHiddenFiles(false)
                    .start();
        }
    }
}
