/*
 * Shows a four-column grid of plenum service tiles and opens the matching screen when one is
 * tapped. initData fills the shared list with icon and label beans, and only then does initView
 * hand that list to the adapter and attach the click listener. The listener reads the tapped
 * bean's label and switches on it, so each label in initData must match a case string exactly.
 * Several cases first ask IdentityHelp about the current user's role and either navigate or show a
 * "no permission" message. onDestroy releases the ButterKnife bindings made in onCreate.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.PlenumServiceListBean;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.CommitteeMotionActivity2;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionOrganActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionUnitActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.group.PlenumGroupDetailsActivity;
import com.solsarix.szfjzxy.ui.activity.plenum.meetbrief.PlenumMeetBriefActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.PlenumServiceListRvAdapter;
import com.solsarix.szfjzxy.ui.hbuilder.SDK_WebAppActivity;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.solsarix.szfjzxy.ui.view.dialog.TipsDialogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/PlenumServiceListActivity")
public class PlenumServiceListActivity extends BaseActivity {

    @BindView(R.id.common_status_view)
    View statusView;

    @BindView(R.id.plenum_service_logo_iv)
    ImageView logoIv;

    private PlenumServiceListRvAdapter adapter;

    /**
     * Shared by the adapter and the click listener: a tap's position indexes into this same list,
     * so its order is the on-screen order of the tiles.
     */
    private List<PlenumServiceListBean> list = new ArrayList<>() ;

    @BindView(R.id.plenum_service_rv)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_service_list);
        // Set before binding and building the grid so the window's status area is configured
        // before initView colours the status view.
        setImmersionStatus(false,0);
        // Must follow setContentView, because the binding looks views up in the inflated layout,
        // and must precede initView, which uses mRecyclerView and statusView.
        unbinder = ButterKnife.bind(this);
        // Runs before initView because the adapter is built straight from this list.
        initData();
        initView();
    }

    private void initData() {
        // Each bean pairs a drawable with the label text; that text is also the key the click
        // switch matches on.
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_hyrc,"会议日程"));
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_hypw,"会议排位"));
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_hykq,"会议考勤"));
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_hqbz,"后勤保障"));
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_wyta,"委员提案"));
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_sqmy,"社情民意"));
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_lznb,"履职年报"));
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_czsm,"省图服务"));
        // the tiles of the click switch's cases for briefs, groups and materials
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_hyjb,"会议简报"));
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_hyfz,"会议分组"));
        list.add(new PlenumServiceListBean(R.drawable.plenum_searvice_hycl,"会议材料"));
    }

    private void initView() {
        setStatusView2(statusView,getResources().getColor(R.color.colorff7b5c));
        // Four columns, so the eleven entries fill three rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        adapter = new PlenumServiceListRvAdapter(list);
        // The tile count never changes after initData, so the RecyclerView is told its size does
        // not depend on adapter content.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
               // Guards the lookup; when the list is empty a tap does nothing.
               if(list!=null && list.size()>0)
                   switch (list.get(position).getText())
                   {
                       case "会议日程":
                           startActivity(new Intent(PlenumServiceListActivity.this, PlenumScheduleActivity2020.class));
                           break;
                       case "会议排位":
                           // Only office committee members or office staff may open the seating
                           // screen; everyone else gets a dialog instead.
                           if (IdentityHelp.isOfficeCommitteeMember()||IdentityHelp.isOfficeStaff()) {
                               ARouter.getInstance().build("/home/PlenumEventPlaceActivity")
                                       .navigation();
                           }else{
                               TipsDialogUtils.showDialog(PlenumServiceListActivity.this, "暂无权限");
                           }
                           break;
                       case "会议考勤":
                           // Attendance also admits office units, and a refusal here is shown as a
                           // toast rather than a dialog.
                           if (IdentityHelp.isOfficeUnit() || IdentityHelp.isOfficeStaff() || IdentityHelp.isOfficeCommitteeMember()) {
                               ARouter.getInstance().build("/home/PlenumAttendanceListActivity")
                                       .navigation();
                           } else {
                            showMyToast("暂无权限");
                           }
                           break;
                       case "会议简报":
                           startActivity(new Intent(PlenumServiceListActivity.this, PlenumMeetBriefActivity.class));
                           break;
                       case "会议分组":
                           startActivity(new Intent(PlenumServiceListActivity.this, PlenumGroupDetailsActivity.class));
                           break;
                       case "会议材料":
                           ARouter.getInstance().build("/home/PlenumEventMaterialListActivity")
                                   .navigation();
                           break;
                       case "后勤保障":
                           startActivity(new Intent(PlenumServiceListActivity.this, PlenumLogisticsEnsureActivity2020.class));
                           break;
                           case "委员提案":
                               // Proposals open for office committee members or users for whom
                               // isOCPPCCmember is true; anyone else sees the members-only notice.
                               if(IdentityHelp.isOfficeCommitteeMember()||IdentityHelp.isOCPPCCmember()){
                                   startActivity(new Intent(PlenumServiceListActivity.this,CommitteeMotionActivity2.class));

                               }else{
                                   TipsDialogUtils.showDialog(PlenumServiceListActivity.this, "提示: 该功能仅对委员开放");
                               }
                           break;
                           case "社情民意":
                               // The checks run in order and the first role that matches picks the
                               // screen, so a user holding several opinion roles always lands on
                               // the unit screen first.
                               if(IdentityHelp.isOfficeUnitOpinion()){
                                   startActivity(new Intent(PlenumServiceListActivity.this, PublicOpinionUnitActivity.class));
                               }else if(IdentityHelp.isOfficeCommitteeOpinion()){
                                   startActivity(new Intent(PlenumServiceListActivity.this, PublicOpinionActivity.class));
                               }else if(IdentityHelp.isOfficeStaffOpinionAuthority()){
                                   startActivity(new Intent(PlenumServiceListActivity.this, PublicOpinionOrganActivity.class));
                               } else{
                                   TipsDialogUtils.showDialog(PlenumServiceListActivity.this, "暂无权限");
                               }
                           break;
                           case "履职年报":
                               if (IdentityHelp.isOfficeCommitteeMember()) {
                                   // Passes the page key "9" to the web-app launcher; only office
                                   // committee members get through.
                                   SDK_WebAppActivity.gotoHbuilderWebPage(PlenumServiceListActivity.this,"9");
                               }else {
                                   TipsDialogUtils.showDialog(PlenumServiceListActivity.this, "提示: 该功能仅对委员开放");
                               }
                           break;
                           case "省图服务":
                               // Opens web-app page "10" with no role check.
                               SDK_WebAppActivity.gotoHbuilderWebPage(PlenumServiceListActivity.this,"10");
                               break;
                           case "省图代查":
                            ARouter.getInstance().build("/home/CommonWebActivity")
                                    .withString("title",list.get(position).getText())
                                    .withString("url",Constants.getSetting(PlenumServiceListActivity.this, "consult.server", "") + "/rc/web/chat/consult/chatframe.html?unitNo=U051")
                                    .navigation();
                           break;
                   }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields set by ButterKnife.bind; the binding throws IllegalStateException
        // if unbind is called a second time.
        unbinder.unbind();
    }
}
