/*
 * Binds cloud-drive entries into rows of the item_cloud layout, and each entry's numeric type
 * picks the icon, info text, progress bar and trailing button. Callers change the entries through
 * the mutators below, which call notifyDataSetChanged when they change the list so that the
 * ListView rebinds. For a type-3 entry still uploading, binding registers a progress callback with
 * QDCloudFileManager keyed by the entry's MD5, and setStatus later finds the entry by that MD5 to
 * store its id and new status. In multi mode the trailing button of type-6 rows becomes a
 * selection marker driven by selectedIdList, which selectAll fills and deleteSelectItems reads by
 * share id.
 */
package com.qd.teamwork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.http.QDCloudFileManager;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDCloud;
import com.qd.teamwork.holder.QDCloudHolder;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

public class QDCloudAdapter extends BaseAdapter {

    private Context context;
    private List<QDCloud> dataList;
    /**
     * Controls whether folder rows, and type-3 rows whose status is neither 0 nor 1, show the
     * trailing button; the constructor sets it to true.
     */
    private boolean isShowMore;
    /**
     * When true, type-6 rows show the trailing button as a selected or unselected marker instead
     * of hiding it.
     */
    private boolean isMulti;
    /**
     * Share ids of the selected type-6 entries, checked with contains; selectAll clears it before
     * refilling it.
     */
    private List<String> selectedIdList;

    /**
     * Receives taps on the trailing button with the row's position and entry; when it is null,
     * taps do nothing.
     */
    private OnMoreClickListener moreClickListener;

    public interface OnMoreClickListener {

        void onMoreClick(int position, QDCloud cloud);
    }

    public void setMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    /**
     * Keeps the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public void setSelectedIdList(List<String> selectedIdList) {
        this.selectedIdList = selectedIdList;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public QDCloudAdapter(Context context) {
        this.context = context;
        this.isShowMore = true;
        selectedIdList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public QDCloud getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QDCloudHolder holder;
        // A recycled row carries its holder in its tag, so a holder is built only once for each
        // inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cloud, null);
            holder = new QDCloudHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QDCloudHolder) convertView.getTag();
        }

        final QDCloud cloud = dataList.get(position);
        holder.tvName.setText(cloud.getName());
        // Type 2 gets the folder icon and no info line. Its button follows isShowMore, and
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (cloud.getType() == 2) {
            holder.ivIcon.setImageResource(R.mipmap.ic_file_folder);
            holder.tvInfo.setVisibility(View.GONE);
            if (isShowMore) {
                holder.ivMore.setVisibility(View.VISIBLE);
            } else {
                holder.ivMore.setVisibility(View.INVISIBLE);
            }
            holder.progressBar.setVisibility(View.GONE);
        } else if (cloud.getType() == 3 || cloud.getType() == 6) {
            holder.ivIcon.setImageResource(QDUtils.getFileIconByName(context, cloud.getName()));
            holder.tvInfo.setVisibility(View.GONE);
            holder.ivMore.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.GONE);

            StringBuilder builder = new StringBuilder();
            if (cloud.getType() == 3) {
                String createName = cloud.getCreateName();
                String size = QDUtils.changFileSizeToString(cloud.getSize());
                // Creation time is stored in seconds; the L suffix makes the multiplication by
                // 1000 run in long arithmetic, which gives milliseconds for formatting.
                String createTime = QDDateUtils.longToString(cloud.getCreateTime() * 1000L, "yy/MM/dd HH:mm");
                builder.append(createName).append(" ").append(size).append(" ").append(createTime);
            } else if (cloud.getType() == 6) {
                String createName = cloud.getCreateName();
                String createTime = QDDateUtils.longToString(cloud.getCreateTime() * 1000L, "yy/MM/dd HH:mm");
                String createText = context.getResources().getString(R.string.str_create);
                // Type 6 reads creator, a space, time, and then the localized str_create text with
                // no space before it.
                builder.append(createName).append(" ").append(createTime).append(createText);

                if (!isMulti) {
                    holder.ivMore.setVisibility(View.INVISIBLE);
                } else {
                    holder.ivMore.setVisibility(View.VISIBLE);
                    // The marker is chosen by share id, the same key that selectAll and
                    // deleteSelectItems use.
                    if (selectedIdList.contains(cloud.getShareId())) {
                        holder.ivMore.setImageResource(R.mipmap.ic_rounded_selected);
                    } else {
                        holder.ivMore.setImageResource(R.mipmap.ic_rounded_unselect);
                    }
                }
            }
            holder.tvInfo.setText(builder.toString());

            // Only type 3 goes through the upload-status logic; type 6 shows its info line at
            // once.
            if (cloud.getType() == 3) {
                onStatusOperate(holder, cloud, position);
            } else {
                holder.tvInfo.setVisibility(View.VISIBLE);
            }
        } else if (cloud.getType() == 4) {
            holder.ivIcon.setImageResource(R.mipmap.ic_cloud);
            holder.tvInfo.setVisibility(View.GONE);
            holder.ivMore.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a tap reports this binding's position and entry
        // and not those of the entry the recycled view showed before.
        holder.ivMore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (moreClickListener != null) {
                    moreClickListener.onMoreClick(position, cloud);
                }
            }
        });

        return convertView;
    }

    /**
     * 文件上传状态处理
     * 0:上传中
     */
    private void onStatusOperate(final QDCloudHolder holder, final QDCloud cloud, final int position) {
        // Status 0 shows the progress bar and subscribes to upload progress for this MD5. Status 1
        // changes nothing, so the info line stays hidden and the button invisible as getView left
        // them. Any other status shows the info line and sets the button by isShowMore.
        int status = cloud.getStatus();
        if (status == 0) {
            holder.progressBar.setVisibility(View.VISIBLE);
            QDCloudFileManager.getInstance().addUploadCallBack(cloud.getMd5(), new QDFileCallBack() {
                // Only onUploading acts, by moving this holder's bar; success and failure do
                // nothing here.
                @Override
                public void onUploading(String md5, int progress) {
                    holder.progressBar.setProgress(progress);
                }

                @Override
                public void onUploadSuccess(Object obj) {

                }

                @Override
                public void onUploadFailed(String error) {
                }
            });
        } else if (status != 1) {
            holder.progressBar.setVisibility(View.GONE);
            holder.tvInfo.setVisibility(View.VISIBLE);
            if (isShowMore) {
                holder.ivMore.setVisibility(View.VISIBLE);
            } else {
                holder.ivMore.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Inserts at index 0 so a new entry appears at the top, and creates the list when none has
     * been set.
     */
    public void addCloudFirst(QDCloud cloud) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.add(0, cloud);
        QDCloudAdapter.this.notifyDataSetChanged();
    }

    /**
     * Holds the caller's list, so later appends and removals change that same object until
     * deleteSelectItems swaps in a new list.
     */
    public void setDataList(List<QDCloud> dataList) {
        this.dataList = dataList;
        QDCloudAdapter.this.notifyDataSetChanged();
    }

    public void addDataList(List<QDCloud> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);

        QDCloudAdapter.this.notifyDataSetChanged();
    }

    public List<QDCloud> getDataList() {
        return this.dataList;
    }

    /**
     * Renames the entry object itself, so anything else holding that object sees the new name; the
     * position must be inside the list.
     */
    public void renamePosition(int position, String name) {
        dataList.get(position).setName(name);
        QDCloudAdapter.this.notifyDataSetChanged();
    }

    /**
     * Clears the selection and then adds every entry's share id, so repeated calls add no
     * duplicates. The list must already be set. No notifyDataSetChanged is called here, so the
     * markers change only at the next rebind.
     */
    public void selectAll() {
        selectedIdList.clear();
        for (QDCloud cloud : dataList) {
            selectedIdList.add(cloud.getShareId());
        }
    }

    /**
     * Copies the entries whose share id is not selected into a new list and swaps it in, leaving
     * selectedIdList as it is. For example, share ids a, b and c with selection [b] leave a and c.
     */
    public void deleteSelectItems() {
        List<QDCloud> temp = new ArrayList<>();
        for (QDCloud cloud : dataList) {
            if (!selectedIdList.contains(cloud.getShareId())) {
                temp.add(cloud);
            }
        }
        dataList = temp;
        QDCloudAdapter.this.notifyDataSetChanged();
    }

    public void removePosition(int position) {
        // A null list or a position at or past the end is ignored rather than throwing.
        if (dataList != null && position < dataList.size()) {
            dataList.remove(position);
            QDCloudAdapter.this.notifyDataSetChanged();
        }
    }

    public void updateStatus(int position, int status) {
        // Uses the same bounds rule as removePosition; the stored status is what onStatusOperate
        // reads at the next binding.
        if (dataList != null && position < dataList.size()) {
            dataList.get(position).setStatus(status);
            QDCloudAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * 通过MD5删除对应的项
     */
    public void removeWithMd5(String md5) {
        // Checks only type-3 entries and compares MD5s without regard to case, so each of them
        // needs a non-null MD5. The break stops after the first removal, so no index is read after
        // the removal has shifted the list.
        for (int i = 0; i < getCount(); i++) {
            QDCloud cloud = dataList.get(i);
            if (cloud.getType() == 3 && cloud.getMd5().equalsIgnoreCase(md5)) {
                removePosition(i);
                break;
            }
        }
    }

    /**
     * 通过MD5修改对应项的状态
     */
    public void setStatus(String md5, int status, String id) {
        // Stores the id and status on the first type-3 entry whose MD5 matches, ignoring case;
        // with no match nothing changes and no refresh happens.
        for (int i = 0; i < getCount(); i++) {
            QDCloud cloud = dataList.get(i);
            if (cloud.getType() == 3 && cloud.getMd5().equalsIgnoreCase(md5)) {
                cloud.setId(id);
                cloud.setStatus(status);
                QDCloudAdapter.this.notifyDataSetChanged();
                break;
            }
        }
    }
}
