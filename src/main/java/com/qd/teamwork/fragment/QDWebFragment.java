/*
 * Hosts a web page in an X5 WebView and exposes a JavaScript bridge named IMClient. Through it the
 * page asks the app for dialogs, pickers, contact selection, file download, location, sharing and
 * navigation. Each bridge call stores a callback name in callBackFunc, and handlers later report
 * back by running that function with a JSON argument via doCallBack, often after a
 * startActivityForResult round trip. Page file inputs park the WebView's callback in a field until
 * a camera, gallery, recorder or file result answers it or a cancel clears it.
 */
package com.qd.teamwork.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDAccHistoryModel;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDAccDetailActivity;
import com.qd.teamwork.activity.QDFilesActivity;
import com.qd.teamwork.activity.QDGaodeInfoActivity;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.activity.QDGroupSettingActivity;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.activity.QDPersonChatActivity;
import com.qd.teamwork.activity.QDPhotosActivity;
import com.qd.teamwork.activity.QDPreviewImgActivity;
import com.qd.teamwork.activity.QDScanActivity;
import com.qd.teamwork.activity.QDSearchRemoteActivity;
import com.qd.teamwork.activity.QDSelectContactActivity;
import com.qd.teamwork.activity.QDUserDetailActivity;
import com.qd.teamwork.activity.QDWebActivity;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDBitmapUtils;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.utils.QDWXShare;
import com.qd.teamwork.view.QDBottomDialog;
import com.qd.teamwork.view.QDBottomPushPopupWindow;
import com.qd.teamwork.view.QDWarnDialog;
import com.sysatix.meetingApp.utils.X5WebView;
import com.qd.teamwork.widget.QDPopupWindow;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be built through newInstance, because onAttach reads every setting from the argument
 * bundle. It implements QDMessageCallBack only to react to a close command in onCmdMessageRead; it
 * registers in onActivityCreated and unregisters in onDestroy.
 */
@SuppressLint("NonConstantResourceId")
public class QDWebFragment extends QDBaseFragment implements QDMessageCallBack {
    private static final String TAG = "QDWebFragment";
    /**
     * JSON window configuration (hidden, title, bgcolor, rightMenu) handed over by a parent page's
     * openWindow. When non-empty it is applied by setWindow and also stops the page's own title
     * from replacing the header text.
     */
    private String info;
    /**
     * Initial address to load; its host also decides in shouldOverrideUrlLoading which tapped
     * links stay inside this WebView.
     */
    private String webUrl;
    /**
     * True for a root screen. The back button has no arrow until history exists, the close button
     * is never toggled, and backing out at the first page does not finish the activity.
     */
    private boolean isMain;
    private X5WebView webView;
    private ProgressBar progressBar;
    /**
     * Video view supplied by the chrome client while fullscreen is active; non-null means
     * fullscreen, which back handling checks before anything else.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * Told once fullscreen ends so the player can leave its fullscreen state.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Single-Uri file chooser callback set by the openFileChooser overloads; like the multi-Uri
     * one below, it is answered at most once and then cleared by uploadFile or
     * cancelFilePathCallback.
     */
    private ValueCallback<Uri> filePathCallBack;
    private ValueCallback<Uri[]> filePathsCallBack;
    private QDBottomDialog bottomDialog;
    /**
     * Text view inside the loading dialog, assigned when that dialog is first built and rewritten
     * on each showLoading call.
     */
    private TextView tvContent; //提示对话框
    /**
     * Name of the JavaScript function from the most recent bridge call. Every doCallBack targets
     * it, so a result that arrives after a newer bridge call goes to the newer call's function.
     */
    private String callBackFunc;
    /**
     * Built on the first showLoading and reused afterwards; hideLoading dismisses it.
     */
    private AlertDialog loadingDialog;
    /**
     * Output path chosen just before launching video capture, read back when the REQ_CODE_VIDEO
     * result returns.
     */
    private String videoPath;
    /**
     * Article data for sharing. It comes from newInstance or is built by the first
     * showShareDialog, and is read again by the share-to-contact branch of onActivityResult.
     */
    private QDAccHistoryModel accHistoryModel;

    /**
     * Shared match-parent params for the fullscreen container, the video view inside it and the
     * video loading placeholder.
     */
    private static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Variant for article pages: not a root screen, with the model that sharing uses.
     */
    public static QDWebFragment newInstance(String webUrl, String info, QDAccHistoryModel historyModel) {
        return newInstance(webUrl, info, false, historyModel);
    }

    /**
     * Variant without an article model; shareable data then comes from the page's startShareMenu
     * params.
     */
    public static QDWebFragment newInstance(String webUrl, String info, boolean isMain) {
        return newInstance(webUrl, info, isMain, null);
    }

    /**
     * All settings travel in the argument bundle so the system can recreate the fragment; onAttach
     * reads the same keys back.
     */
    public static QDWebFragment newInstance(String webUrl, String info, boolean isMain, QDAccHistoryModel historyModel) {
        Bundle args = new Bundle();
        args.putString("webUrl", webUrl);
        args.putString("info", info);
        args.putBoolean("isMain", isMain);
        args.putSerializable("accArticle", historyModel);

        QDWebFragment fragment = new QDWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments is null unless setArguments ran, so a fragment constructed without
        // newInstance fails on the next line.
        Bundle args = getArguments();
        info = args.getString("info");
        webUrl = args.getString("webUrl");
        isMain = args.getBoolean("isMain");
        accHistoryModel = (QDAccHistoryModel) args.getSerializable("accArticle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.progress_bar);
        viewTitle = view.findViewById(R.id.view_title);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleView(viewTitle);
        webView.loadUrl(webUrl);
        // Pages reach native code by calling IMClient.function(json); ToJs describes the message
        // shape.
        webView.addJavascriptInterface(new ToJs(), "IMClient");
        // A window configuration passed in by a parent openWindow is applied at start, so the
        // header matches what the parent page asked for.
        if (!TextUtils.isEmpty(info)) {
            JsonObject data = QDGson.getGson().fromJson(info, JsonObject.class);
            setWindow(data);
        }
        webView.setWebChromeClient(new WebChrome());
        webView.setWebViewClient(new WebClient());
        initBottomDialog();

        // A root screen starts with no back arrow; onPageFinished adds one once the page has
        // history.
        if (isMain) {
            tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        tvTitleBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onBackClick();
            }
        });

        tvTitleClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getActivity().finish();
            }
        });

        // Paired with removeCallBack in onDestroy, so command messages can close this page only
        // while it exists.
        QDMessageCallBackManager.getInstance().addCallBack(this);
    }

    public void onBackClick() {
        onBackClick(false);
    }

    /**
     * Resolves back in priority order: leave fullscreen video, then step back in page history,
     * then leave the screen. A non-main page finishes with RESULT_OK and no intent, which a
     * parent's REQ_CODE_OPEN_WINDOW branch answers with '{}'. A main page only moves the task to
     * the background when isFinish is true; otherwise nothing happens.
     */
    public void onBackClick(boolean isFinish) {
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
            // Re-evaluates the close button against the history left after stepping back.
            canGoBack();
        } else {
            if (!isMain) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            } else {
                if (isFinish) {
                    getActivity().moveTaskToBack(true);
                }
            }
        }
    }

    //判断是否可以返回
    private void canGoBack() {
        // Main screens never show the close button, so there is nothing to update.
        if (isMain) {
            return;
        }
        if (webView.canGoBack()) {
            tvTitleClose.setVisibility(View.VISIBLE);
        } else {
            tvTitleClose.setVisibility(View.GONE);
        }
    }

    //JS调用，自定义APP窗口
    private void setWindow(JsonObject data) {
        // hidden defaults to 1, so only an explicit 0 hides the whole title bar. Any other value
        // keeps the bar and first hides all four right-side controls, so a repeated setWindow call
        // leaves no menu from an earlier configuration.
        int hidden = data.has("hidden") ? data.get("hidden").getAsInt() : 1;
        if (hidden == 0) {
            viewTitle.setVisibility(View.GONE);
        } else {
            ivTitleRight.setVisibility(View.GONE);
            tvTitleRight.setVisibility(View.GONE);
            ivTitleFunc.setVisibility(View.GONE);
            tvTitleFunc.setVisibility(View.GONE);
            if (data.has("bgcolor")) {
                String bgcolor = data.get("bgcolor").getAsString();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                viewTitle.setBackgroundColor(Color.parseColor(bgcolor));
            }
            if (data.has("title")) {
                String title = data.get("title").getAsString();
                tvTitleBack.setText(title);
            }
            if (data.has("rightMenu")) {
                JsonArray array = data.getAsJsonArray("rightMenu");
                // With two or more entries, the first goes to slot 0 (the function button) and the
                // second to slot 1 (the rightmost button); further entries are ignored. A single
                // entry goes to slot 1, so a lone menu sits at the far right.
                if (array.size() >= 2) {
                    JsonObject menu1 = array.get(0).getAsJsonObject();
                    setMenu(menu1, 0);
                    JsonObject menu2 = array.get(1).getAsJsonObject();
                    setMenu(menu2, 1);
                } else if (array.size() == 1) {
                    JsonObject menu = array.get(0).getAsJsonObject();
                    setMenu(menu, 1);
                }
            }
        }
    }

    //设置菜单信息
    private void setMenu(JsonObject data, int position) {
        // An entry with a non-empty icon becomes an image button and its text is ignored;
        // otherwise a non-empty text makes a text button. Position 0 targets the function views,
        // and any other position targets the right views.
        if (data.has("icon") && !TextUtils.isEmpty(data.get("icon").getAsString())) {
            String icon = data.get("icon").getAsString();
            if (position == 0) {
                ivTitleFunc.setVisibility(View.VISIBLE);
                // 'more' and 'add' map to bundled images case-insensitively. Any other value is
                // loaded as an image address resolved by QDUtils.getImageUrl, and the add image is
                // shown if loading fails.
                if (icon.equalsIgnoreCase("more")) {
                    ivTitleFunc.setImageResource(R.mipmap.ic_title_more);
                } else if (icon.equalsIgnoreCase("add")) {
                    ivTitleFunc.setImageResource(R.mipmap.ic_add);
                } else {
                    Glide.with(context).load(QDUtils.getImageUrl(icon))
                            .error(R.mipmap.ic_add).into(ivTitleFunc);
                }
            } else {
                ivTitleRight.setVisibility(View.VISIBLE);
                if (icon.equalsIgnoreCase("more")) {
                    ivTitleRight.setImageResource(R.mipmap.ic_title_more);
                } else if (icon.equalsIgnoreCase("add")) {
                    ivTitleRight.setImageResource(R.mipmap.ic_add);
                } else {
                    Glide.with(context).load(QDUtils.getImageUrl(icon))
                            .error(R.mipmap.ic_add)
                            .into(ivTitleRight);
                }
            }
            // A submenu wins over an event: when both are present, only the popup opens. An event
            // is a JavaScript snippet run in the page when the button is tapped.
            if (data.has("submenu")) {
                final JsonArray subMenu = data.getAsJsonArray("submenu");
                if (position == 0) {
                    ivTitleFunc.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            showPopupDialog(ivTitleFunc, subMenu);
                        }
                    });
                } else {
                    ivTitleRight.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            showPopupDialog(ivTitleRight, subMenu);
                        }
                    });
                }
            } else if (data.has("event")) {
                if (position == 0) {
                    ivTitleFunc.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            webView.loadUrl("javascript:" + data.get("event").getAsString());
                        }
                    });
                } else {
                    ivTitleRight.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            webView.loadUrl("javascript:" + data.get("event").getAsString());
                        }
                    });
                }
            }
        } else if (data.has("text")) {
            String text = data.get("text").getAsString();
            if (!TextUtils.isEmpty(text)) {
                if (position == 0) {
                    tvTitleFunc.setVisibility(View.VISIBLE);
                    tvTitleFunc.setText(text);
                } else {
                    tvTitleRight.setVisibility(View.VISIBLE);
                    tvTitleRight.setText(text);
                }
                if (data.has("submenu")) {
                    final JsonArray subMenu = data.getAsJsonArray("submenu");
                    if (position == 0) {
                        tvTitleFunc.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View view) {
                                showPopupDialog(tvTitleFunc, subMenu);
                            }
                        });
                    } else {
                        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View view) {
                                showPopupDialog(tvTitleRight, subMenu);
                            }
                        });
                    }
                } else if (data.has("event")) {
                    if (position == 0) {
                        tvTitleFunc.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View view) {
                                webView.loadUrl("javascript:" + data.get("event").getAsString());
                            }
                        });
                    } else {
                        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
                            @Override
                            public void onMultiClick(View view) {
                                webView.loadUrl("javascript:" + data.get("event").getAsString());
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Camera or album sheet used by the file chooser paths. Camera returns through REQ_CODE_CAMERA
     * and album through REQ_CODE_IMAGE with a limit of one image. Cancel answers any pending
     * chooser with null so the page's file input is released.
     */
    private void initBottomDialog() {
        bottomDialog = new QDBottomDialog.Builder()
                .setContext(context)
                .setSelectList(getResources().getString(R.string.str_camera), getResources().getString(R.string.str_album))
                .setDismissOutside(true)
                .setOnStringItemClickListener(new QDBottomDialog.OnStringItemClickListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        if (position == 0) {
                            QDPhotoUtils.openCamera(QDWebFragment.this);
                        } else {
                            Intent intent = new Intent(context, QDPhotosActivity.class);
                            intent.putExtra("limit", 1);
                            intent.putExtra("isOnlyImg", true);
                            startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);
                        }
                    }
                })
                .setCancelClickListener(new QDBottomDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        cancelFilePathCallback();
                    }
                }).build();
    }

    /**
     * Builds the dropdown for a submenu array: one weighted row per entry, with a 1dp grey divider
     * between rows but none after the last. Rows with an event run that snippet and close the
     * popup; rows without one do nothing when tapped.
     */
    private void showPopupDialog(View view, final JsonArray array) {
        @SuppressLint("InflateParams") View popupView = LayoutInflater.from(context).inflate(R.layout.view_popup_menu_web, null);
        final QDPopupWindow recentPopup = new QDPopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        LinearLayout llContainer = popupView.findViewById(R.id.ll_container);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                0, 1);
        itemParams.setMargins(QDUtils.dp2px(context, 15), QDUtils.dp2px(context, 15),
                QDUtils.dp2px(context, 15), QDUtils.dp2px(context, 15));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                QDUtils.dp2px(context, 1));
        lineParams.setMarginStart(QDUtils.dp2px(context, 50));
        int length = array.size();
        for (int i = 0; i < length; i++) {
            final JsonObject data = array.get(i).getAsJsonObject();
            View convertView = LayoutInflater.from(context).inflate(R.layout.layout_popup_menu, null);
            ImageView ivIcon = convertView.findViewById(R.id.iv_icon);
            TextView tvContent = convertView.findViewById(R.id.tv_content);
            // A missing or empty icon falls back to the bundled group image, which is also the
            // image shown when loading fails.
            if (data.has("icon") && !TextUtils.isEmpty(data.get("icon").getAsString())) {
                Glide.with(context).load(QDUtils.getImageUrl(data.get("icon").getAsString()))
                        .error(R.mipmap.ic_add_public_group).into(ivIcon);
            } else {
                ivIcon.setImageResource(R.mipmap.ic_add_public_group);
            }
            if (data.has("text")) {
                tvContent.setText(data.get("text").getAsString());
            }
            if (data.has("event")) {
                convertView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        webView.loadUrl("javascript:" + data.get("event").getAsString());
                        recentPopup.dismiss();
                    }
                });
            }
            llContainer.addView(convertView, itemParams);
            if (i != length - 1) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundColor(Color.parseColor("#CCCCCC"));
                llContainer.addView(imageView, lineParams);
            }
        }

        // 设置好参数之后再show
        recentPopup.setTouchable(true);
        recentPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The window is dimmed to 0.8 while the popup is open and restored to full opacity
        // whenever it is dismissed.
        recentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        recentPopup.setBackgroundDrawable(new BitmapDrawable());

        int[] location2 = new int[2];
        view.getLocationOnScreen(location2);
        int[] location = new int[2];
        tvTitleFunc.getLocationOnScreen(location);
        // Measuring with zero (unspecified) specs gives the popup's natural width, which the
        // position below needs before the popup is shown.
        popupView.measure(0, 0);
        // Right-aligns the popup with the anchor and places it 20px below the anchor. For an
        // anchor at x=900 that is 100 wide and a popup measured 400 wide, the left edge is
        // 900+100-400=600.
        recentPopup.showAtLocation(view, Gravity.NO_GRAVITY, location2[0] + view.getWidth() - popupView.getMeasuredWidth(), location2[1] + view.getHeight() + 20);
        backgroundAlpha(0.8f);
    }

    //视频全屏逻辑
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // The rejected view is told it is hidden at once, so only one fullscreen video exists
            // at a time and the current one is untouched.
            callback.onCustomViewHidden();
            return;
        }

        // The container is added to the window's decor view, so the video covers the whole window
        // including the title bar while the WebView stays in place underneath.
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(context);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    // 隐藏视频全屏
    private void hideCustomView() {
        // No-op outside fullscreen, so onHideCustomView and back handling can both call it.
        if (customView == null) {
            return;
        }

        // Undoes showCustomView in reverse: status bar back, container detached, state cleared,
        // then the player is told that fullscreen ended.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    // 全屏时隐藏状态栏
    private void setStatusBarVisibility(boolean visible) {
        // With FLAG_FULLSCREEN as the mask, only that flag changes: passing 0 clears it and
        // passing the flag sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * js调用，分享到聊天或微信
     *
     * @param data -
     */
    private void showShareDialog(final JsonObject data) {
        // shareUrl is required, and the dispatcher only calls this method when params contain it.
        // The address is passed through replaceWebUrl before every use.
        final String url = QDUtils.replaceWebUrl(data.get("shareUrl").getAsString());
        // The model is built only when none exists, so one given to newInstance or built by an
        // earlier share is reused unchanged, and later title, intro and image params are ignored.
        if (accHistoryModel == null) {
            accHistoryModel = new QDAccHistoryModel();
            if (data.has("title")) {
                accHistoryModel.setTitle(data.get("title").getAsString());
            }
            accHistoryModel.setMobileUrl(url);
            if (data.has("intro")) {
                accHistoryModel.setIntro(data.get("intro").getAsString());
            }
            if (data.has("image")) {
                accHistoryModel.setCover(data.get("image").getAsString());
            }
            accHistoryModel.setPcUrl("");
        }
        QDBottomPushPopupWindow detailPopup = new QDBottomPushPopupWindow(context);
        View contentView = detailPopup.initView(R.layout.im_popup_menu_share_select_item);
        TextView tvContact = contentView.findViewById(R.id.tv_share_contact);
        TextView tvWechat = contentView.findViewById(R.id.tv_share_wechat);
        TextView tvWechatMoment = contentView.findViewById(R.id.tv_share_wechat_friend);
        TextView tvWork = contentView.findViewById(R.id.tv_share_work);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel_item);
        tvCancel.setTextSize(18);
        tvCancel.setText(R.string.str_cancel);
        tvCancel.setTextColor(context.getResources().getColor(R.color.colorTextRed));

        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDSelectContactActivity.class);
                // Single-contact picker. Its result returns as request code 126, where
                // onActivityResult sends the article to that contact as a custom message.
                intent.putExtra("selectMode", 1003);
                startActivityForResult(intent, 126);
                detailPopup.dismiss();
            }
        });

        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QDWXShare.getInstance().getApi().isWXAppInstalled()) {
                    // Both WeChat buttons share the same URL and model; the chat button passes
                    // true and the moments button false. Without the WeChat app installed, only a
                    // toast is shown.
                    QDWXShare.getInstance().shareURL(url, accHistoryModel, true);
                } else {
                    QDUtil.showToast(context, R.string.install_wechat);
                }
                detailPopup.dismiss();
            }
        });

        tvWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QDWXShare.getInstance().getApi().isWXAppInstalled()) {
                    QDWXShare.getInstance().shareURL(url, accHistoryModel, false);
                } else {
                    QDUtil.showToast(context, R.string.install_wechat);
                }
                detailPopup.dismiss();
            }
        });

        tvWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the article's title, intro, cover and mobile URL, each URI-encoded, and
                // opens the result in the in-app web activity.
                String workUrl = "[webserver]/appzone/#/friend/publish?type=link&token=[token]&title=";
                workUrl += Uri.encode(accHistoryModel.getTitle()) + "&desc=" + Uri.encode(accHistoryModel.getIntro())
                        + "&icon=" + Uri.encode(accHistoryModel.getCover()) + "&url=" + Uri.encode(accHistoryModel.getMobileUrl());
                QDUtils.toWebActivity(context, workUrl);
                detailPopup.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPopup.dismiss();
            }
        });

        detailPopup.show(getActivity());
    }

    /**
     * Confirm handler shared by alert, confirm and prompt. It reports
     * {"status":1,"data":{"isSure":1}} and adds "value" only when the input text is non-empty, so
     * an empty prompt looks like a plain confirmation.
     */
    private QDWarnDialog.OnSureClickListener sureClickListener = new QDWarnDialog.OnSureClickListener() {
        @Override
        public void onSure() {
            String content = getWarnDialog().getInputText();
            JsonObject res = new JsonObject();
            res.addProperty("status", 1);
            JsonObject dataTmp = new JsonObject();
            dataTmp.addProperty("isSure", 1);
            if (!TextUtils.isEmpty(content)) {
                dataTmp.addProperty("value", content);
            }
            res.add("data", dataTmp);
            doCallBack(res.toString());
        }
    };

    /**
     * Cancel reports {"status":1,"data":{"isSure":0}} and never carries an input value.
     */
    private QDWarnDialog.OnCancelClickListener cancelClickListener = new QDWarnDialog.OnCancelClickListener() {
        @Override
        public void onCancel() {
            JsonObject res = new JsonObject();
            res.addProperty("status", 1);
            JsonObject dataTmp = new JsonObject();
            res.add("data", dataTmp);
            dataTmp.addProperty("isSure", 0);
            doCallBack(res.toString());
        }
    };

    /**
     * Reuses the one dialog from getWarnDialog and sets every field each time, so nothing carries
     * over from an earlier call. Missing keys become empty strings, and an empty cancelButtonText
     * removes the cancel button. isInput is false for alert and confirm and true for prompt.
     */
    private void funAlert(JsonObject data, boolean isInput) {
        String title = data.has("title") ? data.get("title").getAsString() : "";
        String message = data.has("message") ? data.get("message").getAsString() : "";
        String sure = data.has("confirmButtonText") ? data.get("confirmButtonText").getAsString() : "";
        String cancel = data.has("cancelButtonText") ? data.get("cancelButtonText").getAsString() : "";
        String defaultValue = data.has("defaultValue") ? data.get("defaultValue").getAsString() : "";

        getWarnDialog().setTitle(title);
        getWarnDialog().setContent(message);
        if (TextUtils.isEmpty(cancel)) {
            getWarnDialog().setHaveCancel(false);
        } else {
            getWarnDialog().setHaveCancel(true);
            getWarnDialog().setCancelText(cancel);
        }
        getWarnDialog().setHaveInput(isInput);
        getWarnDialog().setInputText(defaultValue);
        getWarnDialog().setSureText(sure);
        getWarnDialog().setListener(sureClickListener);
        getWarnDialog().setCancelClickListener(cancelClickListener);

        getWarnDialog().show();
    }

    private void vibrate(JsonObject data) {
        // Defaults to 400 ms when duration is absent.
        long milliseconds = data.has("duration") ? data.get("duration").getAsLong() : 400L;
        Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    private void showToast(JsonObject data) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_alert, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // message is required; without it, get returns null and the call throws.
        tvContent.setText(data.get("message").getAsString());
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 70);
        // An absent duration, or one of at most 2, gives the short length; 3 or more gives the
        // long length.
        if (!data.has("duration") || data.get("duration").getAsInt() <= 2) {
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_LONG);

        }
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The buttons array becomes the sheet items in order, and a missing array gives an empty list.
     * Only item taps call back, with {"status":1,"data":{"buttonindex":i}} where i is zero-based.
     */
    private void showBottomDialog(JsonObject data) {
        String title = data.has("message") ? data.get("message").getAsString() : "";
        String cancel = data.has("cancelButtonText") ? data.get("cancelButtonText").getAsString() : "";
        String[] array = new String[0];
        if (data.has("buttons")) {
            JsonArray jsonArray = data.getAsJsonArray("buttons");
            array = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                array[i] = jsonArray.get(i).getAsString();
            }
        }
        new QDBottomDialog.Builder()
                .setContext(context)
                .setCancelText(cancel)
                .setSelectList(array)
                .setTitle(title)
                .setOnStringItemClickListener(new QDBottomDialog.OnStringItemClickListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        JsonObject res = new JsonObject();
                        res.addProperty("status", 1);
                        JsonObject dataTmp = new JsonObject();
                        dataTmp.addProperty("buttonindex", position);
                        res.add("data", dataTmp);
                        doCallBack(res.toString());
                    }
                }).build().show();
    }

    /**
     * options is required; without it a toast is shown and the page gets no callback.
     */
    private void showMultiDialog(JsonObject data) {
        if (!data.has("options")) {
            QDUtil.showToast(context, "请先填写options数据");
            return;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        final List<String> options = QDGson.getGson().fromJson(data.getAsJsonArray("options").toString(), type);
        List<String> selected = null;
        if (data.has("selectOptions")) {
            selected = QDGson.getGson().fromJson(data.getAsJsonArray("selectOptions").toString(), type);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final boolean[] selectIndex = new boolean[options.size()];
        for (int i = 0; i < options.size(); i++) {
            selectIndex[i] = false;
        }
        // Pre-checks each selectOptions value at its first position in options and ignores values
        // not found. With options [a,b,c] and selectOptions [c,x], only c starts checked.
        if (selected != null && selected.size() != 0) {
            for (String value : selected) {
                int index = options.indexOf(value);
                // 忽略不在选项中的值
                if (index >= 0) {
                    selectIndex[index] = true;
                }
            }
        }
        builder.setMultiChoiceItems(options.toArray(new String[options.size()]), selectIndex,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which,
                                        boolean isChecked) {
                        // selectIndex is the live state that the dialog edits and the confirm
                        // handler reads.
                        selectIndex[which] = isChecked;
                    }
                });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports the checked options, in options order, as the data array. Continuing the
                // example, also checking a gives {"status":1,"data":["a","c"]}. Dismissing without
                // confirming sends nothing.
                int length = selectIndex.length;
                List<String> selectOpt = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    if (selectIndex[i]) {
                        selectOpt.add(options.get(i));
                    }
                }
                JsonObject res = new JsonObject();
                res.addProperty("status", 1);
                JsonObject dataTmp = new JsonObject();
                res.add("data", QDGson.getGson().toJsonTree(selectOpt));
                doCallBack(res.toString());
            }
        });
        builder.show();
    }

    //加载对话框
    private void showLoadingView(JsonObject data) {
        // Built once. The dialog is not cancelable, so only hideLoading removes it.
        if (loadingDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_alert, null);
            tvContent = view.findViewById(R.id.tv_content);
            ImageView ivLoading = view.findViewById(R.id.iv_loading);
            ivLoading.setVisibility(View.VISIBLE);
            // The loading image's background in view_alert must be an AnimationDrawable, or this
            // cast throws.
            final AnimationDrawable drawable = (AnimationDrawable) ivLoading.getBackground();
            drawable.start();
            builder.setView(view);
            builder.setCancelable(false);
            loadingDialog = builder.create();
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Falls back to the loading string when message is absent.
        String defaultValue = getResources().getString(R.string.str_loading);
        String content = data.has("message") ? data.get("message").getAsString() : defaultValue;
        tvContent.setText(content);
        loadingDialog.show();
        // Replies with an empty object as soon as the dialog shows; hideLoading sends no callback.
        doCallBack(new JsonObject().toString());
    }

    //隐藏加载对话框
    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // 获取位置权限
    private void getLocationPermission() {
        // Runtime request for the location permission group. On grant it continues into
        // getLocation; on denial it shows a toast and the page gets no callback.
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .rationale(QDPhotoUtils.rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        getLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        QDUtil.showToast(context, "location permission denied");
                    }
                })
                .start();
    }

    /**
     * Shows the waiting dialog and starts a single high-accuracy fix with address lookup. Any
     * earlier client is stopped and destroyed first, so only one listener reports. The result
     * arrives in mLocationListener.
     */
    private void getLocation() {
        getWaitingDialog().show();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        //初始化client
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取最近的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Dismisses the waiting dialog on both success and failure. On success it reports a
            // flat {latitude, longitude, address, title} object without the status/data wrapper
            // the other handlers use; on failure only a toast appears.
            getWaitingDialog().dismiss();
            if (amapLocation.getErrorCode() == 0) {
                JsonObject res = new JsonObject();
                res.addProperty("latitude", amapLocation.getLatitude());
                res.addProperty("longitude", amapLocation.getLongitude());
                res.addProperty("address", amapLocation.getAddress());
                res.addProperty("title", amapLocation.getPoiName());
                doCallBack(res.toString());
            } else {
                QDUtil.showToast(context, "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    };

    //js调用，获取登录信息
    private void getLoginInfo() {
        // Reports {"status":1,"data":{"id","name","avatar"}} from the current login.
        JsonObject dataTmp = new JsonObject();
        dataTmp.addProperty("status", 1);
        JsonObject data = new JsonObject();
        data.addProperty("id", QDLoginInfo.getInstance().getUserId());
        data.addProperty("name", QDLoginInfo.getInstance().getUserName());
        data.addProperty("avatar", QDLoginInfo.getInstance().getUserIcon());
        dataTmp.add("data", data);
        doCallBack(dataTmp.toString());
    }

    /**
     * value is required and is parsed with the pattern for the picker type: 'yyyy-MM-dd HH:mm' for
     * datetimepicker, 'yyyy-MM-dd' for datepicker, and 'HH:mm' for anything else. The boolean
     * array switches the year, month, day, hour, minute and second wheels in that order.
     */
    private void showTimePicker(String type, JsonObject data) {
        String defaultTime = data.get("value").getAsString();
        boolean[] dateType;
        Calendar selectedDate = Calendar.getInstance();
        if (type.equalsIgnoreCase(ToJs.FUN_DATE_TIME_PICKER)) {
            dateType = new boolean[]{true, true, true, true, true, false};
            long milliseconds = QDDateUtils.stringToLong(defaultTime, "yyyy-MM-dd HH:mm");
            selectedDate.setTimeInMillis(milliseconds);
        } else if (type.equalsIgnoreCase(ToJs.FUN_DATE_PICKER)) {
            dateType = new boolean[]{true, true, true, false, false, false};
            long milliseconds = QDDateUtils.stringToLong(defaultTime, "yyyy-MM-dd");
            selectedDate.setTimeInMillis(milliseconds);
        } else {
            dateType = new boolean[]{false, false, false, true, true, false};
            long milliseconds = QDDateUtils.stringToLong(defaultTime, "HH:mm");
            // For the time-only picker, the parsed value is added as an offset to today's midnight
            // rather than used as an absolute instant.
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + milliseconds);
        }
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                JsonObject res = new JsonObject();
                res.addProperty("status", 1);
                JsonObject dataTmp = new JsonObject();
                // Whatever the picker type, the reply always uses 'yyyy-MM-dd HH:mm', so a
                // date-only pick still carries a time and a time-only pick still carries a date.
                dataTmp.addProperty("value", QDDateUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
                res.add("data", dataTmp);
                doCallBack(res.toString());
            }
        });
        timePickerBuilder.setType(dateType)
                .setCancelText(getResources().getString(R.string.str_cancel))
                .setSubmitText(getResources().getString(R.string.str_sure))
                .setDividerColor(0)
                .setContentTextSize(15)
                .setTextColorCenter(getResources().getColor(R.color.colorTextNormal))
                .setTextColorOut(getResources().getColor(R.color.colorTextTitle))
                .setLineSpacingMultiplier(2.5f)
                .setLabel(getResources().getString(R.string.str_year), getResources().getString(R.string.str_month),
                        getResources().getString(R.string.str_day), getResources().getString(R.string.str_hour),
                        getResources().getString(R.string.str_minute), "")
                .isCyclic(true)
                .setDate(selectedDate)
                .build()
                .show();
    }

    //JS调用跳转到本地activity
    private void toLocalActivity(JsonObject data) {
        // Maps a url keyword to a native screen, and unknown keywords do nothing. No branch here
        // replies to the page. userInfo, groupInfo and dialogue need a query object holding the
        // ids they read.
        String url = data.get("url").getAsString();
        switch (url) {
            case "friendSearch":
                Intent addFriend = new Intent(context, QDSearchRemoteActivity.class);
                startActivity(addFriend);
                break;
            case "createGroup":
                Intent createGroup = new Intent(context, QDSelectContactActivity.class);
                createGroup.putExtra("selectMode", 1001);
                // The current user is passed as banned so they cannot be picked as a member of
                // their own new group. The choice returns to onCreateGroupResult.
                List<String> banList = new ArrayList<>(1);
                banList.add(QDLoginInfo.getInstance().getUserId());
                createGroup.putStringArrayListExtra("banIdList", (ArrayList<String>) banList);
                startActivityForResult(createGroup, QDReqCode.REQ_CODE_CREATE_GROUP);
                break;
            case "userInfo":
                JsonObject queryUser = data.getAsJsonObject("query");
                String userId = queryUser.get("id").getAsString();
                Intent person = new Intent(context, QDUserDetailActivity.class);
                person.putExtra("userId", userId);
                startActivity(person);
                break;
            case "groupInfo":
                JsonObject queryGroup = data.getAsJsonObject("query");
                String groupId = queryGroup.get("id").getAsString();
                Intent groupDetail = new Intent(context, QDGroupSettingActivity.class);
                groupDetail.putExtra("groupId", groupId);
                startActivity(groupDetail);
                break;
            case "dialogue":
                JsonObject queryDialogue = data.getAsJsonObject("query");
                String targetType = queryDialogue.get("targetType").getAsString();
                String targetId = queryDialogue.get("targetId").getAsString();
                Intent intent;
                // Only 'user' (any case) opens a one-to-one chat; every other targetType opens a
                // group chat.
                if (targetType.equalsIgnoreCase("user")) {
                    intent = new Intent(context, QDPersonChatActivity.class);
                } else {
                    intent = new Intent(context, QDGroupChatActivity.class);
                }
                intent.putExtra("chatId", targetId);
                startActivity(intent);
                break;
            case "addressList":
            case "conversationList":
                Intent main = new Intent(context, QDMainActivity.class);
                // Both keywords open the main screen and pass the keyword to it as info.
                main.putExtra("info", url);
                startActivity(main);
                break;
            default:
                break;
        }
    }

    //JS调用，选择联系人
    private void selectContacts(JsonObject data) {
        // Splits the preselected entries by their own type: 'user' (any case) go to the user
        // lists, and anything else to the department lists. limit, type and selected are required,
        // while name and avatar default to empty.
        List<String> selectedId = new ArrayList<>();
        List<QDContact> selectedUser = new ArrayList<>();
        List<String> selectedDeptId = new ArrayList<>();
        List<QDContact> selectedDept = new ArrayList<>();
        int limit = data.get("limit").getAsInt();
        String type = data.get("type").getAsString();
        String groupId = "";
        if (data.has("group_id")) {
            groupId = data.get("group_id").getAsString();
        }
        JsonArray array = data.getAsJsonArray("selected");
        for (JsonElement element : array) {
            JsonObject selectedTmp = element.getAsJsonObject();
            String id = selectedTmp.get("id").getAsString();
            QDContact contact = new QDContact();
            contact.setId(id);
            if (element.getAsJsonObject().has("name")) {
                contact.setName(element.getAsJsonObject().get("name").getAsString());
            } else {
                contact.setName("");
            }
            if (element.getAsJsonObject().has("avatar")) {
                contact.setIcon(element.getAsJsonObject().get("avatar").getAsString());
            } else {
                contact.setIcon("");
            }
            String memType = element.getAsJsonObject().get("type").getAsString();
            if (memType.equalsIgnoreCase("user")) {
                selectedId.add(id);
                selectedUser.add(contact);
            } else {
                selectedDeptId.add(id);
                selectedDept.add(contact);
            }
        }
        Intent intent = new Intent(context, QDSelectContactActivity.class);
        // Type 'user' sends mode 1001 with only the user preselection, 'dept' sends 1002 with only
        // the department preselection, and any other type sends 1000 with both. The choice returns
        // through REQ_CODE_SELECT to onSelectResult.
        if (type.equals("user")) {
            intent.putExtra("selectMode", 1001);
            intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedId);
            intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<QDContact>) selectedUser);
        } else if (type.equals("dept")) {
            intent.putExtra("selectMode", 1002);
            intent.putStringArrayListExtra("selectedDeptIdList", (ArrayList<String>) selectedDeptId);
            intent.putParcelableArrayListExtra("selectedDeptList", (ArrayList<QDContact>) selectedDept);
        } else {
            intent.putExtra("selectMode", 1000);
            intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedId);
            intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<QDContact>) selectedUser);

            intent.putStringArrayListExtra("selectedDeptIdList", (ArrayList<String>) selectedDeptId);
            intent.putParcelableArrayListExtra("selectedDeptList", (ArrayList<QDContact>) selectedDept);
        }
        if (!TextUtils.isEmpty(groupId)) {
            intent.putExtra("groupId", groupId);
        }
        intent.putExtra("limit", limit);
        startActivityForResult(intent, QDReqCode.REQ_CODE_SELECT);
    }

    //js调用，打开子h5窗口
    private void openWindow(JsonObject data) {
        // The child web activity gets the whole params object as info, so its fragment applies it
        // through setWindow, and params.url as the page to load. When the child returns OK,
        // onActivityResult passes its info back to this page's callback.
        Intent intent = new Intent(context, QDWebActivity.class);
        intent.putExtra("info", data.toString());
        intent.putExtra("webUrl", data.get("url").getAsString());
        startActivityForResult(intent, QDReqCode.REQ_CODE_OPEN_WINDOW);
    }

    //js调用，关闭h5窗口
    private void closeWindow(JsonObject data) {
        // Counterpart of openWindow: the params JSON becomes the result info, which the parent
        // fragment forwards to its own page.
        Intent intent = new Intent();
        intent.putExtra("info", data.toString());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    //js调用，设置位置信息
    private void setPosition(JsonObject data) {
        // Forwards the whole params object to the map info screen; no callback is sent.
        Intent intent = new Intent(context, QDGaodeInfoActivity.class);
        intent.putExtra("info", data.toString());
        startActivity(intent);
    }

    //js调用，预览照片
    private void previewPhoto(JsonObject data) {
        // files is an array of image address strings, and index is the one shown first.
        JsonArray arr = data.getAsJsonArray("files");
        int index = data.get("index").getAsInt();
        List<String> imgList = new ArrayList<String>();
        for (int i = 0; i < arr.size(); i++) {
            imgList.add(arr.get(i).getAsString());
        }

        //传递参数给Activity
        Intent intent = new Intent(context, QDPreviewImgActivity.class);
        intent.putStringArrayListExtra("imgList", (ArrayList<String>) imgList);
        intent.putExtra("position", index);
        startActivity(intent);
    }

    //js调用，初始化预览文件
    private void downloadFile(JsonObject data) {
        final String url = data.get("url").getAsString();
        final String name = data.has("name") ? data.get("name").getAsString() : "";
        //如果是http
        if (url.startsWith("http")) {
            String filePath = QDStorePath.APP_FILE_PATH + url.substring(url.lastIndexOf("/") + 1);
            if (!TextUtils.isEmpty(name)) {
                filePath = QDStorePath.APP_FILE_PATH + name;
            }
            // A name that resolves outside APP_FILE_PATH, for example one containing '../', ends
            // the call with no message and no callback.
            if (!isInsideFolder(QDStorePath.APP_FILE_PATH, filePath)) {
                return;
            }
            File file = new File(filePath);
            // An existing local copy is opened directly, without checking whether the remote file
            // has changed.
            if (file.exists()) {
                QDUtils.openFile(context, filePath);
            } else {
                getWaitingDialog().show();
                QDClient.getInstance().getFileManager().downloadFile(filePath, url, new QDFileDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(String appFilePath) {
                        getWaitingDialog().dismiss();
                        QDUtils.openFile(context, appFilePath);
                    }

                    @Override
                    public void onDownLoadFailed(String msg) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, msg);
                    }

                    @Override
                    public void onDownLoading(int progress) {
                    }
                });
            }
        }
    }

    /**
     * Compares canonical paths, so '..' segments are collapsed before the prefix test. The
     * trailing separator stops a sibling such as 'files2' from matching base 'files'. Any
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs callBackFunc(res) in the page, so res must already be valid JSON or a script
     * expression. It is skipped when context is null.
     */
    private void doCallBack(String res) {
        if (context == null) {
            return;
        }
        webView.loadUrl("javascript:" + callBackFunc + "(" + res + ")");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, or an OK result with an unhandled code, answers a pending file chooser
        // with null so the page's input does not stay waiting.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case QDReqCode.REQ_CODE_SELECT: //选择联系人
                    onSelectResult(data);
                    break;
                case QDReqCode.REQ_CODE_CREATE_GROUP: //上传群头像
                    onCreateGroupResult(data);
                    break;
                case QDReqCode.REQ_CODE_CAMERA: //拍照图片回调
                    String path;
                    // SDK levels above 28 are Android 10 and later, where the camera result is
                    // read through a separate helper.
                    if (Build.VERSION.SDK_INT > 28) {
                        path = QDPhotoUtils.onCameraResultForQ(context);
                    } else {
                        path = QDPhotoUtils.onCameraResult();
                    }
                    uploadFile(path);
                    break;
                case QDReqCode.REQ_CODE_IMAGE: //相册图片回调
                    // The gallery picker leaves its choice in the static QDPhotoUtils.selected
                    // list. One photo uses the single-path overload; more use the array overload.
                    List<Photo> selected = QDPhotoUtils.selected;
                    if (selected.size() == 1) {
                        uploadFile(selected.get(0).getPath());
                    } else {
                        uploadFile(selected);
                    }
                    break;
                case QDReqCode.REQ_CODE_FILE: //选择本地文件
                    onChooseFileResult(data);
                    break;
                case QDReqCode.REQ_CODE_OPEN_WINDOW:
                    // A child that finished without an intent, for example by backing out, still
                    // gets an answer of '{}'.
                    if (data != null) {
                        String info = data.getStringExtra("info");
                        doCallBack(info);
                    } else {
                        doCallBack("{}");
                    }
                    break;
                case QDReqCode.REQ_CODE_AUDIO:  // 录音回调
                    try {
                        String recordPath = getAudioFilePathFromUri(data.getData());
                        uploadFile(recordPath);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    break;
                case QDReqCode.REQ_CODE_VIDEO: // 录像回调
                    uploadFile(videoPath);
                    break;
                // Share-to-contact result started by showShareDialog; the article is sent as a
                // custom message to that one contact.
                case 126:
                    QDContact contact = data.getParcelableExtra("contact");
                    List<Map<String, String>> recver = new ArrayList<>();
                    Map<String, String> personTmp = new HashMap<>();
                    personTmp.put("id", contact.getId());
                    personTmp.put("name", contact.getName());
                    recver.add(personTmp);

                    // 发送
                    Map<String, String> values = new HashMap<>();
                    values.put("recver", QDGson.getGson().toJson(recver));
                    values.put("url", QDUtils.replaceWebUrl(accHistoryModel.getPcUrl()));
                    values.put("title", accHistoryModel.getTitle());
                    values.put("desc", accHistoryModel.getIntro());
                    values.put("icon", QDUtils.replaceWebUrl(accHistoryModel.getCover()));
                    // Prefers the mobile URL, falls back to the PC URL, and prefixes the web API
                    // server when the address does not start with http. For a mobile URL '/a/1',
                    // the value becomes getWebApiServer() + '/a/1'.
                    String shareUrl = TextUtils.isEmpty(accHistoryModel.getMobileUrl()) ?
                            QDUtils.replaceWebUrl(accHistoryModel.getPcUrl()) :
                            QDUtils.replaceWebUrl(accHistoryModel.getMobileUrl());
                    values.put("url_mobile", !shareUrl.startsWith("http") ?
                            QDUtils.getWebApiServer() + shareUrl : shareUrl);
                    QDClient.getInstance().getSelfManager().sendCustomMessage(values, new QDResultCallBack() {
                        @Override
                        public void onError(String errorMsg) {
                            QDUtil.showToast(context, R.string.send_failed);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            QDUtil.showToast(context, R.string.send_success);
                        }
                    });
                    break;
                default:
                    cancelFilePathCallback();
                    break;
            }
        } else {
            cancelFilePathCallback();
        }
    }

    // 获取录音文件路径
    private String getAudioFilePathFromUri(Uri uri) {
        // Reads the DATA column of the first row for the content URI the recorder returned. The
        // cursor is closed even when reading throws.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA);
            String audioPath = cursor.getString(index);
            return audioPath;
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds a group avatar by collecting bitmaps one at a time. Each bitmap reaching the handler
     * is stored, then the next member's avatar is requested with the same handler, until all
     * members or eight members follow the user's own image. With 3 members, arrivals 1 to 3
     * request members 0 to 2 and arrival 4 composes the icon.
     */
    private void onCreateGroupResult(Intent data) {
        //选择联系人的id、name、icon
        final List<String> userIdList = data.getStringArrayListExtra("selectedIdList");
        final List<QDContact> userList = data.getParcelableArrayListExtra("selectedUserList");

        final int size = userList.size();
        final StringBuilder name = new StringBuilder();
        final List<Bitmap> bitmapList = new ArrayList<>();
        // The group name is the user's name plus at most the first two members, each followed by
        // '、'; the trailing separator is trimmed later, giving for example 'A、B、C'.
        name.append(QDLoginInfo.getInstance().getUserName()).append("、");
        for (int i = 0; i < size; i++) {
            if (i < 2) {
                name.append(userList.get(i).getName()).append("、");
            }
        }
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bitmap bitmap = (Bitmap) msg.obj;
                bitmapList.add(bitmap);
                // The first bitmap is the user's own, so this counts member bitmaps received so
                // far and also indexes the next member to fetch.
                int length = bitmapList.size() - 1;
                // The limit of eight members keeps the icon at most nine images, including the
                // user's.
                if (length == userList.size() || length == 8) {
                    Bitmap photo = QDBitmapUtils.createGroupIcon(context, QDUtils.dp2px(context, 3), bitmapList);
                    String finalPath = QDStorePath.ICON_PATH + System.currentTimeMillis() + ".png";
                    String groupName = name.toString();
                    QDUtils.savePhotoToSD(photo, finalPath);
                    // The composed icon is saved and uploaded before the group is created;
                    // substring drops the trailing '、'.
                    uploadGroupIcon(finalPath, groupName.substring(0, groupName.length() - 1), userIdList);
                } else {
                    QDUtils.userIconToBitmap(context, userList.get(length).getId(), userList.get(length).getName(),
                            userList.get(length).getIcon(), this);
                }
            }
        };
        QDUtils.userIconToBitmap(context, QDLoginInfo.getInstance().getUserId(),
                QDLoginInfo.getInstance().getUserName(), QDLoginInfo.getInstance().getUserIcon(), handler);
    }

    /**
     * An empty path, a missing file or a failed upload still creates the group, with an empty
     * avatar.
     */
    private void uploadGroupIcon(String iconPath, final String name, final List<String> list) {
        if (TextUtils.isEmpty(iconPath)) {
            createGroup(name, "", list);
        } else {
            File file = new File(iconPath);
            if (!file.exists()) {
                createGroup(name, "", list);
            } else {
                String type = "avatar";
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                QDClient.getInstance().getFileManager().uploadFile(file, params, new QDFileCallBack<QDFileModel>() {
                    @Override
                    public void onUploadSuccess(QDFileModel result) {
                        createGroup(name, result.getUrl(), list);
                    }

                    @Override
                    public void onUploadFailed(String msg) {
                        createGroup(name, "", list);
                    }

                    @Override
                    public void onUploading(String id, int progress) {
                    }
                });
            }
        }
    }

    //发送创建群聊的请求
    private void createGroup(String name, String icon, List<String> list) {
        // members is the chosen ids serialized as a JSON array, and owner is the current user.
        Map<String, String> content = new HashMap<>();
        content.put("name", name);
        content.put("owner", QDLoginInfo.getInstance().getUserId());
        content.put("members", QDGson.getGson().toJson(list));
        content.put("avatar", icon);
        QDClient.getInstance().getGroupManager().createGroup(content, new QDResultCallBack<QDGroup>() {
            @Override
            public void onSuccess(QDGroup result) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.create_group_success);
            }

            @Override
            public void onError(String msg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, msg);
            }
        });
    }

    /**
     * Delivers the chosen path to any pending file chooser and also to the page as
     * {"status":1,"data":{"file":path}}.
     */
    private void onChooseFileResult(Intent data) {
        String path = data.getStringExtra("filePath");
        uploadFile(path);
        JsonObject res = new JsonObject();
        res.addProperty("status", 1);
        JsonObject dataTmp = new JsonObject();
        dataTmp.addProperty("file", path);
        res.add("data", dataTmp);
        doCallBack(res.toString());
    }

    /**
     * Reports departments first, then users, each as a {type, id, name, avatar} map in one data
     * array.
     */
    private void onSelectResult(Intent data) {
        List<String> selectedId = data.getStringArrayListExtra("selectedIdList");
        List<QDContact> selectedUser = data.getParcelableArrayListExtra("selectedUserList");
        List<QDContact> selectedDept = data.getParcelableArrayListExtra("selectedDeptList");

        JsonObject res = new JsonObject();
        res.addProperty("status", 1);
        Map<String, String> personTmp;
        List<Map<String, String>> arr = new ArrayList<>();
        for (QDContact contact : selectedDept) {
            personTmp = new HashMap<>();
            personTmp.put("type", "dept");
            personTmp.put("id", contact.getId());
            personTmp.put("name", contact.getName());
            personTmp.put("avatar", contact.getIcon());
            arr.add(personTmp);
        }
        for (QDContact contact : selectedUser) {
            personTmp = new HashMap<>();
            personTmp.put("type", "user");
            personTmp.put("id", contact.getId());
            personTmp.put("name", contact.getName());
            personTmp.put("avatar", contact.getIcon());
            arr.add(personTmp);
        }
        res.add("data", QDGson.getGson().toJsonTree(arr));
        doCallBack(res.toString());
    }

    /**
     * Answers whichever chooser callback is pending with a file URI and clears it, so each chooser
     * request is answered once.
     */
    private void uploadFile(String path) {
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        if (filePathCallBack != null) {
            filePathCallBack.onReceiveValue(uri);
            filePathCallBack = null;
        }
        if (filePathsCallBack != null) {
            filePathsCallBack.onReceiveValue(new Uri[]{uri});
            filePathsCallBack = null;
        }
    }

    /**
     * The single-Uri callback gets only the first photo, while the array callback gets all of them
     * in selection order.
     */
    private void uploadFile(List<Photo> photos) {
        int length = photos.size();
        Uri[] result = new Uri[length];
        for (int i = 0; i < length; i++) {
            File file = new File(photos.get(i).getPath());
            Uri uri = Uri.fromFile(file);
            result[i] = uri;
        }
        if (filePathCallBack != null) {
            filePathCallBack.onReceiveValue(result[0]);
            filePathCallBack = null;
        }
        if (filePathsCallBack != null) {
            filePathsCallBack.onReceiveValue(result);
            filePathsCallBack = null;
        }
    }

    /**
     * A null value tells the WebView the chooser was cancelled. Clearing the fields keeps a late
     * result from answering a second time.
     */
    private void cancelFilePathCallback() {
        if (filePathCallBack != null) {
            filePathCallBack.onReceiveValue(null);
            filePathCallBack = null;
        }

        if (filePathsCallBack != null) {
            filePathsCallBack.onReceiveValue(null);
            filePathsCallBack = null;
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Replaces the page with empty content before the view is detached, stopped and
            // destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        // Releases the location client if a position was ever requested.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            //销毁定位客户端，同时销毁本地定位服务。
            mLocationClient.onDestroy();
        }

        // Matches the registration made in onActivityCreated.
        QDMessageCallBackManager.getInstance().removeCallBack(this);
        super.onDestroy();
    }

    /**
     * Bridge object registered as IMClient. Each constant is a value of the 'fun' field matched in
     * function; the three picker names are also read by showTimePicker.
     */
    private class ToJs {
        private static final String FUN_ALERT = "alert";
        private static final String FUN_CONFIRM = "confirm";
        private static final String FUN_PROMPT = "prompt";
        private static final String FUN_VIBRATE = "vibrate";
        private static final String FUN_TOAST = "toast";
        private static final String FUN_ACTION_SHEET = "actionSheet";
        private static final String FUN_MULTI_SELECT = "multiSelect";
        private static final String FUN_SHOW_LOADING = "showLoading";
        private static final String FUN_HIDE_LOADING = "hideLoading";
        private static final String FUN_GET_LOGIN_INFO = "getLoginInfo";
        private static final String FUN_SCAN = "scan";
        private static final String FUN_DATE_PICKER = "datepicker";
        private static final String FUN_TIME_PICKER = "timepicker";
        private static final String FUN_DATE_TIME_PICKER = "datetimepicker";
        private static final String FUN_OPEN = "open";
        private static final String FUN_SELECT_CONTACTS = "selectContacts";
        private static final String FUN_CHOOSE_FILE = "chooseFile";
        private static final String FUN_PREVIEW_FILE = "previewFile";
        private static final String FUN_DOWNLOAD_FILE = "downloadFile";
        private static final String FUN_PREVIEW_PHOTO = "previewPhoto";
        private static final String FUN_SET_POSITION = "setPosition";
        private static final String FUN_GET_POSITION = "getPosition";
        private static final String FUN_START_SHARE_MENU = "startShareMenu";
        private static final String FUN_SET_WINDOW = "setWindow";
        private static final String FUN_OPEN_WINDOW = "openWindow";
        private static final String FUN_CLOSE_WINDOW = "closeWindow";
        private static final String FUN_BACK_WINDOW = "backWindow";
        private static final String FUN_START_LOCAL_APP = "startLocalApp";

        /**
         * Expects {"fun":..., "callback":..., "params":{...}}. fun and callback are read on the
         * calling thread, so a message missing either throws before anything is posted, and
         * callback immediately replaces the previous name. View work is posted to the UI thread,
         * and unknown fun values are ignored.
         */
        @JavascriptInterface
        public void function(final String json) {
            QDLog.e(TAG, "============= web params ===========\n" + json);
            final JsonObject data = QDGson.getGson().fromJson(json, JsonObject.class);
            final String fun = data.get("fun").getAsString();
            callBackFunc = data.get("callback").getAsString();

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (fun) {
                        case FUN_ALERT:
                        case FUN_CONFIRM:
                            // alert and confirm share the same dialog without input; prompt adds
                            // the input field.
                            funAlert(data.get("params").getAsJsonObject(), false);
                            break;
                        case FUN_PROMPT:
                            funAlert(data.get("params").getAsJsonObject(), true);
                            break;
                        case FUN_VIBRATE:
                            vibrate(data.get("params").getAsJsonObject());
                            break;
                        case FUN_TOAST:
                            showToast(data.get("params").getAsJsonObject());
                            break;
                        case FUN_ACTION_SHEET:
                            showBottomDialog(data.get("params").getAsJsonObject());
                            break;
                        case FUN_MULTI_SELECT:
                            showMultiDialog(data.get("params").getAsJsonObject());
                            break;
                        case FUN_SHOW_LOADING:
                            showLoadingView(data.get("params").getAsJsonObject());
                            break;
                        case FUN_HIDE_LOADING:
                            hideLoading();
                            break;
                        case FUN_GET_LOGIN_INFO:
                            getLoginInfo();
                            break;
                        // Opens the scanner without replying to the page.
                        case FUN_SCAN:
                            startActivity(new Intent(context, QDScanActivity.class));
                            break;
                        case FUN_DATE_TIME_PICKER:
                        case FUN_DATE_PICKER:
                        case FUN_TIME_PICKER:
                            showTimePicker(fun, data.get("params").getAsJsonObject());
                            break;
                        case FUN_OPEN:
                            toLocalActivity(data.get("params").getAsJsonObject());
                            break;
                        case FUN_SELECT_CONTACTS:
                            selectContacts(data.get("params").getAsJsonObject());
                            break;
                        case FUN_CHOOSE_FILE:
                            // The file list result returns through REQ_CODE_FILE to
                            // onChooseFileResult.
                            Intent intent = new Intent(context, QDFilesActivity.class);
                            startActivityForResult(intent, QDReqCode.REQ_CODE_FILE);
                            break;
                        case FUN_PREVIEW_FILE:
                        case FUN_DOWNLOAD_FILE:
                            downloadFile(data.get("params").getAsJsonObject());
                            break;
                        case FUN_PREVIEW_PHOTO:
                            previewPhoto(data.get("params").getAsJsonObject());
                            break;
                        case FUN_SET_POSITION:
                            setPosition(data.get("params").getAsJsonObject());
                            break;
                        case FUN_GET_POSITION:
                            // Asks for location permission first when it is missing; both paths
                            // end in getLocation, whose listener replies to the page.
                            boolean hasPermission = AndPermission.hasPermissions(context, Permission.Group.LOCATION);
                            if (!hasPermission) {
                                getLocationPermission();
                            } else {
                                getLocation();
                            }
                            break;
                        case FUN_SET_WINDOW:
                            setWindow(data.get("params").getAsJsonObject());
                            break;
                        case FUN_OPEN_WINDOW:
                            openWindow(data.get("params").getAsJsonObject());
                            break;
                        case FUN_CLOSE_WINDOW:
                            closeWindow(data.get("params").getAsJsonObject());
                            break;
                        case FUN_START_LOCAL_APP:
                            JsonObject params = data.get("params").getAsJsonObject();
                            // Only appcode 'addon_acc' (any case) is recognized, and it requires
                            // targetId; a missing appcode ends the runnable, and other codes do
                            // nothing.
                            if (!params.has("appcode")) {
                                return;
                            }
                            String appCode = params.get("appcode").getAsString();
                            if (appCode.equalsIgnoreCase("addon_acc")) {
                                Intent accIntent = new Intent(context, QDAccDetailActivity.class);
                                accIntent.putExtra("accId", params.get("targetId").getAsString());
                                startActivity(accIntent);
                            }
                            break;
                        case FUN_START_SHARE_MENU:
                            // Without shareUrl the call is ignored.
                            if (data.get("params").getAsJsonObject().has("shareUrl")) {
                                showShareDialog(data.get("params").getAsJsonObject());
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Keeps same-host links in this WebView, hands other links to the system, and keeps the title
     * bar in step with page history.
     */
    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            QDLog.e(TAG, "The page is: " + url);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            QDLog.e(TAG, "The page finish ");
            if (isMain) {
                if (webView.canGoBack()) {
                    tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_title_white_back, 0, 0, 0);
                } else {
                    tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                // Only shows the close button; canGoBack hides it again after back navigation.
                if (webView.canGoBack()) {
                    tvTitleClose.setVisibility(View.VISIBLE);
                }
            }
            progressBar.setVisibility(View.GONE);
            // 如果标题没有其它的内容，取网站标题
            String title = webView.getTitle();
            // The page title replaces the header only when it is non-empty, has no '404', is not
            // part of the address and no window configuration was given; onReceivedTitle applies
            // the same test.
            if (!TextUtils.isEmpty(title)
                    && !title.contains("404")
                    && !webView.getUrl().contains(title)
                    && TextUtils.isEmpty(info)) {
                tvTitleBack.setText(title);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            String url;
            // On SDKs before Lollipop, the request's string form is used as the URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = webResourceRequest.getUrl().toString();
            } else {
                url = webResourceRequest.toString();
            }
            QDLog.e(TAG, "The url is: " + url);
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // http or https links whose host equals the initial URL's host load here. Every other
            // link, including other hosts and other schemes, goes to an ACTION_VIEW intent, and a
            // missing handler is only logged. Returning true means the WebView never follows a
            // link by itself.
            if ((url.startsWith("http:") || url.startsWith("https:")) && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webUrl).getHost())) {
                webView.loadUrl(url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    webView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    QDLog.e(TAG, "No app for url: " + url);
                }
            }
            return true;
        }
    }

    /**
     * Black fullscreen backdrop for video. onTouchEvent returns true, so touches are consumed and
     * never reach the views beneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Passes video fullscreen, title, progress and file-input events from the WebView to the
     * fragment.
     */
    private class WebChrome extends WebChromeClient {
        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-screen frame is shown while a video buffers.
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(COVER_SCREEN_PARAMS);
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            showCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public void onReceivedTitle(WebView webview, String title) {
            super.onReceivedTitle(webview, title);
            // Uses the same test as onPageFinished, so both paths agree on when the page title may
            // replace the header.
            if (TextUtils.isEmpty(title)
                    || title.contains("404")
                    || webview.getUrl().contains(title)
                    || !TextUtils.isEmpty(info)) {
                return;
            }
            tvTitleBack.setText(title);
        }

        /**
         * The openFileChooser overloads only store the single-Uri callback; uploadFile or
         * cancelFilePathCallback answers it later.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s) {
            filePathCallBack = valueCallback;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            filePathCallBack = valueCallback;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            filePathCallBack = valueCallback;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes == null) {
                bottomDialog.show();
                filePathsCallBack = valueCallback;
                return true;
            } else {
                String type = acceptTypes[0];
                if (type.equalsIgnoreCase("audio/*")) {
                    // 录制音频
                    String recordPath = QDStorePath.MSG_VOICE_PATH + System.currentTimeMillis() + ".m4a";
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The file name uses the current time so recordings do not overwrite each
                    // other; the result path is later read from the URI the recorder returns.
                    File file = new File(recordPath);
                    Uri contentUri = AndPermission.getFileUri(context, file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                    startActivityForResult(intent, QDReqCode.REQ_CODE_AUDIO);
                } else if (type.equalsIgnoreCase("video/*")) {
                    // 录制视频
                    String videoUrl = QDStorePath.MSG_VIDEO_PATH + System.currentTimeMillis() + ".mp4";
                    // Stored so that onActivityResult can hand this same file to the chooser when
                    // REQ_CODE_VIDEO returns.
                    videoPath = videoUrl;
                    File file = new File(videoUrl);
                    Uri uri = AndPermission.getFileUri(context, file);
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                    startActivityForResult(intent, QDReqCode.REQ_CODE_VIDEO);
                } else if (type.equalsIgnoreCase("multiple/*")) {
                    Intent intent = new Intent(context, QDPhotosActivity.class);
                    intent.putExtra("limit", 9);
                    intent.putExtra("isOnlyImg", true);
                    startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);
                } else {
                    bottomDialog.show();
                }
                filePathsCallBack = valueCallback;
                return true;
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            progressBar.setProgress(newProgress);
            super.onProgressChanged(webView, newProgress);
        }
    }

    /**
     * A command message whose id is 'closewinview' (any case) finishes the hosting activity with
     * RESULT_OK and an empty intent. The other listener methods are empty, so every other message
     * event is ignored.
     */
    @Override
    public void onCmdMessageRead(String messageId, String sender) {
        if (messageId.equalsIgnoreCase("closewinview")) {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onReceiveMsg(List<QDMessage> list, String type) {

    }

    @Override
    public void onMessageRead(String targetId, int type) {

    }

    @Override
    public void onDeleteMessage(String messageId, String message) {

    }

    @Override
    public void onSecretMessageRead(String messageID, int second) {

    }

    @Override
    public void onMessageConfirmed(String id) {

    }

    @Override
    public void onMessageCanceled(String messageId, String message) {

    }

    @Override
    public void onMessageSetTopOrUnTop(String id) {

    }

    @Override
    public void onMessageClear() {

    }
}
