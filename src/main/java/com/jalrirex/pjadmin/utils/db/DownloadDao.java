/*
 * Keeps attachment records in the database through an ORMLite Dao for AttachmentInfo, obtained
 * once from the shared DatabaseHelper in the constructor. Records are matched by their url or code
 * columns: add replaces any rows with the same url, and the getters return only the first match.
 * SQL errors are printed and swallowed, so callers see null or no change instead of an exception.
 */
package com.jalrirex.pjadmin.utils.db;

import android.content.Context;

import com.jalrirex.pjadmin.model.AttachmentInfo;
import com.j256.ormlite.dao.Dao;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.sql.SQLException;
import java.util.List;

public class DownloadDao {

    private Context context;
    private DatabaseHelper helper;

    private Dao<AttachmentInfo, String> userDaoOpe;

    /**
     * If getDao throws, the exception is only printed and userDaoOpe stays null.
     */
    public DownloadDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            userDaoOpe = helper.getDao(AttachmentInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row whose url column equals user.getPath() before inserting, so each path
     * keeps at most one record.
     */
    public void add(AttachmentInfo user) {
        try {
            List<AttachmentInfo> datas = userDaoOpe.queryForEq("url", user.getPath());
            if(ObjTool.isNotNull(datas)){
                for (int i = 0; i < datas.size(); i++) {
                    userDaoOpe.delete(datas.get(i));
                }
            }
            userDaoOpe.createIfNotExists(user);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtils.e("e=="+e.getMessage());
        }

    }

    /**
     * Closes the helper shared with other users of DatabaseHelper.getHelper, so call it only once
     * this DAO is finished.
     */
    public void close(){
        helper.close();
    }

    /**
     * Removes every row whose url matches. No match is a no-op.
     */
    public void deleteByUrl(String url) {
        try {
            List<AttachmentInfo> oldData = userDaoOpe.queryForEq("url", url);
            if (ObjTool.isNotNull(oldData)) {
                for (int i = 0; i < oldData.size(); i++) {
                    userDaoOpe.delete(oldData.get(i));
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过code查询
     */
    public AttachmentInfo getByCode(String code) {
        AttachmentInfo cacheInfo = null;
        try {
            List<AttachmentInfo> cacheInfos = userDaoOpe.queryForEq("code", code);

            if (cacheInfos == null || cacheInfos.isEmpty()) {
                cacheInfo = null;
            } else {
                cacheInfo = cacheInfos.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cacheInfo;
    }

    /**
     * 通过url查询
     */
    public AttachmentInfo getByUrl(String url) {
        try {
            List<AttachmentInfo> cacheInfos = userDaoOpe.queryForEq("url", url);

            if (ObjTool.isNotNull(cacheInfos)) {
                return cacheInfos.get(0);
            } else {
                return null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
