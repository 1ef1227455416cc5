/*
 * Tracks the attachments of a form: it starts uploads, rebuilds already-uploaded entries from a
 * saved draft, and removes entries, reporting each change to the view by list position. Two
 * parallel lists hold, at the same index, a string tag and the UpLoadFileData for one entry. The
 * tag comes from an ever-increasing counter and is sent with each upload, so callbacks can find
 * the entry's current position even after earlier entries were deleted. Callback updates and
 * deletion take a shared lock.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.UpLoadFileData;
import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.UpLoadFileContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.UpLoadFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class UpLoadFilePresenter {
    /**
     * Next tag to hand out. It only increases, so tags of deleted entries are never reused and a
     * late callback for a removed file finds no match.
     */
    private int key = 0;
    private List<String> posList;
    private List<UpLoadFileData> dataList;
    ReentrantLock lock = new ReentrantLock();
    private UpLoadFileContract.View mView;
    private UpLoadFileModel mUpLoadFileModel = new UpLoadFileModel();

    public UpLoadFilePresenter(UpLoadFileContract.View view) {
        this.mView = view;
        posList = new ArrayList<>();
        dataList = new ArrayList<>();
    }

    /**
     * The entry is added as uploading (type 0), tagged with the current key, before the request
     * starts. key is incremented only after the request is handed to the model.
     */
    public void upLoadFile(String file_path) {
        final File file = new File(file_path);
        //0：上传中
        final UpLoadFileData data = new UpLoadFileData(file.getName(), 0);
        dataList.add(data);
        posList.add(key + "");

        mUpLoadFileModel.upLoadFile(key + "", file, new IUICallback() {
            @Override
            public void onResponse(Object result) {

            }

            @Override
            public void inProgress(String tag, String cann, float progress, long total) {
                LogUtil.d("upLoadFile progress = " + progress);

                lock.lock();
                try {
                    // Looks the entry up by tag rather than keeping its index, because deletions
                    // shift positions. A missing tag, meaning the entry was deleted, is skipped.
                    int index = posList.indexOf(cann);
                    if (-1 != index) {
                        UpLoadFileData data = dataList.get(index);
                        // Progress arrives as a fraction and is stored as a percentage, so 0.42
                        // becomes 42. The cast truncates, so 0.999 becomes 99.
                        data.setProgress((int) (progress * 100));
                        mView.dataRefreshUI(data, posList.size(), index);
                    }
                } finally {
                    lock.unlock();
                }
            }

            @Override
            public void onResponse(Object result, String cann) {
                lock.lock();
                try {
                    FileUploadResp resp = (FileUploadResp) result;

                    int index = posList.indexOf(cann);
                    if (-1 != index) {
                        UpLoadFileData data = dataList.get(index);
                        data.setData(resp);
                        //1：上传成功
                        data.setType(1);
                        mView.dataRefreshUI(data, posList.size(), index);
                    }
                } finally {
                    lock.unlock();
                }
            }

            @Override
            public void onError(String cann) {
                lock.lock();
                try {
                    int index = posList.indexOf(cann);
                    if (-1 != index) {
                        UpLoadFileData data = dataList.get(index);
                        //2：上传失败
                        data.setType(2);
                        mView.dataRefreshUI(data, posList.size(), index);
                    }
                } finally {
                    lock.unlock();
                }
            }
        });
        key++;
    }

    /**
     * Rebuilds draft entries from two strings split on |, pairing ids and names by position. For
     * ids a|b and names x.doc|y.doc it adds two finished (type 1) entries, each with a new tag,
     * and returns just those. If the counts differ, nothing is added and an empty list is
     * returned.
     */
    public List<UpLoadFileData> fillDraftFiles(String idsString, String namesString) {

        List<UpLoadFileData> fillList = new ArrayList<>();
        //这里的idsString 与 namesStirng 都是使用|分割开的
        String[] idsArray = idsString.split("\\|");
        String[] namesArray = namesString.split("\\|");

        if (idsArray.length != namesArray.length) {
            //两个不一致，返回
            return fillList;
        }
        int length = idsArray.length;

        for (int i = 0; i < length; i++) {
            String idTemp = idsArray[i];
            String nameTemp = namesArray[i];
            //上传完成的数据
            UpLoadFileData upLoadDatatmp = new UpLoadFileData(nameTemp, 1);
            FileUploadResp data = new FileUploadResp(idTemp, nameTemp);

            upLoadDatatmp.setData(data);
            dataList.add(upLoadDatatmp);
            posList.add(key + "");
            key++;
            fillList.add(upLoadDatatmp);
        }


        return fillList;
    }

    //删除附件
    public void deleteItem(int position) {
        lock.lock();
        try {
            posList.remove(position);
            dataList.remove(position);
            mView.dataDeleteUI(position);
        } finally {
            lock.unlock();
        }

    }
}
