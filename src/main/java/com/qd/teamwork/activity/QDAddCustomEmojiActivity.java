/*
 * Manages the user's saved custom emoji in a grid whose first cell is an add tile, so the emoji
 * count shown is always the adapter count minus one. Tapping the add tile opens the photo picker
 * for one image, which is stored and appended on return. The title button toggles an edit mode,
 * tracked by the bottom bar's visibility, in which taps select emoji into pathList. The adapter
 * also holds pathList for its selection marks. Move-to-front and delete act on that selection,
 * reload the adapter and leave edit mode. Any change sets isModify so that back returns RESULT_OK
 * to the caller.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldanix.base.bean.QDEmoji;
import com.eldanix.base.database.QDEmojiDao;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDAddCustomEmojiAdapter;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.List;

public class QDAddCustomEmojiActivity extends QDBaseActivity {

    private GridView gridView;
    private RelativeLayout layoutBottom;
    private TextView tvMoveToFront;
    private TextView tvDel;

    /**
     * Paths selected in edit mode; the adapter reads the same list, so it must be cleared in place
     * rather than replaced.
     */
    private List<String> pathList;
    private QDAddCustomEmojiAdapter adapter;
    /**
     * Set by any insert, reorder or delete; back then reports RESULT_OK.
     */
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_emoji);
        initTitleView();

        gridView = findViewById(R.id.grid_view);
        layoutBottom = findViewById(R.id.layout_bottom);
        tvMoveToFront = findViewById(R.id.tv_move_to_front);
        tvDel = findViewById(R.id.tv_del);

        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_edit);

        pathList = new ArrayList<>();
        List<QDEmoji> dataList = QDEmojiDao.getInstance().getAllEmoji();
        // Counts come straight from the database here; later updates use adapter.getCount() - 1
        // instead, because position 0 is the add tile.
        tvTitleBack.setText(getString(R.string.add_custom_emoji, dataList.size() + ""));
        adapter = new QDAddCustomEmojiAdapter(context, dataList, pathList);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // 打开选择图片
                    Intent intent = new Intent(context, QDPhotosActivity.class);
                    intent.putExtra("isHaveCamera", true);
                    intent.putExtra("isOnlyImg", true);
                    intent.putExtra("limit", 1);
                    startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);
                } else {
                    // Outside edit mode, taps on emoji cells do nothing.
                    if (layoutBottom.getVisibility() == View.VISIBLE) {
                        String path = adapter.getItem(position);
                        // Tapping a selected emoji again removes it, so each path is in the list
                        // at most once.
                        if (pathList.contains(path)) {
                            pathList.remove(path);
                        } else {
                            pathList.add(path);
                        }
                        tvTitleBack.setText(getString(R.string.had_selected_emoji, pathList.size() + ""));
                        adapter.notifyDataSetChanged();

                        // With nothing selected both actions show dimmed grey; otherwise
                        // move-to-front turns dark and delete turns red.
                        if (pathList.size() == 0) {
                            tvMoveToFront.setTextColor(Color.parseColor("#99333333"));
                            tvDel.setTextColor(Color.parseColor("#99333333"));
                        } else {
                            tvMoveToFront.setTextColor(Color.parseColor("#333333"));
                            tvDel.setTextColor(Color.parseColor("#FF0909"));
                        }
                    }
                }
            }
        });

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A hidden bar means edit mode is off, so the tap enters it; otherwise it leaves
                // edit mode and drops the selection.
                if (layoutBottom.getVisibility() == View.GONE) {
                    tvTitleBack.setText(getString(R.string.had_selected_emoji, pathList.size() + ""));
                    layoutBottom.setVisibility(View.VISIBLE);
                    tvTitleRight.setText(R.string.str_complete);
                    adapter.setMode(1);
                    adapter.notifyDataSetChanged();
                } else {
                    hideBottomLayout();
                }
            }
        });

        tvMoveToFront.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Both actions ignore taps when nothing is selected.
                if (pathList.size() <= 0) {
                    return;
                }
                isModify = true;
                // Refreshes the stored time of the selected emoji, which the reload uses to move
                // them to the front.
                QDEmojiDao.getInstance().updateEmojiTime(pathList);
                adapter.updateDataList();
                hideBottomLayout();
            }
        });

        tvDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (pathList.size() <= 0) {
                    return;
                }
                isModify = true;
                QDEmojiDao.getInstance().deleteEmoji(pathList);
                adapter.updateDataList();
                hideBottomLayout();
            }
        });
    }

    private void hideBottomLayout() {
        // With five emoji the adapter count is six and the title shows 5.
        tvTitleBack.setText(getString(R.string.add_custom_emoji, (adapter.getCount() - 1) + ""));
        // The list is cleared in place because the adapter keeps the same reference.
        pathList.clear();
        adapter.setMode(0);
        layoutBottom.setVisibility(View.GONE);
        tvTitleRight.setText(R.string.str_edit);

        tvMoveToFront.setTextColor(Color.parseColor("#99333333"));
        tvDel.setTextColor(Color.parseColor("#99333333"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == QDReqCode.REQ_CODE_IMAGE) {
                isModify = true;
                // 读取图片
                List<Photo> photos = QDPhotoUtils.selected;
                QDEmojiDao.getInstance().insertEmoji(photos.get(0).getPath());
                adapter.addData(photos.get(0).getPath());
                if (layoutBottom.getVisibility() == View.GONE) {
                    // In edit mode the title shows the selection count, so it is left unchanged.
                    tvTitleBack.setText(getString(R.string.add_custom_emoji, (adapter.getCount() - 1) + ""));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, then reports changes, and only otherwise closes normally.
        if (layoutBottom.getVisibility() == View.VISIBLE) {
            // 隐藏并且清空pathList;
            hideBottomLayout();
        } else if (isModify) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
