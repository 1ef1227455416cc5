/*
 * Builds command 464 to fetch offline files for one group, or for every group the local database
 * knows. The body has the form {"list":[{"groupid":...},...]}, and the group ids used are kept for
 * getIds.
 */
package com.eldanix.base.command.request;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.http.QDGson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取离线文件
 *
 */
public class QDRequestGOLF extends QDRequest {

    private List<String> ids;

    public QDRequestGOLF(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        String groupId = (String) one;
        setCmdCode((short) 464);
        List<Map<String, String>> list = new ArrayList<>();
        // A null or empty argument means all groups: ids a and b from QDGroupDao give
        // [{"groupid":"a"},{"groupid":"b"}], and no stored groups give an empty list.
        if (TextUtils.isEmpty(groupId)) {
            ids = QDGroupDao.getInstance().getGroupIdList();
            for (String id : ids) {
                Map<String, String> map = new HashMap<>();
                map.put("groupid", id);
                list.add(map);
            }
        } else {
            // A single group is still wrapped in a one-element list, so the body has the same
            // shape in both cases.
            ids = new ArrayList<>();
            ids.add(groupId);

            Map<String, String> map = new HashMap<>();
            map.put("groupid", groupId);
            list.add(map);
        }
        JsonObject body = new JsonObject();
        JsonElement element = QDGson.getGson().toJsonTree(list);
        body.add("list", element);
        setContent(body.toString());
    }

    /**
     * Returns the group ids chosen by the last createCmd, whichever branch was taken.
     */
    public List<String> getIds() {
        return ids;
    }
}
