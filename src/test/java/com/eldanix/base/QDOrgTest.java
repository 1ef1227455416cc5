/*
 * Logs in u1 and reads the organisation tree, user info and presence through QDClient's
 * asynchronous calls. org wraps getCompanyInfo or getDeptInfo in a callback and waits for the
 * first answer. ids flattens the returned relations into a string for comparison. The user-info
 * callback registered first collects status events and fetched users, which later steps poll.
 * Those steps check a user's department path stored by QDUserDao, then u2's status going to 1
 * while a peer socket for u2 is logged in and back to 0 after it closes.
 */
package com.eldanix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldanix.base.bean.QDRelation;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.callback.QDUserInfoCallBack;
import com.eldanix.base.callback.QDUserInfoCallBackManager;
import com.eldanix.base.database.QDUserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Organisation of stubs/data/chat.json: company c1 with departments d1 (张三) and d2 (李四), and
 * d21 under d2 (王五).
 */
@RunWith(RobolectricTestRunner.class)
public class QDOrgTest extends ChatTestBase {

    /**
     * Status events as "userId=status" strings in arrival order, so that indexOf and lastIndexOf
     * can check the order of changes.
     */
    private final List<String> statusEvents = new ArrayList<>();
    private final List<QDUser> users = new ArrayList<>();

    /**
     * Joins each relation as type:childId, separated by spaces; for example, relations of types 1
     * and 3 for d21 and u2 give "1:d21 3:u2", and an empty list gives "".
     */
    private static String ids(List<QDRelation> relations) {
        StringBuilder builder = new StringBuilder();
        for (QDRelation r : relations) {
            builder.append(r.getType()).append(':').append(r.getChildId()).append(' ');
        }
        return builder.toString().trim();
    }

    /**
     * company selects getCompanyInfo, otherwise getDeptInfo. Only the first delivered list is
     * returned, and onError records nothing, so only a success ends the wait.
     */
    private List<QDRelation> org(boolean company, String id) throws InterruptedException {
        List<List<QDRelation>> result = new ArrayList<>();
        QDResultCallBack<List<QDRelation>> callBack = new QDResultCallBack<List<QDRelation>>() {
            @Override
            public void onSuccess(List<QDRelation> relations) {
                result.add(relations);
            }

            @Override
            public void onError(String errorMsg) {
            }
        };
        if (company) {
            QDClient.getInstance().getCompanyInfo(id, callBack);
        } else {
            QDClient.getInstance().getDeptInfo(id, callBack);
        }
        await("org answer for " + id, () -> !result.isEmpty());
        return result.get(0);
    }

    @Test
    public void companyDepartmentUserAndStatus() throws Exception {
        QDUserInfoCallBackManager.getInstance().addCallBack(new QDUserInfoCallBack() {
            @Override
            public void onUserStatusChange(String userId, int status) {
                statusEvents.add(userId + "=" + status);
            }

            @Override
            public void onUserInfoChange(String userId) {
            }

            @Override
            public void onGetUserInfo(QDUser user) {
                users.add(user);
            }
        });
        loginAndWait("13800000001");

        // Company c1 holds two children of type 0. Department d2 holds d21 as type 1 and user u2
        // as type 3, in that order.
        assertEquals("0:d1 0:d2", ids(org(true, "c1")));
        assertEquals("1:d21 3:u2", ids(org(false, "d2")));

        QDClient.getInstance().getUserInfo("u3");
        await("user info", () -> !users.isEmpty());
        assertEquals("王五", users.get(0).getName());
        // The stored path lists each level from the company down as id,name pairs joined by
        // slashes.
        assertEquals("c1,示例单位/d2,信息科/d21,运维组", QDUserDao.getInstance().getUserById("u3").getDeptInfo());

        // The first expected event is u2=0, while no socket for u2 is logged in yet.
        QDClient.getInstance().subscribeStatus("u2");
        await("status now", () -> statusEvents.contains("u2=0"));
        try (Peer lisi = new Peer().login("13800000002")) {
            await("status change", () -> statusEvents.contains("u2=1"));
            assertEquals(1, QDClient.getInstance().getUserStatus("u2"));
        }
        // After the peer socket closes, a u2=0 must appear later than the first u2=1.
        await("status back", () -> statusEvents.lastIndexOf("u2=0") > statusEvents.indexOf("u2=1"));
        // u2=1 is not the first event, so the initial report came before the change.
        assertTrue(statusEvents.indexOf("u2=1") > 0);
    }
}
