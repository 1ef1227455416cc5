/*
 * Shows the details of one committee activity: a header image, text fields, an HTML description
 * and a grid of tiles that open related screens for the same activity id. onCreate reads the id,
 * fills the tile grid according to the user's role and wires tile clicks. It then fills the
 * details from a serialized row passed in the intent or, when none was passed, asks the presenter,
 * which answers through dataRefreshUI. mId is the shared key that every tile and the personnel
 * link forward to the next screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.CommitteePerformItem;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.ActCommitteePerformResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PerformActResp;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.ParticipantStateActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actattendance.ActAttendanceActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actmanager.ActCommitteePerformAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.ActCommitteePerformContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.ActCommitteePerformPresenter;
import com.bratevik.recyclerview.adapter.MultiItemTypeAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ActCommitteePerformActivity extends MvpActivity<IBaseView, ActCommitteePerformPresenter>
        implements ActCommitteePerformContract.View {

    /**
     * Intent extra key for the activity id; this screen reads it and also reuses it as the key
     * when passing the id to the participant, office-staff logistics and attendance screens.
     */
    public static final String ACT_COMMITTEE_PERFORM_ID = "ACT_COMMITTEE_PERFORM_ID";
    @BindView(R.id.bigPicIv)
    ImageView bigPicIv;
    @BindView(R.id.act_committee_perform_recylerview)
    RecyclerView act_committee_perform_recylerview;
    @BindView(R.id.act_committee_perform_themeTv)
    TextView act_committee_perform_themeTv;
    @BindView(R.id.act_committee_perform_typeTv)
    TextView act_committee_perform_typeTv;
    @BindView(R.id.act_committee_perform_underTakeTv)
    TextView act_committee_perform_underTakeTv;
    @BindView(R.id.act_committee_perform_nameTv)
    TextView act_committee_perform_nameTv;
    @BindView(R.id.act_committee_perform_phoneNumTv)
    TextView act_committee_perform_phoneNumTv;
    @BindView(R.id.act_committee_perform_timeIv)
    TextView act_committee_perform_timeIv;
    @BindView(R.id.act_committee_perform_addressIv)
    TextView act_committee_perform_addressIv;
    @BindView(R.id.act_committee_perform_briefIntroductionIv)
    HtmlTextView act_committee_perform_briefIntroductionIv;


    private ActCommitteePerformAdapter mActCommitteePerformAdapter;
    private String mId;
    /**
     * Row received through the intent extra; when non-null it replaces the network request in
     * initDataUI.
     */
    private PerformActResp.RowsBean mActCommitteePerformResp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_committee_perform);
        ButterKnife.bind(this);

        // Read before the tiles and click handlers are set up, since every navigation branch
        // forwards mId.
        mId = getIntent().getStringExtra(ACT_COMMITTEE_PERFORM_ID);
        mActCommitteePerformAdapter = new ActCommitteePerformAdapter(this);
        // Three columns, so the five office-staff tiles fill two rows (3 + 2) and the three tiles
        // of other users fill one.
        act_committee_perform_recylerview.setLayoutManager(new GridLayoutManager(this, 3));
        act_committee_perform_recylerview.setAdapter(mActCommitteePerformAdapter);
        mActCommitteePerformAdapter.addDataAll(generageData());
        mActCommitteePerformAdapter.notifyDataSetChanged();
        setOnItemClickListener();

        // Runs last because both of its branches write into the views bound above and may call
        // into the presenter.
        initDataUI();
    }

    @Override
    public ActCommitteePerformPresenter createPresenter() {
        return new ActCommitteePerformPresenter();
    }

    @Override
    public void dataRefreshUI(ActCommitteePerformResp actCommitteePerformResp) {
        act_committee_perform_themeTv.setText(actCommitteePerformResp.getActMastitle());
        act_committee_perform_typeTv.setText("类型: " + actCommitteePerformResp.getDutyAssessTypeName());
        act_committee_perform_underTakeTv.setText("承办: " + actCommitteePerformResp.getOrgName());
        act_committee_perform_nameTv.setText(actCommitteePerformResp.getPsnName());
        act_committee_perform_phoneNumTv.setText(actCommitteePerformResp.getPsnMobile());
        act_committee_perform_timeIv.setText(actCommitteePerformResp.getActBegintime());
        act_committee_perform_addressIv.setText(actCommitteePerformResp.getActAddress());
        act_committee_perform_briefIntroductionIv.setHtml(DataHelp.getHtmlValue(actCommitteePerformResp.getActContent()));
        loadBitPic(actCommitteePerformResp.getActImgurl());
    }

    /**
     * 显示一张图片
     */
    private void loadBitPic(String url) {
        // An empty or null url loads the morentu drawable into bigPicIv and returns without any
        // further request.
        LogUtil.d("urls=  " + url);
        if (TextUtils.isEmpty(url)) {
            try {
                Glide.with(this).load(R.drawable.morentu).into(bigPicIv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        WeakReference<ActCommitteePerformActivity> weakReference = new WeakReference<>(ActCommitteePerformActivity.this);
        if (null == weakReference.get()) return;
        // The url may hold several addresses separated by '|', and only the first is loaded, so
        // "a.jpg|b.jpg" shows a.jpg. String.split drops trailing empty strings, so a url of just
        // "|" yields an empty array and no image request is made.
        String[] urls = url.split("\\|");
        if (urls.length > 0)
            try {
                // The same morentu drawable is shown while loading and if loading fails; high
                // priority asks Glide to schedule this request ahead of normal-priority ones.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.morentu)
                        .error(R.drawable.morentu);

                Glide.with((Context) weakReference.get())
                        .load(urls[0])
                        .apply(options.priority(Priority.HIGH))
                        .into(bigPicIv);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public void initDataUI() {
        // The row is looked up under the "IntentKeyUtil_field_data" key; a launcher that passes it
        // spares this screen a network round trip.
        mActCommitteePerformResp = (PerformActResp.RowsBean) getIntent().getSerializableExtra("IntentKeyUtil_field_data");
        if (null == mActCommitteePerformResp) {
            // Without a passed row the details are fetched by id and arrive later through
            // dataRefreshUI.
            mPresenter.getActCommitteePerformDetail(mId);
        } else {
            PerformActResp.RowsBean data = mActCommitteePerformResp;
            // Title, address and description go through DataHelp.getHtmlValue, the other fields
            // through DataHelp.getValue, before display.
            act_committee_perform_themeTv.setText(DataHelp.getHtmlValue(data.getActMastitle()));
            act_committee_perform_typeTv.setText("类型: " + DataHelp.getValue(data.getDutyAssessTypeName()));
            act_committee_perform_underTakeTv.setText("承办: " + DataHelp.getValue(data.getOrgName()));
            act_committee_perform_nameTv.setText(DataHelp.getValue(data.getPsnName()));
            act_committee_perform_phoneNumTv.setText(DataHelp.getValue(data.getPsnMobile()));
            act_committee_perform_timeIv.setText(DataHelp.getValue(data.getActBegintime()));
            act_committee_perform_addressIv.setText(DataHelp.getHtmlValue(data.getActAddress()));
            act_committee_perform_briefIntroductionIv.setHtml(DataHelp.getHtmlValue(data.getActContent()));
            loadBitPic(data.getActImgurl());
        }
    }

    /**
     * Dispatches tile clicks by comparing the tapped item's drawable id with the five tile
     * drawables; a tile matching none of them does nothing. Long clicks return false, so they are
     * not consumed.
     */
    private void setOnItemClickListener() {
        mActCommitteePerformAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener<CommitteePerformItem>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, CommitteePerformItem item, int position) {
                if (item.getDrawableId() == R.drawable.huodongyicheng_btn) {
                    LogUtil.d("点击了活动议程");
                    Intent intent = new Intent(ActCommitteePerformActivity.this, ActAgendaActivity.class);
                    intent.putExtra(ActAgendaActivity.ACT_AGENDA_ID, mId);
                    startActivity(intent);

                } else if (item.getDrawableId() == R.drawable.huodongziliao_btn) {
                    LogUtil.d("点击了活动资料");
                    // This destination is reached by route path through ARouter and not by class,
                    // with the id under "actId".
                    ARouter.getInstance().build("/home/ActFileActivity")
                            .withString("actId", mId)
                            .navigation();
                } else if (item.getDrawableId() == R.drawable.canhuirenyuan_btn) {
                    LogUtil.d("点击了参会人员");
                    Intent intent = new Intent(ActCommitteePerformActivity.this, ParticipantStateActivity.class);
                    intent.putExtra(ACT_COMMITTEE_PERFORM_ID, mId);
                    startActivity(intent);
                } else if (item.getDrawableId() == R.drawable.houqinbaozhang_btn) {
                    LogUtil.d("点击了后勤保障");
                    // Office staff get LogisticsEnsureActivity with the id under
                    // ACT_COMMITTEE_PERFORM_ID; other users get LogisticsEnsureCppActivity with
                    // the id under "actId" in a bundle, so the two targets read different keys.
                    if (IdentityHelp.isOfficeStaff()) {
                        Intent intent = new Intent(ActCommitteePerformActivity.this, LogisticsEnsureActivity.class);
                        intent.putExtra(ACT_COMMITTEE_PERFORM_ID, mId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ActCommitteePerformActivity.this, LogisticsEnsureCppActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("actId", mId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                } else if (item.getDrawableId() == R.drawable.kaoqintongji_btn) {
                    LogUtil.d("点击了考勤统计");
                    Intent intent = new Intent(ActCommitteePerformActivity.this, ActAttendanceActivity.class);
                    intent.putExtra(ACT_COMMITTEE_PERFORM_ID, mId);
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, CommitteePerformItem item, int position) {
                return false;
            }
        });
    }

    /**
     * The personnel icon and its label both lead to PersonnelActivity with the id under
     * "IntentKeyUtil_field_id"; the switch's two cases cover both bound views.
     */
    @OnClick({R.id.act_committee_perform_personnelIv, R.id.act_committee_perform_personnelTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_committee_perform_personnelTv:
            case R.id.act_committee_perform_personnelIv:
                Intent intent = new Intent(this, PersonnelActivity.class);
                intent.putExtra("IntentKeyUtil_field_id", mId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the tile list in display order. Office staff get the agenda, data, participants,
     * logistics and attendance tiles; other users get agenda, data and logistics. The participant
     * and attendance screens are therefore reachable from this grid only by office staff.
     */
    private List<CommitteePerformItem> generageData() {
        List<CommitteePerformItem> committeePerformItems = new ArrayList<>();
        if (IdentityHelp.isOfficeStaff()) {
            committeePerformItems.add(getActAgendaItem());
            committeePerformItems.add(getActDataItem());
            committeePerformItems.add(getParticipantsPersonnelItem());
            committeePerformItems.add(getLogisticsGuaranteeItem());
            committeePerformItems.add(getAttendanceStatisticsItem());
        } else {
            committeePerformItems.add(getActAgendaItem());
            committeePerformItems.add(getActDataItem());
            committeePerformItems.add(getLogisticsGuaranteeItem());
        }
        return committeePerformItems;
    }

    /**
     * Each tile factory pairs a drawable with a string resource; the drawable id doubles as the
     * tile's identity in the click handler, so two tiles sharing a drawable would take the same
     * branch.
     */
    private CommitteePerformItem getActAgendaItem() {
        CommitteePerformItem committeePerformItem = new CommitteePerformItem();
        committeePerformItem.setDrawableId(R.drawable.huodongyicheng_btn);
        committeePerformItem.setStringId(R.string.act_agenda);
        return committeePerformItem;
    }

    private CommitteePerformItem getActDataItem() {
        CommitteePerformItem committeePerformItem = new CommitteePerformItem();
        committeePerformItem.setDrawableId(R.drawable.huodongziliao_btn);
        committeePerformItem.setStringId(R.string.act_data);
        return committeePerformItem;
    }

    private CommitteePerformItem getParticipantsPersonnelItem() {
        CommitteePerformItem committeePerformItem = new CommitteePerformItem();
        committeePerformItem.setDrawableId(R.drawable.canhuirenyuan_btn);
        committeePerformItem.setStringId(R.string.participants_personnel);
        return committeePerformItem;
    }

    private CommitteePerformItem getLogisticsGuaranteeItem() {
        CommitteePerformItem committeePerformItem = new CommitteePerformItem();
        committeePerformItem.setDrawableId(R.drawable.houqinbaozhang_btn);
        committeePerformItem.setStringId(R.string.logistics_guarantee);
        return committeePerformItem;
    }

    private CommitteePerformItem getAttendanceStatisticsItem() {
        CommitteePerformItem committeePerformItem = new CommitteePerformItem();
        committeePerformItem.setDrawableId(R.drawable.kaoqintongji_btn);
        committeePerformItem.setStringId(R.string.attendance_statistics);
        return committeePerformItem;
    }
}
