package com.qd.teamwork.utils;

import android.text.TextUtils;

import com.solsarix.szfjzxy.tool.utils.AreaQdFilter;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDStringUtil;
import com.qd.teamwork.entity.QDSearchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds flat lists of search rows, where the row's type tells the kind: 0 spacer, 1 title, 2
 * group, 3 person, 4 group chat, 5 private chat. Filtered searches keep only ids listed by
 * AreaQdFilter.
 */
public class QDSearchUtil {
    /**
     * Creates a title entry.
     *
     * @param title
     * @return
     */
    public static QDSearchEntity createTitleEntity(String title) {
        QDSearchEntity sessionSearch = new QDSearchEntity();
        // type 1: title
        sessionSearch.setType(1);
        sessionSearch.setName(title);
        return sessionSearch;
    }

    /**
     * Creates a spacer entry.
     *
     * @return
     */
    public static QDSearchEntity createSpaceEntity() {
        QDSearchEntity sessionSearch = new QDSearchEntity();
        // type 0: spacer
        sessionSearch.setType(0);
        return sessionSearch;
    }

    /**
     * The type is stored exactly as given, with no check against the codes 0 to 5 used by the
     * other builders here.
     */
    public static QDSearchEntity createMoreEntity(int type) {
        QDSearchEntity sessionSearch = new QDSearchEntity();
        sessionSearch.setType(type);
        return sessionSearch;
    }

    /**
     * Converts a QDGroup to a QDSearchEntity.
     *
     * @param entity
     * @return
     */
    public static QDSearchEntity groupToSearch(QDGroup entity) {
        QDSearchEntity sessionSearch = new QDSearchEntity();
        // type 2: group
        sessionSearch.setType(2);
        sessionSearch.setId(entity.getId());
        sessionSearch.setName(entity.getName());
        sessionSearch.setIcon(entity.getIcon());
        return sessionSearch;
    }

    /**
     * Converts a QDGroupMember to a QDSearchEntity.
     *
     * @param entity
     * @return
     */
    public static QDSearchEntity memberToSearch(QDGroupMember entity) {
        QDSearchEntity sessionSearch = new QDSearchEntity();
        // type 3: person
        sessionSearch.setType(3);
        // Person rows use the account as the id, the same as friend rows, so a member and a friend
        // with one account get the same id.
        sessionSearch.setId(entity.getAccount());
        sessionSearch.setName(entity.getName());
        sessionSearch.setIcon(entity.getIcon());
        return sessionSearch;
    }

    /**
     * Converts a QDFriend to a QDSearchEntity.
     *
     * @param entity
     * @return
     */
    public static QDSearchEntity friendToSearch(QDFriend entity) {
        QDSearchEntity sessionSearch = new QDSearchEntity();
        // type 3: person
        sessionSearch.setType(3);
        sessionSearch.setId(entity.getAccount());
        sessionSearch.setName(entity.getName());
        sessionSearch.setIcon(entity.getIcon());
        // A null or empty department path leaves the subject unset.
        if (!TextUtils.isEmpty(entity.getDepInfo())) {
            String[] array = entity.getDepInfo().split("/");
            int depth = array.length;
            // One or two parts are shown whole, while longer paths keep only the first and last
            // part. For example, "A/B/C/D" becomes "A/D". Trailing empty parts are dropped by
            // split, so "A/B/" counts as two parts and is kept as written.
            if (depth == 1 || depth == 2) {
                sessionSearch.setSubject(entity.getDepInfo());
            } else {
                // long department paths are shortened to first and last part
                sessionSearch.setSubject(array[0] + "/" + array[depth - 1]);
            }
        }

        return sessionSearch;
    }

    /**
     * Converts a QDMessage to a QDSearchEntity.
     *
     * @param entity
     * @return
     */
    public static QDSearchEntity messageTopSearch(QDMessage entity) {
        QDSearchEntity sessionSearch = new QDSearchEntity();
        // The count is read from extData1, so that field must hold a number string for the count
        // to be meaningful.
        sessionSearch.setCount(QDStringUtil.strToInt(entity.getExtData1()));
        sessionSearch.setSubject(entity.getText());
        sessionSearch.setTime(entity.getCreateTime());
        // A message without a group id is treated as a private chat.
        if (TextUtils.isEmpty(entity.getGroupId())) {
            String id;
            String name;
            // If the current user sent the message, the row names the receiver, so the row always
            // shows the other party. The accounts are compared ignoring case.
            if (entity.getSenderAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                id = entity.getReceiverAccount();
                name = entity.getReceiverName();
            } else {
                id = entity.getSenderAccount();
                name = entity.getSenderName();
            }
            sessionSearch.setId(id);
            sessionSearch.setName(name);
            QDSession session = QDSessionDao.getInstance().getSessionById(id);
            // The icon comes only from a stored session, so with no session the row has no icon.
            if (session != null) {
                sessionSearch.setIcon(session.getIcon());
            }
            // type 5: private chat
            sessionSearch.setType(5);
        } else {
            QDSession session = QDSessionDao.getInstance().getSessionById(entity.getGroupId());
            sessionSearch.setId(entity.getGroupId());
            sessionSearch.setName(entity.getGroupName());
            if (session != null) {
                sessionSearch.setIcon(session.getIcon());
            }
            // type 4: group chat
            sessionSearch.setType(4);
        }
        return sessionSearch;
    }

    /**
     * Searches groups, keeping only those allowed by the area filter.
     *
     * @param key
     * @return
     */
    public static List<QDGroup> getFilterQDGroupList(String key) {
        // Matches are kept in the order the DAO returns them. Each contains call scans the whole
        // filter list.
        List<QDGroup> groupList = QDGroupDao.getInstance().searchGroup(key);
        List<QDGroup> list = new ArrayList<>();
        ArrayList<String> filterList = AreaQdFilter.getInstance().getGroupList();
        for (QDGroup entity : groupList) {
            if (filterList.contains(entity.getId())) {
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Searches groups and converts them to QDSearchEntity.
     *
     * @param keyword
     * @return
     */
    public static List<QDSearchEntity> searchGroup(String keyword) {
        List<QDSearchEntity> searchList = new ArrayList<>();
        List<QDGroup> groupList = getFilterQDGroupList(keyword);
        for (QDGroup group : groupList) {
            searchList.add(groupToSearch(group));
        }
        return searchList;
    }

    /**
     * Searches group messages, keeping only groups allowed by the area filter.
     *
     * @param key
     * @return
     */
    public static List<QDMessage> getFilterQDGroupMessageList(String key) {
        List<QDMessage> groupList = QDMessageDao.getInstance().searchGroupMessage(key);
        List<QDMessage> list = new ArrayList<>();
        ArrayList<String> filterList = AreaQdFilter.getInstance().getGroupList();
        for (QDMessage entity : groupList) {
            // A message is kept only if its group id appears in the area group list.
            if (filterList.contains(entity.getGroupId())) {
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Searches group messages and converts them to QDSearchEntity.
     *
     * @param keyword
     * @return
     */
    public static List<QDSearchEntity> searchGroupChat(String keyword) {
        List<QDSearchEntity> searchList = new ArrayList<>();
        List<QDMessage> messageList = getFilterQDGroupMessageList(keyword);
        for (QDMessage msg : messageList) {
            searchList.add(messageTopSearch(msg));
        }
        return searchList;
    }

    /**
     * Searches messages of one group and converts them to QDSearchEntity.
     *
     * @param keyword
     * @param groupId
     * @return
     */
    public static List<QDSearchEntity> searchGroupChatWithId(String keyword, String groupId) {
        List<QDSearchEntity> searchList = new ArrayList<>();
        // Unlike searchGroupChat, this search applies no area filter, so every match for the group
        // id is returned.
        List<QDMessage> messageList = QDMessageDao.getInstance().searchMessageWithGroupId(keyword,groupId);
        for (QDMessage msg : messageList) {
            searchList.add(messageTopSearch(msg));
        }
        return searchList;
    }

    /**
     * Searches private messages and converts them to QDSearchEntity.
     *
     * @param keyword
     * @return
     */
    public static List<QDSearchEntity> searchPersonChat(String keyword) {
        List<QDSearchEntity> searchList = new ArrayList<>();
        List<QDMessage> messageList = getFilterQDPeopleMessageList(keyword);
        for (QDMessage msg : messageList) {
            searchList.add(messageTopSearch(msg));
        }
        return searchList;
    }

    /**
     * Searches private messages, keeping only senders allowed by the area filter.
     *
     * @param key
     * @return
     */
    public static List<QDMessage> getFilterQDPeopleMessageList(String key) {
        // Despite the variable name, these are private messages found for the current account.
        List<QDMessage> groupList = QDMessageDao.getInstance().searchMessageBySelfAccount(key);
        List<QDMessage> list = new ArrayList<>();
        ArrayList<String> filterList = AreaQdFilter.getInstance().getPeopleList();
        for (QDMessage entity : groupList) {
            // Only the sender is checked against the people list. A message the current user sent
            // is kept only if the user's own account is in that list.
            if (filterList.contains(entity.getSenderAccount())) {
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Searches messages with one account and converts them to QDSearchEntity.
     *
     * @param keyword
     * @param account
     * @return
     */
    public static List<QDSearchEntity> searchPersonChatWithId(String keyword, String account) {
        List<QDSearchEntity> searchList = new ArrayList<>();
        // No area filter is applied, so every match for the account is returned.
        List<QDMessage> messageList = QDMessageDao.getInstance().searchMessageWithAccount(keyword,account);
        for (QDMessage msg : messageList) {
            searchList.add(messageTopSearch(msg));
        }
        return searchList;
    }

    /**
     * Searches members of one group and converts them to QDSearchEntity.
     *
     * @param keyword
     * @param groupId
     * @return
     */
    public static List<QDSearchEntity> searchGroupMember(String keyword, String groupId) {
        List<QDSearchEntity> searchList = new ArrayList<>();
        // No area filter is applied. Each member becomes a person row keyed by its account.
        List<QDGroupMember> group = QDGroupMemberDao.getInstance().searchMemberWithGroupId(keyword, groupId);
        for (QDGroupMember message : group) {
            searchList.add(memberToSearch(message));
        }
        return searchList;
    }
}
