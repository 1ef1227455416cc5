/*
 * Declares a single view callback that receives a feedback query response for display.
 */
package com.solsarix.szfjzxy.ui.contract;

import com.solsarix.szfjzxy.bean.response.ObjectFbackInfoResp;

/**
 * 公示反馈查询
 */
public class ObjectFbackInfoContract {
	public interface View {
		//数据刷新
		void dataRefreshUI(ObjectFbackInfoResp objectFbackInfoResp);

	}
}
