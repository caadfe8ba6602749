/*
 * Shows a grid of menu entries loaded for the current organization and tab title, and sends each
 * tap to a screen, a web page or an external app. initPresenter registers a company-change
 * broadcast and schedules getDatas, and on one tab it may show a one-time ad dialog. getDatas
 * posts through OkGo in cache-then-network mode, so refreshUi can run twice per load: first with
 * the cached list, then with the fresh one. The click listener reads the organization id from the
 * toolbar title's tag before it dispatches by entry name. Long press can delete entries through
 * the presenter, and event-bus events close the ad dialog or place a phone call.
 */
package com.telvalor.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.businesscardholder.CardholderCenterActivity;
import com.telvalor.activity.company.CompanyMgrActivity;
import com.telvalor.activity.company.MyMgrActivity;
import com.telvalor.activity.company.MyQuanziAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.HistoryFootActivity;
import com.telvalor.activity.control.ControlCenterGroundActivity;
import com.telvalor.activity.control.ControlCenterProduceActivity;
import com.telvalor.activity.control.ControlCenterProductActivity;
import com.telvalor.activity.control.ControlCenterSaasActivity;
import com.telvalor.activity.control.ControlCenterServiceActivity;
import com.telvalor.activity.control.DataManageActivity;
import com.telvalor.activity.control.MoreAppActivity;
import com.telvalor.activity.control.ResumeDatabaseActivity;
import com.telvalor.activity.find.FindServiceActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.goal.H5WebNewActivity;
import com.telvalor.activity.main.CloudActivity;
import com.telvalor.activity.marketing.CreateServiceMarketModelActivity;
import com.telvalor.activity.marketing.buy.BuyServiceActivity;
import com.telvalor.activity.marketing.sale.SaleCenterActivity;
import com.telvalor.activity.order.BuyBillActivity;
import com.telvalor.activity.order.OrderActivity;
import com.telvalor.activity.publish.CommandPublishActivity;
import com.telvalor.activity.view.CustomAdHelper;
import com.telvalor.activity.view.IReleaseView;
import com.telvalor.adapter.ControlCenterMenuAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ReleasePresenterImpl;
import com.telvalor.util.DownloadAppTask;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*发布GFragment*/
public class ReleaseCenterGFragment extends BaseEventBusFragment implements IReleaseView {

    /**
     * Bundle keys that newInstance writes and initView reads back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    /**
     * Adapter behind the grid; each call to refreshUi replaces its whole data list.
     */
    private ControlCenterMenuAdapter sectionAdapter;
    /**
     * Delay in milliseconds before initPresenter fires the first list request.
     */
    private int delayMillis = 500;
    private int mPage;
    private ReleasePresenterImpl presenter;
    /**
     * Tab title from the arguments. It decides drag support and the behavior of the add entries,
     * is sent as the "type" request parameter, is part of the cache key, and decides whether
     * isBase "1" entries are shown.
     */
    private String mTitle;
    /**
     * Initial empty list handed to the adapter at construction; later loads swap in a new list
     * through setNewData instead of changing this one.
     */
    private ArrayList<SysMobileMenu> mData;
    /**
     * Ad dialog config, set only when the ad is shown on the "指挥中心" tab; it stays null otherwise,
     * and onEventComming checks for that before dismissing.
     */
    private ConfigBean configBean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Listener attached only on the drag-enabled tab. Its callbacks do nothing, so a drag only
     * reorders items inside the adapter, and this class sends no order to the server.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        }


    };

    /**
     * Create the fragment through this factory and not the bare constructor: initView reads both
     * values from getArguments() and would throw if no arguments were set.
     */
    public static ReleaseCenterGFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        ReleaseCenterGFragment fragment = new ReleaseCenterGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        // Three columns in a vertically scrolling staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mData = new ArrayList<>();
        sectionAdapter = new ControlCenterMenuAdapter(R.layout.release_item_content, mData);
        // Only the tab titled "工具应用" supports dragging. The ItemTouchHelper drives moves through
        // the adapter, the handle is the view with id textView, and the true flag lets a long
        // press start a drag.
        if ("工具应用".equals(mTitle)) {
            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(sectionAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            sectionAdapter.enableDragItem(itemTouchHelper, com.ess.filepicker.R.id.textView, true);
            sectionAdapter.setOnItemDragListener(onItemDragListener);
        }
        // Taps arrive as child-view clicks; simple item clicks are ignored.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SysMobileMenu mySection = (SysMobileMenu) adapter.getData().get(position);
                // Entries with isH5 "3" skip the organization check below and go straight to
                // startCustomService.
                if ("3".equals(mySection.getIsH5())) {
                    startCustomService(mySection);
                    return;
                }
                // The organization id is the toolbar title view's tag, so the host activity must
                // be a BaseAppCompatActivity. With no tag the id becomes "", a toast asks the user
                // to pick an organization, and nothing opens.
                TextView tvTitle = ((BaseAppCompatActivity) getActivity()).getToolbarTitle();
                String title = tvTitle.getText().toString();
                String id = tvTitle.getTag() == null ? "" : tvTitle.getTag().toString();
                if (Sys.isNull(id)) {
                    //企业为空
                    MyUtil.showToast("点击标题选择组织");
                    return;
                }
                // Entries of type "工具应用" toggle their visibility on the server instead of opening
                // a screen.
                if ("工具应用".equals(mySection.getType())) {
                    //移除 添加
                    shangeIsbase(mySection);
                    return;
                }
                // VIP entries open only when MyUtil.checkIsVipCompany returns true; otherwise the
                // click ends here.
                if(mySection.getIsVip()==1){

                    if(!MyUtil.checkIsVipCompany(getActivity())){

                        return;
                    }
                }
                // The rest of the dispatch matches on the entry's display name. For "组织", id "0"
                // opens MyMgrActivity and any other id opens CompanyMgrActivity; both get the
                // toolbar title and id.
                if ("组织".equals(mySection.getName())) {
                    if ("0".equals(id)) {
                        Intent intent = new Intent(getActivity(), MyMgrActivity.class);
                        intent.putExtra("name", title);
                        intent.putExtra("id", id);
                        baseStartActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), CompanyMgrActivity.class);
                        intent.putExtra("name", title);
                        intent.putExtra("id", id);
                        baseStartActivity(intent);
                    }
                } else if ("团队".equals(mySection.getName())) {
                    // Same id split for "团队": "0" opens MyQuanziAcitivity, any other id opens
                    // MyTeamAcitivity.
                    if ("0".equals(id)) {
                        Intent intent = new Intent(getActivity(), MyQuanziAcitivity.class);
                        intent.putExtra("name", title);
                        intent.putExtra("id", id);
                        baseStartActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MyTeamAcitivity.class);
                        intent.putExtra("name", title);
                        intent.putExtra("id", id);
                        baseStartActivity(intent);
                    }
                } else if ("流程类型".equals(mySection.getName())) {
                    // Several names open BaseTabActivity and differ only in the integer "type"
                    // extra.
                    baseStartActivity(new Intent(getContext(), BaseTabActivity.class).putExtra("type", 37));
                } else if ("目标类型".equals(mySection.getName())) {
                    baseStartActivity(new Intent(getContext(), BaseTabActivity.class).putExtra("type", 38));
                } else if ("事项类型".equals(mySection.getName())) {
                    baseStartActivity(new Intent(getContext(), BaseTabActivity.class).putExtra("type", 35));
                } else if ("制度".equals(mySection.getName())) {
                    baseStartActivity(new Intent(getContext(), BaseTabActivity.class).putExtra("type", 39));
                } else if ("管控类型".equals(mySection.getName())) {
                    baseStartActivity(new Intent(getContext(), BaseTabActivity.class).putExtra("type", 36));
                } else if ("岗位类型".equals(mySection.getName())) {
                    baseStartActivity(new Intent(getContext(), BaseTabActivity.class).putExtra("type", 41));
                } else if ("业务".equals(mySection.getName())) {
                    // These four names each open their own activity with the toolbar title as
                    // "name" and the organization id as "id".
                    Intent intent = new Intent(getActivity(), ControlCenterProductActivity.class);
                    intent.putExtra("name", title);
                    intent.putExtra("id", id);
                    baseStartActivity(intent);
                } else if ("产品".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), ControlCenterProduceActivity.class);
                    intent.putExtra("name", title);
                    intent.putExtra("id", id);
                    baseStartActivity(intent);
                } else if ("数据管理".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), DataManageActivity.class);
                    intent.putExtra("name", title);
                    intent.putExtra("id", id);
                    baseStartActivity(intent);
                } else if ("内部服务".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), ControlCenterServiceActivity.class);
                    intent.putExtra("name", title);
                    intent.putExtra("id", id);
                    baseStartActivity(intent);
                } else if ("考勤".equals(mySection.getName())) {
                    baseStartActivity(new Intent(getActivity(), BaseTabActivity.class).putExtra("type", 10));
                } else if ("主体类型".equals(mySection.getName())) {
                    baseStartActivity(new Intent(getContext(), BaseTabActivity.class).putExtra("type", 40));
                } else if ("场地".equals(mySection.getName())) {
                    // The site entry needs the company role flag from Setting; without it a toast
                    // explains that the account is not an admin, and nothing opens.
                    if (!Setting.getMyAppSpWithCompanyRole()) {
                        MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
                        return;
                    }
                    baseStartActivity(new Intent(getActivity(), ControlCenterGroundActivity.class)
                            .putExtra("type", 12));
                } else if ("U服".equals(mySection.getName())) {
                    baseStartActivity(new Intent(getActivity(), BaseTabActivity.class).putExtra("type", 11));
                } else if ("即时会".equals(mySection.getName())) {
                    // no action for this entry
                } else if ("简历库".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), ResumeDatabaseActivity.class);
                    baseStartActivity(intent);
                } else if ("足迹".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), HistoryFootActivity.class);
                    baseStartActivity(intent);
                } else if ("名片夹".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), CardholderCenterActivity.class);
                    baseStartActivity(intent);
                } else if ("云盘".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), CloudActivity.class);
                    baseStartActivity(intent);
                } else if ("助销".equals(mySection.getName())) {
                    // From here on, several branches launch with startActivity rather than
                    // baseStartActivity.
                    Intent intent = new Intent(getActivity(), BaseTabActivity.class);
                    intent.putExtra("type", 19);
                    startActivity(intent);
                } else if ("买单".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    // OrderActivity gets an empty "type" extra, while BuyBillActivity below gets
                    // "seller".
                    intent.putExtra("type", "");
                    startActivity(intent);
                } else if ("卖单".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), BuyBillActivity.class);
                    intent.putExtra("type", "seller");
                    startActivity(intent);
                } else if ("服务开通".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), BuyServiceActivity.class);
                    startActivity(intent);
                } else if ("服务发布".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), SaleCenterActivity.class);
                    intent.putExtra("type", 25);
                    startActivity(intent);
                } else if ("通用".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), CommandPublishActivity.class);
                    baseStartActivity(intent);
                } else if ("服务管理".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), ControlCenterSaasActivity.class);
                    startActivity(intent);
                } else if ("发布新服务".equals(mySection.getName())) {
                    Intent intent = new Intent(getContext(), CreateServiceMarketModelActivity.class);
                    // Launched through the host activity instead of the fragment.
                    getActivity().startActivity(intent);
                }else if ("开通服务".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), FindServiceActivity.class);
                    // Passes the tab title mTitle, not the toolbar title, as "name".
                    intent.putExtra("name", mTitle);
                    intent.putExtra("id", id);
                    baseStartActivity(intent);
                } else if ("添加代理".equals(mySection.getName())) {
                    Intent intent = new Intent(getActivity(), BaseTabActivity.class);
                    intent.putExtra("type", 19);
                    startActivity(intent);
                } else if ("添加新服务".equals(mySection.getName())||"添加新数据".equals(mySection.getName())||"添加新功能".equals(mySection.getName())) {

                    // The three add entries open FindServiceActivity on the "服务中心" tab and
                    // MoreAppActivity on every other tab; both get mTitle and the organization id.
                    if ("服务中心".equals(mTitle)) {
                        Intent intent = new Intent(getActivity(), FindServiceActivity.class);
                        intent.putExtra("name", mTitle);
                        intent.putExtra("id", id);
                        baseStartActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), MoreAppActivity.class);
                    intent.putExtra("name", mTitle);
                    intent.putExtra("id", id);
                    baseStartActivity(intent);
                } else {
                    // Fallback for any name not matched above. An isH5 other than "0", including
                    // null, only shows a toast. With isH5 "0" the entry's url opens in
                    // H5WebActivity, or a toast appears if the url is empty.
                    if (!"0".equals(mySection.getIsH5())) {
                        showToast("敬请期待！");
                    } else {
                        if (Sys.isNull(mySection.getUrl())) {
                            showToast("敬请期待！");
                            return;
                        }
                        Intent intent = new Intent(getActivity(), H5WebActivity.class);
                        intent.putExtra("url", mySection.getUrl());
                        intent.putExtra("title", mySection.getName());
                        baseStartActivity(intent);
                    }
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                final SysMobileMenu mySection = (SysMobileMenu) adapter.getData().get(position);
                // The delete dialog appears only for users with the company role flag, and only
                // for entries with isBase "1" that are not named "添加新服务" or "添加新数据".
                if (Setting.getMyAppSpWithCompanyRole()) {
                    if (mySection.getIsBase().equals("1") && !"添加新服务".equals(mySection.getName()) && !"添加新数据".equals(mySection.getName())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你是否要删除该应用");
                        builder.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        // Deletes by menu id and passes this fragment as the
                                        // IReleaseView, so the presenter can report back.
                                        presenter.deleteRealease(mySection.getId(), ReleaseCenterGFragment.this);

                                    }
                                });
                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();

                                    }
                                });
                        builder.show();
                    }
                }
            }
        });

        // The adapter is set after the touch listeners are in place.
        recyclerView.setAdapter(sectionAdapter);
    }


    /**
     * 是否可见改变
     *
     * @param mySection
     */
    private void shangeIsbase(SysMobileMenu mySection) {

        // Posts only the menu id; the server flips that entry's visibility. On success the full
        // list is reloaded through getDatas, so the grid shows the server's new state rather than
        // a local edit.
        PostRequest postRequest = OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "flow/changeMobileMenuByIsBase.do");
        postRequest.params("id", mySection.getId());
        postRequest.execute(new DialogCallback<LzyResponse<String>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                getDatas();
            }
        });
    }

    /**
     * Three cases. With both a download URL and a package name, an installed app is launched;
     * otherwise a non-empty APK in MyURL.SDPATH, named after the URL's file name, is installed, or
     * DownloadAppTask fetches it. With only a forward URL, the page opens in H5WebNewActivity.
     * With neither, a toast says the service info is incomplete.
     */
    private void startCustomService(SysMobileMenu sysMobileMenu) {
        if (!StringUtils.isEmpty(sysMobileMenu.getAndroidDownUrl()) && !StringUtils.isEmpty(sysMobileMenu.getPackageName())) {
            String packageName = sysMobileMenu.getPackageName();
            if (AppUtils.isInstallApp(packageName)) {
                AppUtils.launchApp(packageName);
            } else {
                String name = MediaFile.getFileName(sysMobileMenu.getAndroidDownUrl());
                File file = null;//创建文件夹
                // The download directory is created when missing, before the APK path inside it is
                // checked.
                String path = MyURL.SDPATH;
                file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file1 = new File(file, name);
                // A zero-length file counts as absent, so the APK is downloaded again instead of
                // installed.
                if (file1.exists()) {
                    if (file1.length() > 0) {
                        showProgress();
                        // Installs through the app's FileProvider authority; the progress
                        // indicator is shown and hidden around this call.
                        AppUtils.installApp(file1.getPath(), "com.yc.everydaymeeting.fileprovider");
                        hideProgress();
                    } else {
                        new DownloadAppTask(getActivity(), sysMobileMenu.getAndroidDownUrl(), sysMobileMenu.getPackageName()).execute();
                    }
                } else {
                    new DownloadAppTask(getActivity(), sysMobileMenu.getAndroidDownUrl(), sysMobileMenu.getPackageName()).execute();
                }
            }
        } else if (!StringUtils.isEmpty(sysMobileMenu.getAndroidForwardUrl())) {
            if (Sys.isNull(sysMobileMenu.getAndroidForwardUrl())) {
                showToast("敬请期待！");
                return;
            }
            Intent intent = new Intent(getActivity(), H5WebNewActivity.class);
            intent.putExtra("url", sysMobileMenu.getAndroidForwardUrl());
            intent.putExtra("title", sysMobileMenu.getName());
            baseStartActivity(intent);
        } else {
            showToast("服务信息不全，无法打开服务");
        }
    }

    @Override
    public void initPresenter() {
        // The presenter is created here, so a long-press delete only works after initPresenter has
        // run.
        presenter = new ReleasePresenterImpl();
        // Listens for the company-change broadcast; handleReceiver reloads the list when it
        // arrives.
        registerReceiver(new String[]{BroadCastContact.CENTER_CHANGECOMPANY});
        // The first load is delayed by delayMillis (500 ms) through a Handler on the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // The ad appears only on the "指挥中心" tab while Setting.isFirstAd is true. The flag is
        // cleared before the dialog shows, so later visits never show it again.
        if ("指挥中心".equals(mTitle) && Setting.isFirstAd()) {
            Setting.setFirstAd();
            configBean = StyledDialog.buildCustom(new CustomAdHelper(getActivity()));
            configBean.setHasShadow(false);
            configBean.show();
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any other broadcast action only reaches the base handler.
        if (intent.getAction().equals(BroadCastContact.CENTER_CHANGECOMPANY)) {
            getDatas();
        }
    }

    private void getDatas() {
        // Sends the current company id, the tab title as "type" and the logged-in user name. The
        // user must already be logged in, because getUser() is dereferenced here.
        PostRequest postRequest = (PostRequest) OkGo.post(MyURL.kBaseURL + "flow/getMobileMenuList.shtml")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("type", mTitle)
                .params("userName", LoginInformation.getInstance().getUser().getUserName());
        // Each organization and tab pair gets its own cache entry. Example: company "12" on tab
        // "工具应用" gives key "flow/getMobileMenuList.shtml12工具应用", so switching organizations never
        // shows another organization's cached menu.
        postRequest.cacheKey("flow/getMobileMenuList.shtml" + Setting.getMyAppSpWithCompany() + mTitle);
        // With FIRST_CACHE_THEN_REQUEST, any cached response comes through onCacheSuccess and the
        // network response then comes through onSuccess, so the grid can update twice.
        postRequest.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        postRequest.execute(new JsonCallback<LzyResponse<SysMobileMenu>>() {
            @Override
            public void onCacheSuccess(Response<LzyResponse<SysMobileMenu>> response) {
                super.onCacheSuccess(response);
                // Cached data goes through the same path as fresh data.
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<SysMobileMenu>> response) {
                // Any exception while reading the body or refreshing is caught and dropped,
                // leaving the grid as it was.
                try {
                    refreshUi(response.body().list);
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    public void refreshUi(List<SysMobileMenu> result) {
        // Builds a new list: all isBase "0" entries in server order, then, on every tab except
        // "指挥中心", the isBase "1" entries. Example: A(1), B(0), C(1), D(0) gives B, D, A, C, or
        // just B, D on "指挥中心". Entries with any other isBase value are dropped.
        List<SysMobileMenu> rt = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            if ("0".equals(result.get(i).getIsBase())) {
                rt.add(result.get(i));
            }
        }
        if (!"指挥中心".equals(mTitle)) {
            for (int i = 0; i < result.size(); i++) {
                if ("1".equals(result.get(i).getIsBase())) {
                    rt.add(result.get(i));
                }
            }
        }
        // Replaces the adapter's data with the new list and then redraws every row.
        sectionAdapter.setNewData(rt);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // CENTER_AD closes the ad dialog. CENTER_AD_CONTACT closes it too and then calls the fixed
        // number, asking for CALL_PHONE first if it is missing. Both are ignored while configBean
        // is null.
        if (EventCenter.CENTER_AD == eventCenter.getEventCode() && configBean != null) {
            configBean.dialog.dismiss();
        } else if (EventCenter.CENTER_AD_CONTACT == eventCenter.getEventCode() && configBean != null) {
            configBean.dialog.dismiss();
            if (!PermissionsManager.getInstance().hasPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
                grantLoactionPermissons();
            } else {
                String tel = "400-0000-000";
                // ACTION_CALL dials at once and needs CALL_PHONE, which the branch above has
                // confirmed.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + tel)));
            }
        }
    }

    /**
     * Asks for CALL_PHONE and, once granted, places the same call; if it is denied, nothing
     * happens.
     */
    private void grantLoactionPermissons() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        String tel = "400-0000-000";
                        Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + tel));
                        startActivity(dialIntent);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_reseale_center;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
