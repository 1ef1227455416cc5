/*
 * Edits one message-text setting chosen by the "mode" extra: 0 for font, 1 for color, anything
 * else for size. Font and color modes show a list whose adapter tracks the chosen index. Size mode
 * hides the list group and shows a FontSizeView slider instead. Every change is previewed on two
 * sample text views, and the Save button in the title bar writes the current choice to QDSDKConfig
 * and closes.
 */
package com.qd.teamwork.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDTypefaceDetailAdapter;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.view.FontSizeView;

import java.util.Arrays;

public class QDTypefaceDetailActivity extends QDBaseActivity {

    /**
     * Font and color are stored in config as indexes into these arrays, so order matters.
     */
    private static final String[] TYPEFACE_TYPE = new String[]{"系统字体", "濑户字体", "文泉微米黑"};
    private static final String[] TYPEFACE_COLOR_TITLE = new String[]{"系统默认颜色", "红色", "橙色", "黄色", "绿色"};
    /**
     * Parallel to TYPEFACE_COLOR_TITLE: the same index gives a color's title and its hex value.
     */
    private static final String[] TYPEFACE_COLOR = new String[]{"#333333", "#FF0000", "#FF7700", "#FFC400", "#54FF00"};
    /**
     * Size is stored as the value itself; the slider position indexes into this array.
     */
    private static final Integer[] TYPEFACE_SIZE = new Integer[]{14, 16, 18, 20, 22};
    private int mode;
    private ListView listView;
    private TextView tvContentLeft;
    private TextView tvContentRight;
    private ImageView ivIcon;
    private QDTypefaceDetailAdapter adapter;
    private Group group;
    private FontSizeView viewFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typeface_detail);
        initTitleView();
        tvTitleBack.setText(R.string.typeface_setting);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_save);
        initViews();

        // A missing extra gives 0, the font mode; QDTypefaceSettingActivity sends no extra for its
        // font entry.
        mode = getIntent().getIntExtra("mode", 0);

        if (mode == 0) {
            adapter =
                    new QDTypefaceDetailAdapter(context, TYPEFACE_TYPE,
                            QDSDKConfig.getInstance().getConfigTypeface());
            tvContentRight.setText(R.string.typeface_select);
            setContentTypeface(QDSDKConfig.getInstance().getConfigTypeface());
            listView.setAdapter(adapter);
        } else if (mode == 1) {
            adapter =
                    new QDTypefaceDetailAdapter(context, TYPEFACE_COLOR_TITLE,
                            TYPEFACE_COLOR, QDSDKConfig.getInstance().getConfigTextColor());
            tvContentRight.setText(R.string.typeface_color_select);
            // The stored color index picks the hex string, e.g. 1 gives "#FF0000".
            tvContentLeft.setTextColor(Color.parseColor(TYPEFACE_COLOR[QDSDKConfig.getInstance().getConfigTextColor()]));
            tvContentRight.setTextColor(Color.parseColor(TYPEFACE_COLOR[QDSDKConfig.getInstance().getConfigTextColor()]));
            listView.setAdapter(adapter);
        } else {
            viewFont.setVisibility(View.VISIBLE);
            group.setVisibility(View.GONE);
            tvContentRight.setText(R.string.typeface_size_select);
            int msgTextSize = QDSDKConfig.getInstance().getMsgTextSize();
            // Converts the stored size to a slider position, e.g. 18 gives 2; indexOf returns -1
            // for a size not in the array.
            int index = Arrays.asList(TYPEFACE_SIZE).indexOf(msgTextSize);
            viewFont.setDefaultPosition(index);
            tvContentRight.setTextSize(msgTextSize);
            tvContentLeft.setTextSize(msgTextSize);

        }

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mode == 0) {
                    QDSDKConfig.getInstance().setConfigTypeface(adapter.getPoint());
                } else if (mode == 1) {
                    QDSDKConfig.getInstance().setConfigTextColor(adapter.getPoint());
                } else {
                    // Saves the array value at the slider position, e.g. position 3 saves 20.
                    QDSDKConfig.getInstance().setConfigMsgTextSize(TYPEFACE_SIZE[viewFont.getCurrentProgress()]);
                }
                finish();
            }
        });

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping the row that is already selected changes nothing.
                if (position == adapter.getPoint()) {
                    return;
                }
                adapter.setPoint(position);
                // Redraws the list so the newly chosen row is marked.
                adapter.notifyDataSetChanged();
                // Live preview; only the font and color modes use the list, so size mode does
                // nothing here.
                if (mode == 0) {
                    setContentTypeface(position);
                } else if (mode == 1) {
                    tvContentLeft.setTextColor(Color.parseColor(TYPEFACE_COLOR[position]));
                    tvContentRight.setTextColor(Color.parseColor(TYPEFACE_COLOR[position]));
                }
            }
        });

        // Slider preview; setTextSize with one argument uses sp units.
        viewFont.setChangeCallbackListener(new FontSizeView.OnChangeCallbackListener() {
            @Override
            public void onChangeListener(int position) {
                tvContentRight.setTextSize(TYPEFACE_SIZE[position]);
                tvContentLeft.setTextSize(TYPEFACE_SIZE[position]);
            }
        });
    }


    /**
     * Positions match TYPEFACE_TYPE: 0 uses the system default, while 1 and 2 load fonts from the
     * app's assets; any other value leaves the fonts unchanged.
     */
    private void setContentTypeface(int position) {
        if (position == 0) {
            tvContentLeft.setTypeface(Typeface.DEFAULT);
            tvContentRight.setTypeface(Typeface.DEFAULT);
        } else if (position == 1) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "work.ttf");
            tvContentLeft.setTypeface(typeface);
            tvContentRight.setTypeface(typeface);
        } else if (position == 2) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "WenQuanWeiMiHei-1.ttf");
            tvContentLeft.setTypeface(typeface);
            tvContentRight.setTypeface(typeface);
        }
    }

    private void initViews() {
        tvContentLeft = findViewById(R.id.tv_content_left);
        tvContentRight = findViewById(R.id.tv_content_right);
        ivIcon = findViewById(R.id.iv_right);
        listView = findViewById(R.id.lv_list);
        group = findViewById(R.id.group);
        viewFont = findViewById(R.id.view_font);

        // Loads the logged-in user's avatar into the preview's icon.
        GlideEngine.getInstance().loadUserIcon(context,
                QDLoginInfo.getInstance().getUserId(),
                QDLoginInfo.getInstance().getUserName(),
                QDLoginInfo.getInstance().getUserIcon(), ivIcon);
    }
}
