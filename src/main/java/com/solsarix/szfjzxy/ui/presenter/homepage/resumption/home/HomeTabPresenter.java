/*
 * Holds the home view weakly and routes most model requests through ViewCallback. ViewCallback
 * drops the reply when the view is gone, and otherwise hands it, cast to that section's reply
 * type, to one view method. The unread counters are also kept in a static field, so other code can
 * read them through getweiduQFKTNum. updateToken uses a plain callback so that the caller hears of
 * success even without a view. Within this class, only setMvList closes the wait dialog.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home;

import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.home.ConfigureResp;
import com.solsarix.szfjzxy.bean.response.AuthcodeInterface;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.bean.response.homepage.FileReplaceResp;
import com.solsarix.szfjzxy.bean.response.homepage.ShowBanner;
import com.solsarix.szfjzxy.bean.response.homepage.WeiduResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp2;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsChannelListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsListResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.HomeTabContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.HomeTabModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 首页: each request hands its reply to the view method of the same section.
 */
public class HomeTabPresenter implements HomeTabContract.Presenter {

    /**
     * The last unread counters, shared with the home grid's adapter.
     */
    private static WeiduResp sWeiduResp;

    private WeakReference<HomeTabContract.View> mView;
    private HomeTabModel mModel;

    public HomeTabPresenter(HomeTabContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new HomeTabModel();
    }

    /**
     * Returns null until the first weiduQFKT reply, and the latest reply after that. Being static,
     * the value outlives any one presenter.
     */
    public static WeiduResp getweiduQFKTNum() {
        return sWeiduResp;
    }

    /**
     * A callback that only runs while the view is alive.
     */
    private abstract class ViewCallback extends IUICallback {
        @Override
        public void onResponse(Object data) {
            // The view is read once and passed in, so onView works on one reference that stays
            // non-null.
            HomeTabContract.View view = mView.get();
            if (view != null) {
                onView(view, data);
            }
        }

        abstract void onView(HomeTabContract.View view, Object data);
    }

    @Override
    public void getConfigureData() {
        mModel.getConfigureData(new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                view.refreshConfigure((ConfigureResp) data);
            }
        });
    }

    /**
     * Sign-in by a scanned activity code: the reply says what the code is for (see
     * View.setResult).
     */
    @Override
    public void saomaAction(String actId) {
        mModel.saoma(actId, new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                // The scanned id goes back to the view together with the reply text, so the view
                // knows which activity the text is about.
                view.setResult((String) data, actId);
            }
        });
    }

    @Override
    public void saomaSignAction(String actId, String prtLat, String prtLng, String prtAddr) {
        mModel.toSign(actId, prtLat, prtLng, prtAddr, new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                // An empty reply text counts as success. Any other text is shown as it is.
                view.showToast(TextUtils.isEmpty((String) data) ? "签到成功" : (String) data);
            }
        });
    }

    public void saomaMeetingHuiwuSign(String id) {
        mModel.saomaMeetingHuiwuSign(id, new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                // Uses the same rule as the scan sign-in: empty text means success, any other text
                // is shown.
                view.showToast(TextUtils.isEmpty((String) data) ? "签到成功" : (String) data);
            }
        });
    }

    @Override
    public void setBannerList() {
        mModel.getBannerList(new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                view.setBannerList((BannerListResp) data);
            }
        });
    }

    @Override
    public void setBannerList2() {
        mModel.getBannerList2(new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                view.setBannerList2((BannerListResp2) data);
            }
        });
    }

    @Override
    public void setChannelList() {
        mModel.getChannelList(new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                view.setChannelList((NewsChannelListResp) data);
            }
        });
    }

    @Override
    public void setMvList() {
        mModel.getMvList(new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                view.setMvList((NewsListResp) data);
            }

            // The dialog is closed in onNetFinally rather than in onView, so closing it does not
            // depend on onView running.
            @Override
            public void onNetFinally() {
                HomeTabContract.View view = mView.get();
                if (view != null) view.dissmisssWatiDialog();
            }
        });
    }

    /**
     * The home picture comes from the first replaced file of the label.
     */
    @Override
    public void getfileReplaceList() {
        mModel.getfileReplaceList(new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                // Only the first row's content is used, and only when it is non-empty, so an empty
                // reply leaves the current picture in place.
                List<FileReplaceResp.RowsBean> rows = ((FileReplaceResp) data).getRows();
                if (rows != null && rows.size() > 0 && !TextUtils.isEmpty(rows.get(0).getContent())) {
                    view.setFileReplace(rows.get(0).getContent());
                }
            }
        });
    }

    /**
     * The first configured picture decides the floating entry (type "1" shows it).
     */
    public void getShowBanner() {
        mModel.getShowBanner(new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                // This is an unchecked cast, so the model must deliver a List of ShowBanner. A
                // null or empty list, or a null first entry, leaves the floating entry as it is.
                List<ShowBanner> list = (List<ShowBanner>) data;
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    view.initDragFloatShow(list.get(0).getType(), list.get(0).getPicUrl());
                }
            }
        });
    }

    public void weiduQFKT() {
        mModel.weiduQFKT(new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                // The counters are stored before the view update, so anything reading
                // getweiduQFKTNum during the redraw gets the new values.
                sWeiduResp = (WeiduResp) data;
                view.updateWeiduQFKTUI();
            }
        });
    }

    public void getReadBookTitle() {
        mModel.getReadBookTitle(new ViewCallback() {
            @Override
            void onView(HomeTabContract.View view, Object data) {
                // A null or empty title leaves the current one shown.
                if (!TextUtils.isEmpty((String) data)) {
                    view.refreshReadBookTitle((String) data);
                }
            }
        });
    }

    /**
     * Switches the identity on the server; on success the caller stores it, then the page
     * reloads for it.
     */
    public void updateToken(AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean, AuthcodeInterface authcodeInterface) {
        // A plain IUICallback: the caller's interface hears of success even when the view is gone,
        // and only the UI refresh needs the view. A null authcodeInterface throws on success.
        mModel.updateToken(bean, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                authcodeInterface.changeAreaIdentitySuccess((UpdateTokenResp) data);
                HomeTabContract.View view = mView.get();
                if (view != null) {
                    view.updateTokenRefreshUI();
                }
            }
        });
    }
}
