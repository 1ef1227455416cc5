/*
 * Drives an opinion list screen. Through two models it fetches the three tab counts, the file type
 * list and paged opinion records, and forwards each result to a weakly held view. Filters become a
 * map of sif* keys, while the start and end times are read from the view at request time. A
 * refresh stores the server total, and loadMoreDate checks canLoadMore against that total before
 * asking for another page, so paging needs a successful refresh first.
 */
package com.solsarix.szfjzxy.ui.presenter.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.FileTypeListResp;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionTipCountResp;
import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionOrganContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.opinion.PublicOpinionCommModel;
import com.solsarix.szfjzxy.ui.model.opinion.PublicOpinionOrganModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicOpinionOrganPresenter implements PublicOpinionOrganContract.Presenter {
    private WeakReference<PublicOpinionOrganContract.View> mView;
    private PublicOpinionOrganModel mModel;
    private PublicOpinionCommModel mPublicOpinionCommModel;

    private String name, nameType, startTime, endTime, title;
    /**
     * Server total from the latest refresh; it stays 0 until one succeeds, which keeps canLoadMore
     * false.
     */
    private Integer total = 0;

    private int FileTypeIndex1 = 0;
    private int FileTypeIndex2 = 0;
    /**
     * fileTypeList holds every fetched type, and fileTypeList1 is the list handed to the view.
     */
    List<FileTypeListResp> fileTypeList = new ArrayList<>();
    List<FileTypeListResp> fileTypeList1 = new ArrayList<>();
    List<FileTypeListResp.CategoriesBean> fileTypeList2 = new ArrayList<>();

    public PublicOpinionOrganPresenter(PublicOpinionOrganContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new PublicOpinionOrganModel();
        mPublicOpinionCommModel = new PublicOpinionCommModel();
    }

    /**
     * Only non-blank filters become keys, and the author type is sent only alongside a non-blank
     * author name. In the title, % and _ are each replaced by =, so a_b%c becomes a=b=c. Unlike
     * createMap, the author name is passed through unchanged.
     */
    private Map<String, String> createBaseMap(String authorType, String authorName, String titleText,
            String type1, String type2) {
        Map<String, String> map = new HashMap<>();
        if (MyStringUtils.isNotBlank(authorName)) {
            map.put("sifAuthorType", authorType);
            map.put("sifAuthorName", authorName);
        }
        if (MyStringUtils.isNotBlank(titleText)) {
            map.put("sifTitle", titleText.replaceAll("%", "=").replaceAll("_", "="));
        }
        if (MyStringUtils.isNotBlank(type1)) {
            map.put("sifType1", type1);
        }
        if (MyStringUtils.isNotBlank(type2)) {
            map.put("sifType2", type2);
        }
        return map;
    }

    @Override
    public void getBaseTipData(int tabSelectIndex, String extra1, String extra2,
            String authorType, String authorName, String titleText,
            String type1, String type2) {
        // The request is skipped when the view is gone, because the time range is read from it.
        if (mView.get() != null) {
            Map<String, String> map = createBaseMap(authorType, authorName, titleText, type1, type2);
            mPublicOpinionCommModel.getBaseTipsData(map, mView.get().getStartTime(), mView.get().getEndTime(), new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    OpinionTipCountResp resp = (OpinionTipCountResp) data;
                    List<PublicTipsResp> list = new ArrayList<>();
                    // Each count defaults to 0 when null, and the entry whose position equals
                    // tabSelectIndex is marked selected, so index 1 selects only the 采用 entry. A
                    // null response still sends an empty list to the view.
                    if (resp != null) {
                        list.add(new PublicTipsResp("反映", resp.getReportCount() == null ? 0 : resp.getReportCount().intValue(),
                                tabSelectIndex == 0, "1"));
                        list.add(new PublicTipsResp("采用", resp.getAdoptedCount() == null ? 0 : resp.getAdoptedCount().intValue(),
                                tabSelectIndex == 1, "3"));
                        list.add(new PublicTipsResp("批示", resp.getInstructCount() == null ? 0 : resp.getInstructCount().intValue(),
                                tabSelectIndex == 2, "5"));
                    }
                    if (mView.get() != null) {
                        mView.get().dataTipsUI(list);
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
    }

    @Override
    public void getFileTypeList() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getFileTypeList(new IUICallback() {
            @Override
            public void onResponse(Object data) {
                // Each response is appended to fileTypeList, and then the whole of fileTypeList is
                // appended to fileTypeList1, so both lists grow on every call rather than being
                // replaced.
                fileTypeList.addAll((List<FileTypeListResp>) data);
                fileTypeList1.addAll(fileTypeList);
                if (mView.get() != null) {
                    mView.get().showFileTypeList1(fileTypeList1);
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
     * Same as createBaseMap, except that % and _ in the author name are also replaced by =.
     */
    private Map<String, String> createMap(String authorType, String authorName, String titleText,
            String type1, String type2) {
        Map<String, String> map = new HashMap<>();
        if (MyStringUtils.isNotBlank(authorName)) {
            map.put("sifAuthorType", authorType);
            map.put("sifAuthorName", authorName.replaceAll("%", "=")
                    .replaceAll("_", "="));
        }
        if (MyStringUtils.isNotBlank(titleText)) {
            map.put("sifTitle", titleText.replaceAll("%", "=").replaceAll("_", "="));
        }
        if (MyStringUtils.isNotBlank(type1)) {
            map.put("sifType1", type1);
        }
        if (MyStringUtils.isNotBlank(type2)) {
            map.put("sifType2", type2);
        }
        return map;
    }

    @Override
    public void refreshDara(int pageNo, int pageSize, String sortType,
            String extra1, String extra2, String authorType,
            String authorName, String titleText, String type1,
            String type2) {
        if (mView.get() != null) {
            Map<String, String> map = createMap(authorType, authorName, titleText, type1, type2);
            mPublicOpinionCommModel.loadMoreData(map, pageNo, pageSize, sortType, mView.get().getStartTime(), mView.get().getEndTime(), new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    if (mView.get() != null) {
                        mView.get().dataRefreshUI((OpinionListResp) data, pageNo);
                        if (pageNo == 1) {
                            mView.get().setEmptyView();
                        }
                        // The total is saved only here, so later loadMoreDate calls are bounded by
                        // the count from the latest refresh.
                        total = ((OpinionListResp) data).getTotal();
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
    }

    @Override
    public void loadMoreDate(int pageNo, int pageSize, String sortType,
            String extra1, String extra2, String authorType,
            String authorName, String titleText, String type1,
            String type2) {
        // When canLoadMore says every record is already shown, the view is told loading is over
        // and no request is sent.
        if (!canLoadMore()) {
            if (mView.get() != null) {
                mView.get().loadOver();
            }
            return;
        }

        if (mView.get() != null) {
            Map<String, String> map = createMap(authorType, authorName, titleText, type1, type2);
            mPublicOpinionCommModel.loadMoreData(map, pageNo, pageSize, sortType, mView.get().getStartTime(), mView.get().getEndTime(), new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    if (mView.get() != null) {
                        // Success here only forwards the page; total keeps the value from the last
                        // refresh.
                        mView.get().dataRefreshUI((OpinionListResp) data, pageNo);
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
    }

    @Override
    public boolean canLoadMore() {
        // False while total is 0 or the view is gone. Otherwise more pages exist while total
        // exceeds the number of items the view holds: total 45 with 40 shown gives true, and 45
        // shown gives false.
        return total == 0 ? false : mView.get() == null ? false : total > mView.get().getRecyclerViewSize();
    }

}
