/*
 * Builds small preview views for collected messages, with one factory each for text, image, file,
 * video, location and voice. Every factory decodes the message's data with QDUtil.decodeString,
 * parses the result as a JSON object and copies the fields it needs into a new or inflated view.
 * Each key a factory reads must be present, otherwise the JSON accessor chain throws a
 * NullPointerException. The voice factory also downloads the audio into local storage when no copy
 * exists yet. The private helpers run a download with a progress bar that opens the file, and a
 * delete/forward popup that calls back into QDCollectionActivity.
 */
package com.qd.teamwork.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDCollectMessage;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDCollectionActivity;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDCopyPopupList;
import com.qd.teamwork.view.QDImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QDCollectionContentLayout {

    /**
     * One wrap-content LayoutParams instance is shared by every text and image view created here.
     */
    private static LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public static View createTextView(final Context context, final QDCollectMessage message, int position) {
        final TextView textView = new TextView(context);
        // Data is stored encoded; after decoding it must be JSON with a "text" key, whose smiley
        // codes QDChatSmiley turns into images.
        String data = QDUtil.decodeString(message.getData());
        JsonObject jsonObject = QDGson.getGson().fromJson(data, JsonObject.class);
        textView.setText(QDChatSmiley.getInstance().strToSmiley(jsonObject.get("text").getAsString()));
        textView.setTextSize(12);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(params);
        return textView;
    }

    public static View createImageView(final Context context, final QDCollectMessage message, int position) {
        final QDImageView imageView = new QDImageView(context);
        // Corners round by 5dp; adjustViewBounds lets the 110x84dp maximum apply while the image
        // keeps its aspect ratio.
        imageView.setCornerRadius(QDUtils.dp2px(context, 5));
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setMaxWidth(QDUtils.dp2px(context, 110));
        imageView.setMaxHeight(QDUtils.dp2px(context, 84));
        imageView.setAdjustViewBounds(true);

        String data = QDUtil.decodeString(message.getData());
        JsonObject jsonObject = QDGson.getGson().fromJson(data, JsonObject.class);
        String url = "";
        // The stored url is relative and gets the web file server prefix; a "file" object without
        // "url" makes the loader receive an empty string.
        if (jsonObject.getAsJsonObject("file").has("url")) {
            url = QDUtils.getWebFileServer() + jsonObject.getAsJsonObject("file").get("url").getAsString();
        }
        GlideEngine.getInstance().loadWithUrl(context, url, imageView);
        return imageView;
    }

    public static View createFileView(final Context context, final QDCollectMessage message, int position) {
        // Inflated without a parent, so the root's layout attributes from XML are not applied
        // until the view is added somewhere.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_chat_file, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvSize = view.findViewById(R.id.tv_size);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);

        String data = QDUtil.decodeString(message.getData());
        JsonObject jsonObject = QDGson.getGson().fromJson(data, JsonObject.class);
        JsonObject fileData = jsonObject.getAsJsonObject("file");
        tvName.setText(fileData.get("name").getAsString());
        // The raw "size" value is turned into a readable string, and the icon is chosen from the
        // file name.
        tvSize.setText(QDUtils.changFileSizeToString(fileData.get("size").getAsLong()));
        ivIcon.setImageResource(QDUtils.getFileIconByName(context, fileData.get("name").getAsString()));
        return view;
    }

    public static View createVideoView(final Context context, final QDCollectMessage message, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_chat_video, null);
        QDImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTime = view.findViewById(R.id.tv_time);

        String data = QDUtil.decodeString(message.getData());
        JsonObject jsonObject = QDGson.getGson().fromJson(data, JsonObject.class);
        JsonObject fileData = jsonObject.getAsJsonObject("file");
        tvTime.setText(QDUtils.format(fileData.get("duration").getAsLong()));

        // The thumbnail url is passed as stored, without the server prefix the image preview adds.
        GlideEngine.getInstance().loadWithUrl(context, fileData.get("thumb_url").getAsString(), ivIcon);
        return view;
    }

    public static View createLocationView(final Context context, final QDCollectMessage message, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_chat_location, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);

        String data = QDUtil.decodeString(message.getData());
        JsonObject jsonObject = QDGson.getGson().fromJson(data, JsonObject.class);
        // "content" holds a second JSON document as a string, so it is parsed again to read
        // "title" and "addr".
        String content = jsonObject.get("content").getAsString();

        JsonObject contentObject = QDGson.getGson().fromJson(content, JsonObject.class);
        tvTitle.setText(contentObject.get("title").getAsString());
        tvDesc.setText(contentObject.get("addr").getAsString());

        return view;
    }

    public static View createVoiceView(final Context context, final QDCollectMessage message, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_chat_voice_left, null);
        ImageView ivVoice = view.findViewById(R.id.iv_voice);
        TextView tvTime = view.findViewById(R.id.tv_time);
        // Voice previews show a fixed icon frame on a gray rounded background with 10dp side and
        // 5dp vertical padding.
        view.setBackgroundResource(R.drawable.bg_gray_round_3dp);
        ivVoice.setImageResource(R.mipmap.im_chat_to_voice_playing_f3_left);

        String data = QDUtil.decodeString(message.getData());
        JsonObject jsonObject = QDGson.getGson().fromJson(data, JsonObject.class);

        JsonObject fileData = jsonObject.getAsJsonObject("file");

        view.setPadding(QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 5), QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 5));

        // A double quote after the formatted duration marks it as seconds.
        tvTime.setText(QDUtils.getRecordDuration(fileData.get("duration").getAsLong()) + "\"");

        // getName keeps only the last path segment, e.g. "a/b/c.amr" gives "c.amr", so the target
        // is always directly inside MSG_VOICE_PATH.
        String fileName = new File(fileData.get("name").getAsString()).getName();
        String toFileName = QDStorePath.MSG_VOICE_PATH + fileName;
        // A one-element array lets the anonymous callback replace the File reference.
        final File[] file = {new File(toFileName)};
        // Downloads only when no local copy exists; an empty name, "." or ".." is rejected because
        // it would not name a file in the voice folder.
        if (!file[0].exists() && !fileName.isEmpty() && !".".equals(fileName) && !"..".equals(fileName)) {
            String url = QDUtils.getWebFileServer() + fileData.get("url").getAsString();
            QDClient.getInstance().getFileManager().downloadFile(toFileName, url, new QDFileDownLoadCallBack() {
                @Override
                public void onDownLoading(int percent) {
                }

                @Override
                public void onDownLoadSuccess(String filePath) {
                    file[0] = new File(filePath);
                }

                @Override
                public void onDownLoadFailed(String errorInfo) {

                }
            });
        }

        return view;
    }

    /**
     * Shows the bar, updates it with each percent reported, hides it when the download ends, then
     * opens the file on success or shows a toast on failure.
     */
    private static void downloadFile(final Context context, String url, String toFileName, final ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        QDClient.getInstance().getFileManager().downloadFile(toFileName, url, new QDFileDownLoadCallBack() {
            @Override
            public void onDownLoading(int percent) {
                progressBar.setProgress(percent);
            }

            @Override
            public void onDownLoadSuccess(String filePath) {
                progressBar.setVisibility(View.GONE);
                QDUtils.openFile(context, filePath);
            }

            @Override
            public void onDownLoadFailed(String errorInfo) {
                progressBar.setVisibility(View.GONE);
                QDUtil.showToast(context, R.string.file_download_failed);
            }
        });
    }

    /**
     * Item index 0 deletes the collection at position and index 1 forwards the message; the
     * context must be a QDCollectionActivity or the cast throws.
     */
    private static void showPopupWindow(final Context context, View anchorView, final QDCollectMessage message, final int position) {
        List<String> popupList = new ArrayList<>();
        String del = context.getResources().getString(R.string.str_del);
        String forward = context.getResources().getString(R.string.str_forward);
        popupList.add(del);
        popupList.add(forward);
        QDCopyPopupList popupUtils = new QDCopyPopupList();
        popupUtils.init(context, anchorView, popupList, new QDCopyPopupList.OnPopupListClickListener() {
            @Override
            public void onPopupListClick(View contextView, int contextPosition, int itemIndex, String value) {
                switch (itemIndex) {
                    case 0:
                        ((QDCollectionActivity)(context)).deleteCollection(position);
                        break;
                    case 1:
                        ((QDCollectionActivity)(context)).forwardCollectionMessage(message);
                        break;
                }
            }
        });
        // The popup arrow is 16 by 8 dp and dark gray.
        popupUtils.setIndicatorView(popupUtils.getDefaultIndicatorView(popupUtils.dp2px(16), popupUtils.dp2px(8), Color.DKGRAY));

    }
}
