/*
 * Builds a per-account folder tree under the app's external files directory, creates it on disk
 * and publishes each subfolder path through public static fields. init must run before those
 * fields are read, since they stay null until then. setPathName must be called before init for a
 * custom root folder name to take effect. deleteDir later walks the whole root folder, every
 * account subfolder included, and deletes files while leaving the folders in place.
 */
package com.qd.teamwork.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Single instance, created lazily on the first getInstance call.
 */
public class QDStorePath {
    private static QDStorePath instance = null;

    public static String ICON_PATH;
    public static String MSG_FILE_PATH;
    public static String MSG_IMG_PATH;

    public static String APP_FILE_PATH;
    public static String TEMP_PATH;
    public static String MSG_VOICE_PATH;
    public static String MSG_VIDEO_PATH;

    public static String EMOJOY_PATH;
    public static String COLLECT_PATH;
    public static String CLOUD_PATH;

    /**
     * Name of the root folder under the external files directory; when it is null or empty, both
     * init and deleteDir use "SampleChat".
     */
    private String pathName;
    /**
     * Set by init and read by deleteDir; if init never ran, deleteDir falls back to the external
     * storage root.
     */
    private File externalRoot;

    public static QDStorePath getInstance(){
        if (instance == null)
            instance = new QDStorePath();
        return instance;
    }

    /**
     * Example: with pathName unset, account "amy" and accountId "42", the base is
     * <externalFilesDir>/SampleChat/amy_42/ and MSG_FILE_PATH is that base plus MessageFile/.
     * Every published path ends with a separator, so a file name can be appended directly.
     */
    public void init(Context context, String account, String accountId){
        File f = context.getExternalFilesDir("");
        externalRoot = f;
        String absolutePath;
        if (TextUtils.isEmpty(pathName)){
            absolutePath = f.getPath() + File.separator + "SampleChat" + File.separator;
        } else {
            absolutePath = f.getPath() +  File.separator + pathName + File.separator;
        }
        // Joining account and accountId gives each login pair its own subfolder under the shared
        // root.
        String userFolderName = account + '_' + accountId + File.separator;
        absolutePath = absolutePath + userFolderName;
        createFolder(absolutePath);

        MSG_FILE_PATH = absolutePath + "MessageFile" + File.separator;
        createFolder(MSG_FILE_PATH);
        MSG_IMG_PATH = absolutePath + "MessageImg" + File.separator;
        createFolder(MSG_IMG_PATH);

        APP_FILE_PATH   = absolutePath + "AppFile" + File.separator;
        createFolder(APP_FILE_PATH);
        TEMP_PATH       = absolutePath + "Temp" + File.separator;
        createFolder(TEMP_PATH);
        MSG_VOICE_PATH  = absolutePath + "MessageVoice" + File.separator;
        createFolder(MSG_VOICE_PATH);
        MSG_VIDEO_PATH  = absolutePath + "MessageVideo" + File.separator;
        createFolder(MSG_VIDEO_PATH);
        EMOJOY_PATH     = absolutePath + "Expression" + File.separator;
        createFolder(EMOJOY_PATH);
        COLLECT_PATH    = absolutePath + "Collection" + File.separator;
        createFolder(COLLECT_PATH);
        ICON_PATH       = absolutePath + "Icon" + File.separator;
        createFolder(ICON_PATH);
        CLOUD_PATH      = absolutePath + "Cloud" + File.separator;
        createFolder(CLOUD_PATH);
    }

    /**
     * mkdirs also creates any missing parent folders; its return value is ignored.
     */
    private void createFolder(String absolutePath){
        File file = new File(absolutePath);
        if (!file.exists())
            file.mkdirs();
    }

    public void setPathName(String pathName){
        this.pathName = pathName;
    }

    public String getPathName(){return this.pathName;}

    /**
     * Targets the root folder rather than one account's subfolder, so every account under the same
     * pathName is emptied. When externalRoot is set, the path is the same root that init builds.
     */
    public void deleteDir(){
        String absolutePath;
        String root = externalRoot != null ? externalRoot.getPath() : Environment.getExternalStorageDirectory().getAbsolutePath();
        if (TextUtils.isEmpty(pathName)) {
            absolutePath = root + File.separator + "SampleChat" + File.separator;
        }else {
            absolutePath = root + File.separator + pathName + File.separator;
        }
        File file = new File(absolutePath);
        if (file.exists()){
            deleteDirectory(absolutePath);
        }
    }

    /**
     * Walks the tree depth first. The first file that cannot be deleted stops the walk and
     * returns false. Only files are deleted and the folders stay, so the paths that init set up
     * stay usable after the settings screen clears the cache.
     */
    public boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        return true;
    }

    /**
     * Returns false when the path is missing, when it is a directory and when File.delete fails,
     * so a caller cannot tell these cases apart.
     */
    public boolean deleteFile(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }
}
