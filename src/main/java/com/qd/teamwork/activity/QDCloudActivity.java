/*
 * Shows the cloud home screen, which has entry points to transfers, shares, the personal and
 * company spaces and search, and a paged grid of recent files grouped by day. getRecentFile
 * fetches 20 items per page through QDCloudManager. The results build up in recentData and
 * sortData rebuilds them into date headers, up to four image tiles per day, and file rows, while
 * picDateMap keeps every image of each day for the preview launchers. onFileClick opens a complete
 * local copy, or else routes to remote preview or the download screen. EventBus strings close this
 * screen or mark the list for reload on the next resume.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDCloudFileTrans;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDCloudFileTransDao;
import com.eldanix.base.manager.QDCloudManager;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDCloudRecentAdapter;
import com.qd.teamwork.entity.QDCloud;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.EmptyRecyclerView;
import com.qd.teamwork.widget.GridDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Cloud-Home
 * cloud-detail person or company
 * cloud-trans upload & download
 *
 */
public class QDCloudActivity extends QDBaseActivity {


    private QDCloudRecentAdapter adapter;
    private JsonArray recentData;//file data
    /**
     * Keyed by the "yyyy-MM-dd" day string. sortData puts one entry per day it meets, replacing
     * any earlier list for that day, and toPreviewActivity and toAllPicActivity read it.
     */
    private Map<String, List<QDCloud>> picDateMap = new HashMap<>();
    private SmartRefreshLayout refreshLayout;
    private Group group;
    private EmptyRecyclerView recyclerView;
    private ViewStub viewEmpty;
    /**
     * 1-based index of the last requested page. It goes up on load-more, resets to 1 on refresh or
     * on a reload at resume, and steps back when a load-more fails.
     */
    private int page = 1;


    private List<String> picSuffixList;// The suffix of the image
    private QDMessage message;//From the session’s message, save to the cloud file
    private boolean isUpdate;//Whether the recent file list needs to be reloaded on resume

    /**
     * isPic matches these exactly, including the dot and case, so ".JPG" does not count as a
     * picture.
     */
    private static final String[] TYPE_PIC = new String[]{".bmp", ".jpg", ".png", ".tiff", ".gif", ".pcx", ".tga", ".exif", ".fpx", ".svg", ".psd", ".cdr", ".pcd", ".dxf", ".ufo", ".eps", ".ai", ".raw", ".wmf"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        initTitleView();
        tvTitleBack.setText(R.string.cloud_title);
        ivTitleRight.setImageResource(R.drawable.ic_search);
        ivTitleRight.setVisibility(View.VISIBLE);
        refreshLayout = findViewById(R.id.refresh_layout);
        group = findViewById(R.id.group);
        recyclerView = findViewById(R.id.lv_list);
        viewEmpty = findViewById(R.id.view_stub);
        picSuffixList = Arrays.asList(TYPE_PIC);//Image format


        initRecyclerView();
        message = getIntent().getParcelableExtra("message");

        // When the screen is opened with a message to save, the recent-file section is hidden and
        // nothing is fetched. The message is passed on to the person and company pages instead.
        if (message != null){
            group.setVisibility(View.GONE);
        }else {
            getRecentFile();
        }

        findViewById(R.id.tv_trans).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(context,QDCloudTransActivity.class));
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(context,QDCloudShareListActivity.class));
            }
        });
        findViewById(R.id.tv_person).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDCloudDetailActivity.class);
                intent.putExtra("title", getResources().getString(R.string.cloud_person));//Title
                intent.putExtra("type", 0);//Type
                intent.putExtra("message", message);//The relevant information of the save
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_company).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDCloudDetailActivity.class);
                intent.putExtra("title", getResources().getString(R.string.cloud_company));//Title
                intent.putExtra("type", 1);//flag
                intent.putExtra("message", message);//The relevant information of the save
                startActivity(intent);
            }
        });
        ivTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDSearchCloudFileActivity.class);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Closes the loading indicator after a fixed delay whatever the network result is.
                refreshlayout.finishLoadMore(1000);
                // Until a first page has loaded, pulling up fetches the first page again.
                if (recentData == null) {
                    page = 1;
                } else {
                    page++;
                }
                getRecentFile();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(1000);
                page = 1;
                getRecentFile();

            }
        });

        // Paired with the unregister in onDestroy, so events only reach a live screen.
        EventBus.getDefault().register(this);

    }
    private void initRecyclerView() {
        // Four-column grid. Items the adapter reports as view type 1 take one column, so four sit
        // in a row, and every other item spans the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // adapter is assigned further down, before the grid lays out any item, so the
                // lookup can rely on it.
                if (adapter.getItemViewType(position) == 1){
                    return 1;//Takes up 1 span
                }else {
                    return 4; // Other occupy 4 span
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(context));
        adapter = new QDCloudRecentAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(viewEmpty);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // isUpdate is set by the "updateRecentData" event while another screen is on top, so
        // returning here reloads from the first page.
        if (isUpdate){
            page = 1;
            getRecentFile();
        }
    }

    /**
     * Get file data
     */
    private void getRecentFile() {
        // Cleared at the start of every fetch, so one event causes one reload.
        isUpdate = false;
        // Captured so the callback knows which page it answers even if page changes while the
        // request is in flight.
        final int requestPage = page;
        QDCloudManager.getInstance().getRecentFileList("",requestPage,20,new QDResultCallBack<JsonArray>() {
            @Override
            public void onSuccess(JsonArray data) {
                // Drops stale responses. Example: a request for page 3 is pending, a refresh
                // resets page to 1, and the late page-3 result (3 > 1) is ignored.
                if (requestPage > page){
                    return;
                }
                // A full page of 20 means more may follow; a shorter page turns pull-up off.
                refreshLayout.setEnableLoadMore(data.size() >= 20);
                // Page 1 replaces the accumulated array and later pages append to it. The whole
                // array is then regrouped from scratch each time.
                if (requestPage ==1 ){//下拉刷新，重新更新数据
                    recentData = data;
                }else {//上拉加载,添加数据
                    recentData.addAll(data);
                }
                adapter.setDataList(sortData(recentData));
            }

            @Override
            public void onError(String errorMsg) {
                // A failed load-more rolls page back so the next pull retries the same page.
                // Example: page 2 fails, page returns to 1, and the next pull asks for 2 again.
                // Nothing is rolled back if page has moved since.
                if (requestPage > 1 && page == requestPage){
                    page--;
                }
            }
        });
    }

    /**
     * Walks items in server order and starts a new day section whenever an item's day differs from
     * the previous one. Before each header it flushes the previous day's buffered images, then its
     * files, so each day renders as header, images, files. Same-day items must be contiguous, or
     * the day gets a second header and its later images replace the earlier ones in picDateMap.
     * Empty input returns an empty list.
     */
    private List<QDCloud> sortData(JsonArray data) {
        List<QDCloud> sortList = new ArrayList<>();
        List<QDCloud> imgList = new ArrayList<>();
        List<QDCloud> fileList = new ArrayList<>();
        String lastDate = "";
        for (JsonElement element : data) {
            JsonObject jsonObject = element.getAsJsonObject();


            QDCloud qdCloud = createCloudFromFile(jsonObject);//封装对象

            // op_time is in seconds, so it is scaled to milliseconds before formatting.
            String date = QDDateUtils.longToString(qdCloud.getOpTime()* 1000L, "yyyy-MM-dd");

            if (!TextUtils.equals(lastDate, date)) {
                // Skipped for the initial empty lastDate. The list is copied because imgList is
                // cleared and reused for the next day.
                if (!TextUtils.isEmpty(lastDate)) {
                    List<QDCloud> saveList = new ArrayList<>();
                    saveList.addAll(imgList);
                    picDateMap.put(lastDate, saveList);
                }
                // Only four images show per day. Example: with 6 images, the fourth gets moreCount
                // 2 and only the first four are added.
                if (imgList.size()>4){
                    imgList.get(3).setMoreCount(imgList.size()-4);//设置还有多少张的标记
                    sortList.addAll(imgList.subList(0,4));
                }else {
                    sortList.addAll(imgList);
                }
                sortList.addAll(fileList);
                imgList.clear();
                fileList.clear();

                QDCloud dateHeader = new QDCloud();
                dateHeader.setType(7);//date header
                dateHeader.setName(date);

                sortList.add(dateHeader);
                lastDate = date;
            }
            if (isPic(qdCloud.getName())) {// picture
                qdCloud.setType(8);
                imgList.add(qdCloud);
            } else {// file
                fileList.add(qdCloud);
            }
        }
        // Flushes the final day, which the loop never reaches because no later header follows it.
        if (!TextUtils.isEmpty(lastDate)) {
            picDateMap.put(lastDate, imgList);
        }
        if (imgList.size()>4){
            imgList.get(3).setMoreCount(imgList.size()-4);
            sortList.addAll(imgList.subList(0,4));
        }else {
            sortList.addAll(imgList);
        }
        sortList.addAll(fileList);

        return sortList;
    }
    //Jump to the picture preview page
    public void toPreviewActivity(String time,String url){
        Intent intent = new Intent(context, QDPreviewImgActivity.class);
        List<QDCloud> imgList = picDateMap.get(time);
        if (imgList != null) {
            List<String> list = new ArrayList<>();
            int position = 0;
            for (int i = 0; i < imgList.size(); i++) {
                String mUrl = imgList.get(i).getUrl();
                if (mUrl.equalsIgnoreCase(url)){
                    position = i;
                }
                list.add(QDUtils.getImageUrl(mUrl));
            }
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) list);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }
    //See all the pictures of the day
    public void toAllPicActivity(String time){
        Intent intent = new Intent(context,QDCloudAllPicActivity.class);
        intent.putExtra("title",time);
        // Unlike the preview launcher, this passes the raw url_original values on, and it does
        // nothing for an unknown day.
        List<QDCloud> picList = picDateMap.get(time);
        if (picList != null) {
            List<String> list = new ArrayList<>();
            for (QDCloud qdCloud:picList){
                list.add(qdCloud.getUrl());
            }
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) list);
            startActivity(intent);
        }

    }

    /**
     * A local copy is named md5 plus extension, or just the file name when md5 is empty. An exact
     * size match opens it. Any other size is treated as a partial download and resumed from the
     * current length. Without a local copy, the transfer records are checked for a file saved
     * elsewhere.
     */
    public void onFileClick(QDCloud cloud) {
        // [fast]There is an md5 value and has been downloaded,The name of the file is MD5+extension
        String filePath;
        if (TextUtils.isEmpty(cloud.getMd5())) {
            filePath = QDStorePath.CLOUD_PATH + cloud.getName();
        } else {
            filePath = QDStorePath.CLOUD_PATH + cloud.getMd5() + QDUtils.getFileExt(cloud.getName());
        }
        File file = new File(filePath);
        if (file.exists()) {//if exists
            if (file.length() == cloud.getSize()) {//size is same to open
                QDUtils.openFile(context, filePath, cloud.getName());
            } else {//note:breakpoint download
                // Example: 400 of 1000 bytes on disk gives readLength 400, which the download
                // screen shows as 40%.
                cloud.setReadLength(file.length());
                toDownloadActivity(cloud);
            }
        } else {
            // [Others] View download records
            QDCloudFileTrans trans = QDCloudFileTransDao.getInstance().getTransById(cloud.getMd5());
            if (trans != null) {
                File downloadFile = new File(trans.getFilePath());
                if (downloadFile.exists()) {
                    // The recorded path is opened with no size check.
                    QDUtils.openFile(context, trans.getFilePath());
                } else {
                    toDownloadActivity(cloud);
                }
            } else {
                toDownloadActivity(cloud);
            }
        }
    }

    private void toDownloadActivity(QDCloud cloud) {
        // Office documents are previewed on the server instead of downloaded when three things
        // hold: the file is a document, the remote-preview flag is set and the size is within the
        // online limit.
        if (QDUtils.isDoc(cloud.getName())
                && QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_REMOTE_PREVIEW)
                && cloud.getSize() <= QDUtils.getOfficeOnlineSize()) {//Online document preview
            ((QDBaseActivity) context).remotePreviewFile(cloud.getId());
        } else {
            // Inserts a transfer record built from the item before the download screen opens.
            QDCloudFileTrans trans = new QDCloudFileTrans();
            trans.setFolderId(cloud.getpId());
            trans.setRootId(cloud.getRootId());
            trans.setName(cloud.getName());
            trans.setStatus(4);
            trans.setCreateTime(cloud.getCreateTime());
            trans.setCreateId(cloud.getCreateId());
            trans.setCreateName(cloud.getCreateName());
            trans.setDirection(0);
            trans.setSize(cloud.getSize());
            trans.setMd5(cloud.getMd5());
            QDCloudFileTransDao.getInstance().insertTrans(trans);
            Intent intent = new Intent(context, QDCloudFileDownloadActivity.class);
            intent.putExtra("cloud", cloud);
            startActivity(intent);
        }
    }

    /**
     * Create cloud file object through JSON
     */
    private QDCloud createCloudFromFile(JsonObject jsonObject) {
        // Every key read here must be present and non-null. Gson returns null for a missing key,
        // so getAsString or getAsLong would then throw. Type 5 is the default row; sortData
        // changes pictures to 8.
        QDCloud qdCloud = new QDCloud();
        qdCloud.setType(5);
        qdCloud.setId(jsonObject.get("id").getAsString());
        qdCloud.setName(jsonObject.get("name").getAsString());
        qdCloud.setCreateName(jsonObject.get("create_uname").getAsString());
        qdCloud.setCreateId(jsonObject.get("create_uid").getAsString());
        qdCloud.setCreateTime(jsonObject.get("create_time").getAsLong());
        qdCloud.setRootId(jsonObject.get("root_id").getAsString());
        qdCloud.setpId(jsonObject.get("folder_id").getAsString());
        qdCloud.setStatus(3);
        qdCloud.setSize(jsonObject.get("size").getAsLong());
        qdCloud.setUrl(jsonObject.get("url_original").getAsString());
        qdCloud.setMd5(jsonObject.get("md5").getAsString());
        qdCloud.setOpTime(jsonObject.get("op_time").getAsLong());
        return qdCloud;
    }

    /**
     * Determine if the file is an image
     */
    private boolean isPic(String fileName) {
        // The extension runs from the last dot, inclusive. "a.b.png" gives ".png", which is a
        // picture; a name with no dot is never one.
        if (fileName.contains(".")) {
            String prefix = fileName.substring(fileName.lastIndexOf("."));
            return picSuffixList.contains(prefix);
        } else {
            return false;
        }
    }

    /**
     * EventBus delivers every posted String to both subscribers, and each one filters by its own
     * action text, ignoring case.
     */
    @Subscribe
    public void onFinishActivity(String action){
        if (action.equalsIgnoreCase("finishCloud")){
            finish();
        }
    }
    @Subscribe
    public void onUpdateRecentData(String action){
        if (action.equalsIgnoreCase("updateRecentData")){
            isUpdate = true;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
