/*
 * Stores the type, id and baseId of a PushReturnEntity in the SharedPreferences file "PUSH",
 * rebuilds a new entity from those keys, and can wipe the file. Every public method catches its
 * own exceptions and reports them through MATool.sendErrorLog and LogUtils instead of throwing.
 * getArrayToSting is private and none of these methods call it.
 */
package com.jalrirex.pjadmin.utils;

import android.content.SharedPreferences;

import com.jalrirex.pjadmin.base.CustomApplication;
import com.jalrirex.pjadmin.model.PushReturnEntity;
import com.jalrirex.protollib.util.MATool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

public class SpPushReturnEntityUtil {
    public static String PUSH_INFO = "PUSH";

    public static void clearPushReturnEntity() {
        try {
            SharedPreferences sharedPreferences = CustomApplication.getInstance().getSharedPreferences(PUSH_INFO, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // clear removes every key in the "PUSH" file, not just the three written by
            // savePushReturnEntity.
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            MATool matool = MATool.getInstance();
            matool.sendErrorLog("SpPushReturnEntityUtil", e.getMessage());
            LogUtils.e("clearPushReturnEntity:" + e.getMessage());
        }
    }

    /**
     * Places split only between elements, so {"a","b","c"} with "," gives "a,b,c". It returns ""
     * when ObjTool.isNotNull rejects arr or split, and string concatenation appends a null element
     * as "null".
     */
    private static String getArrayToSting(String[] arr, String split) {
        String arrString = "";
        if (ObjTool.isNotNull(arr) && ObjTool.isNotNull(split)) {
            for (int i = 0; i < arr.length; i++) {
                if (i != arr.length - 1) {
                    arrString += arr[i] + split;
                } else {
                    arrString += arr[i];
                }
            }
        }
        return arrString;
    }

    /**
     * Missing keys become "", so a read after clearPushReturnEntity gives an entity with three
     * empty fields. The result is null only if getting the preferences throws before the entity is
     * created.
     */
    public static PushReturnEntity readPushReturnEntity() {
        PushReturnEntity pushReturnEntity = null;
        try {
            SharedPreferences sharedPreferences = CustomApplication.getInstance().getSharedPreferences(PUSH_INFO, 0);
            pushReturnEntity = new PushReturnEntity();
            pushReturnEntity.setType(sharedPreferences.getString("type", ""));
            pushReturnEntity.setId(sharedPreferences.getString("id", ""));
            pushReturnEntity.setBaseId(sharedPreferences.getString("baseId", ""));
        } catch (Exception e) {
            MATool matool = MATool.getInstance();
            matool.sendErrorLog("SpPushReturnEntityUtil", e.getMessage());
            LogUtils.e("readPushReturnEntity:" + e.getMessage());
        }
        return pushReturnEntity;
    }

    /**
     * A null argument throws NullPointerException, which is caught and logged, and nothing is
     * written. A null field passed to putString removes that key instead of storing a value.
     */
    public static void savePushReturnEntity(PushReturnEntity pushReturnEntity) {
        try {
            SharedPreferences sharedPreferences = CustomApplication.getInstance().getSharedPreferences(PUSH_INFO, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("type", pushReturnEntity.getType());
            editor.putString("id", pushReturnEntity.getId());
            editor.putString("baseId", pushReturnEntity.getBaseId());
            editor.commit();
        } catch (Exception e) {
            MATool matool = MATool.getInstance();
            matool.sendErrorLog("SpPushReturnEntityUtil", e.getMessage());
            LogUtils.e("savePushReturnEntity:" + e.getMessage());
        }
    }
}
