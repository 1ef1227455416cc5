/*
 * Wraps Glide to load a url into an ImageView with different cache and placeholder settings, and
 * to clear Glide's memory and disk caches. Each loader catches any exception raised while building
 * the request and only prints it, so the caller never sees a failure.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.solsarix.szfjzxy.R;

import java.lang.ref.WeakReference;

public class GlideAppUtils {

    /**
     * Shows placeholder_icon while loading and on error, lets Glide pick what to keep on disk,
     * asks for high priority, and turns off the fade-in with dontAnimate.
     */
    public static void loadImageThree(Context context, String url, ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_icon)
                    .error(R.drawable.placeholder_icon)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            requestOptions.priority(Priority.HIGH);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .dontAnimate().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the three-argument loader, plus the given transformation and ARGB_8888 decoding. The
     * weak reference only guards the moment of the call; the request itself uses the context
     * parameter.
     */
    public static void loadImageThree(Context context, String url, ImageView imageView, BitmapTransformation transformation) {

        WeakReference<Context> wc = new WeakReference<>(context);

        try {
            if (wc.get() != null) {

                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder_icon)
                        .error(R.drawable.placeholder_icon)
                        .transform(transformation)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                requestOptions.priority(Priority.HIGH);
                Glide.with(context)
                        .load(url)
                        .apply(requestOptions)
                        .dontAnimate().into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips both the memory and disk caches, so every call fetches the url again. No placeholder
     * or error image is set.
     */
    public static void loadImageOne(Context context, String url, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除内存缓存
     */
    public static void clearMemoryCache(Context context) {
        // 必须在主线程中执行
        Glide.get(context).clearMemory();
    }

    /**
     * 清除文件缓存
     */
    public static void clearFileCache(Context context) {
        // 必须在子线程中执行
        WeakReference<Context> wc = new WeakReference<>(context);
        // clearDiskCache must not run on the main thread, so it runs on a new thread. If the
        // context has been collected before the thread runs, nothing is cleared.
        new Thread(() -> {
            try {
                if (wc.get() != null)
                    Glide.get(wc.get()).clearDiskCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

}
