/*
 * Supplies the preview library's IZoomMediaLoader with Glide. Each image request is tied to the
 * fragment's lifecycle, and listener callbacks report success or failure to the library's
 * MySimpleTarget so it can update its loading state. The library calls onStop and clearMemory to
 * pause requests and free cached images.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class ImageLoader implements IZoomMediaLoader {


    /**
     * Both callbacks return false, so Glide still does its normal work (showing the image or the
     * error state) after the target is told. Failure is passed on as null, so the GlideException
     * details are dropped.
     */
    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String url, @NonNull final ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {

        try {

            Glide.with(fragment)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    }).into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same request as displayImage; no GIF-specific option is set here.
     */
    @Override
    public void displayGifImage(@NonNull Fragment fragment, @NonNull String url, @NonNull ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {

        try {

            Glide.with(fragment)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            simpleTarget.onLoadFailed(null);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            simpleTarget.onResourceReady();
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the requests of this fragment's RequestManager.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context context) {
        // Clears Glide's in-memory cache for the whole app.
        Glide.get(context).clearMemory();
    }
}
