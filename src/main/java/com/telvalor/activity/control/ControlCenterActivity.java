/*
 * Hosts one fragment, picked by the "type" intent extra, and lets the user switch the current
 * company from a popup that opens when the toolbar title is tapped. initPresenter creates the
 * presenter, and 200 ms later a company list is requested; refreshListUi turns the answer into the
 * popup and appends a 私人 entry. Picking an entry retitles the toolbar and saves that company's
 * name, id, logo, role, VIP and default flags in shared preferences, under keys prefixed with the
 * user name. It then sends a broadcast, chosen by the type, so the fragment reloads. Create and
 * delete company broadcasts trigger a new list request, and a delete also resets the stored
 * company to 私人.
 */
package com.telvalor.activity.control;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.telvalor.activity.company.CreateCompanyActivity;
import com.telvalor.activity.find.FindCompanyActivity;
import com.telvalor.activity.fragment.ReleaseCenterGFragment;
import com.telvalor.activity.fragment.ReleaseCenterToolFragment;
import com.telvalor.activity.goal.CreateMatterActivity;
import com.telvalor.activity.goal.CreateObjectActivity;
import com.telvalor.activity.goal.CreateScheduleExamineActivity;
import com.telvalor.activity.goal.CreateScheduleGoalActivity;
import com.telvalor.activity.modelform.CreateModelFormActivity;
import com.telvalor.activity.pay.AccountHistoryActivity;
import com.telvalor.activity.publish.CommandPublishActivity;
import com.telvalor.activity.publish.PublishTypeActivity;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseTabFragment;
import com.telvalor.base.Setting;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.wxapi.PaySecretSetActivity;

import java.util.ArrayList;
import java.util.List;

public class ControlCenterActivity extends BaseAppCompatActivity implements ICompanyListView, Toolbar.OnMenuItemClickListener {
    private Menu mMenu;
    /**
     * Read from the "type" extra in initView, with -1 as the default. The same value picks the
     * hosted fragment, the options menu, the argument of the list request and the broadcast sent
     * after a company switch.
     */
    private int actionType;
    /**
     * Assigned in initPresenter; the delayed runnable in getDatas dereferences it.
     */
    private IControlCenterPresenter presenter;
    /**
     * Stays null until the first company list callback runs, so a title tap before then does
     * nothing.
     */
    private ListPopup mListPopup;
    /**
     * Taken from the "unreadNum" extra. Whatever is left of it after subtracting the companies'
     * undone counts is shown on the 私人 entry.
     */
    private int unreadNum = 0;//消息未读数
    /**
     * Preference keys for the stored company, each the user name plus a fixed suffix. They are
     * built in initView and reused by the delete-broadcast handler.
     */
    private String spStr, spId, spRole,spisDefault;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.histroy_ground_layout);
    }

    @Override
    public void initView() {
        unreadNum = this.getIntent().getIntExtra("unreadNum", 0);
        // Because the keys are prefixed with the user name, each account on the device keeps its
        // own selected company.
        spStr = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
        spId = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
        spRole = LoginInformation.getInstance().getUser().getUserName() + "_current_company_role";
        spisDefault = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_default";
        // Falls back to 私人 and id "0" when nothing has been stored yet. These are the same values
        // the popup's private entry uses.
        setToolbarTitle(MyApplication.getInstance().getSP().getString(spStr, "私人"), MyApplication.getInstance().getSP().getString(spId, "0"));

        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitleDrawble(R.drawable.iconfont_down);
        // Only the first branch whose value matches runs, and it adds one fragment to the
        // container. Types 0, 6, 31 and 8 get the grouped center fragment, 7 gets the tool
        // fragment, and the others get a tab fragment with a matching title. An unmatched type,
        // including the -1 default, adds nothing.
        actionType = getIntent().getIntExtra("type", -1);
        if (actionType == 0) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, ReleaseCenterGFragment.newInstance(actionType, "指挥中心")).commit();
        } else if (actionType == 6) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, ReleaseCenterGFragment.newInstance(actionType, "发布中心")).commit();
        } else if (actionType == 31) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, ReleaseCenterGFragment.newInstance(actionType, "服务中心")).commit();
        } else if (actionType == 7) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, ReleaseCenterToolFragment.newInstance(actionType, "工具应用")).commit();
        } else if (actionType == 8) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, ReleaseCenterGFragment.newInstance(actionType, "数据中心")).commit();
        } else if (actionType == 1) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "目标")).commit();
            // For types 1, 3, 23, 4 and 5 the floating button is shown and opens the matching
            // create screen. Types 9, 13 and 19 hide it.
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(view -> {
                startActivity(new Intent(getContext(), CreateScheduleGoalActivity.class));
            });
        } else if (actionType == 3) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "事项")).commit();
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(view -> {
                startActivity(new Intent(getContext(), CreateMatterActivity.class));
            });
        //主体
        } else if (actionType == 31) {
            getSupportFragmentManager().beginTransaction().replace(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "主体")).commit();
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(view -> {
                Intent intent=getIntent().setClass(getContext(), ControlCenterObjectActivity.class).putExtra("isSeleted",true);
                startActivityForResult(intent, 1004);
            });
        } else if (actionType == 18) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "日程")).commit();
        } else if (actionType == 23) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "发布中心")).commit();
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(view -> {
                startActivity(new Intent(getContext(), PublishTypeActivity.class));
            });
        } else if (actionType == 4) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "管控")).commit();
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(view -> {
                startActivity(new Intent(getContext(), CreateScheduleExamineActivity.class));
            });
        } else if (actionType == 5) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "模板")).commit();
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), CreateModelFormActivity.class);
                // Forwards the "typename" extra this activity was started with to the form
                // creator.
                intent.putExtra("typename", getIntent().getStringExtra("typename"));
                startActivity(intent);
            });
        } else if (actionType == 9) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "账户管理")).commit();
            fabButtonGroup.setVisibility(View.GONE);
        } else if (actionType == 13) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "组织通讯录")).commit();
            fabButtonGroup.setVisibility(View.GONE);
        } else if (actionType == 19) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "助销")).commit();
            fabButtonGroup.setVisibility(View.GONE);
        }else if (actionType == 26) {
            getSupportFragmentManager().beginTransaction().add(com.wyt.searchbox.R.id.container, BaseTabFragment.newInstance(actionType, "最近文件")).commit();
        }
    }


    @Override
    public void initPresenter() {
        // The presenter has to exist before initPopupWindow runs, because the delayed request it
        // queues calls the presenter.
        presenter = new ControlCenterPresenterImpl();
        initPopupWindow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Types 0, 6 and 8 share one menu. Type 23 keeps only its first item and relabels it 列表,
        // and type 7 inflates a save menu whose 完成 item starts hidden. Any other type inflates
        // nothing but still returns true.
        mMenu = menu;
        if (actionType == 9) {
            getMenuInflater().inflate(R.menu.center_account, menu);
        } else if (actionType == 0) {
            getMenuInflater().inflate(R.menu.center_menu, menu);
        } else if (actionType == 6) {
            getMenuInflater().inflate(R.menu.center_menu, menu);
        } else if (actionType == 8) {
            getMenuInflater().inflate(R.menu.center_menu, menu);
        } else if (actionType == 23) {
            getMenuInflater().inflate(R.menu.menu_fabu_create, menu);
            menu.getItem(1).setVisible(false);
            menu.getItem(0).setTitle("列表");
        } else if (actionType == 7) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("完成");
            menu.getItem(0).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for the ids handled here; any other item falls through to false and is
        // reported as unhandled.
        switch (item.getItemId()) {
            case R.id.action_create:
                startActivity(new Intent(this, CreateCompanyActivity.class));
                return true;
            case R.id.action_join:
                // Both join ids, this one and action_menu_join_company, open the company search in
                // join mode.
                Intent intent = new Intent(this, FindCompanyActivity.class);
                intent.putExtra("isJoin", true);
                startActivity(intent);
                return true;

            case R.id.account_history:
                startActivity(new Intent(this, AccountHistoryActivity.class));
                return true;
            case R.id.account_secret:
                startActivity(new Intent(this, PaySecretSetActivity.class));
                return true;
            case R.id.action_menu_join_company:
                Intent intent1 = new Intent(this, FindCompanyActivity.class);
                intent1.putExtra("isJoin", true);
                startActivity(intent1);
                return true;
            case R.id.action_menu_exit_company:
                final AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("请注意！");
                dialog.setMsg("你真的要退出该组织吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The exit request is sent only from the confirm button; the cancel listener does
                // nothing itself.
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CompanyPresenterImpl().ExitCompany(Setting.getMyAppSpWithCompany(), ControlCenterActivity.this);
                    }
                });
                dialog.show();
                return true;
            case R.id.action_list:
                startActivity(new Intent(this, CommandPublishActivity.class));
                return true;
            default:
                return false;
        }
    }
    @OnClick(R.id.rl_title)
    public void onClick() {
        // The popup exists only after refreshListUi has built it, hence the null check.
        if (mListPopup != null)
            mListPopup.showPopupWindow();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1004 answered with result 1001 and a non-empty "list" extra opens the
        // object creator, which receives that list as its own "list" extra.
        if (requestCode == 1004 && resultCode == 1001) {
            ArrayList entities = (ArrayList) data.getSerializableExtra("list");
            if (entities!=null&&entities.size()>0) {
                Intent intent = new Intent(getContext(), CreateObjectActivity.class);
                intent.putExtra("list", entities);
                startActivity(intent);
            }
        }
    }

    /**
     * 获取公司列表回调
     */
    @Override
    public void refreshListUi(List<UinCompany> listEntities) {
        ListPopup.Builder builder = new ListPopup.Builder(this);
        int size = 0;
        // Each company is added in list order, and its undone count is summed into size.
        for (int i = 0; i < listEntities.size(); i++) {
            builder.addItem(listEntities.get(i));
            int count = listEntities.get(i).getUndoneCount();
            size = size + count;

        }
        UinCompany uinCompany = new UinCompany();
        uinCompany.setCompanyName("私人");
        uinCompany.setCompanyId("0");
        // Example: with undone counts 2 and 3, size is 5. An unreadNum of 8 gives the 私人 entry 3,
        // while an unreadNum of 4 would give -1 and is clamped to 0. An unreadNum of 0 also gives
        // 0.
        if (unreadNum == 0) {
            uinCompany.setUndoneCount(0);
        } else if (unreadNum - size < 0) {
            uinCompany.setUndoneCount(0);
        } else {
            uinCompany.setUndoneCount(unreadNum - size);
        }
        // The private entry is added after the companies, so its popup index equals the number of
        // companies.
        builder.addItem(uinCompany);
        mListPopup = builder
                .build();
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The clicked index is mapped back to its entry through the builder's item list,
                // which this listener captures from the enclosing call.
                UinCompany entity = (UinCompany) builder.getItemEventList().get(index);
                mListPopup.dismiss();
                // Choosing 私人 hides the second toolbar menu item. Any exception, for example when
                // the menu has fewer than two items, is ignored so the switch still goes ahead.
                if (entity.getCompanyName().equals("私人")) {
                    try {
                        getToolbar().getMenu().getItem(1).setVisible(false);
                    } catch (Exception e) {
                    }
                }
                // The title (and its tag, the company id the tiles read) is updated before the
                // selection is stored, so it shows the new company even before the broadcast is handled.
                setToolbarTitle(entity.getCompanyName(), entity.getCompanyId());
                String companyName = entity.getCompanyName();
                String companyId = entity.getCompanyId();
                String role = entity.getUserType();
                Integer isvip = entity.getIsVip();
                // A missing logo is stored as an empty string, so later reads of the logo key get
                // "" rather than the read's default value.
                String logo = entity.getLogoUrl() == null ? "" : entity.getLogoUrl();
                int isDefaultType = entity.getDefaultType();
                // These local keys use the same suffixes as the fields, plus logo and VIP keys
                // that only this handler builds.
                String spStr = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
                String spLogo = LoginInformation.getInstance().getUser().getUserName() + "_current_company_logo";
                String spId = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
                String spRole = LoginInformation.getInstance().getUser().getUserName() + "_current_company_role";
                String spisDefault = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_default";
                String spisVip = LoginInformation.getInstance().getUser().getUserName() + "_current_company_is_vip";
                // All six values are set on one editor and written together by apply, which
                // updates the in-memory preferences at once and saves to disk in the background. A
                // null VIP flag is stored as 0.
                MyApplication.getInstance().getSP().edit().putString(spId, companyId).putString(spStr, companyName).putString(spLogo, logo).putString(spRole, role).putInt(spisVip, isvip == null ? 0 : isvip).putInt(spisDefault, isDefaultType).apply();
                // The broadcast is chosen by actionType so the hosted fragment reloads for the new
                // company. Type 31 (服务中心) reloads its menu through CENTER_CHANGECOMPANY, as the
                // unlisted types do.
                if (actionType == 0) {
                    sendBroadcast(new Intent(BroadCastContact.CENTER_CHANGECOMPANY));
                } else if (actionType == 1) {
                    // Type 1 uses a literal action string instead of a BroadCastContact constant,
                    // so a receiver must register this exact text.
                    sendBroadcast(new Intent("com.telvalor.goal_action"));
                } else if (actionType == 3) {
                    sendBroadcast(new Intent(BroadCastContact.MATTER_ACTION));
                } else if (actionType == 4) {
                    sendBroadcast(new Intent(BroadCastContact.EXAMINE_ACTION));
                } else if (actionType == 31) {
                    sendBroadcast(new Intent(BroadCastContact.CENTER_CHANGECOMPANY));
                } else if (actionType == 9) {
                    sendBroadcast(new Intent(BroadCastContact.EXAMINE_ACCOUNT));
                } else {
                    sendBroadcast(new Intent(BroadCastContact.CENTER_CHANGECOMPANY));
                }
            }
        });
    }



    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }

    /**
     * 公司变更广播
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // The base class handles the intent first, and only then are the two company actions
        // checked.
        super.handleReceiver(context, intent);
        // A created company only needs the list reloaded so that it appears in the popup.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_COMPANY)) {
            getDatas();
        }
        if (intent.getAction().equals(BroadCastContact.DELETE_CENTER_COMPANY)) {
            // Removing the stored id and name makes the reads just below fall back to 私人 and "0".
            // This resets the title before the list is reloaded.
            MyApplication.getInstance().getSP().edit().remove(spId).remove(spStr).apply();
            setToolbarTitle(MyApplication.getInstance().getSP().getString(spStr, "私人"), MyApplication.getInstance().getSP().getString(spId, "0"));
            getDatas();
        }
    }

    private void initPopupWindow() {
        getDatas();
        // Registers for the create and delete company actions so the popup can be rebuilt. The
        // first list request has already been queued by the call above.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_COMPANY, BroadCastContact.DELETE_CENTER_COMPANY});

    }

    private void getDatas() {
        // The Handler uses the looper of the thread that calls getDatas. The request runs 200 ms
        // later, so on the initPresenter path it runs after the presenter has been assigned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UinCompany uinCompany = new UinCompany();
                // An empty UinCompany and -1 are passed along with the type as a string. This
                // activity is passed as the ICompanyListView, and refreshListUi is its
                // company-list callback that builds the popup.
                presenter.getMyJoinCompanys(uinCompany, -1, "" + actionType, ControlCenterActivity.this);
            }
        }, 200);
    }

}
