/*
 * Handles the choice made in UserCenterAct's avatar popup. It closes the open dialog and the
 * popup, then starts either the camera, which writes to a fixed temp file in
 * RequestHeaders.IMAGE_DIR, or the system image picker. Each is started for a result that the
 * activity receives later.
 */
package com.jalrirex.pjadmin.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalrirex.pjadmin.api.RequestHeaders;
import com.jalrirex.pjadmin.model.FinalButtonEntity;
import com.jalrirex.pjadmin.view.popwindow.PopupWindowSelectButton;
import com.ocean.util.FileTool;

import java.io.File;

class AvatarPickListener implements PopupWindowSelectButton.OnItemClickListener {

    final UserCenterAct activity;

    AvatarPickListener(UserCenterAct activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(int position, FinalButtonEntity button) {
        // alertDialog is null when no dialog was shown, so it is checked before being dismissed.
        if (null != activity.alertDialog) {
            activity.alertDialog.dismiss();
        }
        activity.avatarPopup.dismiss();
        if ("take_phone".equals(button.getNext_action())) { // 拍照
            activity.avatarPopup.dismiss();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The directory is created, and the old temp and crop files are deleted, before the
            // camera starts, so a leftover file from an earlier capture is not picked up.
            FileTool.createDirPrefixx(RequestHeaders.IMAGE_DIR);
            FileTool.delFile(RequestHeaders.IMAGE_DIR + "temp_head.jpg");
            FileTool.delFile(RequestHeaders.IMAGE_DIR + "temp_head_crop.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(RequestHeaders.IMAGE_DIR,
                    "temp_head.jpg")));
            // Request code 1 marks the camera result, and the album pick below uses 2.
            activity.startActivityForResult(intent, 1);
        } else if ("choose_phone".equals(button.getNext_action())) {
            activity.avatarPopup.dismiss();
            Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
            getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(getAlbum, 2);
        }
    }
}
