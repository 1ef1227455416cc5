/*
 * Gathers the requests the home tab makes. They cover the book title, home configuration and
 * picture blocks, carousel and channel banners, and news entries. They also cover QR sign-in for
 * duty and meeting activities, location-based attendance, the channel list, print replacement
 * text, unread counts, and getting a token for another identity. Each method builds a new form map
 * holding the current login access token, posts it to a path on the same domain, and passes a
 * TypeToken naming the reply shape together with the caller's callback. The class has no fields;
 * shared data comes from GlobalVariable and AccessHelp.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.home.ConfigureResp;
import com.solsarix.szfjzxy.bean.request.LoginReq;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.FileReplaceResp;
import com.solsarix.szfjzxy.bean.response.homepage.ShowBanner;
import com.solsarix.szfjzxy.bean.response.homepage.WeiduResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp2;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsChannelListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTabModel {
  //获取readbooktitle
  public void getReadBookTitle(IUICallback uiCallback) {
    Map<String, String> singleParam0 = new HashMap<>();
    singleParam0.put("accessToken", GlobalVariable.getLoginAccessToken());
    // The data payload is read as a plain String.
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/readBook/readBookTitle", singleParam0, null, new TypeToken<CppResultBase<String>>() {}, uiCallback);
  }

  //获取首页配置
  public void getConfigureData(IUICallback uiCallback) {
    Map<String, String> singleParam0 = new HashMap<>();
    singleParam0.put("accessToken", GlobalVariable.getLoginAccessToken());
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bas/config4app/list", singleParam0, null, new TypeToken<CppResultBase<ConfigureResp>>() {}, uiCallback);
  }

  //获取底部图
  public void getShowAndBanner(IUICallback uiCallback) {
    Map<String, String> singleParam1 = new HashMap<>();
    singleParam1.put("accessToken", GlobalVariable.getLoginAccessToken());
    // This method and getShowBanner both post to getShowAndBanner. This one sends type "3" and
    // parses ConfigureResp, while getShowBanner sends typeList and picTypeList and parses a list
    // of ShowBanner.
    singleParam1.put("type", "3");
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bas/config4app/getShowAndBanner", singleParam1, null, new TypeToken<CppResultBase<ConfigureResp>>() {}, uiCallback);
  }

  //获取上方大图
  public void getShowBanner(IUICallback uiCallback) {
    //大图
    Map<String, String> singleParam1 = new HashMap<>();
    singleParam1.put("accessToken", GlobalVariable.getLoginAccessToken());
    singleParam1.put("typeList", "3"); // 首页模块图
    singleParam1.put("picTypeList", "5"); // 上边大图
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bas/config4app/getShowAndBanner", singleParam1, null, new TypeToken<CppResultBase<List<ShowBanner>>>() {}, uiCallback);
  }

  //第一屏轮播图
  public void getBannerList(IUICallback uiCallback){
    //轮播图数据
    Map<String, String> singleParam1 = new HashMap<>();
    singleParam1.put("accessToken", GlobalVariable.getLoginAccessToken());
    singleParam1.put("crslType", "1");
    // Same path and parameters as ConvergenceMediaModel.getBannerList: carousel type "1" and a
    // page size of five.
    singleParam1.put("pageSize", "5");

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/newsCarousel/list", singleParam1, null, new TypeToken<CppResultBase<BannerListResp>>() {}, uiCallback);
  }

  //第二屏banner栏标签
  public void getBannerList2(IUICallback uiCallback){
    Map<String, String> singleParam1 = new HashMap<>();
    singleParam1.put("accessToken", GlobalVariable.getLoginAccessToken());
    // Sends a page size of 50 and no page number to the newsChannel lblist path, and parses the
    // reply as BannerListResp2.
    singleParam1.put("pageSize", "50");

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/newsChannel/lblist", singleParam1, null, new TypeToken<CppResultBase<BannerListResp2>>() {}, uiCallback);
  }

  //获取MV
  public void getMvList(IUICallback callback){
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    // Besides the token, the only key sent is nwsNotice set to "1"; no paging keys are included.
    singleParam.put("nwsNotice", "1");

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/newsInfo/list", singleParam, null, new TypeToken<CppResultBase<NewsListResp>>() {}, callback);
  }

  //扫二维码
  public void saoma(String actId, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    // Only the token and actId are sent; no person id goes with it, unlike saomaMeetingHuiwuSign,
    // which adds psnId.
    singleParam.put("actId", actId);

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/duty/dutyActParticipantSign/signPerson", singleParam, null, new TypeToken<CppResultBase<String>>() {}, callback);
  }

  //会务签到签退
  public void saomaMeetingHuiwuSign(String actId, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    // psnId is read from GlobalVariable, so it is whatever identity that holder has at call time;
    // the actId argument is sent under the key id.
    singleParam.put("psnId", GlobalVariable.getAuthcodeUserPsId());
    singleParam.put("id", actId);

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/conferActivity/activityApp/QTcreatePsn", singleParam, null, new TypeToken<CppResultBase<String>>() {}, callback);
  }

  //考勤签到
  public void toSign(String actId, String prtLat, String prtLng, String prtAddr, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    singleParam.put("actId", actId);
    // Latitude, longitude and address arrive as strings and are forwarded with no parsing or range
    // check.
    singleParam.put("prtLat", prtLat);
    singleParam.put("prtLng", prtLng);
    singleParam.put("prtAddr", prtAddr);
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/duty/dutyActParticipantSign/save", singleParam, null, new TypeToken<CppResultBase<String>>() {}, callback);
  }

  //频道列表
  public void getChannelList(IUICallback callback){
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    // chnlPosApp is always sent as "0", so callers cannot ask for another value.
    singleParam.put("chnlPosApp", "0");
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/newsChannel/list", singleParam, null, new TypeToken<CppResultBase<NewsChannelListResp>>() {}, callback);
  }

  //配置打印信息
  public void getfileReplaceList(IUICallback callback){
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    // Only entries under the fixed label APP_PRINT_REPLACE are requested.
    singleParam.put("label", "APP_PRINT_REPLACE");
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/fileReplace/list", singleParam, null, new TypeToken<CppResultBase<FileReplaceResp>>() {}, callback);
  }

  //提醒未读信息
  public void weiduQFKT(IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    // Only the token is sent; the unread counts are read into WeiduResp.
    TypeToken<CppResultBase<WeiduResp>> typeToken = new TypeToken<CppResultBase<WeiduResp>>() {};

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/systemAppInfo/appIndexData/appIndexUnReadDataNumber", singleParam, null, typeToken, callback);
  }

  //更新token
  public void updateToken(AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean, IUICallback callback) {
    // The map starts from what LoginReq.getAccessTkenReq builds from the code in the stored
    // authcode response. The token and the chosen identity's area, person id and identity type are
    // then put on top, so any key of the same name in the base map is overwritten.
    Map<String, String> singleParam = LoginReq.getAccessTkenReq(LoginReq.getAuthcodeCode(AccessHelp.getInstance().getAuthcodeResp()));
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    singleParam.put("areaId", LoginReq.getAuthcodeAreaId(bean));
    singleParam.put("psnId", LoginReq.getAuthcodeUserPsId(bean));
    singleParam.put("psnIdentity", LoginReq.getAuthcodeUserOfiiceType(bean));

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/casAuthor/updateToken", singleParam, null, new TypeToken<CppResultBase<UpdateTokenResp>>() {}, callback);
  }
}
