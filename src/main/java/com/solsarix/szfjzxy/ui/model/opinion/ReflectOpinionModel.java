/*
 * Supplies the network calls behind an opinion form: saving it, loading dictionary lists by type,
 * loading the treeDataZwh tree for the user's area, fetching a record's detail and uploading a
 * file. Every call except the upload puts the login access token into a fresh HashMap and posts it
 * through HttpUtils.doPost, with a TypeToken naming the reply shape. The upload goes through
 * HttpUtils.upLoadFilePost with only the file. The methods keep no state between calls; area and
 * user ids are read from GlobalVariable at call time.
 */
package com.solsarix.szfjzxy.ui.model.opinion;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.opinion.BelongtoResp;
import com.solsarix.szfjzxy.bean.response.opinion.DicListResp;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionInfoResp;
import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  ReflectOpinionModel  {

    /**
     * Maps the form fields onto the save endpoint's sif-prefixed parameter names. Fields put
     * unconditionally are sent even when null or empty. The id, author type, contact, author
     * other, author sum and remarks are added only when MyStringUtils.isNotBlank accepts them, so
     * a blank id leaves the id key out of the request entirely.
     */
    public void toSave(String id, String title, String type, String tiid, String lstSensitive, String authorCategory, String authorName, String authorPosition, String tel, String address, String affiliated, String content, String flowId, String opinionId, String resultTypes, String extStep, IUICallback mloginListener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        if (MyStringUtils.isNotBlank(id)){
            map.put("id", id);
        }
        map.put("sifTitle", title);
        map.put("sifType1", type);//分类
        map.put("sifType2", tiid);//议题
        map.put("sifPriority", lstSensitive);//重要性
        if (MyStringUtils.isNotBlank(authorCategory)) {
            map.put("sifAuthorType", authorCategory);//身份
        }
        map.put("sifAuthorName", authorName);//姓名
        map.put("sifAuthorPos", authorPosition);//职务
        if (MyStringUtils.isNotBlank(tel)) {
            map.put("sifContact", tel);//联系方式
        }
        if (MyStringUtils.isNotBlank(address)) {
            map.put("sifAuthorOther", address);
        }
        if (MyStringUtils.isNotBlank(affiliated)){
            map.put("sifAuthorSum", affiliated);
        }
        map.put("sifContent", content);//反映内容
        if (MyStringUtils.isNotBlank(flowId)) {
            // The flowId argument is stored under remarks, not under a key of its own.
            map.put("remarks", flowId);
        }
        map.put("sifSubmitPsnid", opinionId);
        //政务号
        if (!TextUtils.isEmpty(resultTypes)) {
            // This line runs only when TextUtils.isEmpty finds resultTypes non-empty. That check
            // rejects only null and zero-length strings, so unlike the isNotBlank checks above, a
            // string of spaces passes and is sent.
            map.put("zwhId", resultTypes);
        }
        map.put("sifExtStep", extStep);
        if (IdentityHelp.isOfficeCommitteeOpinion()) {
            // The logged-in user's info id is added as sifAuthorPsnid only when
            // IdentityHelp.isOfficeCommitteeOpinion is true; otherwise the key is absent.
            map.put("sifAuthorPsnid", GlobalVariable.getAuthcodeUserInfoId());
        }

        String url = Constants.KURLCppDomain + "/a/api/sqmyInfo/save";
        TypeToken<CppResultBase> type1 = new TypeToken<CppResultBase>() {};

        HttpUtils.doPost(url, map, null, type1, mloginListener);
    }


    /**
     * Posts the given dictType to the dictionary list endpoint. getImportanceList uses the same
     * endpoint with the fixed type sif_priority.
     */
    public void getReflectIdentityList(String dictType,IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("dictType", dictType);

        String url = Constants.KURLCppDomain + "/a/api/bas/dictType/list";
        TypeToken<CppResultBase<DicListResp>> type = new TypeToken<CppResultBase<DicListResp>>() {};
        HttpUtils.doPost(url, map, null, type, listener);
    }

    public  void getIdentityList() {

    }

    /**
     * 获取details
     */
    public  void getInfo(String id, IUICallback mloginListener) {

        // Posts to the same detail endpoint, with the same reply type, as
        // PublicOpinionInfoModel.getInfo.
        Map<String, String> map = new HashMap<>();

        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id",id);

        String url = Constants.KURLCppDomain + ("/a/api/sqmyInfo/detail");
        TypeToken<CppResultBase<OpinionInfoResp>> type = new TypeToken<CppResultBase<OpinionInfoResp>>() {};

        HttpUtils.doPost(url, map, null, type, mloginListener);


    }


    /**
     * Uploads the file with no parameter map built here, so this method adds no access token. The
     * reply is parsed as CppResultBase<FileUploadResp>.
     */
    public  void getImageURl(File uploadFile, IUICallback listener) {
        // 上传文件，这里获得资源映射的路径
        String url = Constants.KURLCppDomain + "/a/api/uploadFile";
        TypeToken<CppResultBase<FileUploadResp>> type = new TypeToken<CppResultBase<FileUploadResp>>() {};

        HttpUtils.upLoadFilePost(url,uploadFile, null, type, listener);
    }

    public void getBelongtoList(IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The area id is read from global login state at call time, so the tree follows the
        // current account's area.
        map.put("areaId", GlobalVariable.getAuthcodeAreaId());

        String url = Constants.KURLCppDomain + "/a/api/sqmyInfo/treeDataZwh";
        TypeToken<CppResultBase<List<BelongtoResp>>> type = new TypeToken<CppResultBase<List<BelongtoResp>>>() {};

        HttpUtils.doPost(url, map, null, type, listener);
    }

    public void getImportanceList(IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("dictType", "sif_priority");

        String url = Constants.KURLCppDomain + "/a/api/bas/dictType/list";
        TypeToken<CppResultBase<DicListResp>> type = new TypeToken<CppResultBase<DicListResp>>() {};
        HttpUtils.doPost(url, map, null, type, listener);
    }

}
