/*
 * Shares text, images and web links to WeChat through its open SDK, and relays each outcome to one
 * registered listener. init creates the IWXAPI and stores the context, and must come before
 * register and any share call; register adds the app id and a broadcast receiver, and unregister
 * removes both. Each share builds a WXMediaMessage, wraps it in a SendMessageToWX.Req with a
 * time-based transaction and a chat or timeline scene, and sends it. The outcome arrives later as
 * a broadcast with ACTION_SHARE_RESPONSE that carries a Parcelable Response under EXTRA_RESULT,
 * and ResponseReceiver maps it to onSuccess, onCancel or onFail.
 */
package com.qd.teamwork.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.eldanix.base.model.QDAccHistoryModel;
import com.eldanix.base.util.QDLog;
import com.qd.teamwork.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class QDWXShare {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * The action and the extra key must match what the sending side uses, or ResponseReceiver
     * never sees the response.
     */
    public static final String ACTION_SHARE_RESPONSE = "action_wx_share_response";
    public static final String EXTRA_RESULT = "result";

    /**
     * Single instance, created lazily; the api, context, receiver and listener persist in it
     * between calls.
     */
    private static QDWXShare instance;

    private IWXAPI api;
    private Context context;
    private ResponseReceiver receiver;
    /**
     * Only one listener is kept and setListener replaces it; with none set, responses are only
     * logged.
     */
    private OnResponseListener listener;

    public static QDWXShare getInstance() {
        if (instance == null)
            instance = new QDWXShare();
        return instance;
    }

    public void init(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        this.context = context;
    }

    /**
     * Returns this so the call can be chained after getInstance(). From API 33 the receiver is
     * registered with RECEIVER_NOT_EXPORTED, which limits delivery to broadcasts from this app.
     */
    public QDWXShare register() {
        api.registerApp(APP_ID);
        receiver = new ResponseReceiver();
        IntentFilter filter = new IntentFilter(ACTION_SHARE_RESPONSE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else context.registerReceiver(receiver, filter);
        return this;
    }

    /**
     * Any exception, such as one from removing a receiver that register never added, is printed
     * and not thrown, so calling this twice or before register does not throw.
     */
    public void unregister() {
        try {
            api.unregisterApp();
            context.unregisterReceiver(receiver);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * toSession true sends to a chat and false to the timeline, and the same text fills both the
     * text object and the description. The outcome reaches the listener later, through the
     * broadcast, not through the logged boolean.
     */
    public void shareText(String content, boolean toSession) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = content;

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = message;
        if (toSession)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else req.scene = SendMessageToWX.Req.WXSceneTimeline;
        boolean result = api.sendReq(req);
        QDLog.i("QDWXShare", "Text shared: " + result);
    }

    public void shareImage(Bitmap bitmap, boolean toSession) {
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;

        // The 200x200 thumbnail is made before the original is recycled, because a recycled bitmap
        // cannot be scaled; the caller's bitmap cannot be used after this call.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        message.thumbData = QDUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = message;
        if (toSession)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else req.scene = SendMessageToWX.Req.WXSceneTimeline;
        boolean result = api.sendReq(req);
        QDLog.i("QDWXShare", "Image shared: " + result);
    }

    /**
     * A null or empty title or description is replaced by a fixed built-in string. The thumbnail
     * is always the launcher icon decoded from resources, which needs the context stored by init.
     */
    public void shareURL(String url, String title, String description, boolean toSession) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        if (TextUtils.isEmpty(title))
            message.title = "测试标题";
        else message.title = title;
        if (TextUtils.isEmpty(description))
            message.description = "测试描述";
        else message.description = description;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        message.thumbData = QDUtils.bmpToByteArray(bitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = message;
        if (toSession)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else req.scene = SendMessageToWX.Req.WXSceneTimeline;
        boolean result = api.sendReq(req);
        QDLog.i("QDWXShare", "URL shared: " + result);
    }

    /**
     * Works like the other overload but takes the title and intro from the model. A null model
     * gets the same fixed strings, while a non-null model's values are used as they are, even when
     * empty.
     */
    public void shareURL(String url, QDAccHistoryModel model, boolean toSession) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        if (model == null){
            message.title = "测试标题";
            message.description = "测试描述";
        }else {
            message.title = model.getTitle();
            message.description = model.getIntro();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        message.thumbData = QDUtils.bmpToByteArray(bitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = message;
        if (toSession)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else req.scene = SendMessageToWX.Req.WXSceneTimeline;
        boolean result = api.sendReq(req);
        QDLog.i("QDWXShare", "URL shared: " + result);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Appends the current time in milliseconds to the type, so "img" at 1234 gives "img1234" and
     * requests can be told apart; a null type yields just the number.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the Response from EXTRA_RESULT and maps errCode: 0 goes to onSuccess, -2 to onCancel
     * and anything else to onFail with a message chosen below.
     */
    private class ResponseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Response response = intent.getParcelableExtra(EXTRA_RESULT);
            QDLog.d("QDWXShare", "type: " + response.getType());
            QDLog.d("QDWXShare", "errCode: " + response.errCode);
            if (listener != null) {
                if (response.errCode == 0) {
                    listener.onSuccess();
                } else if (response.errCode == -2) {
                    listener.onCancel();
                } else {
                    String error = "发送返回";
                    // ERR_UNSUPPORT and ERR_AUTH_DENIED each get their own message; any other code
                    // keeps the generic default set just above.
                    switch (response.errCode) {
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                            error = "不支持错误";
                            break;
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                            error = "发送被拒绝";
                            break;
                    }
                    listener.onFail(error);
                }
            }
        }
    }

    public interface OnResponseListener {
        void onSuccess();

        void onCancel();

        void onFail(String error);
    }

    /**
     * Copies the fields of an SDK BaseResp into a Parcelable so that a response can travel inside
     * an Intent extra. getType and checkArgs return the values captured at construction and do not
     * recompute them.
     */
    public static class Response extends BaseResp implements Parcelable {

        public int errCode;
        public String errStr;
        public String transaction;
        public String openId;
        private boolean checkResult;
        private int type;

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean checkArgs() {
            return checkResult;
        }

        public Response(BaseResp resp) {
            errCode = resp.errCode;
            errStr = resp.errStr;
            transaction = resp.transaction;
            openId = resp.openId;
            type = resp.getType();
            checkResult = resp.checkArgs();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the read order in Response(Parcel) exactly; reordering one
         * side corrupts every field after the change. checkResult travels as a byte, 1 for true.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(errCode);
            dest.writeString(errStr);
            dest.writeString(transaction);
            dest.writeString(openId);
            dest.writeInt(type);
            dest.writeByte((byte) (checkResult ? 1 : 0));
        }

        /**
         * Parcelable requires this field so that getParcelableExtra can rebuild a Response from
         * the parcel.
         */
        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel parcel) {
                return new Response(parcel);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        protected Response(Parcel in) {
            errCode = in.readInt();
            errStr = in.readString();
            transaction = in.readString();
            openId = in.readString();
            type = in.readInt();
            checkResult = in.readByte() != 0;
        }
    }
}
