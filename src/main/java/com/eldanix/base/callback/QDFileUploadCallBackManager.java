/*
 * Tracks listeners for uploads in progress, keyed by md5, and relays progress, success and failure
 * to them on the main thread. Callers register with addCallBack and can ask isHave whether a key
 * is already tracked. The notify methods check the key when called and read the list again inside
 * the posted task. Success and failure notify first and call remove afterwards, so the key stays
 * tracked until every listener has been told.
 */
package com.eldanix.base.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class QDFileUploadCallBackManager {

    private static QDFileUploadCallBackManager instance;
    /**
     * Created on the main looper in the constructor, so every upload callback runs on the UI
     * thread.
     */
    private Handler handler;

    public static QDFileUploadCallBackManager getInstance() {
        if (instance == null) {
            instance = new QDFileUploadCallBackManager();
        }
        return instance;

    }

    private ConcurrentHashMap<String, List<QDFileCallBack>> uploadMap;

    public QDFileUploadCallBackManager() {
        handler = new Handler(Looper.getMainLooper());
        uploadMap = new ConcurrentHashMap<>();
    }

    /**
     * Same registration as the download manager: a listener is appended only if the key's list
     * does not already hold an equal one.
     */
    public void addCallBack(final String md5, final QDFileCallBack fileCallBack) {
        if (uploadMap.containsKey(md5)) {
            List<QDFileCallBack> list = uploadMap.get(md5);
            if (!list.contains(fileCallBack)) {
                list.add(fileCallBack);
            }
        } else {
            List<QDFileCallBack> list = new ArrayList<>();
            list.add(fileCallBack);
            uploadMap.put(md5, list);
        }
    }

    /**
     * True from the first addCallBack for a key until success, failure or remove takes it out.
     */
    public boolean isHave(String md5) {
        return uploadMap.containsKey(md5);
    }

    /**
     * Drops every listener for the key at once; progress tasks still pending for it then see a
     * null list and return.
     */
    public void remove(String md5) {
        uploadMap.remove(md5);
    }

    public void onUploading(final String md5, final String filePath, final int per) {
        if (uploadMap.containsKey(md5)) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Read inside the task, because remove may run between the containsKey check
                    // and this task.
                    List<QDFileCallBack> list = uploadMap.get(md5);

                    if (list == null || list.size() == 0) {
                        return;
                    }

                    for (QDFileCallBack callBack : list) {
                        callBack.onUploading(filePath, per);
                    }
                }
            });
        }
    }

    public void onUploadSuccess(final String md5, final JsonObject jsonObject) {
        if (uploadMap.containsKey(md5)) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    List<QDFileCallBack> list = uploadMap.get(md5);

                    if (list == null || list.size() == 0) {
                        return;
                    }

                    for (QDFileCallBack callBack : list) {
                        callBack.onUploadSuccess(jsonObject);
                    }

                    // Removal comes after the loop, so isHave keeps reporting true while listeners
                    // are being told the result.
                    remove(md5);
                }
            });
        }
    }

    public void onUploadFailed(final String md5, final String msg) {
        if (uploadMap.containsKey(md5)) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    List<QDFileCallBack> list = uploadMap.get(md5);

                    if (list == null || list.size() == 0) {
                        return;
                    }

                    for (QDFileCallBack callBack : list) {
                        callBack.onUploadFailed(msg);
                    }

                    // Same order as success: notify every listener first, then stop tracking the
                    // key.
                    remove(md5);
                }
            });
        }
    }


}
