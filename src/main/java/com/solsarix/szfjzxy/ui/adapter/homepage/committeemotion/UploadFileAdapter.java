/*
 * Shows file uploads in one list with two row kinds, chosen per item by its type field. Type 0 is
 * an upload in progress, shown with a percentage and a progress bar. Types 1 and 2 are finished
 * uploads, marked as success or failure and given a delete button. Delete taps are reported by
 * position to the listener the caller sets with setDelClickListener.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.committeemotion;

import android.content.Context;
import android.view.View;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.UpLoadFileData;
import com.bratevik.recyclerview.adapter.MultiItemTypeAdapter;
import com.bratevik.recyclerview.base.ItemViewDelegate;
import com.bratevik.recyclerview.base.ViewHolder;

import java.util.List;

public class UploadFileAdapter extends MultiItemTypeAdapter {
    /**
     * The delete listener is read when the tap happens, not when the row is bound, so setting it
     * after rows appear still takes effect.
     */
    private OnDelClickListener mDelClickListener;
    public UploadFileAdapter(Context context, List datas) {
        super(context, datas);
        // Type 0 matches only the first delegate, and types 1 and 2 only the second, so no item is
        // claimed by both.
        addItemViewDelegate(new DownloadingDelegate());
        addItemViewDelegate(new DownloadedDelegate());
    }

    public void setDelClickListener(OnDelClickListener listener){
        this.mDelClickListener = listener;
    }
    private class DownloadingDelegate implements ItemViewDelegate<UpLoadFileData>{
        @Override
        public boolean isForViewType(UpLoadFileData item, int position) {
            if(item.getType()==0){
                return true;
            }
            return false;
        }

        @Override
        public void convert(ViewHolder holder, UpLoadFileData item, int position) {
            holder.setText(R.id.fileNameTv, item.getFileName());
            holder.setText(R.id.upload_progressPromptTv, "上传进度");
            // The same progress value drives both the label and the bar. For example, 42 shows
            // "42%" and sets the bar's progress to 42.
            holder.setText(R.id.upload_progressTv, item.getProgress()+"%");
            holder.setProgress(R.id.upload_progressPb, item.getProgress());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.recycler_item_uploadfile_downloading;
        }
    }
    private class DownloadedDelegate implements ItemViewDelegate<UpLoadFileData>{
        @Override
        public boolean isForViewType(UpLoadFileData item, int position) {
            if(item.getType()==1 || item.getType()==2){
                return true;
            }
            return false;
        }

        @Override
        public void convert(ViewHolder holder, UpLoadFileData item, int position) {
            holder.setText(R.id.fileNameTv, item.getFileName());
            // Type 1 is shown as a success, and every other type reaching this delegate, which
            // here means 2, as a failure.
            if(item.getType()==1){
                holder.setText(R.id.upload_timeTv, "上传成功");
            }else {
                holder.setText(R.id.upload_timeTv, "上传失败");
            }
            // The click handler is set again on every bind and reports the position captured at
            // that bind.
            holder.setOnClickListener(R.id.deleteImg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDelClickListener.onDelClick(position);
                }
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.recycler_item_uploadfile_downloaded;
        }
    }

    public interface OnDelClickListener<T>{
        void onDelClick(int position);
    }
}
