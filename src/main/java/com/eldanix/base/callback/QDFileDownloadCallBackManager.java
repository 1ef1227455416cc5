/*
 * Keeps, per md5 key, the listeners waiting on one download, and relays progress, failure and
 * success to them on the main thread. addCallBack must run before events arrive for a key, because
 * each notify method drops the event at once when the key is absent. Progress leaves the listeners
 * registered, while failure and success take the whole list out of the map. A key therefore
 * finishes once, and later events for it are ignored until someone registers again.
 */
package com.eldanix.base.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class QDFileDownloadCallBackManager
{

    private static QDFileDownloadCallBackManager instance;
    /**
     * Maps the md5 key to its listeners; the map is concurrent, but each list inside it is a plain
     * ArrayList.
     */
    private ConcurrentHashMap<String, List<QDFileDownLoadCallBack>> downloadMap;
    /**
     * Bound to the main looper, so every listener callback in this class runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static QDFileDownloadCallBackManager getInstance()
    {

        if (instance == null)
        {
            instance = new QDFileDownloadCallBackManager();
        }
        return instance;
    }

    public QDFileDownloadCallBackManager()
    {
        downloadMap = new ConcurrentHashMap<>();
    }

    /**
     * Adds the listener under the key, skipping it if an equal one is already present; the first
     * listener for a key creates its list.
     */
    public void addCallBack(final String md5, final QDFileDownLoadCallBack callBack)
    {
        if (downloadMap.containsKey(md5))
        {
            List<QDFileDownLoadCallBack> list = downloadMap.get(md5);
            if (!list.contains(callBack))
            {
                list.add(callBack);
            }
        } else
        {

            List<QDFileDownLoadCallBack> list = new ArrayList<QDFileDownLoadCallBack>();
            list.add(callBack);
            downloadMap.put(md5, list);
        }
    }

    public void onDownloading(final String md5, final int per)
    {
        if (downloadMap.containsKey(md5))
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {

                    // Looked up again inside the task, because a failure or success posted earlier
                    // may have removed the key before this runs.
                    List<QDFileDownLoadCallBack> list = downloadMap.get(md5);

                    if (list == null || list.size() == 0)
                    {
                        return;
                    }

                    for (QDFileDownLoadCallBack callBack : list)
                    {
                        callBack.onDownLoading(per);
                    }
                }
            });
        }
    }

    public void onDownloadFailed(final String md5, final String msg)
    {
        if (downloadMap.containsKey(md5))
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {

                    // Removing before the loop ends the download for this key, so progress tasks
                    // still queued find no list and return.
                    List<QDFileDownLoadCallBack> list = downloadMap.remove(md5);

                    if (list == null || list.size() == 0)
                    {
                        return;
                    }

                    for (QDFileDownLoadCallBack callBack : list)
                    {
                        callBack.onDownLoadFailed(msg);
                    }
                }
            });

        }
    }

    /**
     * Listeners are removed once the success result has been delivered.
     */
    public void onDownloadSuccess(final String md5, final String path)
    {
        if (downloadMap.containsKey(md5))
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The list is taken out before notifying, so a listener that calls addCallBack
                    // for the same key inside onDownLoadSuccess starts a new list instead of
                    // joining the finished one.
                    List<QDFileDownLoadCallBack> list = downloadMap.remove(md5);

                    if (list == null || list.size() == 0)
                    {
                        return;
                    }

                    for (QDFileDownLoadCallBack callBack : list)
                    {
                        callBack.onDownLoadSuccess(path);
                    }
                }
            });

        }
    }


}
