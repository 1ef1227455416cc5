/*
 * Shows the current user's groups in two tabs, own groups and joined groups, and either creates a
 * new group or forwards a message to a tapped group, depending on whether the launching intent
 * carried a message. Creating a group runs as a chain: the contact picker result, then avatars
 * loaded one by one through a Handler, then a composite icon saved to disk, then an optional icon
 * upload, and finally the server create call. That call's result is added to the first tab's
 * fragment. The waiting dialog shown at the start of the chain is dismissed only in createGroup's
 * callbacks, so every branch of the upload step ends by calling createGroup.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDGroupPagerAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.fragment.QDJoinedGroupFragment;
import com.qd.teamwork.fragment.QDSelfGroupFragment;
import com.qd.teamwork.utils.QDBitmapUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDGroupActivity extends QDBaseActivity{

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment>fragmentList;
    private String[]titles;
    private QDGroupPagerAdapter adapter;

    private QDMessage message;
    private String strPersonGroup,strFixedGroup,strDeptGroup,strBusinessGroup;
    private List<QDMessage>messageList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        initTitleView();
        initView();
        // A single message or a message list means the activity was opened to pick a forward
        // target; with neither, it is opened for browsing and creating groups.
        message = getIntent().getParcelableExtra("message");
        messageList = getIntent().getParcelableArrayListExtra("messageList");

        tvTitleBack.setText(R.string.self_group);
        tvTitleRight.setText(R.string.create_group);

        if (message == null&&messageList==null){
            tvTitleRight.setVisibility(View.VISIBLE);
        }
        strPersonGroup = context.getResources().getString(R.string.person_group);
        strFixedGroup = context.getResources().getString(R.string.fixed_group);
        strBusinessGroup = getResources().getString(R.string.event_group);
        strDeptGroup = context.getResources().getString(R.string.dept_group);

        titles = context.getResources().getStringArray(R.array.self_group_type);
        fragmentList = new ArrayList<>();
        // The flag for both fragments comes from the create button's visibility, so it can only be
        // true when a message or list was passed and the button stayed GONE; this must run after
        // the visibility check above.
        fragmentList.add(QDSelfGroupFragment.newInstance(tvTitleRight.getVisibility()==View.GONE));
        fragmentList.add(QDJoinedGroupFragment.newInstance(tvTitleRight.getVisibility()==View.GONE));
        adapter = new QDGroupPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    private void initView(){

        tabLayout = findViewById(R.id.tl_group_layout);
        viewPager = findViewById(R.id.vp_group_pager);

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contact picker limited to users and bans the current user, who is set
                // as owner and placed first in the group name and icon separately.
                Intent intent = new Intent(context,QDSelectContactActivity.class);
                intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
                List<String>list = new ArrayList<>(1);
                list.add(QDLoginInfo.getInstance().getUserId());
                intent.putStringArrayListExtra("banIdList", (ArrayList<String>) list);
                startActivityForResult(intent,QDReqCode.REQ_CODE_CREATE_GROUP);
            }
        });
    }

    /**
     * Inserts a header entry before each run of equal group types and returns the same, mutated
     * list, so the list must already be grouped by type or a repeated type gets a second header.
     * Types other than 0, 1, 3 and 4 get a header with no name set, and an empty list comes back
     * unchanged.
     */
    public List<QDGroup> addTitleToGroupList(List<QDGroup>mList){
        int size = mList.size();
        List<Integer>locationList = new ArrayList<>();
        // -1 matches no type, so index 0 of a non-empty list is always recorded as a run start.
        int num = -1;
        for (int i= 0;i<size;i++){
            QDGroup group = mList.get(i);
            if (num!=group.getType()){
                num = group.getType();
                locationList.add(i);
            }
        }
        // Inserting from the highest index down keeps the lower recorded indices valid. Example:
        // types [0,0,1,3] record [0,2,3]; inserting at 3, then 2, then 0 gives [H0,0,0,H1,1,H3,3].
        Collections.reverse(locationList);
        for (Integer index:locationList){
            // Read before the insert, so this is the type of the run's first element.
            int type = mList.get(index).getType();
            QDGroup header = new QDGroup();
            switch (type){
                case 0:
                    header.setName(strPersonGroup);
                    break;
                case 1:
                    header.setName(strFixedGroup);
                    break;
                case 3:
                    header.setName(strDeptGroup);
                    break;
                case 4:
                    header.setName(strBusinessGroup);
                    break;
            }
            mList.add(index,header);
        }
        return mList;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, cancelled picks and a null result fall through and do nothing.
        if (resultCode==RESULT_OK&&requestCode==QDReqCode.REQ_CODE_CREATE_GROUP&&data!=null){
            final List<String>selectedList = data.getStringArrayListExtra("selectedIdList");
            final List<QDContact>contactList = data.getParcelableArrayListExtra("selectedUserList");
            int size = contactList.size();
            final StringBuilder nameBuilder = new StringBuilder();
            final List<Bitmap>bitmapList = new ArrayList<>();
            //把自己设在第一个位置
            nameBuilder.append(QDLoginInfo.getInstance().getUserName()).append("、");
            // Only the first two picked contacts go into the name; the separator left after the
            // last name is cut off where uploadGroupIcon is called.
            for (int i=0;i<size;i++){
                if (i<2){
                    nameBuilder.append(contactList.get(i).getName()).append("、");
                }
            }

            getWaitingDialog().show();
            // Loads the avatars one after another (own first) and builds the group icon from at most nine of them
            Handler handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    bitmapList.add(bitmap);
                    // The creator's bitmap sits at index 0, so current is both the last bitmap's
                    // index and the next contact to load. Example with 3 contacts: after the
                    // creator, current is 0 and contact 0 loads; after contact 2, current is 3,
                    // equal to the contact count, and the icon uses 4 bitmaps. With 10 contacts,
                    // current reaches 8 first and nine bitmaps are used.
                    int current = bitmapList.size()-1;
                    if (current==contactList.size()||current==8){
                        Bitmap groupIcon = QDBitmapUtils.createGroupIcon(context,QDUtils.dp2px(context,3),bitmapList);
                        // A timestamp file name keeps each generated icon from overwriting an
                        // earlier one.
                        String filePath = QDStorePath.ICON_PATH+System.currentTimeMillis()+".png";
                        String name = nameBuilder.toString();
                        QDUtils.savePhotoToSD(groupIcon,filePath);
                        uploadGroupIcon(filePath, name.substring(0, name.length() - 1),selectedList);
                    }else {
                        // Passes this handler back in, so the next avatar arrives here as msg.obj
                        // and the loads stay strictly one at a time.
                        QDUtils.userIconToBitmap(context,contactList.get(current).getId(),contactList.get(current).getName(),contactList.get(current).getIcon(),this);
                    }
                }
            };
            // Starts the chain with the creator's avatar, which becomes the first tile of the
            // icon.
            QDUtils.userIconToBitmap(context,QDLoginInfo.getInstance().getUserId(),QDLoginInfo.getInstance().getUserName(),QDLoginInfo.getInstance().getUserIcon(),handler);
        }
    }


    /**
     * Falls back to an empty avatar when the path is empty, the file is missing or the upload
     * fails, so group creation is attempted in every case and the waiting dialog still gets
     * dismissed.
     */
    private void uploadGroupIcon(String filePath, final String groupName, final List<String> idList){
        if (TextUtils.isEmpty(filePath)){
            createGroup(groupName,"",idList);
        }else {
            File file = new File(filePath);
            if (!file.exists()){
                createGroup(groupName,"",idList);
            }else {
                Map<String,String>map = new HashMap<>();
                map.put("type","avatar");
                QDClient.getInstance().getFileManager().uploadFile(file, map, new QDFileCallBack<QDFileModel>() {
                    @Override
                    public void onUploadFailed(String msg) {
                        createGroup(groupName,"",idList);
                    }

                    @Override
                    public void onUploadSuccess(QDFileModel model) {
                        createGroup(groupName,model.getUrl(),idList);
                    }

                    @Override
                    public void onUploading(String path, int progress) {

                    }
                });
            }

        }
    }

    private void createGroup(String groupName, String groupIcon, final List<String> idList){
        Map<String,String> map = new HashMap<>();
        map.put("name",groupName);
        map.put("owner",QDLoginInfo.getInstance().getUserId());
        // Members are sent as a JSON array string of the picked ids; the creator is not in this
        // list and is named only as owner.
        map.put("members",QDGson.getGson().toJson(idList));
        map.put("avatar",groupIcon);

        QDClient.getInstance().getGroupManager().createGroup(map, new QDResultCallBack<QDGroup>() {
            @Override
            public void onError(String errorMsg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context,errorMsg);
            }

            @Override
            public void onSuccess(QDGroup qdGroup) {
                getWaitingDialog().dismiss();
                // Relies on index 0 holding the QDSelfGroupFragment added in onCreate; reordering
                // fragmentList would break this cast.
                QDSelfGroupFragment fragment = (QDSelfGroupFragment) fragmentList.get(0);
                fragment.addGroup(qdGroup);
            }
        });
    }


    /**
     * A message list takes priority over a single message; with neither set, tapping a group
     * forwards nothing.
     */
    public void forwardMessage(QDGroup group){
        if (messageList!=null){
            showForwardDialog(messageList,group.getId(),group.getName(),group.getIcon(),true);
        }else if (message!=null){
            showForwardDialog(message,group.getId(),group.getName(),group.getIcon(),true);
        }
    }

}
