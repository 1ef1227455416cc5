/*
 * Runs a search screen whose mode, taken from the launching intent, picks what is searched:
 * groups, group or personal chat messages (overall or within one chat), group members, or remote
 * users. Typing into the search box runs the local searches at once through searchTask, while user
 * mode only searches the server when the keyboard's search key is pressed or initial text is
 * supplied. Tapping a result opens a chat, a detail screen or a narrower nested search. It can
 * instead toggle users in a selection list, forward a message or URI, or return one contact. Every
 * instance listens on EventBus for the "finish" string so that nested search screens close
 * together.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solsarix.szfjzxy.tool.utils.AreaQdFilter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDResultCallBack;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSearchAllAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.entity.QDSearchEntity;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDSearchUtil;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 搜索
 */
public class QDSearchActivity extends QDBaseActivity implements TextWatcher {

	/**
	 * 搜索群组
	 */
	public static final int MODE_OF_SEARCH_GROUP = 0;
	/**
	 * 搜索群聊天
	 */
	public static final int MODE_OF_SEARCH_GROUP_CHAT = 1;
	/**
	 * 搜索群聊天消息
	 */
	public static final int MODE_OF_SEARCH_GROUP_CHAT_WITH_ID = 2;
	/**
	 * 搜索个人聊天
	 */
	public static final int MODE_OF_SEARCH_USER_CHAT = 3;
	/**
	 * 搜索个人聊天消息
	 */
	public static final int MODE_OF_SEARCH_USER_CHAT_WITH_ID = 4;
	/**
	 * 搜索群组成员
	 */
	public static final int MODE_OF_SEARCH_GROUP_MEMBER = 5;
	/**
	 * 搜索用户
	 */
	public static final int MODE_OF_SEARCH_USER = 6;

	private EditText etSearch;
	private TextView tvCancel;
	private ImageView ivClear;
	private TextView tvInfo;
	private ListView listView;

	private QDSearchAllAdapter adapter;

	private Uri uri;
	private QDMessage message;
	private List<QDMessage> messageList;
	/**
	 * Ids of the picked users; when the launcher passes this list the screen works as a
	 * multi-select picker. It stays index-aligned with selectedUserList, so entry i of both lists
	 * describes the same user.
	 */
	private List<String> selectedUserIdList;
	private List<QDContact> selectedUserList;
	/**
	 * Maximum number of selected users; -1, the default, means no cap.
	 */
	private int limit;
	/**
	 * One of the MODE_OF_SEARCH_* values, defaulting to MODE_OF_SEARCH_GROUP.
	 */
	private int mode;
	private String chatId;
	/**
	 * Accounts dropped from remote user results.
	 */
	private List<String> banIdList;
	/**
	 * When true and no forward payload is present, tapping a user returns it as the result instead
	 * of opening its detail screen.
	 */
	private boolean isSingle;
	private String mType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_remote);
		initView();
		initEmptyView(R.mipmap.ic_empty_search, R.string.empty_search_result);
		String title = getIntent().getStringExtra("searchTitle");
		if(TextUtils.isEmpty(title)){
			tvInfo.setVisibility(View.GONE);
		}else {
			tvInfo.setText(title);
		}
		mode = getIntent().getIntExtra("mode", MODE_OF_SEARCH_GROUP);
		chatId = getIntent().getStringExtra("chatId");
		banIdList = getIntent().getStringArrayListExtra("banIdList");
		selectedUserIdList = getIntent().getStringArrayListExtra("selectedIdList");
		selectedUserList = getIntent().getParcelableArrayListExtra("selectedUserList");
		limit = getIntent().getIntExtra("limit",-1);
		message = getIntent().getParcelableExtra("message");
		messageList = getIntent().getParcelableArrayListExtra("messageList");
		isSingle = getIntent().getBooleanExtra("isSingle",false);
		adapter = new QDSearchAllAdapter(context);
		// In picker mode the adapter marks the already selected ids, and the cancel button becomes
		// a confirm button.
		if(selectedUserIdList != null){
			adapter.setSelectedIdList(selectedUserIdList);
			tvCancel.setText(R.string.str_sure);
		}
		listView.setAdapter(adapter);
		listView.setEmptyView(viewEmpty);

		// The watcher is attached before the initial text is set, so setText fires
		// afterTextChanged and non-user modes show results straight away.
		etSearch.addTextChangedListener(this);
		String text = getIntent().getStringExtra("searchText");
		etSearch.setText(text);
		etSearch.setSelection(etSearch.length());
		// The two ifs nest: the remote user search runs only for non-empty initial text in user
		// mode, because typing never triggers it.
		if(!TextUtils.isEmpty(text))
		if(mode == MODE_OF_SEARCH_USER){
			searchUser(text);
		}
		// In picker mode the button returns both selection lists with RESULT_OK. Otherwise it
		// posts "finish" so every open search screen backs out.
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideSoftInput();
				if (selectedUserIdList == null) {
					EventBus.getDefault().post("finish");
					onBackPressed();
				} else {
					Intent intent = new Intent();
					intent.putStringArrayListExtra("selectedIdList",(ArrayList<String>) selectedUserIdList);
					intent.putParcelableArrayListExtra("selectedUserList",(ArrayList<? extends Parcelable>) selectedUserList);
					setResult(RESULT_OK,intent);
					finish();
				}
			}
		});

		ivClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				etSearch.setText("");
			}
		});

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				//判断是否是“搜索”键
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String content = etSearch.getText().toString().trim();
					if(!TextUtils.isEmpty(content)){
						if(mode == MODE_OF_SEARCH_USER){
							searchUser(content);
						}
					}
				}
				// Returning false lets the editor go on with its default handling of the action.
				return false;
			}
		});

		listView.setOnItemClickListener(new OnMultiItemClickListener() {
			@Override
			public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = null;
				QDSearchEntity entity = adapter.getItem(position);
				// Type 2 is a group, 3 a user, 4 a group chat match and 5 a personal chat match.
				// Cases that finish, return early or only update the selection leave intent null,
				// so nothing starts below.
				switch (entity.getType()) {
					// 群组
					case 2:
						intent = new Intent(context, QDGroupChatActivity.class);
						intent.putExtra("chatId", entity.getId());
						intent.putExtra("chatName", entity.getName());
						intent.putExtra("chatAvatar", entity.getIcon());
						break;
					// 用户
					case 3:
						if (selectedUserIdList != null) {
							// Tapping a selected user deselects it by removing the same index from
							// both parallel lists.
							if (selectedUserIdList.contains(entity.getId())) {
								int index = selectedUserIdList.indexOf(entity.getId());
								selectedUserIdList.remove(index);
								selectedUserList.remove(index);
							}else{
								// Adding is refused once the cap is reached. For example, with
								// limit 3 and three ids already chosen, the tap returns with no
								// change.
								if(selectedUserIdList.size()>=limit&&limit!=-1){
									return;
								}
								// Grade and org id were copied onto the entity in searchUser so
								// this check can decide whether the user may be chatted with.
								if(!QDUtils.isSecretCanChat(entity.getId(),entity.getOrgId(),entity.getGrade())){
									return;
								}
								QDContact contact = new QDContact();
								contact.setId(entity.getId());
								contact.setName(entity.getName());
								contact.setIcon(entity.getIcon());
								selectedUserIdList.add(entity.getId());
								selectedUserList.add(contact);
							}
							adapter.setSelectedIdList(selectedUserIdList);
							adapter.notifyDataSetChanged();
						} else {
							// Forward payloads are checked in order (URI, then single message,
							// then message list), and the first present one handles the tap.
							Uri uri = getIntent().getParcelableExtra("uri");
							if (uri!=null) {
								sendUriMessage(uri,getIntent().getStringExtra("type"),entity.getId(),entity.getName(),entity.getIcon(),false);
								return;
							} else if (message!=null) {
								showForwardDialog(message,entity.getId(),entity.getName(),entity.getIcon(),false);
								return;
							} else if (messageList!=null) {
								showForwardDialog(messageList,entity.getId(),entity.getName(),entity.getIcon(),false);
								return;
							}
							if(!isSingle) {
								intent = new Intent(context, QDUserDetailActivity.class);
								intent.putExtra("userId", entity.getId());
							}else{
								QDContact contact = new QDContact();
								contact.setId(entity.getId());
								contact.setName(entity.getName());
								contact.setIcon(entity.getIcon());
								Intent resultIntent = new Intent();
								resultIntent.putExtra("contact",contact);
								setResult(RESULT_OK,resultIntent);
								finish();
							}
						}
						break;
					// 群聊天消息
					case 4:
						// When a chat has several matching messages, the tap opens another search
						// screen limited to that chat's id. With a single match it opens the chat
						// directly at that message's time.
						if (entity.getCount() > 1) {
							intent = new Intent(context, QDSearchActivity.class);
							intent.putExtra("searchText", etSearch.getText().toString());
							intent.putExtra("mode", MODE_OF_SEARCH_GROUP_CHAT_WITH_ID);
							intent.putExtra("chatId", entity.getId());
						} else {
							intent = new Intent(context, QDGroupChatActivity.class);
							intent.putExtra("chatId", entity.getId());
							intent.putExtra("chatName", entity.getName());
							intent.putExtra("chatAvatar", entity.getIcon());
							intent.putExtra("messageTime",entity.getTime());
						}
						break;
					// 个人聊天消息
					case 5:
						if (entity.getCount() > 1) {
							intent = new Intent(context, QDSearchActivity.class);
							intent.putExtra("searchText", etSearch.getText().toString());
							intent.putExtra("mode", MODE_OF_SEARCH_USER_CHAT_WITH_ID);
							intent.putExtra("chatId", entity.getId());
						} else {
							intent = new Intent(context, QDPersonChatActivity.class);
							intent.putExtra("chatId", entity.getId());
							intent.putExtra("chatName", entity.getName());
							intent.putExtra("chatAvatar", entity.getIcon());
							intent.putExtra("messageTime",entity.getTime());
						}
						break;
				}
				if (intent != null) {
					startActivity(intent);
				}
			}
		});

		EventBus.getDefault().register(this);

	}

	private void initView() {
		etSearch = findViewById(R.id.et_search);
		tvCancel = findViewById(R.id.tv_cancel);
		ivClear = findViewById(R.id.iv_clear);
		tvInfo = findViewById(R.id.tv_info);
		listView = findViewById(R.id.lv_list);
	}

	/**
	 * Shows the waiting dialog, then searches inner users on the server with the keyword. Both
	 * callbacks dismiss the dialog, and on error the list is emptied and the error text is shown
	 * in a toast.
	 */
	private void searchUser(String keyword){
		getWaitingDialog().show();
		QDClient.getInstance().getFriendManager().searchInnerUser(keyword,1, new QDResultCallBack<List<QDFriend>>() {
			@Override
			public void onError(String error) {
				getWaitingDialog().dismiss();
				adapter.clearData();
				Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(List<QDFriend> qdFriends) {
				getWaitingDialog().dismiss();
				// Results first keep only accounts in the area filter's people list, then drop
				// banned accounts. An empty outcome after either step leaves an empty list.
				List<QDFriend> result = getFilterQDContactList(qdFriends);
				// An empty filtered result clears the adapter's current list.
				if(result!=null&&result.size()!=0){
					List<QDSearchEntity> dataList = new ArrayList<>();
					for (QDFriend friend : result){
						if(banIdList!=null&&banIdList.contains(friend.getAccount())){
							continue;
						}
						QDSearchEntity entity = QDSearchUtil.friendToSearch(friend);
						entity.setGrade(friend.getGrade());
						entity.setOrgId(friend.getOrgId());
						dataList.add(entity);
					}
					adapter.setDataList(dataList);
				} else {
					adapter.clearData();
				}
			}
		});
	}

	/**
	 * Returns, in their input order, only the contacts whose account is in the area filter's
	 * people list. An empty input yields an empty list.
	 */
	private List<QDFriend> getFilterQDContactList(List<QDFriend> contactList) {
		List<QDFriend> result = new ArrayList<>();
		ArrayList<String> peopleList = AreaQdFilter.getInstance().getPeopleList();
		for (QDFriend contact : contactList){
			if(peopleList.contains(contact.getAccount())){
				result.add(contact);
			}
		}
		return result;
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Clearing the box empties the list. In user mode, typing only updates the highlight text
		// and the server is not queried. Whitespace-only text sets the highlight but skips the
		// search.
		if (editable.length() == 0) {
			adapter.clearData();
		} else {
			adapter.setSearchTxt(editable.toString());
			if(mode != MODE_OF_SEARCH_USER){
				if (!editable.toString().trim().isEmpty()) {
					searchTask();
				}
			}
		}
	}

	/**
	 * Runs the local search for the current mode on the trimmed text and replaces the adapter's
	 * data. MODE_OF_SEARCH_USER and any unknown mode have no case here, so they leave the list as
	 * it is.
	 */
	private void searchTask() {
		String key = etSearch.getText().toString().trim();
		adapter.setSearchTxt(key);
		List<QDSearchEntity> dataList = null;
		switch (mode) {
			// Both chat-id modes and group-member mode use chatId from the launching intent.
			case MODE_OF_SEARCH_GROUP:
				dataList = QDSearchUtil.searchGroup(key);
				adapter.setDataList(dataList);
				break;
			case MODE_OF_SEARCH_GROUP_CHAT:
				dataList = QDSearchUtil.searchGroupChat(key);
				adapter.setDataList(dataList);
				break;
			case MODE_OF_SEARCH_GROUP_CHAT_WITH_ID:
				dataList = QDSearchUtil.searchGroupChatWithId(chatId, key);
				adapter.setDataList(dataList);
				break;
			case MODE_OF_SEARCH_USER_CHAT:
				dataList = QDSearchUtil.searchPersonChat(key);
				adapter.setDataList(dataList);
				break;
			case MODE_OF_SEARCH_USER_CHAT_WITH_ID:
				dataList = QDSearchUtil.searchPersonChatWithId(chatId, key);
				adapter.setDataList(dataList);
				break;
			case MODE_OF_SEARCH_GROUP_MEMBER:
				dataList = QDSearchUtil.searchGroupMember(chatId,key);
				adapter.setDataList(dataList);
				break;

		}
	}

	/**
	 * Receives the "finish" broadcast from any search screen, including this one's own post, and
	 * backs out.
	 */
	@Subscribe
	public void onEvent(String tag) {
		if (tag.equalsIgnoreCase("finish")) {
			hideSoftInput();
			onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call at the end of onCreate so that a destroyed screen no longer
		// receives events.
		EventBus.getDefault().unregister(this);
	}

}
