/*
 * Creates the local SQLite file holding a download_history table of per-download rows with url,
 * code, name, path, size, range and progress columns. Schema version is 1.
 */
package com.jalrirex.pjadmin.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "download.db";

	private static final int VERSION = 1;

	private static final String SQL_CREATE = "create table download_history(_id integer primary key autoincrement," +
			"url text, code text,name text,localpath text,creat,  size integer, start integer, end integer, finished integer)";

	private static final String SQL_DROP = "drop table if exists " + "download_history";

	public DBHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and creates it again, so every stored row is lost rather than
		// migrated.
		db.execSQL(SQL_DROP);
		db.execSQL(SQL_CREATE);
	}
}
