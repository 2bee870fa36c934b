/*
 * Stores and loads Serializable objects with Java serialization, one file per key under the
 * "ACache" folder of the app's cache directory. A single instance is created lazily, and every
 * file operation is synchronized on it, so a read never overlaps a write.
 */
package com.jalrirex.pjadmin.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache of serialized objects in the app's cache directory, one file per key.
 */
public class ACache {

    /**
     * Created on the first get call; the context passed then decides the directory for the
     * process's lifetime.
     */
    private static ACache instance;

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Tries to create the folder once here; put tries again later.
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    private File file(String key) {
        // The file name is the key's hashCode, so keys with equal hash codes share a file: "Aa"
        // and "BB" both give 2112. A null key throws here.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, Serializable value) {
        // Recreates the folder in case it was removed after construction.
        dir.mkdirs();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write removes the file so that getAsObject doesn't read a half-written
            // object.
            file(key).delete();
        } finally {
            close(out);
        }
    }

    /** The stored object, or null when there is none or it cannot be read. */
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        // A missing file returns null without opening a stream.
        if (!f.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(f));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // A damaged file or a class that no longer deserializes also gives null, the same as a
            // missing key.
            return null;
        } finally {
            close(in);
        }
    }

    public synchronized boolean remove(String key) {
        // False when there was no file to delete.
        return file(key).delete();
    }

    /**
     * Accepts null and logs close failures instead of throwing, so callers can call it from a
     * finally block.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
