/*
 * A feedback form with title, content, phone number and up to MAX_COUNT images, sent through the
 * presenter to feedbackUrl for dutyRecordId. imagesList backs a three-column grid whose last tile
 * is normally an entry flagged isBtn that opens the photo picker. Picked files go to
 * presenter.getImageUrl, and image entries come back through addImageUrlData, which inserts them
 * before that tile and drops the tile once the grid is full. A commit tap runs the Saripaar
 * validator; on success, onBaseValidationSucceeded checks the phone length, joins the image URLs
 * and calls presenter.toCommit. closeActivity ends the screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumptionrecord;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.listener.MyOnKeyboardChange;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.update.ImageUpdateRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumptionrecord.ResumptionFeedBackContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumptionrecord.ResumptionFeedBackPresenter;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets the router open this screen; the dutyRecordId and feedbackUrl extras are
 * copied in by the matching autowired injector.
 */
@Route(path = "/home/ResumptionFeedBackActivity")
public class ResumptionFeedBackActivity extends BaseActivity implements ResumptionFeedBackContract.View{

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_back_iv)
    ImageView backIv;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.resumption_feed_back_title_et)
    @Order(1)
    @NotEmpty(messageResId = R.string.feedback_title_hint)
    EditText titleEt;
    @BindView(R.id.resumption_feed_back_content_et)
    @Order(2)
    @NotEmpty(messageResId = R.string.feedback_content_hint)
    EditText contentEt;
    @BindView(R.id.resumption_feed_back_phone_tv)
    @Order(2)
    @NotEmpty(messageResId = R.string.feedback_contacts_hint)
    EditText phoneEt;
    @BindView(R.id.resumption_feed_back_image_rv)
    RecyclerView reflectOpinionUpImageRv;
    @BindView(R.id.resumption_feed_back_commit_tv)
    TextView commitTv;
    private ImageUpdateRvAdapter imageAdapter;
    /**
     * The adapter's remove and addData are followed by reads of imagesList, so the code relies on
     * the adapter working on this same list.
     */
    private List<ImageBean> imagesList = new ArrayList<>();
    private Unbinder unbinder;

    private ResumptionFeedBackPresenter presenter;//反馈

    //检验验证
    private Validator mValidator;

    /**
     * Gates the grid's tap handler; it is turned off while picked files are being handed to the
     * presenter.
     */
    private boolean isClickAdd = true;

    /**
     * 最大上传图片数;
     */
    private static final int MAX_COUNT = 6;

    /**
     * When the keyboard is showing, the commit button is hidden and the content box keeps drag
     * gestures for itself.
     */
    private boolean isOpenKeyBoard = false;

    /**
     * Set from the intent by the autowired injector; may be null if the caller left it out.
     */
    String dutyRecordId;

    String feedbackUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_feed_back);
        setImmersionStatus(true, 0.0F, new MyOnKeyboardChange() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeigh) {
                isOpenKeyBoard = isShow;
                commitTv.setVisibility(isOpenKeyBoard?View.GONE:View.VISIBLE);
            }
        });
        // Binding has to come before initView, because initView uses the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new ResumptionFeedBackPresenter(this);
        // The adapter made in initView must already exist before any addImageUrlData callback
        // arrives.
        presenter.addImageUrl(true);
        mValidator = new Validator(this);
        // IMMEDIATE mode stops at the first failing rule, so only one error message shows at a
        // time.
        mValidator.setValidationMode(Validator.Mode.IMMEDIATE);
        mValidator.setValidationListener(new BaseValidation(this, new IBaseValidation() {
            @Override
            public void onBaseValidationSucceeded() {
                // Only the length is checked: "13800138000" passes, and a 10-character entry is
                // rejected with a toast without being submitted.
                if (phoneEt.getText().toString().length() != 11) {
                    showMyToast("请输入合法电话！");
                } else {
                    // Joins the real image URLs with "|" and skips the button tile and blank URLs:
                    // [a, b, button] becomes "a|b", and no images gives "".
                    String imageUrl = "";
                    if (imagesList != null && imagesList.size() > 0) {
                        for (int i = 0; i < imagesList.size(); i++) {
                            if (!imagesList.get(i).isBtn() && MyStringUtils.isNotBlank(imagesList.get(i).getImageUrl())) {
                                imageUrl += imageUrl.length() > 0 ? ("|" + imagesList.get(i).getImageUrl()) : imagesList.get(i).getImageUrl();
                            }
                        }
                    }

                    // The argument order is url, record id, title, content, phone, images.
                    presenter.toCommit(feedbackUrl, dutyRecordId ,titleEt.getText().toString(), contentEt.getText().toString(), phoneEt.getText().toString(), imageUrl);
                }
            }
        }));
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText(R.string.objection_feedback);
        // Pre-fills the phone box with the stored user mobile number; the user can still edit it.
        phoneEt.setText(GlobalVariable.getAuthcodeUserinfoMobile());
        //设置点击事件
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the keyboard is open and the finger is dragging, this stops the parent
                // from taking the gesture so the content box scrolls its own text. Returning false
                // lets the EditText still handle the event.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && isOpenKeyBoard) {
                    contentEt.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3);
        reflectOpinionUpImageRv.setLayoutManager(gridLayoutManager);
        imageAdapter = new ImageUpdateRvAdapter(imagesList);
        reflectOpinionUpImageRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isClickAdd) {
                    return;
                }

                // The grid is full when the adapter holds seven items (six images plus the button)
                // or when the list holds six items and the last one is an image, which means the
                // button has already been removed.
                if (imageAdapter.getItemCount() == MAX_COUNT + 1
                        || (imagesList.size() == MAX_COUNT && !imagesList.get(MAX_COUNT - 1).isBtn())) {
                    showMyToast("图片上传限制" + MAX_COUNT + "张！");
                } else {

                    // Only the last tile, the add button, opens the picker; taps on image tiles do
                    // nothing.
                    if (position == imageAdapter.getItemCount() - 1) {
                        //点击添加选择图片
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // From Android M on, the three permissions are requested together; the
                            // combined result is granted only if all of them are.
                            new RxPermissions(ResumptionFeedBackActivity.this)
                                    .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {// 用户已经同意该权限
                                            // The number of images still allowed is MAX_COUNT
                                            // minus the images shown: with 2 images plus the
                                            // button, itemCount is 3, so 6 - 3 + 1 = 4.
                                            startPickPhoto(ResumptionFeedBackActivity.this, MAX_COUNT - imageAdapter.getItemCount() + 1);
                                        } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再提示』复选框
                                            showMyToast("拍照或读取存储卡权限被拒绝！请在重新点击");
                                        } else {// 用户拒绝了该权限，并且选中『不再询问』
                                            showMyToast("拍照或读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                                        }
                                    });
                        } else {
                            startPickPhoto(ResumptionFeedBackActivity.this, MAX_COUNT - imageAdapter.getItemCount() + 1);
                        }
                    }
                }
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image_update_item_del_iv://删除图片
                        adapter.remove(position);
                        // Deleting from a full grid of six images leaves five images and no
                        // button, so the button tile is added back at index 5.
                        if (imagesList.size() == 5 && !imagesList.get(imagesList.size() - 1).isBtn()) {
                            imageAdapter.addData(5, new ImageBean("", true));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回本地图片
        if (data != null && resultCode == 21793) {
            List<String> mPhotos = (List<String>) data.getSerializableExtra("intent_img_list_select");
            Gson gson = new Gson();
            String json = gson.toJson(mPhotos);
            Logger.e(json);
            isClickAdd = false;
            // Each picked path that exists as a file is sent to the presenter; missing paths are
            // skipped without notice.
            if (mPhotos != null && mPhotos.size() > 0) {
                for (int i = 0; i < mPhotos.size(); i++) {
                    File file = new File(mPhotos.get(i));
                    if (file.exists()) {
                        presenter.getImageUrl(file);
                    }
                }
            }
            isClickAdd = true;
        }
        // super is called for every result, including those ignored above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; unbind may run only once.
        unbinder.unbind();
    }

    @OnClick(R.id.resumption_feed_back_commit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resumption_feed_back_commit_tv:
                // The validator checks the annotated fields; success continues in
                // onBaseValidationSucceeded.
                mValidator.validate();
                break;
        }
    }

    @Override
    public void closeActivity() {
        finish();
        showMyToast("反馈成功");
    }

    @Override
    public String getTitleEt() {
        return titleEt.getText().toString();
    }

    @Override
    public String getContentEt() {
        return contentEt.getText().toString();
    }

    @Override
    public Integer getImageSize() {
        // The count includes the button tile while it is shown, so it is one more than the number
        // of images.
        return imageAdapter.getItemCount();
    }

    @Override
    public void addImageUrlData(ImageBean imageBean) {
        // Button entries are added at the end, and image entries go in before the last item: [a,
        // button] plus b gives [a, b, button]. When the list is empty, an image entry is dropped.
        if (imageBean.isBtn()) {
            imageAdapter.addData(imageBean);
        } else {
            if (imagesList != null && imagesList.size() > 0) {
                imageAdapter.addData(imagesList.size() - 1, imageBean);

                // A seventh item means six images plus the button, so the button at index
                // MAX_COUNT is removed. That removal bypasses the adapter, which is why
                // notifyDataSetChanged follows.
                if (imagesList.size() == MAX_COUNT + 1) {
                    imagesList.remove(MAX_COUNT);
                }
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWaitDialog(String msg) {
        // msg is ignored; a generic progress indicator is shown.
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }

}
