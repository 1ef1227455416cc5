/*
 * Queries the media store through a LoaderManager loader and turns each cursor row into a file
 * object. getImages, getVideos and getFiles each hand load a loader id and a row reader. load
 * starts the loader, and onCreateLoader picks the query by that id. onLoadFinished runs the reader
 * over every row, drops unusable rows and buckets the rest by parent directory. fill, getString
 * and getLong are the shared column readers and tolerate absent columns.
 */
package com.solsarix.szfjzxy.tool.utils.filepicker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.solsarix.szfjzxy.bean.filepicker.BaseFile;
import com.solsarix.szfjzxy.bean.filepicker.Directory;
import com.solsarix.szfjzxy.bean.filepicker.ImageFile;
import com.solsarix.szfjzxy.bean.filepicker.NormalFile;
import com.solsarix.szfjzxy.bean.filepicker.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's pictures (loader 0), videos (1) and other files (3) from the media store, grouped
 * by folder, handed to the callback on the main thread.
 */
public class FileFilter {

    /**
     * Loader ids; onCreateLoader switches on the same values, and callers pass one of them to
     * destroyLoader.
     */
    private static final int IMAGES = 0;
    private static final int VIDEOS = 1;
    private static final int FILES = 3;

    public static void getImages(FragmentActivity activity, FilterResultCallback<ImageFile> callback) {
        load(activity, IMAGES, callback, cursor -> {
            ImageFile f = new ImageFile();
            fill(f, cursor);
            return f;
        });
    }

    public static void getVideos(FragmentActivity activity, FilterResultCallback<VideoFile> callback) {
        load(activity, VIDEOS, callback, cursor -> {
            VideoFile f = new VideoFile();
            fill(f, cursor);
            // getColumnIndex gives -1 when the cursor lacks the column, and the duration is then
            // left unset.
            int duration = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
            if (duration >= 0) {
                f.setDuration(cursor.getLong(duration));
            }
            return f;
        });
    }

    /**
     * The files whose extension is one of suffixes (any case).
     */
    public static void getFiles(FragmentActivity activity, FilterResultCallback<NormalFile> callback, String[] suffixes) {
        load(activity, FILES, callback, cursor -> {
            String path = getString(cursor, MediaStore.MediaColumns.DATA);
            // Returning null drops the row in onLoadFinished, so a row with no path or the wrong
            // extension never becomes a file.
            if (path == null || !hasSuffix(path, suffixes)) {
                return null;
            }
            NormalFile f = new NormalFile();
            fill(f, cursor);
            int mime = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
            if (mime >= 0) {
                f.setMimeType(cursor.getString(mime));
            }
            return f;
        });
    }

    /**
     * Lowercases both sides and demands the dot, so "Report.PDF" matches "pdf" but "notes.xpdf"
     * does not; an empty suffixes array matches nothing.
     */
    private static boolean hasSuffix(String path, String[] suffixes) {
        String lower = path.toLowerCase();
        for (String suffix : suffixes) {
            if (lower.endsWith("." + suffix.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * initLoader reuses a live loader with the same id instead of querying again, so destroying it
     * lets the next call fetch fresh rows.
     */
    public static void destroyLoader(FragmentActivity activity, int id) {
        LoaderManager.getInstance(activity).destroyLoader(id);
    }

    private interface RowReader<T extends BaseFile> {
        /** The row's file, or null to leave the row out. */
        T read(Cursor cursor);
    }

    private static <T extends BaseFile> void load(FragmentActivity activity, int id, FilterResultCallback<T> callback,
                                                  RowReader<T> reader) {
        LoaderManager.getInstance(activity).initLoader(id, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
                // The default branch serves IMAGES and any id not listed.
                switch (loaderId) {
                    case VIDEOS:
                        return new VideoLoader(activity);
                    case FILES:
                        return new FileLoader(activity);
                    default:
                        // A null projection returns every column, which fill's lookups by name
                        // rely on; rows come newest first.
                        return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                }
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
                // Keyed by parent path; insertion order keeps folders in the order their first
                // file appears, so for images the newest picture's folder leads.
                Map<String, Directory<T>> dirs = new LinkedHashMap<>();
                // A null or empty cursor still reaches the callback, with an empty list.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        T file = reader.read(cursor);
                        // Also skips rows whose recorded path no longer exists on disk.
                        if (file == null || TextUtils.isEmpty(file.getPath()) || !new File(file.getPath()).exists()) {
                            continue;
                        }
                        String parent = new File(file.getPath()).getParent();
                        Directory<T> dir = dirs.get(parent);
                        if (dir == null) {
                            dir = new Directory<>();
                            dir.setPath(parent);
                            // The folder label is the last segment of its path, e.g. parent
                            // "/sdcard/DCIM/Camera" gives "Camera".
                            dir.setDirst(new File(parent).getName());
                            dirs.put(parent, dir);
                        }
                        dir.addFile(file);
                    } while (cursor.moveToNext());
                }
                // Hands over a new list of the folders; the map itself is discarded.
                callback.onResult(new ArrayList<>(dirs.values()));
            }

            // Nothing to release: the cursor is read only inside onLoadFinished and no reference
            // to it is kept.
            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });
    }

    /**
     * Copies the columns every file type shares; a column missing from the cursor leaves null for
     * text and 0 for numbers.
     */
    private static void fill(BaseFile f, Cursor c) {
        f.setId(getLong(c, MediaStore.MediaColumns._ID));
        f.setName(getString(c, MediaStore.MediaColumns.TITLE));
        f.setPath(getString(c, MediaStore.MediaColumns.DATA));
        f.setSize(getLong(c, MediaStore.MediaColumns.SIZE));
        f.setBucketId(getString(c, MediaStore.Images.ImageColumns.BUCKET_ID));
        f.setBucketName(getString(c, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
        f.setDate(getLong(c, MediaStore.MediaColumns.DATE_ADDED));
    }

    /**
     * An absent column (index -1) gives null rather than an exception.
     */
    private static String getString(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? null : c.getString(i);
    }

    /**
     * An absent column gives 0, so a missing size or date reads as 0.
     */
    private static long getLong(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? 0 : c.getLong(i);
    }
}
