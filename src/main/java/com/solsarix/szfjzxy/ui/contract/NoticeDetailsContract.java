/*
 * Declares a model that fetches notice details and records joining or declining with a reason,
 * each reporting through an IUICallback. Separate views show the details and the join or decline
 * result. Only joining delivers a response object; declining notifies without data.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.bean.response.NoticeActTakePartResp;
import com.solsarix.szfjzxy.bean.response.NoticeDetailsResp;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 信息详情
 */
public class NoticeDetailsContract {
	public interface Model{
		//消息详情
		void getNoticeMsgDetail(String noticeId, IUICallback callback);
		//信息参与
		void noticeActTakePart(String noticeId,String reason, IUICallback callback);
		//信息不参与
		void noticeActTakeNoPart(String noticeId,String reason, IUICallback callback);
	}

	public interface View {
		void dataRefreshUI(NoticeDetailsResp response);
	}

	public interface TakePartView{
		//参与
		void dataTakePartUI(NoticeActTakePartResp response);
		//不参与
		void dataTakeNoPartUI();
	}
}
