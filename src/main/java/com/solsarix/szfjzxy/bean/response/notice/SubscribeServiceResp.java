/*
 * Holds a notice kind with its entries, a validity string and two pairs of start and end times,
 * plus two lists that split the entries. Entries come in through setUserInforMationEnity; a caller
 * then passes each one to addMsgListData or addAppListData and reads the split back through
 * getMsgList and getAppList. The split lists are never cleared here, so running the split twice on
 * one instance duplicates every entry.
 */
package com.solsarix.szfjzxy.bean.response.notice;

import java.util.ArrayList;
import java.util.List;

/**
 * A subscribable notice kind with its message (sms) and app channels and their time windows.
 */
public class SubscribeServiceResp {
    private String id;
    private String infoMsg;
    /**
     * A string flag, not a boolean, so callers compare it as text.
     */
    private String isValid;
    /**
     * Null until set. Replacing it does not rebuild msgList or appList, so the split can go stale
     * unless the caller redoes it.
     */
    private List<UserInforMationEnityBean> userInforMationEnity;
    private String msgStartTimeEt;
    /**
     * The message window's start and end are unparsed strings. appStartTimeEt and appEndTimeEt
     * mirror them for the app channel.
     */
    private String msgEndTimeEt;
    private String appStartTimeEt;
    private String appEndTimeEt;
    /**
     * The entries split by channel on the screen (msgOfApp "1": message, else app).
     */
    private transient List<UserInforMationEnityBean> msgList = new ArrayList<>();
    /**
     * Like msgList, it is transient, so Java serialization leaves it out. It is created along with
     * the object, so the add methods append to an existing list.
     */
    private transient List<UserInforMationEnityBean> appList = new ArrayList<>();

    /**
     * Returns the live list, so edits made by the caller change this object's state.
     */
    public List<UserInforMationEnityBean> getMsgList() {
        return msgList;
    }

    public List<UserInforMationEnityBean> getAppList() {
        return appList;
    }

    /**
     * Appends without checking for duplicates or null, so order and repeats follow the caller's
     * calls. For example, adding the same bean twice leaves it in the list twice.
     */
    public void addMsgListData(UserInforMationEnityBean bean) {
        msgList.add(bean);
    }

    public void addAppListData(UserInforMationEnityBean bean) {
        appList.add(bean);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoMsg() {
        return infoMsg;
    }

    public void setInfoMsg(String infoMsg) {
        this.infoMsg = infoMsg;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public List<UserInforMationEnityBean> getUserInforMationEnity() {
        return userInforMationEnity;
    }

    public void setUserInforMationEnity(List<UserInforMationEnityBean> userInforMationEnity) {
        this.userInforMationEnity = userInforMationEnity;
    }

    public String getMsgStartTimeEt() {
        return msgStartTimeEt;
    }

    public void setMsgStartTimeEt(String msgStartTimeEt) {
        this.msgStartTimeEt = msgStartTimeEt;
    }

    public String getMsgEndTimeEt() {
        return msgEndTimeEt;
    }

    public void setMsgEndTimeEt(String msgEndTimeEt) {
        this.msgEndTimeEt = msgEndTimeEt;
    }

    public String getAppStartTimeEt() {
        return appStartTimeEt;
    }

    public void setAppStartTimeEt(String appStartTimeEt) {
        this.appStartTimeEt = appStartTimeEt;
    }

    public String getAppEndTimeEt() {
        return appEndTimeEt;
    }

    public void setAppEndTimeEt(String appEndTimeEt) {
        this.appEndTimeEt = appEndTimeEt;
    }

    public static class UserInforMationEnityBean {
        private String id;
        private String msgType;
        /**
         * Each entry has its own validity string, separate from the parent's isValid.
         */
        private String isValid;
        private String msgOfApp;
        /**
         * A per-entry time window as unparsed strings, separate from the parent's window fields.
         */
        private String msgStartTime;
        private String msgEndTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getMsgOfApp() {
            return msgOfApp;
        }

        public void setMsgOfApp(String msgOfApp) {
            this.msgOfApp = msgOfApp;
        }

        public String getMsgStartTime() {
            return msgStartTime;
        }

        public void setMsgStartTime(String msgStartTime) {
            this.msgStartTime = msgStartTime;
        }

        public String getMsgEndTime() {
            return msgEndTime;
        }

        public void setMsgEndTime(String msgEndTime) {
            this.msgEndTime = msgEndTime;
        }
    }
}
