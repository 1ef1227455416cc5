/*
 * Drives a five-tab record edit screen, where each tab is tied to one dictionary type code. For
 * each tab it loads the dictionary items for the chosen time and lets the user pick one by name.
 * On commit it maps the chosen names back to ids and calls that tab's model commit. It also
 * uploads images, loads the activities for the chosen time, and pages a member list. State shared
 * across calls: five per-tab dictionary caches, the activity list, and the member total from the
 * last refresh. actConducttimeSelect empties the caches when the time changes, so later loads use
 * the new time.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import android.text.Html;
import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordEditEventTypeResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordEditMemberListResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PerformActResp;
import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;
import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionRecordEditContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumptionrecord.ResumptionRecordEditModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

public class ResumptionRecordEditPresenter implements ResumptionRecordEditContract.Presenter {
    private WeakReference<ResumptionRecordEditContract.View> mView;
    private ResumptionRecordEditModel mModel;
    /**
     * The array position equals the tab index: tab 0 sends "1" and tab 4 sends "31". The index
     * must be 0 to 4, or getDictTypeList throws ArrayIndexOutOfBoundsException.
     */
    private String dictTypes[] ={"1","2","3","4","31"};
    /**
     * Per-tab caches. getDictTypeList appends to them without clearing, so they must be cleared
     * through actConducttimeSelect before the same tab is reloaded.
     */
    private List<ResumptionRecordEditEventTypeResp> dictType0 = new ArrayList<>();
    private List<ResumptionRecordEditEventTypeResp> dictType1 = new ArrayList<>();
    private List<ResumptionRecordEditEventTypeResp> dictType2 = new ArrayList<>();
    private List<ResumptionRecordEditEventTypeResp> dictType3 = new ArrayList<>();
    private List<ResumptionRecordEditEventTypeResp> dictType4 = new ArrayList<>();
    /**
     * Activities for the chosen time. Commits turn the name shown to the user back into an id by
     * searching this list.
     */
    private List<PerformActResp.RowsBean> eventTypeList = new ArrayList<>();
    /**
     * Member total from the last successful refresh. While it is 0, canLoadmore returns false.
     */
    private Integer total = 0;
    public ResumptionRecordEditPresenter(ResumptionRecordEditContract.View mView) {
        this.mView = new WeakReference<>(mView);
        mModel = new ResumptionRecordEditModel();
    }

    /**
     * 增加imageurl假数据
     *
     * @param isAdd
     */
    public void addImageUrl(boolean isAdd) {
        // A placeholder image with an empty path is added only when isAdd is true; false does
        // nothing.
        if (isAdd) {
            mView.get().addImageUrlData(new ImageBean("", isAdd));
        }
    }

    /**
     * 获取图片地址
     */
    @Override
    synchronized public void getImageUrl(File mFile) {
        // Uploads the file through the model and, on success, appends the server path to the
        // view's images; a wait dialog covers the upload.
        if (mView.get() != null) {
            mView.get().showWaitDialog("文件上传中");
        }

        mModel.getImageURl(mFile, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                FileUploadResp resp = (FileUploadResp) response;
                if (mView.get() != null) {
                    // The false flag marks a real uploaded image, unlike the placeholder added by
                    // addImageUrl.
                    mView.get().addImageUrlData(new ImageBean(resp.getPath(), false));
                    mView.get().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }

    /**
     * Empties every tab cache and the activity list. Without this, entries loaded for an earlier
     * time would still be shown and matched at commit.
     */
    public void actConducttimeSelect() {
        dictType0.clear();
        dictType1.clear();
        dictType2.clear();
        dictType3.clear();
        dictType4.clear();
        eventTypeList.clear();
    }

    /**
     * Any index outside 0 to 4 gets a fresh empty list, so counts come out as 0 and anything added
     * to it is discarded.
     */
    private List getTabDictTypeList(int index) {
        switch (index) {
            case 0:
                return dictType0;
            case 1:
                return dictType1;
            case 2:
                return dictType2;
            case 3:
                return dictType3;
            case 4:
                return dictType4;
            default:
                return new ArrayList<>();
        }
    }

    public int getTypeCount(int index) {
        return getTabDictTypeList(index).size();
    }

    public int getEventTypeCount() {
        return eventTypeList.size();
    }

    /**
     * Compares the chosen text with each activity title after HTML is stripped by Html.fromHtml,
     * which is the same text showEventType displays. Null titles are skipped, and the first match
     * returns its id. For example, a stored title "<b>Meeting</b>" matches a chosen "Meeting".
     * With no match the result is "".
     */
    private String getEventId(String cur) {
        for (int i = 0; i < eventTypeList.size(); i++) {
            if (eventTypeList.get(i).getActMastitle() != null
                    && cur.equals(Html.fromHtml(eventTypeList.get(i).getActMastitle()).toString())) {
                return eventTypeList.get(i).getActTopid();
            }
        }
        return "";
    }

    private String getDictTypeId() {
        // Looks only in the cache of the tab currently selected in the view, so the tab must not
        // change between choosing an item and committing.
        List mList = getTabDictTypeList(mView.get().getTabIndex());
        ResumptionRecordEditEventTypeResp resp;
        for (int i = 0; i < mList.size(); i++) {
            resp = (ResumptionRecordEditEventTypeResp) mList.get(i);
            LogUtil.e("getDictTypeId：resp" + resp);
            // Matching uses the full item name, which is the key showDictType puts in the
            // dictionary, not the truncated value. If nothing matches, the method returns "".
            if (mView.get().getEventTypeTvStr().equals(resp.getItemName())) {
                return resp.getId();
            }
        }
        return "";
    }

    @Override
    public void getDictTypeList(int index) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        // The dictionary type code for the tab is sent together with the time chosen in the view,
        // so the items fit that time.
        mModel.getDictTypeList(dictTypes[index], mView.get().getTimeTvStr(), new IUICallback() {
            @Override
            public void onResponse(Object response) {
                // The index captured from the call decides the target cache, so the items land in
                // the tab that asked for them even if the user has switched tabs since.
                getTabDictTypeList(index).addAll((List) response);
                if (mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }

    public void showDictType(int index) {
        // Maps each full item name to a label of at most 15 characters plus "...". Because this is
        // a Hashtable, iteration order does not follow the list order, and duplicate names
        // collapse into one entry.
        Dictionary<String, String> mDictionary = new Hashtable<>();
        List mDictList = getTabDictTypeList(index);

        for (int i = 0; i < mDictList.size(); i++) {
            LogUtil.e("dictType0.get(i).getItemName():" + i + ":" + ((ResumptionRecordEditEventTypeResp) mDictList.get(i)).getItemName());
            String itemName = ((ResumptionRecordEditEventTypeResp) mDictList.get(i)).getItemName();
            mDictionary.put(itemName, truncateWithEllipsis(itemName,15));
        }

        if (mView.get() != null) {
            mView.get().openEventTypeData(mDictionary);
        }
    }

    @Override
    synchronized public void getEventList() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        mModel.getEventList(mView.get().getTimeTvStr(), new IUICallback() {
            @Override
            public void onResponse(Object response) {
                // Clearing before adding makes each load replace the list rather than append to
                // it.
                eventTypeList.clear();
                eventTypeList.addAll(((PerformActResp) response).getRows());
                if (mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }

    public void showEventType() {
        List<String> mData = new ArrayList<>();
        for (int i = 0; i < eventTypeList.size(); i++) {
            // Null titles become "" instead of being skipped, so position i in the shown list
            // still matches position i in eventTypeList.
            mData.add(eventTypeList.get(i).getActMastitle() != null ?
                    Html.fromHtml(eventTypeList.get(i).getActMastitle()).toString() : "");
        }
        if (mView.get() != null) {
            mView.get().openEventType(mData);
        }
    }

    public void submitAgain() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.submitAgain();
    }

    /**
     * One callback is shared by all five tab commits. Success closes the dialog and the screen.
     */
    private IUICallback mIUICallback = new IUICallback() {
        @Override
        public void onResponse(Object response) {
            if (mView.get() != null) {
                mView.get().dissmisssWatiDialog();
                mView.get().closeActivity();
            }
        }

        @Override
        public void onError(CppResultBase cppResult, String msg) {
            if (cppResult != null) {
                // Only response code 202 shows a long centred toast. It prefers respMsg and falls
                // back to message when respMsg is empty. Other codes and a null result show
                // nothing here.
                if (cppResult.respCode == 202) {
                    if (!TextUtils.isEmpty(cppResult.respMsg)) {
                        ToastUtils.toastLongCenterMsg(cppResult.respMsg);
                    } else if (!TextUtils.isEmpty(cppResult.message)) {
                        ToastUtils.toastLongCenterMsg(cppResult.message);
                    }
                }
            }
        }

        @Override
        public void onError() {
            if (mView.get() != null) {
                mView.get().dissmisssWatiDialog();
            }
        }
    };

    public void tab0Commit() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        // Tab 0 commits with just the dictionary id; tabs 1 to 4 also send an activity id.
        mModel.toTab0Commit(mView.get(), getDictTypeId(), mIUICallback);
    }

    public void tab1Commit() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        String eventName = mView.get().getEventNameTvStr();
        // The activity id is looked up only when a name has been chosen. An empty name gives "",
        // the same as a name that matches nothing.
        String eventId = TextUtils.isEmpty(eventName) ? "" : getEventId(eventName);

        mModel.toTab1Commit(eventId, getDictTypeId(), mView.get(), mIUICallback);
    }

    public void tab2Commit() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        String eventName = mView.get().getEventNameTvStr();
        String eventId = TextUtils.isEmpty(eventName) ? "" : getEventId(eventName);

        mModel.toTab2Commit(eventId, getDictTypeId(), mView.get(), mIUICallback);
    }

    public void tab3Commit() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        String eventName = mView.get().getEventNameTvStr();
        String eventId = TextUtils.isEmpty(eventName) ? "" : getEventId(eventName);

        mModel.toTab3Commit(eventId, getDictTypeId(), mView.get(), mIUICallback);
    }

    public void tab4Commit() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        String eventName = mView.get().getEventNameTvStr();
        String eventId = TextUtils.isEmpty(eventName) ? "" : getEventId(eventName);

        mModel.toTab4Commit(eventId, getDictTypeId(), mView.get(), mIUICallback);
    }

    /**
     * 数据刷新
     */
    @Override
    public void refreshDara(String currentValue, int currentPage, int pageSize) {
        // Page 1 counts as a fresh load, so the view also sets its empty view. The returned total
        // is stored so canLoadmore knows when to stop.
        mModel.loadMoreData(currentPage, pageSize, currentValue, new IUICallback() {
            @Override
            public void onResponse(Object object) {
                if (mView.get() != null) {
                    ResumptionRecordEditMemberListResp resp = (ResumptionRecordEditMemberListResp) object;
                    mView.get().dataRefreshUI(resp, currentPage);

                    if (currentPage == 1) {
                        mView.get().setEmptyView();
                    }
                    total = resp.getTotal();
                    mView.get().dataLoadFinsh();
                    mView.get().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (mView.get() != null) {
                    mView.get().dataLoadFinsh();
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMoreData(String currentValue, int currentPage, int pageSize) {
        // The request is made only while more rows exist; otherwise the view is told loading is
        // over.
        if (canLoadmore()) {
            mModel.loadMoreData(currentPage, pageSize, currentValue, new IUICallback() {
                @Override
                public void onResponse(Object object) {
                    if (mView.get() != null) {
                        mView.get().dataRefreshUI((ResumptionRecordEditMemberListResp) object, currentPage);
                    }
                }
            });
        } else {
            if (mView.get() != null) {
                mView.get().loadOver();
            }
        }
    }

    private boolean canLoadmore() {
        // More rows exist while the total exceeds the rows already shown. For example, total 25
        // with 20 rows shown gives true, and 25 shown gives false. A total of 0, before any
        // refresh or with no results, gives false.
        if (total == 0) {
            return false;
        } else {
            return mView.get() != null && total > mView.get().getRecyclerViewSize();
        }
    }

    /**
     * 自定义截断方法
     * @param input 输入字符串
     * @param maxLength 最大允许长度
     * @return 截断后的字符串
     */
    public String truncateWithEllipsis(String input, int maxLength) {
        // Null and short strings are returned unchanged. For example, with maxLength 15 an
        // 18-character name becomes its first 15 characters plus "...", while a 15-character name
        // stays as it is.
        if (input != null && input.length() > maxLength) {
            return input.substring(0, maxLength) + "...";
        }
        return input;
    }

}
