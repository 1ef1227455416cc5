/*
 * Declares a presenter that fetches the contacts list and a view that receives it as
 * QDContactsResp entries.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.bean.response.homepage.home.QDContactsResp;

import java.util.List;

/**
 * 好友详情
 */
public class QDUserDetailContract {
	public interface View{
		void dataRefreshUI(List<QDContactsResp> qdContactsResp);
	}
	public static abstract class Presenter{
		//获取好友列表
		public abstract void getAddrbiijList();
	}

}
