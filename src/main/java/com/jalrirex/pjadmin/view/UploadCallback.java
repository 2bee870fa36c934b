/*
 * Tracks the upload of one FileItem within a chain of uploads driven by AttachmentSelectView.
 * Progress is stored on the item and refreshes the image adapter (type 0) or file adapter (type
 * 1). On success the returned URL is saved on the item and the next upload starts: images first,
 * then the attachment files from index 0, and after the last file the progress dialog closes. A
 * null reply, nonzero code or network error stops the chain and shows a message.
 */
package com.jalrirex.pjadmin.view;

import com.jalrirex.pjadmin.model.FileItem;
import com.jalrirex.pjadmin.model.template.SingleResult;
import com.jalrirex.pjadmin.utils.net.ObjectCallback;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import java.util.List;

import okhttp3.Call;

class UploadCallback extends ObjectCallback<SingleResult<String>> {

    final AttachmentSelectView attachmentView;
    final FileItem fileItem;
    final int index;
    final int type;
    final List uploadList;

    UploadCallback(AttachmentSelectView attachmentSelectView, FileItem item, int i, int t, List list) {

        attachmentView = attachmentSelectView;
        fileItem = item;
        index = i;
        type = t;
        uploadList = list;
    }

    @Override
    public void onResponse(SingleResult<String> response) {

        handleUploadResult(response);
    }

    @Override
    public void inProgress(float progress) {

        // Progress is scaled by 100 and truncated, e.g. 0.427 becomes 42; onError uses -1 for a
        // failed item.
        fileItem.setProgress((int) (100 * progress));
        if (type == 0)
            attachmentView.imgSelectAdpter.notifyDataSetChanged();
        else if (type == 1)
            attachmentView.attachmentFileAdpter.notifyDataSetChanged();
    }

    @Override
    public void onError(Call call, Exception e) {

        fileItem.setProgress(-1);
        attachmentView.dismissProgressDialog();
        AppTool.tlMsg(attachmentView.mContext, "上传失败,请检查网络");
    }

    public void handleUploadResult(SingleResult<String> singleResult) {

        LogUtils.e("response==" + singleResult);
        if (singleResult == null) {
            attachmentView.dismissProgressDialog();
            AppTool.tlMsg(attachmentView.mContext, "附件上传失败");
        } else {
            if (singleResult.getCode() == 0) {
                fileItem.setFileurl(singleResult.getData());
                advanceUpload();
            } else {
                attachmentView.dismissProgressDialog();
                AppTool.tlMsg(attachmentView.mContext, singleResult.getMessage());
            }
        }
    }

    // Uploads the next item; after the last image, continues with the attachment files
    private void advanceUpload() {

        // With 3 images and index 2, i is 3, which equals the size, so files begin at index 0 with
        // type 1.
        int i = index + 1;

        if (type == 0) {
            if (i < uploadList.size())
                attachmentView.uploadImgs(uploadList, i, 0);
            else if (i == uploadList.size())
                attachmentView.uploadImgs(attachmentView.attachmentFileAdpter.getFileItems(), 0, 1);
        } else if (type == 1) {
            if (i < uploadList.size()) {
                attachmentView.uploadImgs(uploadList, i, 1);
            } else {
                attachmentView.dismissProgressDialog();
                // onUploadSuccess fires only when uploadType is 1; otherwise the chain just ends
                // with the dialog closed.
                if (attachmentView.uploadType == 1) {
                    attachmentView.uploadListerner.onUploadSuccess();
                }
            }
        }
    }
}
