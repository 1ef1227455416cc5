/*
 * Shows a QR code card for either the logged-in user or a group passed in the intent, and offers
 * saving or sharing it from a bottom dialog. The QR payload is a small JSON object with an app
 * type, id, name and avatar. Saving and sharing both render the on-screen card view to a PNG under
 * a temp path, reusing the file if it already exists, then either add it to the gallery or pass
 * its path to the contact picker.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.qrcode.QRCodeUtils;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDBottomDialog;

import java.io.File;

public class QDQrcodeActivity extends QDBaseActivity {
    private ImageView ivIcon;
    private TextView tvInfo;
    private TextView tvName;
    private ImageView ivQrCode;

    private QDGroup group;
    private QDBottomDialog bottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        initTitleView();
        initView();
        initBottomDialog();

        // A null group selects the personal card; any group extra selects the group card, and this
        // field also steers the file naming in onClick.
        group = (QDGroup) getIntent().getSerializableExtra("group");
        JsonObject jsonObject = new JsonObject();

        //group为null，自己名片
        if(group == null){
            tvTitleBack.setText(R.string.self_card);
            tvInfo.setText(R.string.qr_code_info);

            tvName.setText(QDLoginInfo.getInstance().getUserName());
            GlideEngine.getInstance().loadUserIcon(context ,
                    QDLoginInfo.getInstance().getUserId() , QDLoginInfo.getInstance().getUserName() ,
                    QDLoginInfo.getInstance().getUserIcon() , ivIcon);

            // The app field tells the two card kinds apart in the payload: 1 for a user, 3 for a
            // group.
            jsonObject.addProperty("app" , 1);
            jsonObject.addProperty("id" , QDLoginInfo.getInstance().getUserId());
            jsonObject.addProperty("name" , QDLoginInfo.getInstance().getUserName());
            jsonObject.addProperty("avatar" , QDLoginInfo.getInstance().getUserIcon());
        }else{
            tvTitleBack.setText(R.string.group_qr_code);
            tvInfo.setText(R.string.qr_code_group_info);

            tvName.setText(group.getName());
            GlideEngine.getInstance().loadGroupIcon(context , group.getIcon() , ivIcon);

            jsonObject.addProperty("app" , 3);
            jsonObject.addProperty("id" , group.getId());
            jsonObject.addProperty("name" , group.getName());
            jsonObject.addProperty("avatar" , group.getIcon());
        }

        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_title_more);

        // The JSON text is encoded as a 200 by 200 bitmap; the last argument is passed as null.
        Bitmap bitmap = QRCodeUtils.generateImage(jsonObject.toString() , 200 , 200 ,null);
        ivQrCode.setImageBitmap(bitmap);
        ivTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                bottomDialog.show();
            }
        });

    }

    private void initView(){
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        tvInfo = findViewById(R.id.tv_info);
        ivQrCode = findViewById(R.id.iv_qrcode);
    }

    private void initBottomDialog(){
        bottomDialog = new QDBottomDialog.Builder().setContext(context).setSelectList(getResources().getString(R.string.save_to_mobile),
                getResources().getString(R.string.str_share))
                .setDismissOutside(true).setOnStringItemClickListener(new QDBottomDialog.OnStringItemClickListener() {
                    @Override
                    public void onItemClick(String id, int index) {
                        onClick(index);
                    }
                }).build();
    }

    /**
     * Index 0 of the bottom dialog saves to the phone; any other index shares.
     */
    public void onClick(int index){
        File file;
        String userIcon = QDLoginInfo.getInstance().getUserIcon();
        String filePath ;

        //拼接图片地址
        if(!TextUtils.isEmpty(userIcon)){
            String iconName = userIcon.substring(userIcon.lastIndexOf("/") + 1);
            // For the own card the file name is built from the logged-in user's id and name. With id
            // 7, name n and icon URL ending in /abc.jpg it becomes TEMP_PATH + "7_n_abc.jpg".
            filePath = QDStorePath.TEMP_PATH + QDLoginInfo.getInstance().getUserId() + "_"
                    + QDLoginInfo.getInstance().getUserName() + "_" + iconName;
        }else{
            filePath = QDStorePath.TEMP_PATH + QDLoginInfo.getInstance().getUserId() + "_"
                    + QDLoginInfo.getInstance().getUserName() + ".png";
        }

        // The group name replaces the user-based one, built from the group id and the hash of name
        // plus icon, so a changed name or icon gives a new file instead of reusing a stale one.
        if(group != null){
            filePath = QDStorePath.TEMP_PATH + "group_" + group.getId() + "_"
                    + (group.getName() + group.getIcon()).hashCode() + ".png";
        }

        file = new File(filePath);

        // When the file already exists, it is reused and the card is not rendered again.
        if(index == 0){
            //保存到手机
            if(!file.exists()){
                QDUtils.savePhotoToSD(covertViewToBitmap(findViewById(R.id.cl_user_info)) , filePath);
            }

            QDUtils.saveImageToGallery(context , file);
            QDUtil.showToast(context , R.string.bitmap_save_success);
        }else{
            //分享
            //先判断是否存在
            if(!file.exists()){
                QDUtils.savePhotoToSD(covertViewToBitmap(findViewById(R.id.cl_user_info)) , filePath);
            }
            // Sharing hands only the file path to the single-select contact picker.
            Intent intent = new Intent(context , QDSelectContactActivity.class);
            intent.putExtra("selectMode" , QDSelectContactActivity.SELECT_MODE_SINGLE);
            intent.putExtra("filePath" , filePath);
            startActivity(intent);
        }

    }

    /**
     * Copies the view as drawn at its measured size; the view must already be laid out, because
     * Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap covertViewToBitmap(View view){
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();
        Log.d("1111" , "copyByCanvas: width="+viewWidth+",height="+viewHeight);
        Bitmap screenshot = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        view.draw(canvas);
        canvas.save();
        return screenshot;
    }
}
