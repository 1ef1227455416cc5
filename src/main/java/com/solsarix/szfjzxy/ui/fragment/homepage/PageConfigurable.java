/*
 * Builds the three icon lists shown as configurable home-page modules, one list per group keyed by
 * the 4xx, 5xx and 6xx ids. The lists are rebuilt in place by one of the enter methods, by
 * fillList from a server response, or by fangbianTest, and the getters hand out those same list
 * objects. storageLocal saves a response's ids per user in Realm and then sets an MMKV flag. Once
 * that flag is set, enterStandardPage reads the saved ids back through getLocal instead of using
 * built-in defaults. Every id passes through a getConfigureNData lookup, which returns null for
 * ids it does not know so callers drop them.
 */
package com.solsarix.szfjzxy.ui.fragment.homepage;

import android.text.TextUtils;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.ConfigureResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.tencent.mmkv.MMKV;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页可配置的模块
 */
public class PageConfigurable {
    /**
     * MMKV key for a device-wide boolean that turns true only after storageLocal's inserts have
     * run; decodeBool gives false for a missing key, so a fresh install takes the default lists.
     */
    private final String CONFIGURABLE_NETDATA = "Configurable_netdata";

    public static final String CONFIGURE_401 = "401";  //委员履职
    public static final String CONFIGURE_402 = "402";  //委员提案
    public static final String CONFIGURE_403 = "403";  //社情民意
    public static final String CONFIGURE_404 = "404";  //党建工作
    public static final String CONFIGURE_405 = "405";  //专委会工作
    public static final String CONFIGURE_406 = "406";  //行政办公
    public static final String CONFIGURE_407 = "407";  //全会服务
    public static final String CONFIGURE_408 = "408";  //书籍
    public static final String CONFIGURE_409 = "409";  //在线学习
    public static final String CONFIGURE_410 = "410";  //网络议政
    public static final String CONFIGURE_411 = "411";  //清风课堂
    public static final String CONFIGURE_412 = "412";  //委员进社区
    public static final String CONFIGURE_413 = "413";  //网络测评
    public static final String CONFIGURE_414 = "414";  //会议管理
    public static final String CONFIGURE_415 = "415";  //读书平台
    public static final String CONFIGURE_416 = "416";  //专题会议
    public static final String CONFIGURE_417 = "417";  //建言之窗

    /**
     * Ids for groups 5 and 6; their entries get only an icon, no name.
     */
    public static final String CONFIGURE_501 = "501";
    public static final String CONFIGURE_601 = "601";
    public static final String CONFIGURE_602 = "602";

    /**
     * Title used for id 408; while empty, the lookup falls back to "读书交流".
     */
    private String mReadBookTitle = "";

    /**
     * Group 4 is the only list refilled with defaults when it ends up empty, via dealData4Zero.
     */
    private ArrayList<ConfigureData> configureData4List = new ArrayList<>();

    private ArrayList<ConfigureData> configureData5List = new ArrayList<>();

    private ArrayList<ConfigureData> configureData6List = new ArrayList<>();

    /**
     * Returns the field itself, so a caller's reference is cleared and refilled by later enter or
     * fill calls.
     */
    public ArrayList<ConfigureData> getConfigureData4List() {
        return configureData4List;
    }

    public ArrayList<ConfigureData> getConfigureData5List() {
        return configureData5List;
    }

    public ArrayList<ConfigureData> getConfigureData6List() {
        return configureData6List;
    }

    /**
     * Clears all three groups so each entry point starts from nothing instead of appending to a
     * previous build.
     */
    private void empty() {
        configureData4List.clear();
        configureData5List.clear();
        configureData6List.clear();
    }

    /**
     * 标准流程
     */
    public void enterStandardPage() {
        MMKV mmkv = MMKV.defaultMMKV();

        empty();
        // Flag true means storageLocal has run on this device, so the current user's saved ids are
        // used; otherwise the defaults are five group-4 entries, 501, and 601 plus 602.
        if (mmkv.decodeBool(CONFIGURABLE_NETDATA)) {
            getLocal();
        } else {
            init4ConfigureData();
            init5ConfigureData();
            init6ConfigureData();
        }
    }

    /**
     * 社区负责人
     */
    public void enterShequLeader() {
        // Only one group-4 entry, 412, is shown; groups 5 and 6 stay empty.
        empty();

        configureData4List.add(new ConfigureData(CONFIGURE_412, R.drawable.home_tip12_icon, "委员进社区"));
    }

    public void enterTJLDSF() {
        empty();

        // Same pattern as enterShequLeader, but the single group-4 entry is 415.
        configureData4List.add(new ConfigureData(CONFIGURE_415, R.drawable.home_tip15_icon, "读书平台"));
    }

    /**
     * 空数据时, 出现的初始化
     */
    private void init4ConfigureData() {
        // Default group-4 order is 401, 402, 403, 405, 410; 404 and 406 to 409 are not part of it.
        configureData4List.add(new ConfigureData(CONFIGURE_401, R.drawable.home_tip1_icon, "委员履职"));
        configureData4List.add(new ConfigureData(CONFIGURE_402, R.drawable.home_tip2_icon, "委员提案"));
        configureData4List.add(new ConfigureData(CONFIGURE_403, R.drawable.home_tip3_icon, "社情民意"));
        configureData4List.add(new ConfigureData(CONFIGURE_405, R.drawable.home_tip4_icon, "专委会工作"));
        configureData4List.add(new ConfigureData(CONFIGURE_410, R.drawable.yuanchengxieshang_icon, "网络议政"));
    }

    /**
     * 空数据时, 出现的初始化
     */
    private void init5ConfigureData() {
        configureData5List.add(new ConfigureData(CONFIGURE_501, R.drawable.fragment_home_icon1));
    }

    /**
     * 空数据时, 出现的初始化
     */
    private void init6ConfigureData() {
        configureData6List.add(new ConfigureData(CONFIGURE_601, R.drawable.zxzk));
        configureData6List.add(new ConfigureData(CONFIGURE_602, R.drawable.lzgjx));
    }

    /**
     * Example: a response whose module4 is ["999"] maps to nothing, the list stays empty, and the
     * five defaults are added; groups 5 and 6 get no such fallback.
     */
    private void dealData4Zero() {
        /*
          四模块若没在接口上配置数据, 那么都给默认数据
         */
        if (configureData4List.size() == 0) {
            init4ConfigureData();
        }
    }

    /**
     * 使用本地数据进入可配置模块
     */
    private void getLocal() {
        /**
         * 查询本地数据
         */
        String psnId = GlobalVariable.getAuthcodeUserPsId();
        // getDefaultInstance opens a reference that the close at the end releases; all results are
        // turned into ConfigureData before that, since RealmResults can't be read after their
        // Realm is closed.
        Realm realm = Realm.getDefaultInstance();

        // The psnId filter keeps rows saved for other users on the same device out of this user's
        // lists.
        RealmResults<Configure4Realm> realmResults4 = realm.where(Configure4Realm.class)
                .equalTo("psnId", psnId)
                .findAll();

        RealmResults<Configure5Realm> realmResults5 = realm.where(Configure5Realm.class)
                .equalTo("psnId", psnId)
                .findAll();

        RealmResults<Configure6Realm> realmResults6 = realm.where(Configure6Realm.class)
                .equalTo("psnId", psnId)
                .findAll();

        /*
          开始构建数据
         */
        int count2 = realmResults4.size();
        // Rows that are null, have an empty pid, or hold a pid the lookup doesn't know are
        // skipped; the rest keep the order of the query results.
        for (int i=0; i<count2; i++) {
            Configure4Realm data = realmResults4.get(i);
            if (data == null) {
                continue;
            }

            if (TextUtils.isEmpty(data.getPid())) {
                continue;
            }

            ConfigureData dataModule4 = getConfigure4Data(data.getPid());
            if (dataModule4 != null) {
                configureData4List.add(dataModule4);
            }
        }
        // Runs after the group-4 loop, so a user with no saved rows, or only unknown ids, still
        // sees the defaults. Because the flag is device-wide, a different user without rows
        // reaches here too.
        dealData4Zero();

        // Groups 5 and 6 have no fallback, so with no saved rows they stay empty.
        count2 = realmResults5.size();
        for (int i=0; i<count2; i++) {
            Configure5Realm data = realmResults5.get(i);
            if (data == null) {
                continue;
            }

            if (TextUtils.isEmpty(data.getPid())) {
                continue;
            }

            ConfigureData dataModule5 = getConfigure5Data(data.getPid());
            if (dataModule5 != null) {
                configureData5List.add(dataModule5);
            }
        }

        count2 = realmResults6.size();
        for (int i=0; i<count2; i++) {
            Configure6Realm data = realmResults6.get(i);
            if (data == null) {
                continue;
            }

            if (TextUtils.isEmpty(data.getPid())) {
                continue;
            }

            ConfigureData dataModule6 = getConfigure6Data(data.getPid());
            if (dataModule6 != null) {
                configureData6List.add(dataModule6);
            }
        }

        realm.close();
    }

    /**
     * 存入数据到本地
     */
    public void storageLocal(ConfigureResp configureResp) {
        // This psnId is captured once and used for both the background delete and the inserts.
        String psnId = GlobalVariable.getAuthcodeUserPsId();

        // This instance is opened on the calling thread and closed in the success or error
        // callback, so it stays open until the async transaction ends.
        Realm realm = Realm.getDefaultInstance();
        // The background transaction deletes only the current user's rows in all three tables. The
        // inserts follow in the success callback, which Realm delivers on the calling thread, so
        // that thread needs a Looper.
        realm.executeTransactionAsync(realm1 -> {
            RealmResults<Configure4Realm> realmResults4 = realm1.where(Configure4Realm.class)
                    .equalTo("psnId", psnId)
                    .findAll();
            realmResults4.deleteAllFromRealm();

            RealmResults<Configure5Realm> realmResults5 = realm1.where(Configure5Realm.class)
                    .equalTo("psnId", psnId)
                    .findAll();
            realmResults5.deleteAllFromRealm();

            RealmResults<Configure6Realm> realmResults6 = realm1.where(Configure6Realm.class)
                    .equalTo("psnId", psnId)
                    .findAll();
            realmResults6.deleteAllFromRealm();

        }, () -> {
            // Each id is written in its own transaction on the calling thread's Realm and stored
            // as given. Unknown ids are dropped only when read back: ["401","999"] saves two rows,
            // and getLocal shows only 401.
            for (String s : configureResp.getModule4()) {
                Configure4Realm data = new Configure4Realm();
                data.setPid(s);
                data.setPsnId(psnId);

                realm.beginTransaction();
                realm.insertOrUpdate(data);
                realm.commitTransaction();
            }

            for (String s : configureResp.getModule5()) {
                Configure5Realm data = new Configure5Realm();
                data.setPid(s);
                data.setPsnId(psnId);

                realm.beginTransaction();
                realm.insertOrUpdate(data);
                realm.commitTransaction();
            }

            for (String s : configureResp.getModule6()) {
                Configure6Realm data = new Configure6Realm();
                data.setPid(s);
                data.setPsnId(psnId);

                realm.beginTransaction();
                realm.insertOrUpdate(data);
                realm.commitTransaction();
            }

            // The flag is set only after every insert; if the delete transaction fails, the error
            // callback just closes the Realm and the flag keeps its previous value.
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(CONFIGURABLE_NETDATA, true);
            realm.close();
        }, error -> realm.close());
    }

    /**
     * Fills all three groups with every known entry, ignoring saved and server data: the seventeen
     * ids 401 to 417 in order, then 501, then 601 and 602. Unlike getConfigure4Data, 407 here
     * always uses home_tip9_icon.
     */
    public void fangbianTest() {
        configureData4List.clear();

        configureData4List.add(new ConfigureData(CONFIGURE_401, R.drawable.home_tip1_icon, "委员履职"));
        configureData4List.add(new ConfigureData(CONFIGURE_402, R.drawable.home_tip2_icon, "委员提案"));
        configureData4List.add(new ConfigureData(CONFIGURE_403, R.drawable.home_tip3_icon, "社情民意"));
        configureData4List.add(new ConfigureData(CONFIGURE_404, R.drawable.home_tip0_icon, "党建工作"));
        configureData4List.add(new ConfigureData(CONFIGURE_405, R.drawable.home_tip4_icon, "专委会工作"));
        configureData4List.add(new ConfigureData(CONFIGURE_406, R.drawable.home_tip5_icon, "行政办公"));
        configureData4List.add(new ConfigureData(CONFIGURE_407, R.drawable.home_tip9_icon, "全会服务"));
        // Same title fallback for 408 as in getConfigure4Data.
        if (!TextUtils.isEmpty(mReadBookTitle)) {
            configureData4List.add(new ConfigureData(CONFIGURE_408, R.drawable.home_tip10_icon, mReadBookTitle));
        } else {
            configureData4List.add(new ConfigureData(CONFIGURE_408, R.drawable.home_tip10_icon, "读书交流"));
        }
        configureData4List.add(new ConfigureData(CONFIGURE_409, R.drawable.home_tip6_icon, "在线学习"));
        configureData4List.add(new ConfigureData(CONFIGURE_410, R.drawable.yuanchengxieshang_icon, "网络议政"));
        configureData4List.add(new ConfigureData(CONFIGURE_411, R.drawable.home_tip11_icon, "清风课堂"));
        configureData4List.add(new ConfigureData(CONFIGURE_412, R.drawable.home_tip12_icon, "委员进社区"));
        configureData4List.add(new ConfigureData(CONFIGURE_413, R.drawable.home_tip14_icon, "网络测评"));
        configureData4List.add(new ConfigureData(CONFIGURE_414, R.drawable.home_tip13_icon, "会议管理"));
        configureData4List.add(new ConfigureData(CONFIGURE_415, R.drawable.home_tip15_icon, "读书平台"));
        configureData4List.add(new ConfigureData(CONFIGURE_416, R.drawable.home_tip16_icon, "专题会议"));
        configureData4List.add(new ConfigureData(CONFIGURE_417, R.drawable.home_tip17_icon, "建言之窗"));

        configureData5List.clear();

        configureData5List.add(new ConfigureData(CONFIGURE_501, R.drawable.fragment_home_icon1));

        configureData6List.clear();

        configureData6List.add(new ConfigureData(CONFIGURE_601, R.drawable.zxzk));
        configureData6List.add(new ConfigureData(CONFIGURE_602, R.drawable.lzgjx));

    }


    /**
     * 设置书籍名称
     * @param readBookName
     */
    public void setReadBookTitle(String readBookName) {
        // Only entries built after this call pick up the new title; existing 408 entries keep the
        // name they were built with.
        mReadBookTitle = readBookName;
    }

    /**
     * Rebuilds the lists straight from a response without touching Realm or the MMKV flag. Ids are
     * mapped in response order, and unknown ones are dropped. Only group 4 falls back to defaults
     * when nothing maps; groups 5 and 6 can end up empty.
     */
    public void fillList(ConfigureResp configureResp) {
        configureData4List.clear();

        ArrayList dataModule4 = getModule4List(configureResp.getModule4());
        configureData4List.addAll(dataModule4);
        dealData4Zero();

        configureData5List.clear();

        ArrayList dataModule5 = getModule5List(configureResp.getModule5());
        configureData5List.addAll(dataModule5);

        configureData6List.clear();

        ArrayList dataModule6 = getModule6List(configureResp.getModule6());
        configureData6List.addAll(dataModule6);
    }

    /**
     * Maps each id through getConfigure6Data, keeping order and skipping nulls; an empty input
     * gives an empty list. The raw list only ever holds ConfigureData.
     */
    private ArrayList getModule6List(List<String> module6) {
        ArrayList list = new ArrayList();

        int count = module6.size();
        for (int i=0; i<count; i++) {
            ConfigureData data = getConfigure6Data(module6.get(i));
            if (data == null) {
                continue;
            }

            list.add(data);
        }

        return list;
    }

    /**
     * Same mapping as getModule6List, using the group-5 lookup.
     */
    private ArrayList getModule5List(List<String> module5) {
        ArrayList list = new ArrayList();

        int count = module5.size();
        for (int i=0; i<count; i++) {
            ConfigureData data = getConfigure5Data(module5.get(i));
            if (data == null) {
                continue;
            }

            list.add(data);
        }

        return list;
    }

    /**
     * Same mapping as getModule6List, using the group-4 lookup, so duplicate ids in the input give
     * duplicate entries.
     */
    private ArrayList getModule4List(List<String> module4) {
        ArrayList list = new ArrayList();

        int count = module4.size();
        for (int i=0; i<count; i++) {
            ConfigureData data = getConfigure4Data(module4.get(i));
            if (data == null) {
                continue;
            }

            list.add(data);
        }

        return list;
    }

    /**
     * Returns a new icon-only entry for 601 or 602, and null for any other id. A null id also
     * gives null, since the constant's equals returns false for it.
     */
    private ConfigureData getConfigure6Data(String id) {
        ConfigureData data = new ConfigureData(id);
        if (CONFIGURE_601.equals(id)) {
            data.setIconRes(R.drawable.zxzk);
            return data;
        } else if (CONFIGURE_602.equals(id)) {
            data.setIconRes(R.drawable.lzgjx);
            return data;
        }

        return null;
    }

    private ConfigureData getConfigure5Data(String id) {
        // Only 501 is known in group 5; any other id returns null and is dropped by callers.
        ConfigureData data = new ConfigureData(id);
        if (CONFIGURE_501.equals(id)) {
            data.setIconRes(R.drawable.fragment_home_icon1);
            return data;
        }

        return null;
    }

    /**
     * Each call builds a fresh entry with name and icon for one of the ids 401 to 417. It returns
     * null for any other id, which both getLocal and getModule4List use to filter.
     */
    private ConfigureData getConfigure4Data(String id) {
        ConfigureData data = new ConfigureData(id);
        if (CONFIGURE_401.equals(id)) {
            data.setName("委员履职");
            data.setIconRes(R.drawable.home_tip1_icon);
            return data;
        } else if (CONFIGURE_402.equals(id)) {
            data.setName("委员提案");
            data.setIconRes(R.drawable.home_tip2_icon);
            return data;
        } else if (CONFIGURE_403.equals(id)) {
            data.setName("社情民意");
            data.setIconRes(R.drawable.home_tip3_icon);
            return data;
        } else if (CONFIGURE_404.equals(id)) {
            data.setName("党建工作");
            data.setIconRes(R.drawable.home_tip0_icon);
            return data;
        } else if (CONFIGURE_405.equals(id)) {
            data.setName("专委会工作");
            data.setIconRes(R.drawable.home_tip4_icon);
            return data;
        } else if (CONFIGURE_406.equals(id)) {
            data.setName("行政办公");
            data.setIconRes(R.drawable.home_tip5_icon);
            return data;
        } else if (CONFIGURE_407.equals(id)) {
            data.setName("全会服务");
            // The 407 icon is picked by GlobalVariable.isXiamen() each time the entry is built.
            if (GlobalVariable.isXiamen()) {
                data.setIconRes(R.drawable.home_tip_qhxt_icon);
            } else {
                data.setIconRes(R.drawable.home_tip9_icon);
            }
            return data;
        } else if (CONFIGURE_408.equals(id)) {
            // The title is read at lookup time, so setReadBookTitle has to run before the list is
            // built for the custom name to show.
            if (!TextUtils.isEmpty(mReadBookTitle)) {
                data.setName(mReadBookTitle);
            } else {
                data.setName("读书交流");
            }
            data.setIconRes(R.drawable.home_tip10_icon);
            return data;
        } else if (CONFIGURE_409.equals(id)) {
            data.setName("在线学习");
            data.setIconRes(R.drawable.home_tip6_icon);
            return data;
        } else if (CONFIGURE_410.equals(id)) {
            data.setName("网络议政");
            data.setIconRes(R.drawable.yuanchengxieshang_icon);
            return data;
        } else if (CONFIGURE_411.equals(id)) {
            data.setName("清风课堂");
            data.setIconRes(R.drawable.home_tip11_icon);
            return data;
        } else if (CONFIGURE_412.equals(id)) {
            data.setName("委员进社区");
            data.setIconRes(R.drawable.home_tip12_icon);
            return data;
        } else if (CONFIGURE_413.equals(id)) {
            data.setName("网络测评");
            data.setIconRes(R.drawable.home_tip14_icon);
            return data;
        } else if (CONFIGURE_414.equals(id)) {
            data.setName("会议管理");
            data.setIconRes(R.drawable.home_tip13_icon);
            return data;
        } else if (CONFIGURE_415.equals(id)) {
            data.setName("读书平台");
            data.setIconRes(R.drawable.home_tip15_icon);
            return data;
        } else if (CONFIGURE_416.equals(id)) {
            data.setName("专题会议");
            data.setIconRes(R.drawable.home_tip16_icon);
            return data;
        } else if (CONFIGURE_417.equals(id)) {
            data.setName("建言之窗");
            data.setIconRes(R.drawable.home_tip17_icon);
            return data;
        }

        return null;
    }

}
