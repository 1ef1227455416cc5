/*
 * A ViewPager page that shows a meeting's sign-in roster in a five-column grid, with counts of
 * attendees, people on leave and people not signed in. The host feeds it an
 * ActattendanceDetailResp through dataRefreshUI. That method tallies each row by its attendance
 * type name and copies the rows into mShowList, the list the adapter was given in onViewCreated.
 * The type label is set to a fixed text, and getType returns mType, which the shown code leaves as
 * an empty string.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actmanage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.ui.adapter.homepage.resumption.actattendance.CommitteeAgendaSigninAdapter;
import com.solsarix.szfjzxy.ui.fragment.viewpager.ViewPagerFrament;

import java.util.ArrayList;
import java.util.List;

public class CommitteeAgendaSigninFragment extends ViewPagerFrament {


    @BindView(R.id.committee_agenda_signin_recyclerview)
    RecyclerView mRecyclerview;
    private CommitteeAgendaSigninAdapter mCommitteeAgendaSigninAdapter;
    /**
     * The adapter keeps this same list instance, so it is cleared and refilled in place. Assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<ActattendanceDetailResp.RowsBean> mShowList = new ArrayList<>();

    @Override
    protected void viewpagerCurrentSelect() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_committee_agenda_signin, container, false);

        return view;
    }

    @BindView(R.id.committee_agenda_signin_typeTv)
    TextView committee_agenda_signin_typeTv;
    @BindView(R.id.committee_agenda_signin_attendNumTv)
    TextView committee_agenda_signin_attendNumTv;
    @BindView(R.id.committee_agenda_signin_leaveNumTv)
    TextView committee_agenda_signin_leaveNumTv;
    @BindView(R.id.committee_agenda_signin_unsignedNumTv)
    TextView committee_agenda_signin_unsignedNumTv;
    private String mType = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mCommitteeAgendaSigninAdapter = new CommitteeAgendaSigninAdapter(mShowList);
        mRecyclerview.setAdapter(mCommitteeAgendaSigninAdapter);
        // Rows wrap five to a line, so for example 12 rows fill three lines of 5, 5 and 2.
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        committee_agenda_signin_typeTv.setText("全部");
        super.onViewCreated(view, savedInstanceState);
    }

    public String getType() {
        return mType;
    }

    public void dataRefreshUI(ActattendanceDetailResp resp) {
        int attendNum = 0;
        int leaveNum = 0;
        int unsignedNum = 0;
        // A null resp or an empty row list leaves the grid showing its previous rows, but the
        // counts below are still reset to 0. When resp is non-null, getRows must not return null.
        if (resp != null && resp.getRows().size() > 0) {
            for (ActattendanceDetailResp.RowsBean bean : resp.getRows()) {
                // Any type name other than the two matched strings, including null, counts as
                // unsigned. For example, types 出席, 出席, 请假 and null give attend 2, leave 1 and
                // unsigned 1.
                if ("请假".equals(bean.getAttendanceTypeName())) {
                    leaveNum++;
                } else if ("出席".equals(bean.getAttendanceTypeName())) {
                    attendNum++;
                } else {
                    unsignedNum++;
                }
            }
            // the grid shows the rows just counted
            mShowList.clear();
            mShowList.addAll(resp.getRows());
            // If data comes before the adapter exists, mShowList is still filled, and the adapter
            // picks it up when it is created with that list.
            if (mCommitteeAgendaSigninAdapter != null) {
                mCommitteeAgendaSigninAdapter.notifyDataSetChanged();
            }
        }
        committee_agenda_signin_attendNumTv.setText("已签到:" + attendNum);
        committee_agenda_signin_leaveNumTv.setText("请假人:" + leaveNum);
        committee_agenda_signin_unsignedNumTv.setText("未签到:" + unsignedNum);
    }
}
