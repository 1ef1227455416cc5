/*
 * Drives a news detail screen: it loads the article, pages its comments, posts comments and sends
 * like or collect actions, each through NewsInfoModel, with the result pushed back to a weakly
 * held view. getInfo, addComment and the two like actions show a wait dialog first and close it in
 * both onResponse and onError, so a failure does not leave it open. The total field is written
 * only by refreshDara and read by canLoadMore, so paging with loadMoreDate depends on a refresh
 * having finished first.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.newinformation;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewsInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.NewsInfoModel;

import java.lang.ref.WeakReference;

public class NewsInfoPresenter implements NewsInfoContract.Presenter {
    private WeakReference<NewsInfoContract.View> mView;
    private NewsInfoModel mModel;
    /**
     * Comment count from the last refresh response; it is 0 until then, which makes canLoadMore
     * return false.
     */
    private Integer total = 0;

    public NewsInfoPresenter(NewsInfoContract.View view) {
        mView = new WeakReference<NewsInfoContract.View>(view);
        mModel = new NewsInfoModel();
    }

    @Override
    public void getInfo(String newsId) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        // The view's getNewUrlFlag value travels with the id here and in addComment.
        mModel.getInfo(newsId, mView.get().getNewUrlFlag(), new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().setInfo((NewsInfoResp) data);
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
     * Reloads a comment page. On page 1 the empty view is set after the rows are delivered, and
     * the response total replaces the stored count, so later canLoadMore checks use the fresh
     * figure.
     */
    @Override
    public void refreshDara(int pageNo, int pageSize, String newsId) {
        mModel.loadMoreData(pageNo, pageSize, newsId, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().dataRefreshUI((NewsInfoCommentListResp) data, pageNo);
                    if (pageNo == 1) {
                        mView.get().setEmptyView();
                    }
                    total = ((NewsInfoCommentListResp) data).getTotal();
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
     * Fetches a further comment page only when canLoadMore allows, and otherwise tells the view
     * loadOver. On success it only hands the rows to the view and leaves total unchanged.
     */
    @Override
    public void loadMoreDate(int pageNo, int pageSize, String newsId) {
        if (canLoadMore()) {
            mModel.loadMoreData(pageNo, pageSize, newsId, new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    if (mView.get() != null) {
                        mView.get().dataRefreshUI((NewsInfoCommentListResp) data, pageNo);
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
        } else {
            mView.get().loadOver();
        }
    }

    @Override
    public boolean canLoadMore() {
        // There are three gates: no total yet gives false, a collected view gives false, and
        // otherwise more exists while total exceeds the number of rows the list shows. Example:
        // total 25 with 20 rows shown gives true, and with 25 rows shown gives false.
        return total == 0 ? false : (mView.get() == null ? false : total > mView.get().getRecyclerViewSize());
    }

    @Override
    public void addComment(String newsId, String content) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("提交中");
        }
        mModel.addComment(newsId, content,mView.get().getNewUrlFlag(), new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().showToast("评论成功");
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
     * Sends a like for the comment with commentId. The callback captures index and passes it back
     * unchanged to changeCommentList so the view can update that entry.
     */
    @Override
    public void toCommentList(String commentId, final Integer index) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.toCommentLike(commentId, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().changeCommentList(index);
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
    public void toInfoLikeColl(String newsId, final String opType) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.toInfoLikeColl(newsId, opType, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    // Only opType "1" and "2" are forwarded to changeInfoLikeColl. "0" and any
                    // other value leave the view unchanged, but the dialog below is still closed.
                    switch (opType) {
                        case "0":
                            break;
                        case "1":
                            mView.get().changeInfoLikeColl("1");
                            break;
                        case "2":
                            mView.get().changeInfoLikeColl("2");
                            break;
                        default:
                            break;

                    }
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
