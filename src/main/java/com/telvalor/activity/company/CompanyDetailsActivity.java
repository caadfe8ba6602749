/*
 * Shows a company's profile page. Extras from the launching Intent supply the company, its id, a
 * department and a status. The presenter is then asked for company info by that id, and when
 * refreshCompanyUi delivers the result, the header is filled and four tab pages are built into the
 * pager. Header clicks close the screen, open a map at the company's coordinates, open its web
 * address, or start a resume picker. A resume returned from the picker is posted to the server for
 * this company. Of the ICompanyView callbacks, only refreshCompanyUi does anything here.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.fragment.CompanyFabuFragment;
import com.telvalor.activity.fragment.CompanyGoodsFragment;
import com.telvalor.activity.fragment.CompanyKefuFragment;
import com.telvalor.activity.fragment.ConpanyInfoFragment;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.resume.MyResumeListActivity;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.activity.view.NoScrollViewPager2;
import com.telvalor.base.BaseCoordinatorCompatActivity;
import com.telvalor.bean.CompanyResumes;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.baidumap.OverlayBiadumapActivity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinDepartment;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailsActivity extends BaseCoordinatorCompatActivity implements ICompanyView {
    @BindView(R.id.company_addressEt)
    TextView companyAddressEt;
    @BindView(R.id.sendResume)
    Button sendResume;

    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.uCode)
    TextView uCode;
    @BindView(R.id.visitor)
    TextView visitor;
    @BindView(R.id.relationship)
    LinearLayout relationship;
    @BindView(R.id.panel)
    RelativeLayout panel;
    @BindView(R.id.panel_lyt)
    RelativeLayout panelLyt;
    @BindView(R.id.vp)
    NoScrollViewPager2 vp;
    @BindView(R.id.st_Layout)
    SlidingTabLayout stLayout;

    /**
     * Pages backing MyPagerAdapter. Only setUiData fills this list, and it adds pages in the same
     * order as tabTitles so that each title matches its page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private UinCompany company;
    private String companyId;

    /**
     * Index-aligned with mFragments. getPageTitle reads tabTitles[position] for each page, so both
     * must hold the same number of entries.
     */
    String[] tabTitles  = {"主页","服务号","发布","商品与服务"};
    private UinDepartment department;
    private ICompanyPresenter presenter;
    private String companystatus;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_company_details);
    }

    @Override
    public void initView() {
        // The company from the extras is only a starting value; setUiData replaces it with
        // whatever the presenter returns, even null.
        company =  (UinCompany) getIntent().getSerializableExtra("company");
        // The "username" extra is used as the company id, both for the info query and for the
        // three tabs after the first.
        companyId = getIntent().getStringExtra("username");
        department = (UinDepartment) getIntent().getSerializableExtra("department");
        companystatus = getIntent().getStringExtra("companystatus");
    }

    @Override
    public void initPresenter() {
        presenter = new CompanyPresenterImpl();
        // Starts loading as soon as the presenter exists. The query uses companyId from initView,
        // which must already have run.
        getDatas();
    }

    private void getDatas() {
        presenter.getCompanyInfo(companyId,this);
    }

    /**
     * Serves mFragments in list order; the page count is the list's size.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private void setAdapter() {
        MyPagerAdapter mAdapterViewPager = new MyPagerAdapter(getBaseFragmentManager());
        vp.setAdapter(mAdapterViewPager);
        // A limit equal to the number of tabs keeps every page alive once it has been created, so
        // switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(tabTitles.length);
        // The tab strip takes its titles from the array directly, one tab per title.
        stLayout.setViewPager(vp, tabTitles);
    }

    /**
     * A null company is stored too, and then nothing is shown and no pages are built. In that case
     * the address and URL clicks take their null branches.
     */
    private void setUiData(UinCompany company) {
        this.company = company;
        if (company != null ) {
            MyUtil.loadImageDymic(Sys.isCheckNull(company.getLogoUrl()),avatar,3);
            nickname.setText(Sys.isCheckNull(company.getCompanyName()));
            uCode.setText(Sys.isCheckNull(company.getUrl()));
            companyAddressEt.setText(Sys.isCheckNull(company.getAddress()));
            // Each call appends four pages: an info page built from the company object, then three
            // pages built from companyId.
            mFragments.add(ConpanyInfoFragment.newInstance(company));
            mFragments.add(CompanyKefuFragment.newInstance(1,"服务号",companyId));
            mFragments.add(CompanyFabuFragment.newInstance(1,"发布",companyId));
            mFragments.add(CompanyGoodsFragment.newInstance(1,"商品与服务",companyId));
            setAdapter();
        }
    }

    @Override
    public void refreshQuanziUI(List<QuanziEntity> quanzi) {

    }

    @Override
    public void refreshCompanyMeetingUI(List<UinMeetingsEntity> entities) {

    }

    @Override
    public void refreshCompanyUi(UinCompany company,int from) {
        setUiData(company);
    }

    @Override
    public void refreshKefuUi(List<UinServiceAccount> response) {

    }

    @Override
    public void refreshCancelButton(int show) {

    }

    /**
     * Dispatches on the view id. The binding sends all four listed views here.
     */
    @OnClick({R.id.visitor, R.id.company_addressEt, R.id.sendResume, R.id.uCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visitor:
                finish();
                break;
            case R.id.sendResume:
                Intent intent = new Intent(this, MyResumeListActivity.class);
                startActivityForResult(intent,1000);
                break;
            case R.id.company_addressEt:
                Intent intent1 = new Intent(getContext(), OverlayBiadumapActivity.class);
                // "longitude,latitude"; missing or incomplete means no location was set
                String latLng = company == null ? null : company.getLatLng();
                // Splitting "116.40,39.91" gives result[0]="116.40", used as longitude, and
                // result[1]="39.91", used as latitude. Both parts must parse as decimals for
                // Double.valueOf.
                String[] result = latLng == null ? null : latLng.split(",");
                // With fewer than two parts, for example when the text has no comma, a toast is
                // shown instead of opening the map.
                if (result != null && result.length > 1) {
                    intent1.putExtra("latitude",Double.valueOf(result[1]));
                    intent1.putExtra("longitude",Double.valueOf(result[0]));
                    startActivity(intent1);
                } else {
                    MyUtil.showToast("未设置地图定位");
                }

                break;
            case R.id.uCode:
                // Before the company has loaded, tapping the URL does nothing.
                if (company == null) {
                    break;
                }
                Intent intent2 = new Intent(this, H5WebActivity.class);
                intent2.putExtra("url",company.getUrl());
                intent2.putExtra("title",company.getCompanyName());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Wraps the chosen resume id with this company's id and posts them as JSON. company must be
     * loaded, since its id is read here.
     */
    private void sendResume(String resumeId) {
        CompanyResumes companyResumes = new CompanyResumes();
        companyResumes.setResumeId(resumeId);
        companyResumes.setCompanyId(company.getCompanyId());

        // Cancels any earlier request tagged with this activity before sending, so repeated picks
        // do not stack requests.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<String>>post(MyURL.kRestURL +"resume/applyToCompany")
                .upJson(JSON.toJSONString(companyResumes))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // On success, shows the server's resultInfo text as a toast.
                        MyUtil.showToast(response.body().resultInfo);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick routing to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used to open MyResumeListActivity. A result of 2000 with an
        // "id" extra is taken as the chosen resume.
        if (requestCode == 1000) {
            if (resultCode == 2000) {
                sendResume(data.getStringExtra("id"));
            }
        }
    }
}
