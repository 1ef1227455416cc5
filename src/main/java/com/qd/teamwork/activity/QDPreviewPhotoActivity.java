/*
 * Shows a full-screen, horizontally paged preview of photos and lets the user select or deselect
 * them against the shared selection in QDPhotoUtils. Each selection change goes through
 * QDPhotoUtils and then updateSelected, which redraws the tick, the done counter and the thumbnail
 * strip of selected photos. The strip is mirrored both ways: paging updates its highlighted item,
 * and tapping a thumbnail pages to that photo. Picks made during this visit are tracked separately
 * so a back press can undo them, while the done button keeps them and returns RESULT_OK.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDPreviewPhotoAdapter;
import com.qd.teamwork.adapter.QDPreviewPhotoItemAdapter;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.utils.QDPhotoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class QDPreviewPhotoActivity extends QDBaseActivity implements View.OnClickListener , QDPreviewPhotoAdapter.OnPhotoClickListener , QDPreviewPhotoItemAdapter.OnPreviewPhotoClickListener {

    private QDPreviewPhotoAdapter adapter;
    private RecyclerView recyclerView;

    private TextView tvSelected;
    private TextView tvTitleBack;
    private TextView tvTitleDone;

    private View viewTitle;
    private View viewBottom;

    private String strIndexOfSize;
    private String strPhotoDone;

    private TextView tvArtwork;

    /**
     * Either a snapshot of the selection or the album's own photo list, depending on albumIndex;
     * all paging positions index into it.
     */
    private List<Photo> photoList;

    /**
     * Index in photoList of the page now shown; updateSelected, the title and the select button
     * all read the photo at this index.
     */
    private int lastPosition;

    private PagerSnapHelper snapHelper;

    private RecyclerView previewRecyclerView;
    private QDPreviewPhotoItemAdapter itemAdapter;
    //如果选择了照片，退出时需要删除选择的图片
    private List<Photo> selectedPhotoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the base setup already sees the full-screen
        // flag.
        isFullScreen = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_photo);
        initView();
        // The strip adapter must exist before initData, because initData calls updateSelected,
        // which uses itemAdapter.
        initPreviewRecyclerView();
        initData();
        // Runs after initData so the pager adapter gets the photoList and starting position chosen
        // there.
        initRecyclerView();
        // The original-quality toggle is shown only when opened from chat; its icon mirrors the
        // shared QDPhotoUtils.isArtWork flag.
        if(getIntent().getBooleanExtra("isFromChat" , false)){
            if(!QDPhotoUtils.isArtWork){
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0 , 0 ,
                        R.drawable.ic_selector_easy_photos , 0);
            }else{
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0 , 0 ,
                        R.drawable.ic_selector_true_easy_photos , 0);
            }
        }else{
            tvArtwork.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tvTitleBack = findViewById(R.id.tv_title_back);
        tvTitleDone = findViewById(R.id.tv_title_done);
        tvSelected = findViewById(R.id.tv_select);
        recyclerView = findViewById(R.id.lv_list);
        previewRecyclerView = findViewById(R.id.lv_preview);
        viewTitle = findViewById(R.id.view_title);
        viewBottom = findViewById(R.id.view_bottom);
        tvArtwork = findViewById(R.id.tv_artwork);

        strIndexOfSize = context.getString(R.string.index_of_size);
        strPhotoDone = context.getResources().getString(R.string.photo_done);

        selectedPhotoList = new ArrayList<>();

        tvTitleBack.setOnClickListener(this);
        tvSelected.setOnClickListener(this);
        tvTitleDone.setOnClickListener(this);
        viewTitle.setOnClickListener(this);
        viewBottom.setOnClickListener(this);
        tvArtwork.setOnClickListener(this);
    }

    private void initData() {
        int index = getIntent().getIntExtra("albumIndex", -1);
        if (index == -1) {
            // With albumIndex -1 this is a copy of QDPhotoUtils.selected, so the pager keeps its
            // photos when one is deselected here.
            photoList = new ArrayList<>(QDPhotoUtils.selected);
        } else {
            // Album mode shares the album's list, so positions match the grid the user came from.
            photoList = QDPhotoUtils.bucket.getAlbumItems().get(index).getPhotoList();
        }
        // Starting page; it defaults to 0 and is not range-checked against photoList.
        lastPosition = getIntent().getIntExtra("position", 0);

        // The title receives a 1-based page number and the total, e.g. position 2 in a list of 10
        // gives the arguments 3 and 10.
        tvTitleBack.setText(String.format(strIndexOfSize , lastPosition + 1 , photoList.size()));
        updateSelected();
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager  = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new QDPreviewPhotoAdapter(context, photoList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(lastPosition);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The snapped child is read on every scroll state change, so the current page is
                // known once paging settles.
                View snapView = snapHelper.findSnapView(manager);
                if (snapView == null)  return;
                int position = manager.getPosition(snapView);
                // Skips redundant refreshes when the state changes without the page changing.
                if (lastPosition == position) return;
                lastPosition = position;

                tvTitleBack.setText(String.format(strIndexOfSize , lastPosition + 1 , photoList.size()));
                updateSelected();
            }
        });
    }

    private void initPreviewRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this , LinearLayoutManager.HORIZONTAL , false);
        previewRecyclerView.setLayoutManager(manager);
        itemAdapter = new QDPreviewPhotoItemAdapter(context , this);
        previewRecyclerView.setAdapter(itemAdapter);

    }

    /**
     * Refreshes every view that depends on the current photo and on the size of the shared
     * selection.
     */
    private void updateSelected() {
        if (QDPhotoUtils.selected.contains(photoList.get(lastPosition))) {
            tvSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(0 , 0 ,
                    R.drawable.ic_selector_true_easy_photos , 0);
        } else {
            tvSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(0 , 0 ,
                    R.drawable.ic_selector_easy_photos , 0);
        }

        tvTitleDone.setText(String.format(strPhotoDone, QDPhotoUtils.selected.size(), QDPhotoUtils.limit));

        // With an empty selection the done button and the strip are hidden; the strip is shown
        // only while the title bar is visible, so hidden chrome stays hidden.
        if (QDPhotoUtils.selected.size() != 0) {
            tvTitleDone.setVisibility(View.VISIBLE);
            if (viewTitle.getVisibility() == View.VISIBLE){
                previewRecyclerView.setVisibility(View.VISIBLE);
            }
            // Maps the current photo to its slot in the selection; -1 means it is not selected, so
            // the strip gets no highlight and no scroll.
            int index = QDPhotoUtils.selected.indexOf(photoList.get(lastPosition));
            itemAdapter.setIndex(index);
            if (index != -1){
                previewRecyclerView.smoothScrollToPosition(index);
            }
        } else {
            tvTitleDone.setVisibility(View.GONE);
            previewRecyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The artwork toggle only flips the shared flag and its icon; it does not touch the
        // selection.
        if (id == R.id.tv_artwork) {
            if (QDPhotoUtils.isArtWork) {
                QDPhotoUtils.isArtWork = false;
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0 ,0 ,
                        R.drawable.ic_selector_easy_photos, 0);
            } else {
                QDPhotoUtils.isArtWork = true;
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0 ,0 ,
                        R.drawable.ic_selector_true_easy_photos, 0);
            }
        } else if (id == R.id.tv_title_back) {
            onBackPressed();
        } else if (id == R.id.tv_select) {
            // Deselecting also drops the photo from this visit's picks, so a later back press does
            // not remove it a second time.
            if (QDPhotoUtils.selected.contains(photoList.get(lastPosition))) {
                selectedPhotoList.remove(photoList.get(lastPosition));
                QDPhotoUtils.removePhoto(photoList.get(lastPosition));
            } else {
                selectedPhotoList.add(photoList.get(lastPosition));
                // A nonzero result from addPhoto is treated as the limit being reached: a toast
                // shows the limit and the method returns without calling updateSelected.
                if (QDPhotoUtils.addPhoto(photoList.get(lastPosition)) != 0) {
                    String message;
                    if (QDPhotoUtils.isOnlyImg) {
                        message = context.getResources().getString(R.string.over_photo_limit1);
                    } else {
                        message = context.getResources().getString(R.string.over_photo_limit);
                    }
                    QDUtil.showToast(context, String.format(message, String.valueOf(QDPhotoUtils.limit)));
                    return;
                }
            }
            updateSelected();
        } else if (id == R.id.tv_title_done) {
            // Done leaves this visit's picks in place, unlike the back path.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Bottom bar visibility serves as the state of the whole chrome, so title, bottom bar and
     * strip are toggled together.
     */
    private void toggle() {
        if (viewBottom.getVisibility() == View.VISIBLE) {
            hideViews();
        } else {
            showViews();
        }
    }

    /**
     * One fade-in instance drives all three views; visibility is set only in onAnimationEnd, after
     * the 300 ms run.
     */
    private void showViews() {
        AlphaAnimation animation = new AlphaAnimation(0 , 1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewTitle.setVisibility(View.VISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
                // The strip comes back only when something is selected, matching the rule in
                // updateSelected.
                if(QDPhotoUtils.selected.size() != 0){
                    previewRecyclerView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(300);
        viewTitle.startAnimation(animation);
        viewBottom.startAnimation(animation);
        previewRecyclerView.startAnimation(animation);

    }

    /**
     * Fades all chrome out over 300 ms and marks each view GONE when the fade ends.
     */
    private void hideViews() {

        AlphaAnimation animation = new AlphaAnimation(1 , 0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewTitle.setVisibility(View.GONE);
                viewBottom.setVisibility(View.GONE);
                previewRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(300);
        viewTitle.startAnimation(animation);
        viewBottom.startAnimation(animation);
        previewRecyclerView.startAnimation(animation);
    }

    @Override
    public void onClick() {
        toggle();
    }

    /**
     * Zooming a photo hides the chrome but never brings it back; a tap is needed to show it again.
     */
    @Override
    public void onPhotoScaleChange() {
        if (viewBottom.getVisibility() == View.VISIBLE) {
            hideViews();
        }
    }

    @Override
    public void onBackPressed() {
        //如果选中了图片，预览时返回需要把预览选择了的图片移除
        if(selectedPhotoList.size() != 0){
            for (Photo photo : selectedPhotoList){
                QDPhotoUtils.removePhoto(photo);
            }
        }
        // RESULT_CANCELED lets the caller tell a back exit from a done exit.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPreviewClick(int position) {
        //选中item点击
        Photo photo =  QDPhotoUtils.selected.get(position);
        // The tapped thumbnail may not be in photoList when an album is shown; in that case
        // nothing changes.
        int index = photoList.indexOf(photo);
        if (index == -1) return;
        lastPosition = index;
        // lastPosition is set here instead of waiting for the scroll listener, so the title and
        // tick update at once.
        recyclerView.smoothScrollToPosition(lastPosition);
        tvTitleBack.setText(String.format(strIndexOfSize , lastPosition + 1 , photoList.size()));
        updateSelected();
    }
}
