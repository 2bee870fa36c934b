/*
 * Lists the attachments passed in and lets each row be downloaded, paused or opened. Each tap goes
 * through onItemClick, which picks the action from the row's status. A download runs under
 * DownloadManager with the URL as its tag, and its AttachmentCallBack writes status and progress
 * back into the row's AttachmentInfo and redraws that row. Completed files are recorded in
 * DownloadDao, which lives from onCreate to onDestroy.
 */
package com.jalrirex.pjadmin.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.jalrirex.pjadmin.R;
import com.jalrirex.pjadmin.adapter.DownloadAdapter;
import com.jalrirex.pjadmin.base.BaseActivity;
import com.jalrirex.pjadmin.base.OnItemClickListener;
import com.jalrirex.pjadmin.model.AttachmentInfo;
import com.jalrirex.pjadmin.utils.FileUtils;
import com.jalrirex.pjadmin.utils.db.DownloadDao;
import com.ocean.util.AppTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 附件下载: lists the attachments passed under "data" (ArrayList&lt;AttachmentInfo&gt;); each row
 * downloads, pauses or opens its file. Finished downloads are recorded in DownloadDao.
 */
public class DownloadAttachmentActivity extends BaseActivity implements OnItemClickListener<AttachmentInfo> {

	DownloadAdapter adapter;
	List<AttachmentInfo> attachments;
	DownloadDao downloadDao;
	/**
	 * Shared by download and openFile: a file is saved and later looked for under the same folder
	 * and name.
	 */
	File downloadFolder = new File(Environment.getExternalStorageDirectory(), "pjadmin/download");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_download_attachment);
		pageName = "附件下载页";
		initTitleBar();
		titleTv.setText("附件下载");
		// An intent without the extra yields null, which is replaced by an empty list.
		attachments = getIntent().getParcelableArrayListExtra("data");
		if (attachments == null) attachments = new ArrayList<>();
		// Creates the folder before any download writes to it; it does nothing when the folder
		// already exists.
		downloadFolder.mkdirs();
		downloadDao = new DownloadDao(this);
		RecyclerView list = (RecyclerView) findViewById(R.id.download_list);
		list.setLayoutManager(new LinearLayoutManager(this));
		adapter = new DownloadAdapter();
		adapter.setListener(this);
		list.setAdapter(adapter);
		// Started last, once the adapter and the DAO exist.
		new AttachmentDownloadTask(this).execute();
	}

	/** "finished/total" in readable sizes, shown beside the progress. */
	String formatPercent(long finished, long length) {
		// Each size goes through FileUtils.formetFileSize, and the two results are joined with a
		// slash, finished first.
		return FileUtils.formetFileSize(finished) + "/" + FileUtils.formetFileSize(length);
	}

	@Override
	public void onItemClick(View view, int position, AttachmentInfo info) {
		// Connecting or downloading pauses; complete or installed opens the file. Every other
		// status, including paused and error, goes to the default branch, so a paused or failed
		// row restarts through download.
		switch (info.getStatus()) {
			case AttachmentInfo.STATUS_CONNECTING:
			case AttachmentInfo.STATUS_DOWNLOADING:
				DownloadManager.getInstance().pause(info.getPath());
				break;
			case AttachmentInfo.STATUS_COMPLETE:
			case AttachmentInfo.STATUS_INSTALLED:
				openFile(info);
				break;
			default:
				download(position, info);
				break;
		}
	}

	/** The tag is the URL: AttachmentDownloadTask looks the download up by it. */
	private void download(int position, AttachmentInfo info) {
		// The file name comes from FileUtils.getFileName on the URL; openFile derives it the same
		// way, so both must keep using the same call.
		DownloadRequest request = new DownloadRequest.Builder()
				.setUri(info.getPath())
				.setFolder(downloadFolder)
				.setName(FileUtils.getFileName(info.getPath()))
				.build();
		// The URL is the tag, so pause(info.getPath()) in onItemClick addresses the same download.
		DownloadManager.getInstance().download(request, info.getPath(), new AttachmentCallBack(position, info));
	}

	private void openFile(AttachmentInfo info) {
		// Rebuilds the path from the folder and the URL's file name, with no check that the file
		// exists.
		File file = new File(downloadFolder, FileUtils.getFileName(info.getPath()));
		// An empty MIME type falls back to the wildcard type.
		String type = info.getMime_type().length() > 0 ? info.getMime_type() : "*/*";
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), type);
		try {
			// When no installed app handles the type, startActivity throws
			// ActivityNotFoundException, which is caught below to show a message instead.
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			AppTool.tsMsg(context, "没有可以打开该文件的应用");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The DAO is closed here; it was opened in onCreate.
		downloadDao.close();
	}

	/** Moves one row through the download states and redraws it. */
	class AttachmentCallBack implements CallBack {
		/**
		 * Fixed when the download starts, so it must still be this row's index in the adapter when
		 * callbacks arrive.
		 */
		final int position;
		final AttachmentInfo info;

		AttachmentCallBack(int position, AttachmentInfo info) {
			this.position = position;
			this.info = info;
		}

		/**
		 * Writes the status into the shared AttachmentInfo first, then redraws the row so the
		 * adapter reads the new value.
		 */
		private void update(int status) {
			info.setStatus(status);
			adapter.notifyItemChanged(position);
		}

		@Override
		public void onStarted() {
			// Started and connecting both map to the connecting status, so a tap in either state
			// pauses.
			update(AttachmentInfo.STATUS_CONNECTING);
		}

		@Override
		public void onConnecting() {
			update(AttachmentInfo.STATUS_CONNECTING);
		}

		@Override
		public void onConnected(long total, boolean isRangeSupport) {
			update(AttachmentInfo.STATUS_DOWNLOADING);
		}

		@Override
		public void onProgress(long finished, long total, int progress) {
			// Progress and the size text are set before update so the redraw shows them.
			info.setProgress(progress);
			info.setDownloadPerSize(formatPercent(finished, total));
			update(AttachmentInfo.STATUS_DOWNLOADING);
		}

		@Override
		public void onCompleted() {
			// Progress is forced to 100, the row is redrawn as complete, and only then is the
			// attachment written to DownloadDao.
			info.setProgress(100);
			update(AttachmentInfo.STATUS_COMPLETE);
			downloadDao.add(info);
		}

		@Override
		public void onDownloadPaused() {
			// A paused row falls into onItemClick's default branch, so the next tap calls download
			// again.
			update(AttachmentInfo.STATUS_PAUSED);
		}

		@Override
		public void onFailed(DownloadException e) {
			// The error status also falls into the default branch, so the next tap retries.
			update(AttachmentInfo.STATUS_DOWNLOAD_ERROR);
		}
	}
}
