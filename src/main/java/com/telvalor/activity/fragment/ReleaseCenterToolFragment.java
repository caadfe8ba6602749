/*
 * Shows two four-column grids of mobile menu entries for one menu type, which is the fragment's
 * title: the user's added services on top and the remaining services below. The upper grid is
 * loaded through the presenter and the lower grid through a cached server request. A long press on
 * a lower item by a company-role account turns on an edit mode that both click listeners share
 * through isEdit; in that mode a tap on an upper item removes it and a tap on a lower item adds
 * it, and dragging the upper grid posts a new sort value. Outside edit mode a tap opens the
 * service as an installed or downloaded app, a web page or a native screen. Data loads half a
 * second after initPresenter and again on each change-company broadcast, while event-bus events
 * close a confirmation dialog and may place a phone call.
 */
package com.telvalor.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.MenuItem;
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
import com.hss01248.dialog.config.ConfigBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.businesscardholder.CardholderCenterActivity;
import com.telvalor.activity.businesscardholder.ResumeCenterActivity;
import com.telvalor.activity.company.BigCafeSettingActivity;
import com.telvalor.activity.control.ControlCenterGroundActivity;
import com.telvalor.activity.find.FindAppoinmentActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.goal.H5WebNewActivity;
import com.telvalor.activity.goal.TargetMarketActivity;
import com.telvalor.activity.invoice.InvoiceListAcitivty;
import com.telvalor.activity.main.CloudActivity;
import com.telvalor.activity.publish.PublishCenterActivity;
import com.telvalor.activity.schedule.NoteListActivity;
import com.telvalor.activity.view.IReleaseView;
import com.telvalor.adapter.ControlCenterMenuAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.music.activity.NetSearchWordsActivity;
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

public  class ReleaseCenterToolFragment extends BaseEventBusFragment implements IReleaseView {



    /**
     * Delay in milliseconds before the first getDatas call, which is posted from initPresenter.
     */
    private  int delayMillis = 500;
    /**
     * Becomes true once the first cached lower list has been shown, and nothing resets it, so
     * later cache hits during this fragment's life are not applied.
     */
    private  boolean isInitCache=false;
    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    private int mPage;
    /**
     * Sent as the menu type to both the presenter and the lower-list request, and also part of
     * that request's cache key, so it decides which menus this page shows.
     */
    private String mTitle;
    private ReleasePresenterImpl presenter;
    /**
     * Only read in onEventComming, which dismisses its dialog whenever it is not null.
     */
    private ConfigBean configBean ;//确认框
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.other_recycler_view)
    RecyclerView otherRecyclerView;
    private ControlCenterMenuAdapter sectionAdapter; // 已添加的adapter
    private ArrayList<SysMobileMenu> mData; // 已添加的服务
    private ControlCenterMenuAdapter otherAdapter; // 其他的adapter
    private List<SysMobileMenu> mOtherData; // 更多的服务

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static ReleaseCenterToolFragment  newInstance(int page, String title) {
        // Page and title go into the arguments bundle so initView can read them back, including
        // after the system recreates the fragment.
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        ReleaseCenterToolFragment fragment = new ReleaseCenterToolFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView() {
        // Expects creation through newInstance, since getArguments returns null when no arguments
        // were set.
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        otherRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Backing list for sectionAdapter; refreshUi later swaps in the presenter's list through
        // setNewData.
        mData = new ArrayList<>();
        sectionAdapter = new ControlCenterMenuAdapter(R.layout.release_item_content, mData);

        // The lower adapter gets its real items later, when getOtherData calls setNewData.
        otherAdapter = new ControlCenterMenuAdapter(R.layout.release_other_item_content, mOtherData);
        // Only the upper grid can be reordered, because the callback wraps sectionAdapter and the
        // helper is attached to recyclerView alone.
        final ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(sectionAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        sectionAdapter.enableDragItem(helper, R.id.list_itease_layout, true);
        sectionAdapter.setOnItemDragListener(onItemDragListener);
        /**
         * 添加点击事件 进行页面跳转
         */
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap deletes the added service on the server. Only after that
                // succeeds is the row removed locally and the lower list reloaded, so the service
                // shows up there again.
                if (isEdit) {
                    OkGo.<LzyResponse<String>>post(MyURL.kRestURL + "userMobileMenu/deleteMobileMenu")
                            .params("id", sectionAdapter.getItem(position).getId())
                            .execute(new DialogCallback<LzyResponse<String>>(getContext()) {
                                @Override
                                public void onSuccess(Response<LzyResponse<String>> response) {
                                    sectionAdapter.remove(position);
                                    getOtherData();
                                }
                            });
                } else {
                    // Outside edit mode the tap opens the service.
                    setOnClickAction(adapter,position);
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on the upper grid does nothing beyond the default behaviour.
                super.onItemChildLongClick(adapter, view, position);



            }
        });
        otherRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap adds the service for the current company. getDatas then
                // reloads both grids, since the item moves from the lower list to the upper one.
                if (isEdit) {
                    OkGo.<LzyResponse<String>>post(MyURL.kRestURL + "userMobileMenu/insertUserSysMobileMenu")
                            .params("id", otherAdapter.getItem(position).getId())
                            .params("companyId", Setting.getMyAppSpWithCompany())
                            .execute(new DialogCallback<LzyResponse<String>>(getContext()) {
                                @Override
                                public void onSuccess(Response<LzyResponse<String>> response) {
                                    getDatas();
                                }
                            });
                } else {
                    setOnClickAction(adapter, position);
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                // Edit mode starts only when getMyAppSpWithCompanyRole returns true; for any other
                // account the long press changes nothing.
                if (Setting.getMyAppSpWithCompanyRole()){
                    sectionAdapter.setEdit(true);
                    otherAdapter.setEdit(true);
                    otherAdapter.notifyDataSetChanged();
                    sectionAdapter.notifyDataSetChanged();
                    // Both click listeners read this flag, so from now on taps add or remove
                    // services instead of opening them.
                    isEdit = true;
                    // The save action is expected to be the first toolbar menu item. Any exception
                    // here, such as a host activity that is not a BaseAppCompatActivity, is
                    // ignored after the edit flags above are already set.
                    try {
                        ((BaseAppCompatActivity) getActivity()).getToolbar().getMenu().getItem(0).setVisible(true);
                        ((BaseAppCompatActivity) getActivity()).getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Saving only leaves edit mode and hides the button again. No
                                // request is sent here, because each add, delete and reorder was
                                // posted when it was made.
                                if (item.getItemId() == R.id.action_save) {
                                    isEdit = false;
                                    sectionAdapter.setEdit(false);
                                    otherAdapter.setEdit(false);
                                    otherAdapter.notifyDataSetChanged();
                                    sectionAdapter.notifyDataSetChanged();
                                    ((BaseAppCompatActivity) getActivity()).getToolbar().getMenu().getItem(0).setVisible(false);
                                }
                                // Returning false reports the menu click as not consumed.
                                return false;
                            }
                        });
                    }catch (Exception e){

                    }
                }
            }
        });
        // The adapters are attached last, once drag and click handling are set up.
        recyclerView.setAdapter(sectionAdapter);
        otherRecyclerView.setAdapter(otherAdapter);
    }

    /**
     * Handles services that have a download URL and a package name. An installed package is
     * launched; otherwise an APK already under MyURL.SDPATH is installed, or a download task
     * starts. A service without those fields opens its forward URL in a web screen instead.
     */
    private void startCustomService(SysMobileMenu menu) {

        // Both fields must be non-empty before the service is treated as an app.
        if(!StringUtils.isEmpty(menu.getAndroidDownUrl())&&!StringUtils.isEmpty(menu.getPackageName()) ){
            if(AppUtils.isInstallApp(menu.getPackageName())){
                AppUtils.launchApp(menu.getPackageName());
            }else {
                // The local path is SDPATH plus the file name taken from the download URL, so the
                // same URL always maps to the same file and a finished download is reused.
                File appFileName = new File(MyURL.SDPATH, MediaFile.getFileName(menu.getAndroidDownUrl()));
                File appFile = new File(MyURL.SDPATH);
                // The folder is created first so that the download task has a place to write.
                if(!appFile.exists()){
                    appFile.mkdirs();
                }

                // A zero-length file counts as not downloaded and starts a new download.
                if ((appFileName.exists()) && (appFileName.length()>0)) {
                    // 已下载则直接进入安装界面
                    showProgress();
                    // This authority names the app's FileProvider, through which AppUtils hands
                    // the APK file to the package installer.
                    AppUtils.installApp(appFileName.getPath(),"com.yc.everydaymeeting.fileprovider");
                    hideProgress();
                } else {
                    new DownloadAppTask(getActivity(), menu.getAndroidDownUrl(),menu.getPackageName()).execute();
                }
            }

        }else if(!StringUtils.isEmpty(menu.getAndroidForwardUrl())){
            // A forward URL that Sys.isNull rejects shows a coming-soon message instead of
            // opening.
            if(Sys.isNull(menu.getAndroidForwardUrl())){
                showToast("敬请期待！");
                return;
            }
            Intent intent = new Intent(getActivity(), H5WebNewActivity.class);
            intent.putExtra("url", menu.getAndroidForwardUrl());
            intent.putExtra("title", menu.getName());
            baseStartActivity(intent);
        }else {
            // With no download data and no forward URL the service cannot open, and the user is
            // told its information is incomplete.
            showToast("服务信息不全，无法打开服务");
        }

    }

    /**
     * Posts the menu id to changeMobileMenuByIsBase and, on success, reloads both grids.
     */
    private void shangeIsbase(SysMobileMenu menu) {
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "flow/changeMobileMenuByIsBase.do")
                .params("id", menu.getId())
                .execute(new DialogCallback<LzyResponse<String>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        getDatas();

                    }
                });
    }

    /**
     * true：编辑模式，点击删除或添加服务，false：点击进行页面跳转
     */
    private boolean isEdit = false;

    /**
     * Only the end of a drag does real work; the start is only logged.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.i("icon_move_start", pos+"");
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {


        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // After a drop, the item now at pos is posted with pos as its sort value. For example,
            // dragging the first item into the third slot sends sort 2 for that item.
            if(sectionAdapter.getItem(pos) !=null) {
                OkGo.<LzyResponse<String>>post(MyURL.kRestURL + "userMobileMenu/updateMobileMenuSort")
                        .params("id", sectionAdapter.getItem(pos).getId())
                        .params("sort", pos)
                        .execute(new JsonCallback<LzyResponse<String>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<String>> response) {


                            }
                        });
            }
        }
    };

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // CENTER_AD only closes the dialog, while CENTER_AD_CONTACT closes it and then calls the
        // fixed number.
        if (EventCenter.CENTER_AD == eventCenter.getEventCode()) {
            if(configBean != null){
                configBean.dialog.dismiss();
            }
        } else if (EventCenter.CENTER_AD_CONTACT == eventCenter.getEventCode()) {
            if(configBean != null){
                configBean.dialog.dismiss();
                //打电话
                if (!PermissionsManager.getInstance().hasPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
                    grantLoactionPermissons();
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + "400-0000-000"));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Requests CALL_PHONE with this fragment receiving the result. On grant it places the same
     * call as onEventComming; on denial nothing happens.
     */
    private void grantLoactionPermissons() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + "400-0000-000"));
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }

    @Override
    public void initPresenter() {

        // The presenter must exist before getDatas runs, and it is created here ahead of the
        // delayed first load.
        presenter = new ReleasePresenterImpl();
        // Subscribes to the company-change broadcast that handleReceiver handles.
        registerReceiver(new String[] { BroadCastContact.CENTER_CHANGECOMPANY});
        // The first load runs delayMillis (500 ms) later, on the looper of the thread that created
        // this Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    /***
     *   接收切换公司广播，刷新数据
     * @param context
     * @param intent
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Both requests depend on the company id, so both grids are reloaded after a company
        // switch.
        if (intent.getAction().equals(BroadCastContact.CENTER_CHANGECOMPANY)) {
            getDatas();
        }
    }

    /**
     * Refreshes the upper grid through the presenter and the lower grid through getOtherData; the
     * two requests run independently.
     */
    private void getDatas() {

        // The presenter receives this fragment as the IReleaseView and returns its result through
        // refreshUi.
        presenter.getRelaseMenuList(mTitle, this);
        getOtherData();
    }


    private void getOtherData() {
        // The cache key joins the endpoint, the company id and mTitle, so each company and menu
        // type keeps its own cached list. FIRST_CACHE_THEN_REQUEST delivers a cached copy first,
        // if there is one, and then the network result.
        OkGo.<LzyResponse<SysMobileMenu>>post(MyURL.kRestURL + "sysMobileMenu/getRestSysMobileMenu")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("type", mTitle)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .cacheKey("sysMobileMenu/getRestSysMobileMenu" + Setting.getMyAppSpWithCompany()+ mTitle)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<SysMobileMenu>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SysMobileMenu>> response) {
                        try {
                            // The body's list replaces the lower data. Any exception, such as a
                            // missing body, is ignored and the grid keeps its current items.
                            mOtherData = response.body().list;
                            otherAdapter.setNewData(mOtherData);
                        } catch (Exception e) {

                        }
                    }
                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<LzyResponse<SysMobileMenu>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cache hit is passed through onSuccess. A later reload,
                        // for example after a company switch, shows only the network result.
                        if (!isInitCache) {
                            isInitCache = true;
                            onSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void refreshUi(List<SysMobileMenu> list) {
        // The presenter's list replaces the upper grid's data.
        sectionAdapter.setNewData(list);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_reseale_tool_center;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Tells the base class to register for the event bus, which is what makes onEventComming
        // receive events.
        return true;
    }
    //控制中心item跳转事件
    private void setOnClickAction(BaseQuickAdapter adapter,int position) {
        // Items whose isH5 is 3 go to startCustomService. Every other item first needs an
        // organization chosen in the toolbar; then isH5 0 opens a web page, and any other value
        // opens a native screen chosen by the name.
        SysMobileMenu menu = (SysMobileMenu) adapter.getData().get(position);
        if("3".equals(menu.getIsH5())){   //如果本地服务：1，应用服务:3
            startCustomService(menu);
        }else {

            TextView toolbarTitle = ((BaseAppCompatActivity) getActivity()).getToolbarTitle();
            String groupName = toolbarTitle.getText().toString();
            // The organization id comes from the toolbar title's tag. An untagged title gives an
            // empty id, and the user is asked to choose an organization by tapping the title.
            String groupId = toolbarTitle.getTag() == null ? "" : toolbarTitle.getTag().toString();
            if (Sys.isNull(groupId)) {
                MyUtil.showToast("点击标题选择组织");
                return;
            }

            if ("0".equals(menu.getIsH5())) {//跳转H5
                if(Sys.isNull(menu.getUrl())){
                    showToast("敬请期待！");
                    return;
                }
                Intent intent = new Intent(getActivity(), H5WebActivity.class);
                intent.putExtra("url", menu.getUrl());
                intent.putExtra("title", menu.getName());
                baseStartActivity(intent);
            } else {//跳转原生
                // The menu name from the server picks the screen, and names not listed do nothing.
                // The name must not be null, because a switch on a null String throws
                // NullPointerException.
                switch (menu.getName()) {

                    case "发布":
                        Intent intent = new Intent(getActivity(), PublishCenterActivity.class);
                        intent.putExtra("type", 25);
                        startActivity(intent);
                        break;
                    case "悬赏":
                        startActivity(new Intent(getActivity(), TargetMarketActivity.class));
                        break;
                    case "考勤":
                        // Several entries check getMyAppSpWithCompanyRole first and stop with a
                        // no-permission toast when it is false.
                        if(!Setting.getMyAppSpWithCompanyRole()){
                            MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
                            return;
                        }
                        baseStartActivity(new Intent(getActivity(), BaseTabActivity.class).putExtra("type", 10));
                        break;
                    case "笔记":
                        startActivity(new Intent(getContext(), NoteListActivity.class));
                        break;
                    case "U服":
                        // Company id 0 goes straight to BigCafeSettingActivity, so that case skips
                        // the role check below.
                        if (Setting.getMyAppSpWithCompany().equals("0")) {
                            baseStartActivity(new Intent(getActivity(), BigCafeSettingActivity.class));
                            return;
                        }

                        if(!Setting.getMyAppSpWithCompanyRole()){
                            MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
                            return;
                        }

                        baseStartActivity(new Intent(getActivity(), BaseTabActivity.class).putExtra("type", 11));
                        break;
                    case "优因CRM": //CRM
                        Intent intent3 = new Intent(getActivity(), H5WebActivity.class);
                        intent3.putExtra("url", "http://service.example/login?userno=%s&pwd=%s&company=%s&isApp=1");
                        intent3.putExtra("title", menu.getName());
                        baseStartActivity(intent3);
                        break;
                    case "预约": //预约
                        baseStartActivity(new Intent(getActivity(), FindAppoinmentActivity.class));
                        break;
                    case "云盘":
                        baseStartActivity(new Intent(getActivity(), CloudActivity.class));
                        break;
                    case "音乐":
                        Intent intent2 = new Intent(getActivity(), NetSearchWordsActivity.class);
                        // The screen opens without a transition animation.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent2);
                        break;
                    case "场地":
                        if(!Setting.getMyAppSpWithCompanyRole()){
                            MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
                            return;
                        }
                        baseStartActivity(new Intent(getActivity(), ControlCenterGroundActivity.class).putExtra("type", 12));
                        break;
                    // Same flow as the earlier case that also opens BaseTabActivity with type 11.
                    case "大咖":
                        if (Setting.getMyAppSpWithCompany().equals("0")) {
                            baseStartActivity(new Intent(getActivity(), BigCafeSettingActivity.class));
                            return;
                        }

                        if(!Setting.getMyAppSpWithCompanyRole()){
                            MyUtil.showToast("当前账号为非管理员账号，没有权限进入");
                            return;
                        }

                        baseStartActivity(new Intent(getActivity(), BaseTabActivity.class).putExtra("type", 11));
                        break;
                    case "名片":

                        baseStartActivity(new Intent(getActivity(), CardholderCenterActivity.class));
                        break;
                    case "简历":

                        baseStartActivity(new Intent(getActivity(), ResumeCenterActivity.class));
                        break;
                    case "我要开票":
                        // Last case of the switch, so control leaves it without a break.
                        baseStartActivity(new Intent(getActivity(), InvoiceListAcitivty.class));


                }}


        }
    }

}
