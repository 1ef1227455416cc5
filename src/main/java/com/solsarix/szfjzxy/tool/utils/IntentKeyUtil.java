/*
 * Shared Intent extra keys and a custom result code used between screens.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.app.Activity;

public class IntentKeyUtil {

    /**
     * Prefix for the field keys, so INTENT_KEY_FIELD_ID is "IntentKeyUtil_field_id". The web keys
     * and the last two keys are not prefixed.
     */
    private static final String PRE_VALUE = "IntentKeyUtil_";

    public static final String INTENT_KEY_WEBAPP_ACTION = "INTENT_KEY_WEBAPP_ACTION";

    public static final String INTENT_KEY_X5_WEB_DATA = "INTENT_KEY_X5_WEB_DATA";

    public static final String INTENT_KEY_FIELD_DATA = PRE_VALUE + "field_data";

    public static final String INTENT_KEY_FIELD_ID = PRE_VALUE + "field_id";

    public static final String INTENT_KEY_FIELD_T_DATA = PRE_VALUE + "field_t_data";

    public static final String INTENT_KEY_FIELD_TYPE = PRE_VALUE + "field_type";

    /**
     * RESULT_FIRST_USER is 1, so this is 9999.
     */
    public static final int INTENT_KEY_RESULT_OK = Activity.RESULT_FIRST_USER + 9998;

    public static final String INTENT_KEY_SELECTED_PHOTOS = "selectedPhotos"; // 多选图片键值
    public static final String INTENT_KEY_INDEX = "index";


}
