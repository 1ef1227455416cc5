/*
 * Declares a presenter that changes the role of several users at once, given a from value, target
 * user ids and a type.
 */
package com.solsarix.szfjzxy.ui.contract;

import java.util.List;

public class QDGroupManagerContract {
	public interface View{

	}
	public static abstract class Presenter{
		public abstract void changeRole(String from,List<String> toUserIdList,String type);
	}

}
