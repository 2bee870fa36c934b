/*
 * Contract for storing and querying per-thread download progress, keyed by url plus a thread id.
 * Rows go in as AttachmentInfo and come back as ThreadInfo.
 */
package com.jalrirex.pjadmin.utils.db;

import com.aspsine.multithreaddownload.db.ThreadInfo;
import com.jalrirex.pjadmin.model.AttachmentInfo;

import java.util.List;

public interface ThreadDAO {

    public void insertThread(AttachmentInfo threadInfo);

    public void deleteThread(String url, int thread_id);

    public void updateThread(String url, int thread_id, int finished);

    public List<ThreadInfo> getThreads(String url);

    public boolean isExists(String url, int thread_id);

}
