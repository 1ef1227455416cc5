/*
 * Page of the file picker that lists images grouped by directory, lets the user mark them, and
 * filters the list by folder. On its first selection it queries images through FileFilter, builds
 * a sorted folder list for the top bar of the host FilePickerActivity, and caches all directories
 * in mAll. Later selections reuse mAll and restore the scroll position that was saved when the
 * page was hidden. Selected items are kept in mSelectedList, which the adapter's listener fills;
 * the marks are applied again whenever the list is rebuilt.
 */
package com.solsarix.szfjzxy.ui.fragment.filepicker;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.filepicker.Directory;
import com.solsarix.szfjzxy.bean.filepicker.ImageFile;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.filepicker.FileFilter;
import com.solsarix.szfjzxy.tool.utils.filepicker.FilterResultCallback;
import com.solsarix.szfjzxy.ui.activity.filepicker.FilePickerActivity;
import com.solsarix.szfjzxy.ui.adapter.filepicker.ImagePickAdapter;
import com.solsarix.szfjzxy.ui.adapter.filepicker.OnSelectStateListener;
import com.solsarix.szfjzxy.ui.fragment.viewpager.ViewPagerFrament;
import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class ImagePickFragment extends ViewPagerFrament implements FilepickerInterface {

    @BindView(R.id.rv_video_pick)
    RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;
    private ImagePickAdapter mAdapter;
    private LoadingDialogManager mLoadingDialogManager;
    /**
     * Last visible row and its top pixel offset, captured when the page becomes invisible and
     * applied again on the next selection that uses cached data.
     */
    private int recycler_last_position;
    private int recycler_last_offset;
    private String rootPath = Environment.getExternalStorageDirectory().getPath();
    private Unbinder unbinder;
    /**
     * Every directory from the query; once it is non-empty, the query is not repeated.
     */
    private List<Directory<ImageFile>> mAll = new ArrayList<>();
    private ArrayList<ImageFile> mSelectedList = new ArrayList<>();
    private ArrayList<String> folderlist = new ArrayList<>();
    /**
     * Folder label passed to the host's top bar; it starts at the all-folders label that also
     * heads folderlist.
     */
    private String folderSelect = "全部";

    public static ImagePickFragment newInstance() {
        return new ImagePickFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_common_picker, container, false);
        unbinder = ButterKnife.bind(this, view);
        mLoadingDialogManager = new LoadingDialogManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void viewpagerCurrentSelect() {
        // Rebuilds the layout manager and attaches the listener again on each call, but keeps the
        // existing adapter, then loads or restores the data.
        initView();
        read_sdfile_Data();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (isAdded() && mLayoutManager != null) {
                recycler_last_position = mLayoutManager.findLastVisibleItemPosition();
                if (recycler_last_position != -1) {
                    // The offset keeps the partial scroll of that row, so restoring lands on the
                    // same pixel and not just on the same item.
                    recycler_last_offset = mLayoutManager.findViewByPosition(recycler_last_position).getTop();
                }
            }
        }
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        if (mAdapter == null) {
            mAdapter = new ImagePickAdapter(getActivity());
        }
        mRecyclerView.setAdapter(mAdapter);
        // This listener holds the selection across folder filters: it adds the file when checked
        // and removes it by equals when unchecked.
        mAdapter.setOnSelectStateListener(new OnSelectStateListener<ImageFile>() {
            @Override
            public void OnSelectStateChanged(boolean state, ImageFile file) {
                if (state) {
                    mSelectedList.add(file);
                } else {
                    mSelectedList.remove(file);
                }
            }
        });
    }

    @Override
    public void folderHelperSelect(String foldername) {
        // The all-folders entry shows every cached directory, and the root entry matches only
        // paths equal to the external storage root. Any other name is a substring match, so
        // "Camera" also matches a path that contains "Camera2".
        if ("全部".equals(foldername)) {
            refreshAdapter(mAll);
        } else if ("根目录".equals(foldername)) {
            List<Directory<ImageFile>> directories = new ArrayList<>();
            for (Directory<ImageFile> directory : mAll) {
                if (directory.getPath().equals(rootPath)) {
                    directories.add(directory);
                }
            }
            refreshAdapter(directories);
        } else {
            List<Directory<ImageFile>> directories = new ArrayList<>();
            for (Directory<ImageFile> directory : mAll) {
                if (directory.getPath().contains(foldername)) {
                    directories.add(directory);
                }
            }
            refreshAdapter(directories);
        }
    }

    @Override
    public void setFolderSelect(String folder) {
        this.folderSelect = folder;
    }

    @Override
    public List<ImageFile> getSelectedList() {
        return mSelectedList;
    }

    private void read_sdfile_Data() {
        if (!isAdded())
            return;
        // Cached-data path: refreshes the top bar and scrolls back, without running the query or
        // showing the loading dialog.
        if (mAll.size() > 0) {
            ((FilePickerActivity) getActivity()).fillToplayout(folderlist, folderSelect, 1);
            mLayoutManager.scrollToPositionWithOffset(recycler_last_position, recycler_last_offset);
            return;
        }
        mLoadingDialogManager.showWaitDialog("");
        FileFilter.getImages(getActivity(), new FilterResultCallback<ImageFile>() {
            @Override
            public void onResult(List<Directory<ImageFile>> directories) {
                // The query can finish after the fragment has left its activity; in that case
                // nothing is touched.
                if (!isAdded())
                    return;
                mLoadingDialogManager.dissmisssWatiDialog();
                // The TreeSet drops duplicate directory names and keeps them sorted, and pollFirst
                // takes them out in ascending order after the all-folders entry.
                TreeSet<String> dir = new TreeSet<>();
                ArrayList<String> temp = new ArrayList<String>();
                for (Directory<ImageFile> directory : directories) {
                    dir.add(directory.getDirst());
                }
                temp.add("全部");
                for (int i = 0, count = dir.size(); i < count; i++) {
                    String foldername = dir.pollFirst();
                    temp.add(foldername);
                }
                folderlist.clear();
                folderlist.addAll(temp);
                ((FilePickerActivity) getActivity()).fillToplayout(folderlist, folderSelect, 1);
                // Cached so that later selections go through the early-return path instead of
                // querying again.
                mAll.addAll(directories);
                refreshAdapter(directories);
                FileFilter.destroyLoader(getActivity(), 0);
            }
        });
    }

    private void refreshAdapter(List<Directory<ImageFile>> directories) {
        List<ImageFile> images = new ArrayList<>();
        for (Directory<ImageFile> directory : directories) {
            images.addAll(directory.getFiles());
        }
        // A freshly built list has lost its selection marks; indexOf relies on ImageFile equality
        // to find each matching entry and mark it again.
        for (ImageFile temp : mSelectedList) {
            int index = images.indexOf(temp);
            if (index != -1) {
                images.get(index).setSelected(true);
            }
        }
        mAdapter.refresh(images);
        LogUtil.d("refreshAdapter refresh");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife binding so that mRecyclerView is not held after the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
