/*
 * Declares a presenter that sets one user's name within a group, identified by address and user
 * id.
 */
package com.solsarix.szfjzxy.ui.contract;

public class QDGroupSetNicknameContract {
	public interface View{

	}
	public static abstract class Presenter{
		public abstract void updateName(String address,String userId,String Name);
	}

}
