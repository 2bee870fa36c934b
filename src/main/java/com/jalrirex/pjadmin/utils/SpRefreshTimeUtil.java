/*
 * Saves and reads string values such as refresh times, each in its own SharedPreferences file
 * named after the key and stored under that same key. get returns "" when nothing was saved. save
 * ignores values that ObjTool.isNotNull rejects, so it cannot be used to clear a stored value.
 */
package com.jalrirex.pjadmin.utils;

import android.content.SharedPreferences;

import com.jalrirex.pjadmin.base.CustomApplication;
import com.ocean.util.ObjTool;

/**
 * 保存/读取刷新时间
 *
 */
public class SpRefreshTimeUtil {
	public static String get(String key) {
		SharedPreferences sharedPreferences = CustomApplication
				.getInstance().getSharedPreferences(key,
						0);
		return sharedPreferences.getString(key, "");
	}
	
	public static void save(String key,String value) {
		if (ObjTool.isNotNull(value)) {
			SharedPreferences sharedPreferences = CustomApplication
					.getInstance().getSharedPreferences(key,
							0);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}
}
