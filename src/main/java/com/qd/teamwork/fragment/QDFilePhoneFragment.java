/*
 * Browses external storage one directory at a time in a single list, starting at the storage root
 * and showing every entry that is not hidden. Tapping an entry passes it to the hosting
 * QDFilesActivity, and a directory is also opened in place. The host calls onBack with the
 * directory to return to. The scroll position of each directory is stored in map, keyed by
 * absolute path, whenever scrolling stops, and onBack restores it, so the map and currentFile are
 * the state shared between the click, scroll and back paths.
 */
package com.qd.teamwork.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDFilesActivity;
import com.qd.teamwork.adapter.QDFilesAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDSortUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 手机文件
 */
public class QDFilePhoneFragment extends QDBaseFragment {
    private ListView listView;
    private ViewStub emptyView;
    private QDFilesAdapter adapter;
    private List<File> fileList;
    private LinkedHashMap<String, String> map;
    private File currentFile;

    /**
     * Unlike the filter in QDFileFragment, this one keeps directories, empty files and files
     * without an extension, and drops only hidden entries.
     */
    private FileFilter filter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            // 判断是否是隐藏文件
            if (pathname.isHidden()) {
                return false;
            }
            return true;
        }
    };

    public static QDFilePhoneFragment newInstance() {
        return new QDFilePhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        listView = (ListView) view.findViewById(R.id.lv_list);
        emptyView = (ViewStub) view.findViewById(R.id.view_stub);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map keeps insertion order and holds values of the form "position;top" for each
        // visited directory path.
        map = new LinkedHashMap<>();
        currentFile = Environment.getExternalStorageDirectory().getAbsoluteFile();
        adapter = new QDFilesAdapter(context, false);
        listView.setAdapter(adapter);
        // The list shows the stub whenever the adapter is empty, so a root with no visible entries
        // shows the empty state.
        listView.setEmptyView(emptyView);
        emptyView.setVisibility(View.VISIBLE);
        File[] files = currentFile.listFiles(filter);
        if (files != null) {
            adapter.setFileList(QDSortUtils.sortFile(Arrays.asList(files)));
        }
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Every tapped item is passed to the activity first; the cast to File relies on
                // this adapter holding only files.
                Object object = adapter.getItem(position);
                ((QDFilesActivity) getActivity()).onItemClick(object);
                File file = (File) object;
                if (file.isDirectory()) {
                    currentFile = file;
                    File[] files = file.listFiles(filter);
                    if (files != null) {
                        // An empty directory clears the list so the empty view appears instead of
                        // the previous folder's entries.
                        if (files.length == 0) {
                            adapter.setFileList(null);
                        } else {
                            adapter.setFileList(QDSortUtils.sortFile(Arrays.asList(files)));
                        }
                        // A newly opened directory always starts at its first row.
                        listView.setSelection(0);
                    }
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The position is saved only when scrolling stops; for example, row 12 whose top
                // edge is 40 px above the list is saved as "12;-40" for the current path.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 停止滚动
                    int position = listView.getFirstVisiblePosition();
                    //获取当前position 对应Item在屏幕中的位置
                    View firstChild = listView.getChildAt(0);
                    int top = firstChild.getTop();
                    String savedScroll = position + ";" + top;
                    map.put(currentFile.getAbsolutePath(), savedScroll);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * The directory being left is forgotten, so entering it again starts at the top, while a saved
     * position for the target, such as "12;-40", is restored with setSelectionFromTop(12, -40).
     * The caller chooses the target; the code does not check that it is the parent.
     * onActivityCreated must have run first, since it creates the map.
     */
    public void onBack(File file) {
        map.remove(currentFile.getAbsolutePath());
        currentFile = file;
        File[] files = file.listFiles(filter);
        adapter.setFileList(files == null ? null : QDSortUtils.sortFile(Arrays.asList(files)));
        if (map.containsKey(file.getAbsolutePath())) {
            String savedScroll = map.get(file.getAbsolutePath());
            String[] split = savedScroll.split(";");
            listView.setSelectionFromTop(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        }
    }
}
