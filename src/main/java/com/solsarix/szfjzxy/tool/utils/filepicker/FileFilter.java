package com.solsarix.szfjzxy.tool.utils.filepicker;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;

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
import java.util.Locale;
import java.util.Map;

/**
 * Reads the device's pictures (loader 0), videos (loader 1) and files of the given endings
 * (loader 3, endings compared without regard to case) from the media store and hands them on
 * grouped by the folder they lie in.
 */
public class FileFilter {
    private static final int LOADER_IMAGE = 0;
    private static final int LOADER_VIDEO = 1;
    private static final int LOADER_FILE = 3;

    public static void getImages(FragmentActivity activity, FilterResultCallback<ImageFile> callback) {
        LoaderManager.getInstance(activity).initLoader(LOADER_IMAGE, null, new Callbacks<>(activity, LOADER_IMAGE, callback, null));
    }

    public static void getVideos(FragmentActivity activity, FilterResultCallback<VideoFile> callback) {
        LoaderManager.getInstance(activity).initLoader(LOADER_VIDEO, null, new Callbacks<>(activity, LOADER_VIDEO, callback, null));
    }

    public static void getFiles(FragmentActivity activity, FilterResultCallback<NormalFile> callback, String[] suffixes) {
        LoaderManager.getInstance(activity).initLoader(LOADER_FILE, null, new Callbacks<>(activity, LOADER_FILE, callback, suffixes));
    }

    public static void destroyLoader(FragmentActivity activity, int id) {
        LoaderManager.getInstance(activity).destroyLoader(id);
    }

    private static class Callbacks<T extends BaseFile> implements LoaderManager.LoaderCallbacks<Cursor> {
        private final Context context;
        private final int type;
        private final FilterResultCallback<T> callback;
        private final String[] suffixes;

        Callbacks(Context context, int type, FilterResultCallback<T> callback, String[] suffixes) {
            this.context = context.getApplicationContext();
            this.type = type;
            this.callback = callback;
            this.suffixes = suffixes;
        }

        private boolean wanted(String path) {
            if (suffixes == null) {
                return true;
            }
            String lower = path.toLowerCase(Locale.ROOT);
            for (String suffix : suffixes) {
                if (lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                    return true;
                }
            }
            return false;
        }

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            if (type == LOADER_VIDEO) {
                return new VideoLoader(context);
            }
            if (type == LOADER_FILE) {
                return new FileLoader(context);
            }
            return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
            Map<String, Directory<T>> folders = new LinkedHashMap<>();
            if (data != null && data.moveToFirst()) {
                do {
                    String path = string(data, MediaStore.MediaColumns.DATA);
                    if (path == null || new File(path).isDirectory() || !wanted(path)) {
                        continue;
                    }
                    BaseFile file;
                    if (type == LOADER_IMAGE) {
                        ImageFile image = new ImageFile();
                        image.setOrientation((int) number(data, MediaStore.Images.ImageColumns.ORIENTATION));
                        file = image;
                    } else if (type == LOADER_VIDEO) {
                        VideoFile video = new VideoFile();
                        video.setDuration(number(data, MediaStore.Video.VideoColumns.DURATION));
                        file = video;
                    } else {
                        NormalFile normal = new NormalFile();
                        normal.setMimeType(string(data, MediaStore.MediaColumns.MIME_TYPE));
                        file = normal;
                    }
                    file.setId(number(data, BaseColumns._ID));
                    file.setName(string(data, MediaStore.MediaColumns.TITLE));
                    file.setPath(path);
                    file.setSize(number(data, MediaStore.MediaColumns.SIZE));
                    file.setDate(number(data, MediaStore.MediaColumns.DATE_ADDED));
                    String folder = new File(path).getParent();
                    Directory<T> directory = folders.get(folder);
                    if (directory == null) {
                        directory = new Directory<>();
                        directory.setPath(folder);
                        directory.setDirst(folder);
                        folders.put(folder, directory);
                    }
                    directory.addFile((T) file);
                } while (data.moveToNext());
            }
            if (callback != null) {
                callback.onResult(new ArrayList<>(folders.values()));
            }
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }

        private static String string(Cursor cursor, String column) {
            int index = cursor.getColumnIndex(column);
            return index < 0 ? null : cursor.getString(index);
        }

        private static long number(Cursor cursor, String column) {
            int index = cursor.getColumnIndex(column);
            return index < 0 ? 0 : cursor.getLong(index);
        }
    }
}
