/*
 * Builds a CursorLoader over external MediaStore videos, limited to MPEG and MP4 MIME types and
 * sorted newest added first. Each row carries ID, title, path, size, bucket ID and name, date
 * added and duration.
 */
package com.solsarix.szfjzxy.tool.utils.filepicker;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;

import androidx.loader.content.CursorLoader;

public class VideoLoader extends CursorLoader {

    private static final String[] VIDEO_PROJECTION = {
            BaseColumns._ID, ImageColumns.TITLE, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
            MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION
    };

    private VideoLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    public VideoLoader(Context context) {
        super(context);
        // Only these exact MIME strings match, so other video types are left out.
        final String[] selectionArgs = new String[]{"video/mpeg", "video/mp4"};
        // The two ? placeholders bind in order to the two selectionArgs values, so adding a type
        // needs a new placeholder and a new argument together.
        final String selection = ImageColumns.MIME_TYPE + "=? or " + ImageColumns.MIME_TYPE + "=?";
        setProjection(VIDEO_PROJECTION);
        setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        setSortOrder(MediaStore.Video.VideoColumns.DATE_ADDED + " DESC");
        setSelection(selection);
        setSelectionArgs(selectionArgs);

    }


}
