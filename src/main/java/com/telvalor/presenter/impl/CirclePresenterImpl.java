/*
 * Presenter that turns feed, comment, like, share, receiver-address and approval actions from
 * views into HTTP calls, mostly through the ICircleDao field with MyJsonHttpResponseHandler
 * callbacks and, for the feed list and approvals, through OkGo directly. Most action methods call
 * MyHttpService.stop, show progress, then in the callback hide progress and compare the response's
 * result field with Setting.resultCode or the literal "000". On a match they update one feed row
 * through an update2* method, or broadcast a refresh intent and close the screen; otherwise they
 * usually toast the server's resultInfo. The only instance state is the DAO.
 */
package com.telvalor.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalmetix.bean.CommentConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IView;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.bean.UserReceiverAddress;
import com.telvalor.dao.impl.CircleDaoImpl;
import com.telvalor.dao.interfaces.ICircleDao;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CirclePresenterImpl extends BasePresenterImpl implements ICirclePresenter {
    /**
     * Created once per presenter and used by every DAO-based method here; this class never
     * reassigns it.
     */
    ICircleDao circleDaoI = new CircleDaoImpl();


    @Override
    public void saveCircle(UinFriendCircle uinFriendCircle, final IBaseView IBaseView) {
        // Unlike the other DAO calls, the handler below gets the view itself rather than its
        // context.
        IBaseView.showProgress();
        circleDaoI.saveCircle(uinFriendCircle, new MyJsonHttpResponseHandler(IBaseView) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                // optString with a default avoids a JSONException when the key is absent, so the
                // comparison below always has a string.
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {
                    // The broadcast is sent before close() so the context is still that of the
                    // open screen; feed screens listening for REFRESH_CIRCLE_UI reload after a
                    // post is saved.
                    IBaseView.getContext().sendBroadcast(new Intent(BroadCastContact.REFRESH_CIRCLE_UI));
                    IBaseView.close();
                } else {
                    IBaseView.showToast(jsonObject.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    /**
     * The cache key joins the feed type, the page number and the user name, so each feed type and
     * each user get separate entries. The page number is part of the key, so each page is cached
     * under its own entry. tag(this) lets requests be grouped by this presenter.
     */
    @Override
    public void getCircleList(int page, int type, int position, final ICircleView IBaseView) {

        ((PostRequest) ((PostRequest)
                ((PostRequest)
                        ((PostRequest)
                                ((PostRequest)
                                        ((PostRequest) OkGo.post(MyURL.kBaseURL + "friend/getFriendCircleList.do")
                                                .params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0]))
                                        .params("isWorkOrFriend", "" + type, new boolean[0]))
                                .params("page", "" + page, new boolean[0]))
                        .params("companyId", Setting.getMyAppSpWithCompany(), new boolean[0]))
                .tag(this))
                .cacheKey("friend/getFriendCircleList.do" + type + "_" + page + LoginInformation.getInstance().getUser().getUserName()))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//先使用缓存，同时请求网络
                .execute(new JsonCallback<LzyResponse<UinFriendCircle>>() {

                    // Runs for the network response and, through onCacheSuccess below, for the
                    // cached copy too.
                    @Override
                    public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                        // Any exception, such as a null body, is swallowed, so the view then keeps
                        // its current list instead of being refreshed.
                        try {
                            List<UinFriendCircle> uinWorks = response.body().list;
                            IBaseView.refreshCircleList(uinWorks);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                        super.onCacheSuccess(response);
                        // Forwarding the cache hit to onSuccess means that with
                        // FIRST_CACHE_THEN_REQUEST the view can get refreshCircleList twice for
                        // one call: first with the cached page, then with the network page.
                        onSuccess(response);
                    }
                });
    }

    @Override
    public void deleteCircle(final String circleId, final ICircleView IBaseView) {
        // Runs before progress is shown; the action methods below follow the same stop-then-show
        // order.
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();
        circleDaoI.deleteCircle(circleId, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {
                    // The response body is not read; the row is removed by the circleId captured
                    // from the call.
                    IBaseView.update2DeleteCircle(circleId);
                } else {
                    MyUtil.showToast(jsonObject.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    @Override
    public void deleteComment(final int mCirclePosition, final String id, final ICircleView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();
        circleDaoI.deleteComment(id, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {
                    // The circle position and comment id together let the view find the feed row
                    // and drop that one comment.
                    IBaseView.update2DeleteComment(mCirclePosition, id);
                } else {
                    MyUtil.showToast(jsonObject.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    @Override
    public void addFavort(final int mCirclePosition, String circleId, final ICircleView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();
        circleDaoI.addFavort(circleId, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {
                    // The server's "model" object is the new like entry, added to the row at
                    // mCirclePosition.
                    UserModel favortModel = JSON.parseObject(jsonObject.optString("model", ""), UserModel.class);

                    IBaseView.update2AddFavorite(mCirclePosition, favortModel);
                } else {
                    MyUtil.showToast(jsonObject.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    @Override
    public void cancerFavour(final int mCirclePosition, String favorId, final ICircleView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();
        circleDaoI.cancerFavour(favorId, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {

                    // The view removes the like by the current user's name, not by favorId, which
                    // is only sent to the server.
                    IBaseView.update2DeleteFavort(mCirclePosition, LoginInformation.getInstance().getmUserName());
                } else {
                    MyUtil.showToast(jsonObject.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    @Override
    public void getAddressList(final ICommentView<UserReceiverAddress> IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();

        // Unlike the other DAO calls, both callbacks always end in refreshList, so the list view
        // stops waiting whatever the outcome.
        circleDaoI.getAddressList(new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                List<UserReceiverAddress> uinWorks = new ArrayList<>();
                // This method checks the literal "result" key and "000" code instead of the
                // Setting constants.
                String code = jsonObject.optString("result", "");
                if (code.equals("000")) {
                    try {
                        // If the code does not match or parsing throws, the empty list created
                        // above is what reaches the view.
                        uinWorks = JSON.parseArray(jsonObject.optString("list", ""), UserReceiverAddress.class);

                    } catch (Exception e) {
                    }
                }
                IBaseView.refreshList(uinWorks);
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                // A failed request clears the list with an empty one rather than leaving old
                // entries shown.
                List<UserReceiverAddress> uinWorks = new ArrayList<>();
                IBaseView.refreshList(uinWorks);
                IBaseView.hideProgress();
            }

        });
    }

    @Override
    public void saveAddress(UserReceiverAddress uinWork, final IBaseView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        // The name check runs after the stop call but before showProgress, so an early return
        // leaves no progress to hide.
        if (TextUtils.isEmpty(uinWork.getNickName())) {
            MyUtil.showToast("请输入名称");
            return;
        }
        IBaseView.showProgress();
        circleDaoI.saveAddress(uinWork, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString("result", "");

                // A non-success code here only hides progress; no message is toasted and the
                // screen stays open.
                if (code.equals("000")) {
                    IBaseView.getContext().sendBroadcast(new Intent(BroadCastContact.SAVE_ADDRESS));
                    IBaseView.close();
                }

            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    @Override
    public void deleteAddress(String id, final IBaseView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();
        circleDaoI.deleteAddress(id, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString("result", "");
                if (code.equals("000")) {
                    // Deleting reuses the SAVE_ADDRESS broadcast, so listeners reload the address
                    // list after both saving and deleting.
                    IBaseView.getContext().sendBroadcast(new Intent(BroadCastContact.SAVE_ADDRESS));
                    IBaseView.close();
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    @Override
    public void deleteStarDetail(final String type, final int mCirclePosition, final String starDetailId, final ICircleView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();
        // One delete call covers shares, likes and comments; the callback uses type and
        // mCirclePosition to decide which view update to make.
        circleDaoI.deleteStarDetail(starDetailId, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {
                    try {
                        // -1 marks a share being removed: the whole feed entry goes, keyed by
                        // starDetailId.
                        if (mCirclePosition == -1) {//是取消分享
                            IBaseView.update2DeleteCircle(starDetailId);
                        } else {
                            // Only "点赞" and "评论" are handled; any other type updates nothing
                            // though the server delete has succeeded.
                            if (type.equals("点赞")) {//取消点赞
                                // As in cancerFavour, the like is located by the current user's
                                // name.
                                IBaseView.update2DeleteFavort(mCirclePosition, LoginInformation.getInstance().getmUserName());
                            } else if (type.equals("评论")) {//取消评论
                                // For a comment, starDetailId doubles as the comment id the view
                                // removes.
                                IBaseView.update2DeleteComment(mCirclePosition, starDetailId);
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    MyUtil.showToast(jsonObject.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    @Override
    public void deleteFavort(final int mCirclePosition, final String starDetailId, final String mFavorId, final ICircleView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();
        // The server deletes by starDetailId while the view removes the like by mFavorId, so
        // callers pass both.
        circleDaoI.deleteFavort(starDetailId, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {
                    try {
                        IBaseView.update2DeleteFavort(mCirclePosition, mFavorId);
                    } catch (Exception e) {
                    }
                } else {
                    MyUtil.showToast(jsonObject.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    @Override
    public void addComment(String circleId, final CommentConfig config, final ICircleView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();

        // "0" for a public comment, "1" otherwise
        String type = config.commentType.equals(CommentConfig.Type.PUBLIC) ? "0" : "1";

        // The DAO gets the mapped type and the whole config, which carries the comment details.
        circleDaoI.addComment(circleId, type, config, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {
                    // The server returns the stored comment as "model", so the view shows server
                    // data instead of the typed text.
                    UinCircleMessage commentItem = JSON.parseObject(jsonObject.optString("model", ""), UinCircleMessage.class);

                    // config.circlePosition picks the feed row that receives the new comment.
                    IBaseView.update2AddComment(config.circlePosition, commentItem);
                } else {
                    MyUtil.showToast(jsonObject.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }


    @Override
    public void getCommandList(int page, UinCommandStarDetail uinCommandStarDetail, final IView IBaseView) {
        // No progress is shown before this request, but both callbacks call hideProgress.
        circleDaoI.getCommandList(page, uinCommandStarDetail, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                List<UinCommandStarDetail> uinWorks = new ArrayList<>();
                String code = jsonObject.optString("result", "");
                if (code.equals("000")) {
                    try {
                        uinWorks = JSON.parseArray(jsonObject.optString("list", ""), UinCommandStarDetail.class);

                    } catch (Exception e) {
                    }
                }
                // As in getAddressList, the view always gets a list, empty when the code or
                // parsing fails.
                IBaseView.refreshUi(uinWorks);
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                List<UinCommandStarDetail> uinWorks = new ArrayList<>();
                // An empty list on failure lets a paging view stop loading.
                IBaseView.refreshUi(uinWorks);
                IBaseView.hideProgress();
            }

        });
    }

    @Override
    public void saveStarDetail(UinCommandStarDetail uinWork, final IBaseView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();
        circleDaoI.saveStarDetail(uinWork, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {
                    // Listeners on this action refresh after a share; the screen stays open.
                    IBaseView.getContext().sendBroadcast(new Intent("com.telvalor.save_stardetail"));
                    // This toast is shown only when the result code reports success.
                    MyUtil.showToast("分享成功");
                } else {
                    MyUtil.showToast(jsonObject.optString(Setting.resultInfo, ""));
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }


    @Override
    public void saveStarDetailSon(final UinCommandStarDetail uinWork, final int circlePosition, final ICircleView IBaseView) {
        MyHttpService.stop(IBaseView.getContext(), true);
        IBaseView.showProgress();
        // Same DAO call as saveStarDetail, but on success the feed row is updated in place instead
        // of broadcasting.
        circleDaoI.saveStarDetail(uinWork, new MyJsonHttpResponseHandler(IBaseView.getContext()) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                IBaseView.hideProgress();
                String code = jsonObject.optString(Setting.result, "");
                if (code.equals(Setting.resultCode)) {
                    // The type of the submitted detail, not the response, picks a comment or like
                    // update; a non-success code shows nothing.
                    if (uinWork.getType().equals("评论")) {
                        MyUtil.showToast("评论成功");
                        // The parsed "model" is the stored detail the view adds to the row at
                        // circlePosition.
                        UinCommandStarDetail detail = JSON.parseObject(jsonObject.optString("model", ""), UinCommandStarDetail.class);
                        IBaseView.update2AddComment2(circlePosition, detail);
                    } else if (uinWork.getType().equals("点赞")) {
                        MyUtil.showToast("点赞成功");
                        UinCommandStarDetail detail = JSON.parseObject(jsonObject.optString("model", ""), UinCommandStarDetail.class);
                        IBaseView.update2AddFavorite2(circlePosition, detail);
                    }
                }

            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                super.onFailure(i, throwable, jsonObject);
                IBaseView.hideProgress();
            }
        });
    }

    @Override
    public void agreeMethod(String type, String id, String isAgree, String remark, String filePath, String icon, String address, String mapCoordinate, String positionId, final IBaseView IBaseView) {
        // type picks the endpoint: "3" and "4" are schedule endpoints under kBaseURL, "5" is under
        // kRestURL.
        String url = "";
        if (type.equals("3")) {
            url = MyURL.kBaseURL + "schedule/setMatterIsAgree.do";
        } else if (type.equals("4")) {
            url = MyURL.kBaseURL + "schedule/setIsAgreeNew.do";
        } else if (type.equals("5")) {
            url = MyURL.kRestURL + "approveDetail/updateApproveDetail";
        } else if (type.equals("6")) {
        }
        // userName comes from the logged-in user; the other fields are sent as given.
        OkGo.<LzyResponse<ScheduleExamineEntity>>post(url)
                .params("id", id)
                .params("isAgree", isAgree)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("remark", remark)
                .params("icon", icon)
                .params("filePath", filePath)
                .params("address", address)
                .params("positionId", positionId)
                .params("mapCoordinate", mapCoordinate)
                .execute(new DialogCallback<LzyResponse<ScheduleExamineEntity>>(IBaseView.getContext()) {
                    // DialogCallback is built from the view's context and handles the loading
                    // dialog around the request.
                    @Override
                    public void onSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
                        // This onSuccess does not check a result code: it toasts the server's
                        // resultInfo, broadcasts EXAMINE_ACTION so approval screens refresh, and
                        // closes the view.
                        MyUtil.showToast(response.body().resultInfo);
                        IBaseView.getContext().sendBroadcast(new Intent(BroadCastContact.EXAMINE_ACTION));
                        IBaseView.close();
                    }
                });

    }


}
