/*
 * Shows one saved message passed in the "message" extra. The header shows the sender and the save
 * date. The decoded JSON data then fills one of three views: smiley-rendered text, an image that
 * opens a full preview when tapped, or an audio row with its duration that plays the local voice
 * file when tapped. Any other type shows only the header.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDCollectMessage;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDRecorderUtil;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.widget.QDChatSmiley;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description：收藏详情
 */

public class QDCollectionDetailActivity extends QDBaseActivity {
    private TextView tvContent;
    private ImageView ivImg;
    private TextView tvTime;
    private ImageView ivVoice;
    private Group group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_detail);

        initTitleView();
        tvContent = findViewById(R.id.tv_content);
        ivImg = findViewById(R.id.iv_img);
        tvTime = findViewById(R.id.tv_time);
        ivVoice = findViewById(R.id.iv_voice);
        group = findViewById(R.id.group);

        tvTitleName.setText(R.string.acc_detail);
        tvTitleStatus.setVisibility(View.VISIBLE);

        final QDCollectMessage message = getIntent().getParcelableExtra("message");

        // createDate is treated as seconds and converted to milliseconds, so 1 becomes 1000. The
        // 1000L keeps the product in long arithmetic.
        tvTitleStatus.setText(getString(R.string.collection_from, message.getSenderName(), QDDateUtils.longToString(message.getCreateDate() * 1000L, "yyyy/MM/dd")));

        String msgData = QDUtil.decodeString(message.getData());
        final JsonObject msgJson = QDGson.getGson().fromJson(msgData, JsonObject.class);

        if (message.getType().equalsIgnoreCase("text")) {
            tvContent.setVisibility(View.VISIBLE);
            CharSequence sequence = QDChatSmiley.getInstance().strToSmiley(msgJson.get("text").getAsString());
            tvContent.setText(sequence);
        } else if (message.getType().equalsIgnoreCase("image")) {
            ivImg.setVisibility(View.VISIBLE);
            // The full address is the web file server plus the relative url. getImageUrl is
            // applied only for this inline load, while the preview screen gets the plain address.
            final String url = QDUtils.getWebFileServer() + msgJson.getAsJsonObject("file").get("url").getAsString();
            Glide.with(context).asBitmap().load(QDUtils.getImageUrl(url))
                    .error(R.color.colorLine).into(ivImg);

            ivImg.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    List<String> list = new ArrayList<>(1);
                    Intent intent = new Intent(context, QDPreviewImgActivity.class);
                    list.add(url);
                    // The preview screen takes a list, so the single URL is wrapped in a
                    // one-element list.
                    intent.putStringArrayListExtra("imgList", (ArrayList) list);
                    startActivity(intent);
                }
            });
        } else if (message.getType().equalsIgnoreCase("audio")) {
            group.setVisibility(View.VISIBLE);
            final JsonObject fileInfo = msgJson.getAsJsonObject("file");
            tvTime.setText(QDUtils.format(fileInfo.get("duration").getAsLong()));

            findViewById(R.id.iv_back).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Playback uses only a copy already in the voice folder. If no such file
                    // exists, the tap does nothing and nothing is downloaded.
                    String filePath = QDStorePath.MSG_VOICE_PATH + fileInfo.get("name").getAsString();
                    File file = new File(filePath);

                    if (file.exists()) {
                        // The trigger is disabled during playback so taps cannot start overlapping
                        // plays. onComplete re-enables it, stops the animation and restores the
                        // static icon.
                        findViewById(R.id.iv_back).setEnabled(false);

                        ivVoice.setImageResource(R.drawable.im_chat_record_play_anim_left);
                        final AnimationDrawable drawable = (AnimationDrawable) ivVoice.getDrawable();
                        drawable.start();

                        QDRecorderUtil.play(context, file.getPath(), new QDRecorderUtil.OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                findViewById(R.id.iv_back).setEnabled(true);
                                drawable.stop();
                                ivVoice.setImageResource(R.mipmap.im_chat_to_voice_playing_f3_left);
                            }
                        });
                    }
                }
            });
        }
    }
}
