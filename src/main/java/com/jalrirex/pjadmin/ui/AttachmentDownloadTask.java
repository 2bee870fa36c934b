package com.jalrirex.pjadmin.ui;

import android.os.AsyncTask;

import com.aspsine.multithreaddownload.DownloadInfo;
import com.aspsine.multithreaddownload.DownloadManager;
import com.jalrirex.pjadmin.model.AttachmentInfo;
import com.jalrirex.pjadmin.utils.FileUtils;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.io.File;

/**
 * Off the UI thread, this merges saved download records and download manager state into each
 * attachment. It then hands the list to the adapter on the UI thread.
 */
class AttachmentDownloadTask extends AsyncTask<Void, Integer, Integer> {

	final DownloadAttachmentActivity activity;

	AttachmentDownloadTask(DownloadAttachmentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... voids) {
		AttachmentInfo attachmentInfo;
		DownloadInfo downloadInfo;
		// A stored record counts only while its file still exists in downloadFolder. Otherwise the
		// stale record is deleted and the download manager is asked instead.
		for (int i = 0, length = activity.attachments.size(); i < length; i++) {
			attachmentInfo = activity.attachments.get(i);
			AttachmentInfo attachmentInfo2 = activity.downloadDao.getByUrl(attachmentInfo.getPath());
			if (ObjTool.isNotNull(attachmentInfo2)) {
				File f = new File(activity.downloadFolder, FileUtils.getFileName(attachmentInfo2.getPath()));
				if (f.exists()) {
					attachmentInfo.setProgress(attachmentInfo2.getProgress());
					attachmentInfo.setStatus(attachmentInfo2.getStatus());
					// a stored record with an existing file wins over the download manager state
					continue;
				} else {
					activity.downloadDao.deleteByUrl(attachmentInfo.getPath());
				}
			}
			downloadInfo = DownloadManager.getInstance().getDownloadInfo(attachmentInfo.getPath());
			LogUtils.e("downloadInfo==" + downloadInfo);
			// Status 4 marks state taken from the download manager. An attachment with neither
			// source keeps its existing progress and status.
			if (downloadInfo != null) {
				attachmentInfo.setProgress(downloadInfo.getProgress());
				attachmentInfo.setDownloadPerSize(activity.formatPercent(downloadInfo.getFinished(), downloadInfo.getLength()));
				attachmentInfo.setStatus(4);
			}
		}
		// The result is not used, so onPostExecute receives null.
		return null;
	}

	@Override
	protected void onPostExecute(Integer dlTotal) {
		super.onPostExecute(dlTotal);
		activity.dismissProgress();
		activity.adapter.setAttachments(activity.attachments);
		LogUtils.e("lists==" + String.valueOf(activity.attachments));
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgress("数据加载中..");
	}
}
