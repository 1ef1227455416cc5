/*
 * Declares a presenter that renames a group identified by address, with an empty view.
 */
package com.solsarix.szfjzxy.ui.contract;

public class QDGroupSetNameContract {
	public interface View{

	}
	public static abstract class Presenter{
		public abstract void updateName(String address,String name);
	}

}
