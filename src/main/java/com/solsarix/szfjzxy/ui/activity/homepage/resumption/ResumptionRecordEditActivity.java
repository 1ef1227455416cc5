/*
 * Collects one duty-activity record through a form whose visible sections depend on the selected
 * top tab, then hands it to ResumptionRecordEditPresenter for submission. The activity serves as
 * the contract's View: the presenter fetches category and event lists, uploads picked images and
 * reads form values back through the getters at the bottom. submitClick validates the required
 * fields before calling the tab-specific commit. Shared state links the parts: tabIndex picks
 * which categories and commit apply, imagesList backs the photo grid, and dialogList with pageNo
 * backs a paged member picker. Changing the tab or the event time clears dependent fields.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.ResumptionRecordEditTopBean;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordEditMemberListResp;
import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.keyboard.CashierInputFilter;
import com.solsarix.szfjzxy.ui.ScMulrowsEditText;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.ResumptionRecordEditMemberListRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumptionrecord.ResumptionRecordEditTopRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.update.ImageUpdateRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionRecordEditContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionRecordEditPresenter;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
import com.solsarix.szfjzxy.ui.view.MyNestedScrollView;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.solsarix.szfjzxy.ui.view.WPSwipeRefreshLayout;
import com.solsarix.szfjzxy.ui.view.dialog.ConfirmDialog;
import com.orhanobut.logger.Logger;
import com.qd.eldanix.util.QDUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.List;

/**
 * Routed screen (path given by the annotation) implementing the edit contract's View; every field
 * getter below returns raw, untrimmed view text for the presenter to read when committing.
 */
@Route(path = "/home/ResumptionRecordEditActivity")
public class ResumptionRecordEditActivity extends BaseActivity implements ResumptionRecordEditContract.View {
    @BindView(R.id.common_back_iv)
    ImageView backIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    /**
     * Adapter for the horizontal tab strip; it renders `list`, so selection flags set on list
     * entries appear after notifyDataSetChanged.
     */
    private ResumptionRecordEditTopRvAdapter adapter;
    /**
     * Tab descriptors built in initTopData: four always, and a fifth only when
     * IdentityHelp.isSZX() is true, so positions run 0 to 3 or 0 to 4 and match the tabIndex
     * values handled in the tab click switch and in submitClick.
     */
    private List<ResumptionRecordEditTopBean> list = new ArrayList<>();
    @BindView(R.id.resumption_record_edit_top_rv)
    RecyclerView recyclerView;
    @BindView(R.id.resumption_record_edit_member)
    TextView member;
    @BindView(R.id.resumption_record_edit_member_layout)
    RelativeLayout memberLayout;
    @BindView(R.id.resumption_record_edit_member_tv)
    TextView memberTv;
    @BindView(R.id.resumption_record_edit_event_type)
    TextView eventType;
    @BindView(R.id.resumption_record_edit_event_type_tv)
    TextView eventTypeTv;
    @BindView(R.id.resumption_record_edit_event_name_layout)
    RelativeLayout eventNameLayout;
    @BindView(R.id.resumption_record_edit_event_name_tv)
    TextView eventNameTv;
    @BindView(R.id.resumption_record_edit_event_time)
    TextView resumption_record_edit_event_time;
    @BindView(R.id.resumption_record_edit_event_time_tv)
    TextView timeTv;
    @BindView(R.id.resumption_record_edit_topic_et)
    ScMulrowsEditText topicEt;
    @BindView(R.id.resumption_record_edit_topic_num_tv)
    TextView topicNumTv;
    @BindView(R.id.resumption_record_edit_address_et)
    EditText addressEt;
    @BindView(R.id.resumption_record_edit_remark_et)
    ScMulrowsEditText remarkEt;
    @BindView(R.id.resumption_record_edit_remark_num_tv)
    TextView remarkNumTv;
    @BindView(R.id.resumption_record_edit_donate_sb)
    SwitchButton donateSb;
    @BindView(R.id.resumption_record_edit_donate_edit_layout)
    LinearLayout donateEditLayout;
    @BindView(R.id.resumption_record_edit_donate_money_et)
    EditText donateMoneyEt;
    @BindView(R.id.resumption_record_edit_donate_content_et)
    ScMulrowsEditText doneteContentEt;
    @BindView(R.id.resumption_record_edit_donate_content_num_tv)
    TextView doneteContentNumTv;
    @BindView(R.id.resumption_record_edit_image_rv)
    RecyclerView imageRv;

    /**
     * Grid adapter built over imagesList; the code reads imagesList directly after adapter calls
     * to learn what the adapter now holds, so both must refer to the same list.
     */
    private ImageUpdateRvAdapter imageAdapter;
    //编辑框中可以添加的图片最大个数
    private static final int MAX_COUNT = 6;
    /**
     * Gate checked by the image grid click listener; onActivityResult lowers it while handing
     * picked files to the presenter and raises it again afterwards.
     */
    private boolean isClickAdd = true;
    /**
     * Photo entries plus at most one trailing add-button entry (isBtn true). With up to five
     * photos the button sits last; once a sixth photo arrives the button is removed, so the size
     * is back at MAX_COUNT when addImageUrlData finishes.
     */
    private List<ImageBean> imagesList = new ArrayList<>();
    //当前选中的顶部标签
    private int tabIndex = 0;

    private Unbinder unbinder;
    private ResumptionRecordEditPresenter presenter;
    @BindView(R.id.resumption_record_edit_donate_layout)
    RelativeLayout donateLayout;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.resumption_record_edit_event_pic_layout)
    RelativeLayout picLayout;
    @BindView(R.id.resumption_record_edit_event_place_layout)
    RelativeLayout placeLayout;
    @BindView(R.id.resumption_record_edit_nsv)
    MyNestedScrollView scrollView;
    /**
     * Set in initView for office staff; only then is the member row shown and a chosen member
     * required on submit.
     */
    private boolean isOrgan = false;
    /**
     * Mirrors the donation switch; on tab 0 a donation amount is required only while this is true.
     */
    private boolean isDonate = false;
    /**
     * Id of the member picked in the member dialog; null until the OK button confirms a selected
     * row, and handed to the presenter by getPsnId.
     */
    private String psnId;
    //成员
    private ResumptionRecordEditMemberListRvAdapter dialogAdapter;
    /**
     * Rows shown in the member dialog. The list lives on the activity, so rows from an earlier
     * opening stay until a refresh (flag 1 in dataRefreshUI) clears them.
     */
    private List<ResumptionRecordEditMemberListResp.RowsBean> dialogList = new ArrayList<>();
    /**
     * nameEt, mRecyclerView and mSwipeRefreshLayout point at views of the most recently built
     * member dialog and are null before it first opens; loadOver and dissmisssWatiDialog
     * null-check them before use.
     */
    private EditText nameEt;
    private RecyclerView mRecyclerView;
    private WPSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page size passed to every member query and to the paging helper.
     */
    private int pageSize = 10;
    /**
     * Page number of the last requested member page; search and swipe refresh reset it to 1, and
     * each load-more request adds 1 before asking the presenter.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run before initView, which touches bound views. The
        // presenter is created after initView, which works because the listeners only reach it on
        // later user actions. The calls then request the event list, call addImageUrl(true) for
        // the image grid, and request categories for tab 0, the tab selected at start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_record_edit);
        setImmersionStatus(false, 0);
        unbinder = ButterKnife.bind(this);
        initTopData();
        initView();
        presenter = new ResumptionRecordEditPresenter(this);
        presenter.getEventList();
        presenter.addImageUrl(true);
        presenter.getDictTypeList(0);
    }

    /**
     * Each entry holds a label plus checked and unchecked icons; only the first starts selected,
     * matching the initial tabIndex of 0.
     */
    private void initTopData() {
        list.add(new ResumptionRecordEditTopBean(getResources().getString(R.string.resumption_record_edit_tv0), R.drawable.resumption_edit_check_icon0, R.drawable.resumption_edit_uncheck_icon0, true));
        list.add(new ResumptionRecordEditTopBean(getResources().getString(R.string.resumption_record_edit_tv1), R.drawable.resumption_edit_check_icon1, R.drawable.resumption_edit_uncheck_icon1, false));
        list.add(new ResumptionRecordEditTopBean(getResources().getString(R.string.resumption_record_edit_tv2), R.drawable.resumption_edit_check_icon2, R.drawable.resumption_edit_uncheck_icon2, false));
        list.add(new ResumptionRecordEditTopBean(getResources().getString(R.string.resumption_record_edit_tv3), R.drawable.resumption_edit_check_icon3, R.drawable.resumption_edit_uncheck_icon3, false));
        if (IdentityHelp.isSZX()) {
            list.add(new ResumptionRecordEditTopBean(getResources().getString(R.string.resumption_record_edit_tv4), R.drawable.resumption_edit_check_icon4, R.drawable.resumption_edit_uncheck_icon4, false));
        }
    }

    /**
     * Wires every interactive part of the form; called once from onCreate after binding.
     */
    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText(R.string.resumption_record_edit);
        // Other users never see the member row, so for them psnId stays null.
        if (IdentityHelp.isOfficeStaff()) {
            memberLayout.setVisibility(View.VISIBLE);
            isOrgan = true;
        }
        // Each required label starts with an asterisk; the 0 to 1 range passed to
        // MyStringUtils.required covers just that first character.
        member.setText(MyStringUtils.required("*选择委员填报", 0, 1));
        topicEt.setHint(MyStringUtils.required("*请输入履职活动主题", 0, 1));
        eventType.setText(MyStringUtils.required("*选择履职活动类别", 0, 1));
        donateMoneyEt.setHint(MyStringUtils.required("*请输入捐款金额（元）", 0, 1));
        resumption_record_edit_event_time.setText(MyStringUtils.required("*活动举办时间", 0, 1));
        // The event time defaults to now, formatted to the minute like every later pick, so the
        // string comparison in actConducttimeClick lines up.
        timeTv.setText(getTime(new Date()));
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ResumptionRecordEditTopRvAdapter(list);
        recyclerView.setAdapter(adapter);
        // Tab click: single-select the tapped entry, clear the form, then show the sections that
        // tab uses. Tab 0 shows donation and hides event name; tabs 1 to 3 show event name and
        // hide donation; tab 4 hides event name, donation, place and pictures. Tabs 1 to 4 request
        // their category list only when the presenter holds none for that tab, and refetch events
        // only when none are held; tab 0 relies on the categories requested in onCreate.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        // cleanData runs on every tab click, so values typed under the previous
                        // tab do not carry into this tab's commit.
                        cleanData();
                        tabIndex = 0;
                        eventNameLayout.setVisibility(View.GONE);
                        donateLayout.setVisibility(View.VISIBLE);
                        picLayout.setVisibility(View.VISIBLE);
                        placeLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        cleanData();
                        tabIndex = 1;
                        eventNameLayout.setVisibility(View.VISIBLE);
                        donateLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.VISIBLE);
                        picLayout.setVisibility(View.VISIBLE);
                        if (presenter.getTypeCount(1) == 0) {
                            presenter.getDictTypeList(1);
                        }
                        if (presenter.getEventTypeCount() == 0) {
                            presenter.getEventList();
                        }
                        break;
                    case 2:
                        cleanData();
                        tabIndex = 2;
                        eventNameLayout.setVisibility(View.VISIBLE);
                        donateLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.VISIBLE);
                        picLayout.setVisibility(View.VISIBLE);
                        if (presenter.getTypeCount(2) == 0) {
                            presenter.getDictTypeList(2);
                        }
                        if (presenter.getEventTypeCount() == 0) {
                            presenter.getEventList();
                        }
                        break;
                    case 3:
                        cleanData();
                        tabIndex = 3;
                        eventNameLayout.setVisibility(View.VISIBLE);
                        placeLayout.setVisibility(View.VISIBLE);
                        donateLayout.setVisibility(View.GONE);
                        picLayout.setVisibility(View.VISIBLE);
                        if (presenter.getTypeCount(3) == 0) {
                            presenter.getDictTypeList(3);
                        }
                        if (presenter.getEventTypeCount() == 0) {
                            presenter.getEventList();
                        }
                        break;
                    case 4:
                        cleanData();
                        tabIndex = 4;
                        eventNameLayout.setVisibility(View.GONE);
                        donateLayout.setVisibility(View.GONE);
                        placeLayout.setVisibility(View.GONE);
                        picLayout.setVisibility(View.GONE);
                        if (presenter.getTypeCount(4) == 0) {
                            presenter.getDictTypeList(4);
                        }
                        if (presenter.getEventTypeCount() == 0) {
                            presenter.getEventList();
                        }
                        break;
                }
            }
        });

        // Checking the switch shows the amount and content inputs and sets isDonate. The scroll to
        // the bottom is posted so it runs after the layout pass that makes the new section
        // visible.
        donateSb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    donateEditLayout.setVisibility(View.VISIBLE);
                    isDonate = true;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    donateEditLayout.setVisibility(View.GONE);
                    isDonate = false;
                }
            }
        });

        topicEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 300; for example, 12 typed characters give
                // "12/300", and empty or null text gives "0/300". The watcher only displays the
                // count.
                if (s != null && s.length() > 0) {
                    topicNumTv.setText(s.length() + "/" + "300");
                } else {
                    topicNumTv.setText("0" + "/" + "300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same length counter for the remark field.
        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    remarkNumTv.setText(s.length() + "/" + "300");
                } else {
                    remarkNumTv.setText("0" + "/" + "300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Donation amount input passes through CashierInputFilter; setFilters replaces any filters
        // the field had before.
        InputFilter[] filters = {new CashierInputFilter()};
        donateMoneyEt.setFilters(filters);

        // Same length counter for the donation content field.
        doneteContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    doneteContentNumTv.setText(s.length() + "/" + "300");
                } else {
                    doneteContentNumTv.setText("0" + "/" + "300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //图片编辑
        FullyGridLayoutManager mGridLayoutManager = new FullyGridLayoutManager(this, 3);
        // Three-column photo grid backed by imagesList.
        imageRv.setLayoutManager(mGridLayoutManager);
        imageAdapter = new ImageUpdateRvAdapter(imagesList);
        imageRv.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last cell opens the picker; while the grid is not full that
                // cell is the add button, and taps on photo cells do nothing here. Six entries
                // alone do not mean full, because five photos plus the button also make six, hence
                // the isBtn test.
                if (!isClickAdd) {
                    return;
                }
                // A full grid holds MAX_COUNT images and no add button, so its last entry is an
                // image.
                if (imageAdapter.getItemCount() == MAX_COUNT && !imagesList.get(MAX_COUNT - 1).isBtn()) {
                    //已经是最大值了
                    showMyToast("图片上传限制6张！");
                } else {
                    //跳到图片选择器
                    if (position == imageAdapter.getItemCount() - 1) {
                        //点击添加按钮
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On API level M and later the camera and both storage permissions are
                            // requested together; requestEachCombined emits one combined result,
                            // so granted means all three were granted.
                            RxPermissions permissions = new RxPermissions(ResumptionRecordEditActivity.this);
                            permissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    startPickPhoto(ResumptionRecordEditActivity.this, (MAX_COUNT - imageAdapter.getItemCount()) + 1);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）的选项
                                    showMyToast("拍照或读取存储卡权限被拒绝！请在重新点击");
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』Never ask again
                                    showMyToast("拍照或读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                                }
                            });
                        } else {
                            // The picker receives the number of free slots. getItemCount includes
                            // the add button, so two photos plus the button (3 items) allow 6 - 3
                            // + 1 = 4 more.
                            startPickPhoto(ResumptionRecordEditActivity.this, (MAX_COUNT - imageAdapter.getItemCount()) + 1);
                        }
                    }
                }
            }
        });

        // The delete icon removes the tapped entry through the adapter. If exactly five entries
        // remain and the last is a photo, the grid had been full (six photos, no button), so the
        // add button is appended at index 5. For example, deleting one of six photos leaves five
        // photos and brings the button back. In every other case the button is still present.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.image_update_item_del_iv) {
                    adapter.remove(position);
                    if (imagesList.size() == 5 && !imagesList.get(imagesList.size() - 1).isBtn()) {
                        imageAdapter.addData(5, new ImageBean("", true));
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null intent with resultCode 21793 is accepted; requestCode is not consulted.
        // The chosen paths arrive in the "intent_img_list_select" extra and are logged as JSON.
        if (data != null && resultCode == 21793) {
            ArrayList<String> sendPics = (ArrayList<String>) data.getSerializableExtra("intent_img_list_select");
            Gson gson = new Gson();
            String json = gson.toJson(sendPics);
            Logger.e(json);
            isClickAdd = false;
            // Each path that still exists on disk goes to presenter.getImageUrl; missing files are
            // skipped without a message.
            if (sendPics != null && sendPics.size() > 0) {
                for (int i = 0; i < sendPics.size(); i++) {
                    File file = new File(sendPics.get(i));
                    //获取图片地址
                    if (file.exists()) {
                        presenter.getImageUrl(file);
                    }
                }
            }
            isClickAdd = true;
        }
        // super runs last for every result, accepted or not.
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the ButterKnife view references.
        unbinder.unbind();
    }

    /**
     * Resets the text of the form fields on a tab change; psnId, the donation switch and the photo
     * grid keep their state.
     */
    private void cleanData() {
        memberTv.setText("");
        eventTypeTv.setText("");
        eventNameTv.setText("");
        topicEt.setText("");
        addressEt.setText("");
        remarkEt.setText("");
        donateMoneyEt.setText("");
        doneteContentEt.setText("");
    }

    /**
     * Joins uploaded image URLs: button entries and blank URLs are skipped, and the rest are
     * separated by "|" with no leading separator. For the entries [url a, url b, add button] the
     * result is "a|b"; with only the button, or an empty list, the result is "".
     */
    @Override
    public String getImgUrls() {
        String urls = "";
        if (imagesList != null && imagesList.size() > 0) {
            for (int i = 0; i < imagesList.size(); i++) {
                if (!imagesList.get(i).isBtn() && MyStringUtils.isNotBlank(imagesList.get(i).getImageUrl())) {
                    urls = urls + (urls.length() > 0 ? "|" + imagesList.get(i).getImageUrl() : imagesList.get(i).getImageUrl());
                }
            }
        }
        return urls;
    }

    /**
     * Shared click handler for the back, submit, time, category, event name and member rows; the
     * soft keyboard is hidden first so pickers and dialogs are not covered by it.
     */
    @OnClick({R.id.common_back_iv, R.id.resumption_record_edit_commit_tv, R.id.resumption_record_edit_event_time_layout, R.id.resumption_record_edit_event_type_layout, R.id.resumption_record_edit_event_name_layout, R.id.resumption_record_edit_member_layout})
    public void onViewClicked(View view) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
            case R.id.resumption_record_edit_commit_tv:
                submitClick();
                break;
            case R.id.resumption_record_edit_event_name_layout:
                // The event name picker opens only when the presenter holds events; events are
                // refetched whenever the event time changes, so the toast asks for another time.
                if (presenter.getEventTypeCount() == 0) {
                    showMyToast("当前活动举办时间下无活动，请重新选择活动举办时间");
                } else {
                    presenter.showEventType();
                }
                break;
            case R.id.resumption_record_edit_event_time_layout:
                actConducttimeClick();
                break;
            case R.id.resumption_record_edit_event_type_layout:
                // Categories are kept per tab, so both the count check and the picker use
                // tabIndex.
                if (presenter.getTypeCount(tabIndex) == 0) {
                    showMyToast("当前活动举办时间下无履职活动类别，请重新选择活动举办时间");
                } else {
                    presenter.showDictType(tabIndex);
                }
                break;
            case R.id.resumption_record_edit_member_layout:
                // A fresh bottom dialog is built on every tap. Its search field, list and refresh
                // layout replace the activity fields used by the presenter callbacks, so those
                // callbacks act on the newest dialog.
                Dialog dialog_member = new Dialog(this, R.style.dialog_style);
                dialog_member.setContentView(R.layout.dialog_member_choose);
                dialog_member.setCancelable(true);
                dialog_member.setCanceledOnTouchOutside(true);
                View exitView = dialog_member.findViewById(R.id.dialog_member_choose_exit);
                TextView cancelTv = (TextView) dialog_member.findViewById(R.id.dialog_member_choose_cancel_tv);
                TextView okTv = (TextView) dialog_member.findViewById(R.id.dialog_member_choose_ok_tv);
                nameEt = (EditText) dialog_member.findViewById(R.id.dialog_member_choose_search_et);
                TextView searchActionTv = (TextView) dialog_member.findViewById(R.id.dialog_member_choose_search_action_tv);
                mSwipeRefreshLayout = (WPSwipeRefreshLayout) dialog_member.findViewById(R.id.common_refresh_sr);
                mRecyclerView = (RecyclerView) dialog_member.findViewById(R.id.common_refresh_rv);
                exitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_member.dismiss();
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_member.dismiss();
                    }
                });
                // OK takes the first selected row: its name (empty if null) goes into memberTv and
                // its id into psnId, then the dialog closes. If there are rows but none is
                // selected, a toast asks for a choice; if there are no rows, nothing happens and
                // the dialog stays open.
                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogList != null && dialogList.size() > 0) {
                            for (int i = 0; i < dialogList.size(); i++) {
                                if (dialogList.get(i).isSelect()) {
                                    memberTv.setText(dialogList.get(i).getPsnName() != null ? dialogList.get(i).getPsnName() : "");
                                    psnId = dialogList.get(i).getId();
                                    dialog_member.dismiss();
                                    return;
                                }
                            }
                            showMyToast("请选择委员");
                        }
                    }
                });
                initRecycleView(mSwipeRefreshLayout, mRecyclerView);
                // The new adapter is built on the shared dialogList, so rows added by
                // dataRefreshUI appear in this dialog.
                dialogAdapter = new ResumptionRecordEditMemberListRvAdapter(dialogList);
                mRecyclerView.setAdapter(dialogAdapter);
                // Load more advances pageNo before requesting the next page with the current
                // search text.
                dialogAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        pageNo = pageNo + 1;
                        presenter.loadMoreData(nameEt.getText().toString(), pageNo, pageSize);
                    }
                }, mRecyclerView);

                // Single selection: clears every row's flag, then marks the tapped row.
                dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        for (int i = 0; i < dialogList.size(); i++) {
                            dialogList.get(i).setSelect(false);
                        }
                        dialogList.get(position).setSelect(true);
                        dialogAdapter.notifyDataSetChanged();
                    }
                });

                // Any editor action closes the keyboard, but only the search action restarts from
                // page 1 with the typed name. Returning false leaves the action unconsumed for
                // default handling.
                nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        QDUtil.closeKeybord(nameEt,ResumptionRecordEditActivity.this);
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            pageNo = 1;
                            presenter.refreshDara(TextUtils.isEmpty(nameEt.getText().toString()) ? "" : nameEt.getText().toString(), pageNo, pageSize);
                        }
                        return false;
                    }
                });

                // The search button behaves like the keyboard's search action.
                searchActionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QDUtil.closeKeybord(nameEt,ResumptionRecordEditActivity.this);
                        pageNo = 1;
                        presenter.refreshDara(TextUtils.isEmpty(nameEt.getText().toString()) ? "" : nameEt.getText().toString(), pageNo, pageSize);
                    }
                });

                // Each time the dialog opens, the first page is requested with an empty name.
                presenter.refreshDara("", 1, pageSize);
                dialog_member.show();
                // Window settings are applied after show(): the dialog sits at the bottom, spans
                // the full width with no decor padding, and wraps its content height.
                Window dialogWindow = dialog_member.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setSoftInputMode(240);
                dialogWindow.setWindowAnimations(R.style.dialog_animation); //添加动画
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度填满
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                break;
        }
    }

    /**
     * Range 0 to 3, or 0 to 4 when the fifth tab exists.
     */
    @Override
    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Opens the time picker on timeTv. A pick counts only when its minute-precision text differs
     * from the shown time, so picking the same minute again changes nothing. Otherwise category
     * and event name are cleared, presenter.actConducttimeSelect is called, and then categories
     * for the current tab and the event list are requested again.
     */
    private void actConducttimeClick() {
        TimePickerHelp.showTimePicker(this, timeTv, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                if (!timeTv.getText().toString().equals(time)) {
                    timeTv.setText(time);
                    //清除活动类别和活动名称
                    eventTypeTv.setText("");
                    eventNameTv.setText("");
                    presenter.actConducttimeSelect();
                    presenter.getDictTypeList(tabIndex);
                    presenter.getEventList();
                }
            }
        }, "yyyy-MM-dd HH:mm");
    }

    /**
     * Formats to minute precision with a new SimpleDateFormat on each call, using the default
     * locale and time zone; the pattern matches the one given to the time picker.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * The first gate requires categories for the current tab. Then every tab requires a chosen
     * member for office staff, a chosen category and a non-blank topic; tab 0 with the donation
     * switch on also needs an amount. The first failing check shows a toast and returns. Event
     * name, address, remark and photos are not checked here.
     */
    private void submitClick() {
        if (presenter.getTypeCount(tabIndex) == 0) {
            showMyToast("当前活动举办时间下无履职活动类别，请重新选择活动举办时间");
        } else {
            switch (tabIndex) {
                case 0:
                    //参与人
                    if (isOrgan && MyStringUtils.isBlank(memberTv.getText().toString())) {
                        showMyToast("请选择委员");
                        return;
                    }
                    //活动类别
                    if (MyStringUtils.isBlank(getEventTypeTvStr())) {
                        showMyToast("请选择履职活动类别");
                        return;
                    }
                    //活动主题
                    if (MyStringUtils.isBlank(getTopicEtStr())) {
                        showMyToast("请输入履职活动主题");
                        return;
                    }

                    if (isDonate) {
                        //捐赠金额
                        if (MyStringUtils.isBlank(getDonateMoneyEtStr())) {
                            showMyToast("请输入捐赠金额");
                            return;
                        }
                        // Both donation branches end in tab0Commit; the contract exposes
                        // isDonate() so the two cases can be told apart after the call.
                        presenter.tab0Commit();
                    } else {
                        presenter.tab0Commit();
                    }
                    break;
                case 1:
                    //参与人
                    if (isOrgan && MyStringUtils.isBlank(memberTv.getText().toString())) {
                        showMyToast("请选择委员");
                        return;
                    }
                    //活动类别
                    if (MyStringUtils.isBlank(getEventTypeTvStr())) {
                        showMyToast("请选择履职活动类别");
                        return;
                    }
                    //活动主题
                    if (MyStringUtils.isBlank(getTopicEtStr())) {
                        showMyToast("请输入履职活动主题");
                        return;
                    }
                    presenter.tab1Commit();
                    break;
                case 2:
                    //参与人
                    if (isOrgan && MyStringUtils.isBlank(memberTv.getText().toString())) {
                        showMyToast("请选择委员");
                        return;
                    }
                    //活动类别
                    if (MyStringUtils.isBlank(getEventTypeTvStr())) {
                        showMyToast("请选择履职活动类别");
                        return;
                    }
                    //活动主题
                    if (MyStringUtils.isBlank(getTopicEtStr())) {
                        showMyToast("请输入履职活动主题");
                        return;
                    }
                    presenter.tab2Commit();
                    break;
                case 3:
                    //参与人
                    if (isOrgan && MyStringUtils.isBlank(memberTv.getText().toString())) {
                        showMyToast("请选择委员");
                        return;
                    }
                    //活动类别
                    if (MyStringUtils.isBlank(getEventTypeTvStr())) {
                        showMyToast("请选择履职活动类别");
                        return;
                    }
                    //活动主题
                    if (MyStringUtils.isBlank(getTopicEtStr())) {
                        showMyToast("请输入履职活动主题");
                        return;
                    }
                    presenter.tab3Commit();
                    break;
                case 4:
                    //参与人
                    if (isOrgan && MyStringUtils.isBlank(memberTv.getText().toString())) {
                        showMyToast("请选择委员");
                        return;
                    }
                    //活动类别
                    if (MyStringUtils.isBlank(getEventTypeTvStr())) {
                        showMyToast("请选择履职活动类别");
                        return;
                    }
                    //活动主题
                    if (MyStringUtils.isBlank(getTopicEtStr())) {
                        showMyToast("请输入履职活动主题");
                        return;
                    }
                    presenter.tab4Commit();
                    break;
            }
        }
    }

    @Override
    public void showAgainDialog(String message) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setTitleStr("提示!")
                .setMessageStr(TextUtils.isEmpty(message) ? "" : message)
                .setConfirmButton("确定", new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        presenter.submitAgain();
                    }
                })
                .setCancelButton("取消", new ConfirmDialog.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .show();
    }

    @Override
    public String getPsnId() {
        return psnId;
    }

    @Override
    public boolean isDonate() {
        return isDonate;
    }

    @Override
    public String getDonateMoneyEtStr() {
        return donateMoneyEt.getText().toString();
    }

    @Override
    public String getDoneteContentEtStr() {
        return doneteContentEt.getText().toString();
    }

    @Override
    public String getEventNameTvStr() {
        return eventNameTv.getText().toString();
    }

    @Override
    public String getEventTypeTvStr() {
        return eventTypeTv.getText().toString();
    }

    @Override
    public String getTopicEtStr() {
        return topicEt.getText().toString();
    }

    @Override
    public String getAddressEtStr() {
        return addressEt.getText().toString();
    }

    @Override
    public String getRemarkEtStr() {
        return remarkEt.getText().toString();
    }

    @Override
    public String getTimeTvStr() {
        return timeTv.getText().toString();
    }

    @Override
    public void closeActivity() {
        finish();
        showMyToast("提交成功");
    }

    @Override
    public void addImageUrlData(ImageBean imageBean) {
        if (imageBean.isBtn()) {
            imageAdapter.addData(imageBean);
        } else {
            if (imagesList != null && imagesList.size() > 0) {
                imageAdapter.addData(imagesList.size() - 1, imageBean);
                if (imagesList.size() == 7) {
                    imagesList.remove(6);
                }
            }
        }
        // Refreshes after any removal so the grid shows the final list.
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void openEventTypeData(List<String> data) {
        TimePickerHelp.showOpinionPicker(this, data, eventTypeTv);
    }

    @Override
    public void openEventTypeData(Dictionary<String, String> dictionary) {
        TimePickerHelp.showOpinionPickerDic(this, dictionary, eventTypeTv);
    }

    @Override
    public void openEventType(List<String> data) {
        TimePickerHelp.showOpinionPicker(this, data, eventNameTv);
    }

    @Override
    public void setEmptyView() {
        if (dialogAdapter != null) {
            dialogAdapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void dataRefreshUI(ResumptionRecordEditMemberListResp data, Integer flag) {
        if (flag == 1) {
            dialogList.clear();
        }
        if (data.getRows() != null) {
            dialogList.addAll(data.getRows());
        }
        if (dialogAdapter != null) {
            paging(dialogAdapter, flag, pageSize);
        }
    }

    @Override
    public int getRecyclerViewSize() {
        return null != dialogAdapter ? dialogAdapter.getItemCount() : 0;
    }

    @Override
    public void loadOver() {
        if (mRecyclerView != null && dialogAdapter != null) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    dialogAdapter.loadMoreEnd(false);
                }
            });
        }
    }

    @Override
    public void showWaitDialog(String message) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void dataLoadFinsh() {

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        presenter.refreshDara(nameEt.getText().toString(), pageNo, pageSize);
    }
}
