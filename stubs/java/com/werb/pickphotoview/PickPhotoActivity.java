// Stand-in for the picker screen of PickPhotoView (not served): a grid of the device's pictures
// (MediaStore, newest first), optionally led by a camera cell. Tapping a picture selects it (its
// order shows on it) up to the allowed number; "确定" returns the selected paths. With one
// picture and single confirm, a tap returns it at once.
package com.werb.pickphotoview;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickPhotoActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final String CAMERA_URI = "cameraUri";

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int size;
    private boolean showCamera;
    private boolean singleConfirm;
    private int spanCount;
    private TextView confirm;
    private BaseAdapter adapter;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        size = Math.max(1, intent.getIntExtra(PickPhotoView.EXTRA_SIZE, 9));
        showCamera = intent.getBooleanExtra(PickPhotoView.EXTRA_SHOW_CAMERA, true);
        singleConfirm = intent.getBooleanExtra(PickPhotoView.EXTRA_SINGLE_CONFIRM, false);
        spanCount = Math.max(1, intent.getIntExtra(PickPhotoView.EXTRA_SPAN_COUNT, 4));
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(CAMERA_URI);
        }
        int toolbarColor = color(PickPhotoView.EXTRA_TOOLBAR_COLOR, Color.WHITE);
        int iconColor = color(PickPhotoView.EXTRA_TOOLBAR_ICON_COLOR, 0xFF323232);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color(PickPhotoView.EXTRA_STATUS_BAR_COLOR, toolbarColor));
        }
        if (Build.VERSION.SDK_INT >= 23 && intent.getBooleanExtra(PickPhotoView.EXTRA_LIGHT_STATUS_BAR, false)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * density);
        TextView back = text("返回", iconColor, pad);
        back.setOnClickListener(v -> finish());
        TextView title = text("选择图片", iconColor, pad);
        title.setGravity(Gravity.CENTER);
        confirm = text("", iconColor, pad);
        confirm.setOnClickListener(v -> deliver());
        toolbar.addView(back);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        toolbar.addView(confirm);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density)));

        GridView grid = new GridView(this);
        grid.setNumColumns(spanCount);
        int gap = (int) (2 * density);
        grid.setHorizontalSpacing(gap);
        grid.setVerticalSpacing(gap);
        adapter = new Cells();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCell(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadPhotos();
        updateConfirm();
    }

    private int color(String extra, int fallback) {
        String value = getIntent().getStringExtra(extra);
        try {
            return value == null ? fallback : Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private TextView text(String label, int color, int pad) {
        TextView view = new TextView(this);
        view.setText(label);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    private void loadPhotos() {
        photos.clear();
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    photos.add(path);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    private void onCell(int position) {
        if (showCamera && position == 0) {
            takePicture();
            return;
        }
        String path = photos.get(showCamera ? position - 1 : position);
        if (size == 1 && singleConfirm) {
            selected.clear();
            selected.add(path);
            deliver();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < size) {
            selected.add(path);
        } else {
            Toast.makeText(this, "最多选择" + size + "张图片", Toast.LENGTH_SHORT).show();
        }
        updateConfirm();
        adapter.notifyDataSetChanged();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + size + ")");
        confirm.setEnabled(!selected.isEmpty());
    }

    private void deliver() {
        if (selected.isEmpty()) {
            return;
        }
        setResult(PickPhotoView.PICK_PHOTO_DATA,
                new Intent().putExtra(PickPhotoView.INTENT_IMG_LIST_SELECT, new ArrayList<>(selected)));
        finish();
    }

    /** The camera writes into a new MediaStore entry, whose file path is then returned. */
    private void takePicture() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri == null || capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        capture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            return;
        }
        String path = null;
        try (Cursor cursor = getContentResolver().query(cameraUri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        cameraUri = null;
        if (path == null) {
            return;
        }
        if (size == 1 && singleConfirm) {
            selected.clear();
            selected.add(path);
            deliver();
            return;
        }
        loadPhotos();
        if (selected.size() < size) {
            selected.add(path);
        }
        updateConfirm();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CAMERA_URI, cameraUri);
    }

    /** The grid's cells: the camera cell, then one square picture each, numbered when selected. */
    private class Cells extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : photos.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int side = (parent.getWidth() - (spanCount - 1) * ((GridView) parent).getHorizontalSpacing()) / spanCount;
            FrameLayout cell = new FrameLayout(PickPhotoActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(side, 1)));
            String path = (String) getItem(position);
            if (path == null) {
                cell.setBackgroundColor(0xFF444444);
                TextView camera = new TextView(PickPhotoActivity.this);
                camera.setText("拍照");
                camera.setTextColor(Color.WHITE);
                camera.setGravity(Gravity.CENTER);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            cell.setBackgroundColor(0xFFDDDDDD);
            ImageView image = new ImageView(PickPhotoActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(PickPhotoActivity.this).load(new File(path)).into(image);
            int order = selected.indexOf(path);
            if (order >= 0) {
                image.setColorFilter(0x66000000);
                TextView badge = new TextView(PickPhotoActivity.this);
                badge.setText(String.valueOf(order + 1));
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(0xFF1E88E5);
                badge.setGravity(Gravity.CENTER);
                int badgeSide = (int) (22 * getResources().getDisplayMetrics().density);
                cell.addView(badge, new FrameLayout.LayoutParams(badgeSide, badgeSide, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
