/*
 * Shows a grid of image URLs received as the "imgList" extra, titled by the "title" extra. Tapping
 * a cell opens QDPreviewImgActivity with the same list and the tapped position.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看某一天的全部图片
 *
 */
public class QDCloudAllPicActivity extends QDBaseActivity {

    private GridView gridView;
    private List<String> picList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_all_pic);
        initTitleView();
        tvTitleBack.setText(getIntent().getStringExtra("title"));
        gridView = findViewById(R.id.grid_view);
        // Null when the extra is absent, in which case getCount returns 0 and the grid stays
        // empty.
        picList = getIntent().getStringArrayListExtra("imgList");
        gridView.setAdapter(new MyAdapter());


        gridView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, QDPreviewImgActivity.class);
                // The cast holds because getStringArrayListExtra returns an ArrayList.
                intent.putStringArrayListExtra("imgList", (ArrayList<String>) picList);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return picList == null ? 0 : picList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ImageView ivIcon;
            if (view == null) {
                // The ImageView is stored as the tag on first inflation, so recycled cells skip
                // the findViewById lookup.
                view = LayoutInflater.from(context).inflate(R.layout.item_search_photo,null);
                ivIcon = view.findViewById(R.id.iv_icon);
                view.setTag(ivIcon);
            }else {
                ivIcon = (ImageView) view.getTag();
            }
            GlideEngine.getInstance().loadWithUrl(context,picList.get(i),ivIcon);
            return view;
        }
    }

}
