/*
 * Sends chat messages and lists them through the server. toSendMsg posts the content with a sender
 * name taken from GlobalVariable and expects a single ChatListResp back. getMsgList posts up to
 * three optional time filters and expects a list of ChatListResp. Both methods read the access
 * token at call time, so a changed token applies from the next request.
 */
package com.solsarix.szfjzxy.ui.model.hbuild;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.hbuild.ChatListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.contract.hbuild.HBChatContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBChatModel implements HBChatContract.Model {
    @Override
    public void toSendMsg(String chatContent, IUICallback iUICallback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("chtContent", chatContent);
        // The sender name is not a parameter; it is read from the stored user info on each send.
        map.put("chtSenderName", GlobalVariable.getAuthcodeUserinfoName());

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/specialCommittee/chatInfo/save", map, null,
                new TypeToken<CppResultBase<ChatListResp>>() {
                }, iUICallback);

    }

    @Override
    public void getMsgList(String setBottomTime,String filterTime,String getTimeInterval,IUICallback iUICallback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Each time filter is added only when MyStringUtils.isNotBlank accepts it. For example,
        // with only filterTime set, the request carries just accessToken and queryTimeAfter.
        if (MyStringUtils.isNotBlank(setBottomTime)){
            //获取最新聊天记录
            map.put("queryTimeFront", setBottomTime);
        }
        if (MyStringUtils.isNotBlank(filterTime)){
            //获取筛选聊天记录
            map.put("queryTimeAfter", filterTime);
        }
        if (MyStringUtils.isNotBlank(getTimeInterval)){
            //获取历史聊天记录
            map.put("timeInterval", getTimeInterval);
        }

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/specialCommittee/chatInfo/list", map, null,
                new TypeToken<CppResultBase<List<ChatListResp>>>() {
                }, iUICallback);
    }
}
