/*
 * Drives the opinion-report form. Each public method does one of three things: it asks one of two
 * models for data and pushes the result to the view, it uploads an image, or it submits the
 * report. Requests show a wait dialog first. Both the success and error callbacks dismiss it,
 * after checking that the weakly held view still exists. Two pieces of state outlive a request:
 * the belong-to list filled by getBelongtoList and the record loaded by getInfo. toSave reads both
 * through belongtoId, so those loads need to finish before saving for their values to count.
 */
package com.solsarix.szfjzxy.ui.presenter.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.BelongtoResp;
import com.solsarix.szfjzxy.bean.response.opinion.DicListResp;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionInfoResp;
import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;
import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.tool.utils.AppStorageHelp;
import com.solsarix.szfjzxy.ui.contract.opinion.ReflectOpinionContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.opinion.PublicOpinionOrganModel;
import com.solsarix.szfjzxy.ui.model.opinion.ReflectOpinionModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReflectOpinionPresenter implements ReflectOpinionContract.Presenter {
    /**
     * Held weakly so a pending request does not keep the screen alive; every callback re-reads it
     * and skips UI work once it returns null.
     */
    private WeakReference<ReflectOpinionContract.View> mView;
    private ReflectOpinionModel mModel;
    private PublicOpinionOrganModel mPublicOpinionOrganModel;
    /**
     * Each getBelongtoList response is appended here and nothing clears it; belongtoId searches it
     * by name.
     */
    private List<BelongtoResp> mBelongtoList = new ArrayList<>();
    /**
     * Set by a successful getInfo and read by belongtoId as the fallback id.
     */
    private OpinionInfoResp mOpinionInfoResp;

    public ReflectOpinionPresenter(ReflectOpinionContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new ReflectOpinionModel();
        mPublicOpinionOrganModel = new PublicOpinionOrganModel();
    }

    /**
     * Only a true flag does anything: it appends an entry with an empty path marked true, unlike
     * uploaded images, which are added marked false.
     */
    public void addImageUrl(boolean isAdd) {
        if (isAdd){
            if (mView.get()!=null){
                mView.get().addImageUrlData(new ImageBean("",isAdd));
            }

        }
    }

    /**
     * The lock covers only starting the upload; the callback runs later, outside it.
     */
    public synchronized void getImageUrl(File file) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("文件上传中");
        }
        mModel.getImageURl(file, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                FileUploadResp r = (FileUploadResp) data;
                if (mView.get() != null) {
                    // The path returned by the upload becomes a new image entry marked false.
                    mView.get().addImageUrlData(new ImageBean(r.getPath(), false));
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

    public void getBelongtoList() {
        mModel.getBelongtoList(new IUICallback() {
            @Override
            public void onResponse(Object data) {
                // Responses are appended, so calling this twice lists each entry twice; belongtoId
                // still returns the first name match.
                mBelongtoList.addAll((List<BelongtoResp>) data);
                if (mView.get() != null) {
                    mView.get().onRefreshBelongto();
                }
            }
        });
    }

    public List<BelongtoResp> getBelongtoDataList() {
        // Hands out the field itself, so the caller sees entries added by later responses.
        return mBelongtoList;
    }

    /**
     * The model call's result is not used here; the view gets six titles, "身份类型0" through "身份类型5",
     * built by the loop.
     */
    public void getIdentityList() {
        mModel.getIdentityList();
        List<String> title = new ArrayList<>();
        for (int n = 0; n < 6; n++) {
            title.add("身份类型" + n);
        }
        if (mView.get() != null) {
            mView.get().openIdentityTypeDate(title);
        }

    }

    @Override
    public void getImportanceList() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getImportanceList(new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().setImportListData(((DicListResp) data).getRows());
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

    @Override
    public void getInfo(String id) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getInfo(id, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    // Stored only while the view exists, so a response that arrives after the
                    // screen is gone leaves the previous record in place.
                    mOpinionInfoResp = (OpinionInfoResp) data;
                    mView.get().setInfo(mOpinionInfoResp);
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

    @Override
    public void getFileTypeList() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        // File types come from the organ model, not the opinion model used by the other loads.
        mPublicOpinionOrganModel.getFileTypeList(new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().setFileTypeListData((List) data);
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

    @Override
    public void getReflectIdentityList(String dictType) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getReflectIdentityList(dictType, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    // dictType goes back with the rows so the view can tell which dictionary an
                    // answer belongs to when several requests are in flight.
                    mView.get().setReflectIdentityList(((DicListResp) data).getRows(), dictType);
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

    @Override
    public void toSave(String reportTypeDictId, String materialTypeDictId, String fileName, String contactNumberJson, String reasonJson,
                       String description, String conitnuesDescripJson, String containedExpertJson, String involvedJson, String focusIdJson,
                       String reportedDate, String safeLevelDictId, String reportTypeMark, String contactReportOrg, String content) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        // The belong-to id is worked out at submit time, from the current view text and whatever
        // data has loaded so far.
        mModel.toSave(reportTypeDictId, materialTypeDictId, fileName, contactNumberJson, reasonJson,
                description, conitnuesDescripJson, containedExpertJson, involvedJson, focusIdJson,
                reportedDate, safeLevelDictId, reportTypeMark, contactReportOrg, belongtoId(), content, new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        if (mView.get() != null) {
                            mView.get().dissmisssWatiDialog();
                            // Only a successful save closes the screen; on error just the dialog
                            // goes and the form stays filled for another try.
                            mView.get().closeActivity();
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
     * Resolves the id sent with a report. When judgeSubmitZwh is false the result is always "".
     * Otherwise the view's belong-to text is matched against names in mBelongtoList, and the first
     * match's id wins. With no match it falls back to the zwhId of the record from getInfo, then
     * to "". Example: text "A" with list [{A,1},{B,2}] gives "1"; text "C" with a loaded record
     * whose zwhId is "7" gives "7".
     */
    private String belongtoId() {
        if (AppStorageHelp.getInstance().judgeSubmitZwh()) {
            String belongtoName = mView.get().belongtoTv();
            for (BelongtoResp resp : mBelongtoList
            ) {
                if (resp.getName().equals(belongtoName)) {
                    return resp.getId();
                }
            }
            if (mOpinionInfoResp != null && mOpinionInfoResp.getZwhId() != null) {
                return mOpinionInfoResp.getZwhId();
            } else {
                return "";
            }
        } else {
            return "";
        }

    }
}
