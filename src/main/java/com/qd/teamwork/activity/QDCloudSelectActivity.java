/*
 * Lets the user pick the company or personal cloud as the place to save a chat message. Both rows
 * share one click handler, which opens QDCloudDetailActivity with a title, a type (1 for company,
 * 0 for person) and the message. The screen also closes itself when "finishCloud" is posted on
 * EventBus.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eldanix.base.bean.QDMessage;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDCloudHolder;
import com.qd.teamwork.utils.GlideEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Save to cloud page
 *
 */
public class QDCloudSelectActivity extends QDBaseActivity implements View.OnClickListener {
    private QDMessage message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_select);
        initTitleView();
        tvTitleBack.setText(R.string.save_to_cloud);
        initCompany();//company
        initPerson();//person
        // Read before any click can fire, since clicks are only handled after onCreate returns.
        message = getIntent().getParcelableExtra("message");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * company
     */
    private void initCompany() {
        // The holder wraps the included row view to reach its name and icon.
        QDCloudHolder companyHolder = new QDCloudHolder(findViewById(R.id.view_company));
        companyHolder.tvName.setText(R.string.cloud_company);
        GlideEngine.getInstance().loadResId(context,R.mipmap.ic_cloud_public,companyHolder.ivIcon);
        findViewById(R.id.view_company).setOnClickListener(this);
    }

    /**
     * person
     */
    private void initPerson() {
        QDCloudHolder personHolder = new QDCloudHolder(findViewById(R.id.view_person));
        personHolder.tvName.setText(R.string.cloud_person);
        GlideEngine.getInstance().loadResId(context,R.mipmap.ic_cloud_folder,personHolder.ivIcon);
        findViewById(R.id.view_person).setOnClickListener(this);
    }

    @Subscribe
    public void onFinishActivity(String action){
        if (action.equalsIgnoreCase("finishCloud")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, QDCloudDetailActivity.class);
        // Only the company and person rows use this listener, so anything other than the company
        // row is treated as person.
        if (view.getId() == R.id.view_company) {
            intent.putExtra("title", getResources().getString(R.string.cloud_company));//Title
            intent.putExtra("type", 1);//Type
        } else {
            intent.putExtra("title", getResources().getString(R.string.cloud_person));//Title
            intent.putExtra("type", 0);//Type
        }
        intent.putExtra("message", message);//The relevant information of the save
        startActivity(intent);
    }
}
