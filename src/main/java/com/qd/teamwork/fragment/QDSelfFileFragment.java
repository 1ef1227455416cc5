/*
 * Displays a list of the user's files that is passed in through setData, and opens the file the
 * user taps. Mode 0 shows a plain ListView; any other mode shows a four-column RecyclerView grid,
 * and the mode is read from arguments set by newInstance. setData has to be called before
 * onActivityCreated, because both branches give dataList to their adapter there. List taps branch
 * on the file type code: 100 and 103 open a local copy or download it first, 101 previews an image
 * and 102 plays a video. Grid taps go through the listener field, which uses the same image and
 * video logic. A local path is used only when it is non-empty and the file exists; otherwise the
 * remote URL from QDUtils.getImageUrl is used.
 */
package com.qd.teamwork.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.http.QDFileManager;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDBaseActivity;
import com.qd.teamwork.activity.QDPlayVideoActivity;
import com.qd.teamwork.activity.QDPreviewImgActivity;
import com.qd.teamwork.adapter.QDSelfFileAdapter;
import com.qd.teamwork.adapter.QDSelfFilePicAdapter;
import com.qd.teamwork.entity.QDSelfFile;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.widget.GridDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QDSelfFileFragment extends QDBaseFragment {

    /**
     * 0 selects the ListView layout; any other value selects the grid.
     */
    private int mode;
    private RecyclerView recyclerView;
    private ListView listView;
    /**
     * Held by reference exactly as setData received it, never copied.
     */
    private List<QDSelfFile> dataList;
    /**
     * Set only in mode 0; in grid mode onActivityCreated creates a separate local adapter.
     */
    private QDSelfFileAdapter adapter;
    /**
     * Cached so a later onCreateView returns the same view tree instead of inflating again.
     */
    private View rootView;

    public static QDSelfFileFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("mode", type);
        QDSelfFileFragment fragment = new QDSelfFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() is only filled when the fragment was built through newInstance.
        mode = getArguments().getInt("mode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because views are reused, setup in onActivityCreated can run again on the same
        // RecyclerView, which is why the decoration count is checked there.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_self_file, container, false);
            recyclerView = rootView.findViewById(R.id.recycler_view);
            listView = rootView.findViewById(R.id.lv_list);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mode == 0) {
            recyclerView.setVisibility(View.GONE);
            adapter = new QDSelfFileAdapter(context);
            listView.setAdapter(adapter);
            // The adapter gets the list that setData stored; if setData was not called first, this
            // is null.
            adapter.setDataList(dataList);
        } else {
            listView.setVisibility(View.GONE);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Entries without an id take the full row. For data [no-id entry, pic, pic],
                    // the entry sits alone on one row and the two pics fill the first two cells of
                    // the next.
                    String id = dataList.get(position).getId();
                    if (TextUtils.isEmpty(id)) {
                        return 4;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            // Adds the divider only once, so running this setup again on the cached view does not
            // stack dividers.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new GridDividerItemDecoration(context));
            }
            // This local adapter shadows the field, which stays null in grid mode. The list's
            // click handler below uses the field, and the list is hidden in this mode.
            QDSelfFilePicAdapter adapter = new QDSelfFilePicAdapter(context, listener);
            recyclerView.setAdapter(adapter);
            adapter.setMessageList(dataList);
        }

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDSelfFile file = adapter.getItem(position);
                switch (file.getType()) {
                    // Types 100 and 103 are opened through QDUtils.openFile; if there is no usable
                    // local copy, they are downloaded first.
                    case 100:
                    case 103:
                        String localPath = file.getFilePath();
                        // An empty path and a path to a file that no longer exists both lead to a
                        // download.
                        if (TextUtils.isEmpty(localPath)) {
                            downloadFile(file);
                        } else {
                            File fLocalFile = new File(localPath);
                            if (!fLocalFile.exists()) {
                                downloadFile(file);
                            } else {
                                QDUtils.openFile(context, localPath);
                            }
                        }
                        break;
                    case 101:
                        // Capacity 1 because the preview gets exactly one image.
                        List<String> picDataList = new ArrayList<>(1);
                        if (TextUtils.isEmpty(file.getFilePath())) {
                            picDataList.add(QDUtils.getImageUrl(file.getFileRemoteUrl()));
                        } else {
                            if (new File(file.getFilePath()).exists()) {
                                picDataList.add(file.getFilePath());
                            } else {
                                picDataList.add(QDUtils.getImageUrl(file.getFileRemoteUrl()));
                            }
                        }
                        Intent intent = new Intent(context, QDPreviewImgActivity.class);
                        // The cast holds because picDataList was created as an ArrayList.
                        intent.putStringArrayListExtra("imgList", (ArrayList<String>) picDataList);
                        startActivity(intent);
                        break;
                    case 102:
                        Intent intentVideo = new Intent(context, QDPlayVideoActivity.class);
                        String videoPath = file.getFilePath();
                        if (TextUtils.isEmpty(videoPath)) {
                            // Without a usable local copy the video is played from its remote URL.
                            intentVideo.putExtra("filePath", QDUtils.getImageUrl(file.getFileRemoteUrl()));
                        } else {
                            if (new File(videoPath).exists()) {
                                intentVideo.putExtra("filePath", file.getFilePath());
                            } else {
                                intentVideo.putExtra("filePath", QDUtils.getImageUrl(file.getFileRemoteUrl()));
                            }
                        }
                        startActivity(intentVideo);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Must be called before onActivityCreated. Changes to the list afterwards are not pushed to
     * the adapter by this class.
     */
    public void setData(List<QDSelfFile> datList) {
        this.dataList = datList;
    }


    /**
     * Handles grid taps: type 101 opens the image preview, and every other type is sent to the
     * video player.
     */
    private QDSelfFilePicAdapter.OnItemClickListener listener = new QDSelfFilePicAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int index, QDSelfFile qdSelfFile) {
            if (qdSelfFile.getType() == 101) {
                List<String> picDataList = new ArrayList<>(1);
                if (TextUtils.isEmpty(qdSelfFile.getFilePath())) {
                    picDataList.add(QDUtils.getImageUrl(qdSelfFile.getFileRemoteUrl()));
                } else {
                    if (new File(qdSelfFile.getFilePath()).exists()) {
                        picDataList.add(qdSelfFile.getFilePath());
                    } else {
                        picDataList.add(QDUtils.getImageUrl(qdSelfFile.getFileRemoteUrl()));
                    }
                }
                Intent intent = new Intent(context, QDPreviewImgActivity.class);
                intent.putStringArrayListExtra("imgList", (ArrayList<String>) picDataList);
                startActivity(intent);
            } else {
                Intent intentVideo = new Intent(context, QDPlayVideoActivity.class);
                String videoPath = qdSelfFile.getFilePath();
                if (TextUtils.isEmpty(videoPath)) {
                    intentVideo.putExtra("filePath", QDUtils.getImageUrl(qdSelfFile.getFileRemoteUrl()));
                } else {
                    if (new File(videoPath).exists()) {
                        intentVideo.putExtra("filePath", qdSelfFile.getFilePath());
                    } else {
                        intentVideo.putExtra("filePath", QDUtils.getImageUrl(qdSelfFile.getFileRemoteUrl()));
                    }
                }
                startActivity(intentVideo);
            }
        }
    };

    /**
     * 下载文件并打开
     */
    private void downloadFile(final QDSelfFile file) {
        // When remote preview is used, the method returns without downloading; names that are not
        // docs, a missing flag, or an oversized file all lead to the download below.
        if (QDUtils.isDoc(file.getName())
                && QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_REMOTE_PREVIEW)) {
            //文件后缀可以预览并且企业也支持预览，先判断文件大小
            if (file.getSize() <= QDUtils.getOfficeOnlineSize()) {
                ((QDBaseActivity) context).remotePreviewFile(file.getId());
                return;
            }
        }
        // The id prefix keeps files with the same name apart: id "a1" and name "report.pdf" give
        // MSG_FILE_PATH + "a1_report.pdf".
        String localPath = QDStorePath.MSG_FILE_PATH + file.getId() + "_" + file.getName();
        String url = QDUtils.getImageUrl(file.getFileRemoteUrl());
        // The dialog is dismissed in both the success and the failure callback.
        getWaitingDialog().show();
        QDFileManager.getInstance().downloadFile(localPath, url, new QDFileDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(String filePath) {
                getWaitingDialog().dismiss();
                // Opens the path reported by the download manager, not the localPath computed
                // above.
                QDUtils.openFile(context, filePath);
            }

            @Override
            public void onDownLoading(int i) {

            }

            @Override
            public void onDownLoadFailed(String errorInfo) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.file_download_failed);
            }
        });
    }
}
