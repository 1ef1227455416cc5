/*
 * Searches one conversation's chat history as the user types, either a group chat or a person chat
 * according to the "isGroup" extra, with the conversation id taken from "chatId". While the box is
 * empty, shortcut entries are shown instead of results; they open the result screen in picture,
 * file or, for groups only, "at me" mode. Any text switches to the result list, filled at once by
 * the search utility, and tapping a hit opens the matching chat screen with the hit's time. The
 * clear button empties the box, and the same text watcher then restores the shortcuts.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.solsarix.szfjzxy.tool.utils.QdCommColorUtils;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSearchAllAdapter;
import com.qd.teamwork.entity.QDSearchEntity;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDSearchUtil;

public class QDGroupSearchActivity extends QDBaseActivity implements View.OnClickListener {

	private boolean isGroup;
	private EditText etSearch;
	private TextView tvCancel;
	private ImageView ivClear;
	private ListView listView;
	private TextView tvSearchSelf;
	private TextView tvSearchPic;
	private TextView tvSearchFile;
	private Group group;
	private QDSearchAllAdapter adapter;
	private String groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_search);

		// Read before initView, which uses this flag to hide the self shortcut for person chats.
		isGroup = getIntent().getBooleanExtra("isGroup", false);
		initView();

		// Despite the field name, this holds the "chatId" extra for person chats too; both search
		// calls and the result screen receive it.
		groupId = getIntent().getStringExtra("chatId");
		adapter = new QDSearchAllAdapter(context);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new OnMultiItemClickListener() {
			@Override
			public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
				QDSearchEntity searchEntity = adapter.getItem(position);

				Intent intent;
				// isGroup picks the target chat screen; both targets get the same extras, with
				// messageTime taken from the search hit.
				if (isGroup) {
					intent = new Intent(context, QDGroupChatActivity.class);
				} else {
					intent = new Intent(context, QDPersonChatActivity.class);
				}
				intent.putExtra("chatId", searchEntity.getId());
				intent.putExtra("chatName", searchEntity.getName());
				intent.putExtra("chatAvatar", searchEntity.getIcon());
				intent.putExtra("messageTime",searchEntity.getTime());
				startActivity(intent);
			}
		});

	}

	private void initView() {
		findViewById(R.id.search_layout).setBackgroundColor(Color.parseColor(QdCommColorUtils.getValue()));

		etSearch = (EditText) findViewById(R.id.et_search);
		tvCancel = (TextView) findViewById(R.id.tv_cancel);
		ivClear = (ImageView) findViewById(R.id.iv_clear);
		listView = (ListView) findViewById(R.id.lv_list);
		tvSearchSelf = (TextView) findViewById(R.id.tv_search_self);
		tvSearchPic = (TextView) findViewById(R.id.tv_search_pic);
		tvSearchFile = (TextView) findViewById(R.id.tv_search_file);
		group = (Group) findViewById(R.id.group);

		if (!isGroup) {
			tvSearchSelf.setVisibility(View.GONE);
		}

		tvSearchSelf.setOnClickListener(this);
		tvSearchPic.setOnClickListener(this);
		tvSearchFile.setOnClickListener(this);
		ivClear.setOnClickListener(this);
		tvCancel.setOnClickListener(this);

		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Emptying the box clears old hits and brings back the shortcut group; the self
				// shortcut comes back only for groups, so it stays hidden for person chats.
				if (s.length() == 0) {
					if (adapter.getCount() != 0) {
						adapter.clearData();
					}
					listView.setVisibility(View.GONE);
					group.setVisibility(View.VISIBLE);
					if (isGroup) {
						tvSearchSelf.setVisibility(View.VISIBLE);
					}
				} else {
					listView.setVisibility(View.VISIBLE);
					group.setVisibility(View.GONE);
					if (isGroup) {
						tvSearchSelf.setVisibility(View.GONE);
					}
					// The adapter receives the query text before the rows it will display.
					adapter.setSearchTxt(s.toString());

					// Every text change reruns the whole search with the current text and replaces
					// the previous rows.
					if (isGroup) {
						adapter.setDataList(QDSearchUtil.searchGroupChatWithId(groupId, s.toString()));
					} else {
						adapter.setDataList(QDSearchUtil.searchPersonChatWithId(groupId, s.toString()));
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The three shortcuts share one intent and differ only in the mode extra chosen below.
		if (id == R.id.tv_search_self || id == R.id.tv_search_pic || id == R.id.tv_search_file) {
			Intent intent = new Intent(context, QDGroupSearchResultActivity.class);
			intent.putExtra("chatId", groupId);
			intent.putExtra("isGroup", isGroup);

			if (v.getId() == R.id.tv_search_self) {
				intent.putExtra("mode", QDGroupSearchResultActivity.MODE_OF_SELF);
			} else if (v.getId() == R.id.tv_search_pic) {
				intent.putExtra("mode", QDGroupSearchResultActivity.MODE_OF_PIC);
			} else {
				intent.putExtra("mode", QDGroupSearchResultActivity.MODE_OF_FILE);
			}
			startActivity(intent);
		} else if (id == R.id.iv_clear) {
			// Setting empty text fires onTextChanged with length 0, which restores the shortcut
			// view.
			etSearch.setText("");
		} else if (id == R.id.tv_cancel) {
			onBackPressed();
		}
	}
}
