/*
 * Stores Java-serialized objects in app-private files named after one of three fixed keys, and
 * reads them back. Each key is looked up in a map of read-write locks, so a write excludes reads
 * and other writes while its file is open. Names outside the map are ignored on save and return
 * null on read. Saving uses the caller's Context, while reading takes its Context from
 * DebugUtils.getApplicationContext().
 */
package com.solsarix.szfjzxy.tool.utils;

import android.content.Context;

import com.zhy.http.okhttp.DebugUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 拿来存token基本信息、AreaPsnIdentityInfo list
 */
public class ObjectSaveUtils {
    public static final String UPDATETOKENRESP = "UpdateTokenResp";
    public static final String AUTHCODERESP = "AuthcodeResp";
    public static final String AREAPSNIDENTITYLIST = "AreaPsnIdentityList";

    private static ObjectSaveUtils sInstance = new ObjectSaveUtils();

    private Map<String, ReentrantReadWriteLock> mMap = new HashMap<>();

    public ObjectSaveUtils() {
        // One lock instance is shared by all three keys, so an operation on any key blocks writes
        // to the others as well.
        ReentrantReadWriteLock rwl = new ReentrantReadWriteLock();
        mMap.put(ObjectSaveUtils.UPDATETOKENRESP, rwl);
        mMap.put(ObjectSaveUtils.AUTHCODERESP, rwl);
        mMap.put(ObjectSaveUtils.AREAPSNIDENTITYLIST, rwl);
    }

    public static ObjectSaveUtils getInstance() {
        return sInstance;
    }

    public void fileSave2Local(String name, Object object, Context context) {
        ReentrantReadWriteLock rwl = mMap.get(name);
        if (rwl == null) {
            return;
        }
        rwl.writeLock().lock();
        FileOutputStream out = null;
        ObjectOutputStream oos = null;
        try {
            // The file name is the key plus ".out". MODE_PRIVATE without append replaces any
            // earlier content.
            out = context.openFileOutput(name + ".out", Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(out);
            oos.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
                if (out != null) {
                    out.close();
                }
                LogUtil.d("AuthcodeResp fileSave2Local");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Unlocking in the innermost finally releases the write lock even when writing or
                // closing throws.
                rwl.writeLock().unlock();
            }
        }

    }

    public Object readFileFromLocal(String name) {
        ReentrantReadWriteLock rwl = mMap.get(name);
        if (rwl == null) {
            return null;
        }
        rwl.readLock().lock();
        FileInputStream fis = null;
        ObjectInputStream oin = null;
        try {
            fis = DebugUtils.getApplicationContext().openFileInput(name + ".out");
            oin = new ObjectInputStream(fis);
            // Returning here still runs the finally block, so the streams are closed and the read
            // lock is released before the caller gets the object.
            return oin.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (oin != null) {
                    oin.close();
                }
                LogUtil.d("AuthcodeResp readFileFromLocal");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                rwl.readLock().unlock();
            }
        }
        // Reached only after an I/O or class-lookup failure, which is printed and reported as
        // null.
        return null;
    }

}
