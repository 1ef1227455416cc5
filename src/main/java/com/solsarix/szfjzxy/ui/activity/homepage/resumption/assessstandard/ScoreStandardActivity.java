/*
 * Shows a vertical list of image entries that a caller hands over as one delimited string, and
 * opens a full-screen picture viewer at whichever entry is tapped. startSelfAct puts the string
 * into the launching intent. onCreate binds the views, initData splits the string into mList, and
 * initRecyclerView builds the adapter over that list. A tap sends the whole list and the tapped
 * index to BasePicActivity. initData must run before initRecyclerView, or the adapter starts with
 * an empty list.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.assessstandard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.BasePicActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.ScoreStandardAdapter;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;

import java.util.ArrayList;

public class ScoreStandardActivity extends AppCompatActivity {
    @BindView(R.id.imgRv)
    RecyclerView mRecyclerView;

    /**
     * Holds the split entries; the adapter and the viewer intent both use this one list.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private ScoreStandardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_standard);
        ButterKnife.bind(this);
        initData();
        initRecyclerView();
    }

    // The standard images arrive as one "|"-separated string
    private void initData() {
        String streetListStr = getIntent().getStringExtra("IntentKeyUtil_field_t_data");
        // split takes a regex, so the bar has to be escaped; an unescaped "|" would split between
        // every character. "a.jpg|b.jpg" gives two entries, a trailing bar adds no empty entry,
        // and an empty string gives a single empty entry.
        String[] split = streetListStr.split("\\|");
        int length = split.length;
        for (int i = 0; i < length; i++) {
            mList.add(split[i]);
        }
    }

    private void initRecyclerView() {
        mAdapter = new ScoreStandardAdapter(mList);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
                makeThumbViewInfoList(i);
        });
    }

    /**
     * Passes every entry plus the tapped position so the viewer can open on the chosen image and
     * still page through the rest.
     */
    private void makeThumbViewInfoList(int i) {
        Intent intent = new Intent(this, BasePicActivity.class);
        intent.putStringArrayListExtra("selectedPhotos", mList);
        intent.putExtra("index", i);
        startActivity(intent);
    }

    /**
     * The extra key must match the one initData reads, or the list arrives empty.
     */
    public static void startSelfAct(Activity act, String streetListStr) {
        Intent intent = new Intent(act, ScoreStandardActivity.class);
        intent.putExtra("IntentKeyUtil_field_t_data", streetListStr);
        act.startActivity(intent);
    }

}
