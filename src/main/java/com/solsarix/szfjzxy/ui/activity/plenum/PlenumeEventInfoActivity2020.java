/*
 * Shows one 2020-style schedule entry using only the intent: fillUI takes a serialized
 * PlenumDateListBean2020 from the extras and copies its title, time, address, contact person,
 * phone and attendees into the bound views. No data is loaded over the network, and because the
 * bindings are never kept or released, nothing is unbound when the activity ends.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean2020;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

public class PlenumeEventInfoActivity2020 extends AppCompatActivity {

    @BindView(R.id.officestaff_titleTv)
    TextView officestaff_titleTv;
    @BindView(R.id.officestaff_timeTv)
    TextView officestaff_timeTv;
    @BindView(R.id.officestaff_addr_promptLayout)
    PromptLayout2 officestaff_addr_promptLayout;               //会议地址
    @BindView(R.id.officestaff_contacts_promptLayout)
    PromptLayout2 officestaff_contacts_promptLayout;           //会议联系人
    @BindView(R.id.officestaff_contactnum_promptLayout)
    PromptLayout2 officestaff_contactnum_promptLayout;         //会议联系电话
    @BindView(R.id.officestaff_canhuirenyuan_promptLayout)
    PromptLayout2 officestaff_canhuirenyuan_promptLayout;           //参会人员

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_event_info2020);
        // Must come after setContentView so the views can be found, and before fillUI, which
        // writes to them.
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this,R.color.colorff7b5c,R.color.color35);
        fillUI();
    }

    private void fillUI(){
        // The cast throws ClassCastException if another Serializable type is stored under this
        // key; if the extra is missing the bean is null and every field keeps its layout text.
        PlenumDateListBean2020 bean= (PlenumDateListBean2020) getIntent().getSerializableExtra("IntentKeyUtil_field_data");
        if(bean!=null) {
            // The title and time get their labels prepended here, while the prompt rows show bare
            // values next to their own labels.
            officestaff_titleTv.setText("日程名称："+ DataHelp.getHtmlValue(bean.getActMastitle()));
            officestaff_timeTv.setText("日程时间："+bean.getActBegintime());
            officestaff_addr_promptLayout.setRightText(bean.getActAddress());
            officestaff_contacts_promptLayout.setRightText(bean.getActContactPerson());
            officestaff_contactnum_promptLayout.setRightText(bean.getActContactPhone());
            officestaff_canhuirenyuan_promptLayout.setRightText(bean.getActPerson());
        }
    }
}
