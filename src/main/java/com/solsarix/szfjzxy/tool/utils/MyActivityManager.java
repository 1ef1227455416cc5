/*
 * Process-wide singleton that keeps the current Activity through a weak reference. It also records
 * the class-name tags of activities that have been made current, so other code can ask whether a
 * tag is still registered. setCurrentActivity adds a tag, destoryActTag removes one, and
 * isContainKey reports whether one is present.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MyActivityManager {

    private static MyActivityManager sInstance = new MyActivityManager();
    /**
     * Weak, so the manager does not keep a finished activity alive. getCurrentActivity returns
     * null once the activity has been collected.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    /**
     * 存放fragment所属的Activity的对应标识
     */
    private Map<String, String> mTagMap = new HashMap<>();


    /**
     * 当前显示的 activity 的tag
     */
    private String mCurActTag;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null && sCurrentActivityWeakRef.get() != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    /**
     * activity must not be null, because getClass is called on it. The tag is the full class name,
     * so two instances of one class share a tag, and removing it for one removes it for both.
     */
    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<Activity>(activity);

        mCurActTag = activity.getClass().getName();

        LogUtil.d("mCurActTag === " + mCurActTag);

        mTagMap.put(mCurActTag, "");

    }

    /**
     * 获取当前 activity 的TAG
     * @return
     */
    public String getCurActTag() {

        // Returns "default" until some activity has been set as current.
        if (!TextUtils.isEmpty(mCurActTag)) {
            return mCurActTag;
        } else {
            return "default";
        }
    }

    /**
     * 当页面被销毁时，调用此方法移除对应的 tag
     * @param actTag
     */
    public void destoryActTag(String actTag){

        mTagMap.remove(actTag);
    }


    /**
     * 判断传进来的 key 标识是否仍被记录
     * @param key
     * @return  true 即为对应的 activity 没有被销毁
     * false 对应的activity 已被销毁了
     */
    public boolean isContainKey(String key) {

        String value = mTagMap.get(key);

        if (null != value) {
            return true;
        } else {
            return false;
        }
    }
}
