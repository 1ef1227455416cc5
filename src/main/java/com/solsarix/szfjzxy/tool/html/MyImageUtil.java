package com.solsarix.szfjzxy.tool.html;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * A picture by its address: a local path or an http(s) URL (read on the calling thread).
 */
public class MyImageUtil {

    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (url == null) {
            return null;
        }
        if (!url.startsWith("http")) {
            return BitmapFactory.decodeFile(url);
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
