/*
 * Static helpers shared across the app: building server and web addresses from the logged-in
 * user's data, formatting sizes, durations and times, copying, reading and writing files, media
 * and audio control, permission and secrecy-level checks parsed from the login config JSON,
 * opening files and web pages in the right screen, and small SharedPreferences records. Most
 * methods read the QDLoginInfo singleton, so they give meaningful results only after login has
 * filled it. The only mutable state held here is a URI slot and a string-to-long map, both static
 * and shared by every caller. Web navigation goes through toWebActivity or toWebActivityForResult.
 * These fetch a fresh token asynchronously when the URL needs one and the cached token has
 * expired, then call toWeb or toWebForResult.
 */
package com.qd.teamwork.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDStringUtil;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDBaseActivity;
import com.qd.teamwork.activity.QDFileDisplayThirdActivity;
import com.qd.teamwork.activity.QDPlayMusicActivity;
import com.qd.teamwork.activity.QDPlayVideoActivity;
import com.qd.teamwork.activity.QDPreviewImgActivity;
import com.qd.teamwork.activity.QDWebActivity;
import com.qd.teamwork.fragment.QDBaseFragment;
import com.yanzhenjie.permission.AndPermission;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class QDUtils {

    public static  final  int RESULT_DEL  = -1000;

    /**
     * Single static URI slot written by setUri and read by getUri, so one screen can leave a URI
     * for another to pick up; every caller shares it and a later setUri overwrites an earlier one.
     */
    private static Uri mUri;

    /**
     * Process-wide map from a string key to a long value; it starts empty and is handed out live
     * by getShakeMap.
     */
    private static Map<String, Long> shakeMap = new HashMap<>();

    /**
     * 设置URI
     * @param uri
     */
    public static void setUri(Uri uri) {
        mUri = uri;
    }

    /**
     * 获取URI
     * @return
     */
    public static Uri getUri() {
        return mUri;
    }

    /**
     * Returns the shared map itself rather than a copy, so callers that put or remove entries
     * change what every other caller sees.
     */
    public static Map<String, Long> getShakeMap() {
        return shakeMap;
    }

    public static void setShakeMap(Map<String, Long> map) {
    }

    /**
     * 根据错误码，获取错误码描述文字
     * @param context
     * @param code
     * @return
     */
    public static String getErrorMsg(Context context, Object code) {
        // Looks up a string resource named "error_code_" plus the code's text form, so code 404
        // looks for error_code_404. A zero id is treated as "not found" and falls back to the
        // generic error_code_2 text, so any unknown code still yields a message.
        int resId = QDResourceUtils.getStringId(context, "error_code_" + code);
        String errorMsg = "";
        if (resId == 0) {
            errorMsg = context.getResources().getString(R.string.error_code_2);
        } else {
            errorMsg = context.getResources().getString(resId);
        }
        return errorMsg;
    }

    /**
     * 转化URL
     * @param url
     * @return
     */
    public static String replaceWebUrl(String url) {
        // Substitutes each bracketed placeholder with the current login data, for example
        // "[webserver]/doc?u=[uid]" becomes the file server address followed by "/doc?u=" and the
        // user id. String.replace rejects a null replacement, so every login field used here must
        // be set before calling.
        url = url.replace("[webserver]", getWebFileServer())
                .replace("[uid]", QDLoginInfo.getInstance().getUserId())
                .replace("[loginname]", QDLoginInfo.getInstance().getAccount())
                .replace("[uname]", QDLoginInfo.getInstance().getUserName())
                .replace("[ssid]", QDLoginInfo.getInstance().getSsid())
                .replace("[verifytoken]", QDLoginInfo.getInstance().getVerifyToken());
        return url;
    }

    /**
     * 转换会议地址
     * @param url
     * @return
     */
    public static String replaceMeetingUrl(String url) {
        // Only "[meida_server]" (spelled as here) and "[uname]" are replaced; other placeholders
        // stay in the string untouched.
        url = url.replace("[meida_server]", QDLoginInfo.getInstance().getMediaServer())
                .replace("[uname]", QDLoginInfo.getInstance().getUserName());
        return url;
    }

    /**
     * dp转换为px
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, int dpValue){
        // applyDimension scales by the screen density and the int cast truncates, so 3dp at
        // density 1.5 gives 4.5 and returns 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * dp转换为px
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * sp转化为px
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, int spValue) {
        // Scales by the user's font-size setting as well as density; addWaterMark uses it to size
        // its 10sp text.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 生成字符串hash值
     * @param string
     * @return
     */
    public static int toHash(String string) {
        // Sums the UTF-16 char values, so "ab" gives 97 + 98 = 195 and any two strings with the
        // same characters in another order collide; off always equals i, so it just walks the
        // array.
        int h = 0;
        int off = 0;
        char val[] = string.toCharArray();
        int length = string.length();
        for (int i = 0; i < length; i++) {
            h += val[off++];
        }
        return h;
    }

    /**
     * 获取文件服务ip
     * @return
     */
    public static String getWebFileServer() {
        if (!TextUtils.isEmpty(QDLoginInfo.getInstance().getWebFileServer())) {
            return QDLoginInfo.getInstance().getWebFileServer();
        } else {
            return "http://" + QDLoginInfo.getInstance().getLoginServer() + ":8002";
        }

    }

    /**
     * 获取Api的服务地址
     * @return
     */
    public static String getWebApiServer() {
        // Uses the same fallback host and port as getWebFileServer, so both return the same
        // address when neither is configured.
        if (!TextUtils.isEmpty(QDLoginInfo.getInstance().getWebApiServer())) {
            return QDLoginInfo.getInstance().getWebApiServer();
        } else {
            return "http://" + QDLoginInfo.getInstance().getLoginServer() + ":8002";
        }
    }

    /**
     * 获取视频截图
     * @param fileName
     * @param videoPath
     * @return
     */
    public static String getVideoFirstPath(String fileName, String videoPath) {
        // Grabs a frame from the video at videoPath and saves it as a PNG thumbnail. Returns "" if
        // anything throws, and null if the save itself fails. The retriever is released in finally
        // so native resources are freed on every path.
        String path = "";
        MediaMetadataRetriever media = null;
        try {
            media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            Bitmap bitmap = media.getFrameAtTime();
            // The thumbnail name drops the last extension and appends ".png_thumb", so "clip.mp4"
            // becomes MSG_IMG_PATH + "clip.png_thumb". A name without a dot makes substring throw,
            // which the catch turns into "".
            path = QDUtils.savePhotoToSD(bitmap, QDStorePath.MSG_IMG_PATH + fileName.substring(0,fileName.lastIndexOf(".")) + ".png_thumb");
        } catch (Exception e) {
            return "";
        } finally {
            if (media != null) {
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * 将Bitmap保存到SD卡
     * @param photo
     * @param imageFileDir
     * @return
     */
    public static String savePhotoToSD(Bitmap photo, String imageFileDir) {
        // Any existing file at the target path is deleted first, so the bitmap fully replaces it.
        // Returns the absolute path on success and null on any failure, including a null bitmap.
        File imageFile = new File(imageFileDir);
        if(imageFile.exists()) {
            imageFile.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile.getAbsoluteFile());
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            return imageFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        finally {
            try {
                if (out != null) {
                    out.close();
                }
                // The bitmap is recycled in finally whether or not the write succeeded, so the
                // caller must not draw or reuse it after this call.
                if (photo != null) {
                    photo.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在MediaStore中插入图像文件。
     * @param context
     * @param file
     */
    public static void saveImageToGallery(Context context, File file) {
        // 把文件插入到系统图库
        try {
            // Inserts a copy into the MediaStore image table; a missing file only prints the stack
            // trace and the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 通知图库更新
        Intent scannerIntent;
        // A directory triggers a media-mounted broadcast aimed at the system media scanner
        // receiver for all external storage; a single file gets a targeted scan-file broadcast for
        // just that path.
        if (file.isDirectory()) {
            scannerIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
            scannerIntent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
            scannerIntent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
        } else {
            scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(Uri.fromFile(file));
        }
        context.sendBroadcast(scannerIntent);
    }

    /**
     * 复制文件
     * @param in
     * @param fileName
     * @return
     */
    public static boolean copyFile(InputStream in, String fileName) {
        FileOutputStream fs = null;
        try {
            // Writes the stream to fileName, replacing any existing content, and closes the
            // caller's input stream on every path, so the caller gives up ownership of it. Returns
            // false on any I/O error; the streams are closed again quietly in finally.
            fs = new FileOutputStream(fileName);
            byte[] buffer = new byte[1024];
            int byteRead = 0;

            while (-1 != (byteRead = in.read(buffer))) {
                fs.write(buffer, 0, byteRead);
            }
            in.close();
            fs.flush();
            fs.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(fs);
        }
    }

    /**
     * 复制文件
     * @param sourceFileName 源文件路径
     * @param destFileName 目标文件路径
     * @return
     */
    public static boolean copyFile(String sourceFileName, String destFileName) {
        FileInputStream fs = null;
        FileOutputStream fo = null;
        try {
            File file = new File(sourceFileName);
            // Refuses a source that is missing, a directory or unreadable, returning false before
            // touching the destination.
            if (!file.exists() || !file.isFile() || !file.canRead()) {
                return false;
            }
            File destFile = new File(destFileName);
            // The old destination is removed before writing, so a failed copy leaves either no
            // file or a partial one rather than the previous contents.
            if (destFile.exists()) {
                destFile.delete();
            }
            fs = new FileInputStream(sourceFileName);
            fo = new FileOutputStream(destFileName);
            byte[] buffer = new byte[1024];
            int byteRead = 0;

            while (-1 != (byteRead = fs.read(buffer))) {
                fo.write(buffer, 0, byteRead);
            }
            fs.close();
            fo.flush();
            fo.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fs);
            closeQuietly(fo);
        }
    }

    /**
     * 秒格式化
     * @param millisecond
     * @return
     */
    public static String format(long millisecond) {
        // Whole seconds are truncated, and a duration under one second is shown as one second, so
        // 500 ms gives "00:01" and 61,000 ms gives "01:01".
        long second = millisecond / 1000;
        if (second == 0) {
            second = second + 1;
        }
        return DateUtils.formatElapsedTime(second);
    }

    /**
     * 一位数 格式化
     * @param intValue
     * @return
     */
    public static String formatNum(int intValue) {
        // Zero-pads single digits for clock-style display, so 7 becomes "07" and 12 stays "12".
        if (intValue < 10) {
            return "0" + intValue;
        }
        return String.valueOf(intValue);
    }

    /**
     * 格式化毫秒数
     * @param intValue
     * @return
     */
    public static String formatMillisecond(int intValue) {
        // Values over 99 are cut to their first two digits by dividing by 10, so 123 gives "12", 5
        // gives "05" and 42 gives "42"; the result is always two characters for 0 to 999.
        if (intValue > 99) {
            return String.valueOf(intValue/10);
        }
        if (intValue <= 9) {
            return "0" + intValue;
        }
        return String.valueOf(intValue);
    }

    /**
     * 格式化录音时间，用于显示
     * @param time
     * @return
     */
    public static int getRecordDuration(long time) {
        // Rounds to the nearest second but lifts any positive duration under one second to 1, so
        // 400 ms gives 1, 1500 ms gives 2 and 0 gives 0.
        float fduration = time / 1000f;    //fduration为float型 相应时间值
        if (fduration > 0 && fduration < 1) {
            return 1;
        }
        return Math.round(fduration);
    }

    /**
     * 文件大小使用单位转换
     * @param fileS
     * @return
     */
    public static String changFileSizeToString(long fileS) {
        String fileSizeString;
        // Thresholds are strict, so exactly 1024 bytes prints "1024B". The pattern keeps at most
        // two decimals and drops trailing zeros: 1536 gives "1.5KB" and 3,145,728 gives "3MB".
        DecimalFormat df = new DecimalFormat("####.##");
        if (fileS > 1024 * 1024 * 1024) {
            // Shifting right by 20 discards the bytes below one megabyte before dividing by 1024,
            // which keeps the value small; for gigabytes this means precision is limited to whole
            // megabytes.
            fileSizeString = df.format((fileS >>> 20) / 1024.0) + "GB";
        } else if (fileS > 1024 * 1024) {
            fileSizeString = df.format((fileS >>> 10) / 1024.0) + "MB";
        } else if (fileS > 1024) {
            fileSizeString = df.format(fileS / 1024.0) + "KB";
        } else {
            fileSizeString = fileS + "B";
        }
        return fileSizeString;
    }

    /**
     * 根据文件名获取对应的文件图标
     * @param fileName
     * @return
     */
    public static int getFileIconByName(Context context, String fileName) {
        int id;
        // Empty names and names without a dot get the generic unknown icon straight away.
        if (TextUtils.isEmpty(fileName)) {
            id = R.mipmap.ic_file_unkown;
            return id;
        }
        if (!fileName.contains(".")) {
            return R.mipmap.ic_file_unkown;
        }
        // The text after the last dot selects a mipmap called "ic_file_" plus that extension, so
        // "a.pdf" looks up ic_file_pdf; if no such resource exists, the id is 0 and the unknown
        // icon is used.
        String fileExt = fileName.substring(fileName.lastIndexOf(".") + 1);
        id = QDResourceUtils.getMipmapId(context, "ic_file_" + fileExt);
        if (id == 0) {
            id = R.mipmap.ic_file_unkown;
        }
        return id;
    }

    /**
     * 根据文件名获取文件后缀
     * @param fileName
     * @return
     */
    public static String getFileExt(String fileName) {
        String ext = "";
        // The returned extension keeps its leading dot and uses only the last one, so
        // "archive.tar.gz" gives ".gz", and a name without a dot gives "".
        if (fileName.contains(".")) {
            ext = fileName.substring(fileName.lastIndexOf("."));
        }
        return ext;
    }

    /**
     * 获取信息的首字母
     * @param str
     * @return
     */
    public static String getInitial(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.substring(0, 1);
    }

    /**
     * 打开文件
     * @param context
     * @param filePath
     */
    public static void openFile(Context context, String filePath) {
        openFile(context, filePath, "");
    }

    /**
     * 打开文件
     * @param context
     * @param filePath
     * @param title 标题
     */
    public static void openFile(Context context, String filePath, String title) {
        // The file's suffix chooses the screen: images go to the in-app previewer as a one-item
        // list, audio to the music player, video to the video player, apk files to the system
        // installer, and everything else to the document display screen with the given title.
        // Branches are tested in this order and the first match wins.
        if (filePath.endsWith("bmp") || filePath.endsWith("gif") || filePath.endsWith("jpg")
                || filePath.endsWith("jpeg") || filePath.endsWith("png") || filePath.endsWith("tiff")
                || filePath.endsWith("psd")) {
            Intent intent = new Intent(context, QDPreviewImgActivity.class);
            List<String> list = new ArrayList<>(1);
            list.add(filePath);
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) list);
            context.startActivity(intent);
        }
        else if (filePath.toLowerCase().endsWith("wav") || filePath.toLowerCase().endsWith("aif") ||
                filePath.toLowerCase().endsWith("au") || filePath.toLowerCase().endsWith("mp3") ||
                filePath.toLowerCase().endsWith("ram") || filePath.toLowerCase().endsWith("wma")
                || filePath.toLowerCase().endsWith("mmf") || filePath.toLowerCase().endsWith("amr")
                || filePath.toLowerCase().endsWith("aac") || filePath.toLowerCase().endsWith("flac")) {
            Intent intent = new Intent(context, QDPlayMusicActivity.class);
            intent.putExtra("filePath", filePath);
            context.startActivity(intent);
        }
        else if (filePath.toLowerCase().endsWith("rm") || filePath.toLowerCase().endsWith("rmvb") ||
                filePath.toLowerCase().endsWith("mp4") || filePath.toLowerCase().endsWith("avi") ||
                filePath.toLowerCase().endsWith("wav") || filePath.toLowerCase().endsWith("wmv") ||
                filePath.toLowerCase().endsWith("mpg") || filePath.toLowerCase().endsWith("mov") ||
                filePath.toLowerCase().endsWith("swf") || filePath.toLowerCase().endsWith("flv")
                || filePath.toLowerCase().endsWith("3gp")) {
            Intent intent = new Intent(context, QDPlayVideoActivity.class);
            intent.putExtra("filePath", filePath);
            context.startActivity(intent);
        } else if (filePath.toLowerCase().endsWith("apk")) {
            //安装apk文件
            AndPermission.with(context)
                    .install()
                    .file(new File(filePath))
                    .start();
        }
        else {
            // Fallback for every suffix not matched above; the title extra is passed only on this
            // path.
            Intent intent = new Intent(context, QDFileDisplayThirdActivity.class);
            intent.putExtra("filePath", filePath);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    /**
     * 设置扬声器模式
     * @param context
     * @param mode true 为听筒,false 为扬声器
     */
    public static void setSpeakMode(Context context, boolean mode) {
        // Does nothing while wired headphones or a headset are connected, so audio keeps going to
        // them.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (isHeadphonesPlugged(audioManager))
            return;
        // true routes audio to the earpiece with the speaker off in communication mode; false
        // turns the speaker on in normal mode.
        if (mode) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        else {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    /**
     * 检查是否插入了有线耳机
     * @param mAudioManager
     * @return
     */
    private static boolean isHeadphonesPlugged(AudioManager mAudioManager) {
        if (mAudioManager == null)
            return false;
        // On API 23 and later, every audio device is scanned for wired headphones or a wired
        // headset; older versions fall back to the single wired-headset query.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            AudioDeviceInfo[] audioDevices = mAudioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo deviceInfo : audioDevices) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    return true;
                }

            }
        } else {
            return mAudioManager.isWiredHeadsetOn();
        }
        return false;
    }

    /**
     * 裁剪图片
     * @param activity
     * @param file 需要裁剪的图片
     * @return 裁剪后图片的地址
     */
    public static String startPhotoZoom(Activity activity, File file) {
        Intent intent;
        Uri uri = null;
        // Builds the system crop intent for a square 160×160 result. Below API 24 a file URI is
        // used; from 24 on, a content URI with a read grant is used, since the cropping app needs
        // permission to read the file.
        intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = AndPermission.getFileUri(activity, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 160);
        intent.putExtra("outputY", 160);
        String outfilePath = QDStorePath.ICON_PATH + System.currentTimeMillis() + ".png";
        // On API 30 and later, the output goes to the public Pictures directory instead of the
        // app's icon path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outfilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".png";
        }
        intent.putExtra("output", Uri.parse("file:///" + outfilePath));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The returned path is where the crop result is expected, so the caller should keep it and
        // read that file when REQ_CODE_CROP comes back in onActivityResult.
        activity.startActivityForResult(intent, QDReqCode.REQ_CODE_CROP);
        return outfilePath;
    }

    /**
     * 调用播放器，进行音视频的播放
     * @param view
     * @param uri
     * @param type
     */
    public static void toPlayVideo(View view, Uri uri, String type) {
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Read and write grants are added on API 24 and later so the external player can open a
        // content URI; the MIME type passed in decides which apps are offered.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, type);
        context.startActivity(intent);
    }

    /**
     * 根据Calendar对象，获取当前日期是星期几
     * @param calendar
     * @return
     */
    public static int getWeekFormCalendar(Calendar calendar) {
        java.util.Calendar instance = java.util.Calendar.getInstance();
        // The calendar view's month is 1-based while java.util.Calendar's is 0-based, hence the
        // minus one. DAY_OF_WEEK runs from Sunday = 1, so the result is 0 for Sunday through 6 for
        // Saturday.
        instance.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int week = instance.get(java.util.Calendar.DAY_OF_WEEK);
        return week - 1;
    }

    /**
     * 根据Calendar对象，获取当前日期是否是今天
     * @param calendar
     * @return
     */
    public static boolean isToday(java.util.Calendar calendar) {
        java.util.Calendar today = java.util.Calendar.getInstance(Locale.getDefault());
        // Compares year and day of year against now in the default locale, so the same calendar
        // day in another year is not counted as today.
        return calendar.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR) && calendar.get(java.util.Calendar.DAY_OF_YEAR) - today.get(java.util.Calendar.DAY_OF_YEAR)== 0;
    }

    /**
     * 图片地址转换
     * @param url
     * @return
     */
    public static String getImageUrl(String url) {
        // Any URL beginning with "http" (which also covers "https") is used as is; anything else
        // is treated as a path on the web file server and prefixed with its address.
        if (url.toLowerCase().startsWith("http")) {
            return url;
        }
        return getWebFileServer() + url;
    }

    /**
     * 验证是否是Email
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        if (null == email || "".equals(email)) {
            return false;
        }
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");//复杂匹配
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 权限是否匹配
     * @param flag
     * @return
     */
    public static boolean isMatchCFlag(int flag) {
        // Reads the integer "cflag" from the login config and tests the given bits against it:
        // flag 4 with cflag 6 gives 4 & 6 = 4, which is true. An empty config or a missing key
        // returns false.
        String config = QDLoginInfo.getInstance().getConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
        if (!jsonObject.has("cflag")) {
            return false;
        }
        int cflag = jsonObject.get("cflag").getAsInt();
        int result = flag & cflag;
        return  result != 0;
    }

    /**
     * 是否允许编辑个人信息
     * @param flag
     * @return
     */
    public static boolean isMatchEdit(int flag) {
        String config = QDLoginInfo.getInstance().getConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
        if (!jsonObject.has("imace")) {
            return false;
        }
        // "imace" holds a JSON object serialized as a string, so it is parsed a second time; the
        // "profile_edit" key must be present in that inner object.
        String imCFlag = jsonObject.get("imace").getAsString();
        JsonObject imObject = QDGson.getGson().fromJson(imCFlag, JsonObject.class);
        int profileEdit = imObject.get("profile_edit").getAsInt();
        int result = flag & profileEdit;
        return  result != 0;
    }

    /**
     * 是否允许查看个人信息
     * @param flag
     * @return
     */
    public static boolean isMatchView(int flag) {
        String config = QDLoginInfo.getInstance().getConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
        if (!jsonObject.has("imace")) {
            return false;
        }
        String imCFlag = jsonObject.get("imace").getAsString();
        JsonObject imObject = QDGson.getGson().fromJson(imCFlag, JsonObject.class);
        int profileView = imObject.get("profile_view").getAsInt();
        int result = flag & profileView;
        return  result != 0;
    }

    /**
     * Same two-level parse as isMatchEdit, testing the bits of "msg_ace" inside the "imace" string
     * instead of "profile_edit".
     */
    public static boolean isMatchMsgAce(int flag) {
        String config = QDLoginInfo.getInstance().getConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
        if (!jsonObject.has("imace")) {
            return false;
        }
        String imCFlag = jsonObject.get("imace").getAsString();
        JsonObject imObject = QDGson.getGson().fromJson(imCFlag, JsonObject.class);
        int msgAce = imObject.get("msg_ace").getAsInt();
        int result = flag & msgAce;
        return  result != 0;
    }


    /**
     * Tests bits of "grade_disable_ace" at the top level of the config. The secrecy checks below
     * ask for bit 1 when deciding about chat and bit 2 when deciding about viewing details.
     */
    public static boolean isMatchSecretLevel(int flag) {
        String config = QDLoginInfo.getInstance().getConfig();
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
        if (!jsonObject.has("grade_disable_ace")) {
            return false;
        }
        int  secret = jsonObject.get("grade_disable_ace").getAsInt();
        int result = flag & secret;
        return  result != 0;
    }

    public static BitmapDrawable addWaterMark(Context context, String waterMark,  int color) {
        // 水印画笔
        Paint textPaint = new Paint();
        textPaint.setTextSize(sp2px(context, 10));
        textPaint.setColor(context.getResources().getColor(R.color.colorWaterMark));
        // 开启抗锯齿
        textPaint.setAntiAlias(true);
        // 文字的宽和高
        Rect bounds = new Rect();
        // The text's pixel width w sets the tile size; h is half of it. sqrt(w² − h²) is the
        // horizontal span of a slanted line of length w that rises by h.
        textPaint.getTextBounds(waterMark, 0, waterMark.length(), bounds);
        int w = bounds.width();
        // For example, w = 100 px gives h = 50 and a horizontal span of round(sqrt(7500)) = 87,
        // and each canvas side gets an extra 40dp margin.
        int h = w/2;
        // 画布的宽和高
        int canvasWidth = (int) Math.round(Math.sqrt(w*w - h * h)) + dp2px(context, 40);
        int canvasHeight = h + dp2px(context, 40);
        // 创建带有画布的bitmap，并存储在bmp中
        Bitmap bmp = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        // 使用画布 canvas，将canvas与bmp绑定（地址传递）
        Canvas canvas = new Canvas(bmp);
        // 设置背景颜色
        canvas.drawColor(color);
        // 画布中的x,y
        int x = bmp.getWidth();
        int y = bmp.getHeight();
        // 斜线
        Path p = new Path();
        // The text runs along the diagonal from the bottom-left to the top-right corner, starting
        // 15 px in, so the watermark appears slanted.
        p.moveTo(0, y);
        p.lineTo(x, 0);
        // 在斜线上画出水印的文本
        canvas.drawTextOnPath(waterMark, p, 15, 0, textPaint);
        // bmp创建Bitmap，以被BitmapDrawable使用
        Bitmap bitmapCreate = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
        // The tile is wrapped in a drawable set to repeat on both axes, so when used as a
        // background it fills any view size with copies of the slanted text.
        BitmapDrawable backgroundBD = new BitmapDrawable(context.getResources(), bitmapCreate);
        // 开启抗抖动
        backgroundBD.setDither(true);
        // 重复平铺显示
        backgroundBD.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return backgroundBD;
    }

    /**
     * 获取文件大小，包括文件夹
     * @param file 文件目录
     * @return
     */
    public static long getFileOrDirectionSize(File file) {
        // Adds up file lengths, recursing into subdirectories; a path that does not exist gives 0,
        // and a plain file gives its own length.
        long size = 0;
        if (file.exists()) {
            if (file.isDirectory()) {
                for (File f : file.listFiles()) {
                    size += f.isDirectory() ? getFileOrDirectionSize(f) : f.length();
                }
            } else {
                size = file.length();
            }
        }
        return size;
    }

    /**
     * 获取用户的状态信息
     * @param context
     * @param status
     * @return
     */
    public static String getUserStatus(Context context, String status) {
        // The server status string is first mapped to a number by the client, then shown through
        // the string resource "user_status_" plus that number. Unlike getErrorMsg, there is no
        // fallback, and Context.getString throws if the resource id is 0.
        int id = QDResourceUtils.getStringId(context, "user_status_" + QDClient.getInstance().getUserStatus(status));
        return context.getString(id);
    }

    /**
     * 获取用户的状态信息
     * @param context
     * @param status
     * @return
     */
    public static String getUserStatus(Context context, int status) {
        int id = QDResourceUtils.getStringId(context, "user_status_" + status);
        return context.getString(id);
    }

    /**
     * 判断指定会话是否可以删除
     * @param userId
     * @param levelInfo
     * @param orgInfo
     * @return
     */
    public static boolean isCanDeleteConversation(String userId, String levelInfo, String orgInfo) {
        // Builds a department-to-level map for the current user and one for the other user, then
        // keeps only the departments both share. With no shared department the answer is false.
        Map<String, Integer> selfMap = QDUtils.getLevelFromInfo(QDLoginInfo.getInstance().getLevelInfo(), QDLoginInfo.getInstance().getOwnDeptInfo());
        Map<String, Integer> map = QDUtils.getLevelFromInfo(levelInfo, orgInfo);
        List<String> orgList = new ArrayList<>();
        for (String key : selfMap.keySet()) {
            if (map.containsKey(key)) {
                orgList.add(key);
            }
        }
        if (orgList.size() == 0) {
            return false;
        }
        boolean canCanDelete = false;
        String config = QDLoginInfo.getInstance().getConfig();
        JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
        int crossGrade = 0;
        // A null config object (as Gson returns for empty input) or a missing key leaves the
        // allowed level gap at 0.
        if (jsonObject != null && jsonObject.has("grade_cross_grade")) {
            crossGrade = QDStringUtil.strToInt(jsonObject.get("grade_cross_grade").getAsString());
        }
        for (String string : orgList) {
            int selfLevel = selfMap.get(string);
            int otherLevel = map.get(string);
            // Deletion is allowed when, in some shared department, the current user's level number
            // is lower than the other's by more than the cross-grade gap: self 1, other 4, gap 2
            // gives 3 > 2, so true.
            if (selfLevel < otherLevel  && (otherLevel - selfLevel) > crossGrade) {
                canCanDelete = true;
                break;
            }
        }
        return canCanDelete;
    }

    /**
     * 是否可以和对方进行密绝的聊天
     * @param account
     * @param userId
     * @param grade
     * @return
     */
    public static boolean isSecretCanChat(String account, String userId, int grade) {
        // The check applies only to strangers: when the account has an existing session or is a
        // friend, the method returns true. It also applies only when the level feature flag and
        // secrecy bit 1 are both on.
        QDSession session = QDSessionDao.getInstance().getSessionById(account);
        QDFriend friend = QDFriendDao.getInstance().getFriendByAccount(account);
        if (friend == null && session == null) {
            if(QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_LEVEL) && QDUtils.isMatchSecretLevel(1)) {
                String config = QDLoginInfo.getInstance().getConfig();
                JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
                int crossGrade = 0;
                if (jsonObject.has("grade_cross_grade")) {
                    crossGrade = QDStringUtil.strToInt(jsonObject.get("grade_cross_grade").getAsString());
                }
                Map<String, Integer> levelMap = QDUtils.getLevelFromInfo(QDLoginInfo.getInstance().getLevelInfo(), QDLoginInfo.getInstance().getOwnDeptInfo());
                // userId is the other's department; without an own level there, nothing to compare
                Integer userLevel = levelMap.get(userId);
                // Chat is refused when the user's own level in that department is at least grade
                // and exceeds it by more than the gap: own 5, grade 2, gap 1 gives 3 > 1, so
                // false. A missing level means the method allows chat.
                if (userLevel != null && userLevel >= grade) {
                    if (userLevel - grade > crossGrade) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 判断是否可以透明聊天
     * @param levelInfo  对方的密级信息
     * @param orgInfo   对方的部门信息
     * @return
     */
    public static boolean isSecretCanChat(String userId, String levelInfo, String orgInfo) {
        // A friend or an existing session always allows chat. Otherwise at least one department
        // shared with the other user is required, even when the level feature is off.
        QDSession session = QDSessionDao.getInstance().getSessionById(userId);
        QDFriend friend = QDFriendDao.getInstance().getFriendByAccount(userId);
        // 对方是联系人  可以透明聊天
        if (friend != null) {
            return true;
        }
        if (session != null) {
            return true;
        }
        Map<String, Integer> map = QDUtils.getLevelFromInfo(levelInfo, orgInfo);
        Map<String, Integer> selfMap = QDUtils.getLevelFromInfo(QDLoginInfo.getInstance().getLevelInfo(), QDLoginInfo.getInstance().getOwnDeptInfo());
        List<String> orgList = new ArrayList<>();
        for (String key : selfMap.keySet()) {
            if (map.containsKey(key)) {
                orgList.add(key);
            }
        }
        // No shared department means no chat, before any level comparison is made.
        if (orgList.size() == 0) {
            return false;
        }
        boolean canSeeSecret = true;
            // Level comparison happens only when the config's cflag has the open-level bit and
            // secrecy bit 1 is set; otherwise sharing a department is enough.
            if(QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_LEVEL) && QDUtils.isMatchSecretLevel(1)) {
                String config = QDLoginInfo.getInstance().getConfig();
                JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
                int crossGrade = 0;
                if (jsonObject.has("grade_cross_grade")) {
                    crossGrade = QDStringUtil.strToInt(jsonObject.get("grade_cross_grade").getAsString());
                }
                canSeeSecret = false;
                // 只要有一个部门的密级差不超过跨级限制，即可聊天
                for (String string : orgList) {
                    int selfLevel = selfMap.get(string);
                    int level = map.get(string);
                    // One shared department is enough. It passes when the other's level number is
                    // higher than one's own, or when one's own exceeds it by at most the gap: own
                    // 5, other 3, gap 1 gives 2 > 1, so that department fails.
                    if (selfLevel >= level) {
                        if (selfLevel - level <= crossGrade) {
                            canSeeSecret = true;
                            break;
                        }
                    } else {
                        canSeeSecret = true;
                        break;
                    }
                }
            }
        return  canSeeSecret;
    }

    /**
     * 是否能查看对方透明信息
     * @param levelInfo 对方密级信息
     * @param orgInfo  对方部门信息
     * @return
     */
    public static boolean isSecretCanSee(String levelInfo , String orgInfo, QDFriend friend) {
        // Mirrors the chat check, but a non-null friend object decides instead of the database
        // lookups, and secrecy bit 2 gates the level comparison.
        boolean canSeeSecret = true;
        // 是联系人  可以正常查看
        if (friend != null) {
            return true;
        }
        Map<String, Integer> map = QDUtils.getLevelFromInfo(levelInfo, orgInfo);
        Map<String, Integer> selfMap = QDUtils.getLevelFromInfo(QDLoginInfo.getInstance().getLevelInfo(), QDLoginInfo.getInstance().getOwnDeptInfo());
        List<String> orgList = new ArrayList<>();
        for (String key : selfMap.keySet()) {
            if (map.containsKey(key)) {
                orgList.add(key);
            }
        }
        if (orgList.size() == 0) {
            return false;
        }
        // With the feature off or bit 2 clear, sharing at least one department is enough to see
        // the other user's details.
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_LEVEL) && QDUtils.isMatchSecretLevel(2)) {
            String config = QDLoginInfo.getInstance().getConfig();
            JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
            int crossGrade = 0;
            if (jsonObject.has("grade_cross_grade")) {
                crossGrade = QDStringUtil.strToInt(jsonObject.get("grade_cross_grade").getAsString());
            }
            canSeeSecret = false;
            // 只要有一个部门的密级差不超过跨级限制，即可查看
            for (String string : orgList) {
                int selfLevel = selfMap.get(string);
                int level = map.get(string);
                if (selfLevel >= level) {
                    if (selfLevel - level <= crossGrade) {
                        canSeeSecret = true;
                        break;
                    }
                } else {
                    canSeeSecret = true;
                    break;
                }
            }
        }
        return  canSeeSecret;
    }

    /**
     * 获取部门与密级对应的map
     * @param levelInfo  密级信息
     * @param orgInfo   部门信息
     * @return
     */
    public static Map<String, Integer> getLevelFromInfo(String levelInfo, String orgInfo) {
        // levelInfo takes priority: it holds "|"-separated "dept,level" pairs. Each level is
        // converted by strToLevel, and an entry with no level part gets 99. Later duplicates of a
        // department overwrite earlier ones.
        Map<String,Integer> map = new HashMap<>();
        if (!TextUtils.isEmpty(levelInfo)) {
            if (levelInfo.contains("|")) {
                // 存在多个 密级信息
                String[] strings = levelInfo.split("\\|");
                for (String string : strings) {
                    // For example, "A,x|B" maps A to strToLevel("x") and B to 99.
                    String[] levels = string.split(",");
                    if (levels.length > 1) {
                        int level = QDStringUtil.strToLevel(levels[1]);
                        map.put(levels[0], level);
                    } else {
                        map.put(levels[0], 99);
                    }
                }
                return map;
            } else {
                String[] levels = levelInfo.split(",");
                if (levels.length > 1) {
                    int level = QDStringUtil.strToLevel(levels[1]);
                    map.put(levels[0], level);
                } else {
                    map.put(levels[0], 99);
                }
                return map;
            }
        } else {
            // 没有密级信息时，按部门信息处理
            if (TextUtils.isEmpty(orgInfo)) {
                // 未分配部门 跳过
                return map;
            }
            // Without level info, every department in orgInfo gets the default level 99, so two
            // users with only department data always compare as equal levels.
            if (orgInfo.contains("|")) {
                // 存在多个 部门信息
                String[] strings = orgInfo.split("\\|");
                for (String string : strings) {
                    String[] levels = string.split(",");
                    map.put(levels[0], 99);
                }
            } else {
                String[] levels = orgInfo.split(",");
                map.put(levels[0], 99);
            }
            return map;
        }
    }

    /**
     * 获取本人所在部门Map
     * @return
     */
    public static Map<String, String> getSelfOrgInfo() {
        // Each "|"-separated segment is cut at the first "/", then split on commas into key and
        // value, so "D1,Sales/x|D2,Ops" gives {D1=Sales, D2=Ops}. A segment without a comma throws
        // inside the try, and the map built so far is returned.
        HashMap<String, String> orgMap = new HashMap<>();
        String ownDeptInfo = QDLoginInfo.getInstance().getOwnDeptInfo();
        try {
            if (!TextUtils.isEmpty(ownDeptInfo)) {
                if (ownDeptInfo.contains("|")) {
                    String[] strings = ownDeptInfo.split("\\|");
                    for (String string : strings) {
                        String info = string.split("/")[0];
                        String[] infos = info.split(",");
                        orgMap.put(infos[0], infos[1]);
                    }
                } else {
                    String info = ownDeptInfo.split("/")[0];
                    String[] infos = info.split(",");
                    orgMap.put(infos[0], infos[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orgMap;
    }

    /**
     * 获取当前版本号
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        // The default name is returned only if the package manager cannot find this app's own
        // package.
        String versionName = "1.0.01";
        try {
            versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 将图片地址转换成图片
     * @param context
     * @param userId
     * @param name
     * @param imgUrl
     */
    public static void userIconToBitmap(final Context context, final String userId, final String name, final String imgUrl, final Handler handler) {
        final Message message = new Message();
        // An empty URL makes the default icon synchronously and sends it through the handler at
        // once. Otherwise the image is loaded on a new thread. Either way, exactly one message
        // carrying a Bitmap reaches the handler.
        if (TextUtils.isEmpty(imgUrl)) {
            message.obj = QDBitmapUtils.createDefaultIcon(context, userId, name);
            handler.sendMessage(message);
        }
        else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The future's get blocks until the download finishes, which is why this runs
                    // on its own thread; on failure or interruption the default icon is sent
                    // instead.
                    FutureTarget<Bitmap> target = Glide.with(context).asBitmap().load(QDUtils.getImageUrl(imgUrl)).submit();
                    Bitmap bitmap = null;
                    try {
                        bitmap = target.get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (bitmap == null) {
                        message.obj = QDBitmapUtils.createDefaultIcon(context, userId, name);
                    }
                    else {
                        message.obj = bitmap;
                    }
                    handler.sendMessage(message);

                }
            }).start();
        }
    }

    /**
     * 跳转至浏览器
     * @param context
     * @param url
     */
    public static void toBrowser(Context context, String url) {
        // Placeholders are replaced before the URL is handed to whatever app handles the view
        // intent.
        Intent intent = new Intent();
        intent.setData(Uri.parse(replaceWebUrl(url)));
        intent.setAction("android.intent.action.VIEW");
        context.startActivity(intent);
    }

    /**
     * 跳转网页
     * @param context
     * @param webUrl
     */
    public static void toWebActivity(Context context, String webUrl) {
        toWebActivity(context, webUrl, 1);
    }

    /**
     * 跳转网页
     * @param context
     * @param webUrl
     * @param targetBrowser 2 为系统浏览器，其他为应用内网页
     */
    public static void toWebActivity(Context context, String webUrl, int targetBrowser) {
        // Routes by URL shape: an empty URL is ignored, "qdim" links open as in-app deep links,
        // URLs with "[token]" get a token substituted first, and everything else opens directly.
        // targetBrowser defaults to 1, which opens the in-app web screen.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        if (webUrl.startsWith("qdim")) {
            if (webUrl.equalsIgnoreCase("qdim://alipay")) {
                openAlipay(context);
            } else {
                Intent intent = new Intent();
                intent.setData(Uri.parse(webUrl));
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    QDUtil.showToast(context, "地址不存在");
                }
            }
        } else if (webUrl.contains("[token]")) {
            // An expiry time at or before now triggers an asynchronous token request that finishes
            // the navigation in its callback; otherwise the cached token is substituted right
            // away.
            if (QDLoginInfo.getInstance().getTokenExpireTime() <= System.currentTimeMillis()) {
                createToken(context, webUrl, targetBrowser);
            } else {
                toWeb(context, webUrl.replace("[token]", QDLoginInfo.getInstance().getToken()), targetBrowser);
            }
        } else {
            toWeb(context, webUrl, targetBrowser);
        }
    }

    private static void toWeb(Context context, String webUrl, int targetBrowser) {
        Intent intent;
        // Mode 2 opens the system browser with the URL exactly as given, so placeholders other
        // than the token are not replaced there; the in-app path replaces them through
        // replaceWebUrl.
        if (targetBrowser == 2) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webUrl));
        } else {
            intent = new Intent(context, QDWebActivity.class);
            intent.putExtra("webUrl", replaceWebUrl(webUrl));
        }
        context.startActivity(intent);
    }

    /**
     * 获取token，并进行跳转
     * @param context
     * @param webUrl
     * @param targetBrowser
     */
    private static void createToken(final Context context, final String webUrl, final int targetBrowser) {
        ((QDBaseActivity) context).getWaitingDialog().show();
        // Requires the context to be a QDBaseActivity, because it is cast to show and dismiss the
        // waiting dialog. The dialog is dismissed in both callbacks, and navigation happens only
        // on success.
        QDClient.getInstance().getSelfManager().createToken(new QDResultCallBack<String>() {
            @Override
            public void onError(String error) {
                ((QDBaseActivity) context).getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.get_token_error);
            }

            @Override
            public void onSuccess(String token) {
                ((QDBaseActivity) context).getWaitingDialog().dismiss();
                toWeb(context, webUrl.replace("[token]", token), targetBrowser);
            }
        });
    }

    /**
     * Fragment variant of the token flow: the fragment must be a QDBaseFragment, and on success
     * the page opens for a result instead of plainly.
     */
    private static void createToken(final Fragment context, final String webUrl) {
        ((QDBaseFragment) context).getWaitingDialog().show();
        QDClient.getInstance().getSelfManager().createToken(new QDResultCallBack<String>() {
            @Override
            public void onError(String error) {
                ((QDBaseFragment) context).getWaitingDialog().dismiss();
                QDUtil.showToast(context.getContext(), R.string.get_token_error);
            }

            @Override
            public void onSuccess(String token) {
                ((QDBaseFragment) context).getWaitingDialog().dismiss();
                toWebForResult(context, webUrl.replace("[token]", token));
            }
        });
    }

    /**
     * Started from the fragment with REQ_CODE_WEB, so the result comes back to that fragment's
     * onActivityResult.
     */
    private static void toWebForResult(Fragment context, String webUrl) {
        Intent intent = new Intent(context.getContext(), QDWebActivity.class);
        intent.putExtra("webUrl", replaceWebUrl(webUrl));
        context.startActivityForResult(intent, QDReqCode.REQ_CODE_WEB);
    }

    /**
     * 跳转网页,需要用户回填数据的
     * @param context
     * @param webUrl
     */
    public static void toWebActivityForResult(Fragment context, String webUrl) {
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }

        // Unlike toWebActivity, there is no special payment link and no browser choice; qdim links
        // open as deep links, and everything else goes to the in-app web screen for a result.
        if (webUrl.startsWith("qdim")) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(webUrl));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                QDUtil.showToast(context.getContext(), "地址不存在");
            }
        } else if (webUrl.contains("[token]")) {
            if (QDLoginInfo.getInstance().getTokenExpireTime() <= System.currentTimeMillis()) {
                createToken(context, webUrl);
            } else {
                toWebForResult(context, webUrl.replace("[token]", QDLoginInfo.getInstance().getToken()));
            }
        } else {
            toWebForResult(context, webUrl);
        }
    }

    /**
     * 考勤签到后，通过SharedPreferences记录该条信息
     * @param context
     * @param signTime
     */
    public static void addSignInfo(Context context, String signTime) {
        // Stores one sign-in time per user id in a dedicated preferences file, so each account on
        // the device keeps its own last value; apply writes asynchronously.
        SharedPreferences signSp = context.getSharedPreferences("com.qd.teamwork.sign", Context.MODE_PRIVATE);
        if (signSp != null) {
            SharedPreferences.Editor editor = signSp.edit();
            if (editor != null) {
                editor.putString(QDLoginInfo.getInstance().getUserId(), signTime);
                editor.apply();
            }
        }
    }

    /**
     * 获取签到时，记录的最后签到时间数据
     * @param context
     * @return
     */
    public static String getSignInfo(Context context) {
        SharedPreferences signSp = context.getSharedPreferences("com.qd.teamwork.sign", Context.MODE_PRIVATE);
        return signSp.getString(QDLoginInfo.getInstance().getUserId(), "");
    }

    /**
     * 记录版本号
     * @param context
     * @param value
     */
    public static void setVersion(Context context, int value) {
        // A single int under key "ver"; getVersion returns 0 until something has been stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.qd.teamwork.ver", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putInt("ver", value);
                editor.apply();
            }
        }
    }

    public static int getVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.qd.teamwork.ver", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("ver", 0);
    }

    /**
     * 最后一次签退时间记录
     * @param context
     * @param userId
     */
    public static void setLastClockOffTime(Context context, String userId) {
        // The preferences file name combines the logged-in user's id and the given userId, so each
        // pair of users has its own record of the current wall-clock time.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.qd.teamwork.clocktime." + QDLoginInfo.getInstance().getUserId() + "." + userId, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putLong("lastClockOffTime", System.currentTimeMillis());
                editor.apply();
            }
        }
    }

    /**
     * 获取最后一次签退时间
     * @param context
     * @param userId
     * @return
     */
    public static long getLastClockOffTime(Context context, String userId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.qd.teamwork.clocktime." + QDLoginInfo.getInstance().getUserId() + "." + userId, Context.MODE_PRIVATE);
        return sharedPreferences.getLong("lastClockOffTime", 0);
    }

    public static String getServerTime() {
        // Applies the stored client-to-server clock offset to the local time before formatting, so
        // the text follows the server's clock rather than the device's.
        long offsetTime = QDLoginInfo.getInstance().getOffsetTime();
        long time = System.currentTimeMillis() + offsetTime;
        return QDDateUtils.dateToString(new Date(time), "yyyy-MM-dd HH:mm:ss");
    }

    /** 
     * 将秒数转换为分秒
     * @param second 
     * @return
     */
    public static String secondToMinutes(float second) {
        // Fractions are truncated and minutes are not capped at 59 or at two digits, so 125.7
        // gives "02:05" and 6000 gives "100:00".
        StringBuffer sbuff = new StringBuffer();
        int minute = (int) (second / 60);
        sbuff.append(minute < 10 ? "0" + minute + ":" : "" + minute + ":");
        int s = (int) (second % 60);
        sbuff.append(s < 10 ? "0" + s : "" + s);
        return sbuff.toString();
    }

    /**
     * 将毫秒数转换为时分秒
     * @param time
     * @return
     */
    public static String msToHours(long time) {
        // Anything under one second, or negative, gives "00:00:00"; otherwise, for example,
        // 3,725,000 ms is 3725 s, which gives "01:02:05".
        int second = (int)(time / 1000);
        if (second <= 0) {
            return "00:00:00";
        }
        StringBuffer sbuff = new StringBuffer();
        int hour = second / 3600;
        sbuff.append(hour < 10 ? "0" + hour + ":" : "" + hour + ":");
        int restSeconds = second % 3600;
        int minute = restSeconds / 60;
        sbuff.append(minute < 10 ? "0" + minute + ":" : "" + minute + ":");
        int s = restSeconds % 60;
        sbuff.append(s < 10 ? "0" + s : "" + s);
        return sbuff.toString();
    }

    /**
     * 获取录音文件的时长
     * @param filePath
     * @return
     */
    public static int getRecordFileDuration(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        MediaPlayer player = null;
        try {
            // Prepares the file synchronously only to read its length in ms, then rounds it the
            // same way as getRecordDuration; an empty path or an I/O error gives 0.
            player = new MediaPlayer();
            player.setDataSource(filePath);
            player.prepare();
            int duration = player.getDuration();
            player.stop();
            player.release();
            float fduration = duration / 1000f;    //fduration为float型 相应时间值
            if (fduration > 0 && fduration < 1) {
                return 1;
            }
            return Math.round(fduration);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (player != null) {
                player.release();
            }
        }
        return 0;
    }

    /**
     * 是否是wifi连接
     * @param context
     * @return
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network and its type is Wi-Fi; no connection at all
        // gives false.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 设置华为角标
     * @param context
     * @param count 0 为不显示角标
     */
    public static void setHuaweiBadge(Context context, int count) {
        // Sets the app icon's badge count through a launcher content provider; on launchers
        // without that provider the call throws, and the error is only printed.
        try {
            Bundle bunlde = new Bundle();
            bunlde.putString("package", "com.qd.teamwork");
            bunlde.putString("class", "com.qd.teamwork.activity.QDSplashActivity");
            bunlde.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取文件的md5
     * @param file 文件
     * @return 该文件MD5值
     */
    public static String getFileMd5(File file) {
        InputStream fileInputStream = null;
        try {
            // Streams the file through an MD5 digest in 8 KB chunks and returns 32 lowercase hex
            // characters; any failure, such as a missing file, gives "".
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int length = -1;
            while ((length = fileInputStream.read(buffer)) > 0) {
                messagedigest.update(buffer, 0, length);
            }

            return toHexString(messagedigest.digest()).toLowerCase();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fileInputStream != null) {

                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    QDLog.e("123", "", e);
                }
            }
        }
        return "";
    }


    /**
     * Uppercase hex digit table indexed by a 4-bit value; getFileMd5 lowercases the result
     * afterwards.
     */
    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Closes a possibly null resource and only prints I/O errors, so cleanup in finally blocks
     * never masks the method's own result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder hexStringBuffer = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two characters, high nibble first: 0x3A gives "3" then "A".
            // Masking with 0xf0 before the unsigned shift keeps negative bytes in the 0 to 15
            // range.
            hexStringBuffer.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            hexStringBuffer.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return hexStringBuffer.toString();
    }

    /***
     * 打开键盘
     **/
    public static void openKeybord(EditText mEditText, Context mContext) {
        // Requests the keyboard for the field, then toggles forced input so it appears even if the
        // first request is ignored.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * bitmap转换为byte数组
     * @param bitmap
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Encodes as lossless PNG (the quality value is ignored for PNG); recycling, when
        // requested, happens only after compress, since a recycled bitmap cannot be encoded.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将map按照指定格式转化为字符串
     * @param inputMap
     * @return
     */
    public static String mapToString(HashMap<String, String> inputMap){
        // Joins entries as "key|value", separated by "^", for example "a|1^b|2"; the order follows
        // HashMap iteration, and an empty map gives "".
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator= inputMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append(entry.getKey()).append("|").append(entry.getValue());
            if(iterator.hasNext()){
                sb.append("^");
            }
        }
        return sb.toString();
    }

    /**
     * 将字符串按照指定格式转化为HashMap
     * @param source
     * @return
     */
    public static HashMap<String, String> stringToMap(String source) {
        if(TextUtils.isEmpty(source)) {
            return new HashMap<>();
        }

        HashMap<String,String> map = new HashMap<String,String>();
        // Reverses mapToString. StringTokenizer skips empty tokens, so each pair needs a non-empty
        // key and value without "|" or "^"; a pair with only one token throws
        // NoSuchElementException.
        StringTokenizer token = new StringTokenizer(source, "^");
        while(token.hasMoreTokens()){
            StringTokenizer tokenizer = new StringTokenizer(token.nextToken(),"|");
            map.put(tokenizer.nextToken(),tokenizer.nextToken());
        }

        return map;
    }

    /**
     * 读取回复记录的文件内容
     * @return
     */
    public static String readReplyFile() {
        // Returns "-1" when the file does not exist and "" if reading fails, so callers can tell
        // "never written" from "unreadable".
        String result = "-1";
        FileInputStream inputStream = null;
        try {
            File file = new File(QDStorePath.TEMP_PATH + "reply.txt");
            if(!file.exists()){
                return result;
            }
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int length = 0;
            StringBuilder builder = new StringBuilder();
            while((length = inputStream.read(buffer))!=-1){
                // Bytes are decoded with the platform default charset, matching the getBytes call
                // used by writeReplyFile.
                builder.append(new String(buffer,0,length));
            }
            inputStream.close();
            result = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        } finally {
            closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * 将数据写入到文件中
     * @param data
     */
    public static void writeReplyFile(String data) {
        try {
            // The file is deleted and recreated before writing, so it holds only the latest data;
            // errors are printed and not reported to the caller.
            File file = new File(QDStorePath.TEMP_PATH + "reply.txt");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(data.getBytes());
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取草稿箱中的数据
     * @return
     */
    public static String readDraftFile() {
        String result = "";
        FileInputStream inputStream = null;
        try {
            File file = new File(QDStorePath.TEMP_PATH + "draft.txt");
            if(!file.exists()){
                return result;
            }
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int length = 0;
            StringBuilder builder = new StringBuilder();
            while((length = inputStream.read(buffer))!=-1){
                builder.append(new String(buffer,0,length));
            }
            inputStream.close();
            result = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        } finally {
            closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * 将数据写入到草稿箱
     * @param data
     */
    public static void writeDraftFile(String data) {
        try {
            File file = new File(QDStorePath.TEMP_PATH + "draft.txt");
            // The file is created only if missing; opening a FileOutputStream without append mode
            // truncates it, so the draft is replaced rather than added to.
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(data.getBytes());
            } finally {
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 第三方软件 打开文件
     * @param context
     * @param filePath
     */
    public static void openFileByThirdPart(Context context, String filePath) {
        // Does nothing if the file is missing. The MIME type comes from the file's extension, and
        // the new-task flag lets a non-activity context start the viewer.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        Uri uri = null;
        // From API 24 a content URI with a read grant is used instead of a file URI; if no app can
        // open the type, the exception is only printed.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = AndPermission.getFileUri(context, file);
            intent.setDataAndType(uri, mimeTypeFromExtension);
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeTypeFromExtension);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取在线文档支持的文档最大字节数
     * @return
     */
    public static long getOfficeOnlineSize() {
        // "client_ext" is a JSON string parsed a second time, and "officeonline_size" is read in
        // megabytes: 10 gives 10,485,760 bytes. Without a config or the key, the limit is 2 MB,
        // which is 2,097,152 bytes.
        String config = QDLoginInfo.getInstance().getConfig();
        if (!TextUtils.isEmpty(config)) {
            JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
            if (jsonObject.has("client_ext")) {
                JsonObject jsonClientExt = QDGson.getGson().fromJson(jsonObject.get("client_ext").getAsString(), JsonObject.class);
                if (jsonClientExt.has("officeonline_size")) {
                    return jsonClientExt.get("officeonline_size").getAsLong() * 1024 * 1024;
                }
            }
        }
        return 1024 * 1024 * 2;
    }

    /**
     * 获取本地在线办公的服务地址
     * @return
     */
    public static String getOfficeOnlineUrl() {
        // Reads "officeonline_server" from the same nested "client_ext" string; "" means no server
        // is configured.
        String config = QDLoginInfo.getInstance().getConfig();
        if (!TextUtils.isEmpty(config)) {
            JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
            if (jsonObject.has("client_ext")) {
                JsonObject jsonClientExt = QDGson.getGson().fromJson(jsonObject.get("client_ext").getAsString(), JsonObject.class);
                if (jsonClientExt.has("officeonline_server")) {
                    return jsonClientExt.get("officeonline_server").getAsString();
                }
            }
        }
        return "";
    }

    /**
     * Suffixes recognised as documents, each with its leading dot and in lowercase.
     */
    private static final String[] TYPE_DOC = new String[] {".txt", ".rtf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".htm", ".html", ".wpd", ".pdf"};

    /**
     * 判断是否为文档
     * @param fileName 文件名称
     * @return
     */
    public static boolean isDoc(String fileName) {
        // Compares the text from the last dot against the list as is, so "a.pdf" matches while
        // "a.PDF" and names without a dot do not.
        if (fileName.contains(".")) {
            fileName = fileName.substring(fileName.lastIndexOf("."));
            if (Arrays.asList(TYPE_DOC).contains(fileName)) {
                return true;
            }
        }
        return false;
    }

    private static void openAlipay(Context context) {
        // Launches the payment app's page through its URI scheme only if some activity can handle
        // that scheme; otherwise it shows a toast asking the user to install it.
        if(checkAliPayInstalled(context)) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?appId=20000067")));
        } else {
            QDUtil.showToast(context, R.string.install_alipay);
        }
    }

    private static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Resolves the scheme URI against installed activities without starting anything; a null
        // component means no app handles it.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
