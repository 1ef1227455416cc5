package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumAttendanceListBean;
import com.solsarix.szfjzxy.tool.listener.TimeSelectListener;
import com.solsarix.szfjzxy.tool.utils.BaiduMapLocateUtil;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.CommitteeAgendaDetailActivity;
import com.solsarix.szfjzxy.ui.activity.mine.QrCodeCardActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.PlenumAttendanceListRvAdapter;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumAttendanceListContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumAttendanceListPresenter;
import com.solsarix.szfjzxy.ui.view.TimePickerHelp;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 全会考勤
 */
@Route(path = "/home/PlenumAttendanceListActivity")
public class PlenumAttendanceListActivity extends BaseActivity implements PlenumAttendanceListContract.View {
    private Unbinder unbinder;
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.activity_plenum_attendance_list_starttime_tv)
    TextView startTimeTv;
    @BindView(R.id.activity_plenum_attendance_list_endtime_tv)
    TextView endTimeTv;
    @BindView(R.id.common_refresh_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_refresh_sr)
    SmartRefreshLayout mSwipeRefreshLayout;

    PlenumAttendanceListPresenter presenter;
    private List<PlenumAttendanceListBean.RowsBean> list = new ArrayList<>();
    private int pageSize = 10;
    private int pageNo = 1;
    private PlenumAttendanceListRvAdapter adapter;
    private String saomaResult = "";

    private boolean mScanClickable = true; // 扫码控件是否可点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_attendance_list);
        setImmersionStatus(true, 0.00f);
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new PlenumAttendanceListPresenter(this);
        // The presenter must exist before this call, because the auto refresh triggers onRefresh,
        // which calls the presenter.
        mSwipeRefreshLayout.autoRefresh();
    }

    private void initView() {
        setStatusView(statusView, getResources().getColor(R.color.colorff7b5c));
        long currentTimeMillis = System.currentTimeMillis();
        // The start date defaults to January 1 of the year taken from the first four characters of
        // the current-date text. The end date defaults to the full current-date text.
        startTimeTv.setText(DateFormatUtils.longToString10(currentTimeMillis).substring(0, 4) + "-01-01");
        endTimeTv.setText(DateFormatUtils.longToString10(currentTimeMillis));
        initAdapter();
    }

    private void initAdapter() {
        initSmartRecycleView(mSwipeRefreshLayout, mRecyclerView);
        adapter = new PlenumAttendanceListRvAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo advances before the request. Every refresh path resets it to 1, so
                // load-more always continues from the last page fetched.
                pageNo++;
                presenter.loadMoreDate(pageNo, pageSize);
            }
        }, mRecyclerView);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Re-enables scanning when the user returns, for example from the scanner screen, so the
        // guard in onViewClicked cannot stay locked.
        mScanClickable = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan button is re-enabled for every result, including cancels and other request
        // codes.
        mScanClickable = true;
        // Only request code 478 with RESULT_OK is handled. The scanned text arrives in the
        // "codedContent" extra. Blank text shows a message instead of calling the presenter.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("codedContent");
                Logger.e("扫描结果为：" + result);
                saomaResult = result;
                if (MyStringUtils.isNotBlank(result)) {
                    presenter.saomaAction(result);
                } else {
                    showToast("无法识别");
                }
            }
        }
    }

    @OnClick({R.id.activity_plenum_attendance_list_starttime_tv, R.id.activity_plenum_attendance_list_endtime_tv,
            R.id.activity_plenum_attendance_list_search_tv,R.id.activity_plenum_attendance_list_my_code_tv
    ,R.id.activity_plenum_attendance_list_scan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_plenum_attendance_list_starttime_tv:
                TimePickerHelp.showBeginTimePicker3(PlenumAttendanceListActivity.this, startTimeTv, endTimeTv,
                        "开始时间不能晚于结束时间", new TimeSelectListener() {
                            @Override
                            public void selectOver() {
                                showProgress();
                                pageNo = 1;
                                presenter.refreshDara(pageNo, pageSize);
                            }
                        }, "yyyy-MM-dd");
                break;
            case R.id.activity_plenum_attendance_list_endtime_tv:
                TimePickerHelp.showEndTimePicker3(PlenumAttendanceListActivity.this, startTimeTv, endTimeTv,
                        "结束时间不能早于开始时间", new TimeSelectListener() {
                            @Override
                            public void selectOver() {
                                showProgress();
                                pageNo = 1;
                                presenter.refreshDara(pageNo, pageSize);
                            }
                        }, "yyyy-MM-dd");
                break;
            case R.id.activity_plenum_attendance_list_search_tv:
                showProgress();
                pageNo = 1;
                presenter.refreshDara(1, pageSize);
                break;

                // 我的签到码
            case R.id.activity_plenum_attendance_list_my_code_tv:
                startActivity(new Intent(this, QrCodeCardActivity.class));
                break;

                // 扫一扫
            case R.id.activity_plenum_attendance_list_scan_tv:
                // Blocks repeat taps while permissions are being requested or the scanner is open.
                // The flag is reset on denial, in onStart and in onActivityResult.
                if (mScanClickable) {
                    mScanClickable = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        RxPermissions rxPermission = new RxPermissions(PlenumAttendanceListActivity.this);
                        // All three permissions are requested together, so the scanner opens only
                        // when camera and both location permissions are granted.
                        rxPermission.requestEachCombined(
                                Manifest.permission.CAMERA,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(permission -> {
                            if (permission.granted) {
                                // All permissions are granted !
                                openScanQrCodeUI();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                mScanClickable = true;
                                // At least one denied permission without ask never again
                            } else {
                                mScanClickable = true;
                                // At least one denied permission with ask never again
                                // Need to go to the settings
                                showMyToast("使用相机或定位权限被始终拒绝！请在设置中允许后尝试");
                            }
                        });
                    } else {
                        openScanQrCodeUI();
                    }
                }
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Finishes the pull animation after at most 60 seconds. dissmisssWatiDialog normally
        // finishes it earlier, when the request ends.
        mSwipeRefreshLayout.finishRefresh(60000);
        pageNo = 1;
        presenter.refreshDara(1, pageSize);
    }

    @Override
    public void setEmptyView() {
        if (adapter != null) {
            adapter.setEmptyView(R.layout.no_data_layout);
        }
    }

    @Override
    public void dataRefreshUI(PlenumAttendanceListBean plenumTemplatesBean, Integer categoryId) {
        // categoryId 1 replaces the list and any other value appends to it. The value is unboxed,
        // so it must not be null.
        if (categoryId == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        if (plenumTemplatesBean != null) {
            if (plenumTemplatesBean.getRows() != null) {
                list.addAll(plenumTemplatesBean.getRows());
                paging(adapter, categoryId, pageSize);
            }
        }
    }

    @Override
    public void dataLoadFinsh() {
        adapter.loadMoreComplete();
    }

    @Override
    public int getRecyclerViewSize() {
        return adapter.getData().size();
    }

    @Override
    public String getStartTime() {
        return TextUtils.isEmpty(startTimeTv.getText().toString()) ? "" : startTimeTv.getText().toString();
    }

    @Override
    public String getEndTime() {
        return TextUtils.isEmpty(endTimeTv.getText().toString()) ? "" : endTimeTv.getText().toString();
    }

    @Override
    public void loadOver() {
        // Posted to the RecyclerView so the adapter footer changes on a later pass of the main
        // thread rather than during the current callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.loadMoreEnd(false);
            }
        });
    }

    @Override
    public void setResult(String saomaType, String saomaResult) {
        // Office staff scanning a type "2" code open the agenda detail, with the scanned text
        // passed as both extras. Other users scanning a type "1" code sign in with their location.
        // Every other combination only shows a message. The saomaResult parameter hides the field
        // of the same name.
        if (IdentityHelp.isOfficeStaff() && saomaType.equals("2")) {
            Intent intent = new Intent(this, CommitteeAgendaDetailActivity.class);
            intent.putExtra("COMMITTEE_AGENDA_DETAIL_ACTID", saomaResult);
            intent.putExtra("ACT_AGENDA_ID", saomaResult);
            startActivity(intent);
        } else if (!IdentityHelp.isOfficeStaff() && saomaType.equals("1")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermission = new RxPermissions(PlenumAttendanceListActivity.this);
                rxPermission.requestEachCombined(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(permission -> {
                    if (permission.granted) {
                        // All permissions are granted !
                        BaiduMapLocateUtil.locate(this, (latitude, longitude, bdLocation) -> {
                            // String.valueOf switches to scientific notation for tiny or huge
                            // doubles, so such coordinates are sent as "" instead. For example,
                            // 0.00001 prints as "1.0E-5".
                            presenter.saomaSignAction(saomaResult, String.valueOf(latitude).contains("E") ? "" : String.valueOf(latitude),
                                    String.valueOf(longitude).contains("E") ? "" : String.valueOf(longitude),
                                    "");
                        });

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // At least one denied permission without ask never again
                        showMyToast("定位权限被始终拒绝！请在重新点击");
                    } else {
                        // At least one denied permission with ask never again
                        // Need to go to the settings
                        showMyToast("定位权限被始终拒绝！请在设置中允许后尝试");
                    }
                });
            } else {
                BaiduMapLocateUtil.locate(this, (latitude, longitude, bdLocation) -> {
                    // Below Android M, location is requested without a runtime permission check.
                    // Any coordinate printed in scientific notation is sent as "".
                    presenter.saomaSignAction(saomaResult,String.valueOf(latitude).contains("E") ? "" : String.valueOf(latitude),
                            String.valueOf(longitude).contains("E") ? "" : String.valueOf(longitude),
                            "");
                });
            }
        } else {
            showToast("您不需要进行签到履职");
        }
    }

    @Override
    public void showToast(String msg) {
        // A full-screen dialog that cannot be cancelled by back or outside touch. Only the OK
        // button dismisses it.
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_saoma_result);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView content = dialog.findViewById(R.id.dialog_saoma_result_content);
        TextView ok = dialog.findViewById(R.id.dialog_saoma_result_ok);

        content.setText(msg == null ? "" : msg);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

        // Window attributes are set after show(), because the window is laid out once the dialog
        // is shown.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_animation);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Every message shown here also reloads page 1, including the scan and sign-in result
        // messages.
        mSwipeRefreshLayout.finishRefresh(60000);
        pageNo = 1;
        presenter.refreshDara(1, pageSize);
    }

    @Override
    public void showWaitDialog(String str) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
        // The view can already be null here, because unbind clears it in onDestroy while a request
        // may still finish afterwards.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }


}
