package com.solsarix.szfjzxy.ui.activity.MainActivity;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.database.QDGroupDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组相关
 */
public class QDSessionGroupCreate {

    private static QDSession getQDSession(QDGroup group) {
        QDSession session = new QDSession();
        // 群聊会话类型
        session.setType(2);
        session.setId(group.getId());
        session.setName(group.getName());
        session.setIcon(group.getIcon());
        session.setSubject("");
        return session;
    }

    /**
     * 获取群聊 form 本地数据库
     */
    public static List<QDSession> getAllSession(List<QDSession> mSessionList) {
        List<QDGroup> joinedGroupList = QDGroupDao.getInstance().getJoinedGroupList();
        List<QDGroup> selfGroupList = QDGroupDao.getInstance().getSelfGroupList();
        if (mSessionList.size() == 0) {
            for (QDGroup group : joinedGroupList) {
                mSessionList.add(getQDSession(group));
            }
            for (QDGroup group : selfGroupList) {
                mSessionList.add(getQDSession(group));
            }
        } else {
            // cache id
            ArrayList<String> cache = new ArrayList<>();
            for (QDSession qdChatItem : mSessionList) {
                cache.add(qdChatItem.getId());
            }
            //add non-exist session
            for (QDGroup group : joinedGroupList) {
                if (!cache.contains(group.getId())) {
                    mSessionList.add(getQDSession(group));
                    cache.add(group.getId());
                }
            }
            for (QDGroup group : selfGroupList) {
                if (!cache.contains(group.getId())) {
                    mSessionList.add(getQDSession(group));
                    cache.add(group.getId());
                }
            }
        }
        return mSessionList;
    }
}
