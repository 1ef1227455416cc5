/*
 * Runs camera capture and a shared photo-picker selection. openCamera asks for the camera
 * permission through AndPermission when it is missing, then toAndroidCamera chooses an output Uri
 * (a new MediaStore row above Android P, a file under QDStorePath.MSG_IMG_PATH otherwise) and
 * starts the capture with QDReqCode.REQ_CODE_CAMERA. The result handler must then call
 * onCameraResultForQ or onCameraResult to match that branch, since both read the static uri or
 * tempCameraFile left by the last launch. initPhotos fills the static bucket from a MediaStore
 * cursor and empties the static selected list, which addPhoto caps at limit. All state is static,
 * so only one capture and one selection exist at a time.
 */
package com.qd.teamwork.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.AlbumItem;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.entity.QDBucket;
import com.qd.teamwork.view.QDWarnDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class QDPhotoUtils {

    /**
     * Set by the last toAndroidCamera call and read after the capture returns. A second launch
     * before the first result is handled replaces these values.
     */
    private static File tempCameraFile;
    private static Uri uri;

    /**
     * Replaced by each initPhotos call, and null until the first call.
     */
    public static QDBucket bucket;
    /**
     * Shown when the permission library asks for a rationale. Only onSure calls
     * executor.execute(), which continues the request; executor.cancel() is never called here.
     */
    public static Rationale rationale = new Rationale() {
        @Override
        public void showRationale(Context context, Object data, RequestExecutor executor) {
            QDWarnDialog warnDialog = new QDWarnDialog(context);
            warnDialog.setContent(R.string.permission_warn);
            warnDialog.setListener(new QDWarnDialog.OnSureClickListener() {
                @Override
                public void onSure() {
                    executor.execute();
                }
            });
            warnDialog.show();
        }
    };

    /**
     * Shared selection list. addPhoto enforces limit, and the order of this list gives the numbers
     * that getPhotoIndex returns.
     */
    public static List<Photo> selected = new ArrayList<>();
    /**
     * Maximum count that addPhoto accepts; with 9, the tenth add returns -1. Changing limit later
     * does not trim photos that are already selected.
     */
    public static int limit = 9;
    /**
     * Only chooses the label of the all-items album in initPhotos (R.string.all_pic when true,
     * R.string.all_pic_video otherwise). It does not filter out video rows.
     */
    public static boolean isOnlyImg = false;
    public static boolean isArtWork = false;

    /**
     * A denial starts the same request again, so this keeps asking until the permission is
     * granted or permanently denied. A grant runs granted, which starts the camera from the caller.
     */
    private static void getCameraPermission(Context context, Runnable granted) {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .rationale(rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        granted.run();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (!AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            getCameraPermission(context, granted);
                        }
                    }
                })
                .start();
    }

    /**
     * The Context must be an Activity, because toAndroidCamera casts it to start the capture. Both
     * branches reach toAndroidCamera only once the camera group is granted.
     */
    public static void openCamera(Context context) {
        if (!AndPermission.hasPermissions(context, Permission.Group.CAMERA)) {
            getCameraPermission(context, () -> toAndroidCamera(context));
        } else {
            toAndroidCamera(context);
        }
    }

    /**
     * The permission path passes the Fragment. After a grant, the Fragment overload of
     * toAndroidCamera runs and starts the activity from the Fragment.
     */
    public static void openCamera(Fragment fragment) {
        if (!AndPermission.hasPermissions(fragment.getContext(), Permission.Group.CAMERA)) {
            getCameraPermission(fragment.getContext(), () -> toAndroidCamera(fragment));
        } else {
            toAndroidCamera(fragment);
        }
    }

    /**
     * Uses fragment.getContext(), so the Fragment must be attached. The result comes back to this
     * Fragment's onActivityResult with QDReqCode.REQ_CODE_CAMERA.
     */
    public static void toAndroidCamera(Fragment fragment) {
        Context context = fragment.getContext();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE. In that case only
        // a toast is shown, and uri and tempCameraFile keep their previous values.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // Above P (API 29 and up) the output is an empty MediaStore row, read back with
            // onCameraResultForQ. On P and below it is a file Uri for a path under
            // QDStorePath.MSG_IMG_PATH, read back with onCameraResult.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                uri = createImageUri(context);
            } else {
                createTempFile();
                uri = AndPermission.getFileUri(context, tempCameraFile);
            }
            // Lets the receiving camera app access uri through this intent. The Context overload
            // below repeats these steps, so any change belongs in both.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            fragment.startActivityForResult(intent, QDReqCode.REQ_CODE_CAMERA);
        } else {
            QDUtil.showToast(context, context.getResources().getString(R.string.camera_can_not_open));
        }
    }

    /**
     * Works like the Fragment overload, except that the result goes to the Activity's
     * onActivityResult. A Context that is not an Activity throws ClassCastException at the cast.
     */
    public static void toAndroidCamera(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                uri = createImageUri(context);
            } else {
                createTempFile();
                uri = AndPermission.getFileUri(context, tempCameraFile);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ((Activity) context).startActivityForResult(intent, QDReqCode.REQ_CODE_CAMERA);
        } else {
            QDUtil.showToast(context, context.getResources().getString(R.string.camera_can_not_open));
        }
    }

    /**
     * Inserts an empty row and returns its content Uri for the camera app to fill. When external
     * storage is not mounted, the row goes to the internal volume instead.
     */
    private static Uri createImageUri(Context context) {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Only builds the File object and creates nothing on disk; the camera app writes the file. The
     * name is Camera_ followed by the current milliseconds and .png.
     */
    private static void createTempFile() {
        String path = QDStorePath.MSG_IMG_PATH + "Camera_" + System.currentTimeMillis() + ".png";
        tempCameraFile = new File(path);
    }

    /**
     * Queries the row that createImageUri made and reads its DATA column as a file path. It
     * returns "" when the query gives no cursor or the cursor has no row.
     */
    public static String onCameraResultForQ(Context context) {
        Cursor cursor = context
                .getContentResolver()
                .query(uri, null, null, null, null);
        if (cursor == null) {
            return "";
        }
        String localPath = "";
        if (cursor.moveToFirst()) {
            localPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return localPath;
    }

    /**
     * Returns the temp path only when the file exists on disk, otherwise "".
     */
    public static String onCameraResult() {
        if (tempCameraFile != null && tempCameraFile.exists()) {
            return tempCameraFile.getPath();
        }
        return "";
    }

    /**
     * Deletes only the file from the P-and-below branch. A MediaStore row made by createImageUri
     * is left in place.
     */
    public static void deleteCameraFile() {
        if (tempCameraFile != null && tempCameraFile.exists()) {
            tempCameraFile.delete();
        }
    }

    /**
     * Compresses path into the targetPath directory with Luban and reports the outcome through
     * listener. Luban compresses only paths for which the filter returns true, so empty paths and
     * names ending in .gif in any letter case are not compressed.
     */
    public static void compressImg(final Context context, final String path, String targetPath, OnCompressListener listener) {
        Luban.with(context)
                .load(path)
                .setTargetDir(targetPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase(Locale.ROOT).endsWith(".gif");
                    }
                })
                .setCompressListener(listener)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Uses the outer path, not filePath, so the output name always equals the
                        // source name; for example, /a/b/photo.jpg becomes photo.jpg inside
                        // targetPath.
                        File dest = new File(path);
                        return dest.getName();
                    }
                })
                .launch();
    }

    /**
     * Returns -1 without adding when selected already holds limit items, and 0 otherwise. There is
     * no duplicate check, so adding the same photo twice takes two slots.
     */
    public static int addPhoto(Photo photo) {
        if (selected.size() >= limit) {
            return -1;
        }
        selected.add(photo);
        return 0;
    }

    /**
     * List.remove drops the first equal element, and every later photo moves down one index, which
     * changes its getPhotoIndex number.
     */
    public static void removePhoto(Photo photo) {
        selected.remove(photo);
    }

    public static void clearSelected() {
        selected.clear();
    }

    /**
     * Gives a one-based position for display: 1 for the first selected photo, and 0 for a photo
     * that is not selected, since indexOf returns -1.
     */
    public static int getPhotoIndex(Photo photo) {
        return selected.indexOf(photo) + 1;
    }

    /**
     * Rebuilds bucket from the cursor rows and clears the selection. Column indexes are looked up
     * once before the loop. The cursor is closed at the end, so callers must not reuse it.
     */
    public static void initPhotos(Context context, Cursor cursor) {
        bucket = new QDBucket();
        QDPhotoUtils.clearSelected();
        boolean hasNext = cursor.moveToFirst();
        int idIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
        int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        int displayNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
        int dateIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
        int mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
        int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
        int durationIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION);
        int widthIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH);
        int heightIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT);
        int bucketDisplayIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
        int bucketIdIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID);
        while (hasNext) {
            String id = cursor.getString(idIndex);
            String path = cursor.getString(dataIndex);
            String name = cursor.getString(displayNameIndex);
            long date = cursor.getLong(dateIndex);
            String mimeType = cursor.getString(mimeTypeIndex);
            double size = cursor.getDouble(sizeIndex);
            long duration = cursor.getLong(durationIndex);
            int width = cursor.getInt(widthIndex);
            int height = cursor.getInt(heightIndex);
            String bucketDisplayName = cursor.getString(bucketDisplayIndex);
            cursor.getString(bucketIdIndex);

            // A MIME type containing "video" decides both the base of the content Uri and whether
            // the photo also joins the all-video album.
            boolean isVideo = mimeType != null && mimeType.contains("video");
            Uri contentUri = Uri.withAppendedPath(isVideo ?
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

            // Rows with no path or MIME type are skipped, and so are rows whose file no longer
            // exists, is not a regular file or has length 0.
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(mimeType)) {
                File file = new File(path);
                if (!file.exists() || !file.isFile() || file.length() == 0) {
                    // The cursor must advance before continue; otherwise the loop would read the
                    // same row forever.
                    hasNext = cursor.moveToNext();
                    continue;
                }
                Photo photo = new Photo(id, name, mimeType, size, date, path, contentUri, duration, width, height);

                String allPics;
                if (QDPhotoUtils.isOnlyImg) {
                    allPics = context.getResources().getString(R.string.all_pic);
                } else {
                    allPics = context.getResources().getString(R.string.all_pic_video);
                }
                // The first row that is kept creates the all-items album and uses its path and Uri
                // as the cover.
                if (bucket.isEmpty()) {
                    bucket.addAlbumItem(new AlbumItem(path, contentUri, allPics));
                }
                // Each photo goes into the all-items album, into the all-video album when it is a
                // video, and into its own folder's album under bucketDisplayName. One Photo object
                // can therefore appear in up to three albums.
                bucket.addPhoto(allPics, photo);
                if (isVideo) {
                    bucket.addAlbumItem(new AlbumItem(path, contentUri, context.getResources().getString(R.string.all_video)));
                    bucket.addPhoto(context.getResources().getString(R.string.all_video), photo);
                }
                bucket.addAlbumItem(new AlbumItem(path, contentUri, bucketDisplayName));
                bucket.addPhoto(bucketDisplayName, photo);
            }

            hasNext = cursor.moveToNext();
        }
        cursor.close();
    }

}
