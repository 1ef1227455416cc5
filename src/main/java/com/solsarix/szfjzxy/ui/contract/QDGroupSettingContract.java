/*
 * Declares presenter operations that add or remove group members given lists of user ids. A view
 * callback receives the group address to refresh.
 */
package com.solsarix.szfjzxy.ui.contract;

import java.util.List;

/**
 * 群聊设置的p层
 */
public class QDGroupSettingContract {
	public interface View{
		void whetherRefreshUI(String address);
	}
	public static abstract class Presenter{
		public abstract void addMembers(String address,List<String> members);
		public abstract void delMembers(String address,List<String> userId);
	}

}
