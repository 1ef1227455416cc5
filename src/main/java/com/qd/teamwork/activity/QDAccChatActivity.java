/*
 * Shows one subscription account's articles as cards in a list, and its menu as a row of buttons
 * along the bottom. onCreate clears the account's unread count, loads the first page and requests
 * the menus. Each further page comes from the refresh layout's load-more, which stays enabled only
 * while the last page was full. loadArticles and the adapter share the articles list and the page
 * counter.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.model.QDAccHistoryModel;
import com.eldanix.base.model.QDAccMenuModel;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDAccChatHolder;
import com.qd.teamwork.holder.QDAccMenuHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of one subscription account ("accId", title "title"), 20 a page, and its menu
 * along the bottom; an article or a menu entry opens its page.
 */
public class QDAccChatActivity extends QDBaseActivity {
    /**
     * Account id from the "accId" extra, sent with every article, menu and unread-count call.
     */
    private String accId;
    /**
     * Next page to request, counted from 1; after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    /**
     * All loaded articles in page order; loadArticles appends to it and the adapter reads it.
     */
    private final List<QDAccHistoryModel> articles = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llMenu;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public QDAccHistoryModel getItem(int position) {
            return articles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The row layout is inflated only for a new row, and its holder is kept in the tag
                // for reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_acc_chat, parent, false);
                convertView.setTag(new QDAccChatHolder(convertView));
            }
            QDAccChatHolder holder = (QDAccChatHolder) convertView.getTag();
            final QDAccHistoryModel article = articles.get(position);
            holder.tvMsgTime.setVisibility(View.GONE);
            // Rows are recycled, so the previous article's card must be removed before the new one
            // is added. The time label is always hidden in this list.
            holder.llContainerLayout.removeAllViews();
            View card = LayoutInflater.from(context).inflate(R.layout.item_acc_article, holder.llContainerLayout, false);
            ((TextView) card.findViewById(R.id.tv_title)).setText(article.getTitle());
            ((TextView) card.findViewById(R.id.tv_content)).setText(article.getIntro());
            ImageView ivCover = card.findViewById(R.id.iv_cover);
            // An article without a cover hides the image view rather than leaving an empty slot.
            ivCover.setVisibility(TextUtils.isEmpty(article.getCover()) ? View.GONE : View.VISIBLE);
            GlideEngine.getInstance().loadWithUrl(context, article.getCover(), ivCover);
            card.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Intent it = new Intent(context, QDWebActivity.class);
                    // The web screen gets the article's mobile URL after QDUtils.replaceWebUrl,
                    // and the article itself under "accArticle".
                    it.putExtra("webUrl", QDUtils.replaceWebUrl(article.getMobileUrl()));
                    it.putExtra("accArticle", article);
                    startActivity(it);
                }
            });
            holder.llContainerLayout.addView(card);
            return convertView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acc_chat);
        initTitleView();
        tvTitleBack.setText(getIntent().getStringExtra("title"));
        accId = getIntent().getStringExtra("accId");
        // opened, the account's articles count as read on the chat tab
        QDSessionDao.getInstance().updateSessionPoint(accId, 0);
        ListView lvList = findViewById(R.id.lv_list);
        lvList.setAdapter(adapter);
        llMenu = findViewById(R.id.ll_menu);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-down refresh is off; the list grows only through load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadArticles();
            }
        });
        // Requests page 1; later pages are requested from onLoadMore.
        loadArticles();
        QDClient.getInstance().getAccManager().getAccMenus(accId, new QDResultCallBack<List<QDAccMenuModel>>() {
            @Override
            public void onSuccess(List<QDAccMenuModel> menus) {
                showMenus(menus);
            }

            @Override
            public void onError(String error) {
                QDUtil.showToast(context, error);
            }
        });
    }

    private void loadArticles() {
        QDClient.getInstance().getAccManager().getAccHistory(accId, page, new QDResultCallBack<List<QDAccHistoryModel>>() {
            @Override
            public void onSuccess(List<QDAccHistoryModel> list) {
                refreshLayout.finishLoadMore();
                // A page of fewer than 20 is taken as the last one. With 20 articles load-more
                // stays on; with 7 it turns off.
                refreshLayout.setEnableLoadMore(list.size() >= 20);
                // The counter moves only on success, so after an error the same page is requested
                // again.
                page++;
                articles.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                // The load-more spinner is ended on error too, so the user can pull again.
                refreshLayout.finishLoadMore();
                QDUtil.showToast(context, error);
            }
        });
    }

    private void showMenus(List<QDAccMenuModel> menus) {
        // Clearing first keeps a repeated call from doubling the buttons. An empty menu list hides
        // the whole bar.
        llMenu.removeAllViews();
        llMenu.setVisibility(menus.isEmpty() ? View.GONE : View.VISIBLE);
        for (final QDAccMenuModel menu : menus) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_acc_menu, llMenu, false);
            QDAccMenuHolder holder = new QDAccMenuHolder(view);
            holder.textView.setText(menu.getName());
            // Menu entries show only their name; the icon view is always hidden.
            holder.imageView.setVisibility(View.GONE);
            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Each entry opens its own URL through QDUtils.toWebActivity.
                    QDUtils.toWebActivity(context, menu.getUrl());
                }
            });
            llMenu.addView(view);
        }
    }
}
