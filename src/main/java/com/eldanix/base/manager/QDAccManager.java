/*
 * Wraps the account endpoints of the service interface and hands each server reply to the caller's
 * callback, turning JSON into model objects where needed. getInstance creates the manager once
 * and, if the shared HTTP helper has no Retrofit yet, initializes it. It then builds the service
 * proxy and caches it in a static field, which reset clears. Every request method subscribes on
 * the IO scheduler and delivers on the Android main thread. A status of 1 leads to onSuccess with
 * the parsed value, and any other status leads to onError with the server message.
 */
package com.eldanix.base.manager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDBaseEntity;
import com.eldanix.base.http.QDBaseObserver;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.http.QDHttpUtil;
import com.eldanix.base.http.service.QDAccService;
import com.eldanix.base.model.QDAccHistoryModel;
import com.eldanix.base.model.QDAccMenuModel;
import com.eldanix.base.model.QDAccModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//账号相关管理类
public class QDAccManager {
    /**
     * Both fields are static, so every caller shares one manager and one service proxy until reset
     * sets them back to null.
     */
    private static QDAccManager manager;
    private static QDAccService service;

    /**
     * The checks run on every call, not only the first. After reset, the next call creates a new
     * manager and builds a new service from whatever Retrofit the helper holds at that time.
     */
    public static QDAccManager getInstance(){
        if(manager == null){
            manager = new QDAccManager();
        }
        if(QDHttpUtil.getInstance().getRetrofit() == null){
            QDHttpUtil.getInstance().init();
        }
        if(service == null){
            // The proxy is created only while service is null. If the Retrofit instance changes
            // later, reset must run before this method for the new one to be used.
            service = QDHttpUtil.getInstance().getRetrofit().create(QDAccService.class);
        }
        return manager;
    }

    /*
     * 清空
     * */
    public void reset(){
        // The instance methods read the static service directly. A manager reference kept from
        // before reset would therefore reach a null service, so callers must go through
        // getInstance again.
        service = null;
        manager = null;
    }

    /*
     * 获得所有可用企业号
     * */
    public void getAccList(QDResultCallBack callBack){
        // The constant 1 is passed as the only argument, and the caller has no way to choose it.
        Observable<QDBaseEntity> observable = service.getAccList(1);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        // Only status 1 counts as success; a reply that arrives with any other
                        // status still ends in onError.
                        if(result.getStatus() == 1){
                            // The cast assumes the data is a JSON object. Any other JSON shape
                            // would throw ClassCastException here.
                            JsonObject jb = (JsonObject) result.getData();

                            // The list is read from the "list" key of the data object. If the key
                            // is missing, Gson's get returns null and getAsJsonArray throws.
                            String str = jb.get("list").getAsJsonArray().toString();

                            // The array is written back to a string and parsed again with the
                            // shared Gson. The TypeToken keeps the element type, which a plain
                            // List.class would lose to erasure.
                            List<QDAccModel> list = QDGson.getGson().fromJson(str,
                                    new TypeToken<List<QDAccModel>>() {}.getType());

                            callBack.onSuccess(list);
                        }else {
                            callBack.onError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /*
     * 获得企业号详情
     * */
    public void getAccDetail(String id, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.getAccDetail(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {
                        if(result.getStatus() == 1){
                            JsonObject jb = (JsonObject) result.getData();

                            // The whole data object becomes a single QDAccModel rather than a
                            // list.
                            QDAccModel acc= QDGson.getGson().fromJson(jb.toString(), QDAccModel.class);

                            callBack.onSuccess(acc);
                        }else {
                            callBack.onError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /*
     * 关注企业号
     * */
    public void followAcc(String id, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.followAcc(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {
                        if(result.getStatus() == 1){
                            // Follow and cancel-follow only report true on success, because the
                            // reply data is not read.
                            callBack.onSuccess(true);
                        }else {
                            callBack.onError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /*
     * 取消关注企业号
     * */
    public void cancelFollowAcc(String id, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.cancelFollowAcc(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {
                        if(result.getStatus() == 1){
                            callBack.onSuccess(true);
                        }else {
                            callBack.onError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /*
     * 获得企业号历史消息
     * */
    public void getAccHistory(String id, int page, QDResultCallBack callBack){
        // The page comes from the caller, while the third argument is fixed at 20.
        Observable<QDBaseEntity> observable = service.getAccHistory(id, page, 20);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() == 1){
                            JsonObject jb = (JsonObject) result.getData();

                            String str = jb.get("list").getAsJsonArray().toString();

                            List<QDAccHistoryModel> list = QDGson.getGson().fromJson(str,
                                    new TypeToken<List<QDAccHistoryModel>>() {}.getType());

                            callBack.onSuccess(list);
                        }else {
                            callBack.onError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /*
    * 企业号自定义菜单*/
    public void getAccMenus(String id, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.getAccMenus(id);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() == 1){
                            // Unlike the list and history replies, the menu data is the array
                            // itself with no "list" wrapper, so it is cast straight to JsonArray.
                            JsonArray jb = (JsonArray) result.getData();

                            String str = jb.toString();

                            List<QDAccMenuModel> list = QDGson.getGson().fromJson(str,
                                    new TypeToken<List<QDAccMenuModel>>() {}.getType());

                            callBack.onSuccess(list);
                        }else {
                            callBack.onError(result.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

}
