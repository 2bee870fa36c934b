/*
 * Gives one shared ORMLite open helper for download.db, whose only table maps AttachmentInfo.
 * Creating the table tolerates one that already exists. Any version change drops and recreates it,
 * so stored attachment records are lost on upgrade. close also releases the shared instance, so
 * the next getHelper builds a fresh helper.
 */
package com.jalrirex.pjadmin.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.jalrirex.pjadmin.model.AttachmentInfo;

import java.sql.SQLException;

/**
 * ORMLite helper of download.db, which holds the downloaded attachments.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "download.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // The application context is stored, so the long-lived singleton does not hold on to
            // an activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, AttachmentInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // ignoreErrors is true, so a missing table does not stop the recreation that follows.
            TableUtils.dropTable(connectionSource, AttachmentInfo.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        super.close();
        // Locks the class, as the static synchronized getHelper does, so clearing the instance
        // cannot interleave with creating one.
        synchronized (DatabaseHelper.class) {
            instance = null;
        }
    }
}
