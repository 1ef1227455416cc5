/*
 * Declares presenter calls for loading group and people lists, and a data-free view refresh.
 */
package com.solsarix.szfjzxy.ui.contract;

/**
 * 社区群待处理
 */
public class AreaQdFilterContract {
	public interface View {
		void dataRefreshUI();
	}

	public static abstract class Presenter {
		public abstract void getGroupList();

		public abstract void getPeopleList();
	}
}
