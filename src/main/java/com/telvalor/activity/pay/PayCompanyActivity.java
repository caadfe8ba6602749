/*
 * Fetches the companies the logged-in user has joined from user/myJoinCompanys.do, with an empty
 * companyName filter, and lists them. Tapping a row hands that UinCompany back to the calling
 * screen under the "entity" extra with result code 2, then closes this screen.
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
import com.telvalor.adapter.PayCompanyAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;

import java.util.ArrayList;
import java.util.List;

public class PayCompanyActivity extends BaseAppCompatActivity {
    @BindView(R.id.lv)
    RecyclerView lv;
    private PayCompanyAdapter payCompanyAdapter;
    /**
     * Starting data for the adapter; setNewData later swaps in the response list.
     */
    private List<UinCompany> list = new ArrayList<>();


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_team);
    }

    @Override
    public void initView() {
        setToolbarTitle("我管理的组织总账户");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        payCompanyAdapter = new PayCompanyAdapter(list);
        lv.setAdapter(payCompanyAdapter);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes whatever list setNewData last installed in the adapter.
                List<UinCompany> data = adapter.getData();
                UinCompany uinCompany = data.get(position);
                Intent intent = new Intent();
                // putExtra compiles here only because UinCompany is Serializable or Parcelable.
                intent.putExtra("entity", uinCompany);
                // The caller reads the chosen company from "entity" with result code 2.
                setResult(2, intent);
                finish();

            }
        });
    }

    @Override
    public void initPresenter() {
        getCompanyList();
    }

    private void getCompanyList() {
        // The tag ties the request to this activity.
        OkGo.<LzyResponse<UinCompany>>post(MyURL.kBaseURL + "user/myJoinCompanys.do")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("companyName", "")
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinCompany>>(getContext()) {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinCompany>> response) {
                        List<UinCompany> dataList = response.body().list;
                        // When the response has no list, the rows already shown stay unchanged.
                        if (dataList != null) {
                            payCompanyAdapter.setNewData(dataList);
                        }
                    }
                });
    }

}
