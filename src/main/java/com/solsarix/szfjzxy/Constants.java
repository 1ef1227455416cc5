package com.solsarix.szfjzxy;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

/**
 * App-wide settings. The backend base URL is not fixed here: it is read at start from the
 * settings asset {@value #SETTINGS_ASSET} (key {@code cpp.domain}); a system property of the same
 * key overrides it, and the server chosen on IpSwitchActivity (restored at start) wins over both.
 */
public class Constants {

    public static final String SETTINGS_ASSET = "settings.properties";

    /**
     * Backend base URL, e.g. {@code http://127.0.0.1:8080/cpp}; paths such as {@code /a/api/...}
     * are appended to it.
     */
    public static String KURLCppDomain = "";

    private static Properties sSettings;

    /**
     * Sets the base URL. IpSwitchActivity's entries carry no scheme ({@code ip:port/path}), so
     * {@code http://} is put in front of a value that has none.
     */
    public static void setKURLCppDomain(String domain) {
        if (domain == null) {
            domain = "";
        }
        domain = domain.trim();
        if (!TextUtils.isEmpty(domain) && !domain.startsWith("http://") && !domain.startsWith("https://")) {
            domain = "http://" + domain;
        }
        while (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        KURLCppDomain = domain;
    }

    /**
     * One setting: the system property of that name, else the settings asset's value, else def.
     */
    public static String getSetting(Context context, String key, String def) {
        String value = System.getProperty(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        if (sSettings == null) {
            Properties p = new Properties();
            try (InputStream in = context.getAssets().open(SETTINGS_ASSET)) {
                p.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sSettings = p;
        }
        return sSettings.getProperty(key, def);
    }

    /**
     * Called at start: the base URL from the settings.
     */
    public static void initSettings(Context context) {
        setKURLCppDomain(getSetting(context, "cpp.domain", ""));
    }

    /**
     * File extension (with its dot) to MIME type.
     */
    public static final String[][] MIME_MapTable = {
            {".3gp", "video/3gpp"},
            {".apk", "application/vnd.android.package-archive"},
            {".avi", "video/x-msvideo"},
            {".bmp", "image/bmp"},
            {".c", "text/plain"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".gif", "image/gif"},
            {".gz", "application/x-gzip"},
            {".htm", "text/html"},
            {".html", "text/html"},
            {".jar", "application/java-archive"},
            {".java", "text/plain"},
            {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"},
            {".js", "application/x-javascript"},
            {".log", "text/plain"},
            {".m4a", "audio/mp4a-latm"},
            {".m4v", "video/x-m4v"},
            {".mov", "video/quicktime"},
            {".mp3", "audio/x-mpeg"},
            {".mp4", "video/mp4"},
            {".mpeg", "video/mpeg"},
            {".mpg", "video/mpeg"},
            {".ogg", "audio/ogg"},
            {".pdf", "application/pdf"},
            {".png", "image/png"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".rar", "application/x-rar-compressed"},
            {".rtf", "application/rtf"},
            {".tar", "application/x-tar"},
            {".txt", "text/plain"},
            {".wav", "audio/x-wav"},
            {".wma", "audio/x-ms-wma"},
            {".wmv", "video/x-ms-wmv"},
            {".wps", "application/vnd.ms-works"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".xml", "text/plain"},
            {".zip", "application/x-zip-compressed"},
            {"", "*/*"}
    };
}
