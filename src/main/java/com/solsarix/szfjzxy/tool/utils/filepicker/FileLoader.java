/*
 * Builds a CursorLoader over the external MediaStore files table. It returns ID, title, path,
 * size, added and modified dates and MIME type for every row, newest added first. The public
 * constructor sets projection, URI and sort order after super(context). No selection is set, so no
 * file type is filtered out.
 */
package com.solsarix.szfjzxy.tool.utils.filepicker;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;

import androidx.loader.content.CursorLoader;

public class FileLoader extends CursorLoader {

    private static final String[] FILE_PROJECTION = {
            BaseColumns._ID, ImageColumns.TITLE, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED, ImageColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.MIME_TYPE
    };

    private FileLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
                       String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    public FileLoader(Context context) {
        super(context);

        setProjection(FILE_PROJECTION);
        setUri(MediaStore.Files.getContentUri("external"));
        setSortOrder(MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }


}
