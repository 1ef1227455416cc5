/*
 * Shows a forwarded batch of chat messages, held in a JSON array, as ListView rows. Each row has
 * the sender's avatar, name and send time, plus a content view built from the message's "type":
 * text, image, video, file or location. Content views are built once and cached by send time. When
 * a row is shown, its cached view is moved into that row's container. Tapping content opens an
 * image preview, the video player, QDGaodeInfoActivity or the file. A file that is not stored
 * locally is downloaded first, and a waiting dialog shows during the download.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.http.QDFileManager;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGaodeInfoActivity;
import com.qd.teamwork.activity.QDPlayVideoActivity;
import com.qd.teamwork.activity.QDPreviewImgActivity;
import com.qd.teamwork.holder.QDMergeMessageHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDImageView;
import com.qd.teamwork.view.QDWaitingDialog;
import com.qd.teamwork.widget.QDChatSmiley;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDMergeMessageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each element is a message object read by key: "sendername", "senderid", "avatar", "senddate"
     * and "type", plus "text", "file" or "content" depending on the type.
     */
    private JsonArray array;
    /**
     * Content views keyed by the message's "senddate" value, so scrolling back to a message reuses
     * the view built for it instead of building and loading it again.
     */
    private Map<Long, View> map;
    /**
     * One dialog is shared by every file download started from this adapter; it is shown in
     * downloadFile and dismissed in either callback.
     */
    private QDWaitingDialog waitingDialog;

    public QDMergeMessageAdapter(Context context, JsonArray array) {
        this.context = context;
        this.array = array;
        map = new HashMap<>();
        waitingDialog = new QDWaitingDialog(context);
    }

    @Override
    public int getCount() {
        // A null array yields zero rows, so the other methods are only called when it is non-null.
        return array == null ? 0 : array.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QDMergeMessageHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in its tag is reused, so every visibility and text below must be set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_merge_message, null);
            holder = new QDMergeMessageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDMergeMessageHolder) convertView.getTag();
        }
        JsonObject msgObj = array.get(position).getAsJsonObject();
        String  sendName = msgObj.get("sendername").getAsString();
        // The avatar is hidden when the previous message has the same senderid (compared ignoring
        // case), so a run of messages shows one avatar; e.g. senders A, A, B give visible,
        // invisible, visible. INVISIBLE keeps the avatar's space so the rows stay aligned.
        if (position != 0) {
            JsonObject lastMsgObj = array.get(position - 1).getAsJsonObject();
            String lastUserId = lastMsgObj.get("senderid").getAsString();
            if (lastUserId.equalsIgnoreCase(msgObj.get("senderid").getAsString())) {
                holder.ivIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.ivIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivIcon.setVisibility(View.VISIBLE);
        }
        // The avatar is loaded whether or not it is visible; the sender id and name are passed
        // along with the avatar value.
        GlideEngine.getInstance().loadUserIcon(context, msgObj.get("senderid").getAsString(), sendName, msgObj.get("avatar").getAsString(), holder.ivIcon);
        holder.tvName.setText(sendName);
        long sendTime = msgObj.get("senddate").getAsLong();
        // senddate is divided by 1000 before formatting, e.g. 90000 becomes 90.
        holder.tvTime.setText(QDDateUtils.longToString(sendTime / 1000, "MM月dd日 HH:mm"));

        // On a cache miss the view is built and stored. A message type with no builder returns
        // null; nothing is cached for it, and the row's container is emptied so a recycled row
        // shows no stale content.
        View contentView = map.get(sendTime);
        if(contentView == null){
            contentView = getContentView(msgObj);
            if (contentView == null) {
                holder.flContainer.removeAllViews();
                return convertView;
            }
            map.put(sendTime, contentView);
        }
        bindView(holder.flContainer, contentView);

        return convertView;
    }

    /**
     * Maps the "type" string to a case number and builds the matching view. Any other string, e.g.
     * "audio", stays at -1 and yields null. For image, video, file and location, the payload may
     * be a nested JSON object or a string. An object is serialized back to JSON text, so each
     * builder always receives a JSON string to parse.
     */
    private View getContentView(JsonObject msgObj) {
        int msgTypeInt = -1;
        String msgType = msgObj.get("type").getAsString();
        switch (msgType) {
            case "text":
                msgTypeInt = 0;
                break;
            case "image":
                msgTypeInt = 1;
                break;
            case "video":
                msgTypeInt = 2;
                break;
            case "file":
                msgTypeInt = 3;
                break;
            case "location":
                msgTypeInt = 4;
                break;
        }
        switch (msgTypeInt) {
            case 0:
                return createTextView(msgObj.get("text").getAsString());
            case 1:
                if (msgObj.get("file").isJsonObject()) {
                    return createImageView(msgObj.get("file").getAsJsonObject().toString());
                } else {
                    String url = msgObj.get("file").getAsString();
                    return createImageView(url);
                }
            case 2:
                if (msgObj.get("file").isJsonObject()) {
                    return createVideoView(msgObj.get("file").getAsJsonObject().toString());
                } else {
                    String url = msgObj.get("file").getAsString();
                    return createVideoView(url);
                }
            case 3:
                if (msgObj.get("file").isJsonObject()) {
                    return createFileView(msgObj.get("file").getAsJsonObject().toString());
                } else {
                    String url = msgObj.get("file").getAsString();
                    return createFileView(url);
                }
            case 4:
                if (msgObj.get("content").isJsonObject()) {
                    return createLocationView(msgObj.get("content").getAsJsonObject().toString());
                } else {
                    String content = msgObj.get("content").getAsString();
                    return createLocationView(content);
            }
        }
        return null;
    }

    /**
     * Plain text at 14 in black. The text goes through QDChatSmiley.strToSmiley first, so smiley
     * codes in the message are converted before display.
     */
    private TextView createTextView(String text) {
        TextView tvContent = new TextView(context);
        tvContent.setTextSize(14);
        tvContent.setTextColor(Color.BLACK);
        tvContent.setText(QDChatSmiley.getInstance().strToSmiley(text));
        return tvContent;
    }

    /**
     * Despite its name, url is JSON text parsed into a QDFileBody. The thumbnail loads from the
     * body's url. A tap opens QDPreviewImgActivity with a one-element "imgList" built from
     * QDUtils.getImageUrl of that url.
     */
    private ImageView createImageView(String url) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        QDImageView imageView = new QDImageView(context);
        imageView.setCornerRadius(QDUtils.dp2px(context, 5));
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBorderWidth(1);
        imageView.setBorderColor(Color.LTGRAY);
        QDFileBody fileBody = QDGson.getGson().fromJson(url, QDFileBody.class);
        GlideEngine.getInstance().loadWithUrl(context, fileBody.getUrl(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> photoList = new ArrayList<>(1);
                photoList.add(QDUtils.getImageUrl(fileBody.getUrl()));
                Intent intent = new Intent(context, QDPreviewImgActivity.class);
                intent.putStringArrayListExtra("imgList", (ArrayList<String>) photoList);
                context.startActivity(intent);
            }
        });
        return imageView;
    }

    /**
     * Builds a file row showing an icon chosen from the file name, the name and the formatted
     * size. On tap, the local path is MSG_FILE_PATH plus the file name.
     */
    private View createFileView(String urlStr) {
        View groupView = LayoutInflater.from(context).inflate(R.layout.item_merge_file, null);
        ImageView iv_icon = groupView.findViewById(R.id.iv_icon);
        TextView tv_name = groupView.findViewById(R.id.tv_name);
        TextView tv_size = groupView.findViewById(R.id.tv_size);
        QDFileBody fileBody = QDGson.getGson().fromJson(urlStr, QDFileBody.class);
        iv_icon.setImageResource(QDUtils.getFileIconByName(context, fileBody.getName()));
        tv_name.setText(fileBody.getName());
        tv_size.setText(QDUtils.changFileSizeToString(fileBody.getSize()));
        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filePath = QDStorePath.MSG_FILE_PATH + fileBody.getName();
                File file = new File(filePath);
                // The path must resolve inside MSG_FILE_PATH. A name such as "../x.txt" resolves
                // outside it, so the tap does nothing.
                if (!isInsideFolder(file, String.valueOf(QDStorePath.MSG_FILE_PATH))) {
                    return;
                }
                // An existing local file is opened directly; otherwise it is downloaded to that
                // same path, so the next tap finds it.
                if (file.exists()) {
                    QDUtils.openFile(context, filePath);
                } else {
                    downloadFile(QDUtils.getImageUrl(fileBody.getUrl()), filePath);
                }
            }
        });
        return groupView;
    }

    /**
     * locationInfo must be a JSON object with "title" and "addr" strings. The unparsed string is
     * passed unchanged as the "info" extra to QDGaodeInfoActivity.
     */
    public View createLocationView(String locationInfo) {
        View groupView = LayoutInflater.from(context).inflate(R.layout.item_chat_location, null);
        groupView.setBackgroundColor(context.getResources().getColor(R.color.colorLine));
        TextView tv_title = groupView.findViewById(R.id.tv_title);
        TextView tv_desc = groupView.findViewById(R.id.tv_desc);
        JsonObject info = QDGson.getGson().fromJson(locationInfo, JsonObject.class);
        tv_title.setText(info.get("title").getAsString());
        tv_desc.setText(info.get("addr").getAsString());
        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDGaodeInfoActivity.class);
                intent.putExtra("info", locationInfo);
                context.startActivity(intent);
            }
        });
        return groupView;
    }

    /**
     * chatMsg is JSON text parsed into a QDFileBody. The duration label and thumbnail come from
     * it, and a tap passes the resolved url to QDPlayVideoActivity as "filePath".
     */
    public View createVideoView(String chatMsg) {
        View groupView = LayoutInflater.from(context).inflate(R.layout.item_chat_video, null);
        QDImageView iv_icon = groupView.findViewById(R.id.iv_icon);
        TextView tv_time = groupView.findViewById(R.id.tv_time);
        QDFileBody fileBody = QDGson.getGson().fromJson(chatMsg, QDFileBody.class);
        tv_time.setText(QDUtils.format(fileBody.getDuration()));
        GlideEngine.getInstance().loadWithUrl(context, fileBody.getThumbUrl(), iv_icon);
        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDPlayVideoActivity.class);
                intent.putExtra("filePath", QDUtils.getImageUrl(fileBody.getUrl()));
                context.startActivity(intent);
            }
        });
        return groupView;
    }

    /**
     * Progress updates are ignored; the dialog stays up until the success or failure callback. On
     * success, the path reported by the callback is opened. On failure, the message from the
     * callback is shown as a toast.
     */
    private void downloadFile(String url, String filePath) {
        waitingDialog.show();
        QDFileManager.getInstance().downloadFile(filePath, url, new QDFileDownLoadCallBack() {
            @Override
            public void onDownLoading(int percent) {

            }

            @Override
            public void onDownLoadSuccess(String file) {
                waitingDialog.dismiss();
                QDUtils.openFile(context, file);
            }

            @Override
            public void onDownLoadFailed(String msg) {
                waitingDialog.dismiss();
                QDUtil.showToast(context, msg);
            }
        });
    }

    /**
     * Both paths are made canonical, which resolves ".." and links. The folder then gets a
     * trailing separator before the prefix test, so a folder "/a/files" does not accept
     * "/a/files2/x". An IOException during resolution counts as outside.
     */
    private static boolean isInsideFolder(File file, String folder) {
        try {
            String base = new File(folder).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A cached content view may still be attached to the container of another row that was
     * recycled. Android throws if a view that already has a parent is added, so it is detached
     * first. Clearing the old parent is enough because each container holds only the one view put
     * there by this method.
     */
    private void bindView(FrameLayout flContainer, View contentView) {
        flContainer.removeAllViews();
        ViewParent parent = contentView.getParent();
        if(parent != null){
            ViewGroup view = (ViewGroup) parent;
            view.removeAllViews();
        }
        flContainer.addView(contentView);
    }

}
