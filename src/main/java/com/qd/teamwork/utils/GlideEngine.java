/*
 * Routes image loads for chat views: user and group icons go through QDBitmapUtils.loadIcon, local
 * files and URLs through Glide bound to the given context, and resource ids straight to the
 * ImageView. One shared instance is created on the first getInstance call and returned from then
 * on.
 */
package com.qd.teamwork.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qd.teamwork.R;

import java.io.File;

/**
 * Image loading of the chat module: user and group icons through QDBitmapUtils (placeholder
 * first, then the downloaded icon), other images through Glide.
 */
public class GlideEngine {
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    public void loadUserIcon(Context context, String id, String name, String icon, ImageView imageView) {
        QDBitmapUtils.getInstance().loadIcon(context, id, name, icon, -1, -1, imageView);
    }

    public void loadGroupIcon(Context context, String icon, ImageView imageView) {
        // Passes an empty id and name, and the default group mipmap in the slot where loadUserIcon
        // passes -1.
        QDBitmapUtils.getInstance().loadIcon(context, "", "", icon, R.mipmap.ic_default_group_icon, -1, imageView);
    }

    public void loadResId(Context context, int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    public void loadWithPath(Context context, String path, ImageView imageView) {
        // Wrapping the path in a File makes Glide read the local file rather than treat the string
        // as a URL.
        Glide.with(context).load(new File(path)).into(imageView);
    }

    public void loadWithUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadWithUrlAndFailResId(Context context, String url, ImageView imageView, int failResId) {
        // failResId is drawn only when loading the URL fails.
        Glide.with(context).load(url).error(failResId).into(imageView);
    }
}
