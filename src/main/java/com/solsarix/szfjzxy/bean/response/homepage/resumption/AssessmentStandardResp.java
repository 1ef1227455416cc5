package com.solsarix.szfjzxy.bean.response.homepage.resumption;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The assessment rule files (assess/rulefile/list): the method document under htmlData and the
 * scoring standard under fileUrl, either one document or pictures joined with "|".
 */
public class AssessmentStandardResp {
    private static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    private String htmlData;
    private String fileUrl;

    public String getHtmlData() {
        return htmlData;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /** The standard is pictures: every "|"-separated part names an image. */
    public boolean isImage() {
        if (TextUtils.isEmpty(fileUrl)) {
            return false;
        }
        for (String part : fileUrl.split("\\|")) {
            if (!isImagePath(part)) {
                return false;
            }
        }
        return true;
    }

    /** The standard is one document to download. */
    public boolean isFile() {
        return !TextUtils.isEmpty(fileUrl) && !isImage();
    }

    private static boolean isImagePath(String path) {
        String p = path.trim().toLowerCase(Locale.ROOT);
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        for (String type : IMAGE_TYPES) {
            if (p.endsWith(type)) {
                return true;
            }
        }
        return false;
    }
}
