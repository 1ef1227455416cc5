/*
 * Wraps a Retrofit attendance service (QDSignService) behind a lazily built singleton and turns
 * each server reply into a QDResultCallBack result. Every request runs on the RxJava io scheduler
 * and is delivered on the Android main thread. Each QDBaseObserver subclass treats status 1 as
 * success and otherwise forwards the entity message to onError, while transport failures arrive in
 * onHandleError. Successful payloads are handed on as JSON strings, raw JsonObjects, parsed models
 * or booleans; attendance groups, punch info and punch results are also written to local DAOs.
 * Callers must go through getInstance so the static service exists before any request.
 */
package com.eldanix.base.manager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.bean.QDAttendance;
import com.eldanix.base.bean.QDPunch;
import com.eldanix.base.bean.QDPunchRule;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDAttendanceGroupDao;
import com.eldanix.base.database.QDPunchDao;
import com.eldanix.base.database.QDPunchRuleDao;
import com.eldanix.base.http.QDBaseEntity;
import com.eldanix.base.http.QDBaseObserver;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.http.QDHttpUtil;
import com.eldanix.base.http.service.QDSignService;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSignModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 考勤管理
 */
public class QDSignManager {

    /**
     * Both statics are shared by all callers, and every request method reads service directly
     * rather than through the instance.
     */
    private static QDSignManager manager;
    private static QDSignService service;
    /**
     * Builds the manager, initialises the HTTP helper if it has no Retrofit yet, and creates the
     * service only once, so a replaced Retrofit is used only after reset clears the cached
     * service.
     */
    public static QDSignManager getInstance(){
        if (manager == null)
            manager = new QDSignManager();
        if(QDHttpUtil.getInstance().getRetrofit() == null)
            QDHttpUtil.getInstance().init();
        if (service == null) {
            service = QDHttpUtil.getInstance().getRetrofit().create(QDSignService.class);
        }
        return manager;
    }

    /**
     * Callers must call getInstance again before the next request, because the request methods use
     * the static service that this sets to null.
     */
    public void reset(){
        service = null;
        manager = null;
    }

    /**
     * Posts the sign map and, on status 1, expects the data to be a JSON array whose first object
     * is returned as a string; any further elements are dropped.
     */
    public void addSign(Map<String, String> map, final QDResultCallBack callBack) {
        service.addSign(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            // get(0) needs at least one element; an empty array throws here
                            // instead of reaching the callback.
                            JsonArray jsonArray = (JsonArray) entity.getData();
                            JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                            callBack.onSuccess(jsonObject.toString());
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 保存签到
     *
     * @param map
     * @param callBack
     */
    public void saveSign(Map<String, String> map, final QDResultCallBack callBack) {
        // Passing false selects the saveSign endpoint.
        saveSign(map, false, callBack);
    }

    /**
     * 保存签到
     *
     * @param map
     * @param callBack
     */
    public void saveSign(Map<String, String> map, boolean isVersion250, final QDResultCallBack callBack) {
        (isVersion250 ? service.saveSignNew(map) : service.saveSign(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // isVersion250 true selects saveSignNew, false selects saveSign; both replies
                    // carry a JSON object that is returned in string form.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject jsonObject = (JsonObject) entity.getData();
                            callBack.onSuccess(jsonObject.toString());
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 获取 我的签到数据
     *
     * @param callBack
     */
    public void getMineRecord(final QDResultCallBack<QDSignModel> callBack) {
        // The logged-in user's id comes from QDLoginInfo, and the data object is parsed through
        // the shared QDGson instance into a QDSignModel.
        service.getMineRecord(QDLoginInfo.getInstance().getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject jsonObject = (JsonObject) entity.getData();
                            QDSignModel mineSign = QDGson.getGson().fromJson(jsonObject.toString(), QDSignModel.class);
                            callBack.onSuccess(mineSign);
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 获取 签到统计数据
     *
     * @param callBack
     */
    public void getRecordReport(final QDResultCallBack<QDSignModel> callBack) {
        // Same flow as getMineRecord but against the report endpoint, also yielding a QDSignModel.
        service.getReportRecord(QDLoginInfo.getInstance().getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject jsonObject = (JsonObject) entity.getData();
                            QDSignModel reportSign = QDGson.getGson().fromJson(jsonObject.toString(), QDSignModel.class);
                            callBack.onSuccess(reportSign);
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 获取打卡班次表
     * @param callBack
     */
    public void getClockGroupList(final QDResultCallBack callBack){
        // Observes the raw Retrofit Response rather than a QDBaseEntity, so no status check
        // happens here and the caller receives the whole entity even when its status is not 1.
        service.getClockGroupList(QDLoginInfo.getInstance().getUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<Response<ResponseBody>>() {
                    @Override
                    protected void onHandleSuccess(Response<ResponseBody> response) {
                        try {
                            // The HTTP Date header is copied into the entity via setTime as epoch
                            // milliseconds, so callers get the server's clock instead of the
                            // device's.
                            Date date = response.headers().getDate("Date");
                            QDBaseEntity entity = QDGson.getGson().fromJson(response.body().string(), QDBaseEntity.class);
                            entity.setTime(date.getTime());
                            callBack.onSuccess(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.onError(e.getMessage());
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 获取班次表
     *
     * @param date
     * @param callBack
     */
    public void getGroupRecordList(String groupId, String date, final QDResultCallBack callBack) {
        // Fills in the logged-in user's id for the four-argument overload.
        getGroupRecordList(groupId, date, QDLoginInfo.getInstance().getUserId(), callBack);
    }

    /**
     * 获取班次表
     *
     * @param date
     * @param callBack
     */
    public void getGroupRecordList(String groupId, String date, String userId, final QDResultCallBack callBack) {
        service.getGroupRecordList(groupId, date, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // On status 1 the data object is returned in string form.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject jsonObject = (JsonObject) entity.getData();
                            callBack.onSuccess(jsonObject.toString());
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 创建班次
     *
     * @param map
     * @param callBack
     */
    public void recordAdd(Map<String, Object> map, final QDResultCallBack callBack) {
        // The map carries Object values, unlike the String maps of the sign calls; on success the
        // created data object is returned as a string.
        service.recordAdd(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject jsonObject = (JsonObject) entity.getData();
                            callBack.onSuccess(jsonObject.toString());
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 修改班次
     *
     * @param note
     * @param callBack
     */
    public void recordSet(String recorId, String note, final QDResultCallBack callBack) {
        // Passing false selects the recordSet endpoint.
        recordSet(recorId, note, false, callBack);
    }

    /**
     * 修改班次
     *
     * @param note
     * @param callBack
     */
    public void recordSet(String recorId, String note, boolean isVersion250, final QDResultCallBack callBack) {
        (isVersion250 ? service.recordSetNew(recorId, note) : service.recordSet(recorId, note)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // isVersion250 picks recordSetNew over recordSet; either way the reply data is
                    // ignored and only true is delivered on success.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            callBack.onSuccess(true);
                        }
                    }
                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 获取自己的班次
     * @param date
     * @param callBack
     */
    public void getSelfRecordList(String date, final QDResultCallBack callBack){
        // Queries the logged-in user's shifts for the given date and returns the data object as a
        // string.
        service.getSelfRecordList(QDLoginInfo.getInstance().getUserId(), date).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject jsonObject = (JsonObject) entity.getData();
                            callBack.onSuccess(jsonObject.toString());
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 获取 签到列表数据
     *
     * @param date
     * @param callBack
     */
    public void getSignRecordList(String date, boolean isVersion250, final QDResultCallBack callBack) {
        // Passes an empty string as the keyword.
        getSignRecordList(date, "", isVersion250, callBack);
    }

    /**
     * 获取 签到列表数据
     *
     * @param date
     * @param callBack
     */
    public void getSignRecordList(String date, String keyword, boolean isVersion250, final QDResultCallBack callBack) {
        (isVersion250 ? service.getSignRecordNewList(QDLoginInfo.getInstance().getUserId(), date, keyword) :
                service.getSignRecordList(QDLoginInfo.getInstance().getUserId(), date, keyword)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // isVersion250 picks getSignRecordNewList over getSignRecordList, both keyed
                    // by the logged-in user; only the data's list array is handed back as a
                    // string, and a reply without list throws at data.get("list").
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject data = (JsonObject) entity.getData();
                            JsonArray jsonArray = data.get("list").getAsJsonArray();
                            callBack.onSuccess(jsonArray.toString());
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 获取 具体签到数据
     *
     * @param signId
     * @param callBack
     */
    public void getSignDetail(String signId, final QDResultCallBack callBack) {
        // Passing false selects the getSignDetail endpoint.
        getSignDetail(signId, false, callBack);
    }

    /**
     * 获取 具体签到数据
     *
     * @param signId
     * @param callBack
     */
    public void getSignDetail(String signId, boolean isVersion250, final QDResultCallBack callBack) {
        (isVersion250 ? service.getSignDetailNew(signId) : service.getSignDetail(signId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // Unlike most calls here, the JsonObject itself goes to onSuccess, not its
                    // string form.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject jsonObject = (JsonObject) entity.getData();
                            callBack.onSuccess(jsonObject);
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 获取自己的考勤组及班次
     * @param callBack
     */
    public void getSelfGroupList(final QDResultCallBack callBack){
        // The service call takes no user id from this class.
        service.getSelfGroupList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject data = (JsonObject) entity.getData();
                            JsonArray jsonArray = data.getAsJsonArray("list");
                            List<QDAttendance> list = new ArrayList<>();
                            // Each element is converted by getAttendance, and the whole list is
                            // stored in QDAttendanceGroupDao before the callback runs; an empty
                            // list still reaches the insert call and yields an empty result.
                            for (JsonElement element : jsonArray){
                                list.add(getAttendance(element.getAsJsonObject()));
                            }
                            QDAttendanceGroupDao.getInstance().insertAttendanceList(list);
                            callBack.onSuccess(list);
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 打卡信息
     * @param attendanceId
     * @param callBack
     */
    public void getPunchInfo(final String attendanceId, final QDResultCallBack callBack){
        // attendanceId is final because the anonymous observer reads it to set the punch's group
        // id.
        service.getPunchInfo(attendanceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject data = (JsonObject) entity.getData();
                            QDPunch punch = new QDPunch();
                            punch.setId(data.get("id").getAsString());
                            punch.setName(data.get("name").getAsString());
                            // The TypeToken keeps the generic List<QDPunchRule> type so Gson
                            // builds QDPunchRule objects instead of maps.
                            List<QDPunchRule> list = QDGson.getGson().fromJson(data.get("punch_rule").getAsJsonArray().toString(),
                                    new TypeToken<List<QDPunchRule>>(){}.getType());
                            //控制规则与打卡数据外键关联
                            for (QDPunchRule rule : list){
                                rule.setPunchId(punch.getId());
                            }
                            punch.setGroupId(attendanceId);
                            // The punch is inserted before its rules, which by then all carry its
                            // id as their punch id.
                            QDPunchDao.getInstance().insertPunch(punch);
                            QDPunchRuleDao.getInstance().insertPunchRuleList(list);
                            callBack.onSuccess(punch);
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * 打卡
     * @param map
     * @param callBack
     */
    public void addPunch(final Map<String, Object> map, final QDResultCallBack callBack){
        // callBack may be null here, so every use is guarded; the DAO updates still run without
        // it.
        service.addPunch(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            if(callBack != null)
                                callBack.onError(entity.getMsg());
                        } else {
                            JsonObject data = (JsonObject) entity.getData();
                            // kq_type must be an Integer in the request map because the cast
                            // unboxes it; a missing entry or another type throws. For example
                            // kq_type 1 goes to updateOnPunchInfo, while 2 goes to
                            // updateOffPunchInfo.
                            int kqType = (int) map.get("kq_type"); //上下班类型，1 为上班
                            // The type is added to the reply before it is serialized, so the
                            // stored JSON records which side of the shift the punch was.
                            data.addProperty("kq_type", kqType);
                            if(kqType == 1){
                                // rule_index, shift_id and kq_time come from the reply, and the
                                // full reply JSON is stored with them.
                                QDPunchRuleDao.getInstance().updateOnPunchInfo(data.get("rule_index").getAsInt(), data.get("shift_id").getAsString(),
                                        data.get("kq_time").getAsLong(), QDGson.getGson().toJson(data));
                            }else {
                                QDPunchRuleDao.getInstance().updateOffPunchInfo(data.get("rule_index").getAsInt(), data.get("shift_id").getAsString(),
                                        data.get("kq_time").getAsLong(), QDGson.getGson().toJson(data));
                            }
                            // The result is the new record's id taken from the reply.
                            if(callBack != null)
                                callBack.onSuccess(data.get("id").getAsString());
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        if(callBack != null)
                            callBack.onError(message);
                    }
                });
    }

    /**
     * 获取打卡记录，按月
     * @param month
     * @param callBack
     */
    public void getPunchDataByMonth(String month, final QDResultCallBack callBack){
        // The result is the data object serialized by QDGson rather than JsonObject.toString, so
        // the shared Gson settings apply.
        service.getPunchDataByMonth(month).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity entity) {
                        if (entity.getStatus() != 1) {
                            callBack.onError(entity.getMsg());
                        } else {
                            JsonObject data = (JsonObject) entity.getData();
                            callBack.onSuccess(QDGson.getGson().toJson(data));
                        }
                    }

                    @Override
                    protected void onHandleError(String message) {
                        callBack.onError(message);
                    }
                });
    }

    /**
     * Copies nine fields by name, keeping gps_list and wifi_list as raw JSON array text; an absent
     * key makes get return null and the following conversion throws.
     */
    private QDAttendance getAttendance(JsonObject object){
        QDAttendance attendance = new QDAttendance();
        attendance.setId(object.get("id").getAsString());
        attendance.setName(object.get("name").getAsString());
        attendance.setIsPublic(object.get("is_public").getAsInt());
        attendance.setStatus(object.get("status").getAsInt());
        attendance.setMembers(object.get("members").getAsString());
        attendance.setGpsStatus(object.get("gps_status").getAsInt());
        attendance.setGpsList(object.get("gps_list").getAsJsonArray().toString());
        attendance.setWifiList(object.get("wifi_list").getAsJsonArray().toString());
        attendance.setWifiStatus(object.get("wifi_status").getAsInt());
        return attendance;
    }
}
