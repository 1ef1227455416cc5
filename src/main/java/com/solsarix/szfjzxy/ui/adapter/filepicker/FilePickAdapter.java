package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.filepicker.BaseFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's list of files: name and a box to pick it; the listener hears each change.
 */
public class FilePickAdapter<T extends BaseFile> extends RecyclerView.Adapter<FilePickAdapter.Holder> {

    private final Context mContext;
    private final List<T> mList = new ArrayList<>();
    private OnSelectStateListener<T> mListener;

    public FilePickAdapter(Context context) {
        this.mContext = context;
    }

    public void refresh(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnSelectStateListener(OnSelectStateListener<T> listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_file_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T file = mList.get(position);
        holder.nameTv.setText(file.getName());
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(file.isSelected());
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            file.setSelected(checked);
            if (mListener != null) {
                mListener.OnSelectStateChanged(checked, file);
            }
        });
        holder.itemView.setOnClickListener(v -> holder.checkBox.toggle());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final CheckBox checkBox;

        Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.file_pick_name_tv);
            checkBox = itemView.findViewById(R.id.file_pick_cb);
        }
    }
}
