/*
 * Sends form POST requests and file uploads through OkHttpUtils and routes each reply to an
 * IUICallback. The raw reply text is parsed in onResponseAsync, and the result reaches onResponse
 * as o. dealResponse then picks one of three paths: success, rejected token, or failure. Success
 * and failure end by hiding the wait dialog and calling onNetFinally, while a rejected token goes
 * to the LoginImpl stored by setLoginImpl. That handler must be set before any request with an
 * empty or rejected token, since loginImpl is otherwise null.
 */
package com.solsarix.szfjzxy.ui.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.bean.AccessTkenData;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;
import com.solsarix.szfjzxy.tool.utils.NetUtils;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.gson.GsonUtils;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HttpUtils {

    /**
     * Every request built by upLoadFilePost carries this one tag, so all uploads share a single
     * OkHttp tag.
     */
    public static final String UPLOAD_FILE_TAG = "upload_file_tag";

    /**
     * Static and shared by every request; null until setLoginImpl runs.
     */
    private static LoginImpl loginImpl;


    public static void setLoginImpl(LoginImpl loginI) {
        loginImpl = loginI;
    }


    /**
     * @desc 取消进度条
     */
    private static void dissmisssWatiDialog(IBaseView iBaseView) {
        // Only views that also implement IWaitView have a dialog to hide; a null view or any other
        // view is ignored.
        if (iBaseView != null && IWaitView.class.isInstance(iBaseView)) {
            IWaitView iWaitView = (IWaitView) iBaseView;
            iWaitView.dissmisssWatiDialog();
        }
    }

    /**
     * Converts the reply text to the type described by typeToken via GsonUtils.fromJsonCpp; the
     * value returned here is what onResponse later receives as o.
     */
    private static Object dealResponseAsync(String response, TypeToken typeToken) {
        return GsonUtils.fromJsonCpp(response, typeToken);
    }

    /**
     * o must be a CppResultBase, or the cast throws and the caller's catch reports it as an error.
     * On success both onResponse overloads get data and the key. A parse flag on a success reply
     * gives onError() plus a toast. A rejected token hands off to loginImpl. Any other reply fires
     * three onError overloads.
     */
    private static void dealResponse(Object o, String url, Map<String, String> params, IBaseView iBaseView, TypeToken typeToken, IUICallback iuiCallback, ExtraParams extraParams) {
        CppResultBase cppBean = (CppResultBase) o;
        LogUtil.e("数据返回:" + cppBean.message);
        if (GsonUtils.isSuccess(cppBean)) {
            if (!cppBean.isParserException()) {
                iuiCallback.onResponse(cppBean.data);
                // The key is "" for doPost replies and the caller's upload key for uploads.
                iuiCallback.onResponse(cppBean.data, extraParams.getKey());
            } else {
                LogUtil.d("数据异常:" + url);
                LogUtil.d("数据异常:" + cppBean.data);
                iuiCallback.onError();
                ToastUtils.toastLongCenterMsg("数据异常");
            }
        } else if (GsonUtils.isAccessTokenInvalid(cppBean)) {
            // Returning here skips the dialog dismissal and onNetFinally below, so on this path
            // the caller gets neither.
            loginImpl.dealWith();
            return;
        } else {
            LogUtil.e("数据返回else:" + cppBean.message);
            iuiCallback.onError();
            iuiCallback.onError(extraParams.getKey());
            iuiCallback.onError(cppBean, extraParams.getKey());
            if (extraParams.isShowToast()) {
                // respMsg wins over message; when both are empty no toast is shown.
                if (!TextUtils.isEmpty(cppBean.respMsg)) {
                    ToastUtils.toastLongCenterMsg(cppBean.respMsg);
                } else if (!TextUtils.isEmpty(cppBean.message)) {
                    ToastUtils.toastLongCenterMsg(cppBean.message);
                }
            }
        }
        dissmisssWatiDialog(extraParams.getiBaseView());
        iuiCallback.onNetFinally();
    }

    public static void doPost(String url, Map<String, String> params, IBaseView iBaseView, TypeToken typeToken, IUICallback iuiCallback) {
        // Uses a default ExtraParams, so tag, cancellability and toast behaviour come from that
        // class's defaults.
        doPost(url, params, iBaseView, typeToken, iuiCallback, new ExtraParams());
    }

    public static void doPost(String url, Map<String, String> params, IBaseView iBaseView, TypeToken typeToken, IUICallback iuiCallback, ExtraParams extraParams) {
        // Must run before the token check: a null accessToken becomes "" here and is then caught
        // as empty. For example, {accessToken: null} sends no request and only calls
        // loginImpl.dealWith, with no callback fired.
        dealParams(params);
        if (params.containsKey("accessToken")) {
            if (TextUtils.isEmpty(params.get("accessToken"))) {
                loginImpl.dealWith();
                return;
            }
        }
        if (TextUtils.isEmpty(extraParams.getOkhttpTag())) {
            // The default tag is the current activity's tag; callbackKeepOn later tests whether
            // that tag is still known.
            extraParams.setOkhttpTag(MyActivityManager.getInstance().getCurActTag());
        }
        OkHttpUtils.getInstance();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).params(params);
        // The token endpoint empties the pending-request list and is never tagged. Other requests
        // get the tag only when cancellable.
        if (url.contains("/a/api/casAuthor/accessToken")) {
            mAccessTkenList.clear();
        } else {
            if (extraParams.isCancellable()) {
                postFormBuilder.tag(extraParams.getOkhttpTag());
            }
        }
        postFormBuilder.build().connTimeOut(15000).execute(new StringCallback() {

            @Override
            public void onError(String response, Call call, Exception e, int id) {
                // A dropped callback returns silently, without hiding the dialog or calling
                // onNetFinally.
                if (!callbackKeepOn(extraParams)) {
                    return;
                }
                LogUtil.d("onError:" + url);
                LogUtil.e("onError:" + response);
                try {
                    // These generic hooks, onNetFinally included, fire before the body is
                    // examined, so onError(cppBase) arrives after onNetFinally.
                    dissmisssWatiDialog(iBaseView);
                    iuiCallback.onError();
                    iuiCallback.onError(e);
                    iuiCallback.onNetFinally();
                    if (response != null) {
                        // The body is parsed only when the token's type names CppResultBase, e.g.
                        // a TypeToken of CppResultBase<Foo>. Otherwise no body hook or toast
                        // follows.
                        if (typeToken.getType().toString().contains(CppResultBase.class.getName())) {
                            CppResultBase cppBase = GsonUtils.fromJsonCpp(response, typeToken);
                            if (cppBase != null) {
                                iuiCallback.onError(cppBase);
                                if (cppBase.isDefayltError()) {
                                    onErrorToast(e, extraParams.isShowToast(), response);
                                } else if (!TextUtils.isEmpty(cppBase.respMsg) && extraParams.isShowToast()) {
                                    ToastUtils.toastLongCenterMsg(cppBase.respMsg);
                                } else if (!TextUtils.isEmpty(cppBase.message) && extraParams.isShowToast()) {
                                    ToastUtils.toastLongCenterMsg(cppBase.message);
                                }
                            }
                        }
                    } else {
                        // A null response is treated as a transport failure; a call ended with the
                        // message "Canceled" gets no toast.
                        if (!"Canceled".equals(e.getMessage())) {
                            onErrorToast(e, extraParams.isShowToast(), response);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response, int id, Object o) {
                // hide the access token in the logged parameters
                Map<String, String> loggedParams = new HashMap<>(params);
                if (loggedParams.containsKey("accessToken")) {
                    loggedParams.put("accessToken", "***");
                }
                Logger.d("doPost url = " + url + "\ndoPost params = " + loggedParams + "\ndoPost response = " + response);
                // This runs before callbackKeepOn, so the authCodeNew reply is stored even when
                // the callback is then dropped.
                if (url.contains("/a/api/casAuthor/authCodeNew")) {
                    StorageHelp.getInstance().setHbuilderOtherData(response);
                }
                if (!callbackKeepOn(extraParams)) {
                    return;
                }
                ExtraParams resultParams = getExtraParams(extraParams);
                resultParams.setiBaseView(iBaseView);
                // doPost replies always carry an empty key, which dealResponse passes to the keyed
                // callbacks.
                resultParams.setKey("");
                // Exceptions from parsing or from UI callbacks are printed and reported as an error.
                try {
                    dealResponse(o, url, params, iBaseView, typeToken, iuiCallback, resultParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        dissmisssWatiDialog(iBaseView);
                        iuiCallback.onError();
                        iuiCallback.onError(e);
                        iuiCallback.onNetFinally();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public Object onResponseAsync(String response, int id) {
                return dealResponseAsync(response, typeToken);
            }
        });
    }

    /**
     * Holds requests queued by dealreLogin; a post to the token endpoint clears it.
     */
    private static List<AccessTkenData> mAccessTkenList = new ArrayList<>();
    public static boolean mAlertDialog = false;

    /**
     * If either token is empty or the request's token differs from the current login token, the
     * request is re-sent with a copy of params carrying the current token, leaving the caller's
     * map unchanged. For example, a request sent with "a" while the login token is now "b" is
     * re-posted with "b". When the tokens match, the request is queued in mAccessTkenList.
     */
    private static void dealreLogin(final String url, final Map<String, String> params, IBaseView iBaseView, TypeToken typeToken, IUICallback iuiCallback, ExtraParams extraParams) {
        String loginAccessToken = GlobalVariable.getLoginAccessToken();
        String accessToken = params.get("accessToken");
        if (TextUtils.isEmpty(loginAccessToken) || TextUtils.isEmpty(accessToken) || !loginAccessToken.equals(accessToken)) {
            if (!callbackKeepOn(extraParams)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.putAll(params);
            map.put("accessToken", GlobalVariable.getLoginAccessToken());
            doPost(url, map, iBaseView, typeToken, iuiCallback, extraParams);
        } else if (mAccessTkenList.size() > 0) {

            mAccessTkenList.add(new AccessTkenData(url, params, iBaseView, typeToken, iuiCallback, extraParams));
        } else {
            mAccessTkenList.add(new AccessTkenData(url, params, iBaseView, typeToken, iuiCallback, extraParams));
        }
    }


    /**
     * If the network is usable, connection-level exceptions get the poor-network message and all
     * others, including a null e, the server-not-responding one. If the network is unusable, the
     * disconnected message is shown.
     */
    private static void onErrorToast(Exception e, boolean isShowToast, String response) {
        if (!isShowToast) {
            return;
        }
        Activity context = MyActivityManager.getInstance().getCurrentActivity();
        if (NetUtils.isNetSystemUsable(context)) {
            String detailMessage = "";
            if (e != null) {
                detailMessage = e.getMessage();
            }
            LogUtil.d("detailMessage ===== " + detailMessage);
            if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof SocketException) {
                ToastUtils.toastLongCenterMsg("当前网络不通畅，请稍后再试。");
            } else {
                ToastUtils.toastLongCenterMsg("服务器未响应");
            }
        } else {
            LogUtil.d("detailMessage 走不到 ");
            ToastUtils.toastLongCenterMsg("似乎已断开与互联网的连接。");
        }
    }

    private static void showTestDialog(String message) {
        Activity context = MyActivityManager.getInstance().getCurrentActivity();
        // The current activity is the dialog's context; both buttons have null listeners, so
        // either one just closes it.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("确定", null);
        alertDialog.setNeutralButton("取消", null);
        alertDialog.show();
    }

    private static String covertStackTraceToString(Exception exception) {
        // Prints the full stack trace into an in-memory writer and returns it as text.
        StringWriter errors = new StringWriter();
        exception.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    private static void showNetError(String msg) {
        MyActivityManager.getInstance().getCurrentActivity();
    }

    private static ExtraParams getExtraParams(ExtraParams params) {
        // A null argument yields a fresh ExtraParams, so callers can always dereference the
        // result.
        if (params == null) {
            params = new ExtraParams();
        }
        return params;
    }

    /**
     * Cancellable requests always deliver their callbacks. Other requests deliver only while
     * MyActivityManager still holds the tag they were sent with; once it no longer holds that tag,
     * the reply is discarded.
     */
    private static boolean callbackKeepOn(ExtraParams extraParams) {
        if (extraParams.isCancellable()) {
            return true;
        }
        LogUtil.d("extraParams.getOkhttpTag() == " + extraParams.getOkhttpTag());
        LogUtil.d("MyActivityManager.getInstance().getCurActTag() == " + MyActivityManager.getInstance().getCurActTag());
        if (MyActivityManager.getInstance().isContainKey(extraParams.getOkhttpTag())) {
            return true;
        }
        return false;
    }

    /**
     * The file goes as multipart part "uploadFile" under its own name. Unlike doPost there is no
     * token check and no callbackKeepOn, so callbacks fire whatever activity is showing. key
     * reaches the error hooks, the response key and progress reports.
     */
    public static void upLoadFilePost(String url, final String key, Map<String, String> params, File file, final IBaseView iBaseView, TypeToken typeToken, IUICallback iuiCallback) {
        OkHttpUtils.getInstance();
        PostFormBuilder postFormBuilder = OkHttpUtils.post().addFile("uploadFile", file.getName(), file).url(url).params(params);
        postFormBuilder.tag(UPLOAD_FILE_TAG);
        postFormBuilder.build().connTimeOut(15000).execute(new StringCallback() {

            @Override
            public void onError(String response, Call call, Exception e, int id) {
                try {
                    dissmisssWatiDialog(iBaseView);
                    iuiCallback.onError();
                    iuiCallback.onError(e);
                    iuiCallback.onError(key);
                    iuiCallback.onNetFinally();
                    // No showToast flag applies here; every failure except a cancel shows the
                    // server message.
                    if (!"Canceled".equals(e.getMessage())) {
                        ToastUtils.toastLongCenterMsg("服务器未响应");
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response, int id, Object o) {
                LogUtil.d("doPost url = " + url);
                // Logs only whether a login token exists, never its value.
                LogUtil.d("doPost token set = " + !TextUtils.isEmpty(GlobalVariable.getLoginAccessToken()));
                LogUtil.d("doPost response = " + response);
                // A fresh ExtraParams carries the view and upload key; any options the caller
                // might want are not taken.
                ExtraParams resultParams = new ExtraParams();
                resultParams.setiBaseView(iBaseView);
                resultParams.setKey(key);
                try {
                    dealResponse(o, url, params, iBaseView, typeToken, iuiCallback, resultParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        dissmisssWatiDialog(iBaseView);
                        iuiCallback.onError();
                        iuiCallback.onError(e);
                        iuiCallback.onError(key);
                        iuiCallback.onNetFinally();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public Object onResponseAsync(String response, int id) {
                return dealResponseAsync(response, typeToken);
            }
            //进度回调
            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress is reported with the file name and key, so one callback can tell
                // several uploads apart.
                iuiCallback.inProgress(file.getName(), key, progress, total);
            }
        });
    }

    /**
     * Attaches the current login token, which may be empty, and uses "uploadFile" as the key.
     */
    public static void upLoadFilePost(String url, File file, final IBaseView iBaseView, TypeToken typeToken, IUICallback iuiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        upLoadFilePost(url, "uploadFile", params, file, iBaseView, typeToken, iuiCallback);
    }

    /**
     * Replaces null values with "" in the caller's own map, so params must be mutable and
     * non-null; only existing keys are overwritten during iteration.
     */
    private static void dealParams(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                params.put(entry.getKey(), "");
            }
        }
    }

}
