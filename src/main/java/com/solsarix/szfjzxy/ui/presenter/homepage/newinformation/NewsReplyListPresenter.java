/*
 * Runs the reply screen for a comment: it pages replies for a news item and comment, posts
 * replies, likes the comment or a single reply, and loads the comment's details for its reply
 * count, all through NewsReplyListModel. Results go to a weakly held view and are dropped once it
 * is collected. Calls that open a wait dialog close it on both success and error. The total from
 * the latest refresh governs whether loadMoreDate sends a request.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.newinformation;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsCommentInfoResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsInfoCommentListResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewsReplyListContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.NewsReplyListModel;

import java.lang.ref.WeakReference;

public class NewsReplyListPresenter implements NewsReplyListContract.Presenter {
    private WeakReference<NewsReplyListContract.View> mView;
    private NewsReplyListModel mModel;
    /**
     * Reply count from the last refreshDara response; a value of 0 blocks loading more.
     */
    private Integer total = 0;

    public NewsReplyListPresenter(NewsReplyListContract.View view) {
        mView = new WeakReference<NewsReplyListContract.View>(view);
        mModel = new NewsReplyListModel();
    }

    /**
     * Likes the comment itself. On success, changeCommentLike updates the view with no index,
     * unlike toReplyLike.
     */
    @Override
    public void toCommentLike(String commentId) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("提交中");
        }
        mModel.toCommentLike(commentId, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().changeCommentLike();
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
     * On page 1 the empty view is set once rows are handed over. total is then replaced from the
     * response so canLoadMore reflects this result.
     */
    @Override
    public void refreshDara(int pageNo, int pageSize, String newsId, String commentsId) {
        mModel.loadMoreData(pageNo, pageSize, newsId, commentsId, new IUICallback() {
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
     * Requests the next page only while canLoadMore holds, and otherwise signals loadOver. Success
     * delivers rows without touching total or calling dataLoadFinsh.
     */
    @Override
    public void loadMoreDate(int pageNo, int pageSize, String newsId, String commentsId) {
        if (canLoadMore()) {
            mModel.loadMoreData(pageNo, pageSize, newsId, commentsId,new IUICallback() {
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
        } else{
            if (mView.get() != null) {
                mView.get().loadOver();
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        // Example: total 12 with 10 replies shown allows more; with 12 shown, a total of 0 or the
        // view gone, it does not.
        return total == 0 ? false : (mView.get() == null ? false : total > mView.get().getRecyclerViewSize());
    }

    /**
     * innerId is passed to the model alongside newsId and content. Success shows a toast and
     * closes the dialog but reloads nothing here.
     */
    @Override
    public void addReply(String newsId, String innerId, String content) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("提交中");
        }
        mModel.addReply(newsId, innerId, content, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().showToast("回复成功");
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
    public void toReplyLike(String replyId, final Integer index) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        // Reply likes go through the same model call as comment likes, toCommentLike, with the
        // reply id. index is passed back to changeReplyList.
        mModel.toCommentLike(replyId, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().changeReplyList(index);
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
    public void getCommonInfo(String commentId) {
        // Only onResponse is handled; the view receives the whole NewsCommentInfoResp through
        // setCommentReplyCount.
        mModel.getCommentInfo(commentId, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().setCommentReplyCount((NewsCommentInfoResp) data);
                }
            }
        });
    }

}
