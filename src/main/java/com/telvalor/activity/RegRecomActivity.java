/*
 * Shows recommendation cards for a newly registered user in a ViewPager. initView reads userId and
 * userName from the launching intent. initPresenter posts companyId and userId to the server. On
 * success, the response model's two lists decide which cards the adapter gets, and the pager is
 * then wired to a shadow transformer. The skip view leaves for MainActivity.
 */
package com.telvalor.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.MainActivity;
import com.telvalor.adapter.CardPagerAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.CardItem;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.RegRecom;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.ShadowTransformer;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

/**
 * 描述：推荐卡片展示
 */

public class RegRecomActivity extends BaseAppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * A new adapter is created on each successful response, and it holds at most the two cards
     * added in onSuccess.
     */
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private ViewPager mViewPager;
    private String userId;
    private String userName;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_reg_recom);
    }
    @Override
    public void initView() {
        setToolbarTitle("推荐");
        mViewPager=(ViewPager)findViewById(R.id.viewPager);

        // getDatas sends this value, so initView must have run before initPresenter, or the
        // request carries a null userId.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");

    }

    @Override
    public void initPresenter() {
        getDatas();
    }
    private void getDatas() {


        String url = MyURL.kBaseURL + "company/getRegRecom.do";

        // Tagging the request with this activity lets OkGo cancel it by tag. companyId is read
        // from the intent when the request is sent rather than kept in a field.
        OkGo.<LzyResponse<RegRecom>>post(url)
                .params("companyId", getIntent().getStringExtra("companyId"))
                .params("userId", userId)
                .tag(this)

                .execute(new JsonCallback<LzyResponse<RegRecom>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RegRecom>> response) {
                        final RegRecom model = response.body().model;


                        // No suggestions at all: go on to LoginActivity.
                        if ((model.list == null || model.list.isEmpty()) && (model.list1 == null || model.list1.isEmpty())) {
                            // Execution continues after LoginActivity is started, so the pager
                            // below is still built, with no cards.
                            Intent intent = new Intent(RegRecomActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }

                        mCardAdapter = new CardPagerAdapter(userId, userName);

                        if (model.list != null && !model.list.isEmpty()) {
                            // Each card receives both lists, and the type number 1 or 2 tells the
                            // cards apart. For example, if list has entries and list1 is empty,
                            // only the type 1 card is added, at page 0.
                            mCardAdapter.addCardItem(new CardItem("您可能认识的人", "添加好友和他和他沟通吧", 1, model.list, model.list1));
                        }
                        if (model.list1 != null && !model.list1.isEmpty()) {
                            mCardAdapter.addCardItem(new CardItem("职场大咖", "职场达人为你支招", 2, model.list, model.list1));
                        }


                        mCardShadowTransformer =new ShadowTransformer(mViewPager, mCardAdapter);

                        mCardShadowTransformer.enableScaling(true);

                        mViewPager.setAdapter(mCardAdapter);
                        mViewPager.setPageTransformer(false, mCardShadowTransformer);
                        // There are at most two cards, so a limit of 3 keeps every page in memory.
                        mViewPager.setOffscreenPageLimit(3);

                    }

                });
    }
    /**
     * Multiplies dp by the screen density without rounding. For example, 8 dp at density 2.0 gives
     * 16.0f.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        // This activity is not finished, so it stays on the back stack beneath MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }
}
