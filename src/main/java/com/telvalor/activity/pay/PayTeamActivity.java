/*
 * Lists the team accounts that the signed-in user manages and hands the tapped one back to the
 * screen that opened this one. initView puts a vertical RecyclerView on screen with a
 * PayTeamAdapter over an empty list. initPresenter posts the company id and user name to the
 * team-list endpoint, and a successful response replaces the adapter's data. onSuccess writes to
 * payTeamAdapter, which only initView creates. Tapping a row returns that UinCompanyTeam under the
 * "entity" extra with result code 2 and finishes the screen.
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
import com.telvalor.adapter.PayTeamAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.util.ArrayList;
import java.util.List;

public class PayTeamActivity extends BaseAppCompatActivity {

    @BindView(R.id.lv)
    RecyclerView lv;
    private PayTeamAdapter payTeamAdapter;
    /**
     * Starts empty and is given to the adapter in initView; loaded rows reach the adapter through
     * setNewData and are not added to this list.
     */
    private List<UinCompanyTeam> list = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_pay_team);

    }


    @Override
    public void initView() {
        setToolbarTitle("我管理的团队账户");
        LinearLayoutManager manager=new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        payTeamAdapter=new PayTeamAdapter(list);
        lv.setAdapter(payTeamAdapter);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data at the tapped position and cast to
                // UinCompanyTeam.
                UinCompanyTeam entity= (UinCompanyTeam) adapter.getData().get(position);
                Intent intent=new Intent();
                intent.putExtra("entity",entity);
                // The caller receives result code 2 and the entity extra in onActivityResult.
                setResult(2,intent);
                finish();
            }
        });
    }

    @Override
    public void initPresenter() {
        getTeamList();
    }

    private void getTeamList() {
        PostRequest request = OkGo.<LzyResponse<UinCompanyTeam>>post(MyURL.kBaseURL + MyURL.getTeamList)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<UinCompanyTeam>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinCompanyTeam>> response) {
                List<UinCompanyTeam> info = response.body().list;
                // A null list leaves the current rows in place, while an empty list replaces them
                // with nothing.
                if (info != null) {
                    payTeamAdapter.setNewData(info);
                }
            }

        });
    }

}
