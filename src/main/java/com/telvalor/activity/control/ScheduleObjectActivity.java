/*
 * Shows a schedule object screen built around a BaseTabFragment and a company switcher in the
 * toolbar title. initView reads the unread count and the saved tab type, adds the fragment and
 * wires the floating button to open a selection screen. initPresenter creates the presenter and,
 * 200 ms later, asks it for the user's companies. The presenter's callback refreshListUi then
 * builds the popup that a title tap shows. Choosing a company saves its details in shared
 * preferences under keys prefixed with the user name, and posts a refresh event. A non-empty
 * selection coming back from the floating button opens CreateObjectActivity.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.SPUtils;
import com.telvalor.activity.goal.CreateObjectActivity;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.BaseTabFragment;
import com.telvalor.base.Setting;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:日程的客体
 */
public class ScheduleObjectActivity extends BaseAppCompatActivity implements ICompanyListView, Toolbar.OnMenuItemClickListener {
    /**
     * Null until refreshListUi builds it from the presenter's company list, which is why the title
     * click checks it first.
     */
    private ListPopup mListPopup;

    private IControlCenterPresenter presenter;

    /**
     * Count from the launching Intent's "unreadNum" extra, default 0; refreshListUi subtracts the
     * companies' undone counts from it for the private entry.
     */
    private int unreadNum = 0;

    private Menu mMenu;

    /**
     * Tab type passed to BaseTabFragment and to the company query; starts from SPUtils key
     * "actionObjectType" (default 31) and becomes 32, and is saved, when the change menu item is
     * picked.
     */
    private int actionType;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.histroy_ground_layout);
    }

    private String spisDefault;

    @Override
    public void initView() {
        unreadNum = getIntent().getIntExtra("unreadNum", 0);

        // Same user-name-prefixed key form that the popup writes as sp_default.
        spisDefault = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_default";

        setToolbarTitle(Setting.getMyAppUserWithCompanyName(), Setting.getMyAppSpWithCompany());
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitleDrawble(R.drawable.iconfont_down);

        actionType = SPUtils.getInstance().getInt("actionObjectType", 31);

        // Adds only into an empty container, so a recreated activity whose fragment manager
        // restored the fragment does not get a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, BaseTabFragment.newInstance(actionType, "团队主体")).commit();
        }

        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(view -> {
            // Reuses the launching Intent retargeted to BaseTabActivity with type 40 and selection
            // on; onActivityResult matches request code 1004.
            startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class).putExtra("type", 40).putExtra("isSeleted", true), 1004);
        });
    }

    private void initPopupWindow() {
        getDatas();
    }

    /**
     * 获取我的公司列表
     */
    private void getDatas() {
        // The query runs 200 ms later on this Handler's thread, and actionType is read when the
        // runnable runs, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UinCompany company = new UinCompany();
                presenter.getMyJoinCompanys(company, -1, actionType + "", ScheduleObjectActivity.this);
            }
        }, 200);
    }

    @Override
    public void initPresenter() {
        // Assigned before initPopupWindow because the delayed runnable in getDatas calls this
        // presenter.
        presenter = new ControlCenterPresenterImpl();
        initPopupWindow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_change:
                actionType = 32;
                // replace removes the current fragment, so only the type 32 fragment stays in the
                // container.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, BaseTabFragment.newInstance(actionType, "主体")).commit();
                fabButtonGroup.setVisibility(View.VISIBLE);
                fabButtonGroup.setOnClickListener(view -> {
                    startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class).putExtra("type", 40).putExtra("isSeleted", true), 1004);
                });
                // Saving 32 makes the next launch read it in initView instead of the default 31.
                SPUtils.getInstance().put("actionObjectType", actionType);
                return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1004 is the floating button's request; any result code other than 1001 is ignored.
        if ((requestCode == 1004) && (resultCode == 1001)) {
            ArrayList selectedDatas = (ArrayList) data.getSerializableExtra("list");
            // A missing or empty list opens nothing.
            if (selectedDatas != null && selectedDatas.size() > 0) {
                Intent intent = new Intent(getContext(), CreateObjectActivity.class);
                intent.putExtra("list", selectedDatas);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.toolbar_title)
    public void onClick() {
        if (mListPopup != null) {
            mListPopup.showPopupWindow();
        }
    }

    /**
     * 刷新Ui界面
     *
     * @param list
     */
    @Override
    public void refreshListUi(List<UinCompany> list) {
        ListPopup.Builder builder = new ListPopup.Builder(this);
        int undoneNum = 0;
        // Each company becomes a popup item in list order, and its undone count adds to undoneNum.
        for (int i = 0; i < list.size(); i++) {
            builder.addItem(list.get(i));
            undoneNum = undoneNum + list.get(i).getUndoneCount();
        }

        UinCompany company = new UinCompany();
        company.setCompanyName("私人");
        company.setCompanyId("0");

        // The private entry shows unreadNum minus the companies' total, floored at zero: unreadNum
        // 10 with companies at 3 and 4 gives 3, with 8 and 5 gives 0, and unreadNum 0 gives 0.
        if (unreadNum == 0) {
            company.setUndoneCount(0);
        } else {
            if (unreadNum - undoneNum < 0) {
                company.setUndoneCount(0);
            } else {
                company.setUndoneCount(unreadNum - undoneNum);
            }

        }

        // Added after the loop, so the private entry is the last popup item.
        builder.addItem(company);

        mListPopup = builder.build();
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes the builder's items: the companies first, then the private
                // entry.
                UinCompany company = (UinCompany) builder.getItemEventList().get(position);
                if (company.getCompanyName().equals("私人")) {
                    try {
                        // Hides the toolbar menu's second item for the private entry; if that item
                        // is missing the exception is swallowed and the title still updates.
                        getToolbar().getMenu().getItem(1).setVisible(false);
                    } catch (Exception e) {

                    }
                }
                setToolbarTitle(company.getCompanyName());

                String companyName = company.getCompanyName();
                String companyId = company.getCompanyId();
                String companyRole = company.getUserType();
                Integer isVip = company.getIsVip();

                String companyLogo = company.getLogoUrl() == null ? "" : company.getLogoUrl();

                int defaultType = company.getDefaultType();

                // Prefixing every key with the logged-in user's name keeps each user's current
                // company separate in the same preferences.
                String sp_name = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
                String sp_logo = LoginInformation.getInstance().getUser().getUserName() + "_current_company_logo";
                String sp_id = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
                String sp_role = LoginInformation.getInstance().getUser().getUserName() + "_current_company_role";
                String sp_default = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_default";
                String sp_isVip = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_vip";

                MyApplication.getInstance().getSP().edit()
                        .putString(sp_id, companyId)
                        .putString(sp_name, companyName)
                        .putString(sp_logo, companyLogo)
                        .putString(sp_role, companyRole)
                        .putInt(sp_isVip, isVip)
                        .putInt(sp_default, defaultType).apply();

                // apply updates the in-memory preferences at once, so subscribers reloading on
                // this event read the newly chosen company.
                EventBus.getDefault().post(new EventCenter<>(EventCenter.REFRASH_OBJECT_LIST));

                mListPopup.dismiss();
            }
        });
    }

    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }
}
