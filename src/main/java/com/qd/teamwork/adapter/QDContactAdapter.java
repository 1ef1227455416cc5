/*
 * Feeds a ListView with a mixed list of QDContact rows, choosing one of five layouts from each
 * contact's type and binding icons, names, badges and check marks per type. getView inflates a
 * layout only when no recycled view is passed in, caching its child views in a Holder kept as the
 * view's tag, then rebinds the row from the contact at that position. Check-box visibility and
 * marks come from the select mode and the user, department and banned id lists set from outside.
 * Only setSelectedUserIdList and the data-list methods refresh the list themselves, so the other
 * setters should run before a refresh. Department check taps are passed out through
 * OnDeptCheckClickListener with the row position and contact.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.config.QDAceConfig;
import com.solsarix.szfjzxy.tool.utils.AreaJudge;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

public class QDContactAdapter extends BaseAdapter {

    /**
     * Rows in display order; getView indexes straight into it by position, and setDataList and
     * removeDataList replace the reference instead of editing the list in place.
     */
    private List<QDContact> dataList;
    private Context context;
    private OnDeptCheckClickListener listener;

    /**
     * Zero until set; 1000 or 1001 shows check boxes on user, friend and self rows, 1000 or 1002
     * shows them on department rows, and any other value hides both.
     */
    private int selectMode;
    /**
     * Matched against contact ids to pick the selected or unselected mark on user, friend and self
     * rows; the caller's list is held by reference.
     */
    private List<String> selectedUserIdList;
    private List<String> selectedDeptIdList;//已选部门的id
    private List<String> banIdList;//禁选的id

    public void setListener(OnDeptCheckClickListener listener) {
        this.listener = listener;
    }

    public QDContactAdapter(Context context) {
        this.context = context;

        dataList = new ArrayList<>();
        selectedUserIdList = new ArrayList<>();
        selectedDeptIdList = new ArrayList<>();
        banIdList = new ArrayList<>();
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Replaces the list by reference and redraws at once, unlike the department and ban setters,
     * which wait for a later refresh.
     */
    public void setSelectedUserIdList(List<String> selectedUserIdList) {
        this.selectedUserIdList = selectedUserIdList;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only on the next notifyDataSetChanged, for example from setDataList or
     * setSelectedUserIdList.
     */
    public void setSelectedDeptIdList(List<String> selectedDeptIdList) {
        this.selectedDeptIdList = selectedDeptIdList;
    }

    public void setBanIdList(List<String> banIdList) {
        this.banIdList = banIdList;
    }

    /**
     * ListView needs every value returned by getItemViewType to lie from 0 to this count minus
     * one, so each QDContact type constant used here must stay below 14.
     */
    @Override
    public int getViewTypeCount() {
        return 14;
    }

    /**
     * The contact's own type doubles as the view type, so ListView only hands back a recycled view
     * to a row of the same type, and the Holder in its tag matches the layout that type needs.
     */
    @Override
    public int getItemViewType(int position) {
        QDContact contact = dataList.get(position);
        return contact.getType();
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public QDContact getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view = convertView;
        // Inflation and findViewById run only for a fresh view; a recycled view reuses the lookups
        // cached in its Holder.
        if (view == null) {
            holder = new Holder();
            // Ten types share the user row layout, so any of them gets all seven of that layout's
            // widgets in its Holder.
            switch (getItemViewType(position)) {
                case QDContact.TYPE_OF_JYZC:
                case QDContact.TYPE_OF_COMPANY_NAME:
                case QDContact.TYPE_OF_USER:
                case QDContact.TYPE_OF_FIXED_ITEM:
                case QDContact.TYPE_OF_SELECT_COMPANY:
                case QDContact.TYPE_OF_SELECT_FRIEND:
                case QDContact.TYPE_OF_FRIEND:
                case QDContact.TYPE_OF_SELECT_GROUP:
                case QDContact.TYPE_OF_SELF:
                case QDContact.TYPE_OF_SELECT_GROUP_MEMBER:
                    // Inflated with a null parent, so the layout's root layout parameters are not
                    // resolved against the list.
                    view = LayoutInflater.from(context).inflate(R.layout.item_contact_user, null);
                    holder.ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
                    holder.ivLine = (ImageView) view.findViewById(R.id.iv_line);
                    holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                    holder.ivCheck = (ImageView) view.findViewById(R.id.iv_check);
                    holder.tvSubject = (TextView) view.findViewById(R.id.tv_subject);
                    holder.ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
                    holder.tvPoint = (TextView) view.findViewById(R.id.tv_point);
                    break;
                case QDContact.TYPE_OF_COMPANY:
                case QDContact.TYPE_OF_SELF_DEPT:
                    view = LayoutInflater.from(context).inflate(R.layout.item_contact_self_dept, null);
                    holder.tvName = view.findViewById(R.id.tv_name);
                    break;
                case QDContact.TYPE_OF_SPACE:
                    view = LayoutInflater.from(context).inflate(R.layout.item_contact_space, null);
                    break;
                case QDContact.TYPE_OF_TITLE:
                    view = LayoutInflater.from(context).inflate(R.layout.item_contact_title, null);
                    // getColor with a theme argument requires API level 23.
                    view.setBackgroundColor(context.getResources().getColor(R.color.colorActivityBackground, null));
                    holder.tvName = view.findViewById(R.id.tv_name);
                    break;
                case QDContact.TYPE_OF_DEPT:
                    view = LayoutInflater.from(context).inflate(R.layout.item_contact_dept, null);
                    holder.ivLine = (ImageView) view.findViewById(R.id.iv_line);
                    holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                    holder.ivCheck = (ImageView) view.findViewById(R.id.iv_check);
                    // The arrow is looked up only when the hosting context's class name contains
                    // this text; otherwise holder.ivArrow stays null for department rows.
                    if (context.getClass().getName().contains("JianyanzhicActivity")) {
                        holder.ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
                    }
                    break;
                default:
                    break;
            }
            // The tag ties the Holder to the view so the else branch can recover it when ListView
            // recycles this view.
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        final QDContact contact = dataList.get(position);
        // Binding switches on the same type that chose the layout, so each case only touches
        // widgets its layout looked up.
        switch (contact.getType()) {
            case QDContact.TYPE_OF_JYZC:
                GlideEngine.getInstance().loadResId(context, R.mipmap.ic_contact_group, holder.ivIcon);
                holder.tvName.setText("全部联系人");
                break;
            case QDContact.TYPE_OF_COMPANY:
                holder.tvName.setText(R.string.contact_structure);
                break;
            case QDContact.TYPE_OF_COMPANY_NAME:
                GlideEngine.getInstance().loadResId(context, R.mipmap.ic_contact_company, holder.ivIcon);
                // Company-name rows reuse the user layout but show the name in bold and hide its
                // divider, arrow, badge and subject text.
                holder.tvName.setText(AreaJudge.getDisplay(contact.getName()));
                holder.tvName.setTypeface(null, Typeface.BOLD);
                holder.ivLine.setVisibility(View.GONE);
                holder.ivArrow.setVisibility(View.GONE);
                holder.tvPoint.setVisibility(View.GONE);
                holder.tvSubject.setVisibility(View.GONE);
                break;
            case QDContact.TYPE_OF_SELF_DEPT:
            case QDContact.TYPE_OF_TITLE:
                holder.tvName.setText(contact.getName());
                break;
            case QDContact.TYPE_OF_USER:
            case QDContact.TYPE_OF_FRIEND:
            case QDContact.TYPE_OF_SELF:
                holder.ivIcon.setTag(contact.getIcon());
                holder.ivLine.setVisibility(View.VISIBLE);
                holder.tvPoint.setVisibility(View.GONE);
                holder.ivArrow.setVisibility(View.GONE);
                holder.tvName.setTypeface(null, Typeface.NORMAL);
                // A friend with a nickname shows it followed by the real name in brackets, for
                // example nickname Ann and name Anna give Ann(Anna), and the nickname is passed to
                // the icon loader; with an empty nickname the plain name is used for both.
                if (contact.getType() == QDContact.TYPE_OF_FRIEND) {
                    holder.tvName.setText(contact.getName());
                    if (!TextUtils.isEmpty(contact.getNickName())) {
                        GlideEngine.getInstance().loadUserIcon(context, contact.getId(), contact.getNickName(), contact.getIcon(), holder.ivIcon);
                        holder.tvName.setText(contact.getNickName() + "(" + contact.getName() + ")");
                    } else {
                        GlideEngine.getInstance().loadUserIcon(context, contact.getId(), contact.getName(), contact.getIcon(), holder.ivIcon);
                    }
                    // Online status appears only when the C_FLAG_SHOW_ONLINE config flag matches,
                    // wrapped in square brackets.
                    if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_SHOW_ONLINE)) {
                        holder.tvSubject.setVisibility(View.VISIBLE);
                        holder.tvSubject.setText("[" + QDUtils.getUserStatus(context, contact.getId()) + "]");
                    } else {
                        holder.tvSubject.setVisibility(View.GONE);
                    }
                } else if (contact.getType() == QDContact.TYPE_OF_SELF) {
                    GlideEngine.getInstance().loadResId(context, R.mipmap.ic_self_pc, holder.ivIcon);
                    holder.tvSubject.setVisibility(View.GONE);
                    holder.tvName.setText(R.string.self_pc);
                } else {
                    GlideEngine.getInstance().loadUserIcon(context, contact.getId(), contact.getName(), contact.getIcon(), holder.ivIcon);
                    holder.tvSubject.setVisibility(View.GONE);
                    holder.tvName.setText(contact.getName());
                }

                // Banned ids get INVISIBLE rather than GONE, so the check box still takes up its
                // space and the row keeps its layout.
                if (selectMode == 1000 || selectMode == 1001) {
                    if(banIdList.contains(contact.getId())){
                        holder.ivCheck.setVisibility(View.INVISIBLE);
                    }else{
                        holder.ivCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.ivCheck.setVisibility(View.GONE);
                }
                // The mark is chosen from selectedUserIdList whether or not the box is visible.
                if (selectedUserIdList.contains(contact.getId()))
                    holder.ivCheck.setImageResource(R.mipmap.ic_rounded_selected);
                else
                    holder.ivCheck.setImageResource(R.mipmap.ic_rounded_unselect);
                break;
            case QDContact.TYPE_OF_FIXED_ITEM:
                holder.tvName.setText(contact.getName());
                holder.ivLine.setVisibility(View.VISIBLE);
                holder.tvPoint.setVisibility(View.GONE);
                holder.tvName.setTypeface(null, Typeface.NORMAL);
                // Fixed items are recognised by id, ignoring case; apply, groups and friendLabel
                // each get their own icon.
                if (contact.getId().equalsIgnoreCase("apply")) {
                    GlideEngine.getInstance().loadResId(context, R.mipmap.ic_contact_apply, holder.ivIcon);
                    // 申请数角标，数字越大字号越小
                    int count = contact.getCount();
                    // A count of zero or less leaves the badge hidden as set above. For example, 7
                    // shows 7 at 10sp, 42 shows 42 at 8sp, and 150 shows 99+ at 6sp; 99 itself
                    // fails count < 99 and also shows 99+.
                    if (count > 0) {
                        holder.tvPoint.setVisibility(View.VISIBLE);
                        if (count < 10) {
                            holder.tvPoint.setTextSize(10.0F);
                            holder.tvPoint.setText(String.valueOf(count));
                        } else if (count < 99) {
                            holder.tvPoint.setTextSize(8.0F);
                            holder.tvPoint.setText(String.valueOf(count));
                        } else {
                            holder.tvPoint.setTextSize(6.0F);
                            holder.tvPoint.setText("99+");
                        }
                    }
                } else if (contact.getId().equalsIgnoreCase("groups")) {
                    GlideEngine.getInstance().loadResId(context, R.mipmap.ic_contact_group, holder.ivIcon);
                } else if (contact.getId().equalsIgnoreCase("friendLabel")) {
                    GlideEngine.getInstance().loadResId(context, R.mipmap.ic_friend_label, holder.ivIcon);
                    // The friendLabel row drops its divider, unlike the other fixed items.
                    holder.ivLine.setVisibility(View.GONE);
                }
                holder.ivArrow.setVisibility(View.GONE);
                break;
            case QDContact.TYPE_OF_DEPT:
                // Same class-name check as at inflation, so ivArrow is touched only in the context
                // where it was looked up.
                if (context.getClass().getName().contains("JianyanzhicActivity")) {
                    holder.ivArrow.setVisibility(View.GONE);
                }
                // Shows the name with the count in brackets, so name Sales and count 12 give
                // Sales(12).
                holder.tvName.setText(contact.getName() + "(" + contact.getCount() + ")");
                holder.ivLine.setVisibility(View.VISIBLE);
                // 下一项是空格时隐藏分割线
                if (position != getCount() - 1 && getItem(position + 1).getType() == QDContact.TYPE_OF_SPACE) {
                    holder.ivLine.setVisibility(View.INVISIBLE);
                }
                // A new listener is attached on every bind so it captures this row's position and
                // contact, replacing the one a recycled view carried.
                if (selectMode == 1000 || selectMode == 1002) {
                    holder.ivCheck.setVisibility(View.VISIBLE);
                    holder.ivCheck.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // Taps are dropped when no listener is set; the adapter does not
                            // change selectedDeptIdList itself, so the caller must update it and
                            // refresh for the mark to change.
                            if (listener != null) listener.onDeptCheckClick(position, contact);
                        }
                    });
                } else {
                    holder.ivCheck.setVisibility(View.GONE);
                }
                if (selectedDeptIdList.contains(contact.getId()))
                    holder.ivCheck.setImageResource(R.mipmap.ic_rounded_selected);
                else
                    holder.ivCheck.setImageResource(R.mipmap.ic_rounded_unselect);
                break;
            case QDContact.TYPE_OF_SELECT_COMPANY:
                holder.tvName.setText(AreaJudge.getDisplay(contact.getName()));
                GlideEngine.getInstance().loadResId(context, R.mipmap.ic_contact_company, holder.ivIcon);
                holder.ivLine.setVisibility(View.VISIBLE);
                break;
            case QDContact.TYPE_OF_SELECT_FRIEND:
                holder.tvName.setText(R.string.str_friend);
                holder.ivIcon.setImageResource(R.mipmap.ic_contact_apply);
                holder.ivLine.setVisibility(View.VISIBLE);
                holder.tvPoint.setVisibility(View.GONE);
                holder.ivArrow.setVisibility(View.GONE);
                holder.tvName.setTypeface(null, Typeface.NORMAL);
                break;
            case QDContact.TYPE_OF_SELECT_GROUP:
                holder.tvName.setText(R.string.str_group);
                GlideEngine.getInstance().loadResId(context, R.mipmap.ic_contact_group, holder.ivIcon);
                holder.ivLine.setVisibility(View.VISIBLE);
                holder.tvPoint.setVisibility(View.GONE);
                holder.ivArrow.setVisibility(View.GONE);
                holder.tvName.setTypeface(null, Typeface.NORMAL);
                break;
            case QDContact.TYPE_OF_SELECT_GROUP_MEMBER:
                holder.tvName.setText(R.string.group_member);
                GlideEngine.getInstance().loadResId(context, R.mipmap.ic_contact_group, holder.ivIcon);
                holder.ivLine.setVisibility(View.VISIBLE);
                holder.tvPoint.setVisibility(View.GONE);
                holder.ivArrow.setVisibility(View.GONE);
                holder.tvName.setTypeface(null, Typeface.NORMAL);
                break;
            default:
                break;
        }


        return view;

    }

    /**
     * Caches the child views of one inflated row; only the widgets its layout looks up are set, so
     * title and self-department rows fill only tvName and space rows fill none.
     */
    public class Holder {
        ImageView ivIcon;
        ImageView ivLine;
        ImageView ivVerticalLine;
        TextView tvName;
        TextView tvSubject;
        ImageView ivCheck;
        ImageView ivArrow;
        TextView tvPoint;

    }

    /**
     * Adopts the caller's list by reference, so the caller's later edits to it show on the next
     * redraw.
     */
    public void setDataList(List<QDContact> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter draws from.
     */
    public List<QDContact> getDataList() {
        return dataList;
    }

    /**
     * Appends into the current list, which after setDataList is the caller's own list object.
     */
    public void addDataList(List<QDContact> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Builds a new list with the contacts whose id is not in dataIdList, keeping their order; rows
     * a, b and c with dataIdList [b] leave a and c. A list obtained earlier from getDataList still
     * holds the removed rows.
     */
    public void removeDataList(List<String> dataIdList) {
        List<QDContact> tempList = new ArrayList<>();
        for (QDContact contact : dataList) {
            if (!dataIdList.contains(contact.getId())) {
                tempList.add(contact);
            }
        }
        dataList = tempList;
        notifyDataSetChanged();
    }


    public interface OnDeptCheckClickListener {
        void onDeptCheckClick(int index, QDContact dept);
    }
}
