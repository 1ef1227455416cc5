/*
 * Serves the comment-reply screen: reading one comment's detail, paging the comments under a given
 * parent, posting a reply, and liking a comment. Each method builds a new form map with the
 * current access token and posts it through HttpUtils.doPost, parsing into the type named by its
 * TypeToken. No state is held between calls.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsCommentInfoResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewsReplyListContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻回复评论界面
 */

public class NewsReplyListModel implements NewsReplyListContract.Model {
    /**
     * 评论点赞
     *
     * @param id       点赞对象的ID
     */
    @Override
    public void toCommentLike(String id, IUICallback callback) {
        // Same endpoint and parameters as NewsInfoModel.toCommentLike.
        String url = Constants.KURLCppDomain + "/a/api/news/newsComment/good";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase>() {}, callback);
    }

    /**
     * 获取评论列表
     */
    @Override
    public void loadMoreData(int pageNo, int pageSize, String infoId, String ncmtPid, IUICallback callback) {
        // Unlike NewsInfoModel.loadMoreData, which fixes ncmtPid to "0", the caller chooses the
        // parent comment here, so this method pages that comment's children.
        String url = Constants.KURLCppDomain + "/a/api/news/newsComment/list";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Page numbers are sent as decimal strings, e.g. 3 becomes "3".
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        //资讯ID
        map.put("nwsId", infoId);
        //父节点评论ID
        map.put("ncmtPid", ncmtPid);
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<NewsInfoCommentListResp>>() {}, callback);
    }

    /**
     * 评论 / 回复
     *
     * @param id       资讯ID
     * @param parentId 父节点评论ID
     * @param comment  评论 / 回复的内容
     */
    @Override
    public void addReply(String id, String parentId, String comment, IUICallback callback) {
        // Posts to the same save endpoint as NewsInfoModel.addComment but adds ncmtPid, which ties
        // the new entry to a parent comment; parentId is sent unchecked.
        String url = Constants.KURLCppDomain + "/a/api/news/newsComment/save";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("nwsId", id);
        map.put("ncmtPid", parentId);
        map.put("ncmtContent", comment);
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase>() {}, callback);
    }

    /**
     * 获取评论的详细资料
     *
     * @param id       评论的ID
     */
    @Override
    public void getCommentInfo(String id, IUICallback callback) {
        // Fetches one comment's record, parsed as NewsCommentInfoResp.
        String url = Constants.KURLCppDomain + "/a/api/news/newsComment/detail";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<NewsCommentInfoResp>>() {}, callback);
    }
}
