/*
 * Lists incoming business-card requests for the logged-in user and lets the user answer one with a
 * card of their own. A tap on a row's child view opens NameCardListActivity in selection mode and
 * passes the row's UserModel along. When the picker returns with request and result code 1003,
 * shenqi posts the chosen card, the user names and the requester to user/ApplyCardholder.do, then
 * reloads the list. getDatas loads the requests, and a pull gesture repeats it after delayMillis.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvalor.activity.contact.NameCardListActivity;
import com.telvalor.adapter.ApplyCardholderListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

/**
 * des:申请名片列表
 */
public class ApplyCardholderActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ApplyCardholderListAdapter adapter;
    /**
     * The last list returned by the server; it is null until the first response arrives.
     */
    private List<UserModel> controls;
    @Override
    public void initContentView() {
        // Reuses the resume-list layout, which provides the lv and swipeLayout ids that the
        // binding needs.
        baseSetContentView(R.layout.activity_addresume_list);
    }
    @Override
    public void initView() {
        setToolbarTitle("申请列表");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_green_light);
    }
    @Override
    public void initPresenter() {
        initAdapter();
    }
    private void initAdapter() {
        adapter = new ApplyCardholderListAdapter(controls);
        lv.setAdapter(adapter);
        // onSimpleItemChildClick does not check which child was hit, so any child view of a row
        // opens the picker.
        lv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The user answers with one of their own cards, which comes back in onActivityResult.
                startActivityForResult(new Intent(ApplyCardholderActivity.this, NameCardListActivity.class).putExtra("isSelect", true)
                    .putExtra("isMine", true).putExtra("e", (UserModel) adapter.getData().get(position)), 1003);
            }
        });
        getDatas();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must equal 1003, so a picker that closes with any other result code does
        // nothing.
        if(requestCode==1003&&resultCode==1003){
            // The requester's UserModel comes back as the "e" extra, which the picker returns
            // together with the card id and user names.
            shenqi(data.getStringExtra("cardId"),data.getStringExtra("userNames"), (UserModel) data.getSerializableExtra("e"));
        }

    }

    private void shenqi(String cardId,String userNames,UserModel userModel){
        // The requester's id and user name go in id and mUser, and the logged-in user goes in
        // userName.
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL+"user/ApplyCardholder.do")
            .params("id", userModel.getId())
            .params("cardId", cardId)
            .params("mUser", userModel.getUserName())
            .params("status", userModel.getMobileNo())
            .params("userName", LoginInformation.getInstance().getUser().getUserName())
            .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {

                @Override
                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                    // The list is reloaded before the server's resultInfo is shown, so it reflects
                    // the request that was just handled.
                    getDatas();
                    MyUtil.showToast(response.body().resultInfo);

                }
            });
    }
    /**
     * 查询名片申请列表
     */
    private void getDatas() {
        // tag(this) groups the request under the activity so OkGo can cancel it by that tag.
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getApplyCardholder.do")
            .params("userName", LoginInformation.getInstance().getUser().getUserName())
            .tag(this)
            .execute(new JsonCallback<LzyResponse<UserModel>>() {

                @Override
                public void onSuccess(Response<LzyResponse<UserModel>> response) {
                    // A successful response stops the refresh spinner.
                    swipeLayout.setRefreshing(false);
                    controls = response.body().list;
                    adapter.setNewData(controls);
                }

                @Override
                public void onError(Response<LzyResponse<UserModel>> response) {
                    super.onError(response);
                    // Clears the spinner on failure, so a failed pull does not keep it spinning.
                    swipeLayout.setRefreshing(false);
                }
            });
    }

    @Override
    public void onRefresh() {
        // The reload is delayed by delayMillis; the spinner stays visible until a response or
        // error arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

}
