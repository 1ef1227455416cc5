package com.solsarix.szfjzxy.ui.contract;

/**
 * 群活跃度的P层
 */
public class QdGroupActiveContract {
	public interface View{
		void dataRefreshDictTypeUI();
	}
	public static abstract class Presenter{
		/**
		 * groupId is passed as a String, and dataRefreshDictTypeUI receives no data.
		 */
		public abstract void getGroupDetail(String groupId);
	}

}
