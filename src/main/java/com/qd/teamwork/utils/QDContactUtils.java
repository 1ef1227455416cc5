/*
 * Builds the row lists for the contacts screen and the select-contact screen, as QDContact entries
 * tagged by type: fixed entries, spacers, letter titles, companies, friends and recent sessions.
 * Both lists take the user's companies from the login's own-dept string, parsed by
 * getSelfCompanies into companies and department paths. They keep only companies that
 * AreaJudge.isAdd accepts for the auth-code area code. The select list also keeps only recent
 * contacts whose ids are in AreaQdFilter's people list. The public create* factories build single
 * rows for callers that assemble their own lists.
 */
package com.qd.teamwork.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.AreaJudge;
import com.solsarix.szfjzxy.tool.utils.AreaQdFilter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.database.QDApplyDao;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.entity.QDSelfCompany;
import com.qd.teamwork.entity.QDSelfDept;

import java.util.ArrayList;
import java.util.List;

public class QDContactUtils {

    /**
     * Rows come out in this order: three fixed entries, a spacer, the accepted company-name rows,
     * then friends under initial-letter titles. The friend part only works if sortFriend places
     * friends with the same initial next to each other.
     */
    public static List<QDContact> initContactData(Context context) {
        List<QDContact> contactList = new ArrayList<>();
        // the entries QDContactFragment opens by id: requests, my groups, friend labels
        contactList.add(createFixedContact("apply", context.getString(R.string.application_notice)));
        contactList.add(createFixedContact("groups", context.getString(R.string.self_group)));
        contactList.add(createFixedContact("friendLabel", context.getString(R.string.str_label)));
        contactList.add(createSpaceContact());
        List<QDSelfCompany> selfCompanies = getSelfCompanies();
        int size = selfCompanies.size();
        String authCodeAreaCode = GlobalVariable.getAuthcodeAreaCode();
        boolean companyShown = false;
        // Companies are tested in the order they appear in the login string, so the rows follow
        // that order.
        for (int i = 0; i < size; i++) {
            QDSelfCompany qdSelfCompany = selfCompanies.get(i);
            String compName = qdSelfCompany.getName();
            if (!AreaJudge.isAdd(compName, authCodeAreaCode)) {
                continue;
            }
            // A spacer goes only between shown companies, so rejected companies leave no extra
            // row.
            if (companyShown) {
                contactList.add(createSpaceContact());
            }
            contactList.add(createCompanyNameContact(compName));
            companyShown = true;
        }
        // 好友
        List<QDFriend> friendList = QDSortUtils.sortFriend(QDFriendDao.getInstance().getAllFriends());
        if (friendList != null && friendList.size() != 0) {
            String initial = "";
            List<String> subStatusList = new ArrayList<>();
            for (QDFriend friend : friendList) {
                // A title row is added only when the initial differs from the previous friend's,
                // ignoring case. Initials a, b, B give title A, friend, title B, friend, friend.
                // An initial that comes back after a different one would get a second title.
                String letter = QDUtils.getInitial(friend.getNameSp());
                if (!letter.equalsIgnoreCase(initial)) {
                    contactList.add(createTitleContact(letter.toUpperCase()));
                    initial = letter;
                }
                contactList.add(createFriendContact(friend));
                subStatusList.add(friend.getAccount());
            }
            // Presence is subscribed once, for every listed friend account, after the rows are
            // built. No friends means no subscription call.
            QDClient.getInstance().subscribeStatus(subStatusList);
        }

        return contactList;
    }

    /**
     * Company rows here use the select type and carry the company id, with no spacers between
     * them. All other rows are skipped when chatType is 1002. Group and self rows appear only when
     * message or sendList is non-null. The group-member row appears only when groupId is
     * non-empty.
     */
    public static List<QDContact> initSelectContactData(Context context, int chatType, QDMessage message, List<QDMessage> sendList, String groupId) {
        List<QDContact> contactList = new ArrayList<>();
        List<QDSelfCompany> selfCompanies = getSelfCompanies();
        String authCodeAreaCode = GlobalVariable.getAuthcodeAreaCode();
        for (QDSelfCompany qdSelfCompany : selfCompanies) {
            String compName = qdSelfCompany.getName();
            if (!AreaJudge.isAdd(compName, authCodeAreaCode)) {
                continue;
            }
            contactList.add(createSelectCompanyContact(qdSelfCompany.getId(), compName));
        }
        if (chatType != 1002) {
            contactList.add(createSelectFriendContact());
            if (message != null || sendList != null) {
                contactList.add(createSelectGroupContact());
            }
            if (!TextUtils.isEmpty(groupId)) {
                contactList.add(createSelectGroupMemberContact());
            }
            // 最近会话
            List<QDSession> list = QDSessionDao.getInstance().getSessionByType(0);
            List<QDContact> recentList = new ArrayList<>();
            if (message != null || sendList != null) {
                // The self row is added before filtering, so it survives only if the user's own id
                // is also in the people list.
                recentList.add(createSelfContact());
            }
            if (list.size() != 0) {
                for (QDSession session : list) {
                    // The ids 1 and imadmin are skipped ignoring case, but the viradmin prefix
                    // check is case-sensitive.
                    if (session.getId().equalsIgnoreCase("1") || session.getId().equalsIgnoreCase("imadmin") || session.getId().startsWith("viradmin")) {
                        continue;
                    }
                    recentList.add(createSessionContact(session));
                }
            }
            List<QDContact> filterList = getFilterQDContactList(recentList);
            // The spacer and the recent-contact title are added only when at least one recent row
            // passed the filter, so no empty header is shown.
            if (filterList.size() > 0) {
                contactList.add(createSpaceContact());
                contactList.add(createTitleContact(context.getResources().getString(R.string.recent_contact)));
                contactList.addAll(filterList);
            }
        }

        return contactList;
    }

    /**
     * Keeps input order and only the rows whose id is contained in the people list. Each row is
     * looked up in that list.
     */
    private static List<QDContact> getFilterQDContactList(List<QDContact> fullList) {
        List<QDContact> filterList = new ArrayList<>();
        ArrayList<String> peopleList = AreaQdFilter.getInstance().getPeopleList();
        for (QDContact qdContact : fullList) {
            if (peopleList.contains(qdContact.getId())) {
                filterList.add(qdContact);
            }
        }
        return filterList;
    }

    /**
     * Companies are separated by "|", and an empty or null login string gives an empty list.
     * Example: "C1,Corp/D1,Sales;C1,Corp/D2,HR" yields company C1 named Corp with departments D1
     * Sales and D2 HR.
     */
    public static List<QDSelfCompany> getSelfCompanies() {
        List<QDSelfCompany> list = new ArrayList<>();
        String orgInfo = QDLoginInfo.getInstance().getOwnDeptInfo();
        if (TextUtils.isEmpty(orgInfo)) {
            return list;
        }
        if (orgInfo.contains("|")) {
            String[] orgCompArray = orgInfo.split("\\|");
            for (String comp : orgCompArray) {
                list.add(createSelfCompany(comp));
            }
        } else {
            list.add(createSelfCompany(orgInfo));
        }
        return list;
    }

    /**
     * A company string is a ";"-separated list of department paths. Each path holds "/"-separated
     * levels written "code,name". The company id and name come from the first level of the first
     * path. A first level without a comma makes the [1] access throw
     * ArrayIndexOutOfBoundsException.
     */
    private static QDSelfCompany createSelfCompany(String comp) {
        QDSelfCompany selfCompany = new QDSelfCompany();
        List<QDSelfDept> deptList = new ArrayList<>();
        if (comp.contains(";")) {
            String[] array = comp.split(";");
            //comp code,comp name
            selfCompany.setId(array[0].split("/")[0].split(",")[0]);
            selfCompany.setName(array[0].split("/")[0].split(",")[1]);
            for (String str : array) {
                QDSelfDept dept = createSelfDept(str);
                if (dept != null) {
                    deptList.add(dept);
                }
            }
        } else {
            String[] array = comp.split("/");
            //comp code,comp name
            selfCompany.setId(array[0].split(",")[0]);
            selfCompany.setName(array[0].split(",")[1]);
            // A company string with no "/" has no department level, so createSelfDept returns null
            // and the company gets an empty department list.
            QDSelfDept dept = createSelfDept(comp);
            if (dept != null) {
                deptList.add(dept);
            }
        }
        selfCompany.setDeptList(deptList);
        return selfCompany;
    }

    /**
     * The id and name come from the last level, and the path is rebuilt with ";" between levels.
     * "C1,Corp/D1,Sales/D11,East" gives id D11, name East and path "C1,Corp;D1,Sales;D11,East". A
     * string with no "/" is only the company level, so it returns null.
     */
    private static QDSelfDept createSelfDept(String deptStrs) {
        QDSelfDept dept = new QDSelfDept();
        if (deptStrs.contains("/")) {
            String[] array = deptStrs.split("/");
            int len = array.length;
            String[] lastLevel = array[len - 1].split(",");
            //dept code,dept name
            dept.setDeptId(lastLevel[0]);
            dept.setDeptName(array[len - 1].split(",")[1]);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < len; i++) {
                builder.append(array[i]);
                if (i != len - 1) {
                    builder.append(";");
                }
            }
            dept.setPath(builder.toString());
            return dept;
        } else {
            return null;
        }
    }

    private static List<QDSelfDept> getSelfDeptByOrg(String dept) {
        List<QDSelfDept> list = new ArrayList<>();
        // A string without ";" gives an empty list, even when it is one valid path.
        if (dept.contains(";")) {
            String[] deptArray = dept.split(";");
            for (String str : deptArray) {
                QDSelfDept selfDept = createSelfDept(str);
                if (selfDept != null) {
                    list.add(selfDept);
                }
            }
        }
        return list;
    }

    private static QDContact createCompanyNameContact(String name) {
        QDContact contact = new QDContact();
        contact.setName(name);
        contact.setType(QDContact.TYPE_OF_COMPANY_NAME);
        return contact;
    }

    private static QDContact createCompanyContact(String id, String name) {
        QDContact contact = new QDContact();
        contact.setId(id);
        contact.setName(name);
        contact.setType(QDContact.TYPE_OF_COMPANY);
        return contact;
    }

    private static QDContact createSelectCompanyContact(String id, String name) {
        QDContact contact = new QDContact();
        contact.setId(id);
        contact.setName(name);
        contact.setType(QDContact.TYPE_OF_SELECT_COMPANY);
        return contact;
    }

    private static QDContact createSelectFriendContact() {
        QDContact contact = new QDContact();
        contact.setType(QDContact.TYPE_OF_SELECT_FRIEND);
        return contact;
    }

    private static QDContact createSelectGroupContact() {
        QDContact contact = new QDContact();
        contact.setType(QDContact.TYPE_OF_SELECT_GROUP);
        return contact;
    }

    private static QDContact createSelectGroupMemberContact() {
        QDContact contact = new QDContact();
        contact.setType(QDContact.TYPE_OF_SELECT_GROUP_MEMBER);
        return contact;
    }

    public static QDContact createSpaceContact() {
        QDContact contact = new QDContact();
        contact.setType(QDContact.TYPE_OF_SPACE);
        return contact;
    }

    private static QDContact createSelfDeptContact(String id, String path) {
        QDContact contact = new QDContact();
        contact.setId(id);
        // Expects a path in the ";"-joined form that createSelfDept builds, and uses the name part
        // of the last level.
        String[] array = path.split(";");
        contact.setName(array[array.length - 1].split(",")[1]);
        contact.setPath(path);
        contact.setType(QDContact.TYPE_OF_SELF_DEPT);
        return contact;
    }

    private static QDContact createFixedContact(String account, String name) {
        QDContact contact = new QDContact();
        contact.setId(account);
        contact.setName(name);
        contact.setType(QDContact.TYPE_OF_FIXED_ITEM);
        // Only the apply entry, matched ignoring case, shows a count, read from the unread
        // applications.
        if (account.equalsIgnoreCase("apply")) {
            contact.setCount(QDApplyDao.getInstance().getUnreadApplyCount());
        }
        return contact;
    }

    public static QDContact createTitleContact(String content) {
        QDContact contact = new QDContact();
        contact.setName(content);
        contact.setType(QDContact.TYPE_OF_TITLE);
        return contact;
    }

    public static QDContact createFriendContact(QDFriend friend) {
        QDContact contact = new QDContact();
        contact.setId(friend.getAccount());
        contact.setName(friend.getName());
        contact.setNickName(friend.getNickName());
        contact.setIcon(friend.getIcon());
        contact.setType(QDContact.TYPE_OF_FRIEND);
        return contact;
    }

    public static QDContact createMemberContact(QDGroupMember member) {
        QDContact contact = new QDContact();
        contact.setId(member.getAccount());
        contact.setName(member.getName());
        contact.setNickName(member.getNickName());
        contact.setIcon(member.getIcon());
        // Group members use the friend type, so they show up in a list the same way friends do.
        contact.setType(QDContact.TYPE_OF_FRIEND);
        return contact;
    }

    public static QDContact createSessionContact(QDSession session) {
        QDContact contact = new QDContact();
        contact.setId(session.getId());
        contact.setName(session.getName());
        contact.setIcon(session.getIcon());
        // Session rows take id, name and icon from the session and use the user type.
        contact.setType(QDContact.TYPE_OF_USER);
        return contact;
    }

    public static QDContact createSelfContact() {
        QDContact contact = new QDContact();
        contact.setType(QDContact.TYPE_OF_SELF);
        // The self row's id, name and icon are read from the current login at call time.
        contact.setId(QDLoginInfo.getInstance().getUserId());
        contact.setName(QDLoginInfo.getInstance().getUserName());
        contact.setIcon(QDLoginInfo.getInstance().getUserIcon());
        return contact;
    }
}
