/*
 * Backs a RecyclerView of folder names. refresh replaces the whole list and redraws it, and each
 * bound row shows one name in its text view. A tap on a row passes that row's name to the listener
 * set by setListener, if there is one. The adapter keeps the names in its own list, so later
 * changes to the caller's list do not reach the rows until refresh is called again.
 */
package com.solsarix.szfjzxy.ui.adapter.filepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The folders the picker can show; a tapped one is handed to the listener.
 */
public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.Holder> {

    public interface FolderListListener {
        void onFolderListClick(String folderName);
    }

    /**
     * Rows are read only from this list, and refresh is the one method that writes it.
     */
    private final List<String> mList = new ArrayList<>();
    private FolderListListener mListener;

    /**
     * Clearing first makes the new names replace the old ones entirely, so an empty list leaves no
     * rows. A null list throws in addAll.
     */
    public void refresh(List<String> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(FolderListListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String name = mList.get(position);
        holder.nameTv.setText(name);
        // The name is captured at each bind, so a recycled row reports the folder it shows now.
        // The listener is read at tap time, so one set after binding still gets the taps.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onFolderListClick(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameTv;

        Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.folder_name_tv);
        }
    }
}
