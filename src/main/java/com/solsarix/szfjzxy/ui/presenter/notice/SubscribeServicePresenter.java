/*
 * Presents the subscription settings screen. It loads subscription entries through the model and
 * passes them to the attached view. On save it first validates the edited entries, then flattens
 * them into a bracketed list of quoted key/value pairs and sends that string through the model. A
 * failed check only shows a toast, so the model is not called. Callbacks touch the view only while
 * isViewAttached() reports one.
 */
package com.solsarix.szfjzxy.ui.presenter.notice;

import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.response.notice.SubscribeServiceResp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.contract.notice.SubscribeServiceContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.notice.SubscribeServiceModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubscribeServicePresenter extends SubscribeServiceContract.Presenter {
    private SubscribeServiceModel mModel;

    public SubscribeServicePresenter() {
        mModel = new SubscribeServiceModel();
    }

    @Override
    public void getDictTypeList() {
        mModel.getDictTypeList(new IUICallback() {
            @Override
            public void onResponse(Object data) {
                List<SubscribeServiceResp> list = (List<SubscribeServiceResp>) data;
                if (isViewAttached()) {
                    getView().dataRefreshUI(list);
                }
            }
        });
    }

    @Override
    public void save(List<SubscribeServiceResp> list) {
        // canSubmit has already shown its own toast on failure, so returning here just skips the
        // request.
        if(!canSubmit(list)){
            return ;
        }
        mModel.save(getJsonData(list), new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (isViewAttached()) {
                    getView().saveSuccessRefreshUI();
                }
            }
        });
    }

    /**
     * Appends one two-element pair with both parts wrapped in double quotes; a null value becomes
     * the quoted text null through string concatenation.
     */
    private void addPList(ArrayList<ArrayList<String>> plist, String key, String value) {
        ArrayList<String> item = new ArrayList();
        item.add("\"" + key + "\"");
        item.add("\"" + value + "\"");
        plist.add(item);
    }

    /**
     * Adds an id&check pair for every child. Only the last child also gets id&before and id&after
     * pairs carrying the parent's start and end times, and only when it is the 设定时间 type with
     * isValid "1". This is the same child whose times canSubmit validates.
     */
    private void addComm(ArrayList<ArrayList<String>> plist, List<SubscribeServiceResp.UserInforMationEnityBean> list, String beforeTime, String afterTime) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SubscribeServiceResp.UserInforMationEnityBean userInforMationEnityBean = list.get(i);
            addPList(plist, userInforMationEnityBean.getId() + "&check", userInforMationEnityBean.getIsValid());
            if (i == size - 1 && "设定时间".equals(userInforMationEnityBean.getMsgType())
                    && "1".equals(userInforMationEnityBean.getIsValid())) {
                addPList(plist, userInforMationEnityBean.getId() + "&before", beforeTime);
                addPList(plist, userInforMationEnityBean.getId() + "&after", afterTime);
            }
        }
    }

    /**
     * Children are written only for entries whose isValid is "1". String.valueOf relies on
     * ArrayList.toString, so entry 12 enabled with no children and entry 7 with value "0" give
     * [["12&check", "1"], ["7&check", "0"]].
     */
    private String getJsonData(List<SubscribeServiceResp> list) {
        ArrayList<ArrayList<String>> plist = new ArrayList<ArrayList<String>>();
        for (SubscribeServiceResp resp : list) {
            addPList(plist, resp.getId() + "&check", resp.getIsValid());
            if ("1".equals(resp.getIsValid())) {
                addComm(plist, resp.getMsgList(), resp.getMsgStartTimeEt(), resp.getMsgEndTimeEt());
                addComm(plist, resp.getAppList(), resp.getAppStartTimeEt(), resp.getAppEndTimeEt());
            }
        }
        return String.valueOf(plist);
    }

    /**
     * Checks each enabled entry and stops at the first problem, toasting the entry's infoMsg with
     * the reason. Only the last item of each child list matters: when it is the enabled 设定时间 type,
     * both matching times must be non-empty and accepted by compareTime. Empty child lists are
     * skipped because size-1 is -1; the lists must be non-null for enabled entries.
     */
    private boolean canSubmit(List<SubscribeServiceResp> list){
        for (SubscribeServiceResp resp : list) {
            if ("1".equals(resp.getIsValid())) {
                int size1 = resp.getMsgList().size()-1;
                if(size1>=0){
                    SubscribeServiceResp.UserInforMationEnityBean enityBean1 = resp.getMsgList().get(size1);
                    if(enityBean1!=null && "设定时间".equals(enityBean1.getMsgType())
                            && "1".equals(enityBean1.getIsValid())){
                        if(TextUtils.isEmpty(resp.getMsgStartTimeEt())
                                || TextUtils.isEmpty(resp.getMsgEndTimeEt())){
                            ToastUtils.toastShortCenterMsg(resp.getInfoMsg()+" 请设定时间");
                            return false;
                        }else {
                            if(!compareTime(resp.getMsgStartTimeEt(),resp.getMsgEndTimeEt())){
                                ToastUtils.toastShortCenterMsg(resp.getInfoMsg()+" 时间设定错误");
                                return false;
                            }
                        }
                    }
                }

                // Same check for the app list against the app start and end times.
                int size2 = resp.getAppList().size()-1;
                if(size2>=0){
                    SubscribeServiceResp.UserInforMationEnityBean enityBean2 = resp.getAppList().get(size2);
                    if(enityBean2!=null && "设定时间".equals(enityBean2.getMsgType())
                            && "1".equals(enityBean2.getIsValid())){
                        if(TextUtils.isEmpty(resp.getAppStartTimeEt())
                                || TextUtils.isEmpty(resp.getAppEndTimeEt())){
                            ToastUtils.toastShortCenterMsg(resp.getInfoMsg()+" 请设定时间");
                            return false;
                        }else {
                            if(!compareTime(resp.getAppStartTimeEt(),resp.getAppEndTimeEt())){
                                ToastUtils.toastShortCenterMsg(resp.getInfoMsg()+" 时间设定错误");
                                return false;
                            }
                        }
                    }
                }

            }
        }
        return true;
    }



    /**
     * 比较两个时间区域 endTime 是否大于startTime
     * 时间格式为 (例：13:00 08:01)
     */
    public boolean compareTime(String startTime,String endTime) {
        // Empty or identical strings fail before parsing, so the end time must be strictly later.
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !startTime.equals(endTime)){
            // Both values parse onto the same epoch day, so comparing milliseconds compares clock
            // times: 08:00 to 13:00 gives true, 13:00 to 08:00 gives false, and a range crossing
            // midnight such as 22:00 to 06:00 is rejected.
            DateFormat df = new SimpleDateFormat("HH:mm");
            long s=0,e=0;
            try {
                Date date1 = df.parse(startTime);
                Date date2 = df.parse(endTime);
                s = date1.getTime();
                e = date2.getTime();
            } catch (ParseException ex) {
                ex.printStackTrace();
                return false;
            }
            return s<e;
        }else {
            return false;
        }
    }
}
