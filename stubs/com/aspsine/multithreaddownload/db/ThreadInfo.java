// Stand-in for MultiThreadDownload's db.ThreadInfo (com.aspsine): only named as a type by the unused utils/db/ThreadDAO.
package com.aspsine.multithreaddownload.db;

public class ThreadInfo {
}
