/*
 * Lets the user view, add and bulk-delete quick reply phrases that are kept in a single file as
 * one string with a trailing pipe after each phrase. On open the file content decides the list:
 * "-1" loads the bundled defaults, an empty string gives an empty list, and anything else is split
 * on pipes. Edit mode, entered from the title button, shows a bottom bar where items are picked by
 * tapping or select-all and removed after the warn dialog's confirm, which rewrites the file.
 */
package com.qd.teamwork.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDQuickReplyAdapter;
import com.qd.teamwork.fragment.QDAddQuickReplyDialogFragment;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置快速回复
 */
public class QDQuickReplySettingActivity extends QDBaseActivity implements QDWarnDialog.OnSureClickListener {

    private ListView listView;
    private Button btnAdd;

    private TextView tvAllSelected;
    private TextView tvDel;
    private ConstraintLayout layoutBottom;

    private QDQuickReplyAdapter adapter;

    /**
     * Phrases marked for deletion in edit mode; items are matched by string value.
     */
    private List<String> selectedList;

    /**
     * The in-memory list the adapter shows; every write rebuilds the file from it.
     */
    private List<String> dataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_reply_setting);


        initTitleView();
        tvTitleBack.setText(R.string.quick_reply_setting);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_edit);
        initView();
        selectedList = new ArrayList<>();
        getWarnDialog().setContent(R.string.is_del);
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setListener(this);

        // Read once per open; later changes go only through save and onSure.
        String content = QDUtils.readReplyFile();

        //获得数据，如果没有quick_reply_list则表示第一次进
        if(content.equalsIgnoreCase("-1")){
            List<String> defReplyList = Arrays.asList(getResources().getStringArray(R.array.quick_reply_list));
            dataList = new ArrayList<>(defReplyList);
        }else if(TextUtils.isEmpty(content)){
                dataList = new ArrayList<>();
        }else{
            // String.split drops trailing empty strings, so the trailing pipe adds no empty item,
            // e.g. "a|b|" gives a and b.
            List<String> replyList = Arrays.asList(content.split("\\|"));
            dataList = new ArrayList<>(replyList);
        }



        adapter = new QDQuickReplyAdapter(context , dataList , false);
        listView.setAdapter(adapter);
        setListener();
    }

    private void initView(){
        listView = findViewById(R.id.lv_list);
        btnAdd = findViewById(R.id.btn_add);
        tvAllSelected = findViewById(R.id.tv_all_selected);
        tvDel = findViewById(R.id.tv_del);
        layoutBottom = findViewById(R.id.layout_bottom);
    }

    private void setListener(){
        //编辑
        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Bottom bar visibility is the edit-mode state; adapter mode 1 is set on entry and
                // mode 0 on exit.
                if(layoutBottom.getVisibility() == View.GONE){
                   btnAdd.setVisibility(View.GONE);
                   layoutBottom.setVisibility(View.VISIBLE);
                   tvTitleRight.setText(R.string.str_complete);
                   adapter.setMode(1);
                   adapter.notifyDataSetChanged();
                }else{
                    hideBottomLayout();
                }
            }
        });

        //全选
        tvAllSelected.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Select-all replaces any partial choice with every current phrase.
                selectedList.clear();
                selectedList.addAll(dataList);
                adapter.setSelectedList(selectedList);
                updateDelText();
            }
        });

        //删除
        tvDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getWarnDialog().show();
            }
        });

        //添加
        btnAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                QDAddQuickReplyDialogFragment dialogFragment = new QDAddQuickReplyDialogFragment();
                dialogFragment.setListener(new QDAddQuickReplyDialogFragment.OnAddReplyListener() {
                    @Override
                    public void onAddReply(String content) {
                        // Duplicate phrases are ignored and are not saved.
                        if(!dataList.contains(content)){
                            dataList.add(content);
                            adapter.setDataList(dataList);
                            //保存
                            save();

                        }
                    }
                });
                dialogFragment.showNow(getSupportFragmentManager() , "QDAddQuickReplyDialogFragment");
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps only toggle selection in edit mode; outside it they do nothing.
                if(layoutBottom.getVisibility() == View.VISIBLE){
                    String item = adapter.getItem(position);
                    if(selectedList.contains(item)){
                        selectedList.remove(item);
                    }else{
                        selectedList.add(item);
                    }
                    adapter.setSelectedList(selectedList);
                    updateDelText();
                }
            }
        });

    }

    private void hideBottomLayout(){
        btnAdd.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.GONE);
        tvTitleRight.setText(R.string.str_edit);
        adapter.setMode(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * The delete button is drawn focused only when at least one item is selected; the colours
     * differ only in their alpha prefix.
     */
    private void updateDelText(){
        if(selectedList.size() == 0){
            tvDel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_delete_unfocus , 0 , 0 , 0);
            tvDel.setTextColor(Color.parseColor("#99333333"));
        }else{
            tvDel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_delete_focus , 0 , 0 , 0);
            tvDel.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onSure() {
        // Keeps the phrases that were not selected, in order, and builds the pipe-joined text for
        // the file at the same time.
        List<String> defReplyList = new ArrayList<>();
        StringBuilder defReply = new StringBuilder();
        for(String reply : dataList){
            if(!selectedList.contains(reply)){
                defReplyList.add(reply);
                defReply.append(reply).append("|");
            }
        }
        // If every phrase was deleted, an empty string is written, so the next open shows an empty
        // list instead of the defaults.
        dataList = defReplyList;
        selectedList.clear();
        adapter.setDataList(defReplyList);
        adapter.setSelectedList(selectedList);
        updateDelText();
        //写入
        QDUtils.writeReplyFile(defReply.toString());
    }

    /**
     * Writes the whole list in the same format onSure uses, e.g. a and b become "a|b|".
     */
    private void save(){
        StringBuilder defReply = new StringBuilder();
        for(String reply : dataList){
            defReply.append(reply).append("|");
        }
        QDUtils.writeReplyFile(defReply.toString());
    }
}
