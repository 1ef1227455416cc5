/*
 * Lists either local files or file messages in one ListView, and the isMessage flag picks which
 * source getCount, getItem and getView read. File rows show an icon chosen by name plus size and
 * modified date, and folder rows show how many non-hidden entries they hold. Message rows parse
 * the message's file info JSON into a QDFileBody for the name and size. setIsMessage does not
 * refresh, so a list setter or notifyDataSetChanged should follow it.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class QDFilesAdapter extends BaseAdapter {

    private List<File> fileList;
    private List<QDMessage> messageList;
    private Context context;
    private boolean isMessage;

    /**
     * Hidden entries are left out of folder entry counts.
     */
    private FileFilter filter = new FileFilter() {

        @Override
        public boolean accept(File pathname) {
            return !pathname.isHidden();
        }
    };

    public QDFilesAdapter(Context context, boolean isMessage) {
        this.context = context;
        this.isMessage = isMessage;
    }

    public void setIsMessage(boolean isMessage) {
        this.isMessage = isMessage;
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
        notifyDataSetChanged();
    }

    public void setMessageList(List<QDMessage> messageList) {
        this.messageList = messageList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Either list may be unset, and an unset list gives a count of zero, so getView is not
        // asked for rows until a list is set.
        if (isMessage) {
            if (messageList == null) return 0;
            return messageList.size();
        } else {
            if (fileList == null) return 0;
            return fileList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (isMessage) {
            return messageList.get(position);
        } else {
            return fileList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_files, null);
            holder = new Holder();
            holder.ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvCount = (TextView) view.findViewById(R.id.tv_count);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        if (isMessage) {
            QDMessage message = messageList.get(position);
            // The file info string is parsed again with the shared Gson instance on every bind.
            QDFileBody body = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
            holder.ivIcon.setImageResource(QDUtils.getFileIconByName(context, body.getName()));
            holder.tvName.setText(body.getName());
            // Size and date are joined by three spaces, and the date shows month and day only.
            holder.tvCount.setText(QDUtils.changFileSizeToString(body.getSize()) + "   " + QDDateUtils.longToString(message.getCreateTime() / 1000, "MM月dd日"));
        } else {
            File file = fileList.get(position);
            // Folders show an entry count in place of size and date.
            if (file.isDirectory()) {
                holder.ivIcon.setImageResource(R.mipmap.ic_file_folder);
                // listFiles returns null when the path cannot be listed, and then the count is
                // cleared.
                if (file.listFiles(filter) != null) {
                    holder.tvCount.setText(context.getResources().getString(R.string.str_file) + ": " + file.listFiles(filter).length);
                } else {
                    holder.tvCount.setText("");
                }
            } else {
                holder.ivIcon.setImageResource(QDUtils.getFileIconByName(context, file.getName()));
                // The date comes from the file's lastModified value, formatted as month and day.
                holder.tvCount.setText(QDUtils.changFileSizeToString(file.length()) + "   " + QDDateUtils.longToString(file.lastModified(), "MM月dd日"));
            }
            // The name is set after either branch, so folders and files both show it.
            holder.tvName.setText(file.getName());
        }
        return view;
    }

    /**
     * Caches the three widgets of an inflated row so recycled rows skip findViewById.
     */
    public class Holder {
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvCount;

    }
}
