/*
 * Keeps fixed string keys in one place so that code storing a value under a key and code reading
 * it back use the same literal. Nothing here runs; the class only exposes public static final
 * String constants, and a key works only if both sides use the same constant.
 */
package com.qd.teamwork.utils;

/**
 * Every member is a compile-time constant String, so Java copies each value into the classes that
 * use it. After changing a value, every class that uses it must be recompiled, or it keeps the old
 * literal and no longer matches.
 */
public class QDIntentKey {

    /**
     * Matching is exact and case-sensitive on the whole string, so "acc", "accArticle" and "accId"
     * are three separate keys even though they share a start.
     */
    public static final String INTENT_ACC = "acc";
    public static final String INTENT_ACC_ARTICLE = "accArticle";
    public static final String INTENT_ACC_ID = "accId";

    /**
     * The lookup uses only the string value, so a field name's prefix (INT_KET here, INT_KEY
     * below) has no effect on which entry is read. Renaming a field changes no stored key, while
     * changing its value does.
     */
    public static final String INT_KET_HIDE_ID_LIST = "hideIdList";
    public static final String INT_KET_SHOW_ID_LIST = "showIdList";



    /**
     * No two values in this class are equal, so putting several of these keys into one Bundle or
     * map never makes one replace another. A new key has to keep that by choosing an unused value;
     * for example "user" and "userId" are distinct entries.
     */
    public static final String INT_KEY_USER_ID = "userId";
    public static final String INT_KEY_GROUP_ID = "groupId";
    public static final String INT_KEY_MESSAGE = "message";
    public static final String INT_KEY_TITLE = "title";
    public static final String INT_KEY_CONTENT = "content";
    public static final String INT_KEY_USER = "user";
    public static final String INT_KEY_USER_AVATAR = "userAvatar";
    public static final String INT_KEY_USER_NAME = "userName";
    public static final String INT_KEY_CHAT_ID = "chatId";
    public static final String INT_KEY_CHAT_NAME = "chatName";
    public static final String INT_KEY_CHAT_AVATAR = "chatAvatar";
    public static final String INT_KEY_GROUP_MUTE = "groupMute";
    public static final String INT_KEY_GROUP_ICON = "groupIcon";
    public static final String INT_KEY_GROUP_NAME = "groupName";
    public static final String INT_KEY_GROUP_NICKNAME = "groupNickname";
    public static final String INT_KEY_GROUP_NOTICE = "groupNotice";
    public static final String INT_KEY_GROUP_DESC = "groupDesc";
    public static final String INT_KEY_IS_TASK = "isTask";
    public static final String INT_KEY_TASK_ID = "taskId";
    /**
     * Values are case-sensitive: "taskPId" here and "taskId" above are different keys, and a
     * reader that asks for "taskPid" would find nothing under either.
     */
    public static final String INT_KEY_TASK_PID = "taskPId";
    public static final String INT_KEY_IS_GROUP = "isGroup";
    public static final String INT_KEY_NICKNAME = "nickname";
    public static final String INT_KEY_MESSAGE_TIME = "messageTime";
    public static final String INT_KEY_IS_VIDEO = "isVideo";
    public static final String INT_KEY_DURATION = "duration";
    public static final String INT_KEY_FILE_PATH = "filePath";
    public static final String INT_KEY_IS_AUDIO = "isAudio";
    public static final String INT_KEY_GROUP = "group";
    public static final String INT_KEY_CONTACT = "contact";
    public static final String INT_KEY_SCHEDULE = "schedule";
    public static final String INT_KEY_TYPE = "type";
    public static final String INT_KEY_IMG_LIST = "imgList";
    public static final String INT_KEY_POSITION = "position";
    public static final String INT_KEY_SEARCH_TITLE = "searchTitle";
    public static final String INT_KEY_TASK = "task";
    public static final String INT_KEY_ORG_ID = "orgId";
    public static final String INT_KEY_OWNER = "owner";
    public static final String INT_KEY_CONTACT_NAME = "contactName";
    public static final String INT_KEY_IS_FILE = "isFile";
    public static final String INT_KEY_FLAG = "flag";
    public static final String INT_KEY_FOLDER_ID = "folderId";
    public static final String INT_KEY_ROOT_ID = "rootId";
    public static final String INT_KEY_INDEX = "index";
    public static final String INT_KEY_LABEL_LIST = "labelList";
    public static final String INT_KEY_LABEL_TITLE_LIST = "labelTitleList";
    public static final String INT_KEY_SELECT_MODE = "selectMode";
    public static final String INT_KEY_LOCATION_INFO = "locationInfo";
    public static final String INT_KEY_USED_LIST = "usedList";
    public static final String INT_KEY_IS_ONLY_IMG = "isOnlyImg";
    public static final String INT_KEY_ALBUM_INDEX = "albumIndex";
    public static final String INT_KEY_LIMIT = "limit";
    public static final String INT_KEY_GROUP_ROLE = "groupRole";
    public static final String INT_KEY_IS_ASSIGN = "isAssign";
    public static final String INT_KEY_MEMBER_COUNT = "memberCount";
    public static final String INT_KEY_SELECTED_USER_LIST = "selectedUserList";
    public static final String INT_KEY_SELECTED_LIST = "selectedList";
    public static final String INT_KEY_CUSTOM_CODE_LIST = "customCodeList";
    public static final String INT_KEY_IS_CUSTOM = "isCustom";
    public static final String INT_KEY_AV_URL = "avUrl";
    public static final String INT_KEY_AV_CMD = "avCmd";
    public static final String INT_KEY_INFO = "info";
    public static final String INT_KEY_ROOM_ID = "roomId";
    public static final String INT_KEY_IS_SELECT_LEADER = "isSelectLeader";
    public static final String INT_KEY_IS_CONTAIN_SELF = "isContainSelf";
    public static final String INT_KEY_IS_FULL_DAY = "isFullDay";
    /**
     * The stored key is the string value, not the constant name. This constant holds
     * "repeatEndTime", so any code that writes the literal by hand instead of using the constant
     * must use exactly that spelling.
     */
    public static final String INT_KEY_REPEAT_ENT_TIME = "repeatEndTime";
    public static final String INT_KEY_IS_FROM_CHAT = "isFromChat";
    public static final String INT_KEY_LABEL = "label";
    public static final String INT_KEY_MODE = "mode";
    public static final String INT_KEY_DATE = "date";
    public static final String INT_KEY_EXTRA_DATA = "extraData";
    public static final String INT_KEY_SHARE_ID = "shareId";
    public static final String INT_KEY_SIGN_ID = "signId";
    public static final String INT_KEY_IS_ARTWORK = "isArtwork";
    public static final String INT_KEY_IS_SINGLE = "isSingle";
    public static final String INT_KE_IS_SECRET = "isSecret";
    public static final String INT_KEY_IS_OUT = "isOut";
    public static final String INT_KEY_SIP_ROOM_ID = "sipRoomId";
    public static final String INT_KEY_COMMENT = "comment";
    public static final String INT_KEY_MODE_ID = "modeId";
    public static final String INT_KEY_SEARCH_TEXT = "searchText";
    public static final String INT_KEY_CONTACT_TYPE = "contactType";
    public static final String INT_KEY_CONTACT_ID = "contactId";
    public static final String INT_KEY_CONTACT_PATH = "contactPath";
    public static final String INT_KEY_WEB_URL = "webUrl";
    public static final String INT_KEY_SHOWCASE_ID = "showcaseId";
    public static final String INT_KEY_IS_MAIN = "isMain";
    public static final String INT_KEY_CLOUD = "cloud";
    public static final String INT_KEY_POWER = "power";
    public static final String INT_KEY_SELECTED_DEPT_LIST = "selectedDeptList";
    public static final String INT_KEY_SELECTED_ID_LIST = "selectedIdList";
    public static final String INT_KEY_APPLY = "apply";
    public static final String INT_KEY_BAN_ID_LIST = "banIdList";
    public static final String INT_KEY_SELECTED_DEPT_ID_LIST = "selectedDeptIdList";
    public static final String INT_KEY_IS_EMPTY = "isEmpty";
    public static final String INT_KEY_IS_HAVE_CAMERA = "isHaveCamera";
    public static final String INT_KEY_IS_JOIN = "isJoin";
    public static final String INT_KEY_IS_WITHOUT_SYMBOL = "isWithoutSymbol";
    public static final String INT_KEY_MESSAGE_LIST = "messageList";
    public static final String INT_KEY_IS_FROM_LOGIN = "isFromLogin";
    public static final String INT_KEY_MEETING_ID = "meetingId";
    public static final String INT_KEY_MEETING_MODEL = "meetingModel";
    /**
     * The class stores only key names, not value types. The writer and the reader of each key must
     * agree on what type is put under it, because the key string carries no type information.
     */
    public static final String INT_KEY_TIMEINMILLIS = "timeInMillis";
    public static final String INT_KEY_SCHEDULE_ID = "scheduleId";
    public static final String INT_KEY_URI = "uri";
    public static final String INT_KEY_START_TIME = "startTime";
    public static final String INT_KEY_END_TIME = "endTime";
    /**
     * This constant uses the INTENT_KEY prefix but shares one flat namespace with the INT_KEY
     * constants. Its value "isFromCall" is distinct only because no other value equals it;
     * prefixes play no part.
     */
    public static final String INTENT_KEY_IS_FROM_CALL = "isFromCall";

}
