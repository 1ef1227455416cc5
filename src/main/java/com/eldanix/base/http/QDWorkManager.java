/*
 * Wraps the server calls for schedules, comments, tasks, apps, showcases, inbox messages and
 * meeting-room bookings behind one shared instance. getInstance prepares the Retrofit client
 * through QDHttpUtil and builds one QDScheduleService, which every request method then uses. Each
 * method starts a request on the RxJava IO scheduler, handles the reply on the Android main
 * thread, and reads the QDBaseEntity envelope. A status of 1 counts as success: the data is either
 * turned into model objects or JSON text, or reduced to true. Any other status, and any failure
 * reported by QDBaseObserver, ends up in the callback's onError.
 */
package com.eldanix.base.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.service.QDScheduleService;
import com.eldanix.base.model.QDComment;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSchedule;
import com.eldanix.base.model.QDSelfApp;
import com.eldanix.base.model.QDTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no per-instance state: the manager and its service live in the two static fields, so every
 * instance returned by getInstance shares the same service until reset clears it.
 */
public class QDWorkManager {
    /**
     * Lazily created shared instance; null before the first getInstance call and again after
     * reset.
     */
    private static QDWorkManager manager = null;
    /**
     * Retrofit-generated proxy that every request method calls, so it must be non-null before any
     * of them runs; it is built once and reused until reset sets it back to null.
     */
    private static QDScheduleService service = null;

    /**
     * Must be called, or called again after reset, before any request, because the request methods
     * use the static service without checking it. It runs three independent lazy steps in a fixed
     * order: create the manager, make sure Retrofit exists, then build the service from it.
     */
    public static QDWorkManager getInstance() {
        // Unsynchronised check-then-create; only the first call that finds null builds the
        // manager, and later calls return the same object.
        if (manager == null) {
            manager = new QDWorkManager();
        }
        // Re-checked on every call, not only the first, so Retrofit is set up again if QDHttpUtil
        // has none; this has to run before the service step, which dereferences getRetrofit()
        // directly.
        if (QDHttpUtil.getInstance().getRetrofit() == null) {
            QDHttpUtil.getInstance().init();
        }
        // Once the service exists it stays tied to the Retrofit it came from, even if QDHttpUtil
        // re-initialises later; only reset followed by getInstance rebuilds it against the current
        // client.
        if (service == null) {
            service = QDHttpUtil.getInstance().getRetrofit().create(QDScheduleService.class);
        }
        // Returns the shared manager; a caller that keeps this reference across a reset keeps an
        // object whose service field is null until getInstance runs again.
        return manager;
    }

    /**
     * Drops both cached objects so the next getInstance builds a fresh manager and a fresh service
     * from whatever Retrofit QDHttpUtil then holds. It does not touch QDHttpUtil itself.
     */
    public void reset() {
        // From here until the next getInstance, calling any request method on an existing manager
        // reference throws NullPointerException, because each one dereferences service first.
        service = null;
        manager = null;
    }

    /**
     * 创建日程
     */
    public void createSchedule(Map<String, Object> params, QDResultCallBack resultCallBack) {
        // Sends the caller's map to the service unchanged, without adding the user id. The request
        // runs on the IO scheduler and its callbacks on the main thread, so resultCallBack may
        // update UI directly. This three-stage chain is repeated in every request method below.
        service.createSchedule(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        // Status 1 is the only value treated as success; any other value, for
                        // example 0, sends the server's message to onError and no data is read.
                        if (response.getStatus() == 1) {
                            // Expects the envelope's data to be a JSON object. Any other element,
                            // such as an array, fails this cast with ClassCastException.
                            JsonObject jObj = (JsonObject) response.getData();
                            // The object is printed back to JSON text and parsed into a QDSchedule
                            // with the shared Gson from QDGson, so field mapping follows that
                            // Gson's settings.
                            QDSchedule schedule = QDGson.getGson().fromJson(jObj.toString(), QDSchedule.class);
                            // The callback gets the QDSchedule object itself; callers have to cast
                            // from whatever type QDResultCallBack declares.
                            resultCallBack.onSuccess(schedule);
                        } else {
                            // getMsg is passed as is, so a server reply without a message reaches
                            // onError as whatever getMsg returns for it.
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // Failures that QDBaseObserver reports, rather than a non-1 status, arrive
                        // here. Both routes end in onError with a plain string, so callers cannot
                        // tell which kind of failure happened.
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 修改日程
     */
    public void updateSchedule(Map<String, Object> params, QDResultCallBack resultCallBack) {
        // Same flow as createSchedule: the params map goes out unchanged, and on status 1 the
        // returned object is mapped to a QDSchedule.
        service.updateSchedule(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // Same rule as in createSchedule: data must be a JSON object holding
                            // the updated schedule, or the cast fails.
                            JsonObject jObj = (JsonObject) response.getData();
                            QDSchedule schedule = QDGson.getGson().fromJson(jObj.toString(), QDSchedule.class);
                            resultCallBack.onSuccess(schedule);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取个人日程列表
     */
    public void getSelfScheduleList(QDResultCallBack resultCallBack) {
        // Reads the logged-in user id twice, once for each of the first two parameters, and always
        // sends an empty string and -1 for the last two; only the current user's id varies between
        // calls.
        service.getScheduleList(QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserId(),"", -1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        // Only status 1 leads to the list being read; otherwise getMsg goes to
                        // onError.
                        if (response.getStatus() == 1) {
                            JsonObject jObj = (JsonObject) response.getData();
                            // The data object must have a "list" member that is a JSON array. The
                            // anonymous TypeToken subclass keeps the List<QDSchedule> element type
                            // at runtime, which Gson needs so it builds QDSchedule items instead
                            // of generic maps.
                            List<QDSchedule> list = QDGson.getGson().fromJson(jObj.getAsJsonArray("list").toString(), new TypeToken<List<QDSchedule>>() {
                            }.getType());
                            // An empty "list" array gives an empty List, which is still delivered
                            // through onSuccess, not onError.
                            resultCallBack.onSuccess(list);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取日程详情
     */
    public void getScheduleDetail(String scheduleId, QDResultCallBack resultCallBack) {
        // The id goes to the service unchanged; no empty or null check is made here.
        service.getScheduleDetail(scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            JsonObject jObj = (JsonObject) response.getData();
                            // Parsed the same way as in createSchedule: the object is printed to
                            // text, then read into a QDSchedule.
                            QDSchedule schedule = QDGson.getGson().fromJson(jObj.toString(), QDSchedule.class);
                            resultCallBack.onSuccess(schedule);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 删除日程
     */
    public void deleteSchedule(String scheduleId, int scope, long time, QDResultCallBack resultCallBack) {
        // scope and time are passed through unchanged. This method attaches no meaning to them; it
        // only reports whether the server accepted the delete.
        service.deleteSchedule(scheduleId, scope, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // Any data in the reply is ignored; success is reported as Boolean
                            // true. The same pattern is used by the other methods that call
                            // onSuccess(true).
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 确认日程
     */
    public void confirmSchedule(String scheduleId,String status,String reason, QDResultCallBack resultCallBack) {
        // The current user's id goes in as the second argument between the caller's schedule id
        // and status, so a confirmation is always sent as the logged-in user.
        service.confirmSchedule(scheduleId,QDLoginInfo.getInstance().getUserId(),status,reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 催办日程
     */
    public void tipSchedule(String params, QDResultCallBack resultCallBack) {
        // The caller's string becomes the raw request body, labelled as JSON. It is not parsed or
        // checked here, so badly formed text is still sent and only the server can reject it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        // Takes the prepared body instead of a map, unlike the create and update calls, so the
        // caller controls the full JSON payload.
        service.tipSchedule(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // Only whether status equals 1 matters; the reply's data is never
                            // read.
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 创建评论
     */
    public void createComment(Map<String, Object> params, QDResultCallBack resultCallBack) {
        // The comment fields come entirely from the caller's map; nothing is added here.
        service.createComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            JsonObject jObj = (JsonObject) response.getData();
                            // The data object is printed to text and parsed into a QDComment, in
                            // the same way schedules are parsed.
                            QDComment comment = QDGson.getGson().fromJson(jObj.toString(), QDComment.class);
                            resultCallBack.onSuccess(comment);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取评论列表
     */
    public void getComments(int type, String id, QDResultCallBack resultCallBack) {
        // type is an int and is forwarded unchanged together with id.
        service.getCommentList(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            JsonObject jObj = (JsonObject) response.getData();
                            // Requires data to contain a "list" array, which becomes a
                            // List<QDComment>; the TypeToken keeps the element type for Gson.
                            List<QDComment> list = QDGson.getGson().fromJson(jObj.getAsJsonArray("list").toString(), new TypeToken<List<QDComment>>() {
                            }.getType());
                            resultCallBack.onSuccess(list);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 删除评论
     */
    public void deleteComment(String commentId, QDResultCallBack resultCallBack) {
        // Sends only the comment id; whether the deletion is allowed is left to the server and
        // shows up as the status.
        service.deleteComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // Success carries no data beyond true, so a caller that needs the
                            // updated list has to request it again, for example with getComments.
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取任务列表
     */
    public void getTaskList(int flag, QDResultCallBack resultCallBack) {
        // Convenience overload that always requests status -1.
        getTaskList(flag, -1, resultCallBack);
    }

    public void getTaskList(int flag, int status, QDResultCallBack resultCallBack) {
        // The first argument is always an empty string here; only flag and status vary between
        // calls.
        service.getTaskList("", flag, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            JsonObject jObj = (JsonObject) response.getData();
                            // Reads data.list into a List<QDTask> through the same TypeToken
                            // pattern used for schedules and comments.
                            List<QDTask> list = QDGson.getGson().fromJson(jObj.getAsJsonArray("list").toString(), new TypeToken<List<QDTask>>() {
                            }.getType());
                            resultCallBack.onSuccess(list);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 创建任务
     */
    public void createTask(Map<String, Object> params, QDResultCallBack resultCallBack) {
        // The params map is forwarded unchanged; the reply is expected to carry the created task
        // object.
        service.createTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            JsonObject jObj = (JsonObject) response.getData();
                            // Unlike the schedule and comment parsers, this passes the JsonObject
                            // straight to Gson's JsonElement overload, so the text step is
                            // skipped; the QDTask result is the same either way.
                            QDTask task = QDGson.getGson().fromJson(jObj, QDTask.class);
                            resultCallBack.onSuccess(task);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 修改任务
     */
    public void updateTask(Map<String, Object> params, QDResultCallBack resultCallBack) {
        service.updateTask(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            JsonObject jObj = (JsonObject) response.getData();
                            // Same direct JsonElement parsing as in createTask, giving the updated
                            // QDTask.
                            QDTask task = QDGson.getGson().fromJson(jObj, QDTask.class);
                            resultCallBack.onSuccess(task);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取任务详情
     */
    public void getTaskDetail(String taskId, QDResultCallBack resultCallBack) {
        service.getTaskDetail(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            JsonObject jObj = (JsonObject) response.getData();
                            // The task detail object is parsed directly into a QDTask; data must
                            // be a JSON object or the cast before it fails.
                            QDTask task = QDGson.getGson().fromJson(jObj, QDTask.class);
                            resultCallBack.onSuccess(task);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 删除任务
     */
    public void deleteTask(String taskId, QDResultCallBack resultCallBack) {
        // Sends only the task id and reports true on status 1; any other status sends the message
        // on.
        service.deleteTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 催办任务
     */
    public void urgeTask(String taskId, QDResultCallBack resultCallBack) {
        // Like deleteTask, it sends only the id; the reply's data is ignored.
        service.urgeTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 修改任务状态
     */
    public void setTaskStatus(String taskId, int status, QDResultCallBack resultCallBack) {
        // status is forwarded as given; no range check is made here, so the server decides which
        // values it accepts.
        service.setTaskStatus(taskId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 修改任务处理状态
     */
    public void setTaskDealStatus(String taskId, int dealStatus, QDResultCallBack resultCallBack) {
        // dealStatus is sent separately from the status set by setTaskStatus, and like it is
        // forwarded without checks.
        service.setTaskDealStatus(taskId, dealStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取应用列表
     */
    public void getAppList(String orgId, QDResultCallBack resultCallBack) {
        // The current user id and a fixed 1 are sent along with the org id.
        service.getAppList(orgId, QDLoginInfo.getInstance().getUserId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // Here the data is expected to be a JSON array, not an object holding
                            // "list"; an object reply would fail this cast.
                            JsonArray jObj = (JsonArray) response.getData();
                            // The array becomes a List<QDSelfApp>, using a TypeToken for the
                            // element type, and the list object is passed to onSuccess.
                            List<QDSelfApp> list = QDGson.getGson().fromJson(jObj.toString(), new TypeToken<List<QDSelfApp>>() {
                            }.getType());
                            resultCallBack.onSuccess(list);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 自定义橱窗
     */
    public void setCustomShowcase(String showcase, String grids, QDResultCallBack resultCallBack) {
        // The logged-in user id goes between showcase and grids; both caller strings are sent
        // unchanged.
        service.setCustomShowcase(showcase, QDLoginInfo.getInstance().getUserId(), grids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // The reply data must be a JSON array, which is not parsed into model
                            // objects here.
                            JsonArray jObj = (JsonArray) response.getData();
                            // The callback receives the array as compact JSON text from
                            // JsonElement.toString, so parsing is left to the caller.
                            resultCallBack.onSuccess(jObj.toString());
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 收件箱列表
     */
    public void getInboxList(String key, int status, int all, int page, QDResultCallBack resultCallBack) {
        // All four filters, including page, are passed through without checks or defaults.
        service.getInboxList(key, status, all, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // The reply is an object that holds the messages under "list", as with
                            // the schedule and task lists.
                            JsonObject jObj = (JsonObject) response.getData();
                            // getAsJsonArray returns the "list" member cast to an array; the
                            // method does not handle a missing member or one that is not an array.
                            JsonArray array = jObj.getAsJsonArray("list");
                            // The array is handed over as JSON text, not as model objects, so
                            // callers parse the inbox entries themselves.
                            resultCallBack.onSuccess(array.toString());
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 设置讯息状态
     */
    public void setInboxStatus(String inboxId, int status, QDResultCallBack resultCallBack) {
        // inboxId and status are sent unchanged; on status 1 the callback gets true.
        service.setInboxStatus(inboxId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 删除讯息
     */
    public void deleteInbox(String inboxId, QDResultCallBack resultCallBack) {
        // Sends only the message id; the reply's data is ignored.
        service.deleteInbox(inboxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取自定义橱窗
     */
    public void getSelfAppList(String orgId, QDResultCallBack resultCallBack) {
        // Uses the two-argument getAppList of the service, with the user id first and the org id
        // second. This is the reverse of the order used by getAppList above, where the org id comes
        // first.
        service.getAppList(QDLoginInfo.getInstance().getUserId(), orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // Data must be a JSON array of showcase entries; it is returned as
                            // text, not parsed into model objects.
                            JsonArray data = (JsonArray) response.getData();
                            // Unlike toString, Gson.toJson uses the shared QDGson instance, so
                            // that Gson's settings decide how the returned text is formatted.
                            resultCallBack.onSuccess(QDGson.getGson().toJson(data));
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取会议室列表
     */
    public void getMeetingRoomList(String date, QDResultCallBack resultCallBack) {
        // date is sent as the caller gives it; its format is not checked or converted here.
        service.getMeetingRoomList(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // The room list arrives as a JSON array directly in data, with no
                            // "list" wrapper, and is returned as text built by QDGson's Gson.
                            JsonArray data = (JsonArray) response.getData();
                            resultCallBack.onSuccess(QDGson.getGson().toJson(data));
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 预定会议室
     */
    public void bookMeetingRoom(Map<String, Object> params, QDResultCallBack resultCallBack) {
        // Booking fields come from the caller's map; nothing is added, not even the user id.
        service.bookMeetingRoom(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // The booking reply is a single JSON object, not an array.
                            JsonObject data = (JsonObject) response.getData();
                            // The whole booking object is serialised back to JSON text with the
                            // shared Gson and passed to onSuccess.
                            resultCallBack.onSuccess(QDGson.getGson().toJson(data));
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取预定列表
     */
    public void getBookList(QDResultCallBack resultCallBack) {
        // Defaults are an empty keyword and 0 for both flag and status.
        getBookList("",0,0,resultCallBack);
    }
    /**
     * 获取预定列表
     */
    public void getBookList(String keyword,int flag,int status,QDResultCallBack resultCallBack){
        // keyword, flag and status are forwarded unchanged; the no-argument overload above fills
        // them with its defaults.
        service.getBookList(keyword,flag,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            // The reply is an object holding the bookings under "list", like the
                            // inbox and task lists.
                            JsonObject data = (JsonObject) response.getData();
                            // data.get returns the raw "list" element and getAsJsonArray asserts
                            // it is an array; the array's compact text is what the callback
                            // receives.
                            resultCallBack.onSuccess(data.get("list").getAsJsonArray().toString());
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 撤销预定
     */
    public void removeBookRoom(String bookId, QDResultCallBack resultCallBack) {
        // Sends only the booking id and reports true on status 1.
        service.removeBookRoom(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            resultCallBack.onSuccess(true);
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }

    /**
     * 获取预定详情
     */
    public void getBookDetail(String bookId, QDResultCallBack resultCallBack) {
        // The booking id goes to the service unchanged; the detail comes back as JSON text, not as
        // a model object.
        service.getBookDetail(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QDBaseObserver<QDBaseEntity>() {
                    @Override
                    protected void onHandleSuccess(QDBaseEntity response) {
                        if (response.getStatus() == 1) {
                            JsonObject data = (JsonObject) response.getData();
                            // data.toString gives the compact JSON of the booking object;
                            // getSelfAppList and getMeetingRoomList instead use QDGson's
                            // Gson.toJson.
                            resultCallBack.onSuccess(data.toString());
                        } else {
                            resultCallBack.onError(response.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        resultCallBack.onError(msg);
                    }
                });
    }
}
