/*
 * Shows a full-screen, horizontally paged preview of a list of images passed in the intent,
 * starting at a given position. The RecyclerView snaps one page at a time, and a scroll listener
 * keeps index on the page in view. The adapter reports taps, long presses and zoom changes back
 * through the listener callbacks: a tap fades the title bar in or out, and zooming hides it. A
 * long press, unless isSecret is set, opens a bottom menu whose entries grow once the image is
 * scanned for a QR code. Menu picks save the image to the gallery, send it to UCrop, or pass the
 * QR result to handleQrCode, and remote images are first downloaded to the temp folder.
 */
package com.qd.teamwork.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.http.QDFileManager;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDPreviewImgAdapter;
import com.qd.teamwork.qrcode.QRCodeUtils;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDBottomDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class QDPreviewImgActivity extends QDBaseActivity implements View.OnClickListener, QDPreviewImgAdapter.OnPhotoClickListener {

    private TextView tvTitleBack;
    private View viewTitle;

    private List<String> imgList;
    private RecyclerView recyclerView;
    /**
     * This is the page in view. It starts from the "position" extra and is updated by the scroll
     * listener once a page settles.
     */
    private int index;
    private PagerSnapHelper snapHelper;
    /**
     * When true, long presses are ignored, so the save and scan menu never opens.
     */
    private boolean isSecret;
    /**
     * This is passed to the adapter only when exactly one image is shown.
     */
    private QDUser user;
    private QDBottomDialog bottomDialog;//底部弹出菜单
    private QDPreviewImgAdapter adapter;

    private String qrCodeResult;        //二维码扫描结果
    private String img;                 //当前的分析图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate so it is already in place while the base class's
        // onCreate runs.
        isFullScreen = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_img);

        // The order matters: initData writes into the title view found by initView, and
        // initRecyclerView needs imgList from initData.
        initView();
        initData();
        initRecyclerView();
        initBottomDialog();
    }

    /**
     * 初始化视图
     */
    private void initView(){
        tvTitleBack = (TextView)findViewById(R.id.tv_title_back);
        recyclerView = (RecyclerView)findViewById(R.id.lv_list);
        viewTitle = findViewById(R.id.view_title);

        tvTitleBack.setOnClickListener(this);
        viewTitle.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // The list extra is required, because initRecyclerView calls size() on it.
        imgList = getIntent().getStringArrayListExtra("imgList");
        index = getIntent().getIntExtra("position", 0);
        isSecret = getIntent().getBooleanExtra("isSecret", false);
        user = getIntent().getParcelableExtra("user");

        tvTitleBack.setText(R.string.str_preview);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView(){
        final LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new QDPreviewImgAdapter(context, imgList, QDPreviewImgActivity.this);
        if(imgList.size() == 1){
            adapter.setUser(user);
        }

        recyclerView.setAdapter(adapter);
        // This jumps straight to the starting page without animating.
        recyclerView.scrollToPosition(index);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findSnapView returns null when the layout has no children, and then there is no
                // page to record.
                View snapView = snapHelper.findSnapView(manager);
                if(snapView == null){
                    return;
                }

                int pos = manager.getPosition(snapView);
                if(index == pos){
                    return;
                }
                index = pos;
            }
        });
    }

    /**
     * 初始化底部弹出菜单
     */
    private void initBottomDialog() {
        bottomDialog = new QDBottomDialog.Builder()
                .setContext(context)
                .setSelectList(getResources().getString(R.string.extract_pic_text), getResources().getString(R.string.save_to_mobile))
                .setDismissOutside(true)
                .setOnStringItemClickListener(new QDBottomDialog.OnStringItemClickListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // The clicked entry is matched by its label rather than its position,
                        // because the menu holds one to three entries depending on the QR scan.
                        if(item.equalsIgnoreCase(getResources().getString(R.string.recognition_qr_code))){
                            handleQrCode(qrCodeResult);
                        }else{
                            // A remote image is cached in TEMP_PATH under the text after its last
                            // slash, so a URL ending in "/pics/a1.jpg" becomes TEMP_PATH +
                            // "a1.jpg". That file is reused if it already exists.
                            if(img.startsWith("http")){
                                String path = QDStorePath.TEMP_PATH + img.substring(img.lastIndexOf("/") + 1);
                                File file = new File(path);
                                if(file.exists()){
                                    if(item.equalsIgnoreCase(getString(R.string.extract_pic_text))){
                                        toCropActivity(path);
                                    }else{
                                        QDUtils.saveImageToGallery(context, file);
                                        QDUtil.showToast(context, R.string.bitmap_save_success);
                                    }
                                }else{
                                    // The waiting dialog is dismissed on both outcomes of the
                                    // download, success or failure.
                                    getWaitingDialog().show();
                                    QDFileManager.getInstance().downloadFile(path, img, new QDFileDownLoadCallBack() {
                                        @Override
                                        public void onDownLoadSuccess(String path) {
                                            // Here path is the saved location passed by the
                                            // callback, and it shadows the outer variable.
                                            if(item.equalsIgnoreCase(getString(R.string.extract_pic_text))){
                                                getWaitingDialog().dismiss();
                                                toCropActivity(path);
                                            }else{
                                                File file = new File(path);
                                                QDUtils.saveImageToGallery(context, file);
                                                getWaitingDialog().dismiss();
                                                QDUtil.showToast(context, R.string.bitmap_save_success);
                                            }
                                        }

                                        @Override
                                        public void onDownLoadFailed(String error) {
                                            getWaitingDialog().dismiss();
                                            QDUtil.showToast(context, R.string.file_download_failed);
                                        }

                                        @Override
                                        public void onDownLoading(int progress) {}
                                    });
                                }
                            }else{
                                // A local path is handed to the cropper directly, with no copy.
                                if(item.equalsIgnoreCase(getString(R.string.extract_pic_text))){
                                    toCropActivity(img);
                                }else{
                                    QDUtil.showToast(context, R.string.bitmap_save_success);
                                }
                            }
                        }
                    }
                })
                .build();
    }

    /**
     * 提取图中文字
     */
    private void toCropActivity(String path) {
        Uri sourceUri = Uri.fromFile(new File(path));
        // Each crop gets a fresh file named by the current time in milliseconds, so crops made at
        // different times do not overwrite each other.
        String cropIconPath = QDStorePath.ICON_PATH + System.currentTimeMillis() + ".png";
        Uri destinationUri = Uri.fromFile(new File(cropIconPath));
        UCrop.Options options = new UCrop.Options();
        // Free-style mode lets the user drag the crop frame to any aspect ratio.
        options.setFreeStyleCropEnabled(true);

        // UCrop opens its crop screen and returns its outcome to this activity as an activity
        // result.
        UCrop.of(sourceUri, destinationUri).withOptions(options)
                .start(QDPreviewImgActivity.this);
    }

    @Override
    public void onClick(View view){
        switch(view.getId()){
            case R.id.tv_title_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 切换显示条
     */
    private void toggle(){
        // Visibility changes only when a fade ends, so a tap during a running fade still sees the
        // old state and starts the same fade again.
        if(viewTitle.getVisibility() == View.VISIBLE){
            hideViews();
        }else{
            showViews();
        }
    }

    /**
     * 显示视图
     */
    private void showViews(){
        // The fade runs from transparent to opaque over 300 ms, and the visibility flag is
        // switched only in onAnimationEnd.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(300);
        viewTitle.startAnimation(animation);
    }

    /**
     * 关闭视图
     */
    private void hideViews(){
        // This mirrors showViews: the bar is set GONE only after the 300 ms fade-out ends, so it
        // stays clickable until then.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewTitle.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(300);
        viewTitle.startAnimation(animation);
    }

    /**
     * This adapter callback handles a single tap on a photo.
     */
    @Override
    public void onClick(){
        toggle();
    }

    @Override
    public void onLongClick(String image) {
        if(isSecret){
            return;
        }
        img = image;
        // The menu is reset to the save entry alone before it is shown, so entries from a previous
        // long press do not carry over. The QR scan below may widen it afterwards.
        bottomDialog.setSelectList(getResources().getString(R.string.save_to_mobile));
        bottomDialog.show();
        // Remote images are scanned off the main thread. Local files are scanned right here, and a
        // hit adds extract, save and recognize entries.
        if(img.startsWith("http")){
            getBitmap();
        }else{
            qrCodeResult = QRCodeUtils.analyzeImage(img);
            if(!TextUtils.isEmpty(qrCodeResult)){
                bottomDialog.setSelectList(
                        getResources().getString(R.string.extract_pic_text),
                        getResources().getString(R.string.save_to_mobile),
                        getResources().getString(R.string.recognition_qr_code));
            }
        }
    }

    /**
     * 获取图片
     */
    private void getBitmap(){
        // The handler is created on the thread that calls getBitmap, so handleMessage updates the
        // menu on that thread once the worker sends the bitmap.
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                final Bitmap bitmap = (Bitmap)msg.obj;
                // A failed load yields null, which makes qrCodeResult empty and leaves the menu
                // with its single save entry.
                if(bitmap == null){
                    qrCodeResult = "";
                }else{
                    qrCodeResult = QRCodeUtils.analyzeBitmap(bitmap);
                }

                if(!TextUtils.isEmpty(qrCodeResult)){
                    // For remote images a QR hit offers only the save and recognize entries, not
                    // extract.
                    bottomDialog.setSelectList(
                            getResources().getString(R.string.save_to_mobile),
                            getResources().getString(R.string.recognition_qr_code));
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                // submit().get() blocks until Glide finishes, which is why the load runs on its
                // own thread. The img field is read when the thread runs, so the load uses the
                // latest long-pressed image.
                FutureTarget<Bitmap> futureTarget = Glide.with(context)
                        .asBitmap()
                        .load(QDUtils.getImageUrl(img))
                        .submit();
                Bitmap bitmap = null;
                try {
                   bitmap = futureTarget.get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }

                // The bitmap goes back to the handler, or null if the load failed or was
                // interrupted.
                Message message = new Message();
                message.obj = bitmap;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void onPhotoScaleChange() {
        // Zooming only hides the bar and never brings it back.
        if(viewTitle.getVisibility() == View.VISIBLE){
            hideViews();
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
}
