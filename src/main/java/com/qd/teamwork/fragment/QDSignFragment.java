/*
 * Records a field check-in: the user must pick notified contacts and upload a watermarked on-site
 * photo before the inherited sign button sends the record. The photo travels camera →
 * onCameraResult → compressImage → drawTextOnDrawable → doUploadPhoto, and a successful upload
 * fills attachId and fileModel. sign() builds the request from selectedUserList, the note, the
 * inherited location and the attachment. On a successful save, callBack resets the page and passes
 * the new record to the hosting QDClockActivity. The chosen contacts are saved as an "id:name|"
 * string on every selection, so initSelectedUser can restore them on the next visit.
 */
package com.qd.teamwork.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDFileManager;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.manager.QDSignManager;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDClockActivity;
import com.qd.teamwork.activity.QDPreviewImgActivity;
import com.qd.teamwork.activity.QDSelectContactActivity;
import com.qd.teamwork.activity.QDWebActivity;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDBitmapUtils;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.OnCompressListener;

/**
 * 外勤签到页面
 */
public class QDSignFragment extends QDClockFragment implements TextWatcher, View.OnClickListener {
    private TextView tvMarkTag, tvAttachTag, tvCount, tvHelp;
    private LinearLayout layoutMark;
    private RelativeLayout layoutSignUser;
    private EditText etMark;
    private FrameLayout layoutAttach;
    private TextView tvSelectUser;
    /**
     * Holds the chosen recipients as maps with "id" and "name" keys; sign() serializes it straight
     * into the "users" field, and toSelectContact rebuilds QDContact objects from it.
     */
    private ImageView ivPhoto, ivImg, ivDel;
    private List<Map<String, String>> selectedUserList;
    /**
     * Local path of the latest photo; compressImage may point it at the compressed copy, and both
     * the preview tap and doUploadPhoto read whatever it holds.
     */
    private String cameraPath;
    /**
     * Gid of the uploaded photo; an empty or null value makes sign() refuse to submit, so clearing
     * it is how the page forgets the photo.
     */
    private String attachId;
    private QDFileModel fileModel;//附件信息

    /**
     * Both branches re-enable llSign and restore the button text, undoing what sign() did before
     * the request.
     */
    private QDResultCallBack callBack = new QDResultCallBack<String>() {
        @Override
        public void onError(String msg) {
            QDUtil.showToast(context, "记录失败");
            llSign.setEnabled(true);
            tvClock.setText(R.string.field_clock_in);
        }

        @Override
        public void onSuccess(String result) {
            llSign.setEnabled(true);
            tvClock.setText(R.string.field_clock_in);
            // Hands an empty string to the same store that initSelectedUser reads, so a later
            // visit has no recipients to restore.
            QDUtils.addSignInfo(context, "");

            // The note is read before etMark is cleared below; swapping these steps would send an
            // empty note to switchSuccess.
            String note = etMark.getText().toString();
            //重置页面数据
            etMark.setText("");
            layoutAttach.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            selectedUserList.clear();
            tvSelectUser.setText("");
            attachId = "";
            fileModel = null;

            // The server reply must be a JSON object with an "id" member, and the host must be a
            // QDClockActivity, or the cast below throws.
            JsonObject jsonObject = QDGson.getGson().fromJson(result, JsonObject.class);
            //签到记录增加
            ((QDClockActivity) getActivity()).switchSuccess(jsonObject.get("id").getAsString(),
                    System.currentTimeMillis(), address, note, true);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the inherited isSign flag as soon as the parent has built its views.
        isSign = true;

        tvMarkTag = view.findViewById(R.id.tv_mark_tag);
        tvAttachTag = view.findViewById(R.id.tv_attach_tag);
        tvCount = view.findViewById(R.id.tv_count);
        tvHelp = view.findViewById(R.id.tv_help);
        etMark = view.findViewById(R.id.et_mark);
        layoutMark = view.findViewById(R.id.layout_mark);
        layoutSignUser = view.findViewById(R.id.layout_sign_user);
        layoutAttach = view.findViewById(R.id.fl_img);
        ivPhoto = view.findViewById(R.id.iv_lr_photo);
        tvSelectUser = view.findViewById(R.id.tv_select);
        ivImg = view.findViewById(R.id.iv_rl_img);
        ivDel = view.findViewById(R.id.iv_rl_del);
    }

    /**
     * Runs after onViewCreated has bound the views; it reshapes the shared clock layout by hiding
     * the parent's group and location rows and showing the note, recipient and photo rows.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvGroup.setVisibility(View.GONE);
        tvLocation.setVisibility(View.GONE);
        tvClock.setText(R.string.field_clock_in);
        tvMarkTag.setVisibility(View.VISIBLE);
        tvHelp.setVisibility(View.VISIBLE);
        layoutMark.setVisibility(View.VISIBLE);
        layoutSignUser.setVisibility(View.VISIBLE);
        tvAttachTag.setVisibility(View.VISIBLE);
        ivPhoto.setVisibility(View.VISIBLE);

        // The list must exist before initSelectedUser fills it and before any click or callback
        // touches it.
        selectedUserList = new ArrayList<>();
        initSelectedUser();

        etMark.addTextChangedListener(this);
        layoutSignUser.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        ivDel.setOnClickListener(this);
        ivImg.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
    }

    //初始化已选联系人信息
    private void initSelectedUser() {
        String signInfoJson = QDUtils.getSignInfo(context);
        if (!TextUtils.isEmpty(signInfoJson)) {
            String[] split = signInfoJson.split("\\|");
            StringBuilder userName = new StringBuilder();
            for (String aSplit : split) {
                String[] split2 = aSplit.split(":");
                String mUserId = split2[0];
                String mUserName = split2[1];
                userName.append(mUserName).append(",");
                Map<String, String> map = new HashMap<>();
                map.put("id",mUserId);
                map.put("name",mUserName);
                selectedUserList.add(map);
            }
            tvSelectUser.setText(userName.toString().substring(0, userName.toString().length() - 1));
        }
    }

    //签到
    @Override
    protected void sign() {
        // Steps run in order: recipients are checked first, then the uploaded photo, and only then
        // is the button locked.
        if(selectedUserList.size() == 0){
            QDUtil.showToast(context,"请先选择知会人");
            return;
        }

        if(TextUtils.isEmpty(attachId)){
            QDUtil.showToast(context,"请先上传现场照片");
            return;
        }

        tvClock.setText("正在记录...");
        // Disabling the button blocks a second submit while the request is in flight; callBack
        // re-enables it on both success and error.
        llSign.setEnabled(false);

        String usersJson = QDGson.getGson().toJson(selectedUserList);
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("note", etMark.getText().toString());
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));
        map.put("area", address);
        // The attachment goes out as a one-element JSON array. If fileModel is null, the array
        // still holds one empty object.
        JsonObject jsonObject = new JsonObject();
        if(fileModel != null){
            jsonObject.addProperty("id", attachId);
            jsonObject.addProperty("name", fileModel.getName());
            jsonObject.addProperty("url", fileModel.getUrl());
        }
        List<JsonElement> jsonElements = new ArrayList<>();
        jsonElements.add(jsonObject);
        map.put("attachs", QDGson.getGson().toJson(jsonElements));
        map.put("users", usersJson);
        QDSignManager.getInstance().saveSign(map, callBack);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Caps the note at 50 characters. Pasting 60 replaces the text with its first 50 and moves the
     * cursor to the end. That setText re-enters this method with length 50, and the counter shows
     * "50/50".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 50) {
            etMark.setText(s.toString().substring(0, 50));
            etMark.setSelection(etMark.length());
        }
        tvCount.setText(etMark.getText().length() + "/50");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_sign_user) {
            //设置知会人
            toSelectContact();
        } else if (id == R.id.iv_lr_photo) {
            //拍摄照片
            QDPhotoUtils.openCamera(QDSignFragment.this);
        } else if (id == R.id.iv_rl_del) {
            //移除照片
            layoutAttach.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            attachId = "";
        } else if (id == R.id.iv_rl_img) {
            //查看图片
            List<String> list = new ArrayList<>(1);
            // Previews the local, watermarked file, not the uploaded copy.
            list.add(cameraPath);
            Intent intent = new Intent(context, QDPreviewImgActivity.class);
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) list);
            startActivity(intent);
        } else if (id == R.id.tv_help) {
            //帮助中心
            Intent intent = new Intent(context, QDWebActivity.class);
            intent.putExtra("webUrl", QDUtils.getWebApiServer() + "/addon_kaoqin/index/help");
            context.startActivity(intent);
        }
    }

    //跳转选择知会人
    private void toSelectContact() {
        List<String> banIdsList = new ArrayList<>(1);
        banIdsList.add(QDLoginInfo.getInstance().getUserId());
        Intent intent = new Intent(context, QDSelectContactActivity.class);
        intent.putExtra("selectMode", 1001);
        intent.putExtra("limit", 10);
        intent.putExtra("isSelectLeader", true);
        intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banIdsList);

        if (selectedUserList.size() != 0) {
            List<String> idList = new ArrayList<>();
            List<QDContact> contactsList = new ArrayList<>();
            for(Map<String, String> map: selectedUserList){
                String userId = map.get("id");
                String userName = map.get("name");

                idList.add(userId);

                QDContact qdContact = new QDContact();
                qdContact.setId(userId);
                qdContact.setName(userName);
                contactsList.add(qdContact);
            }
            intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) idList);
            // Passes ids and QDContact objects so the picker can mark existing choices; the result
            // comes back through onActivityResult under REQ_CODE_SELECT.
            intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) contactsList);
        }

        startActivityForResult(intent, QDReqCode.REQ_CODE_SELECT);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the current recipients and photo stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case QDReqCode.REQ_CODE_SELECT:
                    //添加通知人结果
                    List<QDContact> userList = data.getParcelableArrayListExtra("selectedUserList");
                    addSelectedUser(userList);
                    break;
                case QDReqCode.REQ_CODE_CAMERA:
                    //拍照
                    onCameraResult();
                    break;
            }
        }
    }

    //处理拍摄后的返回图片
    private void onCameraResult() {
        // The waiting dialog stays up through compression, watermarking and upload. It is
        // dismissed here only when no file is found, and otherwise in the upload callbacks.
        getWaitingDialog().show();
        if(Build.VERSION.SDK_INT > 28){//Android 10或以上处理方式
            cameraPath = QDPhotoUtils.onCameraResultForQ(context);
        }else{
            cameraPath = QDPhotoUtils.onCameraResult();
        }
        if (!TextUtils.isEmpty(cameraPath) && new File(cameraPath).exists()) {
            compressImage(cameraPath);
        } else {
            getWaitingDialog().dismiss();
            QDUtil.showToast(context, "路径为空！");
        }
    }

    //增加通知人
    private void addSelectedUser(List<QDContact> userList) {
        if(selectedUserList.size() != 0){
            selectedUserList.clear();
        }
        StringBuilder userName = new StringBuilder();
        StringBuilder userIds = new StringBuilder();
        for(QDContact contact : userList){
            String userId = contact.getId();
            String mUserName = contact.getName();
            Map<String, String> map = new HashMap<>();
            map.put("id", userId);
            map.put("name", mUserName);
            selectedUserList.add(map);

            userName.append(mUserName).append(",");

            userIds.append(userId).append(":").append(mUserName).append("|");
        }
        QDUtils.addSignInfo(context, userIds.toString());

        tvSelectUser.setText(userName.toString().substring(0, userName.toString().length() - 1));
    }

    //压缩图片
    private void compressImage(String srcPath) {
        // Both callbacks go on to watermark and upload; only onSuccess moves cameraPath to the
        // compressed file.
        QDPhotoUtils.compressImg(context, srcPath, QDStorePath.MSG_IMG_PATH, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                cameraPath = file.getPath();
                //在图片上绘制文字
                drawTextOnDrawable();
                doUploadPhoto();
            }

            @Override
            public void onError(Throwable e) {
                //压缩失败时使用原图
                drawTextOnDrawable();
                doUploadPhoto();
            }
        });
    }

    //在图片上绘制文字
    private void drawTextOnDrawable() {
        Bitmap bitmap = BitmapFactory.decodeFile(cameraPath);
        Bitmap bmpWaterMark = QDBitmapUtils.drawTextToBitmap(context, bitmap, address, QDUtils.getServerTime(), QDLoginInfo.getInstance().getUserName());
        QDUtils.savePhotoToSD(bmpWaterMark, cameraPath);
    }

    //上传现场照片
    private void doUploadPhoto() {
        File file = new File(cameraPath);
        Map<String, String> map = new HashMap<>();
        map.put("type", "app");
        QDFileManager.getInstance().uploadFile(file, map, new QDFileCallBack<QDFileModel>() {
            @Override
            public void onUploading(String msg, int progress) {
            }

            @Override
            public void onUploadSuccess(QDFileModel fileModel) {
                getWaitingDialog().dismiss();
                QDSignFragment.this.fileModel = fileModel;
                QDSignFragment.this.attachId = fileModel.getGid();
                layoutAttach.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(View.GONE);
                GlideEngine.getInstance().loadWithPath(context, cameraPath, ivImg);//绑定图片
            }

            @Override
            public void onUploadFailed(String msg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, "上传图片失败：" + msg);
            }
        });
    }
}
