/*
 * Lets the user pick photos, or photos and videos, from the device's media store for another
 * screen. A loader queries the external files table, QDPhotoUtils.initPhotos groups the rows into
 * albums, and the grid shows one album at a time while the album list switches between them. The
 * selection, the limit, the image-only flag and the isArtWork flag are static fields on
 * QDPhotoUtils, shared with the adapter and the preview screen. As a result, finishing with
 * RESULT_OK carries no data except a filePath after editing or taking a camera photo. updateDone
 * keeps the done button, the edit button and the isArtWork icon in step with the selection.
 */
package com.qd.teamwork.activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDPhotoAdapter;
import com.qd.teamwork.adapter.QDPhotoAlbumAdapter;
import com.qd.teamwork.entity.AlbumItem;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;

public class QDPhotosActivity extends QDBaseActivity implements LoaderManager.LoaderCallbacks<Cursor>
        , View.OnClickListener, QDPhotoAdapter.OnChangePhotoSelectedStatusListener {

    private RecyclerView recyclerView;
    private LinearLayout llAlbum;
    private ListView lvAlbum;
    private FloatingActionButton fbCamera;
    private QDPhotoAdapter adapter;
    private QDPhotoAlbumAdapter albumAdapter;
    private TextView tvTitleBack, tvTitleDone, tvAlbumName, tvArtwork, tvEdit;
    /**
     * Largest number of items that can be selected, taken from the limit extra with 9 as the
     * default and copied to QDPhotoUtils.limit. A limit of 1 turns a grid tap into an immediate
     * finish.
     */
    private int limit;
    private String strPhotoDone;
    /**
     * Position of the album shown in the grid. It is passed to the preview so the preview opens on
     * the same album.
     */
    private int albumIndex;
    private boolean isOnlyImage, isHaveCamera, isFromChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        isFullScreen = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        isOnlyImage = getIntent().getBooleanExtra("isOnlyImg", false);
        isHaveCamera = getIntent().getBooleanExtra("isHaveCamera", false);
        isFromChat = getIntent().getBooleanExtra("isFromChat", false);
        // The static flags are reset on every open, so an isArtWork value from an earlier pick
        // never carries over.
        QDPhotoUtils.isOnlyImg = isOnlyImage;
        QDPhotoUtils.isArtWork = false;
        getLoaderManager().initLoader(0, null, this);
        initView();

        limit = getIntent().getIntExtra("limit", 9);
        QDPhotoUtils.limit = limit;
        adapter = new QDPhotoAdapter(context, this);
        // Three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The isArtWork toggle and the edit button only apply to picks made from a chat; elsewhere
        // both stay hidden.
        if (!isFromChat) {
            tvArtwork.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
        }

        if (isHaveCamera) {
            fbCamera.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        tvTitleBack = findViewById(R.id.tv_title_back);
        tvTitleDone = findViewById(R.id.tv_title_done);
        recyclerView = findViewById(R.id.lv_list);
        llAlbum = findViewById(R.id.ll_album);
        lvAlbum = findViewById(R.id.lv_album);
        tvAlbumName = findViewById(R.id.tv_album_name);
        tvArtwork = findViewById(R.id.tv_artwork);
        fbCamera = findViewById(R.id.fab_camera);
        tvEdit = findViewById(R.id.tv_edit);

        strPhotoDone = context.getResources().getString(R.string.photo_done);
        if (isOnlyImage) {
            tvAlbumName.setText(R.string.all_pic);
        } else {
            tvAlbumName.setText(R.string.all_pic_video);
        }
        tvTitleBack.setOnClickListener(this);
        tvAlbumName.setOnClickListener(this);
        llAlbum.setOnClickListener(this);
        tvTitleDone.setOnClickListener(this);
        fbCamera.setOnClickListener(this);
        tvArtwork.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        // Choosing an album swaps the grid data, closes the album panel, marks that row in the
        // album adapter and shows the album's name as the title.
        lvAlbum.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                albumIndex = position;
                AlbumItem item = albumAdapter.getItem(position);
                adapter.setDataList(item.getPhotoList());
                llAlbum.setVisibility(View.GONE);
                albumAdapter.setIndex(position);
                tvAlbumName.setText(item.getName());
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.WIDTH,
                MediaStore.Files.FileColumns.HEIGHT,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns.MEDIA_TYPE
        };
        String selection;
        String[] selectionArgs;
        // Keeps only images, or images and videos, and drops rows with size 0. The media type
        // values are passed as string arguments for the ? placeholders.
        if (isOnlyImage) {
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.Files.FileColumns.SIZE + ">0";
            selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
        } else {
            selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" +
                    ") AND " + MediaStore.Files.FileColumns.SIZE + ">0";
            selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        }

        // 定义查询的排序方式
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
        // The external volume's files table holds both images and videos, so a single query covers
        // either mode.
        Uri queryUri = MediaStore.Files.getContentUri("external");

        return new CursorLoader(
                context,
                queryUri,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the screen as it is.
        if (data == null) {
            return;
        }
        QDPhotoUtils.initPhotos(context, data);
        // The grid starts on the first album, and albumIndex and the title are reset to match. With
        // no albums the screen shows a toast and closes.
        if (QDPhotoUtils.bucket.getAlbumItems().size() > 0) {
            albumIndex = 0;
            if (isOnlyImage) {
                tvAlbumName.setText(R.string.all_pic);
            } else {
                tvAlbumName.setText(R.string.all_pic_video);
            }
            adapter.setDataList(QDPhotoUtils.bucket.getAlbumItems().get(0).getPhotoList());
            // The album adapter is only created here, so the album list's click handler can only
            // be used after a load has finished.
            albumAdapter = new QDPhotoAlbumAdapter(context, QDPhotoUtils.bucket.getAlbumItems());
            lvAlbum.setAdapter(albumAdapter);
        } else {
            QDUtil.showToast(context, "该设备一张图片都没有");
            finish();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Flips the static isArtWork flag and its check icon. Other code reads the flag through
        // QDPhotoUtils.
        if (id == R.id.tv_artwork) {
            if (QDPhotoUtils.isArtWork) {
                QDPhotoUtils.isArtWork = false;
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_selector_easy_photos, 0);
            } else {
                QDPhotoUtils.isArtWork = true;
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_selector_true_easy_photos, 0);
            }

        } else if (id == R.id.tv_title_back) {
            onBackPressed();
        } else if (id == R.id.tv_album_name) {
            // The album name acts as a toggle for the album panel.
            if (llAlbum.getVisibility() == View.VISIBLE) {
                llAlbum.setVisibility(View.GONE);
            } else {
                llAlbum.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.ll_album) {
            // Clicks on the panel outside the list close it.
            llAlbum.setVisibility(View.GONE);
        } else if (id == R.id.tv_title_done) {
            // No data is attached to the result; the chosen items remain in QDPhotoUtils.selected.
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.fab_camera) {
            QDPhotoUtils.openCamera(context);
        } else if (id == R.id.tv_edit) {
            Intent intent = new Intent(context, QDGraffitiActivity.class);
            // The edit button is only visible when exactly one item is selected, so the first
            // selected item is the one being edited.
            intent.putExtra("filePath", QDPhotoUtils.selected.get(0).getPath());
            startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);
        }
    }

    @Override
    public void onChangeStatus() {
        updateDone();
    }

    @Override
    public void onClick(int position) {
        if (limit == 1) {
            setResult(RESULT_OK);
            finish();
        } else {
            Intent intent = new Intent(context, QDPreviewPhotoActivity.class);
            intent.putExtra("albumIndex", albumIndex);
            intent.putExtra("position", position);
            intent.putExtra("isFromChat", isFromChat);
            startActivityForResult(intent, QDReqCode.REQ_CODE_PREVIEW_PHOTO);
        }
    }

    /**
     * Fills the photo_done format with the selected count and then the limit, for example 2 and 9.
     * The done button is hidden when nothing is selected. For chat picks, edit is shown only when
     * exactly one item is selected, and the isArtWork icon is redrawn from the static flag.
     */
    private void updateDone() {
        int selectedSize = QDPhotoUtils.selected.size();
        tvTitleDone.setText(String.format(strPhotoDone, selectedSize, limit));
        if (!isFromChat) {
            if (selectedSize == 0) {
                tvTitleDone.setVisibility(View.GONE);
            } else {
                tvTitleDone.setVisibility(View.VISIBLE);
            }
        } else {
            if (selectedSize == 0) {
                tvTitleDone.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
            } else {
                if (selectedSize == 1) {
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                }

                tvTitleDone.setVisibility(View.VISIBLE);
            }

            if (!QDPhotoUtils.isArtWork) {
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_selector_easy_photos, 0);
            } else {
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_selector_true_easy_photos, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == QDReqCode.REQ_CODE_PREVIEW_PHOTO) {
            // The preview works on the shared selection, so the grid and the counts are refreshed
            // on return.
            adapter.notifyDataSetChanged();
            updateDone();
        } else if (resultCode == RESULT_OK && requestCode == QDReqCode.REQ_CODE_CAMERA) {
            onCameraResult();
        } else if (resultCode == RESULT_CANCELED && requestCode == QDReqCode.REQ_CODE_PREVIEW_PHOTO) {
            // A cancelled preview still redraws the isArtWork icon from the static flag.
            if (!QDPhotoUtils.isArtWork) {
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_selector_easy_photos, 0);
            } else {
                tvArtwork.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_selector_true_easy_photos, 0);
            }

        } else if (resultCode == RESULT_OK && requestCode == QDReqCode.REQ_CODE_IMAGE) {
            // The edited image's path comes back in filePath and is passed straight on to this
            // screen's caller.
            String path = data.getStringExtra("filePath");
            Intent intent = new Intent();
            intent.putExtra("filePath", path);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void onCameraResult() {
        String path;
        // VERSION_CODES.P is API 28, so Android 10 and later read the camera result through
        // onCameraResultForQ.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            path = QDPhotoUtils.onCameraResultForQ(context);
        } else {
            path = QDPhotoUtils.onCameraResult();
        }
        // The photo's path is returned in filePath, the same extra the edit path uses, so the
        // caller handles both the same way.
        Intent intent = new Intent();
        intent.putExtra("filePath", path);
        setResult(RESULT_OK, intent);
        finish();
    }
}
