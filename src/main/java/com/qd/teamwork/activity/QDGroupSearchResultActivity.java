/*
 * Lists the messages of one chat that match a mode passed in the intent: messages that mention the
 * user, picture messages or file messages, for either a group or a person chat. Pictures go into a
 * four-column grid under date headers built by initPicList; the other modes use a vertical list
 * fed straight from the message table. Both adapters share one click listener that branches on the
 * same mode. It opens an image preview over the chat's pictures, opens a file or downloads it
 * first, or jumps to the group chat at the mention's time. For groups, a map from member account
 * to icon is built first and passed to the list adapter.
 */
package com.qd.teamwork.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDGroupSearchPicAdapter;
import com.qd.teamwork.adapter.QDGroupSearchResultAdapter;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.widget.GridDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDGroupSearchResultActivity extends QDBaseActivity {
	/**
	 * 查看@我的消息
	 */
	public static final int MODE_OF_SELF = 0;
	/**
	 * 图片
	 */
	public static final int MODE_OF_PIC = 1;
	/**
	 * 文件
	 */
	public static final int MODE_OF_FILE = 2;
	private String groupId;
	private boolean isGroup;

	private int mode;
	private RecyclerView recyclerView;
	/**
	 * Member account to icon URL; filled only for groups and only with non-empty icons, so person
	 * chats pass an empty map.
	 */
	private Map<String, String> map = new HashMap<>();
	/**
	 * Parallel to picUrlList: entry i holds the message id of the picture whose URL is at index i,
	 * which lets a click find its preview index.
	 */
	private List<String> picMsgIdList;
	private List<String> picUrlList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_search_result);

		initTitleView();
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		// A missing mode extra falls back to MODE_OF_SELF.
		mode = getIntent().getIntExtra("mode", MODE_OF_SELF);
		groupId = getIntent().getStringExtra("chatId");
		isGroup = getIntent().getBooleanExtra("isGroup", false);

		if (isGroup){
			List<QDGroupMember> dataList = QDGroupMemberDao.getInstance()
					.getMembersByGroupId(groupId);
			for (QDGroupMember groupMember : dataList) {
				String icon = groupMember.getIcon();
				if (!TextUtils.isEmpty(icon)){
					map.put(groupMember.getAccount(), icon);
				}
			}
		}

		if (mode == MODE_OF_PIC) {
			tvTitleBack.setText(R.string.str_pic);
			initPicList();
		} else {
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
			recyclerView.setLayoutManager(linearLayoutManager);
			QDGroupSearchResultAdapter resultAdapter = new QDGroupSearchResultAdapter(context, map, listener);
			recyclerView.setAdapter(resultAdapter);

			if (mode == MODE_OF_SELF) {
				tvTitleBack.setText(R.string.search_self);
				List<QDMessage> messageList = QDMessageDao.getInstance().getAtSelfMessageByGroupId(groupId);
				resultAdapter.setMessageList(messageList);
			} else if (mode == MODE_OF_FILE) {
				tvTitleBack.setText(R.string.str_file);
				List<QDMessage> fileMsgList;
				if (isGroup){
					fileMsgList = QDMessageDao.getInstance().getFileMessageByGroupId(groupId);
					resultAdapter.setMessageList(fileMsgList);
				}else {
					fileMsgList = QDMessageDao.getInstance().getFileMessageByAccountDesc(groupId);
					resultAdapter.setMessageList(fileMsgList);
				}
			}
		}
	}

	private void initPicList() {
		picMsgIdList = new ArrayList<>();
		picUrlList = new ArrayList<>();
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
		List<QDMessage> imgMsgList;
		if (isGroup){
			imgMsgList = QDMessageDao.getInstance().getImageMessageByGroupIdDesc(
					groupId);
		}else {
			imgMsgList = QDMessageDao.getInstance().getImageMessageByAccountDesc(groupId);
		}
		// Mixes header rows with picture messages in display order, while the id and URL lists
		// hold pictures only.
		List<QDMessage> dataList = new ArrayList<>();
		int size = imgMsgList.size();
		String lastTime = "";
		for (int i = 0; i < size; i++) {
			QDMessage message = imgMsgList.get(i);

			picMsgIdList.add(message.getMsgId());

			QDFileBody fileBody = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
			picUrlList.add(QDUtils.getImageUrl(fileBody.getUrl()));

			long createTime = message.getCreateTime() / 1000;
			int dayBetween = dayBetween(createTime);
			String time;
			// A day count of at most 7 gives every such picture the same label; older pictures are
			// labelled by year and month.
			if (dayBetween <= 7) {
				time = getResources().getString(R.string.within_7_day);
			} else {
				time = QDDateUtils.longToString(createTime, "yyyy年MM月");
			}
			// A header is added only when the label differs from the previous picture's, so runs
			// share one header; labels A, A, B give header A, picture, picture, header B, picture.
			if (!TextUtils.equals(lastTime,time)){
				// A header row is a bare message with only its subject set; its empty msgId is
				// what the span lookup tests.
				QDMessage dateMsg = new QDMessage();
				dateMsg.setSubject(time);
				dataList.add(dateMsg);
				lastTime = time;
			}
			dataList.add(message);
		}

		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Header rows span all 4 columns, so each one starts a new grid line, and picture
				// rows take one cell; the example above lays out as header A, a row of two
				// pictures, header B, one picture.
				if (TextUtils.isEmpty(dataList.get(position).getMsgId())) {
					return 4;
				}
				return 1;
			}
		});
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.addItemDecoration(new GridDividerItemDecoration(context));
		QDGroupSearchPicAdapter picAdapter = new QDGroupSearchPicAdapter(context, listener);
		recyclerView.setAdapter(picAdapter);

		picAdapter.setMessageList(dataList);
	}

	/**
	 * Counts whole days from startTime to the current millisecond clock, dropping partial days; a
	 * gap of 36 hours gives 1.
	 */
	private int dayBetween(long startTime){
		long lEndTime = System.currentTimeMillis();
		long lDays = (lEndTime - startTime)/(24 * 60 * 60 * 1000);
		return Integer.parseInt(String.valueOf(lDays));
	}

	private OnItemClickListener listener = new OnItemClickListener() {
		@Override
		public void onItemClick(int position, QDMessage message) {
			if (mode == MODE_OF_PIC) {
				Intent intent = new Intent(context, QDPreviewImgActivity.class);
				intent.putStringArrayListExtra("imgList", (ArrayList<String>) picUrlList);
				// The clicked position counts header rows, so the preview index is looked up by
				// message id in the list that holds pictures only.
				int indexOf = picMsgIdList.indexOf(message.getMsgId());
				intent.putExtra("position", indexOf);
				context.startActivity(intent);
			} else if (mode == MODE_OF_FILE) {
				String fileInfo = message.getFileInfo();
				if (!TextUtils.isEmpty(fileInfo)){
					QDFileBody fileBody = QDGson.getGson().fromJson(fileInfo, QDFileBody.class);
					// Keeps only the last path segment of the sent name, so the file is placed
					// directly in MSG_FILE_PATH; a null name becomes "null".
					String fileName = localFileName(fileBody.getName());
					// An empty name, "." or ".." cannot name a file, so these are reported as a
					// failed download.
					if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
						QDUtil.showToast(context, R.string.file_download_failed);
						return;
					}
					String filePath = QDStorePath.MSG_FILE_PATH + fileName;
					final File file = new File(filePath);

					// A copy already on disk is opened directly; otherwise the file is fetched
					// from the web file server to the same path and opened once the download
					// finishes.
					if (file.exists()){
						QDUtils.openFile(context,filePath);
					}else {
						downloadFile(context,QDUtils.getWebFileServer() + fileBody.getUrl(),filePath);
					}
				}
			} else {
				// Any other mode, here the mentions list, opens the group chat for groupId and
				// passes the clicked message's time.
				QDGroup group = QDGroupDao.getInstance().getGroupById(groupId);
				Intent intent = new Intent(context, QDGroupChatActivity.class);
				intent.putExtra("chatId", group.getId());
				intent.putExtra("chatName", group.getName());
				intent.putExtra("chatAvatar", group.getIcon());
				intent.putExtra("messageTime", message.getCreateTime());
				startActivity(intent);
			}
		}
	};

	private static String localFileName(String name) {
		return new File(String.valueOf(name)).getName();
	}

	private void downloadFile(Context context,String url, String savePath) {
		getWaitingDialog().show();
		// Progress updates are ignored; only the waiting dialog shows that the download is
		// running.
		QDClient.getInstance().getFileManager().downloadFile(savePath, url, new QDFileDownLoadCallBack() {
			@Override
			public void onDownLoadSuccess(String filePath) {
				getWaitingDialog().dismiss();
				QDUtils.openFile(context,filePath);
			}

			@Override
			public void onDownLoadFailed(String errMsg) {
				getWaitingDialog().dismiss();
				QDUtil.showToast(context, R.string.file_download_failed);
			}

			@Override
			public void onDownLoading(int progress) {

			}
		});
	}

	public interface OnItemClickListener {
		/**
		 * 点击事件
		 */
		void onItemClick(int position, QDMessage message);
	}
}
