/*
 * Wraps the news-detail endpoints: fetching an article, paging its comment list, posting a
 * comment, and liking a comment or liking/collecting an article. Every method builds a fresh form
 * map headed by the current access token, picks an endpoint under Constants.KURLCppDomain, and
 * hands off to HttpUtils.doPost with a TypeToken that fixes the parsed result type. The class
 * keeps no state, so calls can come in any order. getInfo and addComment switch to a "Book"
 * endpoint when isBook is true.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯服务详情界面
 */
public class NewsInfoModel {

    /**
     * 获取新闻信息
     *
     * @param id       哪条咨询id
     */
    public void getInfo(String id, boolean isBook, IUICallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);
        String url = Constants.KURLCppDomain + "/a/api/news/newsInfo/detail";
        // isBook only swaps the endpoint to detailBook; the parameters sent stay the same.
        if (isBook) {
            url = Constants.KURLCppDomain + "/a/api/news/newsInfo/detailBook";
        }
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<NewsInfoResp>>() {}, callback);
    }

    /**
     * 获取评论列表
     */
    public void loadMoreData(int pageNo, int pageSize, String infoId, IUICallback callback) {
        // Unlike NewsReplyListModel.loadMoreData, the parent id is fixed to "0" here, so callers
        // cannot choose another parent through this method.
        String url = Constants.KURLCppDomain + "/a/api/news/newsComment/list";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        //资讯ID
        map.put("nwsId", infoId);
        //0为根据父节点查找子节点
        map.put("ncmtPid", "0");
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<NewsInfoCommentListResp>>() {}, callback);
    }

    /**
     * 资讯评论
     *
     * @param id       资讯ID
     * @param comment  评论 示例你说的都对
     */
    public void addComment(String id, String comment, boolean isBook, IUICallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("nwsId", id);
        map.put("ncmtContent", comment);
        // No ncmtPid is sent, unlike NewsReplyListModel.addReply, which posts to this same save
        // endpoint; with isBook the request goes to saveBook instead.
        String url = Constants.KURLCppDomain + "/a/api/news/newsComment/save";
        if (isBook) {
            url = Constants.KURLCppDomain + "/a/api/news/newsComment/saveBook";
        }
        // The raw CppResultBase token carries no payload type, so only the envelope fields are
        // typed.
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase>() {}, callback);
    }


    /**
     * 评论点赞
     *
     * @param id       点赞对象的ID
     */
    public void toCommentLike(String id, IUICallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/newsComment/good", map, null,
                new TypeToken<CppResultBase>() {}, callback);
    }

    /**
     * 资讯点赞/收藏
     *
     * @param id       主键id
     * @param opType   操作类型
     */
    public void toInfoLikeColl(String id, String opType, IUICallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);
        map.put("opType", opType);
        // opType is passed through as given, so this one endpoint serves both like and collect
        // depending on the caller's value.
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/newsInfo/good", map, null,
                new TypeToken<CppResultBase>() {}, callback);
    }
}
