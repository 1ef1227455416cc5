/*
 * Builds the chat session list for a ListView, setting each row's icon, name, subject line, time,
 * unread badge, mute mark and pinned background from a QDSession. The subject is the session
 * subject with smiley codes turned into words and passed through DataHelp.getHtmlValue. Depending
 * on session type, it is then prefixed with a muted-unread count or a red @-self marker, and later
 * overridden for shake notifications and drafts. When setSecret(true) is in force, every row shows
 * the secret icon and fixed subject instead. setSessionList replaces the list, while clearData and
 * deleteIndex change it in place.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDSessionHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDBitmapUtils;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.widget.QDChatSmiley;

import java.util.List;

public class QDSessionAdapter extends BaseAdapter {
    private Context context;
    private List<QDSession> sessionList;
    /**
     * When true, every row shows the secret icon and fixed subject in place of its own. setSecret
     * does not redraw, so the change shows on the next redraw.
     */
    private boolean isSecret;

    public QDSessionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (sessionList == null) {
            return 0;
        }
        return sessionList.size();
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns 3 for the app entry and getIsTop otherwise, so getIsTop must
        // stay within 0..3. All types inflate item_session, so the types only split the recycling
        // pools.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        QDSession session = sessionList.get(position);
        // A type-3 session whose id equals idForApp, ignoring case, gets its own view type; every
        // other session is split by its pinned flag.
        if (session.getType() == 3 && session.getId().equalsIgnoreCase("idForApp")) {
            return 3;
        } else {
            return sessionList.get(position).getIsTop();
        }
    }

    @Override
    public QDSession getItem(int position) {
        return sessionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        QDSessionHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_session, null);
            holder = new QDSessionHolder(view);
            view.setTag(holder);
        } else {
            holder = (QDSessionHolder) view.getTag();
        }
        QDSession session = sessionList.get(position);
        int point = session.getPoint();
        // Resource text formatted with the unread count; it is used only as a prefix when the
        // session is muted and has unread messages.
        String disturbInfo = context.getString(R.string.disturb_unread_count, String.valueOf(point));
        String subject = DataHelp.getHtmlValue(QDChatSmiley.getInstance().strToWord(session.getSubject()));
        String name = DataHelp.getHtmlValue(session.getName());
        if (isSecret) {
            // Secret mode skips every type-specific icon and subject, but the shake and draft
            // overrides below still run and can replace the secret subject.
            GlideEngine.getInstance().loadResId(context, R.mipmap.ic_secret_icon, holder.ivIcon);
            holder.tvSubject.setText(R.string.secret_session_subject);
        } else {
            if (session.getType() == 2) {
                // When the auth area code equals 350525, loadYCIcon sets the icon in place of the
                // session's own.
                if ("350525".equals(GlobalVariable.getAuthcodeAreaCode())) {
                    QDBitmapUtils.getInstance().loadYCIcon(context, holder.ivIcon);
                } else {
                    QDBitmapUtils.getInstance().loadIcon(context, session.getId(), name, session.getIcon(), R.mipmap.ic_default_group_icon, -1, holder.ivIcon);
                }
                if (session.getIsAtSelf() == 1) {// @我,不论是否免打扰，都要显示出来
                    String message;
                    // A muted session (isMute non-zero) with unread messages puts the count text
                    // before the red marker. For example, muted with 3 unread gives the disturb
                    // text, then the marker, then the subject; unmuted gives the marker and the
                    // subject.
                    if (session.getIsMute() != 0 && point > 0) {
                        message = "<font>" + disturbInfo + "</font>" + "<font color='#D7000E'>" + context.getResources().getString(R.string.at_self) + "</font><font>" + subject + "</font>";
                    } else {
                        message = "<font color='#D7000E'>" + context.getResources().getString(R.string.at_self) + "</font><font>" + subject + "</font>";
                    }
                    holder.tvSubject.setText(Html.fromHtml(message));
                } else {
                    if (session.getIsMute() != 0 && point > 0) {
                        holder.tvSubject.setText(disturbInfo + subject);
                    } else {
                        holder.tvSubject.setText(subject);
                    }
                }
            } else if (session.getType() == 3 || session.getType() == 5) {
                // An idForApp session gets a fixed app icon; other type 3 and 5 sessions load
                // their own icon and pass colorLine to loadIcon.
                if (session.getId().equalsIgnoreCase("idForApp")) {
                    holder.ivIcon.setImageResource(R.mipmap.ic_chat_app);
                } else {
                    QDBitmapUtils.getInstance().loadIcon(context, session.getId(), name, session.getIcon(), -1, context.getResources().getColor(R.color.colorLine), holder.ivIcon);
                }
                if (session.getIsMute() != 0 && point > 0) {
                    holder.tvSubject.setText(disturbInfo + subject);
                } else {
                    holder.tvSubject.setText(subject);
                }
            } else {
                // All remaining types: the system account id gets the system icon and the user's
                // own id gets the self-PC icon, with both ids matched ignoring case.
                if (session.getId().equalsIgnoreCase("viradmin_sys")) {
                    holder.ivIcon.setImageResource(R.mipmap.ic_chat_system);
                } else if (session.getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                    holder.ivIcon.setImageResource(R.mipmap.ic_self_pc);
                } else {
                    if ("350525".equals(GlobalVariable.getAuthcodeAreaCode())) {
                        QDBitmapUtils.getInstance().loadYCIcon(context, holder.ivIcon);
                    } else {
                        QDBitmapUtils.getInstance().loadIcon(context, session.getId(), name, session.getIcon(), -1, -1, holder.ivIcon);
                    }
                }
                // This branch tests point != 0, where the group branch and the type 3/5 branch
                // test point > 0; the two tests differ only for negative counts.
                if (session.getIsMute() != 0 && point != 0) {
                    holder.tvSubject.setText(disturbInfo + subject);
                } else {
                    holder.tvSubject.setText(subject);
                }
            }
        }
        // These overrides run after the subject is built and replace it: a shake notification
        // shows fixed text, and a draft with non-empty extData shows a red draft label followed by
        // the draft text.
        if (TextUtils.equals(session.getMsgType(), "notify") && TextUtils.equals(session.getExtData1(), "shake")) {
            holder.tvSubject.setText(R.string.window_shake);
        } else if (TextUtils.equals(session.getMsgType(), "draft") && !TextUtils.isEmpty(session.getExtData())) {
            String draft = "<font color='#D7000E'>" + context.getResources().getString(R.string.str_draft) + "</font>" + "<font>" + QDChatSmiley.getInstance().strToWord(session.getExtData()) + "</font>";
            holder.tvSubject.setText(Html.fromHtml(draft));
        }
        // A pinned session (isTop not 0) gets the gray background, and an unpinned one a
        // transparent background.
        if (session.getIsTop() == 0) {
            view.setBackgroundResource(R.drawable.bg_item_transparent_click);
        } else {
            view.setBackgroundResource(R.drawable.bg_item_gray_click);
        }
        if (session.getIsMute() == 0) {
            holder.ivDisturb.setVisibility(View.GONE);
        } else {
            holder.ivDisturb.setVisibility(View.VISIBLE);
        }
        // The user's own id shows the fixed self-PC name in place of the session name.
        if (session.getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            holder.tvName.setText(R.string.self_pc);
        } else {
            holder.tvName.setText(name);
        }
        // A create time of 0 shows no time. Any other value is divided by 1000 with integer
        // division before formatting, so 1500 becomes 1.
        if (0L == session.getCreateTime()) {
            holder.tvTime.setText("");
        } else {
            holder.tvTime.setText(QDDateUtils.getChatMsgTime(context, session.getCreateTime() / 1000));
        }
        // With no unread messages both badges are hidden, and a muted session shows only the dot.
        // Otherwise the count's text shrinks with its size: 5 is shown at size 9, 42 at size 7,
        // and 150 at size 5 as 99+.
        if (point == 0) {
            holder.tvPoint.setVisibility(View.GONE);
            holder.ivPoint.setVisibility(View.GONE);
        } else {
            if (session.getIsMute() == 0) {
                holder.tvPoint.setText(String.valueOf(point));
                holder.tvPoint.setVisibility(View.VISIBLE);
                holder.ivPoint.setVisibility(View.GONE);
                if (point < 10) {
                    holder.tvPoint.setTextSize(9);
                } else if (point < 100) {
                    holder.tvPoint.setTextSize(7);
                } else {
                    holder.tvPoint.setTextSize(5);
                    holder.tvPoint.setText("99+");
                }
            } else {
                holder.tvPoint.setVisibility(View.GONE);
                holder.ivPoint.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Stores the caller's list itself, so clearData and deleteIndex also change that list.
     */
    public void setSessionList(List<QDSession> sessionList) {
        this.sessionList = sessionList;
        notifyDataSetChanged();
    }

    public List<QDSession> getSessionList() {
        return sessionList;
    }

    public void clearData() {
        // Does nothing before any list is set; otherwise it empties the shared list in place.
        if (sessionList != null) {
            sessionList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * deletePosition must be a valid index into a list that has already been set.
     */
    public void deleteIndex(int deletePosition) {
        sessionList.remove(deletePosition);
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; the caller triggers the redraw that applies it.
     */
    public void setSecret(boolean secret) {
        isSecret = secret;
    }
}
