/*
 * Wraps the cloud-storage endpoints of the service interface, using the same lazy static manager
 * and service proxy scheme as the account manager, and reports each reply to a callback. Each
 * method builds one request from its arguments, runs it on the IO scheduler and delivers the
 * result on the Android main thread. A status of 1 means success. The callback then receives raw
 * Gson trees rather than models: a JsonObject, a JsonArray, a String or the value true, depending
 * on the method. Callers must therefore know which type each method sends. Any other status, or a
 * transport error, goes to onError with a message.
 */
package com.eldanix.base.manager;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDBaseEntity;
import com.eldanix.base.http.QDBaseObserver;
import com.eldanix.base.http.QDHttpUtil;
import com.eldanix.base.http.service.QDCloudService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

//云文档相关管理类
public class QDCloudManager {
    /**
     * These fields are static and shared by all callers. Both stay set until reset clears them.
     */
    private static QDCloudManager manager;
    private static QDCloudService service;

    /**
     * The manager, the Retrofit setup and the proxy are each created only when missing. After
     * reset, this call builds a fresh proxy from the helper's current Retrofit.
     */
    public static QDCloudManager getInstance(){
        if(manager == null){
            manager = new QDCloudManager();
        }
        if(QDHttpUtil.getInstance().getRetrofit() == null){
            QDHttpUtil.getInstance().init();
        }
        if(service == null){
            service = QDHttpUtil.getInstance().getRetrofit().create(QDCloudService.class);
        }
        return manager;
    }

    /**
     * This clears both static fields. Methods called on a manager reference held from before reset
     * would then use a null service, so callers must fetch the manager again through getInstance.
     */
    public void reset(){
        service = null;
        manager = null;
    }

    //获取个人云盘列表根目录
    public void getPersonCloud(QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.getPersonCloud();

        // subscribeOn moves the network call to the IO scheduler, and observeOn delivers both
        // handlers on the main thread. Callbacks can therefore touch UI directly, but must not
        // block.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        // This method and the ones below test for failure first, but the rule is
                        // the same as in the account manager: only status 1 is success.
                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            // The personal root is sent as a JsonObject, while the company root
                            // below is sent as a JsonArray. The two cast types must match what the
                            // server returns, or a ClassCastException is thrown.
                            JsonObject jb = (JsonObject) result.getData();
                            callBack.onSuccess(jb);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //获取企业云盘根目录
    public void getCompanyCloud(QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.getCompanyCloud();

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            // The data is cast to JsonArray and passed on untouched.
                            JsonArray ja = (JsonArray) result.getData();
                            callBack.onSuccess(ja);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //获取文件夹列表
    public void getFolderList(String rootId, String folderId, int isFile, QDResultCallBack callBack){
        // Only null is replaced; an empty folderId string is sent as it is. rootId and isFile are
        // passed through unchecked.
        if(folderId == null){
            folderId = "";
        }
        // Unlike createFolder, an empty folderId reaches the service here as it is, and only null
        // is first turned into an empty string.
        Observable<QDBaseEntity> observable = service.getFolder(rootId, folderId, isFile);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            JsonObject jb = (JsonObject) result.getData();
                            callBack.onSuccess(jb);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //创建文件夹
    public void createFolder(String rootId, String folderId, String folderName, QDResultCallBack callBack){
        // isEmpty turns both null and "" into "", so the service never receives a null folderId.
        if(TextUtils.isEmpty(folderId)){
            folderId = "";
        }
        // folderName is sent unchecked, so null or blank names reach the service as given.
        Observable<QDBaseEntity> observable = service.createFolder(rootId, folderId, folderName);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            JsonObject jb = (JsonObject) result.getData();
                            callBack.onSuccess(jb);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //重命名文件夹
    public void renameFolder(String folderId, String newName, QDResultCallBack callBack){
        // Rename, delete, download, share, share update and cancel share all report only true on
        // success, because the reply data is never read.
        Observable<QDBaseEntity> observable = service.renameFolder(folderId, newName);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //重命名文件
    public void renameFile(String fileId, String newName, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.renameFile(fileId, newName);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //删除文件夹
    public void deleteFolder(String folderId, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.deleteFolder(folderId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //删除文件
    public void deleteFile(String fileId, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.deleteFile(fileId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //检查文件是否已在服务器
    public void checkFileIsInRemote(Map<String, String> map, QDResultCallBack callBack){
        // The caller's map goes straight to the service, so its keys and values set the request
        // content.
        Observable<QDBaseEntity> observable = service.checkFileIsInRemote(map);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            // The whole reply object is sent to the caller. Finding out whether
                            // the file already exists is left to the caller's reading of it.
                            JsonObject jb = (JsonObject) result.getData();
                            callBack.onSuccess(jb);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //合并碎片文件
    public void mergeChunkFile(String rootId, String folderId,
                               String fileName, String md5, long size,QDResultCallBack callBack){

        // This uses the same null-or-empty rule for folderId as createFolder.
        if(TextUtils.isEmpty(folderId)){
            folderId = "";
        }
        // The argument order to the service here is fileName, md5, size, which differs from
        // saveToCloud. Keep each call matched to its own service signature.
        Observable<QDBaseEntity> observable = service.mergeChunk(rootId, folderId, fileName, md5, size);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            JsonObject jb = (JsonObject) result.getData();
                            callBack.onSuccess(jb);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //文件保存到云盘
    public void saveToCloud(String rootId, String folderId, String fileName, long size,
                            String fileUrl, QDResultCallBack callBack){
        // Null and empty folderId both become an empty string, as in createFolder and
        // mergeChunkFile.
        if(TextUtils.isEmpty(folderId)){
            folderId = "";
        }
        // Here the order is fileName, size, fileUrl.
        Observable<QDBaseEntity> observable = service.saveToCloud(rootId,
                folderId, fileName, size, fileUrl);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            JsonObject jb = (JsonObject) result.getData();
                            callBack.onSuccess(jb);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //云盘文件搜索
    public void searchCloudFile(String fileName, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.searchCloudFile(fileName);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            JsonObject jb = (JsonObject) result.getData();
                            // Only the "list" array is passed on as a JsonArray, and any other
                            // fields in the data object are dropped. A missing "list" key makes
                            // get return null, so getAsJsonArray throws.
                            callBack.onSuccess(jb.get("list").getAsJsonArray());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //获取最新文件列表
    public void getRecentFileList(String key, int page, int pageSize, QDResultCallBack callBack){

        // The page and page size come from the caller unchanged, unlike the account history call,
        // which fixes its third argument at 20.
        Observable<QDBaseEntity> observable = service.getRecentFileList(key, page, pageSize);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            JsonObject jb = (JsonObject) result.getData();
                            callBack.onSuccess(jb.get("list").getAsJsonArray());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //下载文件
    public void downloadFile(String fileId, QDResultCallBack callBack){

        // Success gives the caller only true. No file content or reply data is passed through the
        // callback.
        Observable<QDBaseEntity> observable = service.downloadFile(fileId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //转发文件
    public  void shareFile(Map<String ,Object> map, QDResultCallBack callBack){
        // The map is sent as it is, and the reply carries no data back beyond success or the error
        // message.
        Observable<QDBaseEntity> observable = service.shareFile(map);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    //群文件共享修改
    public  void updateShare(Map<String ,Object> map, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.updateShare(map);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /*添加已下载文件到最近*/
    public void addRecentFile(String fileId, String rootId, String folderId){
        // This method has no callback, so the caller learns nothing of success or failure.
        // folderId is not normalized here, unlike in createFolder.
        Observable<QDBaseEntity> observable = service.addFileRecent(fileId, rootId, folderId);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    // Both handlers are empty, so the reply and any error are dropped once they
                    // arrive on the main thread.
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {
                    }

                    @Override
                    protected void onHandleError(String msg) {
                    }
                });
    }

    /*获取转发文件列表*/
    public void getShareList(int flag, int status, int page, int pageSize, QDResultCallBack callBack){
        // All four integers are passed through unchecked, so range checks are left to the server.
        Observable<QDBaseEntity> observable = service.getShareList(flag, status, page, pageSize);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            JsonObject jb = (JsonObject) result.getData();
                            // This is the only method that sends a String. The "list" array is
                            // serialized to JSON text, so the caller must parse it, whereas the
                            // search and recent-file methods send a JsonArray.
                            callBack.onSuccess(jb.getAsJsonArray("list").toString());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /*取消转发文件*/
    public void cancelShare(String id, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.cancelShare(id);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /*转发文件详情*/
    public void getShareDetail(String id, QDResultCallBack callBack){
        Observable<QDBaseEntity> observable = service.getShareDetail(id);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity result) {

                        if(result.getStatus() != 1){
                            callBack.onError(result.getMsg());
                        }else {
                            JsonObject jb = (JsonObject) result.getData();
                            // The detail object is passed on whole as a JsonObject, and the cast
                            // throws if the data has any other shape.
                            callBack.onSuccess(jb);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }
}
