package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.BuildApps;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.qr.QRListener;
import com.solsarix.szfjzxy.qr.QRReceiver;
import com.solsarix.szfjzxy.tool.utils.BaiduMapLocateUtil;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.NfcUtils;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actattendance.ActAttendanceDetailActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actattendance.CommitteeAgendaSigninAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.CommitteeAgendaDetailContract;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.SaomaSignContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.CommitteeAgendaDetailPresenter;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.SaomaSignPresenter;
import com.solsarix.szfjzxy.ui.view.commui.TitlebarLayout;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Detail page for one activity's agenda. Members sign in by camera QR scan, by a hardware scanner
 * broadcast, or by NFC tag; each success reloads the lists.
 */
public class CommitteeAgendaDetailActivity extends BaseActivity implements CommitteeAgendaDetailContract.View, SaomaSignContract.View, QRListener {
	//	委员参会详情页
	//顶部栏
	@BindView(R.id.committee_agenda_title_view)
	TitlebarLayout titlebarLayout;
	
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mSwipeToLoadLayout;
	
	@BindView(R.id.committee_agenda_signin_recyclerview)
	RecyclerView mRecyclerview;
	
	@BindView(R.id.btomLayout)
	LinearLayout btomLayout;
	
	public static final String COMMITTEE_AGENDA_DETAIL_ACTID = "COMMITTEE_AGENDA_DETAIL_ACTID";
	private CommitteeAgendaSigninAdapter mCommitteeAgendaSigninAdapter;  //签到

	private CommitteeAgendaDetailPresenter mCommitteeAgendaDetailPresenter;
	
	private ActattendanceDetailResp mWYactattendanceDetailResp;
	private CommitteeAgendaDetailHeader mHeader;

	SaomaSignPresenter saomaSignPresenter;


	private CommitteeAgendaDetailHeader.HeaderClick mHeaderClick = new CommitteeAgendaDetailHeader.HeaderClick() {
		@Override
		public void searchClick() {
			mCommitteeAgendaDetailPresenter.getActAttendanceDetail(mActId);
		}

		@Override
		public void tabSwitch(int position) {
			// Tab 0 leaves the grid empty. Tabs 1 and 2 both show the header's stored list for the
			// current tab.
			if (0 == position) {
				mShowList.clear();
			} else if (1 == position) {
				mShowList.clear();
				mShowList.addAll(mHeader.getOriList());
			} else if (2 == position) {
				mShowList.clear();
				mShowList.addAll(mHeader.getOriList());
			}

			mCommitteeAgendaSigninAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public int getCurrentItem() {
		return mHeader.getCurrentItem();
	}

	//扫码结果
	String saomaResult = "";
	String mActId;
	private String mId;

	private QRReceiver receiver;

	private NfcUtils nfcUtils;

	/**
	 * The adapter holds this exact instance, so it is only ever cleared and refilled, never
	 * reassigned.
	 */
	private List<ActattendanceDetailResp.RowsBean> mShowList = new SecurityList();


	private boolean isNfcOpen() {
		return IdentityHelp.isOfficeStaff() || IdentityHelp.isQHHXGZRY()||IdentityHelp.isQHXZGZRY();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Foreground dispatch may only be active while resumed, so it is enabled here and disabled
		// in onPause. NfcUtils is rebuilt on every resume.
		if (BuildApps.isNfc() && isNfcOpen()) {
			nfcUtils = new NfcUtils(this);
			//添加一个过滤器处理被touch到的NFC卡
			nfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (BuildApps.isNfc() && isNfcOpen()) {
			if (nfcUtils != null) {
				if (nfcUtils.mNfcAdapter != null)
					nfcUtils.mNfcAdapter.disableForegroundDispatch(this);
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);	
		if (BuildApps.isNfc() && isNfcOpen()) {
			if (nfcUtils != null) {
				String text = null;
				try {
					text = nfcUtils.readNFCFromTag(intent);
					String nfcId = nfcUtils.readNFCId(intent);
					Logger.e("nfc数据==>" + (text == null ? "未获取到数据" : text));
					Logger.e("nfcId数据==>" + (nfcId == null ? "未获取到数据" : nfcId));
					// Only the tag id triggers sign-in; the tag text is only logged.
					if (nfcId != null) {
						saomaSignPresenter.toNfcSignAction(nfcId, mActId);
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request 478 counts, and its code is read from the
		// "codedContent" extra.
		if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
			String result = data.getStringExtra("codedContent");
			Logger.e("扫描结果为：" + result);
			saomaResult = result;
			toSign(saomaResult);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in initReceiver; an Activity must unregister before it is
		// destroyed.
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
			System.gc();
		}
		if (nfcUtils != null) {
			nfcUtils.mNfcAdapter = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_committee_agenda_detail);
		ButterKnife.bind(this);
		// Must follow ButterKnife.bind, which sets mRecyclerview. Must precede the presenter
		// requests so callbacks find mHeader set.
		initRecylerView();
		//获取传递参数
		Intent intent = getIntent();

		mActId = intent.getStringExtra(COMMITTEE_AGENDA_DETAIL_ACTID);
		mId = intent.getStringExtra("ACT_AGENDA_ID");

		saomaSignPresenter = new SaomaSignPresenter(this);

		mCommitteeAgendaDetailPresenter = new CommitteeAgendaDetailPresenter(this);

		// Type 1 is always loaded and type 2 only when IdentityHelp.isSZX(). The same three
		// requests run on pull-to-refresh and after each sign-in.
		mCommitteeAgendaDetailPresenter.getActAttendanceDetail(1, mActId);
		if (IdentityHelp.isSZX()) {
			mCommitteeAgendaDetailPresenter.getActAttendanceDetail(2, mActId);
		}
		mCommitteeAgendaDetailPresenter.getDutyActivityInfoDetail(mActId);

		// The group dictionary is only fetched in NFC builds, matching the group check in
		// dataRefreshUI.
		if (BuildApps.isNfc()) {
			mCommitteeAgendaDetailPresenter.getActNogroup();
			if (isNfcOpen()) {
				titlebarLayout.setRightRedStr("NFC开启");
			}
		}

		// Pull-to-refresh only. swiptoLoadOver ends the spinner.
		mSwipeToLoadLayout.setEnableLoadMore(false);
		mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				mCommitteeAgendaDetailPresenter.getActAttendanceDetail(1, mActId);
				if (IdentityHelp.isSZX()) {
					mCommitteeAgendaDetailPresenter.getActAttendanceDetail(2, mActId);
				}
				mCommitteeAgendaDetailPresenter.getDutyActivityInfoDetail(mActId);
			}
		});

		StatusbarUtil.initWhiteStatusBar(CommitteeAgendaDetailActivity.this, R.color.color015293, btomLayout);

		initReceiver();
	}

	private void initReceiver() {
		receiver = new QRReceiver();
		receiver.setListener(this);
		IntentFilter intentFilter = new IntentFilter("com.barcode.sendBroadcast");
		registerReceiver(receiver, intentFilter);
	}

	private void initRecylerView() {
		mHeader = new CommitteeAgendaDetailHeader(this, mHeaderClick, mRecyclerview);

		mCommitteeAgendaSigninAdapter = new CommitteeAgendaSigninAdapter(mShowList);
		mCommitteeAgendaSigninAdapter.openLoadAnimation();
		mCommitteeAgendaSigninAdapter.addHeaderView(mHeader.getView());

		// Five columns; prefetching 35 items is seven full rows.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
		//初始预取的条目数
		layoutManager.setInitialPrefetchItemCount(35);
		mRecyclerview.setLayoutManager(layoutManager);
		mRecyclerview.setAdapter(mCommitteeAgendaSigninAdapter);
	}

	@Override
	public String getSearchName(int itemPosition) {
		return mHeader.getPerform_filterEt(itemPosition);
	}

	@Override
	public String getSignType(int itemPosition) {
		return mHeader.getAgendaSignTypeStr(itemPosition);
	}

	@Override
	public void swiptoLoadOver() {
		mSwipeToLoadLayout.finishRefresh();
	}

	@Override
	public void dataRefreshUI(int itemPosition, ActattendanceDetailResp signInDetail, String detailType) {
		// Totals and mWYactattendanceDetailResp are only replaced when the response is unfiltered:
		// type "全部", empty search and all groups. A filtered reply leaves the counts as they were.
		mShowList.clear();


		boolean nogroup = true;
		// Builds without NFC have no group filter, so every response counts as all groups.
		if (BuildApps.isNfc()) {
			nogroup = "所有分组".equals(mHeader.getActNogroupStr(itemPosition));
		}
		//全部是数据源
		if (
			"全部".equals(detailType)
				&& "".equals(getSearchName(itemPosition))
			//过滤的时候不变
				&& nogroup
		) {
			mWYactattendanceDetailResp = signInDetail;
			mHeader.fillTotalNum(itemPosition, signInDetail);
		}


		mHeader.tabDataStorage(itemPosition, signInDetail);

		//只有当前选中才更新
		if (1 == mHeader.getCurrentItem() || 2 == mHeader.getCurrentItem()) {
			mShowList.addAll(mHeader.getOriList());
			mCommitteeAgendaSigninAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void dataRefreshUI(ResumptionRecordTopInfoResp2 resp) {
		mHeader.fillAgenda(resp);
	}

	@Override
	public String getActNogroup(int checkedRadioButtonId) {
		return mHeader.getActNogroup(checkedRadioButtonId);
	}

	@Override
	public void dataRefreshActNogroupUI(List<DictResp.RowsBean> rows) {
		mHeader.addActNogroupData(rows);
	}

	@Override
	public void toSignResult(String msg) {
		// The result dialog is shown first, then every list is reloaded so the new sign-in
		// appears.
		currentShowMyToast(msg);
		mCommitteeAgendaDetailPresenter.getActAttendanceDetail(1, mActId);
		if (IdentityHelp.isSZX()) {
			mCommitteeAgendaDetailPresenter.getActAttendanceDetail(2, mActId);
		}
		mCommitteeAgendaDetailPresenter.getDutyActivityInfoDetail(mActId);
	}

	private void currentShowMyToast(String msg) {
		// Non-cancelable; only the OK button closes it. A null message shows as empty text.
		Dialog dialog = new Dialog(this, R.style.dialog_style);
		dialog.setContentView(R.layout.dialog_saoma_result);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		TextView dialog_saoma_result_content = dialog.findViewById(R.id.dialog_saoma_result_content);
		TextView dialog_saoma_result_ok = dialog.findViewById(R.id.dialog_saoma_result_ok);
		dialog_saoma_result_content.setText(msg == null ? "" : msg);
		dialog_saoma_result_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();


		// The window is set to fill the screen with no decor padding only after show().
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		dialogWindow.setWindowAnimations(R.style.dialog_animation);
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;

		dialogWindow.setAttributes(lp);
	}


	@OnClick({R.id.committee_agenda_see_attendanceTv, R.id.committee_agenda_scan_signTv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.committee_agenda_scan_signTv://扫码
				// 通过RxPermissions动态申请
				if (Build.VERSION.SDK_INT >= 23) {
					new RxPermissions(this).requestEachCombined(
						Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
					).subscribe(permission -> {
						if (permission.granted) {
							openScanQrCodeUI();
						} else if (!permission.shouldShowRequestPermissionRationale) {
							showMyToast("使用相机或定位权限被始终拒绝！请在设置中允许后尝试");
						}
					});
				} else {
					openScanQrCodeUI();
				}
				break;
			case R.id.committee_agenda_see_attendanceTv://查看签到
				Intent intent = new Intent(CommitteeAgendaDetailActivity.this, ActAttendanceDetailActivity.class);
				intent.putExtra("ACT_ATTENDANCE_DETIAL_ID", mActId);
				startActivity(intent);
				break;
		}
	}

	/**
	 * A blank code shows the "无法识别" dialog and sends nothing. The presenter reads saomaResult,
	 * which both callers set to this same value just before the call.
	 */
	private void toSign(String recode) {
		if (MyStringUtils.isNotBlank(recode)) {
			//动态权限
			if (Build.VERSION.SDK_INT >= 23) {
				new RxPermissions(CommitteeAgendaDetailActivity.this).requestEachCombined(
					Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
				).subscribe(permission -> {
					if (permission.granted) {
						// String.valueOf(double) switches to exponent form below 0.001, e.g.
						// 0.0001 gives "1.0E-4". Such coordinates are sent as "" instead.
						BaiduMapLocateUtil.locate(this, (latitude, longitude, location) -> {
							saomaSignPresenter.toSignAction(
								mActId,
								String.valueOf(latitude).contains("E") ? "" : String.valueOf(latitude),
								String.valueOf(longitude).contains("E") ? "" : String.valueOf(longitude), "",
								saomaResult
							);
						});
					} else if (permission.shouldShowRequestPermissionRationale) {
						showMyToast("定位权限被始终拒绝！请在重新点击");
					} else {
						showMyToast("定位权限被始终拒绝！请在设置中允许后尝试");
					}
				});
			} else {
				// RxPermissions对低于M的版本默认是打开的
				BaiduMapLocateUtil.locate(this, (latitude, longitude, location) -> {
					saomaSignPresenter.toSignAction(
						mActId,
						String.valueOf(latitude).contains("E") ? "" : String.valueOf(latitude),
						String.valueOf(longitude).contains("E") ? "" : String.valueOf(longitude), "",
						saomaResult
					);
				});
			}
		} else
			currentShowMyToast("无法识别，请重试！");
	}

	/**
	 * Called by QRReceiver for hardware scanner broadcasts.
	 */
	@Override
	public void getQRData(String sma) {
		Logger.e("扫码枪扫码结果==>" + (sma == null ? "" : sma));
		saomaResult = sma;
		toSign(sma);
	}
}
