/*
 * Loads the agenda of a notice activity and records attendance replies for it. getNoticeMsgDetail
 * posts the id to the attend-meeting endpoint and parses a list of NoticeActAgendaResp; the two
 * reply methods differ only in endpoint, one for all attendees at once and one for a single
 * attendee, and both use common to build identical parameters. Each request sends the id under the
 * capitalised key "Id".
 */
package com.solsarix.szfjzxy.ui.model.notice;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.notice.NoticeActAgendaResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知活动，参加活动 日程页面 接口和服务
 */
public class NoticeActAgendaModel {

    /** 获取日程 */
    public void getNoticeMsgDetail(String id, IUICallback iuiCallback){
        String url = Constants.KURLCppDomain+"/a/api/conferActivity/activityApp/attendMeeting";
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("Id", id);
        TypeToken<CppResultBase<List<NoticeActAgendaResp>>> typeToken = new TypeToken<CppResultBase<List<NoticeActAgendaResp>>>(){};
        HttpUtils.doPost(url,params,null,typeToken,iuiCallback);
    }

    /**
     * 与会人员名单中选择全部列席、否则全部参会的动作
     * @param isJoinAllAfkAll false：参会  true：无法参会
     */
    public void attendMeetingJoinAllOrAfkAll(String Id, boolean isJoinAllAfkAll, String remark, IUICallback iuiCallback){
        String url = Constants.KURLCppDomain+"/a/api/conferActivity/activityApp/attendMeetingJoinAllOrAfkAll";
        common(url, Id, isJoinAllAfkAll, remark, iuiCallback);
    }

    /**
     * 单个与会人员参会或无法参会
     * @param isJoinAllAfkAll false：参会  true：无法参会
     */
    public void attendMeetingJoinOrAfk(String Id, boolean isJoinAllAfkAll, String remark, IUICallback iuiCallback){
        String url = Constants.KURLCppDomain+"/a/api/conferActivity/activityApp/attendMeetingJoinOrAfk";
        common(url, Id, isJoinAllAfkAll, remark, iuiCallback);
    }

    /**
     * Shared body of both reply calls: the flag picks the joinOrAfk code and decides whether the
     * remark is sent at all.
     */
    private void common(String url, String Id, boolean isJoinAllAfkAll, String remark, IUICallback iuiCallback){
        Map<String,String> params =new HashMap<>();
        params.put("accessToken",GlobalVariable.getLoginAccessToken());
        params.put("Id", Id);
        // True means unable to attend, per the Javadoc: joinOrAfk becomes "3" and remarks carries
        // the given text; false sends "1" with no remarks key, so a remark passed with false is
        // dropped.
        if (isJoinAllAfkAll){
            params.put("joinOrAfk","3");
            params.put("remarks",remark);
        }else {
            params.put("joinOrAfk","1");
        }
        // The reply is parsed as a bare CppResultBase with no typed payload.
        TypeToken<CppResultBase> typeToken = new TypeToken<CppResultBase>(){};
        HttpUtils.doPost(url,params,null,typeToken,iuiCallback);
    }
}
