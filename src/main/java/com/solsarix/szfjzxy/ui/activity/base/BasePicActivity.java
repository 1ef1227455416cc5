package com.solsarix.szfjzxy.ui.activity.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.adapter.base.BasePicAdapter;

import java.util.ArrayList;

/**
 * Shows the pictures given under "selectedPhotos" one page each, starting at "index", with the
 * page count on top; tapping a picture closes the screen.
 */
public class BasePicActivity extends AppCompatActivity {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        ArrayList<String> photos = getIntent().getStringArrayListExtra("selectedPhotos");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        final int count = photos.size();
        final TextView countTv = findViewById(R.id.ltAddDot);
        ViewPager viewPager = findViewById(R.id.view_pager);
        BasePicAdapter adapter = new BasePicAdapter(this, photos);
        adapter.setItemClickListener(position -> finish());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                countTv.setText(getString(R.string.string_count, "" + (position + 1), "" + count));
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), count - 1));
        viewPager.setCurrentItem(index);
        if (count > 0) {
            countTv.setText(getString(R.string.string_count, "" + (index + 1), "" + count));
        }
    }
}
