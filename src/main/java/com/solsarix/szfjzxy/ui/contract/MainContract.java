/*
 * Declares the single callback the main page exposes for refreshing its personal-info display.
 */
package com.solsarix.szfjzxy.ui.contract;

/**
 * 主页
 */
public class MainContract {
	public interface View {
		//更新个人信息界面
		void getLoginInfoRefreshUI();
	}
}
