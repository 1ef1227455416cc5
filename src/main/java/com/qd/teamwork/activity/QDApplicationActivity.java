/*
 * Lists the stored friend and group applies in a swipe-to-delete list, grouped under a "last three
 * days" header row and a "three days ago" header row. initData reads every apply from QDApplyDao
 * and inserts the header entries. The adapter is refilled from initData when the screen is
 * created, after each swipe deletion and in onRestart, so the list follows the store. Tapping a
 * row opens QDApplicationDetailActivity with that apply as the "apply" extra. Once the list is
 * first built, all applies are marked read.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.eldanix.base.bean.QDApply;
import com.eldanix.base.database.QDApplyDao;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDApplicationAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDUtils;

import java.util.List;

public class QDApplicationActivity extends QDBaseActivity {

    private SwipeMenuListView listView;
    private QDApplicationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application);
        initView();
        initTitleView();
        initEmptyView(R.mipmap.ic_empty_apply, R.string.empty_apply);
        tvTitleBack.setText(R.string.application_notice);
        initListView();
        // Each row gets exactly one swipe action, a red delete button 90dp wide converted to
        // pixels, so the menu index passed to onMenuItemClick can only be 0 and is never checked.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(QDUtils.dp2px(context, 90));
                deleteItem.setTitle(R.string.str_del);
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(18);

                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        //标记为已读
        QDApplyDao.getInstance().setApplyRead();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the detail, the list is read again so an apply accepted there shows as handled.
        adapter.setDataList(initData());
    }

    private void initListView() {
        listView.setEmptyView(viewEmpty);
        adapter = new QDApplicationAdapter(context, initData());
        listView.setAdapter(adapter);
    }

    /**
     * The first entry is taken as the newest, and the entries after it are assumed to get older in
     * order. An empty list is returned with no header rows at all.
     */
    private List<QDApply> initData() {
        List<QDApply> applyList = QDApplyDao.getInstance().getAllApply();
        int size = applyList.size();
        if (size > 0) {
            // If even the newest entry is more than three days old, every entry is older, so only
            // the "three days ago" header is added, at the top.
            long lastTime = applyList.get(0).getCreateTime();
            // 259200000 ms = three days
            if (System.currentTimeMillis() - lastTime <= 259200000L) {
                applyList.add(0, createTitleApply(getResources().getString(R.string.nearly_three_days)));
                int position = -1;
                // After the insert at index 0, the stored entries sit at 1..size, so i runs up to
                // size inclusive. For example, with ages of 1, 2 and 5 days, the header goes to
                // index 0 and the 5-day entry lands at index 3. A second header is then inserted
                // at 3, giving: header, a, b, header, c.
                for (int i = 1; i <= size; i++) {
                    QDApply apply = applyList.get(i);
                    long time = System.currentTimeMillis() - apply.getCreateTime();
                    if (time > 259200000L) {
                        position = i;
                        break;
                    }
                }
                // If no entry is older than three days, position stays -1 and the list carries
                // only the top header.
                if (position != -1) {
                    applyList.add(position, createTitleApply(getResources().getString(R.string.three_days_ago)));
                }
            } else {
                applyList.add(0, createTitleApply(getResources().getString(R.string.three_days_ago)));
            }
        }
        return applyList;
    }

    /**
     * Header rows are plain QDApply objects with only a name set; they share the adapter's item
     * type with real applies.
     */
    private QDApply createTitleApply(String name) {
        QDApply apply = new QDApply();
        apply.setName(name);
        return apply;
    }

    private void initView() {
        listView = (SwipeMenuListView)findViewById(R.id.lv_list);
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // position counts the header rows that initData inserted.
                QDApply apply = adapter.getItem(position);
                Intent intent = new Intent(context, QDApplicationDetailActivity.class);
                intent.putExtra("apply", apply);
                startActivity(intent);
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                QDApply apply = adapter.getItem(position);
                // Type 1 is treated as a group apply, keyed by both id and targetId; any other
                // type is treated as a friend apply, keyed by id alone.
                if (apply.getType() == 1) {
                    QDApplyDao.getInstance().removeGroupApply(apply.getId(), apply.getTargetId());
                }else {
                    QDApplyDao.getInstance().removeFriendApply(apply.getId());
                }
                // The list is rebuilt rather than only removing the row, so the headers are
                // recomputed. For example, deleting the only recent apply leaves just the "three
                // days ago" header.
                adapter.setDataList(initData());
                return false;
            }
        });
    }
}
