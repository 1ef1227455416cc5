/*
 * Declares a presenter that sets a user as group owner by address, with an empty view contract.
 */
package com.solsarix.szfjzxy.ui.contract;

/**
 * 群聊设置·更改群主的p层
 */
public class QDGroupMemberListContract {
	public interface View{

	}
	public static abstract class Presenter{
		public abstract void setOwner(String address,String userId);
	}

}
