/*
 * Wraps the friend, blacklist and label HTTP endpoints of QDFriendService behind one lazily
 * created singleton. Each request method fires one Retrofit/RxJava call on the IO scheduler and
 * handles the reply on the Android main thread. A reply with status 1 counts as success. In the
 * callback-taking methods, any other status, or a transport error, reaches the caller's
 * QDResultCallBack as onError with a message. Some calls also update the local database after a
 * successful reply: the friend table, apply records, sessions and messages. loadAllFriend takes no
 * callback; it drives the next login step by starting the group load, and the static service and
 * manager are shared until reset clears them.
 */
package com.eldanix.base.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.callback.QDLoginCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDApplyDao;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.service.QDFriendService;
import com.eldanix.base.model.QDLabel;
import com.eldanix.base.model.QDLoginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDFriendManager {

    /**
     * Shared singleton, created on the first getInstance and cleared by reset, so the next
     * getInstance builds a fresh one.
     */
    private static QDFriendManager manager;

    /**
     * Retrofit proxy for the friend endpoints, built from whatever Retrofit QDHttpUtil holds when
     * it is first needed. It is rebuilt only after reset has nulled it.
     */
    private static QDFriendService service;

    /**
     * Builds the manager lazily, then makes sure QDHttpUtil has a Retrofit before creating the
     * service. The order matters: create needs a built Retrofit, so asking for the service first
     * would dereference null.
     */
    public static QDFriendManager getInstance()
    {
        if(manager == null)
        {
            manager = new QDFriendManager();
        }

        if(QDHttpUtil.getInstance().getRetrofit() == null)
        {
            QDHttpUtil.getInstance().init();
        }

        if(service == null)
        {
            service = QDHttpUtil.getInstance().getRetrofit()
                    .create(QDFriendService.class);
        }

        return manager;
    }

    /**
     * Clears both statics so the next getInstance rebuilds the service from QDHttpUtil's current
     * Retrofit; QDHttpUtil.reset calls this before clearing its own client.
     */
    public void reset()
    {
        service = null;
        manager = null;
    }

    /**
     * Step of the login sequence: replaces the whole local friend table with the server's list for
     * the logged-in user, then moves on to loading groups. The group step runs on the error path
     * and when status is not 1 as well, so a failed friend fetch never stalls login; only the
     * table refresh is skipped.
     */
    public void loadAllFriend()
    {
        service.loadAllFriend(QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            // The table is cleared before inserting so friends removed on the
                            // server do not linger locally. This happens only under status 1, so a
                            // failed call leaves the old table intact.
                            QDFriendDao.getInstance().deleteTable();
                            // For this endpoint the data is a bare array of friend objects,
                            // deserialized wholesale through the shared Gson.
                            JsonArray datas = (JsonArray) baseEntity.getData();
                            // The anonymous TypeToken keeps the List<QDFriend> element type that
                            // erasure would lose, so Gson builds QDFriend objects rather than
                            // maps.
                            List<QDFriend> friends = QDGson.getGson().fromJson(datas.toString(), new TypeToken<List<QDFriend>>() {}.getType());
                            QDFriendDao.getInstance().insertFriends(friends);
                        }

                        // Tells login listeners the sequence has reached the group stage, then
                        // starts that stage.
                        QDLoginCallBackManager.getInstance().onProcess("onLoadingGroup");
                        QDGroupManager.getInstance().loadAllGroup();
                    }

                    @Override
                    protected void onHandleError(String s) {
                        QDLoginCallBackManager.getInstance().onProcess("onLoadingGroup");
                        QDGroupManager.getInstance().loadAllGroup();
                    }
                });
    }

    /**
     * Searches users by name within an organization, one page per call. The callback receives a
     * List<QDFriend>, or the server's msg when status is not 1.
     */
    public void searchUser(String name, String orgId, int page, QDResultCallBack callBack)
    {
        service.searchUser(name, orgId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            // Unlike loadAllFriend, paged search replies wrap the array in an
                            // object under "list"; a reply without that key leaves datas null.
                            JsonObject object = (JsonObject) baseEntity.getData();
                            JsonArray datas = object.getAsJsonArray("list");
                            List<QDFriend> friends = QDGson.getGson().fromJson(datas.toString(), new TypeToken<List<QDFriend>>() {}.getType());
                            callBack.onSuccess(friends);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }


    /**
     * Same reply parsing as searchUser, but the request carries only name and page, with no
     * organization id.
     */
    public void searchInnerUser(String name, int page, QDResultCallBack callBack)
    {
        service.searchInnerUser(name, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            JsonObject object = (JsonObject) baseEntity.getData();
                            JsonArray datas = object.getAsJsonArray("list");
                            List<QDFriend> friends = QDGson.getGson().fromJson(datas.toString(), new TypeToken<List<QDFriend>>() {}.getType());
                            callBack.onSuccess(friends);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Sends a friend request from the logged-in user to userId. Only the server is touched; no
     * local record is written, and success reports true.
     */
    public void inviteFriend(String userId, String note, String content, QDResultCallBack callBack)
    {
        service.inviteFriend(QDLoginInfo.getInstance().getUserId(), userId, note, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Answers a pending request: the logged-in user is passed as the second id, so userId is the
     * requester here. The local apply record is set to status for any status, but only status 1
     * also adds the friend locally and subscribes to their status.
     */
    public void dealInvite(String userId, int status, String note, QDResultCallBack callBack)
    {
        service.dealInvite(userId, QDLoginInfo.getInstance().getUserId(), status, note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            if(status == 1)
                            {
                                // With status 1 the reply data carries the new friend's profile,
                                // which createFriend maps field by field.
                                JsonObject object = (JsonObject) baseEntity.getData();
                                QDFriendDao.getInstance().insertFriend(createFriend(object));
                                // Status subscription goes through QDClient after the friend row
                                // is stored.
                                QDClient.getInstance().subscribeStatus(userId);
                            }

                            // Runs after the optional insert, so the apply record changes only
                            // once the server has confirmed the decision.
                            QDApplyDao.getInstance().setFriendApplyStatus(userId, status);
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Removes userId from the logged-in user's friends on the server, then purges local data keyed
     * by that id.
     */
    public void deleteFriend(String userId, QDResultCallBack callBack)
    {
        service.deleteFriend(QDLoginInfo.getInstance().getUserId(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            // Friend row, session and message history are all keyed by the same
                            // account id. All three are deleted, so no chat with the removed
                            // friend is left behind.
                            QDFriendDao.getInstance().deleteFriendByAccount(userId);
                            QDSessionDao.getInstance().deleteSessionById(userId);
                            QDMessageDao.getInstance().deleteMessageByAccount(userId);
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Convenience overload: the remark becomes the single field "linkman_nickname", e.g. remark
     * "Bob" sends {linkman_nickname=Bob}.
     */
    public void updateFriendInfo(String userId, String remark, QDResultCallBack back)
    {
        Map<String, String> param = new HashMap<>();
        param.put("linkman_nickname", remark);
        updateFriendInfo(userId, param, back);
    }

    /**
     * Posts arbitrary friend fields whose keys the caller chooses. The local row is then updated
     * from the server's reply, not from params.
     */
    public void updateFriendInfo(String userId, Map<String, String> params, QDResultCallBack callBack)
    {
        service.updateFriendInfo(QDLoginInfo.getInstance().getUserId(), userId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            JsonObject friendObject = (JsonObject) baseEntity.getData();
                            // Both values come from the reply rather than from params, so the
                            // local row matches what the server stored. Both keys must be present,
                            // because get returns null for a missing key and getAsString would
                            // then throw inside the success handler.
                            String nickName = friendObject.get("nickname").getAsString();
                            String sp = friendObject.get("py_first").getAsString();

                            QDFriendDao.getInstance().updateFriendInfo(userId, nickName, sp);
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Adds userId to the logged-in user's blacklist on the server only; the local friend row is
     * not changed here.
     */
    public void setBlack(String userId, QDResultCallBack callBack)
    {
        service.setBlack(QDLoginInfo.getInstance().getUserId(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Calls the service's removeBlock endpoint; as with setBlack, only the server changes.
     */
    public void removeBlack(String userId, QDResultCallBack callBack)
    {
        service.removeBlock(QDLoginInfo.getInstance().getUserId(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Fetches the blacklist and returns it as QDFriend objects that carry only account, name and
     * icon.
     */
    public void getBlack(QDResultCallBack callBack)
    {
        service.getBlack(QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            // Entries use blocks_user_* keys rather than QDFriend's own field
                            // names, so each one is mapped by hand instead of through Gson. An
                            // empty array yields an empty list.
                            JsonArray datas = (JsonArray) baseEntity.getData();
                            List<QDFriend> friends = new ArrayList<>();
                            for(int i = 0; i < datas.size(); i ++)
                            {
                                JsonObject object = datas.get(i).getAsJsonObject();
                                QDFriend friend = new QDFriend();
                                friend.setAccount(object.get("blocks_user_id").getAsString());
                                friend.setName(object.get("blocks_user_name").getAsString());
                                friend.setIcon(object.get("blocks_user_avatar").getAsString());

                                friends.add(friend);
                            }

                            callBack.onSuccess(friends);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Lists the logged-in user's labels as QDLabel objects parsed straight from the data array.
     */
    public void getLabelList(QDResultCallBack callBack)
    {
        service.getLabelList(QDLoginInfo.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            JsonArray datas = (JsonArray) baseEntity.getData();
                            List<QDLabel> labels = QDGson.getGson().fromJson(datas.toString(), new TypeToken<List<QDLabel>>() {}.getType());
                            callBack.onSuccess(labels);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Creates a label with optional initial members. The ids travel as one JSON array string
     * inside a single parameter, e.g. ["u1","u2"], and the callback gets the created QDLabel from
     * the reply.
     */
    public void addLabel(String labelName, List<String> memberIds, QDResultCallBack callBack)
    {
        // Null is replaced with an empty list so the request carries "[]"; Gson would serialize
        // null as "null".
        if(memberIds == null)
        {
            memberIds = new ArrayList<>();
        }

        service.addLabel(QDLoginInfo.getInstance().getUserId(), labelName, QDGson.getGson().toJson(memberIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            JsonObject object = (JsonObject) baseEntity.getData();
                            // The reply object is turned back into text and parsed as a single
                            // QDLabel.
                            QDLabel label = QDGson.getGson().fromJson(object.toString(), QDLabel.class);
                            callBack.onSuccess(label);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Returns only the label's members: the reply's "members" array is parsed and the label's
     * other fields are ignored.
     */
    public void getLabelDetail(String labelId, QDResultCallBack callBack)
    {
        service.getLabelDetail(labelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            JsonObject object = (JsonObject) baseEntity.getData();
                            JsonArray datas = object.getAsJsonArray("members");
                            List<QDFriend> friends = QDGson.getGson().fromJson(datas.toString(), new TypeToken<List<QDFriend>>() {}.getType());
                            callBack.onSuccess(friends);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Deletes the label on the server; no local label store is touched.
     */
    public void delLabel(String labelId, QDResultCallBack callBack)
    {
        service.delLabel(labelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Member ids are sent as one JSON array string, the same encoding addLabel uses.
     */
    public void addLabelMembers(String labelId, List<String> memberIds, QDResultCallBack callBack)
    {
        service.addLabelMember(labelId, QDGson.getGson().toJson(memberIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Renames the label; success reports true and nothing local changes.
     */
    public void setLabelName(String labelId, String name, QDResultCallBack callBack)
    {
        service.setLabelName(labelId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Removes the listed members, encoded as a JSON array string as in addLabelMembers.
     */
    public void removeLabelMembers(String labelId, List<String> memberIds, QDResultCallBack callBack)
    {
        service.removeLabelMember(labelId, QDGson.getGson().toJson(memberIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Lists the labels a given friend belongs to. Only the friend id is sent, without the
     * logged-in user's id that most friend calls include.
     */
    public void getFriendLabels(String friendId, QDResultCallBack callBack)
    {
        service.getFriendLabels(friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            JsonArray datas = (JsonArray) baseEntity.getData();
                            List<QDLabel> labels = QDGson.getGson().fromJson(datas.toString(), new TypeToken<List<QDLabel>>() {}.getType());
                            callBack.onSuccess(labels);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Sends the friend's label ids as one JSON array string, e.g. ["l1","l2"].
     */
    public void setFriendLabels(String friendId, List<String> labelIds, QDResultCallBack callBack)
    {
        service.setFriendLabels(friendId, QDGson.getGson().toJson(labelIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity baseEntity) {
                        if(baseEntity.getStatus() == 1)
                        {
                            callBack.onSuccess(true);
                        }
                        else
                        {
                            callBack.onError(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        callBack.onError(msg);
                    }
                });
    }

    /**
     * Builds a friend row from a dealInvite reply. Every key read here must be present and
     * non-null, because get returns null for a missing key and getAsString would then throw. The
     * new friend starts as not blacklisted, with empty extension fields.
     */
    private QDFriend createFriend(JsonObject object)
    {
        QDFriend friend = new QDFriend();
        friend.setAccount(object.get("user_id").getAsString());
        friend.setName(object.get("name").getAsString());
        friend.setNickName(object.get("nickname").getAsString());
        friend.setIcon(object.get("avatar").getAsString());
        friend.setNote(object.get("intro").getAsString());
        friend.setNameSp(object.get("py_first").getAsString());
        friend.setMobile(object.get("mobile").getAsString());
        friend.setEmail(object.get("email").getAsString());
        friend.setIsBlack(0);
        friend.setExtData("");
        friend.setExtData1("");

        return friend;
    }
}
