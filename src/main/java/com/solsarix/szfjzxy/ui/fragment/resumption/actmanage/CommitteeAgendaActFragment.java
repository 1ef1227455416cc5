/*
 * A ViewPager page that shows an activity's address, start time, contact name and contact phone as
 * labelled rows. It never loads anything itself: the host pushes a ResumptionRecordTopInfoResp2 in
 * through dataRefreshUI. ButterKnife fills the view fields in onViewCreated, so that call has to
 * happen before any data arrives.
 */
package com.solsarix.szfjzxy.ui.fragment.resumption.actmanage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.ui.fragment.viewpager.ViewPagerFrament;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout;

public class CommitteeAgendaActFragment extends ViewPagerFrament {

    @BindView(R.id.committee_agenda_act_agenda_promptLayout)
    PromptLayout committee_agenda_act_agenda_promptLayout;
    @BindView(R.id.committee_agenda_act_addr_promptLayout)
    PromptLayout committee_agenda_act_addr_promptLayout;
    @BindView(R.id.committee_agenda_act_time_promptLayout)
    PromptLayout committee_agenda_act_time_promptLayout;

    /**
     * Selecting this page does nothing, so its content changes only when dataRefreshUI is called.
     */
    @Override
    protected void viewpagerCurrentSelect() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_committee_agenda_act, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes before the superclass call, so the fields are already set if anything
        // triggered from super.onViewCreated reads them.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @BindView(R.id.committee_agenda_act_contacts_promptLayout)
    PromptLayout committee_agenda_act_contacts_promptLayout;
    @BindView(R.id.committee_agenda_act_contactnum_promptLayout)
    PromptLayout committee_agenda_act_contactnum_promptLayout;

    /**
     * Until onViewCreated has bound the fields, each of them is null. A null resp throws, because
     * it is dereferenced with no check. Each value from resp goes straight into the right-hand
     * text of its row.
     */
    public void dataRefreshUI(ResumptionRecordTopInfoResp2 resp) {
        committee_agenda_act_addr_promptLayout.setRightText(resp.getActAddress());
        committee_agenda_act_time_promptLayout.setRightText(resp.getActBegintime());
        committee_agenda_act_contacts_promptLayout.setRightText(resp.getPsnName());
        committee_agenda_act_contactnum_promptLayout.setRightText(resp.getPsnMobile());
    }
}
