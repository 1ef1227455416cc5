/*
 * Builds the Android views that show single chat messages (text, image, video, voice, file, custom
 * card or link, location, sign, call, merged and form messages) and attaches their click, download
 * and long-press behaviour. Each public create method inflates or builds a view and reads the
 * message's JSON fields (content, extData, fileInfo) through the shared Gson instance. It picks
 * left or right bubble styling from getDirection() and applies the configured typeface, colour and
 * size through the setTextTypefaceAndColor overloads. File-backed messages use a local path when
 * the file exists and otherwise download from the web file server, then write the new path back
 * through QDMessageDao. showPopupWindow builds a menu from message type, secrecy, the revoke time
 * limit and group role, and sends the chosen action to QDChatActivity, so the context passed in
 * must be that activity for those paths.
 */
package com.qd.teamwork.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.http.QDFileManager;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDAtClickSpan;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDChatActivity;
import com.qd.teamwork.activity.QDGaodeInfoActivity;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.activity.QDMergeMessageActivity;
import com.qd.teamwork.activity.QDPlayVideoActivity;
import com.qd.teamwork.activity.QDPreviewImgActivity;
import com.qd.teamwork.activity.QDTextActivity;
import com.qd.teamwork.activity.QDUserDetailActivity;
import com.qd.teamwork.entity.QDAppItem;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDRecorderUtil;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDCopyPopupList;
import com.qd.teamwork.view.QDImageView;
import com.qd.teamwork.view.QDWaitingDialog;
import com.qd.teamwork.view.round.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds only static factory and helper methods. Each create method returns a new view for one
 * message, with listeners that capture that message object. createCustomView returns null for
 * custom types it does not know, so callers must handle a null view.
 */
public class QDChatContentLayout {

    /**
     * A single LayoutParams instance is shared by every image view and person card this class
     * builds, so changing its fields would resize all of them at once.
     */
    private static LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Indexed by QDSDKConfig.getConfigTextColor(). The configured value must be 0 to 4, or the
     * array lookup throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] TYPEFACE_COLOR = {"#333333", "#FF0000", "#FF7700", "#FFC400", "#54FF00"};

    /**
     * Builds a text bubble with an optional quoted-message line above it. The quote line is shown
     * only when the message has a source message id and its extData holds the quoted sender and
     * subject. Mention spans from the content JSON are then laid over the text.
     */
    public static View createTextView(final Context context, final QDMessage message) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_text, null);
        TextView citeContent = view.findViewById(R.id.tv_cite_content);
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (TextUtils.isEmpty(message.getSourceMsgId())) {
            citeContent.setVisibility(View.GONE);
        } else {
            citeContent.setVisibility(View.VISIBLE);
            // A message that quotes another but carries no extData hides the quote line. Setting
            // the text here only has an effect if the view is made visible again.
            if (TextUtils.isEmpty(message.getExtData())) {
                citeContent.setVisibility(View.GONE);
                citeContent.setText(R.string.cite_content_revoke);
            } else {
                citeContent.setVisibility(View.VISIBLE);
                // extData must be a JSON object with string fields "sendername" and "subject". The
                // subject goes through strToSmiley before it is appended after the "name: "
                // prefix.
                JsonObject citeObject = QDGson.getGson().fromJson(message.getExtData(), JsonObject.class);
                citeContent.setText(citeObject.get("sendername").getAsString() + ": ");
                citeContent.append(QDChatSmiley.getInstance().strToSmiley(citeObject.get("subject").getAsString()));
            }
        }

        // Direction 1 keeps the default gravity and the left bubble. Any other direction
        // right-aligns the root by setting its gravity to END, which requires the inflated root to
        // be a LinearLayout.
        if (message.getDirection() == 1) {
            tvContent.setBackgroundResource(R.drawable.ic_chat_left);
        } else {
            ((LinearLayout) view).setGravity(Gravity.END);
            tvContent.setBackgroundResource(R.drawable.ic_chat_right);
        }

        // LinkMovementMethod lets the TextView deliver taps to clickable spans, both the
        // auto-detected links and the mention spans added below.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The auto-link mask only applies to text set after it, so it must stay above the setText
        // calls that follow.
        tvContent.setAutoLinkMask(Linkify.ALL);

        CharSequence text = QDChatSmiley.getInstance().strToSmiley(message.getText());
        tvContent.setText(text);
        // content is optional JSON. When it carries an "at" array, each entry gives userid,
        // username, start_position and length for one mention.
        if (!TextUtils.isEmpty(message.getContent())) {
            JsonObject contentObject = QDGson.getGson().fromJson(message.getContent(), JsonObject.class);
            if (contentObject.has("at") && contentObject.get("at").isJsonArray()) {
                // The span copy is made from the already converted text, so the mention offsets
                // are applied to that converted character sequence.
                SpannableString spannableString = new SpannableString(text);
                JsonArray atArray = contentObject.getAsJsonArray("at");
                int atCount = atArray.size();
                for (int i = 0; i < atCount; i++) {
                    JsonObject atObject = atArray.get(i).getAsJsonObject();
                    String atUserId = atObject.get("userid").getAsString();
                    String atUserName = atObject.get("username").getAsString();
                    int startPos = atObject.get("start_position").getAsInt();
                    int atLength = atObject.get("length").getAsInt();
                    // setSpan throws when the range runs past the text or ends before it starts.
                    // For example, text of length 10 with start 8 and length 5 gives an end of 13
                    // and throws. The catch drops just that mention and keeps the rest.
                    try {
                        spannableString.setSpan(new QDAtClickSpan(context.getResources().getColor(R.color.colorBlue), atUserId, atUserName), startPos, startPos + atLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The spanned copy replaces the text only when an "at" array exists; otherwise the
                // plain converted text set earlier stays.
                tvContent.setText(spannableString);
            }
        }
        tvContent.setTextSize(16);
        // The main text gets the configured colour, typeface and message size.
        setTextTypefaceAndColor(context, tvContent);
        // The quote line gets the configured colour and typeface but keeps the text size from its
        // layout.
        setTextTypefaceAndColor(context, citeContent, true, false);
        citeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // extData is read again at click time, so a quote line with no extData does
                // nothing when tapped.
                if (TextUtils.isEmpty(message.getExtData())) {
                    return;
                }
                JsonObject citeObject = QDGson.getGson().fromJson(message.getExtData(), JsonObject.class);
                openCiteMessage(context, citeObject);
            }
        });
        return view;
    }

    /**
     * Shorthand that applies typeface, configured colour and configured message size.
     */
    private static void setTextTypefaceAndColor(Context context, TextView textView) {
        setTextTypefaceAndColor(context, textView, true, true);
    }

    /**
     * Shorthand that always applies the configured size and lets the caller skip the colour, so
     * views with direction-specific colours keep them.
     */
    private static void setTextTypefaceAndColor(Context context, TextView textView, boolean isSetColor) {
        setTextTypefaceAndColor(context, textView, isSetColor, true);
    }

    /**
     * configTypeface 0 selects the system default and 1 or 2 load a font from app assets. Any
     * other value leaves the view's current typeface. The colour and size are applied only when
     * their flags are true.
     */
    private static void setTextTypefaceAndColor(Context context, TextView textView, boolean isSetColor, boolean isSetTextSize) {
        int configTypeface = QDSDKConfig.getInstance().getConfigTypeface();
        if (configTypeface == 0) {
            textView.setTypeface(Typeface.DEFAULT);
        } else if (configTypeface == 1) {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "work.ttf"));
        } else if (configTypeface == 2) {
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "WenQuanWeiMiHei-1.ttf"));
        }

        if (isSetColor) {
            int configTextColor = QDSDKConfig.getInstance().getConfigTextColor();
            // The colour string from the table is turned into an int with Color.parseColor, for
            // example "#333333" at index 0.
            textView.setTextColor(Color.parseColor(TYPEFACE_COLOR[configTextColor]));
        }

        if (isSetTextSize) {
            // The size value is passed in sp, the unit setTextSize(float) uses by default.
            textView.setTextSize(QDSDKConfig.getInstance().getMsgTextSize());
        }

    }


    /**
     * Opens the quoted message described by a cite JSON object. Its "type" string is first mapped
     * to a code, and the code then chooses the screen to open. A type outside the five known
     * strings leaves the code at -1, and nothing happens.
     */
    private static void openCiteMessage(final Context context, JsonObject citeObject) {
        String type = citeObject.get("type").getAsString();
        int citeType = -1;
        switch (type) {
            case "text":
                citeType = 0;
                break;
            case "location":
                citeType = 1;
                break;
            case "video":
                citeType = 2;
                break;
            case "image":
                citeType = 3;
                break;
            case "file":
                citeType = 4;
                break;
        }

        // Codes 2 to 4 (video, image, file) share the file-body parsing below and then branch
        // again on the type string.
        switch (citeType) {
            case 0:
                Intent textIntent = new Intent(context, QDTextActivity.class);
                // Text quotes open the full-text screen with the quoted "text" field.
                textIntent.putExtra("content", citeObject.get("text").getAsString());
                context.startActivity(textIntent);
                break;
            case 1:
                Intent locationIntent = new Intent(context, QDGaodeInfoActivity.class);
                // The location "content" may be a nested JSON object or a string that already
                // holds JSON. Both forms reach the screen as the same string extra "info".
                if (citeObject.get("content").isJsonObject()) {
                    locationIntent.putExtra("info", citeObject.get("content").getAsJsonObject().toString());
                } else {
                    locationIntent.putExtra("info", citeObject.get("content").getAsString());
                }
                context.startActivity(locationIntent);
                break;
            case 2:
            case 3:
            case 4:
                QDFileBody fileBody;
                // "file" may likewise be a JSON object or a JSON string, so both forms are parsed
                // into QDFileBody.
                if (citeObject.get("file").isJsonObject()) {
                    fileBody = QDGson.getGson().fromJson(citeObject.get("file"), QDFileBody.class);
                } else {
                    fileBody = QDGson.getGson().fromJson(citeObject.get("file").getAsString(), QDFileBody.class);
                }
                // All three file-like types build their URL through QDUtils.getImageUrl from the
                // body's relative url.
                String fileUrl = QDUtils.getImageUrl(fileBody.getUrl());

                if (type.equalsIgnoreCase("file")) {
                    // Quoted files are cached under MSG_FILE_PATH by base name only. For example,
                    // a name of "docs/report.pdf" becomes "report.pdf" through localFileName.
                    String filePath = QDStorePath.MSG_FILE_PATH + localFileName(fileBody.getName());
                    final File file = new File(filePath);
                    // An existing cached copy is opened at once. Otherwise a waiting dialog covers
                    // the download and is dismissed on both success and failure.
                    if (file.exists()) {
                        QDUtils.openFile(context, filePath);
                    } else {
                        final QDWaitingDialog dialog = new QDWaitingDialog(context);
                        dialog.show();
                        QDClient.getInstance().getFileManager().downloadFile(filePath, fileUrl, new QDFileDownLoadCallBack() {
                            @Override
                            public void onDownLoading(int progress) {

                            }

                            @Override
                            public void onDownLoadSuccess(String filePath) {
                                dialog.dismiss();
                                // The file is opened from the path the download reports, not from
                                // the path computed above.
                                QDUtils.openFile(context, filePath);
                            }

                            @Override
                            public void onDownLoadFailed(String errorMsg) {
                                dialog.dismiss();
                                // The failure message from the file manager is shown to the user
                                // as it is.
                                QDUtil.showToast(context, errorMsg);
                            }
                        });
                    }
                } else if (type.equalsIgnoreCase("image")) {
                    // The preview screen takes a list, so a single quoted image is wrapped in a
                    // one-element list. The cast is valid because the list was created as an
                    // ArrayList.
                    List<String> imgList = new ArrayList<>(1);
                    imgList.add(fileUrl);
                    Intent previewIntent = new Intent(context, QDPreviewImgActivity.class);
                    previewIntent.putStringArrayListExtra("imgList", (ArrayList<String>) imgList);
                    context.startActivity(previewIntent);
                } else {
                    // Quoted videos stream from the built URL and are never cached locally here.
                    Intent playVideoIntent = new Intent(context, QDPlayVideoActivity.class);
                    playVideoIntent.putExtra("filePath", fileUrl);
                    context.startActivity(playVideoIntent);
                }
                break;
        }
    }

    /**
     * Builds an image message view. A local file is used when the message's path points to an
     * existing file; otherwise the URL from fileInfo is used. GIFs get an animated GifImageView;
     * other images get a rounded, bordered QDImageView. Tapping either one opens previewImg.
     */
    public static View createImageView(final Context context, final QDMessage message) {
        String filePath = "";
        if (!TextUtils.isEmpty(message.getFilePath())) {
            filePath = message.getFilePath();
        }
        File file = new File(filePath);
        boolean isGif = false;
        String fileUrl = "";
        // With no usable local file, the GIF decision and the URL both come from fileInfo. If
        // fileInfo is empty too, isGif stays false and fileUrl stays empty.
        if (TextUtils.isEmpty(filePath) || !file.exists()) {
            if (!TextUtils.isEmpty(message.getFileInfo())) {
                QDFileBody fileBody = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
                // The GIF test is a case-insensitive suffix check on the name. For example,
                // "Photo.GIF" is treated as a GIF, and so is any name that simply ends in "gif".
                isGif = fileBody.getName().toLowerCase(Locale.ROOT).endsWith("gif");
                fileUrl = fileBody.getUrl();
            }
        } else {
            isGif = file.getName().toLowerCase(Locale.ROOT).endsWith("gif");
        }

        if (isGif) {
            GifImageView imageView = new GifImageView(context);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The same "no local file" test as above, re-evaluated against the original path
            // before the file variable is reassigned.
            if (TextUtils.isEmpty(filePath) || !file.exists()) {
                // The grey background acts as a placeholder while a remote GIF is still loading or
                // downloading.
                imageView.setBackgroundColor(Color.parseColor("#EEEEEE"));
                if (!TextUtils.isEmpty(fileUrl)) {
                    // Remote GIFs are cached by the last URL segment. For example,
                    // ".../img/ab12.gif" is stored as MSG_IMG_PATH + "ab12.gif", so later renders
                    // find it on disk.
                    String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                    String filePath2 = QDStorePath.MSG_IMG_PATH + fileName;
                    file = new File(filePath2);
                    if (file.exists()) {
                        // Target.SIZE_ORIGINAL makes Glide decode at the image's own pixel size
                        // instead of the view's size.
                        Glide.with(context).load(filePath2).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop().into(imageView);
                    } else {
                        // downloadFile builds the URL again from the message's fileInfo. On
                        // success the downloaded GIF is loaded into this view; a failure leaves
                        // the grey placeholder in place.
                        downloadFile(message, filePath2, new QDFileDownLoadCallBack() {
                            @Override
                            public void onDownLoading(int progress) {

                            }

                            @Override
                            public void onDownLoadSuccess(String filePath) {
                                Glide.with(context).load(filePath).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop().into(imageView);
                            }

                            @Override
                            public void onDownLoadFailed(String errorMsg) {

                            }
                        });
                    }
                }
            } else {
                // A local GIF path is loaded directly, with no download.
                Glide.with(context).load(filePath).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop().into(imageView);
            }
            imageView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The preview is built from the message at tap time, so it reflects any image
                    // messages stored after this view was made.
                    previewImg(context, message);
                }
            });
            return imageView;
        } else {
            QDImageView imageView = new QDImageView(context);
            // The corner radius is 5 dp converted to pixels for the current screen density.
            imageView.setCornerRadius(QDUtils.dp2px(context, 5));
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBorderWidth(1);
            imageView.setBorderColor(Color.LTGRAY);

            if (TextUtils.isEmpty(filePath) || !file.exists()) {
                // Non-GIF remote images go through GlideEngine by URL. fileUrl may be empty when
                // the message has no fileInfo.
                GlideEngine.getInstance().loadWithUrl(context, fileUrl, imageView);
            } else {
                GlideEngine.getInstance().loadWithPath(context, filePath, imageView);
            }
            imageView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    previewImg(context, message);
                }
            });
            return imageView;
        }
    }

    /**
     * Builds a video message view showing a thumbnail and a duration. If fileInfo is empty, the
     * inflated layout is returned with no thumbnail, duration or click handler.
     */
    public static View createVideoView(final Context context, final QDMessage message) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_video, null);
        QDImageView imageView = view.findViewById(R.id.iv_icon);
        TextView tvTime = view.findViewById(R.id.tv_time);
        String fileInfo = message.getFileInfo();
        if (!TextUtils.isEmpty(fileInfo)) {
            final QDFileBody fileBody = QDGson.getGson().fromJson(fileInfo, QDFileBody.class);
            String filePath = message.getThumbPath();
            // A local thumbnail path is preferred; without one, the thumbnail URL from fileInfo is
            // loaded.
            if (TextUtils.isEmpty(filePath)) {
                String thumbUrl = fileBody.getThumbUrl();
                GlideEngine.getInstance().loadWithUrl(context, thumbUrl, imageView);
            } else {
                GlideEngine.getInstance().loadWithPath(context, filePath, imageView);
            }
            // The duration comes from the file body and is formatted by QDUtils.format.
            tvTime.setText(QDUtils.format(fileBody.getDuration()));
            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Intent intent = new Intent(context, QDPlayVideoActivity.class);
                    // The file path is read at tap time, so a path recorded after the view was
                    // built is still used.
                    String filePath = message.getFilePath();
                    if (TextUtils.isEmpty(filePath)) {
                        // Without a local file, the player gets the web file server prefix joined
                        // to the body's relative url. If a path is recorded but the file has since
                        // been removed, the same remote URL is used.
                        intent.putExtra("filePath", QDUtils.getWebFileServer()+fileBody.getUrl());
                    } else {
                        File file = new File(filePath);
                        if (file.exists()) {
                            intent.putExtra("filePath", message.getFilePath());
                        } else {
                            intent.putExtra("filePath", QDUtils.getWebFileServer()+fileBody.getUrl());
                        }
                    }
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }

    /**
     * Builds a voice message view. Audio that is missing locally is downloaded as soon as the view
     * is built. Tapping plays the file with a frame animation and, for direction 1 messages, marks
     * the clip as played the first time.
     */
    public static View createVoiceView(final Context context, final QDMessage message) {
        final int direction = message.getDirection();
        final View view;
        // Direction 0 uses the right-side layout and icons; every other direction uses the left
        // ones.
        if (direction == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_chat_voice_right, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_chat_voice_left, null);
        }
        final ImageView imageView = view.findViewById(R.id.iv_voice);
        TextView tvTime = view.findViewById(R.id.tv_time);
        if (direction == 0) {
            imageView.setImageResource(R.mipmap.im_chat_to_voice_playing_f3_right);
        } else {
            imageView.setImageResource(R.mipmap.im_chat_to_voice_playing_f3_left);
        }

        // Shared download callback. On success it stores the downloaded path on the message and
        // persists it, which later enables playback in the click handler.
        QDFileDownLoadCallBack callBack = new QDFileDownLoadCallBack() {
            @Override
            public void onDownLoading(int progress) {

            }

            @Override
            public void onDownLoadSuccess(String filePath) {
                message.setFilePath(filePath);
                QDMessageDao.getInstance().updateMessage(message);
            }

            @Override
            public void onDownLoadFailed(String errorMsg) {

            }
        };
        final String filePath = message.getFilePath();
        // fileInfo must hold a JSON body; the play time and duration below are read from it
        // without a null check.
        final QDFileBody fileBody = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);

        // A play time of 0 means the clip has not been played, so direction 1 messages show the
        // unread dot until the first tap.
        if (direction == 1 && fileBody.getPlayTime() == 0) {
            view.findViewById(R.id.iv_read_point).setVisibility(View.VISIBLE);
        }
        // The duration text from getRecordDuration is followed by a double-quote character.
        tvTime.setText(QDUtils.getRecordDuration(fileBody.getDuration()) + "\"");
        // With no recorded path, the audio is fetched into MSG_VOICE_PATH under its base name.
        // With a recorded path whose file is missing, it is fetched again to that same path.
        if (TextUtils.isEmpty(filePath)) {
            String path = QDStorePath.MSG_VOICE_PATH + localFileName(fileBody.getName());
            downloadFile(message, path, callBack);
        }else{
            File file = new File(filePath);
            if(!file.exists()){
                downloadFile(message, filePath, callBack);
            }
        }
        // tvTime gets the configured typeface, colour and message size.
        setTextTypefaceAndColor(context, tvTime);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a file path exists, which the download callback above sets
                // on this same message object.
                if (TextUtils.isEmpty(message.getFilePath())) {
                    return;
                }

                // The first play stamps the current time in milliseconds into the body, writes the
                // body back into fileInfo as JSON and persists it. It then hides the dot. Later
                // taps see the non-zero time held in this closure, so the stamp is written only
                // once.
                if (direction == 1 && fileBody.getPlayTime() == 0) {
                    fileBody.setPlayTime(System.currentTimeMillis());
                    message.setFileInfo(QDGson.getGson().toJson(fileBody));
                    QDMessageDao.getInstance().updateMessage(message);
                    view.findViewById(R.id.iv_read_point).setVisibility(View.GONE);
                }

                // The view stays disabled during playback so repeated taps cannot start
                // overlapping plays; onComplete enables it again.
                view.setEnabled(false);
                if (direction == 0) {
                    imageView.setImageResource(R.drawable.im_chat_record_play_anim_right);
                } else {
                    imageView.setImageResource(R.drawable.im_chat_record_play_anim_left);
                }
                // The cast needs the two drawable resources set just above to be animation
                // drawables.
                final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
                // The path is read from the message again rather than from the captured local, so
                // a path set by a later download is the one played.
                QDRecorderUtil.play(context, message.getFilePath(), new QDRecorderUtil.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        view.setEnabled(true);
                        animationDrawable.stop();
                        // After playback the icon returns to the static frame for the same side.
                        if (direction == 0) {
                            imageView.setImageResource(R.mipmap.im_chat_to_voice_playing_f3_right);
                        } else {
                            imageView.setImageResource(R.mipmap.im_chat_to_voice_playing_f3_left);
                        }
                    }
                });
            }
        });

        return view;
    }

    /**
     * Returns null for a null name; otherwise returns only the last path component. For example,
     * "a/b/voice.amr" becomes "voice.amr".
     */
    private static String localFileName(String name) {
        if (name == null) {
            return name;
        }
        return new File(name).getName();
    }

    /**
     * Downloads the message's attachment to the given path. The URL is the web file server prefix
     * joined to the relative url in fileInfo. If fileInfo is empty, nothing starts and the
     * callback is never called.
     */
    private static void downloadFile(QDMessage message, String filePath, QDFileDownLoadCallBack callBack) {
        if (!TextUtils.isEmpty(message.getFileInfo())) {
            QDFileBody fileBody = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
            String fileUrl = QDUtils.getWebFileServer() + fileBody.getUrl();
            QDClient.getInstance().getFileManager().downloadFile(filePath, fileUrl, callBack);
        }
    }

    /**
     * Builds a file message card with an icon, name, size, status text and a progress bar. It
     * listens for upload progress of this message. Tapping opens, downloads or previews the file
     * remotely depending on local state and permission flags.
     */
    public static View createFileView(final Context context, final QDMessage message) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_file, null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        TextView tvStatus = view.findViewById(R.id.tv_status);
        final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        // Both callbacks report progress as a percentage, so the bar's range is set to 0 to 100.
        progressBar.setMax(100);

        // Direction 0 gets the right bubble; every other direction gets the left bubble.
        if (message.getDirection() == 0) {
            view.setBackgroundResource(R.drawable.ic_chat_right);
        } else {
            view.setBackgroundResource(R.drawable.ic_chat_left);
        }

        setTextTypefaceAndColor(context, tvName);
        // The size line keeps its layout colour; only its typeface and configured size change.
        setTextTypefaceAndColor(context, tvSize, false);

        // Upload events for this message id update the bar and status. This callback is registered
        // below only when fileInfo is present.
        QDFileCallBack uploadCallBack = new QDFileCallBack<QDFileBody>() {
            @Override
            public void onUploading(String msgId, int progress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }

            @Override
            public void onUploadSuccess(QDFileBody fileBody) {
                progressBar.setVisibility(View.GONE);
                tvStatus.setText(R.string.file_uploaded);
            }

            @Override
            public void onUploadFailed(String errorMsg) {
                progressBar.setVisibility(View.GONE);
                tvStatus.setText(R.string.file_upload_failed);
            }
        };

        final QDFileDownLoadCallBack downLoadCallBack = new QDFileDownLoadCallBack() {
            @Override
            public void onDownLoading(int progress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }

            @Override
            public void onDownLoadSuccess(String filePath) {
                progressBar.setVisibility(View.GONE);
                // Status 4 matches the "downloaded" label in the switch below. It is persisted
                // together with the new path so the card shows the right state when rebuilt.
                message.setFileStatus(4);
                message.setFilePath(filePath);
                QDMessageDao.getInstance().updateMessage(message);
                tvStatus.setText(R.string.file_downloaded);
            }

            @Override
            public void onDownLoadFailed(String errorMsg) {
                progressBar.setVisibility(View.GONE);
                // Status 5 matches the "download failed" label. It is set only on the in-memory
                // message; no DAO call follows.
                message.setFileStatus(5);
                tvStatus.setText(R.string.file_download_failed);
            }
        };

        String fileInfo = message.getFileInfo();
        if (!TextUtils.isEmpty(fileInfo)) {
            final QDFileBody fileBody = QDGson.getGson().fromJson(fileInfo, QDFileBody.class);
            // The icon is chosen from the file name by QDUtils.getFileIconByName.
            ivIcon.setImageResource(QDUtils.getFileIconByName(context, fileBody.getName()));
            tvName.setText(fileBody.getName());
            tvSize.setText(QDUtils.changFileSizeToString(fileBody.getSize()));
            // The upload callback is added under the message id each time this view is built.
            QDFileManager.getInstance().addUploadCallBack(message.getMsgId(), uploadCallBack);

            // Stored status codes map to labels: 0 uploading, 1 uploaded, 2 upload failed, 3 not
            // downloaded, 4 downloaded, 5 download failed. Any other value leaves the layout's
            // default text.
            int fileStatus = message.getFileStatus();
            switch (fileStatus) {
                case 0:
                    tvStatus.setText(R.string.file_uploading);
                    break;
                case 1:
                    tvStatus.setText(R.string.file_uploaded);
                    break;
                case 2:
                    tvStatus.setText(R.string.file_upload_failed);
                    break;
                case 3:
                    tvStatus.setText(R.string.file_undownload);
                    break;
                case 4:
                    tvStatus.setText(R.string.file_downloaded);
                    break;
                case 5:
                    tvStatus.setText(R.string.file_download_failed);
                    break;
            }

            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    String filePath = message.getFilePath();
                    // With no recorded path, documents under the online size limit are previewed
                    // remotely when the remote-preview C flag is on. All other files are
                    // downloaded to MSG_FILE_PATH. The remote-preview branch casts the context to
                    // QDChatActivity.
                    if (TextUtils.isEmpty(filePath)) {
                        //预览在线文档
                        if (QDUtils.isDoc(fileBody.getName()) && QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_REMOTE_PREVIEW)
                                && fileBody.getSize() <= QDUtils.getOfficeOnlineSize()) {
                            ((QDChatActivity) context).remotePreviewFile(fileBody.getId());
                        } else {
                            String path = QDStorePath.MSG_FILE_PATH + localFileName(fileBody.getName());
                            String url = QDUtils.getWebFileServer() + fileBody.getUrl();
                            // When the message ACE bans mobile download, a toast is shown and the
                            // click ends before any download starts.
                            if(QDUtils.isMatchMsgAce(QDAceConfig.MSG_ACE_BAN_MOBILE_DOWNLOAD_FILE)){
                                QDUtil.showToast(context,R.string.ban_mobile_download_file);
                                return;
                            }
                            QDFileManager.getInstance().downloadFile(path, url, downLoadCallBack);
                        }
                    } else {
                        File file = new File(filePath);
                        // A local copy counts as valid only if it exists and its length equals the
                        // size in fileInfo. For example, a 400-byte partial copy of a 1000-byte
                        // file is deleted, then previewed remotely or fetched again by the same
                        // rules as above.
                        if (!file.exists() || file.length() != fileBody.getSize()) {
                            file.delete();
                            //预览在线文档
                            if (QDUtils.isDoc(fileBody.getName()) && QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_REMOTE_PREVIEW)
                                    && fileBody.getSize() <= QDUtils.getOfficeOnlineSize()) {
                                ((QDChatActivity) context).remotePreviewFile(fileBody.getId());
                            } else {
                                String path = QDStorePath.MSG_FILE_PATH + localFileName(fileBody.getName());
                                String url = QDUtils.getWebFileServer() + fileBody.getUrl();
                                if(QDUtils.isMatchMsgAce(QDAceConfig.MSG_ACE_BAN_MOBILE_DOWNLOAD_FILE)){
                                    QDUtil.showToast(context,R.string.ban_mobile_download_file);
                                    return;
                                }
                                QDFileManager.getInstance().downloadFile(path, url, downLoadCallBack);
                            }
                        } else {
                            // A valid local copy is opened with the original file name passed
                            // along with its path.
                            QDUtils.openFile(context, filePath, fileBody.getName());
                        }
                    }
                }
            });
        }
        return view;
    }

    /**
     * Renders custom messages from extData, which must be JSON with a string "type" and an object
     * "data". It handles "personcard", "grouppoptip" and "link" without regard to case and returns
     * null for any other type.
     */
    public static View createCustomView(final Context context, final QDMessage message) {
        JsonObject extObject = QDGson.getGson().fromJson(message.getExtData(), JsonObject.class);
        // The data object is serialised and parsed again, giving a separate JsonObject built from
        // the same fields.
        JsonObject dataObject = QDGson.getGson().fromJson(extObject.get("data").getAsJsonObject().toString(), JsonObject.class);
        if (extObject.get("type").getAsString().equalsIgnoreCase("personcard")) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_card, null);
            ImageView ivIcon = view.findViewById(R.id.iv_chat_card_icon);
            TextView tvTitle = view.findViewById(R.id.iv_chat_card_title);
            TextView tvDesc = view.findViewById(R.id.tv_chat_card_desc);
            TextView tvInfo = view.findViewById(R.id.tv_chat_card_info);

            final String userId = dataObject.get("userid").getAsString();
            String title = dataObject.get("title").getAsString();
            String icon = dataObject.get("icon").getAsString();
            // The avatar loader gets the user id and title as well as the icon URL.
            GlideEngine.getInstance().loadUserIcon(context, userId, title, icon, ivIcon);
            tvTitle.setText(title);
            tvDesc.setText(dataObject.get("desc").getAsString());
            tvInfo.setText(dataObject.get("name").getAsString());

            setTextTypefaceAndColor(context, tvTitle);
            setTextTypefaceAndColor(context, tvDesc, false);
            setTextTypefaceAndColor(context, tvInfo, false);

            // The card uses the shared static WRAP_CONTENT params.
            view.setLayoutParams(params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QDUserDetailActivity.class);
                    // Tapping a person card opens that user's detail screen by user id.
                    intent.putExtra("userId", userId);
                    context.startActivity(intent);
                }
            });

            return view;
        } else if (extObject.get("type").getAsString().equalsIgnoreCase("grouppoptip")) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_group_tip, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvContent = view.findViewById(R.id.tv_content);

            final String groupId = dataObject.get("groupid").getAsString();
            final String groupName = dataObject.get("groupname").getAsString();
            String content = dataObject.get("content").getAsString();
            tvName.setText(groupName);
            tvContent.setText(content);

            setTextTypefaceAndColor(context, tvName, false);
            setTextTypefaceAndColor(context, tvContent);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, QDGroupChatActivity.class);
                    // The group tip opens the group chat by id and name with an empty avatar
                    // extra.
                    intent.putExtra("chatId", groupId);
                    intent.putExtra("chatName", groupName);
                    intent.putExtra("chatAvatar", "");
                    context.startActivity(intent);
                }
            });

            return view;
        } else if (extObject.get("type").getAsString().equalsIgnoreCase("link")) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_custom, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvDesc = view.findViewById(R.id.tv_desc);
            TextView tvBottomDetail = view.findViewById(R.id.tv_detail);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            View lineView = view.findViewById(R.id.view_line);

            setTextTypefaceAndColor(context, tvTitle);
            setTextTypefaceAndColor(context, tvDesc, false);
            setTextTypefaceAndColor(context, tvBottomDetail, false);

            String title = dataObject.get("title").getAsString();
            String desc = dataObject.get("desc").getAsString();
            String icon = dataObject.get("icon").getAsString();
            final String url = dataObject.get("url_mobile").getAsString();
            // target_type decides how the link opens; see toWebActivity, where 2 means the
            // external browser.
            final int targetType = dataObject.get("target_type").getAsInt();
            String footTitle = dataObject.get("foot_title").getAsString();

            tvTitle.setText(title);
            tvDesc.setText(desc);
            // An empty icon hides the image completely; otherwise it loads from the URL.
            if (TextUtils.isEmpty(icon)) {
                ivIcon.setVisibility(View.GONE);
            } else {
                GlideEngine.getInstance().loadWithUrl(context, icon, ivIcon);
            }
            if (TextUtils.isEmpty(footTitle)) {
                // Without a footer title, the divider turns INVISIBLE, so it still takes up its
                // space, while the footer text is removed with GONE.
                lineView.setVisibility(View.INVISIBLE);
                tvBottomDetail.setVisibility(View.GONE);
            } else {
                tvBottomDetail.setText(footTitle);
            }

            // Links with an empty mobile URL get no click handler.
            if (!TextUtils.isEmpty(url)) {
                view.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        toWebActivity(context, url, targetType);
                    }
                });
            }

            return view;
        } else {
            return null;
        }
    }

    /**
     * Builds a location card from content JSON, which must have string fields "title" and "addr".
     * Tapping passes the whole content string to the location screen as "info".
     */
    public static View createLocationView(final Context context, final QDMessage message) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_location, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);

        JsonObject content = QDGson.getGson().fromJson(message.getContent(), JsonObject.class);
        tvTitle.setText(content.get("title").getAsString());
        tvDesc.setText(content.get("addr").getAsString());

        setTextTypefaceAndColor(context, tvTitle);
        setTextTypefaceAndColor(context, tvDesc, false);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDGaodeInfoActivity.class);
                intent.putExtra("info", message.getContent());
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Builds a sign (confirmation request) message. A message already of type "confirmed" shows
     * the signed state, disabled. An unconfirmed direction 0 message only shows the unsigned
     * label. For any other direction it offers a confirm action that sends a "msg_confirmed"
     * message back to the sender.
     */
    public static View createSignView(final Context context, final QDMessage message) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_sign, null);
        TextView tvContent = view.findViewById(R.id.tv_sign_content);
        final TextView tvState = view.findViewById(R.id.tv_sign_state);
        if (message.getDirection() == 1) {
            view.setBackgroundResource(R.drawable.ic_chat_left);
        } else {
            view.setBackgroundResource(R.drawable.ic_chat_right);
        }

        tvContent.setText(message.getText());

        setTextTypefaceAndColor(context, tvContent);
        setTextTypefaceAndColor(context, tvState, false);

        if (message.getType().equalsIgnoreCase("confirmed")) {
            tvState.setText(R.string.already_signed);
            tvState.setEnabled(false);
        } else {
            if (message.getDirection() == 0) {
                tvState.setText(R.string.no_sign);
            } else {
                tvState.setText(R.string.confirm_sign);
                // The confirmation payload points back to this message by msgid and sendermsgnum,
                // under the "data" key.
                final JsonObject extObject = new JsonObject();
                extObject.addProperty("type", "msg_confirmed");
                extObject.addProperty("style", "");
                JsonObject dataObject = new JsonObject();
                dataObject.addProperty("msgid", message.getMsgId());
                dataObject.addProperty("sendermsgnum", message.getMsgNum());
                extObject.add("data", dataObject);

                if (tvState.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.confirm_sign))) {
                    tvState.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // The confirmation is addressed to the original sender by account and
                            // name, with the payload as a JSON string.
                            final QDMessage msg = QDClient.getInstance().createConfirmedMessage(message.getSenderAccount(), message.getSenderName(), extObject.toString());
                            QDClient.getInstance().sendMessage(msg, new QDResultCallBack() {
                                @Override
                                public void onSuccess(Object o) {
                                    // After the send succeeds, the local message is re-marked as
                                    // "confirmed" with flag 0 and stored through insertMessage,
                                    // and the label switches to the disabled signed state.
                                    message.setFlag(0);
                                    message.setType("confirmed");
                                    QDMessageDao.getInstance().insertMessage(message);
                                    tvState.setText(R.string.already_signed);
                                    tvState.setEnabled(false);
                                }

                                @Override
                                public void onError(String errorMsg) {

                                }
                            });
                        }
                    });
                }
            }
        }
        return view;
    }

    /**
     * Builds a plain text bubble for audio or video call records. It shows message content beside
     * a call icon: on the left of the text for direction 1 and on the right otherwise.
     */
    public static View createNetAvMessage(Context context, QDMessage message) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is capped at 250 dp so long call texts wrap inside the bubble.
        textView.setTextSize(QDSDKConfig.getInstance().getMsgTextSize());
        textView.setMaxWidth(QDUtils.dp2px(context, 250));
        // This applies the configured colour, but the explicit black or white set just below
        // replaces it.
        setTextTypefaceAndColor(context, textView);
        int direction = message.getDirection();
        String type = message.getType();
        if (direction == 1) {
            textView.setTextColor(Color.BLACK);
            Drawable drawable;
            // Type "netaudio" (any case) uses the audio icon on both sides; any other type uses
            // the video icon for that side.
            if ((type.equalsIgnoreCase("netaudio"))) {
                drawable = context.getResources().getDrawable(R.drawable.ic_audio, null);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.ic_video_left, null);
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setBackgroundResource(R.drawable.ic_chat_left);
        } else {
            textView.setTextColor(Color.WHITE);
            Drawable drawable;
            if ((type.equalsIgnoreCase("netaudio"))) {
                drawable = context.getResources().getDrawable(R.drawable.ic_audio, null);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.ic_video_right, null);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setBackgroundResource(R.drawable.ic_chat_right);
        }
        // The gap between icon and text is 5 dp in pixels.
        textView.setCompoundDrawablePadding(QDUtils.dp2px(context, 5));
        textView.setText(message.getContent());
        textView.setLayoutParams(textParams);
        return textView;
    }

    /**
     * Builds a merged-history card. The first line of the message text is the title and the rest
     * is the preview body. Tapping opens the merged-message screen with the whole message.
     */
    public static View createMergeView(final Context context, final QDMessage message) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_merge, null);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        final TextView tvBottom = view.findViewById(R.id.tv_bottom);

        String contentStr = message.getText();
        // The text must contain a newline, or indexOf returns -1 and the substring throws. For
        // example, "Chat record\nA: hi\nB: ok" gives the title "Chat record" and the body "A:
        // hi\nB: ok".
        int titleIndex = contentStr.indexOf("\n");
        String title = contentStr.substring(0, titleIndex);
        tvTitle.setText(title);
        String content = contentStr.substring(titleIndex + 1);
        tvContent.setText(content);

        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListenerByEllipSize(tvContent, 4));

        // Direction 1 uses theme text colours on the left bubble; every other direction uses white
        // on the right bubble.
        if (message.getDirection() == 1) {
            view.setBackgroundResource(R.drawable.ic_chat_left);
            tvTitle.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
            tvContent.setTextColor(context.getResources().getColor(R.color.colorTextTitle));
            tvBottom.setTextColor(context.getResources().getColor(R.color.colorTextTitle));
        } else {
            view.setBackgroundResource(R.drawable.ic_chat_right);
            tvTitle.setTextColor(Color.WHITE);
            tvContent.setTextColor(Color.WHITE);
            tvBottom.setTextColor(Color.WHITE);
        }

        // Colours are skipped here so the direction-specific colours above stay in place.
        setTextTypefaceAndColor(context, tvTitle, false);
        setTextTypefaceAndColor(context, tvContent, false);
        setTextTypefaceAndColor(context, tvBottom, false);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDMergeMessageActivity.class);
                intent.putExtra("searchTitle", tvTitle.getText().toString());
                // The message goes into the intent as an extra, which requires QDMessage to be
                // Serializable or Parcelable.
                intent.putExtra("message", message);
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Builds an app form card from extData parsed as QDAppItem. Header labels come first, then
     * body labels, in order, then a 1 dp divider, then either a footer label or a row of action
     * buttons. Tapping the card opens the item's target URL.
     */
    public static View createFormView(Context context, QDMessage message) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_formview, null);
        LinearLayout llContaier = view.findViewById(R.id.ll_container);
        LinearLayout llFooter = view.findViewById(R.id.ll_footer);

        QDAppItem item = QDGson.getGson().fromJson(message.getExtData(), QDAppItem.class);
        // Header and body lists must be non-null, because both are iterated without checks.
        List<QDAppItem.LabelBean> header = item.getHeader();
        List<QDAppItem.LabelBean> body = item.getBody();

        for (QDAppItem.LabelBean labelBean : header) {
            View view1 = createTextView(context, labelBean, true);
            llContaier.addView(view1);
        }

        for (QDAppItem.LabelBean labelBean : body) {
            View view1 = createTextView(context, labelBean, false);
            llContaier.addView(view1);
        }

        // The divider is 1 dp tall with a 10 dp top margin.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, QDUtils.dp2px(context, 1));
        lineParams.setMargins(0, QDUtils.dp2px(context, 10), 0, 0);
        View lineView = new View(context);
        lineView.setLayoutParams(lineParams);
        llContaier.addView(lineView);

        QDAppItem.LabelBean footer = item.getFooter();
        QDAppItem.ActionBean action = item.getAction();
        // The divider is always added but gets a colour only when a footer or action follows;
        // otherwise it stays an uncoloured gap.
        if (footer != null || action != null) {
            lineView.setBackgroundColor(context.getResources().getColor(R.color.colorLine));
        }

        if (footer != null) {
            View view1 = createTextView(context, footer, false);
            view1.setPadding(0, QDUtils.dp2px(context, 10), 0, QDUtils.dp2px(context, 10));
            llFooter.addView(view1);
        } else if (action != null && TextUtils.isEmpty(action.getValue())) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            List<QDAppItem.LabelBean> btns = action.getBtns();
            for (QDAppItem.LabelBean labelBean : btns) {
                // The cast requires button labels to have no image, since an image label returns a
                // RoundedImageView instead of a TextView.
                TextView tv = (TextView) createTextView(context, labelBean, false);
                tv.setLayoutParams(params);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, QDUtils.dp2px(context, 10), 0, QDUtils.dp2px(context, 10));
                llFooter.addView(tv);
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cards without a target are not clickable in effect; the tap just returns.
                if (item.getTarget() == null) {
                    return;
                }
                QDUtils.toWebActivity(context, item.getTarget().getUrl());
            }
        });

        return view;
    }

    /**
     * Turns one form label into a view. A label with an image URL becomes a rounded image.
     * Otherwise it becomes a TextView showing the optional label and the title separated by four
     * spaces, with a colour and size from the label or from defaults.
     */
    private static View createTextView(Context context, QDAppItem.LabelBean labelBean, boolean isHeader) {
        if (!TextUtils.isEmpty(labelBean.getImage())) {
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(QDUtils.dp2px(context, 5));
            GlideEngine.getInstance().loadWithUrl(context, labelBean.getImage(), imageView);
            return imageView;
        }

        String label = labelBean.getLabel();
        String title = labelBean.getTitle();
        if (!TextUtils.isEmpty(label)) {
            // For example, label "Amount" and title "20" display as "Amount    20".
            title = label + "    " + title;
        }
        TextView textView = new TextView(context);
        textView.setPadding(0, QDUtils.dp2px(context, 5), 0, 0);
        textView.setText(title);
        if (!TextUtils.isEmpty(labelBean.getColor())) {
            // An explicit colour must be a string Color.parseColor accepts, such as "#FF0000".
            textView.setTextColor(Color.parseColor(labelBean.getColor()));
        } else {
            // Without an explicit colour, header lines use the normal text colour and all other
            // lines use grey.
            if (isHeader) {
                textView.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            }
        }

        // Size "m" or empty gives 14 sp, "s" gives 12 sp and "l" gives 16 sp, without regard to
        // case. Any other value keeps the TextView's default size.
        if (TextUtils.isEmpty(labelBean.getSize()) || labelBean.getSize().equalsIgnoreCase("m")) {
            textView.setTextSize(14);
        } else if (labelBean.getSize().equalsIgnoreCase("s")) {
            textView.setTextSize(12);
        } else if (labelBean.getSize().equalsIgnoreCase("l")) {
            textView.setTextSize(16);
        }

        // Only the configured typeface is applied, so the colour and size chosen above are kept.
        setTextTypefaceAndColor(context, textView, false, false);
        return textView;
    }

    /**
     * Opens the image previewer. A ctype 4 message shows only its own image and is flagged as
     * secret. For other messages it collects every image message in the same conversation and
     * starts at this one.
     */
    private static void previewImg(Context context, QDMessage message) {
        List<String> imageList = new ArrayList<>();
        int findPosition = 0;
        boolean hasImage = false;
        if (message.getCtype() == 4) {
            String fileInfo = message.getFileInfo();
            if (!TextUtils.isEmpty(fileInfo)) {
                QDFileBody fileBody = QDGson.getGson().fromJson(fileInfo, QDFileBody.class);
                if (!TextUtils.isEmpty(fileBody.getUrl())) {
                    imageList.add(QDUtils.getImageUrl(fileBody.getUrl()));
                    hasImage = true;
                }
            }
        } else {
            String account;
            // The conversation partner is the receiver for direction 0 and the sender otherwise;
            // group messages are looked up by group id instead.
            if (message.getDirection() == 0) {
                account = message.getReceiverAccount();
            } else {
                account = message.getSenderAccount();
            }

            List<QDMessage> msgs;
            if (TextUtils.isEmpty(message.getGroupId())) {
                msgs = QDMessageDao.getInstance().getImageMessageByAccount(account);
            } else {
                msgs = QDMessageDao.getInstance().getImageMessageByGroupId(message.getGroupId());
            }

            for (int i = 0, size = msgs.size(); i < size; i++) {
                String fileInfo = msgs.get(i).getFileInfo();
                if (!TextUtils.isEmpty(fileInfo)) {
                    QDFileBody fileBody = QDGson.getGson().fromJson(fileInfo, QDFileBody.class);
                    if (!TextUtils.isEmpty(fileBody.getUrl())) {
                        imageList.add(QDUtils.getImageUrl(fileBody.getUrl()));
                        // The position counts only messages that added a URL. For example, if the
                        // second of three image messages has no URL and this is the third, the
                        // position is 1.
                        if (msgs.get(i).getMsgId().equalsIgnoreCase(message.getMsgId())) {
                            findPosition = imageList.size() - 1;
                        }
                        hasImage = true;
                    }
                }
            }
        }

        // Nothing opens when no image URL was found.
        if (hasImage) {
            Intent intent = new Intent(context, QDPreviewImgActivity.class);
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) imageList);
            intent.putExtra("position", findPosition);
            if (message.getCtype() == 4) {
                intent.putExtra("isSecret", true);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Convenience overload for non-text anchors, where partial selection does not apply.
     */
    public static void showPopupWindow(Context context, View anchorView, QDMessage message) {
        showPopupWindow(context, anchorView, message, false);
    }

    /**
     * Builds and shows the long-press menu for a message. Secret messages (ctype 4) get only
     * Delete. Other messages add entries by type, by direction and revoke time limit, by group
     * role and by C or ACE flags. The chosen label is matched back to its action, and most actions
     * are delegated to QDChatActivity.
     */
    public static void showPopupWindow(final Context context, View anchorView, final QDMessage message, final boolean isTextView) {
        final boolean isSecret = message.getCtype() == 4;
        final List<String> popupMenuItemList = new ArrayList<>();
        final String strCopy = context.getResources().getString(R.string.str_copy);
        final String strDel = context.getResources().getString(R.string.str_del);
        final String strForward = context.getResources().getString(R.string.str_forward);
        final String strRevoke = context.getResources().getString(R.string.str_revoke);
        final String strCollection = context.getResources().getString(R.string.str_collection);
        final String strDropMsg = context.getResources().getString(R.string.str_drop_msg);
        final String strCite = context.getResources().getString(R.string.str_cite);
        final String strMulti = context.getResources().getString(R.string.str_multi);
        final String strSaveToCloud = context.getResources().getString(R.string.save_to_cloud);
        final String strShare = context.getResources().getString(R.string.str_share);

        // Copy is offered only for non-secret text messages.
        if (message.getType().equalsIgnoreCase("text") && !isSecret) {
            popupMenuItemList.add(strCopy);
        }

        // Delete is offered for every message, secret or not.
        popupMenuItemList.add(strDel);

        if (!isSecret) {
            popupMenuItemList.add(strForward);

            // Revoke is considered only for direction 0 messages. The limit defaults to 120000 ms
            // and can be replaced by cancel_message_time from the login config.
            if (message.getDirection() == 0) {
                //判断是否高于撤回时间
                long createTime = message.getCreateTime() / 1000;
                // The current time is shifted by the login offset time before it is compared with
                // the message's create time.
                long curTime = System.currentTimeMillis() + QDLoginInfo.getInstance().getOffsetTime();
                long cancelTime = 120000L;
                String configStr = QDLoginInfo.getInstance().getConfig();
                if (!TextUtils.isEmpty(configStr)) {
                    JsonObject config = QDGson.getGson().fromJson(configStr, JsonObject.class);
                    if (config.has("client_ext")) {
                        // client_ext is stored as a string holding JSON, so it is parsed a second
                        // time.
                        JsonObject extObject = QDGson.getGson().fromJson(config.get("client_ext").getAsString(), JsonObject.class);
                        if (extObject.has("cancel_message_time")) {
                            long ct = extObject.get("cancel_message_time").getAsLong();
                            //-1撤回无时间限制,大于0为撤回时限(秒)
                            if (ct == -1) {
                                // A configured -1 removes the limit. A positive value is in
                                // seconds and becomes milliseconds, for example 300 becomes
                                // 300000. A value of 0 or another negative number keeps the
                                // default.
                                cancelTime = -1;
                            } else if (ct > 0) {
                                cancelTime = extObject.get("cancel_message_time").getAsLong() * 1000;
                            }
                        }
                    }
                }

                // Revoke is listed when there is no limit or when curTime minus createTime is
                // below cancelTime.
                if (cancelTime == -1 || curTime - createTime < cancelTime) {
                    popupMenuItemList.add(strRevoke);
                }
            }

            // Every non-secret type except "custom" can be collected.
            if (!message.getType().equalsIgnoreCase("custom")) {
                popupMenuItemList.add(strCollection);
            }

            if (!TextUtils.isEmpty(message.getGroupId())) {
                // Drop Message needs the current user to be a member of the group with a non-zero
                // role, and C flag 8192 must match.
                QDGroupMember member = QDGroupMemberDao.getInstance().getMemberByGroupIdAndAccount(message.getGroupId(), QDLoginInfo.getInstance().getUserId());
                if (null != member) {
                    if (member.getRole() != 0) {
                        if (QDUtils.isMatchCFlag(8192)) {
                            popupMenuItemList.add(strDropMsg);
                        }
                    }
                }
            }

            // Cite is offered for exactly the five types that openCiteMessage knows how to open.
            if (message.getType().equalsIgnoreCase("text") || message.getType().equalsIgnoreCase("image")
                    || message.getType().equalsIgnoreCase("file") || message.getType().equalsIgnoreCase("video")
                    || message.getType().equalsIgnoreCase("location")) {
                popupMenuItemList.add(strCite);
            }

            if ((message.getType().equalsIgnoreCase("file") || message.getType().equalsIgnoreCase("image"))
                    && QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_MSG_FILE_TO_CLOUD)) {
                // Save to cloud is offered for file and image messages when the cloud C flag is
                // on.
                popupMenuItemList.add(strSaveToCloud);
            }

            // Share is offered for file messages unless the message ACE bans sharing.
            if (message.getType().equalsIgnoreCase("file") && !QDUtils.isMatchMsgAce(QDAceConfig.MSG_ACE_BAN_SHARE_TO_WECHAT)) {
                popupMenuItemList.add(strShare);
            }

            // Multi-select is added last, so it is the final entry in every non-secret menu.
            popupMenuItemList.add(strMulti);
        }

        QDCopyPopupList copyPopupList = new QDCopyPopupList();
        copyPopupList.init(context, anchorView, popupMenuItemList, new QDCopyPopupList.OnPopupListClickListener() {
            @Override
            public void onPopupListClick(View contextView, int contentViewType, int position, String content) {
                // The position indexes the same list shown to the user. The chosen label is then
                // matched against the resource strings to find the action.
                String menuItem = popupMenuItemList.get(position);
                if (menuItem.equalsIgnoreCase(strCopy)) {
                    copyText(context, content);
                } else if (menuItem.equalsIgnoreCase(strDel)) {
                    ((QDChatActivity) context).deleteMessage(message.getMsgId());
                } else if (menuItem.equalsIgnoreCase(strForward)) {
                    // When the user selected part of a text bubble, that part is swapped into the
                    // message only for the forward or cite call, and the full text is restored
                    // right after. The activity method therefore sees the selection only while it
                    // runs.
                    if (isTextView && !TextUtils.equals(message.getText(), content)) {
                        String tmp = message.getText();
                        message.setText(content);
                        ((QDChatActivity) context).forwardMessage(message);
                        message.setText(tmp);
                    } else {
                        ((QDChatActivity) context).forwardMessage(message);
                    }
                } else if (menuItem.equalsIgnoreCase(strRevoke)) {
                    ((QDChatActivity) context).revokeMessage(message);
                } else if (menuItem.equalsIgnoreCase(strCollection)) {
                    // Collecting is handled in this class rather than by the activity.
                    collectMessage(context, message);
                } else if (menuItem.equalsIgnoreCase(strDropMsg)) {
                    ((QDChatActivity) context).dropGroupMessage(message);
                } else if (menuItem.equalsIgnoreCase(strCite)) {
                    if (isTextView && !TextUtils.equals(message.getText(), content)) {
                        String tmp = message.getText();
                        message.setText(content);
                        ((QDChatActivity) context).citeMessage(message);
                        message.setText(tmp);
                    } else {
                        ((QDChatActivity) context).citeMessage(message);
                    }
                } else if (menuItem.equalsIgnoreCase(strMulti)) {
                    ((QDChatActivity) context).multiMessage(message);
                } else if (menuItem.equalsIgnoreCase(strSaveToCloud)) {
                    ((QDChatActivity) context).saveToCloud(message);
                } else if (menuItem.equalsIgnoreCase(strShare)) {
                    ((QDChatActivity) context).shareToOther(message);
                }
            }
        }, new QDCopyPopupList.OnDoubleTabListener() {
            @Override
            public void onDoubleTab() {
                // Double-tapping a text message opens its full text on a separate screen.
                if (message.getType().equalsIgnoreCase("text")) {
                    Intent intent = new Intent(context, QDTextActivity.class);
                    intent.putExtra("content", message.getText());
                    context.startActivity(intent);
                }
            }
        }, isTextView);
        // The popup pointer is 16 by 8 dp and drawn in dark grey.
        copyPopupList.setIndicatorView(copyPopupList.getDefaultIndicatorView(copyPopupList.dp2px(16), copyPopupList.dp2px(8), Color.DKGRAY));
    }

    /**
     * Puts the given text on the system clipboard as plain text and then shows a fixed
     * confirmation toast.
     */
    private static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        QDUtil.showToast(context, "已复制到剪切板");
    }

    /**
     * Builds a collect request from the message and sends it through QDClient. The request holds
     * type, id, source, sender and fileid, plus a "data" string holding the text, extdata, content
     * and file JSON run through QDUtil.encoderString.
     */
    private static void collectMessage(final Context context, QDMessage message) {
        JsonObject collectObject = new JsonObject();
        String groupId = message.getGroupId();
        String source;
        // For one-to-one messages the source is the sender's name. For group messages it is a
        // fixed prefix plus the group name read from QDGroupDao, so the group must be stored
        // locally.
        if (TextUtils.isEmpty(groupId)) {
            source = message.getSenderName();
        } else {
            source = "群-" + QDGroupDao.getInstance().getGroupById(groupId).getName();
        }
        collectObject.addProperty("type", message.getType());
        collectObject.addProperty("msgid", message.getMsgId());
        collectObject.addProperty("source", source);
        collectObject.addProperty("senderid", message.getSenderAccount());
        collectObject.addProperty("sendername", message.getSenderName());
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("text", message.getText());
        dataObject.addProperty("extdata", message.getExtData());
        dataObject.addProperty("content", message.getContent());
        if (!TextUtils.isEmpty(message.getFileInfo())) {
            JsonObject fileObject = QDGson.getGson().fromJson(message.getFileInfo(), JsonObject.class);
            dataObject.add("file", fileObject);
            // The fileid field is filled from the file's "gid" value only when both "fileid" and
            // "gid" exist; otherwise it is an empty string.
            if (fileObject.has("fileid") && fileObject.has("gid")) {
                collectObject.addProperty("fileid", fileObject.get("gid").getAsString());
            } else {
                collectObject.addProperty("fileid", "");
            }
        } else {
            // Messages without fileInfo still send an empty "file" object, so the data always has
            // all four keys.
            dataObject.add("file", new JsonObject());
            collectObject.addProperty("fileid", "");
        }
        collectObject.addProperty("data", QDUtil.encoderString(dataObject.toString()));

        // Results are passed to the UI thread with runOnUiThread before showing toasts, which
        // requires the context to be an Activity.
        QDClient.getInstance().collectMessage(collectObject.toString(), new QDResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QDUtil.showToast(context, context.getResources().getString(R.string.collect_success));
                    }
                });
            }

            @Override
            public void onError(final String errorMsg) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error string is parsed as an integer code and mapped to a message by
                        // QDUtils.getErrorMsg. A non-numeric string throws NumberFormatException.
                        QDUtil.showToast(context, QDUtils.getErrorMsg(context, Integer.valueOf(errorMsg)));
                    }
                });
            }
        });
    }

    /**
     * Target type 2 opens the URL in an external browser; every other value opens the app's own
     * web screen.
     */
    private static void toWebActivity(Context context, String url, int targetType) {
        if (targetType == 2) {
            QDUtils.toBrowser(context, url);
        } else {
            QDUtils.toWebActivity(context, url);
        }
    }
}
