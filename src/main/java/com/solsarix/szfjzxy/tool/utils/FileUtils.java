/*
 * Looks up a file's MIME type from its extension in Constants.MIME_MapTable, and separately
 * extracts a file's extension.
 */
package com.solsarix.szfjzxy.tool.utils;

import androidx.annotation.Nullable;

import com.solsarix.szfjzxy.Constants;

import java.io.File;

/**
 * 文件工具类
 */

public class FileUtils {

    /**
     * 获取文件的类型
     * @param file 需要判断的文件
     * @return 文件类型
     */
    public static String getMIMEType(File file){
        String type="*/*";
        String fileName = file.getName();
        //判断是否有后缀名
        int index = fileName.lastIndexOf(".");
        if(index<0){
            //没有后缀名
            return type;
        }
        //获取后缀名
        String end = fileName.substring(index,fileName.length()).toLowerCase();
        if(end==null||"".equals(end)){
            return type;
        }
        //如果存在文件后缀，那么从文件的对应列表中比对，遍历存储后缀类列表的二维数组
        for(int i=0;i<Constants.MIME_MapTable.length;i++){
            //MIME_MapTable是所有文件的Map数组
            if(end.equals(Constants.MIME_MapTable[i][0])){
                type = Constants.MIME_MapTable[i][1];
            }
        }
        return type;
    }

    /**
     * Unlike getMIMEType, this returns the extension without the dot and in its original case:
     * "a.tar.gz" gives "gz", "README" gives "", and null gives null.
     */
    @Nullable
    public static String getFileExtension(@Nullable File file) {
        if (file == null) {
            return null;
        }
        String name = file.getName();
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index + 1);
    }
}
