/*
 * A form for writing or editing a report, which is saved as a draft or submitted through
 * ReflectOpinionPresenter. onCreate binds the views, wires the lists and asks the presenter for
 * dictionaries. The presenter answers through the View callbacks (setImportListData,
 * setReflectIdentityList, setFileTypeListData, setInfo, addImageUrlData, onRefreshBelongto), which
 * fill the shared lists and fields. loginIdentity and sifAuthorType, each "1" or "2", choose which
 * controls are shown, which checks run and which identity value is sent. The commit and save
 * buttons set sifExtStep to "300" or "100" and run the Saripaar validator. On success the form
 * goes to presenter.toSave, and closeActivity later shows a toast, posts EventBus refresh events
 * and finishes.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.request.validator.BaseValidation;
import com.solsarix.szfjzxy.bean.request.validator.IBaseValidation;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.bean.response.opinion.BelongtoResp;
import com.solsarix.szfjzxy.bean.response.opinion.DicListResp;
import com.solsarix.szfjzxy.bean.response.opinion.FileTypeListResp;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionInfoResp;
import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.event.opinion.OpinionStaticRefreshEvent;
import com.solsarix.szfjzxy.event.opinion.ReflectOk;
import com.solsarix.szfjzxy.event.opinion.UnitRefresh;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.listener.MyOnKeyboardChange;
import com.solsarix.szfjzxy.tool.utils.AppStorageHelp;
import com.solsarix.szfjzxy.tool.utils.KeyboardUtils;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.opinion.ReflectOpinionOtherReflectRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.opinion.ReflectOpinionPsnTypeRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.update.ImageUpdateRvAdapter;
import com.solsarix.szfjzxy.ui.contract.opinion.ReflectOpinionContract;
import com.solsarix.szfjzxy.ui.presenter.opinion.ReflectOpinionPresenter;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.solsarix.szfjzxy.ui.view.OpinionPickerHelp;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.library.flowlayout.FlowLayoutManager;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen at this path. The generated Autowired injector copies the
 * loginIdentity, sifAuthorType, id and in* string extras into the fields below whenever it runs.
 */
@Route(path = "/home/ReflectOpinionActivity")
public class ReflectOpinionActivity extends BaseActivity implements ReflectOpinionContract.View {

    @BindView(R.id.reflect_opinion_belongto)
    TextView reflect_opinion_belongto;

    @BindView(R.id.reflect_opinion_belongto_tv)
    TextView reflect_opinion_belongto_tv;

    @BindView(R.id.reflect_opinion_belongto_rl)
    RelativeLayout reflect_opinion_belongto_rl;

    @BindView(R.id.common_status_view)
    View statusView;

    /**
     * Holds the ButterKnife binding made in onCreate, which onDestroy releases.
     */
    private Unbinder unbinder;

    /**
     * 1机构人民；2个人
     */
    String loginIdentity = "1";
    /**
     * 如果是机构下的单位提交，这个字段有值
     * 1单位；2个人
     */
    String sifAuthorType = "2";
    /**
     * Blank means a new record. A non-blank id makes initView load the record through
     * presenter.getInfo, and setData then replaces it with the loaded record's id, which every
     * toSave call passes on.
     */
    String id = "";
    /**
     * inStartTime, inEndTime and inType are read only by closeActivity, which passes them
     * unchanged into both UnitRefresh events.
     */
    String inStartTime = "";
    String inEndTime = "";
    String inType = "";

    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.black_common_back_iv)
    ImageView backIv;

    @BindView(R.id.reflect_opinion_title_et)
    @NotEmpty(messageResId = R.string.title_hint)
    @Order(1)
    EditText reflectOpinionTitleEt;

    @BindView(R.id.reflect_opinion_file_type)
    TextView reflectOpinionFileType;
    @BindView(R.id.reflect_opinion_file_type_tv)
    @Order(2)
    @NotEmpty(messageResId = R.string.opinion_file_type_pick)
    TextView reflectOpinionFileTypeTv;

    @BindView(R.id.reflect_opinion_importance)
    TextView reflectOpinionImportance;
    @BindView(R.id.reflect_opinion_importance_tv)
    @NotEmpty(messageResId = R.string.opinion_import_type_pick)
    @Order(3)
    TextView reflectOpinionImportanceTv;

    @BindView(R.id.reflect_opinion_first_name_et)
    @NotEmpty(messageResId = R.string.opinion_first_name_hint)
    @Order(4)
    EditText reflectOpinionFirstNameEt;

    @BindView(R.id.reflect_opinion_identity_type_tv)
    TextView reflectOpinionIdentityTypeTv;

    @BindView(R.id.reflect_opinion_reflect_identity)
    TextView reflectOpinionReflectIdentity;
    @BindView(R.id.reflect_opinion_reflect_identity_tv)
    TextView reflectOpinionReflectIdentityTv;

    @BindView(R.id.reflect_opinion_phone_et)
    @NotEmpty(messageResId = R.string.opinion_phone_hint)
    @Order(5)
    EditText reflectOpinionPhoneEt;

    /**
     * Although named like an input, this is a TextView that shows how many other reporters there
     * are. initView starts it at "0", and its text is sent to toSave as the count.
     */
    @BindView(R.id.reflect_opinion_number_tv)
    TextView reflectOpinionNumberEt;

    @BindView(R.id.reflect_opinion_content_num_tv)
    TextView reflectOpinionContentNumTv;
    @BindView(R.id.reflect_opinion_content_et)
    @NotEmpty(messageResId = R.string.opinion_content_hint)
    @Order(6)
    EditText reflectOpinionContentEt;

    @BindView(R.id.reflect_opinion_remark_num_tv)
    TextView reflectOpinionRemarkNumTv;
    @BindView(R.id.reflect_opinion_remark_et)
    EditText reflectOpinionRemarkEt;

    @BindView(R.id.reflect_opinion_submit_psn_et)
    EditText reflectOpinionSubmitPsnEt;

    /**
     * commitTv and saveTv are hidden while the soft keyboard is open, as set by the keyboard
     * callback in onCreate.
     */
    @BindView(R.id.reflect_opinion_commit_tv)
    TextView commitTv;
    @BindView(R.id.reflect_opinion_save_tv)
    TextView saveTv;

    @BindView(R.id.reflect_opinion_other_reflect_member_rv)
    RecyclerView otherReflectRv;

    @BindView(R.id.reflect_opinion_up_image_rv)
    RecyclerView imageRv;

    @BindView(R.id.reflect_opinion_type0_layout)
    RelativeLayout type0Layout;
    @BindView(R.id.reflect_opinion_type_tv)
    TextView type0Tv;

    @BindView(R.id.reflect_opinion_psn_type_rv)
    RecyclerView psnTypeRv;

    private ReflectOpinionOtherReflectRvAdapter otherReflectAdapter;
    private ImageUpdateRvAdapter imageAdapter;
    private ReflectOpinionPsnTypeRvAdapter psnTypeAdaper;

    /**
     * While false, taps on the image grid are ignored. onActivityResult clears it around the loop
     * that hands the picked files to the presenter.
     */
    private boolean isClickAdd = true;

    /**
     * Backing list of the image grid. The code keeps the picked images first and, while fewer than
     * six images are present, one add-button bean (isBtn true) as the last entry.
     */
    private List<ImageBean> imagesList = new ArrayList<>();

    private ReflectOpinionPresenter presenter;

    private static final int MAX_COUNT = 6;

    /**
     * Set by the keyboard callback and read by the content and remark touch listeners.
     */
    private boolean isOpenKeyBoard = false;

    private ArrayList<String> dragImages = new ArrayList<>();
    private ArrayList<String> originImages = new ArrayList<>();

    private ItemTouchHelper itemTouchHelper;
    /**
     * Urgency dictionary rows, replaced whole by setImportListData and searched by value when the
     * urgency picker opens.
     */
    private List<DicListResp.RowsBean> importList = new ArrayList<>();
    /**
     * Organisation identity rows for the single-choice picker. It is used only when loginIdentity
     * and sifAuthorType are both "1".
     */
    private List<DicListResp.RowsBean> reflectIdentityList = new ArrayList<>();
    /**
     * Person identity rows shown as a multi-check grid. psnSave joins the values of the checked
     * rows.
     */
    private List<DicListResp.RowsBean> reflectIdentityPsnList = new ArrayList<>();
    /**
     * Other reporter names. The add dialog caps the list at 10, setData and insertData append
     * saved names, and the save paths join it with commas.
     */
    private List<String> otherReflectList = new ArrayList<>();
    /**
     * The urgency value sent to toSave. For a new record, setImportListData presets it to the
     * first dictionary row.
     */
    private String selectImportValue = "";
    private String selctImportName = "";
    /**
     * The single identity value from the organisation picker, sent only by the unit branch of the
     * success listener.
     */
    private String selectReflectIdentityValue = "";
    /**
     * The saved identity values that setReflectIdentityList marks as checked when the person list
     * arrives. insertData fills it from a comma list.
     */
    private List<String> selectReflectIdentityValueList = new ArrayList<>();
    private String selectReflectIdentityName = "";
    private List<String> listType0 = new ArrayList<>();

    //拖拽图片默认文件夹名称
    public static final String FILE_DIR_NAME = "com.kuyue.wechatpublishimagesdrag";
    //拖拽图片默认图片名称
    public static final String FILE_IMG_NAME = "images";
    private Validator mValidator;

    /**
     * A two-level file type tree: each entry may hold categories with their own ids. The picker in
     * onViewClicked uses it.
     */
    private List<FileTypeListResp> fileTypeList = new ArrayList<>();
    /**
     * selectFileTypeId1 and selectFileTypeId2 are the first- and second-level ids sent to toSave.
     * The picker callback or setData sets them.
     */
    private String selectFileTypeId1 = "";
    private String selectFileTypeId2 = "";
    /**
     * "100" for a draft save or "300" for a commit. It is set just before validate(), so the
     * success path passes the right step to toSave and closeActivity picks the matching toast.
     */
    private String sifExtStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_opinion);
        setImmersionStatus(true, 0x0, new MyOnKeyboardChange() {
            @Override
            public void onKeyboardChange(boolean isOpen, int keyboardHeight) {
                isOpenKeyBoard = isOpen;
                commitTv.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                saveTv.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            }
        });
        // Views are bound and the presenter is created before initView, because initView writes to
        // every bound view and may call presenter.getInfo.
        unbinder = ButterKnife.bind(this);
        presenter = new ReflectOpinionPresenter(this);
        initView();
        // Asks the presenter for the first image grid entry. addImageUrlData appends any bean with
        // isBtn true at the end of the list.
        presenter.addImageUrl(true);
        presenter.getImportanceList();
        presenter.getFileTypeList();

        // Identity "1" always loads organisation positions and loads person positions only for a
        // new record. Identity "2" loads person positions only for a new record. When a record is
        // edited, insertData requests the person list after the saved selection is known, so the
        // grid can be pre-checked.
        switch (loginIdentity) {
            case "1":
                if ("".equals(id))
                    presenter.getReflectIdentityList("sif_author_pos_psn");
                presenter.getReflectIdentityList("sif_author_pos_org");
                break;
            case "2":
                if ("".equals(id))
                    presenter.getReflectIdentityList("sif_author_pos_psn");

                break;
        }
        // Loads one more category, chosen by the isOrg boolean extra. No extras or isOrg false
        // gives the person list, and isOrg true gives the organisation list.
        presenter.getReflectIdentityList(getIntent().getExtras() == null ? "sif_author_pos_psn" : getIntent().getExtras().getBoolean("isOrg", false) ? "sif_author_pos_org" : "sif_author_pos_psn");
        mValidator = new Validator(this);
        //设置模式
        mValidator.setValidationMode(Validator.Mode.IMMEDIATE);
        // 设置验证结果监听
        mValidator.setValidationListener(new BaseValidation(this, new IBaseValidation() {
            @Override
            public void onBaseValidationSucceeded() {

                if ("2".equals(loginIdentity)) {
                    // The committee is required only when judgeSubmitZwh is true. belongto() uses
                    // the same condition to decide whether that row is shown.
                    if (AppStorageHelp.getInstance().judgeSubmitZwh()) {
                        if (TextUtils.isEmpty(belongtoTv())) {
                            ToastUtils.toastShortCenterMsg("所属专委会必填");
                            return;
                        }
                    }

                    psnSave(false);
                } else {
                    switch (loginIdentity) {
                        case "1":
                            switch (sifAuthorType) {
                                // Unit under an organisation: both the filer name and the
                                // organisation identity are required, and the single picker value
                                // selectReflectIdentityValue is sent. Any other loginIdentity or
                                // sifAuthorType value falls through without saving.
                                case "1":
                                    if (TextUtils.isEmpty(reflectOpinionSubmitPsnEt.getText().toString())) {
                                        showMyToast("请输入填报人");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(reflectOpinionReflectIdentityTv.getText().toString())) {
                                        showMyToast("请选择第一反映人身份");
                                        return;
                                    }
                                    // Joins the other reporter names with commas. For example
                                    // ["A","B","C"] becomes "A,B,C", and an empty list gives "".
                                    StringBuffer otherReflect = new StringBuffer();
                                    if (otherReflectList.size() > 0) {
                                        for (String value : otherReflectList) {
                                            if (otherReflect.length() > 0) {
                                                otherReflect.append(",");
                                                otherReflect.append(value);

                                            } else {
                                                otherReflect.append(value);
                                            }
                                        }

                                    }
                                    // The arguments must stay in presenter.toSave's order. Unlike
                                    // psnSave, this branch sends the single organisation identity
                                    // value, and it sends the filer text.
                                    presenter.toSave(id,
                                            reflectOpinionTitleEt.getText().toString(),
                                            selectFileTypeId1,
                                            selectFileTypeId2,
                                            selectImportValue,
                                            sifAuthorType,
                                            reflectOpinionFirstNameEt.getText().toString(),
                                            selectReflectIdentityValue,
                                            TextUtils.isEmpty(reflectOpinionPhoneEt.getText().toString()) ? "" :
                                                    reflectOpinionPhoneEt.getText().toString(),
                                            otherReflect.toString(),
                                            TextUtils.isEmpty(reflectOpinionNumberEt.getText().toString()) ? "" :
                                                    reflectOpinionNumberEt.getText().toString(),
                                            reflectOpinionContentEt.getText().toString(),
                                            TextUtils.isEmpty(reflectOpinionRemarkEt.getText().toString()) ? "" :
                                                    reflectOpinionRemarkEt.getText().toString(),
                                            reflectOpinionSubmitPsnEt.getText().toString(),
                                            sifExtStep
                                    );
                                    break;
                                case "2":
                                    // A person under an organisation goes through psnSave with
                                    // isOrg true, so the filer is still required and sent.
                                    psnSave(true);
                                    break;
                            }
                            break;
                    }
                }
            }
        }));
        postReflect();
        belongto();

    }

    /**
     * Used by the success listener and the presenter. The text is empty until onRefreshBelongto
     * sets a default, a pick is made or setData loads a saved committee.
     */
    @Override
    public String belongtoTv() {
        return reflect_opinion_belongto_tv.getText().toString();
    }

    /**
     * Shows the committee row and fetches its options only for identity "2" with judgeSubmitZwh
     * true. The presenter answers through onRefreshBelongto.
     */
    private void belongto() {
        if ("2".equals(loginIdentity) && AppStorageHelp.getInstance().judgeSubmitZwh()) {
            reflect_opinion_belongto_rl.setVisibility(View.VISIBLE);
            reflect_opinion_belongto.setText(MyStringUtils.required("*所属专委会", 0, 1));
            presenter.getBelongtoList();
        } else {
            reflect_opinion_belongto_rl.setVisibility(View.GONE);
        }
    }

    /**
     * For a new individual record only, the content is prefilled with the user's duty and name
     * followed by a fixed suffix. When editing, setData supplies the content, and a null user info
     * leaves the field empty.
     */
    private void postReflect() {
        UserInfoResp userInfoResp = AccessHelp.getInstance().getUserInfoResp();
        if ("2".equals(loginIdentity)) {
            if (TextUtils.isEmpty(id)) {
                if (userInfoResp != null)
                    reflectOpinionContentEt.setText(userInfoResp.getPsnPextDuty() + userInfoResp.getPsnName() + "反映：");
            }
        }
    }


    /**
     * Builds a comma list from the checked person identity rows. For example, rows a (checked), b
     * and c (checked) give "a,c". With none checked, a toast is shown and nothing is saved.
     */
    private void psnSave(boolean isOrg) {
        StringBuffer sifAuthorPos = new StringBuffer();
        for (DicListResp.RowsBean item : reflectIdentityPsnList) {
            if (item.isCheck()) {
                if (sifAuthorPos.length() > 0) {
                    sifAuthorPos.append(",");
                }
                sifAuthorPos.append(item.getValue());
            }
        }
        if (MyStringUtils.isBlank(sifAuthorPos.toString())) {
            showMyToast("请选择第一反映人身份");
            return;
        }
        // Joins the other reporter names the same way as the unit branch: ["A","B"] becomes "A,B".
        StringBuffer otherReflect = new StringBuffer();
        if (otherReflectList.size() > 0) {
            for (String value : otherReflectList) {
                if (otherReflect.length() > 0) {
                    otherReflect.append(",");
                    otherReflect.append(value);

                } else {
                    otherReflect.append(value);
                }
            }

        }
        // isOrg true requires the filer name and sends it. isOrg false sends "" as the filer,
        // because the filer field is hidden for identity "2".
        if (isOrg) {
            if (TextUtils.isEmpty(reflectOpinionSubmitPsnEt.getText().toString())) {
                showMyToast("请输入填报人");
                return;
            }

            presenter.toSave(id,
                    reflectOpinionTitleEt.getText().toString(),
                    selectFileTypeId1,
                    selectFileTypeId2,
                    selectImportValue,
                    sifAuthorType,
                    reflectOpinionFirstNameEt.getText().toString(),
                    sifAuthorPos.toString(),
                    TextUtils.isEmpty(reflectOpinionPhoneEt.getText().toString()) ? "" :
                            reflectOpinionPhoneEt.getText().toString(),
                    otherReflect.toString(),
                    TextUtils.isEmpty(reflectOpinionNumberEt.getText().toString()) ? "" :
                            reflectOpinionNumberEt.getText().toString(),
                    reflectOpinionContentEt.getText().toString(),
                    TextUtils.isEmpty(reflectOpinionRemarkEt.getText().toString()) ? "" :
                            reflectOpinionRemarkEt.getText().toString(),
                    reflectOpinionSubmitPsnEt.getText().toString(),
                    sifExtStep
            );
        } else {
            presenter.toSave(id,
                    reflectOpinionTitleEt.getText().toString(),
                    selectFileTypeId1,
                    selectFileTypeId2,
                    selectImportValue,
                    sifAuthorType,
                    reflectOpinionFirstNameEt.getText().toString(),
                    sifAuthorPos.toString(),
                    TextUtils.isEmpty(reflectOpinionPhoneEt.getText().toString()) ? "" :
                            reflectOpinionPhoneEt.getText().toString(),
                    otherReflect.toString(),
                    TextUtils.isEmpty(reflectOpinionNumberEt.getText().toString()) ? "" :
                            reflectOpinionNumberEt.getText().toString(),
                    reflectOpinionContentEt.getText().toString(),
                    TextUtils.isEmpty(reflectOpinionRemarkEt.getText().toString()) ? "" :
                            reflectOpinionRemarkEt.getText().toString(),
                    "",
                    sifExtStep
            );
        }
    }

    /**
     * Sets the required-field labels and counters, wires the three lists and loads a saved record
     * when id is non-blank. It then sets which controls are shown from loginIdentity and
     * sifAuthorType.
     */
    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText(R.string.reflect_opinion);
        reflectOpinionTitleEt.setHint(MyStringUtils.required("*请输入标题", 0, 1));
        reflectOpinionFileType.setText(MyStringUtils.required("*稿件类型", 0, 1));
        reflectOpinionImportance.setText(MyStringUtils.required("*紧急程度", 0, 1));
        reflectOpinionFirstNameEt.setHint(MyStringUtils.required("*第一反映人", 0, 1));
        reflectOpinionReflectIdentity.setText(MyStringUtils.required("*第一反映人身份", 0, 1));
        reflectOpinionPhoneEt.setHint(MyStringUtils.required("*联系电话", 0, 1));
        reflectOpinionContentNumTv.setText(MyStringUtils.required("*正文内容（0/4000）", 0, 1));
        reflectOpinionSubmitPsnEt.setHint(MyStringUtils.required("*请输入填报人", 0, 1));
        reflectOpinionNumberEt.setText("0");

        // An individual's first name and phone come from the stored user info, and the first name
        // is locked.
        if ("2".equals(loginIdentity)) {
            reflectOpinionFirstNameEt.setText(GlobalVariable.getAuthcodeUserinfoName());
            reflectOpinionFirstNameEt.setEnabled(false);
            reflectOpinionPhoneEt.setText(GlobalVariable.getAuthcodeUserinfoMobile());
        }
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // While the keyboard is open, a drag inside the content field tells the parent not to
        // intercept, so the field scrolls its own text instead of the page. Returning false keeps
        // the field's normal touch handling.
        reflectOpinionContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (isOpenKeyBoard) {
                        reflectOpinionContentEt.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            }
        });
        // Only updates the counter label. For example, 120 characters show "120/4000".
        reflectOpinionContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    reflectOpinionContentNumTv.setText(MyStringUtils.required("*正文内容（" + (s.length()) + "/4000）", 0, 1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same scroll handling as the content field, for the remark field.
        reflectOpinionRemarkEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (isOpenKeyBoard) {
                        reflectOpinionRemarkEt.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            }
        });

        // Remark counter, for example 30 characters show "30/1500". It only changes the label.
        reflectOpinionRemarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    reflectOpinionRemarkNumTv.setText("备注（" + (s.length()) + "/1500）");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        otherReflectRv.setLayoutManager(new FlowLayoutManager());
        otherReflectAdapter = new ReflectOpinionOtherReflectRvAdapter(otherReflectList);
        otherReflectRv.setAdapter(otherReflectAdapter);
        // Deleting a chip removes it through the adapter and then rereads otherReflectList for the
        // count, so the adapter and this list are treated as one list.
        otherReflectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.other_reflect_list_item_tv_del_iv) {
                    otherReflectAdapter.remove(position);
                    if (otherReflectList != null) {
                        reflectOpinionNumberEt.setText(otherReflectList.size() > 0 ? String.valueOf(otherReflectList.size()) : "0");
                    }
                }
            }
        });
        // Three-column image grid.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3);
        imageRv.setLayoutManager(layoutManager);
        imageAdapter = new ImageUpdateRvAdapter(imagesList);
        imageRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are handled only while isClickAdd is true.
                if (!isClickAdd) {
                    return;
                }
                // Seven items would mean six images plus the add button, so further picks are
                // refused.
                if (imageAdapter.getItemCount() == 7) {
                    showMyToast("图片上传限制6张！");
                } else {
                    // Only a tap on the last item that is the add button opens the picker. Taps on
                    // image items do nothing here.
                    if (position == imageAdapter.getItemCount() - 1) {
                        if (imagesList.get(position).isBtn()) {

                            // From API 23, camera and both location permissions are requested
                            // together. requestEachCombined emits one result, which is granted
                            // only when all three are granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                //校验权限

                                RxPermissions rxPermissions = new RxPermissions(ReflectOpinionActivity.this);
                                rxPermissions.requestEachCombined(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                ).subscribe(permission -> {
                                    // The pick limit is 6 - itemCount + 1, which is six minus the
                                    // images already present. For example, two images plus the
                                    // button give 6 - 3 + 1 = 4.
                                    if (permission.granted) {
                                        // `permission.name` is granted !
                                        startPickPhoto(ReflectOpinionActivity.this, 6 - imageAdapter.getItemCount() + 1);
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        showMyToast("拍照或读取存储卡权限被拒绝！请在重新点击");
                                        // Denied permission without ask never again
                                    } else {
                                        showMyToast("拍照或读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                                        // Denied permission with ask never again
                                        // Need to go to the settings
                                    }
                                });
                            } else {
                                // Below API 23, the picker opens directly with the same remaining
                                // count.
                                startPickPhoto(ReflectOpinionActivity.this, 6 - imageAdapter.getItemCount() + 1);
                            }
                        }
                    }
                }
            }
        });
        // After a delete, if five entries remain and the last is not the button, the add button is
        // put back at index 5. For example, six images (button removed) minus one gives five
        // images plus a new button.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.image_update_item_del_iv) {
                    adapter.remove(position);
                    if (imagesList.size() == 5) {
                        if (!imagesList.get(imagesList.size() - 1).isBtn()) {
                            imageAdapter.addData(5, new ImageBean("", true));
                        }
                    }
                }
            }
        });

        // Editing an existing record: the presenter answers through setInfo.
        if (MyStringUtils.isNotBlank(id)) {
            presenter.getInfo(id);
        }

        //第一反映人类型
        FullyGridLayoutManager psnTypeLayoutManager = new FullyGridLayoutManager(this, 2);
        // Two-column grid of person identities.
        psnTypeRv.setLayoutManager(psnTypeLayoutManager);
        psnTypeAdaper = new ReflectOpinionPsnTypeRvAdapter(reflectIdentityPsnList);
        psnTypeRv.setAdapter(psnTypeAdaper);
        // Each tap toggles one row's check flag, so any number of identities can be checked.
        psnTypeAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reflectIdentityPsnList.get(position).setCheck(!reflectIdentityPsnList.get(position).isCheck());
                psnTypeAdaper.notifyItemChanged(position);
            }
        });

        // Identity "1" shows the unit/person type switch, with the filer always shown and the
        // person grid only for a person. Identity "2" forces sifAuthorType to "2", hides the
        // switch and the filer, and shows the grid.
        switch (loginIdentity) {
            case "1":
                // The order matters: index 0 is unit and index 1 is person in the type0 picker
                // callback.
                listType0.add("单位");
                listType0.add("个人");
                type0Layout.setVisibility(View.VISIBLE);
                switch (sifAuthorType) {
                    case "1":
                        psnTypeRv.setVisibility(View.GONE);
                        reflectOpinionSubmitPsnEt.setVisibility(View.VISIBLE);
                        type0Tv.setText("单位");
                        break;
                    case "2":

                        reflectOpinionSubmitPsnEt.setVisibility(View.VISIBLE);
                        psnTypeRv.setVisibility(View.VISIBLE);
                        type0Tv.setText("个人");
                        break;
                }
                break;
            case "2":
                sifAuthorType = "2";
                reflectOpinionSubmitPsnEt.setVisibility(View.GONE);
                type0Layout.setVisibility(View.GONE);
                psnTypeRv.setVisibility(View.VISIBLE);
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with resultCode 21793 and non-null data are handled here. All others go
        // straight to super.
        if (data == null || resultCode != 21793) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        @SuppressWarnings("unchecked")
        ArrayList<String> list = (ArrayList<String>) data
                .getSerializableExtra("intent_img_list_select");
        String json = new Gson().toJson(list);
        Logger.e(json);
        isClickAdd = false;
        // Each picked path whose file exists is handed to presenter.getImageUrl. Missing files are
        // skipped, and a null or empty list does nothing.
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i);
                File file = new File(path);
                if (file.exists()) {
                    presenter.getImageUrl(file);
                }
            }
        }
        isClickAdd = true;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreate.
        unbinder.unbind();
    }


    @Override
    public void onRefreshBelongto() {
        List<BelongtoResp> belongtoDataList = presenter
                .getBelongtoDataList();

        int size = belongtoDataList.size();
        for (int i = 0; i < size; i++) {
            BelongtoResp bean = belongtoDataList.get(i);
            if ("1".equals(bean.getZwhSqmyFlag())) {
                reflect_opinion_belongto_tv.setText(bean.getName());
                break;
            }
        }
    }

    @OnClick({R.id.reflect_opinion_file_type_tv, R.id.reflect_opinion_importance_tv, R.id.reflect_opinion_reflect_identity_tv, R.id.reflect_opinion_commit_tv, R.id.reflect_opinion_save_tv, R.id.reflect_opinion_type0_layout, R.id.reflect_opinion_identity_type_tv, R.id.reflect_opinion_belongto_tv})
    public void onViewClicked(View view) {
        // The soft keyboard is closed first so the picker or dialog that follows is not covered.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // The preselected row for the urgency and organisation identity pickers. It stays 0 when
        // nothing matches.
        int selectIndex = 0;
        switch (view.getId()) {

            case R.id.reflect_opinion_file_type_tv:
                int selectIndex1 = 0;
                int selectIndex2 = 0;


                // Finds the picker start position from the saved ids. For example, if the second
                // type holds the chosen category at position 3, this gives (1, 3). With no match
                // or blank ids, it gives (0, 0).
                for (int i = 0; i < fileTypeList.size(); i++) {
                    if (MyStringUtils.isNotBlank(selectFileTypeId1) &&
                            selectFileTypeId1.equals(fileTypeList.get(i).getId())) {
                        selectIndex1 = i;
                        if (fileTypeList.get(i).getCategories() != null &&
                                fileTypeList.get(i).getCategories().size() > 0) {
                            for (int j = 0; j < fileTypeList.get(i).getCategories().size(); j++) {
                                if (MyStringUtils.isNotBlank(selectFileTypeId2) && selectFileTypeId2.equals(fileTypeList.get(i).getCategories().get(j).getId())) {
                                    selectIndex2 = j;
                                }
                            }
                        }
                    }
                }

                OpinionPickerHelp.showOpinionFileTypePicker(this, fileTypeList, reflectOpinionFileTypeTv, new TimePickerHelp.SelectFileIndex() {
                    @Override
                    public void selectFileId(String value1, String value2) {
                        selectFileTypeId1 = value1;
                        selectFileTypeId2 = value2;
                    }
                }, selectIndex1, selectIndex2);
                break;
            case R.id.reflect_opinion_identity_type_tv://添加其他反映人
                // The dialog ignores back and outside touches, so only its OK and cancel buttons
                // close it.
                final Dialog dialog = new Dialog(this, R.style.dialog_style);
                //填充对话框的布局
                dialog.setContentView(R.layout.dialog_add_reflect_member);
                //初始化控件
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                EditText nameEt = dialog.findViewById(R.id.dialog_add_reflect_member_name_et);
                TextView okTv = dialog.findViewById(R.id.dialog_add_reflect_member_ok_tv);
                TextView cancelTv = dialog.findViewById(R.id.dialog_add_reflect_member_cancel_tv);

                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(nameEt.getText().toString())) {
                            showMyToast("请输入姓名");
                            return;
                        }
                        // Strips all whitespace, converts the text with MyStringUtils.qjTobj and
                        // splits it on commas. For example, "A, B" gives ["A","B"].
                        String qjTobj = MyStringUtils.qjTobj(nameEt.getText().toString().replaceAll("\\s*", ""));
                        String[] split = qjTobj.split("[,]");
                        int length = 0;
                        if (otherReflectAdapter.getItemCount() > 0) {
                            length = otherReflectAdapter.getItemCount() + 0;
                        }
                        // The limit counts split pieces, blanks included. For example, 8 existing
                        // names plus "a,b,c" gives 11, which is over 10, so a toast is shown and
                        // nothing is added.
                        if (length + split.length > 10) {
                            showMyToast("其他反映人不能超过10个");
                        } else {

                            // Blank pieces, such as the middle of "a,,b", are skipped when adding
                            // even though the limit counted them.
                            for (String value : split) {
                                if (MyStringUtils.isNotBlank(value)) {
                                    otherReflectList.add(value);
                                }
                            }
                            otherReflectAdapter.notifyDataSetChanged();
                            if (otherReflectList != null) {
                                reflectOpinionNumberEt.setText(otherReflectList.size() > 0 ? String.valueOf(otherReflectList.size()) : "0");
                            }
                            dialog.dismiss();
                        }

                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // The window is sized after show() so it fills the screen centred, with zero
                // padding and the dialog animation.
                dialog.show();
                Window mWindow = dialog.getWindow();
                mWindow.setGravity(Gravity.CENTER);
                //添加动画
                mWindow.setWindowAnimations(R.style.dialog_animation);
                mWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                mWindow.setAttributes(params);

                break;

            case R.id.reflect_opinion_commit_tv:
                // A commit sends step "300".
                sifExtStep = "300";
                // 开启验证
                mValidator.validate();
                break;
            case R.id.reflect_opinion_save_tv:
                // A draft save sends step "100".
                sifExtStep = "100";
                mValidator.validate();
                break;
            case R.id.reflect_opinion_importance_tv://紧急程度
                // Preselects the saved urgency. The loop has no break, so the last row with that
                // value wins.
                if (MyStringUtils.isNotBlank(selectImportValue)) {
                    for (int i = 0; i < importList.size(); i++) {
                        if (importList.get(i) != null && importList.get(i).getValue() != null && selectImportValue.equals(importList.get(i).getValue())) {
                            selectIndex = i;
                        }
                    }
                }
                TimePickerHelp.showOpinionImportPicker(this, importList, reflectOpinionImportanceTv, new TimePickerHelp.SelectIndex() {
                    @Override
                    public void selectImportData(String value, String text) {
                        selectImportValue = value;
                        selctImportName = text;
                    }

                    @Override
                    public void selectIndex(int index) {

                    }
                }, selectIndex);
                break;
            case R.id.reflect_opinion_reflect_identity_tv://第一反映人身份
                // Only a unit under an organisation uses the single-choice identity picker. Person
                // submitters check identities in the grid.
                if ("1".equals(loginIdentity) && "1".equals(sifAuthorType)) {
                    if (MyStringUtils.isNotBlank(selectReflectIdentityValue)) {
                        for (int i = 0; i < reflectIdentityList.size(); i++) {
                            if (reflectIdentityList.get(i) != null && reflectIdentityList.get(i).getValue() != null && selectReflectIdentityValue.equals(reflectIdentityList.get(i).getValue())) {
                                selectIndex = i;
                            }
                        }
                    }

                    TimePickerHelp.showOpinionImportPicker(this, reflectIdentityList, reflectOpinionReflectIdentityTv, new TimePickerHelp.SelectIndex() {
                        @Override
                        public void selectImportData(String value, String text) {
                            selectReflectIdentityValue = value;
                            selectReflectIdentityName = text;
                        }

                        @Override
                        public void selectIndex(int index) {

                        }
                    }, selectIndex);
                }
                break;
            case R.id.reflect_opinion_type0_layout:
                // Index 0 switches to a unit ("1") and hides the person grid. Index 1 switches to
                // a person ("2"), shows the grid and clears the organisation identity text, while
                // selectReflectIdentityValue keeps its old value.
                TimePickerHelp.showOpinionIdTypePicker(this, listType0, type0Tv, new TimePickerHelp.SelectIdTypeIndex() {
                    @Override
                    public void selectIndex(int index) {
                        switch (index) {
                            case 0:
                                sifAuthorType = "1";
                                psnTypeRv.setVisibility(View.GONE);
                                reflectOpinionSubmitPsnEt.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                sifAuthorType = "2";
                                psnTypeRv.setVisibility(View.VISIBLE);
                                reflectOpinionSubmitPsnEt.setVisibility(View.VISIBLE);
                                reflectOpinionReflectIdentityTv.setText("");
                                break;
                        }
                    }
                });
                break;
            case R.id.reflect_opinion_belongto_tv:
                // Lists the committee names and starts the picker at the one matching the current
                // text, or at 0 if none matches. A pick writes the chosen name back into the
                // field.
                String belongtoTvText = reflect_opinion_belongto_tv.getText().toString();
                List<BelongtoResp> belongtoDataList = presenter
                        .getBelongtoDataList();
                final List<String> belongto = new ArrayList<>();
                int selectBelongto = 0;
                int size = belongtoDataList.size();
                for (int i = 0; i < size; i++) {
                    BelongtoResp bean = belongtoDataList.get(i);
                    belongto.add(bean.getName());
                    if (belongtoTvText.equals(bean.getName())) {
                        selectBelongto = i;
                    }
                }
                TimePickerHelp.showPickerListLite(this, belongto, selectBelongto, new TimePickerHelp.SelectListTypeIndex() {
                    @Override
                    public void selectIndex(int index) {
                        reflect_opinion_belongto_tv.setText(belongto.get(index));
                    }
                });
                break;
        }
    }


    /**
     * Accessors for ReflectOpinionContract.View. Each reads a bound view's text at call time, so
     * the presenter always sees the current input.
     */
    @Override
    public String getTitleEt() {
        return reflectOpinionFileTypeTv.getText().toString();
    }

    @Override
    public String getFlieTypeTv() {
        return reflectOpinionFileTypeTv.getText().toString();
    }

    @Override
    public String getFristNameEt() {
        return reflectOpinionFirstNameEt.getText().toString();
    }

    @Override
    public String getIdentityTv() {
        return reflectOpinionIdentityTypeTv.getText().toString();
    }

    @Override
    public String getPhoneEt() {
        return reflectOpinionPhoneEt.getText().toString();
    }

    @Override
    public String getNumEt() {
        return reflectOpinionNumberEt.getText().toString();
    }

    @Override
    public String getContentEt() {
        return reflectOpinionContentEt.getText().toString();
    }

    @Override
    public String getRemarkEt() {
        return reflectOpinionRemarkEt.getText().toString();
    }

    @Override
    public Integer getImageSize() {
        return imageAdapter.getItemCount();
    }


    @Override
    public void setInfo(OpinionInfoResp resp) {
        // A null record is ignored and the form stays as it is.
        if (resp != null) {
            setData(resp);
        }
    }

    private void setData(OpinionInfoResp resp) {
        // Replacing id with the loaded record's id makes later toSave calls carry it. It also lets
        // insertData see a non-blank id.
        id = resp.getId();
        switch (loginIdentity) {
            case "1":
                switch (sifAuthorType) {
                    // Unit under an organisation: the single organisation identity value and name
                    // are set directly. The person paths go through insertData instead.
                    case "1":
                        reflectOpinionTitleEt.setText(resp.getSifTitle());
                        selectFileTypeId1 = resp.getSifType1();
                        selectFileTypeId2 = resp.getSifType2();


                        StringBuffer type12name = new StringBuffer();
                        type12name.append(resp.getSifType1Name())
                                .append(resp.getSifType2Name());
                        reflectOpinionFileTypeTv.setText(type12name.toString());


                        selectImportValue = resp.getSifPriority();
                        selctImportName = resp.getSifPriorityName();
                        reflectOpinionImportanceTv.setText(resp.getSifPriorityName());


                        reflectOpinionFirstNameEt.setText(resp.getSifAuthorName());

                        selectReflectIdentityValue = resp.getSifAuthorPos();
                        selectReflectIdentityName = resp.getSifAuthorPosName();
                        reflectOpinionReflectIdentityTv.setText(resp.getSifAuthorPosName());
                        reflectOpinionPhoneEt.setText(resp.getSifContact());
                        // Saved names are split on commas and appended to otherReflectList without
                        // clearing it first. Blank pieces are skipped.
                        if (MyStringUtils.isNotBlank(resp.getSifAuthorOther())) {
                            String[] split = resp.getSifAuthorOther().split("[,]");
                            for (String value : split) {
                                if (MyStringUtils.isNotBlank(value)) {
                                    otherReflectList.add(value);
                                }
                            }
                            otherReflectAdapter.notifyDataSetChanged();
                        }
                        // The count label takes the saved author sum rather than the size of
                        // otherReflectList.
                        reflectOpinionNumberEt.setText(resp.getSifAuthorSum());
                        reflectOpinionContentEt.setText(resp.getSifContent());
                        reflectOpinionContentEt.setText(resp.getSifContent());
                        if (!TextUtils.isEmpty(reflectOpinionContentEt.getText().toString())) {
                            // The counters are refreshed only for non-empty text, so empty fields
                            // keep their initial labels.
                            reflectOpinionContentNumTv.setText(MyStringUtils.required("*正文内容（" + (reflectOpinionContentEt.getText().toString().length()) + "/4000）", 0, 1));
                        }
                        reflectOpinionRemarkEt.setText(resp.getRemarks());
                        if (!TextUtils.isEmpty(reflectOpinionRemarkEt.getText().toString())) {
                            reflectOpinionRemarkNumTv.setText("备注（" + (reflectOpinionRemarkEt.getText().toString().length()) + "/1500）");
                        }
                        reflectOpinionSubmitPsnEt.setText(resp.getSifSubmitPsnid());
                        break;
                    case "2":

                        insertData(resp);
                        break;
                }

                break;
            case "2":

                // Individuals also get the saved committee name, but only when the committee row
                // is in use.
                insertData(resp);


                if (resp.getZwhName() != null &&
                        AppStorageHelp.getInstance().judgeSubmitZwh()) {
                    reflect_opinion_belongto_tv.setText(resp.getZwhName());
                }
                break;
        }

    }

    /**
     * Person-submitter variant of setData. It keeps the saved identity values in
     * selectReflectIdentityValueList so the grid can check them.
     */
    private void insertData(OpinionInfoResp resp) {
        reflectOpinionTitleEt.setText(resp.getSifTitle());
        selectFileTypeId1 = resp.getSifType1();
        selectFileTypeId2 = resp.getSifType2();


        StringBuffer type12name = new StringBuffer();
        type12name.append(resp.getSifType1Name())
                .append(resp.getSifType2Name());
        reflectOpinionFileTypeTv.setText(type12name.toString());


        selectImportValue = resp.getSifPriority();
        selctImportName = resp.getSifPriorityName();
        reflectOpinionImportanceTv.setText(resp.getSifPriorityName());


        reflectOpinionFirstNameEt.setText(resp.getSifAuthorName());

        selectReflectIdentityValue = resp.getSifAuthorPos();
        // Splits the saved comma list. For example, "a,c" gives ["a","c"].
        selectReflectIdentityValueList = Arrays.asList(selectReflectIdentityValue.split(","));

        // Requests the person positions again now that the saved values are known.
        // setReflectIdentityList then checks the matching rows.
        if (MyStringUtils.isNotBlank(id)) {
            presenter.getReflectIdentityList("sif_author_pos_psn");
        }
        reflectOpinionPhoneEt.setText(resp.getSifContact());
        if (MyStringUtils.isNotBlank(resp.getSifAuthorOther())) {
            String[] split = resp.getSifAuthorOther().split("[,]");
            for (String value : split) {
                if (MyStringUtils.isNotBlank(value)) {
                    otherReflectList.add(value);
                }
            }
            otherReflectAdapter.notifyDataSetChanged();
        }
        reflectOpinionNumberEt.setText(resp.getSifAuthorSum());
        reflectOpinionContentEt.setText(resp.getSifContent());
        if (!TextUtils.isEmpty(reflectOpinionContentEt.getText().toString())) {
            reflectOpinionContentNumTv.setText(MyStringUtils.required("*正文内容（" + (reflectOpinionContentEt.getText().toString().length()) + "/4000）", 0, 1));
        }
        reflectOpinionRemarkEt.setText(resp.getRemarks());
        if (!TextUtils.isEmpty(reflectOpinionRemarkEt.getText().toString())) {
            reflectOpinionRemarkNumTv.setText("备注（" + (reflectOpinionRemarkEt.getText().toString().length()) + "/1500）");
        }
        reflectOpinionSubmitPsnEt.setText(resp.getSifSubmitPsnid());
    }

    @Override
    public void addImageUrlData(ImageBean imageBean) {
        // A button bean is appended at the end. An image bean is inserted before the last entry
        // (the button), and when that makes seven entries the last one at index 6 is dropped. For
        // example, five images plus the button give seven entries, and removing index 6 leaves six
        // images and no button.
        if (imageBean.isBtn()) {
            imageAdapter.addData(imageBean);
        } else {
            // With an empty list there is no button to insert before, so the image bean is not
            // added.
            if (imagesList != null && imagesList.size() > 0) {
                imageAdapter.addData(imagesList.size() - 1, imageBean);
                if (imagesList.size() == 7) {
                    imagesList.remove(6);
                }
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setImportListData(List<DicListResp.RowsBean> data) {
        importList.clear();
        importList.addAll(data);
        if (MyStringUtils.isBlank(this.id)) {
            if (importList != null && importList.size() > 0) {
                reflectOpinionImportanceTv.setText(importList.get(0).getLabel());
                selectImportValue = importList.get(0).getValue();
            }
        }
    }

    @Override
    public void setReflectIdentityList(List<DicListResp.RowsBean> data, String cate) {
        switch (cate) {
            case "sif_author_pos_psn":
                reflectIdentityPsnList.clear();
                if (selectReflectIdentityValueList != null && selectReflectIdentityValueList.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        String value = data.get(i).getValue();
                        for (int j = 0; j < selectReflectIdentityValueList.size(); j++) {
                            if (data.get(i).getValue().equals(selectReflectIdentityValueList.get(j))) {
                                data.get(i).setCheck(true);
                            }
                        }

                    }
                }
                reflectIdentityPsnList.addAll(data);
                if (psnTypeAdaper != null) {
                    psnTypeAdaper.notifyDataSetChanged();
                }
                break;
            case "sif_author_pos_org":
                reflectIdentityList.clear();
                reflectIdentityList.addAll(data);
                break;
        }
    }

    @Override
    public void setFileTypeListData(List<FileTypeListResp> data) {
        fileTypeList.clear();
        fileTypeList.addAll(data);
    }


    @Override
    public void openIdentityTypeDate(List<String> date) {
        TimePickerHelp.showOpinionPicker(this, date, reflectOpinionIdentityTypeTv);
    }

    @Override
    public void
    closeActivity() {
        switch (sifExtStep) {
            case "100":
                showMyToast("保存草稿成功");
                break;
            case "300":
                showMyToast("提交成功");
                break;
        }
        switch (loginIdentity) {
            case "1":
                // Identity "1" posts one statistics refresh for the current sifAuthorType and two
                // UnitRefresh events, tagged "1" and "2", with the same time range and type.
                EventBus.getDefault().post(new OpinionStaticRefreshEvent(sifAuthorType, true));
                EventBus.getDefault().post(new UnitRefresh(inStartTime, inEndTime, inType, "1", true));
                EventBus.getDefault().post(new UnitRefresh(inStartTime, inEndTime, inType, "2", true));
                break;
            case "2":
                // Identity "2" posts only ReflectOk.
                EventBus.getDefault().post(new ReflectOk(true));
                break;
        }


        finish();
    }

    @Override
    public void showWaitDialog(String message) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }
}
