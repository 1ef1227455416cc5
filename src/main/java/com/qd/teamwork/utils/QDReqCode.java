/*
 * Holds integer request codes as public constants whose values climb by one from 100 to 144, so no
 * two names share a value and a code handed back can be matched to exactly one constant.
 */
package com.qd.teamwork.utils;

/**
 * Request codes.
 */
public class QDReqCode {

    /**
     * Lowest code in the set, so every other constant here is larger.
     */
    public static final int REQ_CODE_SELECT = 100;

    public static final int REQ_CODE_CREATE_GROUP = 101;

    public static final int REQ_CODE_CAMERA = 102;

    public static final int REQ_CODE_IMAGE = 103;

    public static final int REQ_CODE_FILE = 104;

    public static final int REQ_CODE_SHOOT = 105;

    public static final int REQ_CODE_LOCATION = 106;

    public static final int REQ_CODE_CARD = 107;

    public static final int REQ_CODE_PREVIEW_PHOTO = 108;

    /**
     * Member codes for adding (109) and removing (110) sit next to each other, followed by the
     * manager code at 111.
     */
    public static final int REQ_CODE_ADD_MEMBER = 109;

    public static final int REQ_CODE_DEL_MEMBER = 110;

    public static final int REQ_CODE_ADD_MANAGER = 111;

    public static final int REQ_CODE_ADD_GROUP_MUTE = 112;

    public static final int REQ_CODE_CROP = 113;

    /**
     * Schedule codes run from 114 to 119, while the schedule update code is separate at 122.
     */
    public static final int REQ_CODE_SCHEDULE_REMIND = 114;

    public static final int REQ_CODE_SCHEDULE_REPEAT = 115;

    public static final int REQ_CODE_SCHEDULE_RECIPIENT = 116;

    public static final int REQ_CODE_SCHEDULE_DESC = 117;

    public static final int REQ_CODE_SCHEDULE_CREATE = 118;

    public static final int REQ_CODE_SCHEDULE_DETAIL = 119;

    public static final int REQ_CODE_AT = 120;

    public static final int REQ_CODE_COMMENT = 121;

    public static final int REQ_CODE_SCHEDULE_UPDATE = 122;

    /**
     * Task codes run from 123 to 125, directly after the schedule update code.
     */
    public static final int REQ_CODE_TASK_EXECUTOR = 123;

    public static final int REQ_CODE_TASK_CC = 124;

    public static final int REQ_CODE_TASK_CREATE = 125;

    public static final int REQ_CODE_FORWARD = 126;

    public static final int REQ_CODE_UPDATE_SELF_INFO = 127;

    public static final int REQ_CODE_SELF_DETAIL = 128;

    public static final int REQ_CODE_CUSTOM_APP = 129;

    public static final int REQ_CODE_GROUP_NOTICE = 130;

    public static final int REQ_CODE_UPDATE_FRIEND = 131;

    public static final int REQ_CODE_SIGN = 132;

    public static final int REQ_CODE_OPEN_WINDOW = 133;

    public static final int REQ_CODE_SELECT_ADDRESS = 134;

    public static final int REQ_CODE_AUDIO = 135;

    public static final int REQ_CODE_VIDEO = 136;

    public static final int REQ_CODE_WEB = 137;

    /**
     * Label codes for adding (138) and modifying (139) are adjacent.
     */
    public static final int REQ_CODE_ADD_LABEL = 138;

    public static final int REQ_CODE_MODIFY_LABEL = 139;

    public static final int REQ_CODE_CREATE_FOLDER = 140;

    public static final int REQ_CODE_RENAME = 141;

    public static final int REQ_CODE_BOOK_ROOM = 142;

    public static final int REQ_CODE_BOOK_REMOVE = 143;

    /**
     * Highest value, 144. A new code must avoid 100 through 144 to stay distinct from the rest.
     */
    public static final int REQ_CODE_CUSTOM_EMOTIONS = 144;
}
