/*
 * Shows the detail of one public-opinion record. `onCreate` binds the views and reads the record
 * id and a preview title from the intent extras, and only then asks the presenter for the record.
 * The presenter answers through `setInfo`, which stores the response and fills the screen. The
 * record's type string picks the badge icon and whether the audit link appears. The stored `type`
 * and `infoResp` are read again later by the audit dialog, and the using button sends
 * `presenter.toUsing`, whose `toFinish` callback toasts and closes.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionInfoResp;
import com.solsarix.szfjzxy.tool.animation.Rotate3dAnimation;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionInfoContract;
import com.solsarix.szfjzxy.ui.presenter.opinion.PublicOpinionInfoPresenter;
import com.solsarix.szfjzxy.ui.view.commui.CommonInfoItem;

/**
 * 舆情详情
 */
public class PublicOpinionInfoActivity extends BaseActivity implements PublicOpinionInfoContract.View {


    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView(R.id.public_opinion_info_title_tv)
    TextView contentTitleTv;
    @BindView(R.id.public_opinion_info_file_type_tv)
    TextView fileTypeTv;
    @BindView(R.id.public_opinion_info_name_tv)
    TextView nameTv;
    @BindView(R.id.public_opinion_info_time_tv)
    TextView timeTv;
    @BindView(R.id.public_opinion_info_look_audit_info_tv)
    TextView lookAuditTv;
    @BindView(R.id.public_opinion_info_content_tv)
    TextView contentTv;
    @BindView(R.id.public_opinion_info_type_iv)
    ImageView useIv;
    @BindView(R.id.public_opinion_info_using_tv)
    TextView usingTv;

    private Unbinder unbinder;
    private PublicOpinionInfoPresenter presenter;
    private OpinionInfoResp infoResp;
    /**
     * Read by the rotation end listener: when true, one reverse turn is played after a turn ends.
     */
    private boolean retuens;

    /**
     * Transition names given to the title, file type and time views; a launching screen that uses
     * the same names can share those views in the enter animation.
     */
    public static final String OPINION_TITLE = "opinion_title";
    public static final String OPINION_FILETYPE = "opinion_file_type";
    public static final String OPINION_TIME = "opinion_time";

    /**
     * Both start empty: `id` is filled from the extras in `initView`, and `type` only once
     * `setInfoData` runs, so the audit dialog sees "" until the record arrives.
     */
    private String type = "", id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_opinion_info);
        setImmersionStatus(true, 0);
        // Binding must come before `initView`, because `initView` writes to the bound view fields.
        unbinder = ButterKnife.bind(this);
        //进出场动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // If the transition cannot be inflated or applied, the error is printed and the screen
            // opens without enter or exit transitions.
            try {
                Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide);
                getWindow().setExitTransition(transition);
                getWindow().setEnterTransition(transition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // `initView` sets `id`, so it must run before `getInfo`; otherwise the request would be
        // sent with "".
        initView();
        presenter = new PublicOpinionInfoPresenter(this);
        presenter.getInfo(id);
    }


    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText(R.string.public_opinion_info);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTransitionName(contentTitleTv, OPINION_TITLE);
            ViewCompat.setTransitionName(fileTypeTv, OPINION_FILETYPE);
            ViewCompat.setTransitionName(timeTv, OPINION_TIME);
        }

        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id", "");
            // `Html.fromHtml(...).toString()` drops any markup and keeps plain text. This preview
            // title shows until `setInfoData` replaces it with the server title.
            contentTitleTv.setText(Html.fromHtml(getIntent().getExtras().getString("title", "")).toString());
            // Posted so the reveal starts after layout, when the view's width and height are
            // known.
            contentTitleTv.post(new Runnable() {
                @Override
                public void run() {
                    startTextAnim(contentTitleTv);
                }
            });
        }
    }


    /**
     * 3D翻转
     */
    private void applyRotation(float fromDegrees, float toDegrees) {
        // The pivot is the image's centre at the time of the click; for example, a 96×96 px icon
        // gives a pivot of (48.0, 48.0).
        final float centerX = useIv.getWidth() / 2.0f;
        final float centerY = useIv.getHeight() / 2.0f;

        final Rotate3dAnimation rotation =
                new Rotate3dAnimation(this, fromDegrees, toDegrees, centerX, centerY, 1.0f, true);
        rotation.setDuration(1500);
        // Fill-after keeps the icon at the final angle instead of snapping back to its start pose.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is cleared before the reverse turn starts, so that turn's own end does
                // not start yet another one.
                if (retuens) {
                    retuens = false;
                    applyRotation(180, 0.0f);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        useIv.startAnimation(rotation);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets every bound view field to null and removes the click listeners. After
        // this, no callback may touch those views.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    //此方法用于返回按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up/home item finishes with the exit transition where supported, and the default
        // handling still runs through the returned `super` result.
        if (item.getItemId() == android.R.id.home) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.black_common_back_iv, R.id.public_opinion_info_look_audit_info_tv, R.id.public_opinion_info_type_iv, R.id.public_opinion_info_using_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_common_back_iv:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.public_opinion_info_look_audit_info_tv:
                final Dialog dialog = new Dialog(this, R.style.dialog_style);
                dialog.setContentView(R.layout.dialog_opinion_use_audit);
                // Neither the back key nor an outside touch closes the dialog; only the close icon
                // below does.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                TextView dialogTitleTv = dialog.findViewById(R.id.dialog_opinion_use_audit_title_tv);
                ImageView closeIv = dialog.findViewById(R.id.dialog_opinion_use_audit_close_iv);
                CommonInfoItem useItem = dialog.findViewById(R.id.dialog_opinion_use_audit_use_item);
                CommonInfoItem useTimeItem = dialog.findViewById(R.id.dialog_opinion_use_audit_use_time_item);
                CommonInfoItem auditItem = dialog.findViewById(R.id.dialog_opinion_use_audit_audit_item);
                CommonInfoItem auditTimeItem = dialog.findViewById(R.id.dialog_opinion_use_audit_audit_time_item);
                TextView auditContentTv = dialog.findViewById(R.id.dialog_opinion_use_audit_audit_content);
                TextView auditContentEt = dialog.findViewById(R.id.dialog_opinion_use_audit_audit_content_et);
                // Before `setInfo` has run, `infoResp` is null and the rows keep their layout
                // text.
                if (infoResp != null) {
                    useItem.setRightText(infoResp.getAdoptState());
                    useTimeItem.setRightText(infoResp.getAdoptDate());
                    auditItem.setRightText(infoResp.getFbInstr());
                    auditTimeItem.setRightText(infoResp.getFbDate());
                    auditContentEt.setText(infoResp.getFbContent());
                }
                // The type decides which rows become visible. "3" and "6" show the use rows, "5"
                // shows every row plus the feedback text, and "1", "2", "4" or the initial ""
                // leave the layout's visibility as it is.
                switch (type) {
                    case "1":
                        break;
                    case "2":
                        break;
                    case "3":
                        dialogTitleTv.setText("采用情况");
                        useItem.setVisibility(View.VISIBLE);
                        useTimeItem.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        break;
                    case "5":
                        dialogTitleTv.setText("采用/批示情况");
                        useItem.setVisibility(View.VISIBLE);
                        useTimeItem.setVisibility(View.VISIBLE);
                        auditItem.setVisibility(View.VISIBLE);
                        auditTimeItem.setVisibility(View.VISIBLE);
                        auditContentTv.setVisibility(View.VISIBLE);
                        auditContentEt.setVisibility(View.VISIBLE);
                        break;
                    case "6":
                        dialogTitleTv.setText("采用情况");
                        useItem.setVisibility(View.VISIBLE);
                        useTimeItem.setVisibility(View.VISIBLE);
                        break;
                }

                closeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The window is set up after `show()`. With zero decor padding and MATCH_PARENT in
                // both directions, the dialog covers the whole screen.
                dialog.show();
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.dialog_animation);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = LayoutParams.MATCH_PARENT;
                attributes.height = LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                break;
            case R.id.public_opinion_info_type_iv:

                // This is one full turn. Because `retuens` is false, no reverse turn follows when
                // it ends.
                applyRotation(0, 360);
                retuens = false;

                break;
            case R.id.public_opinion_info_using_tv:
                // On success the presenter is expected to call `toFinish`, which closes this
                // screen.
                presenter.toUsing(id, "1");
                break;
        }
    }


    private void startTextAnim(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The reveal grows from the top-left corner with a radius running from 0 to the view's
            // diagonal; for a 300×400 px view that is hypot(300, 400) = 500. Below Lollipop no
            // animation runs and the text simply appears.
            Animator anim = android.view.ViewAnimationUtils.createCircularReveal(view, 0, 0,
                    0, (float) Math.hypot(view.getWidth(), view.getHeight()));
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(700);
            anim.start();
        }
    }

    @Override
    public void setInfo(OpinionInfoResp resp) {
        this.infoResp = resp;
        setInfoData(resp);
    }

    @Override
    public void toFinish() {
        showMyToast("操作成功");
        finish();
    }


    /**
     * A null response leaves every view as it was.
     */
    private void setInfoData(OpinionInfoResp resp) {
        if (resp != null) {

            // A null type is treated as "2", which hides both the audit link and the badge icon. A
            // value outside "1" to "6" leaves both unchanged.
            type = resp.getType() != null ? resp.getType() : "2";
            switch (type) {
                case "1":
                    lookAuditTv.setVisibility(View.GONE);
                    useIv.setImageResource(R.drawable.reflect_icon);
                    break;
                case "2":
                    lookAuditTv.setVisibility(View.GONE);
                    useIv.setVisibility(View.GONE);
                    break;
                case "3":
                    lookAuditTv.setText("查看审批详情>>>");
                    useIv.setImageResource(R.drawable.using_icon);
                    break;
                case "4":
                    lookAuditTv.setVisibility(View.GONE);
                    useIv.setImageResource(R.drawable.unusing_icon);
                    break;
                case "5":
                    lookAuditTv.setText("查看审批详情>>>");
                    useIv.setImageResource(R.drawable.using_audit_icon);
                    break;
                case "6":
                    lookAuditTv.setText("查看审批详情>>>");
                    useIv.setImageResource(R.drawable.using_unaduit_icon);
                    break;
            }

            contentTitleTv.setText(resp.getSifTitle());
            // The two type names are joined with no separator. A null name is appended by
            // `StringBuffer` as the text "null".
            StringBuffer fileTypeBuffer = new StringBuffer()
                    .append("稿件类型：")
                    .append(resp.getSifType1Name())
                    .append(resp.getSifType2Name());
            fileTypeTv.setText(fileTypeBuffer.toString());

            StringBuffer nameBuffer = new StringBuffer()
                    .append("填报人：")
                    .append(resp.getSifSubmitPsnid());
            nameTv.setText(nameBuffer.toString());
            timeTv.setText(resp.getUpdateDate());

            contentTv.setText(resp.getSifContent());
            // The reveal is posted for the same layout reason as the title's.
            contentTv.post(new Runnable() {
                @Override
                public void run() {
                    startTextAnim(contentTv);
                }
            });

            // The using button is only ever made visible here, and only when both checks pass.
            // `"300".equals` also copes with a null step. Otherwise the button keeps its layout
            // visibility.
            if (IdentityHelp.isOfficeStaffOpinionAuthority()) {
                if ("300".equals(resp.getSifExtStep())) {
                    usingTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
