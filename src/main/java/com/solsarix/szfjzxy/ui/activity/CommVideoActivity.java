/*
 * Shows a single video in one of two layouts, chosen by how the screen was launched.
 * startCommVideoUrl packs a url and title into a bundle extra, so onCreate uses the second layout,
 * loads a poster frame, squares the player container and hands the url straight to the player.
 * startCommVideo passes only an id, so onCreate uses the first layout and asks
 * LearningDetailPresenter for details, which come back through setInfo. The layout must be set and
 * ButterKnife bound before any bound view is touched, and playback is released in onPause.
 */
package com.solsarix.szfjzxy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.learning.LearningDetailResp;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.contract.learning.LearningDetailContract;
import com.solsarix.szfjzxy.ui.presenter.learning.LearningDetailPresenter;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;

public class CommVideoActivity extends AppCompatActivity implements LearningDetailContract.View{

    /**
     * Created only on the id path with a non-empty id; otherwise it stays null and setInfo is
     * never reached.
     */
    private LearningDetailPresenter presenter;

    @BindView(R.id.titleBarLayout)
    TitlebarLayout titleBarLayout;

    @BindView(R.id.common_info_av_video)
    JzvdStd jzvdStd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Whether this bundle is present, not what it holds, picks the layout; a bundle with an
        // empty title or url leaves the player with no source.
        Bundle bundle = intent.getBundleExtra("IntentKeyUtil_field_t_data");
        if(bundle!=null){
            setContentView(R.layout.activity_common_video2);
            ButterKnife.bind(this);

            if(!TextUtils.isEmpty(bundle.getString("title")) && !TextUtils.isEmpty(bundle.getString("url"))){
                titleBarLayout.setMidTitleStr(bundle.getString("title"));

                test(bundle.getString("url"));

                setVideo2(bundle.getString("url"));
            }
        }else{
            setContentView(R.layout.activity_common_video);
            ButterKnife.bind(this);

            String id = intent.getStringExtra("IntentKeyUtil_field_data");

            if(!TextUtils.isEmpty(id)){
                presenter = new LearningDetailPresenter(this);
                presenter.getInfo(id);
            }
        }
        StatusbarUtil.initWhiteStatusBar(this);
    }


    private void test(String url) {
        // Glide reads the frame time in microseconds, so the poster is the frame 2 seconds into
        // the video, cropped to fill the poster view.
        RequestOptions options = new RequestOptions()
                .frame(2000000L)
                .centerCrop();
        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(url)
                .error(R.drawable.placeholder_icon)
                .into(jzvdStd.posterImageView);


        // parentLinear must exist in activity_common_video2, the only layout set before this
        // method runs.
        LinearLayout parentLinear = (LinearLayout) findViewById(R.id.parentLinear);
        //获取屏幕的width
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        // Giving the container the display width as both height and width makes it square, for
        // example 1080 by 1080 on a screen 1080 pixels wide.
        int width = wm.getDefaultDisplay().getWidth();
        //parentLinear为你视频外层的容器layout  我把视频的高宽设置一样
        ViewGroup.LayoutParams para1 = parentLinear.getLayoutParams();
        para1.height = width;
        para1.width = width;
        parentLinear.setLayoutParams(para1);
    }

    public static void startCommVideo(Activity activity, String id) {
        Intent intent = new Intent(activity, CommVideoActivity.class);
        intent.putExtra("IntentKeyUtil_field_data", id);
        activity.startActivity(intent);
    }

    public static void startCommVideoUrl(Activity activity, String url,String title){
        Intent intent = new Intent(activity, CommVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("title",title);
        intent.putExtra("IntentKeyUtil_field_t_data", bundle);
        activity.startActivity(intent);
    }


    /**
     * Used for presenter results; unlike setVideo2 it also sets the player's global image display
     * type, and any setup failure is only printed.
     */
    private void setVideo(String url){
        try {
            jzvdStd.setUp( url,"");
            Jzvd.setVideoImageDisplayType(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setVideo2(String url){
        try {
            jzvdStd.setUp( url,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles the press first, such as leaving full screen, and the activity closes
        // only when the player did not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player so playback does not continue in the background.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void showWaitDialog(String msg) {

    }

    @Override
    public void dissmisssWatiDialog() {

    }

    @Override
    public void setInfo(LearningDetailResp resp) {
        // The presenter's content field is used as the video url.
        setVideo(resp.getCoursesConnet());
    }
}
