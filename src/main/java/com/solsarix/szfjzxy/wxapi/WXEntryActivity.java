/*
 * Takes a web page's title, description, logo and link from the launching intent and offers them
 * in a bottom sheet for sharing to WeChat Moments, a WeChat chat, or an on-screen QR code.
 * onCreate reads the extras and opens the sheet only when content and url are both non-empty. Each
 * share button records the target scene, dismisses the sheet and runs shareContent on a new
 * thread, which builds a webpage message with a 120px thumbnail and sends it through the IWXAPI
 * created in onCreate. mTargetScene is shared between the buttons and the sheet's dismiss
 * listener, which finishes the activity only while it still holds TARGET_SCENE_NOTHING. WeChat
 * callbacks arrive through onNewIntent, and onResp finishes the activity.
 */
package com.solsarix.szfjzxy.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.html.MyImageUtil;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.tool.utils.Util;
import com.qd.teamwork.qrcode.QRCodeUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiao.bottomdialog.util.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String EXTRA_CONTENT = "EXTRA_CONTENT";
    /**
     * Side in pixels of the square thumbnail attached to a shared message.
     */
    private static final int THUMB_SIZE = 120;
    /**
     * Sentinel meaning no share target has been chosen; the dismiss listener treats it as a
     * cancel.
     */
    private final int TARGET_SCENE_NOTHING = -9999;

    private IWXAPI api;
    /**
     * Written on the UI thread by the dialog buttons and read by shareContent on a worker thread
     * as the request scene.
     */
    private int mTargetScene = TARGET_SCENE_NOTHING;

    private String title = "";//内部置顶title
    private String content = "";//内部置顶content
    private String logoUrl = "";//内部置顶logoUrl
    private String url = "";//内部置顶url
    /**
     * Comes from the "qrcodeShow" extra, defaulting to true; when false the QR button keeps the
     * visibility the layout gives it and gets no click listener.
     */
    private boolean qrcodeShow = true;//是否显示“生成二维码”

    private void showShareDialog() {

        Dialog shareDialog = new Dialog(this, R.style.BottomDialog);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle, null);
        shareDialog.setContentView(root);
        // 设置宽度为屏宽, 靠近屏幕底部。
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        // Width is the full screen width less 16dp, as converted by DensityUtil, leaving a small
        // margin beside the sheet.
        lp.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);//设置宽度
        lp.bottomMargin = DensityUtil.dp2px(this, 8f);//距底部距离
        root.setLayoutParams(lp);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);//设置靠近屏幕底部
        shareDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        shareDialog.show();
        // Reset so that, until a share button sets a scene, any dismissal of the sheet finishes
        // the activity through the listener below.
        mTargetScene = TARGET_SCENE_NOTHING;
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtil.d("对话框消失了");
                // Share buttons set mTargetScene before dismissing, so this check keeps the
                // activity alive for the share thread or QR dialog; only a dismissal with no scene
                // chosen ends it.
                if (mTargetScene == TARGET_SCENE_NOTHING) {
                    finish();
                }
            }
        });
        root.findViewById(R.id.dialog_content_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismissal fires the listener with no scene chosen, which finishes the
                // activity; the thread below calls finish() as well.
                if (shareDialog != null && shareDialog.isShowing())
                    shareDialog.dismiss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }).start();
            }
        });
        root.findViewById(R.id.wxSceneTimeline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss() so the dismiss listener sees a chosen scene and leaves the
                // activity running.
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                if (shareDialog != null && shareDialog.isShowing())
                    shareDialog.dismiss();
                // shareContent loads and scales bitmaps, so it runs off the UI thread, using the
                // url, title, content and logoUrl loaded in onCreate.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        shareContent(url, title, content, logoUrl);
                    }
                }).start();
            }
        });
        root.findViewById(R.id.wxSceneSession).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the Moments button, but the request targets a single WeChat chat.
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                if (shareDialog != null && shareDialog.isShowing())
                    shareDialog.dismiss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        shareContent(url, title, content, logoUrl);
                    }
                }).start();
            }
        });
        if (qrcodeShow) {
            root.findViewById(R.id.wxCreateCode).setVisibility(View.VISIBLE);
            root.findViewById(R.id.wxCreateCode).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No message is sent from here; the scene is set only so the dismiss listener
                    // leaves the activity open for the QR dialog, whose close icon finishes it
                    // later.
                    mTargetScene = SendMessageToWX.Req.WXSceneSession;
                    if (shareDialog != null && shareDialog.isShowing())
                        shareDialog.dismiss();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //开始显示
                            Observable.create(new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                    emitter.onNext(url);
                                    emitter.onComplete();
                                }
                            }).observeOn(Schedulers.newThread()).map(new Function<String, Bitmap>() {
                                @Override
                                public Bitmap apply(String url2) throws Exception {
                                    // Square side of 200dp converted to pixels from the display
                                    // density; the launcher icon is passed to
                                    // QRCodeUtils.generateImage along with the url.
                                    int size = UiUtil.dp2px(getResources().getDisplayMetrics().density, 200f);
                                    return QRCodeUtils.generateImage(url2, size, size,
                                            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, null));
                                }
                            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap mQRBitmap) throws Exception {
                                    final Dialog dialog = new Dialog(WXEntryActivity.this, R.style.dialog_style);
                                    //填充对话框的布局 加载自定义Dialog的样式
                                    dialog.setContentView(R.layout.dialog_news_code);
                                    // With back-key cancel and outside touch both disabled, the
                                    // close icon is the only way out, and it also finishes the
                                    // activity.
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);//触摸屏幕以外的地方，不取消弹框

                                    final ImageView mQRCode = (ImageView) dialog.findViewById(R.id.dialog_news_code_content_code);
                                    ImageView mClose = (ImageView) dialog.findViewById(R.id.dialog_news_code_close_iv);

                                    mQRCode.setImageBitmap(mQRBitmap);
                                    mClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                    dialog.show();
                                    Window window = dialog.getWindow();
                                    window.setGravity(Gravity.CENTER);
                                    window.setWindowAnimations(R.style.dialog_animation);
                                    // Padding removed and width and height set to MATCH_PARENT
                                    // after show() so the dialog fills the screen.
                                    window.getDecorView().setPadding(0, 0, 0, 0);
                                    /**设置对话框宽高铺满屏幕*/
                                    WindowManager.LayoutParams lp = window.getAttributes();
                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                                    window.setAttributes(lp);
                                }
                            });
                        }
                    }).start();
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns signature checking off; this api object serves both
        // shareContent and onNewIntent.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        LogUtil.e("APP_ID", APP_ID);

        String type = getIntent().getStringExtra(EXTRA_CONTENT);
        if (getIntent().getExtras() != null) {
            // Each string extra defaults to empty, so a missing key still yields a non-null value
            // for the emptiness check and for the share message.
            title = getIntent().getExtras().getString("title", "");//内部置顶title
            LogUtil.e("title", title);
            content = getIntent().getExtras().getString("content", "");//内部置顶content
            LogUtil.e("content", content);
            logoUrl = getIntent().getExtras().getString("logoUrl", "");//内部置顶logoUrl
            LogUtil.e("content", logoUrl);
            url = getIntent().getExtras().getString("url", "");//内部置顶url
            LogUtil.e("url", url);
            qrcodeShow = getIntent().getExtras().getBoolean("qrcodeShow", true);//是否显示“生成二维码”
            try {
                // A share needs both a description and a link; without either the activity closes
                // without showing anything.
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(url)) {
                    showShareDialog();
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 分享网页链接
     */
    private void shareContent(final String newsUrl, final String title, String content, String logoUrl) {
        // Exceptions from building or sending are printed and swallowed; finish() runs only after
        // sendReq returns.
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = newsUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            Bitmap thumbBmp;
            // A blank or unloadable logoUrl falls back to the bundled drawable.
            if (MyStringUtils.isNotBlank(logoUrl)) {
                thumbBmp = MyImageUtil.GetLocalOrNetBitmap(logoUrl);
                if (thumbBmp == null) {
                    thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.about_app_top);
                }
            } else {
                thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.about_app_top);
            }
            // Scales to 120x120 with filtering, so a source of any aspect ratio is stretched to
            // the square.
            Bitmap thumbBmp2 = Bitmap.createScaledBitmap(thumbBmp, THUMB_SIZE, THUMB_SIZE, true);
            // createScaledBitmap 可能直接返回原图，此时不能回收
            if (thumbBmp2 != thumbBmp) {
                thumbBmp.recycle();
            }
            msg.thumbData = Util.bmpToByteArray(thumbBmp2, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the type plus the current milliseconds, so at 12345 ms it is
            // "webpage12345"; it tags this request.
            req.transaction = this.buildTransaction("webpage");
            req.message = msg;
            // The scene comes from the button pressed: Moments or a single chat.
            req.scene = mTargetScene;
            api.sendReq(req);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null type gives just the millisecond digits; two calls within the same millisecond get
     * equal strings.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("WXEntryActivity onNewIntent");
        // setIntent keeps getIntent() current; handleIntent parses the WeChat callback and
        // dispatches it to onReq or onResp on this handler.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.d("WXEntryActivity onReq");
        // No request type is handled; incoming requests are only logged.
        switch (req.getType()) {
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.d("WXEntryActivity onResp");
        int result = resp.errCode;
        // Every response closes the activity, whatever errCode holds.
        finish();
    }

}
