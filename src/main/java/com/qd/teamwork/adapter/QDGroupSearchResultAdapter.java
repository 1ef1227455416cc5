/*
 * Binds group chat search hits for a RecyclerView. Text messages show the sender's avatar, name
 * and a subject line; file messages show a file-type icon, the file name and its size. Every row
 * passes its position and message to the caller's listener when tapped. The map links sender
 * accounts to the icon values used for text rows. For text messages, the content is parsed as
 * JSON, and when its "at" array mentions the logged-in user, a shortened subject with that mention
 * colored is shown; otherwise the message subject is shown.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGroupSearchResultActivity;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.List;
import java.util.Map;

public class QDGroupSearchResultAdapter extends RecyclerView.Adapter<QDGroupSearchResultAdapter.Holder> {

    private List<QDMessage> messageList;
    private Context context;
    private QDGroupSearchResultActivity.OnItemClickListener listener;
    /**
     * Maps a sender account to the icon value passed to loadUserIcon; an account not in the map
     * yields null.
     */
    private Map<String, String> map;

    public QDGroupSearchResultAdapter(Context context, Map<String, String> map, QDGroupSearchResultActivity.OnItemClickListener listener) {
        this.context = context;
        this.map = map;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_group_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final QDMessage message = messageList.get(position);
        // createTime is divided by 1000, so it is taken as milliseconds and passed on as seconds;
        // for example, 1700000000000 becomes 1700000000.
        holder.tvTime.setText(QDDateUtils.getChatMsgTime(context, (message.getCreateTime()/ 1000), "MM月dd日"));
        // Types are compared ignoring case; any other type only gets the time and the click
        // handler.
        if (message.getType().equalsIgnoreCase("text")) {
            GlideEngine.getInstance().loadUserIcon(context, message.getSenderAccount(), message.getSenderName(), map.get(message.getSenderAccount()), holder.ivIcon);
            holder.tvName.setText(message.getSenderName());
            // Cleared first so the emptiness check further down can tell whether a mention was
            // highlighted.
            holder.tvSubject.setText("");

            //@我的过滤
            String subject = message.getText();
            // The content must parse to a JSON object; each entry in "at" is read for userid,
            // username, start_position and length.
            JsonObject jsonObject = QDGson.getGson().fromJson(message.getContent(), JsonObject.class);
            if (jsonObject.has("at")) {
                if (jsonObject.get("at").isJsonArray()) {
                    JsonArray array = jsonObject.getAsJsonArray("at");
                    for (JsonElement element : array) {
                        JsonObject object = element.getAsJsonObject();
                        // User ids are compared ignoring case, and only the first mention of the
                        // logged-in user is highlighted because the loop breaks after it.
                        if (object.get("userid").getAsString().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                            String username = object.get("username").getAsString();
                            int startPos = object.get("start_position").getAsInt();
                            int length = object.get("length").getAsInt();
                            String atStr = "@" + username;
                            // A mention that starts past the first 20 characters is moved near the
                            // front. For length 50 and start 40, since 40 > 30 the text keeps the
                            // last 18 characters from index 32 behind "...". For length 100 and
                            // start 30, the text is cut 5 characters before the mention, so it
                            // lands at index 8.
                            if (startPos > 20) {
                                if (startPos > (subject.length() - 20)) {
                                    subject = "..." + subject.substring(Math.min(startPos, subject.length() - 18));
                                    // After trimming, the start is found again by searching for
                                    // "@" plus the username, ignoring case; length still comes
                                    // from the JSON.
                                    startPos = subject.toLowerCase().indexOf(atStr.toLowerCase());
                                } else {
                                    startPos -= 5;
                                    subject = "..." + subject.substring(startPos);
                                    startPos = subject.toLowerCase().indexOf(atStr.toLowerCase());
                                }
                            }
                            SpannableString sp = new SpannableString(subject);
                            // Colors the characters from startPos up to startPos+length; with
                            // INCLUSIVE_EXCLUSIVE, text inserted at the start would also take the
                            // color.
                            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#5487EE")), startPos, startPos+length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.tvSubject.setText(sp);
                            break;
                        }
                    }
                }
            }
            // The subject is still empty when there is no at array or the logged-in user is not
            // mentioned; the message subject is then shown instead.
            if (TextUtils.isEmpty(holder.tvSubject.getText().toString())) {
                holder.tvSubject.setText(message.getSubject());
            }
        } else if (message.getType().equalsIgnoreCase("file")) {
            // The file info JSON is parsed into QDFileBody; the icon is picked from the file name,
            // and the size is shown as readable text.
            QDFileBody file = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
            holder.ivIcon.setImageResource(QDUtils.getFileIconByName(context, file.getName()));
            holder.tvName.setText(file.getName());
            holder.tvSubject.setText(QDUtils.changFileSizeToString(file.getSize()));
        }
        // Set for every message type, capturing this bind's position; a tap anywhere on the row
        // reaches the listener.
        holder.rootView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvSubject;
        private TextView tvTime;
        private ImageView ivLine;

        public Holder(View itemView) {
            super(itemView);
            // rootView is the whole item view, so the click handler covers the full row.
            rootView = itemView;
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSubject = itemView.findViewById(R.id.tv_subject);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivLine = itemView.findViewById(R.id.iv_line);
        }
    }

    public void setMessageList(List<QDMessage> messageList) {
        this.messageList = messageList;
        notifyDataSetChanged();
    }

}
