/*
 * Lists the U服 service accounts that the signed-in user manages and returns the tapped one to the
 * caller. initView sets up a vertical RecyclerView with a PayUfuAdapter over an empty list.
 * initPresenter posts the company id and a user value to the U服 list endpoint, and a successful
 * non-null list replaces the adapter's data. The adapter exists only after initView, and the
 * callback writes to it. Tapping a row finishes the screen with result code 2 and the
 * UinServiceAccount under "entity".
 */
package com.telvalor.activity.pay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.PayUfuAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.util.ArrayList;
import java.util.List;

public class PayUfuActivity extends BaseAppCompatActivity {
    @BindView(R.id.lv)
    RecyclerView lv;
    private PayUfuAdapter payTeamAdapter;
    private List<UinServiceAccount> list = new ArrayList<>();

    @Override
    public void initContentView() {
        // This screen uses the team list's layout, which supplies the lv RecyclerView that the
        // binding looks up.
        baseSetContentView(R.layout.activity_pay_team);

    }


    @Override
    public void initView() {
        setToolbarTitle("我管理的U服账户");
        LinearLayoutManager manager=new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        payTeamAdapter=new PayUfuAdapter(list);
        lv.setAdapter(payTeamAdapter);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is taken from the adapter's data by position and cast to
                // UinServiceAccount.
                UinServiceAccount entity= (UinServiceAccount) adapter.getData().get(position);
                Intent intent=new Intent();
                intent.putExtra("entity",entity);
                // Result code 2 and the "entity" extra are what the caller receives in
                // onActivityResult.
                setResult(2,intent);
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        getUfuList();
    }
    private void getUfuList() {
        PostRequest request = OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + MyURL.getUfuList)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getId())
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<UinServiceAccount>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                List<UinServiceAccount> info = response.body().list;
                // If the list is null, the rows already shown stay in place; an empty list clears
                // them.
                if (info != null) {
                    payTeamAdapter.setNewData(info);
                }
            }

        });
    }

}
