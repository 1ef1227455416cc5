/*
 * Turns an organization-node response into the child departments and users of the node named by
 * the first parameter. It stores the departments, the users and the derived parent-child relation
 * rows through three DAOs. transResponse, the ABSResponse override, fills the relation list, and
 * getRelationList exposes it afterwards. Departments get relation type 1 and users type 3 here,
 * while the member-listing response uses 0 and 2 for the same shape.
 */
package com.eldanix.base.command.response;

import android.text.TextUtils;

import com.eldanix.base.bean.QDDept;
import com.eldanix.base.bean.QDRelation;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.database.QDDeptDao;
import com.eldanix.base.database.QDRelationDao;
import com.eldanix.base.database.QDUserDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDOrgMode;
import com.eldanix.base.util.QDCmdUtil;
import com.eldanix.base.util.QDStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取组织信息-指定节点
 */
public class QDResponseGOI extends ABSResponse {

    /**
     * Set to an empty list for empty content and otherwise filled inside parseJson; it stays null
     * until transResponse has run.
     */
    private List<QDRelation> relationList;

    public QDResponseGOI(QDResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(QDResponse response) {
        // Read before the content check so the anonymous callback can tag every relation with this
        // node id as its parent; it must be final for that capture.
        final String parentId = response.getParam(0);
        if (TextUtils.isEmpty(response.getContent())) {
            // 响应内容为空的话不做解析
            relationList = new ArrayList<>();
            return;
        }
        QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
            @Override
            public void parseJson(String json) {
                QDOrgMode orgMode = QDGson.getGson().fromJson(json, QDOrgMode.class);
                List<QDDept> deptList = orgMode.getDeptList();
                List<QDUser> userList = orgMode.getUserList();
                // Created inside the callback, so each parse rebuilds the relations. Departments
                // are added before users, which gives the list that order.
                relationList = new ArrayList<>();
                if (deptList != null) {
                    for (QDDept dept : deptList) {
                        QDRelation relation = new QDRelation();
                        relation.setType(1);
                        relation.setChildId(dept.getId());
                        relation.setChildName(dept.getName());
                        relation.setChildCount(dept.getCount());
                        relation.setParentId(parentId);
                        relation.setChildSort(dept.getIndex());
                        // Departments carry no first-spell value, so an empty string is stored in
                        // its place.
                        relation.setChildSp("");
                        relationList.add(relation);
                    }
                    // 更新到数据库
                    QDDeptDao.getInstance().insertDeptList(deptList);
                }
                if (userList != null) {
                    for (QDUser user : userList) {
                        QDRelation relation = new QDRelation();
                        relation.setType(3);
                        relation.setChildId(user.getId());
                        relation.setChildName(user.getName());
                        relation.setChildIcon(user.getAvatar());
                        relation.setParentId(parentId);
                        relation.setChildSort(user.getIndex());
                        relation.setChildSp(user.getFirstSpell());
                        relation.setChildDeptInfo(user.getDeptInfo());
                        relation.setChildSecLevelInfo(user.getSecLevel());
                        relation.setChildSex(QDStringUtil.strToInt(user.getSex()));
                        relationList.add(relation);
                    }
                    // 更新到数据库
                    QDUserDao.getInstance().insertUserList(userList);
                }
                // Skips the relation insert when the node had neither departments nor users.
                if (relationList.size() != 0) {
                    QDRelationDao.getInstance().insertRelationList(relationList);
                }
            }
        });
    }

    public List<QDRelation> getRelationList() {
        return relationList;
    }
}
