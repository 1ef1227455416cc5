package com.solsarix.szfjzxy.ui.activity.base;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.bean.UserViewInfo;
import com.solsarix.szfjzxy.ui.activity.preview.ViewPagerActivity;
import com.solsarix.szfjzxy.ui.adapter.base.BasePhotoDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A detail screen with a grid of picture thumbnails; a tap opens the pictures in the viewer.
 */
public abstract class BasePhotoDetailActivity extends BaseActivity {

    private final List<String> mPhotoList = new ArrayList<>();
    private BasePhotoDetailAdapter mPhotoAdapter;

    protected void initPreViewRecylerview(RecyclerView recyclerView) {
        mPhotoAdapter = new BasePhotoDetailAdapter(mPhotoList);
        recyclerView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<UserViewInfo> infos = new ArrayList<>();
            for (String url : mPhotoList) {
                infos.add(new UserViewInfo(url));
            }
            Intent intent = new Intent(this, ViewPagerActivity.class);
            intent.putParcelableArrayListExtra("imagePaths", infos);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }

    protected void addItems(String url) {
        mPhotoList.add(url);
    }

    protected void refreshRecyclerView() {
        if (mPhotoAdapter != null) {
            mPhotoAdapter.notifyDataSetChanged();
        }
    }
}
