/*
 * Shows commission totals and two member lists, loaded together when the presenter initialises.
 * getDatas cancels earlier requests tagged with this fragment, then posts two requests. The profit
 * totals fill three text views and are kept in model; the first- and second-level member lists
 * each get a new adapter. The stored model supplies the balance to the withdraw screen, and a
 * successful withdrawal result triggers a full reload.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.marketing.FindMarketingGoodsActivity;
import com.telvalor.activity.marketing.MarketingMonthProfitActivity;
import com.telvalor.activity.marketing.WithdrawMoneyActivity;
import com.telvalor.adapter.MarketingMemberAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MarketingMember;
import com.telvalor.bean.UserProfit;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketingCenterFragment extends BaseUinFragment {


    @BindView(R.id.total_feeTv)
    TextView totalFeeTv;
    @BindView(R.id.monthTotal_layout)
    LinearLayout monthTotalLayout;
    @BindView(R.id.month_feeTv)
    TextView monthFeeTv;
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.cashLayout)
    LinearLayout cashLayout;
    @BindView(R.id.historyLayout)
    LinearLayout historyLayout;
    @BindView(R.id.buyLayout)
    SuperTextView buyLayout;
    @BindView(R.id.lv)
    MyRecyclerView lv;
    @BindView(R.id.lv2)
    MyRecyclerView lv2;


    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static MarketingCenterFragment newInstance() {

        Bundle args = new Bundle();

        MarketingCenterFragment fragment = new MarketingCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

        // Each list gets its own layout manager, since one LinearLayoutManager cannot be attached
        // to two RecyclerViews.
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layout);

        LinearLayoutManager layout2 = new LinearLayoutManager(getContext());
        lv2.setLayoutManager(layout2);
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    @OnClick({R.id.buyLayout, R.id.cashLayout, R.id.historyLayout, R.id.monthTotal_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyLayout:
                startActivity(new Intent(getActivity(), FindMarketingGoodsActivity.class));
                break;
            case R.id.cashLayout:
                Intent intent = new Intent(getActivity(), WithdrawMoneyActivity.class);
                // model stays null until the totals request succeeds, so an early tap passes an
                // empty string as the balance; onActivityResult matches request code 100.
                intent.putExtra("nowMoney", model == null ? "" : model.getNowMoney());
                startActivityForResult(intent, 100);
                break;
            case R.id.historyLayout:
                startActivity(new Intent(getActivity(), MarketingMonthProfitActivity.class));
                break;
            // The history row and the month total row open the same monthly profit screen.
            case R.id.monthTotal_layout:
                startActivity(new Intent(getActivity(), MarketingMonthProfitActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 取分佣统计信息
     */
    public void getDatas() {
        // Cancelling by this tag first stops responses from an earlier call from being delivered
        // once a reload starts.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserProfit>>post(MyURL.kBaseURL + "hp/totalMoney.do")
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserProfit>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserProfit>> response) {
                        // This local shadows the field; setTvData stores it.
                        UserProfit model = response.body().model;
                        setTvData(model);
                    }
                });
        OkGo.<LzyResponse<MarketingMember>>post(MyURL.kBaseURL + "hp/myMember.do")
                .tag(this)
                .execute(new DialogCallback<LzyResponse<MarketingMember>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<MarketingMember>> response) {
                        MarketingMember model = response.body().model;
                        refreshUi(model);
                    }
                });

    }

    /**
     * Builds new adapters on every load, replacing a null member list with an empty one so each
     * adapter gets a non-null list and can show its empty view.
     */
    private void refreshUi(MarketingMember model) {


        List<MarketingMember.Member> data = model.getFirstMemberList() == null ? new ArrayList<MarketingMember.Member>() : model.getFirstMemberList();
        List<MarketingMember.Member> data2 = model.getSecondMemberList() == null ? new ArrayList<MarketingMember.Member>() : model.getSecondMemberList();

        MarketingMemberAdapter adapter = new MarketingMemberAdapter(data);
        MarketingMemberAdapter adapter2 = new MarketingMemberAdapter(data2);

        lv.setAdapter(adapter);
        lv2.setAdapter(adapter2);

        // Each adapter needs its own empty view, inflated against its list's parent but not
        // attached.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        View inflate2 = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv2.getParent(), false);
        adapter.setEmptyView(inflate);
        adapter2.setEmptyView(inflate2);
    }

    /**
     * Last profit totals received; the withdraw click reads the current balance from it.
     */
    private UserProfit model;

    private void setTvData(UserProfit model) {
        this.model = model;
        totalFeeTv.setText(model.getTotalFetchMoney());
        monthFeeTv.setText(model.getNowMonthTotalMoney());
        balanceTv.setText(model.getNowMoney());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the withdraw screen, opened with request 100, returns result code 101,
        // then shows a confirmation toast.
        if (requestCode == 100 && resultCode == 101) {
            getDatas();
            MyUtil.showToast("提现成功");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_marketing_center;
    }
}
