package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.filepicker.BaseFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a file picker tab: each file with a tick box; a tap ticks or unticks it and tells
 * the listener.
 */
public abstract class FilePickAdapter<T extends BaseFile> extends RecyclerView.Adapter<FilePickAdapter.Holder> {
    protected final Context mContext;
    private final List<T> mList = new ArrayList<>();
    private OnSelectStateListener<T> mListener;

    FilePickAdapter(Context context) {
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

    /** Shows the file's picture or kind in the row's icon. */
    protected abstract void showIcon(ImageView icon, T file);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_file_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T file = mList.get(position);
        holder.name.setText(file.getName());
        holder.check.setChecked(file.isSelected());
        showIcon(holder.icon, file);
        holder.itemView.setOnClickListener(v -> {
            file.setSelected(!file.isSelected());
            holder.check.setChecked(file.isSelected());
            if (mListener != null) {
                mListener.OnSelectStateChanged(file.isSelected(), file);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.file_pick_icon_iv);
            name = itemView.findViewById(R.id.file_pick_name_tv);
            check = itemView.findViewById(R.id.file_pick_cb);
        }
    }
}
