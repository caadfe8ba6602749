/*
 * Lets the user browse cloud-storage folders to pick an upload destination, then queues the
 * locally selected files for upload there. The file list comes from FileDao when the screen is
 * built. The folder list is fetched by getFloderList for the current parentId. The breadcrumb list
 * menus records the path taken; it decides which endpoint is called and what the send button
 * shows. Tapping a folder row pushes it onto menus, tapping a breadcrumb cuts menus back to it,
 * and firstTv clears it; each of these updates parentId, resets isInitCache and reloads the list.
 */
package com.telvalor.activity.cloudplate;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileDao;
import com.dallavex.bean.FileInfo;
import com.dallavex.utils.FileUtil;
import com.dallavex.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkUpload;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.adapter.MultipleFloderQuickAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MultipleFloderItem;
import com.telvalor.bean.UinCloudStorage;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择云盘上传位置并将待上传文件加入上传队列
 */
public class UploadFloderActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_preview)
    TextView tv_preview;
    @BindView(R.id.tv_all_size)
    TextView tv_all_size;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.firstTv)
    TextView firstTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.menu)
    HScrollListView menu;
    /**
     * Rows shown in rvList; getFloderList clears and refills this same list in place, so the
     * adapter built on it picks up changes after notifyDataSetChanged.
     */
    private List<MultipleFloderItem> mMultipleFloderList;
    private MultipleFloderQuickAdapter mAdapter;
    /**
     * Photo entries taken from files, appended by updateSizAndCount; whether it is empty decides
     * how tv_preview is styled.
     */
    List<FileInfo> mListphoto = new ArrayList<>();
    private HScrollListViewAdapter<UinCloudStorage> hsAdapter;
    /**
     * Breadcrumb path from the top level to the current folder; empty means the top level. Its
     * first entry picks the list endpoint and the isMine upload flag, and its last entry's name
     * appears on the send button.
     */
    private List<UinCloudStorage> menus;
    private String parentId;//父层级ID
    /**
     * Files waiting to be uploaded, copied from everything FileDao.queryAll returns when the view
     * is set up.
     */
    private ArrayList<FileInfo> files;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_upload_floder);
    }

    @Override
    public void initView() {
        //标题栏右侧图标事件监听（新建文件夹），这里设置监听为当前界面（下面实现监听方法）
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitle("选择上传位置");
        files = new ArrayList<>(FileDao.queryAll());
        menus = new ArrayList<>();
        // The starting folder comes from the "depId" extra; backMenu later replaces it with an
        // empty string.
        parentId = getIntent().getStringExtra("depId");
        initMenu();
        mMultipleFloderList = new ArrayList<>();

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divide_line));
        mAdapter = new MultipleFloderQuickAdapter(mMultipleFloderList);
        rvList.setAdapter(mAdapter);
        //rvList点击事件
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击的是文件夹吗
                if (mAdapter.getItem(position).getItemType() == 1) {
                    menus.add(mAdapter.getItem(position).getData());
                    initMenu();
                    parentId = mAdapter.getItem(position).getData().getId();
                    isInitCache = false;
                    getFloderList();
                } else if (mAdapter.getItem(position).getItemType() == 2) {
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Loads the list for the starting parentId and refreshes the size and count footer.
        getFloderList();
        updateSizAndCount();
    }
    /**
     * Rebuilds the breadcrumb adapter from the current menus each time the path changes, then
     * refreshes the footer, because the send button depends on the path.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinCloudStorage>(menus) {
            @Override
            public void convert(View view, int index, UinCloudStorage data) {
                TextView name = (TextView) view.findViewById(R.id.titleTv);
                name.setText(data.getName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                UinCloudStorage control = hsAdapter.getDataByIndex(index);
                // Tapping crumb index i makes it the current folder and drops every crumb after
                // it; for example, with three crumbs and index 0, menus keeps one entry.
                parentId = control.getId();
                isInitCache = false;
                getFloderList();
                hsAdapter.getDataByIndex(index).getId();
                menus = menus.subList(0, index + 1);
                initMenu();
            }
        });
        updateSizAndCount();
    }
    /**
     * True once a cached list has been applied for the current folder; each navigation resets it,
     * so at most one cache hit is shown per visit.
     */
    private boolean isInitCache = false;
    /**
     * Incremented by each getFloderList() call. Responses from earlier calls are ignored.
     */
    private int floderRequestSeq = 0;
    /**
     * Builds the folder-list request from the path. At the top level it asks getCloudStorageList
     * for the user and company, with no parentId. Below that, it uses getCloudStorageList with
     * isMine=1 if the first crumb has userName "-1" (as both synthetic roots do), and
     * getMyCreateCloudStorageList otherwise; either way parentId is sent. floderOrFile=0 and
     * page=-1 are sent in every case.
     */
    private void getFloderList() {
        PostRequest post=null;
        // Captured for the callbacks, so they can tell whether a newer call has started since this
        // one.
        final int seq = ++floderRequestSeq;
        if (menus.size()==0){
            post = OkGo.post(MyURL.kBaseURL + "cloud/getCloudStorageList.do");
            post.params("userName", LoginInformation.getInstance().getUser().getUserName());
            post.params("companyId", Setting.getMyAppSpWithCompany());
        }else {
            if (!menus.get(0).getUserName().equals("-1")) {
                post = OkGo.post(MyURL.kBaseURL + "cloud/getMyCreateCloudStorageList.do");

            }else {
                post = OkGo.post(MyURL.kBaseURL + "cloud/getCloudStorageList.do");
                post.params("userName", LoginInformation.getInstance().getUser().getUserName())
                        .params("companyId", Setting.getMyAppSpWithCompany())
                        .params("isMine","1");
            }
            post.params("parentId", parentId);
        }
        post.params("floderOrFile","0");
        post.params("page","-1");

        // The cache key includes parentId, so each folder's last list can be shown at once while
        // the network request is still running.
        post.tag(this).cacheKey("floderlist" + parentId).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//缓存的key每个关联不一样
                .execute(new JsonCallback<LzyResponse<UinCloudStorage>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        // A newer navigation has started; applying this older list would overwrite
                        // the current folder's rows.
                        if (seq != floderRequestSeq) {
                            return;
                        }
                        List<UinCloudStorage> list = response.body().list;
                        mMultipleFloderList.clear();
                        UinCloudStorage uinCloudStorage;
                        //如果父层级是全部的时候添加我的文件跟组织文件两个根文件夹
                        if (menus.size() == 0) {
                            uinCloudStorage = new UinCloudStorage();
                            uinCloudStorage.setName("我的文件");//文件夹名称
                            uinCloudStorage.setUserName("-1");
                            mMultipleFloderList.add(new MultipleFloderItem(1, uinCloudStorage));
                            uinCloudStorage = new UinCloudStorage();
                            uinCloudStorage.setName("组织文件");//文件夹名称
                            uinCloudStorage.setUserName("-1");
                            uinCloudStorage.setParentId("-1");
                            mMultipleFloderList.add(new MultipleFloderItem(1, uinCloudStorage));
                        }
                        // Only entries whose floderOrFile is "0" become folder rows; any other
                        // entries in the response are dropped.
                        for (int i = 0; i < list.size(); i++) {
                            //判断是否为文件夹
                            if (list.get(i).getFloderOrFile().equals("0")) {
                                mMultipleFloderList.add(new MultipleFloderItem(1, list.get(i)));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        // The cached list is applied only for the latest request, and only once
                        // until the next navigation; the network result still arrives through
                        // onSuccess.
                        if (seq == floderRequestSeq && !isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }
    @SuppressLint("StringFormatInvalid")
    public void updateSizAndCount() {
        tv_send.setEnabled(false);
        String size;
        // If files is still null, the footer is left as is apart from tv_send being disabled.
        if (files==null){
            return;
        }
        //根据选择的文件更新底部布局
        for (int i = 0; i <files.size() ; i++) {
            if (files.get(i).getIsPhoto()){
                mListphoto.add(files.get(i));
            }
        }
        if (mListphoto.size() == 0) {
            tv_preview.setBackgroundResource(R.drawable.shape_bt_send);
            tv_preview.setTextColor(getResources().getColor(R.color.md_grey_700));
            tv_send.setEnabled(false);
        } else {
            tv_preview.setBackgroundResource(R.drawable.shape_bt_send_blue);
            tv_preview.setTextColor(getResources().getColor(R.color.md_white_1000));
            tv_send.setEnabled(true);
        }
        if (files.size() == 0) {//判断选中的文件
            tv_send.setBackgroundResource(R.drawable.shape_bt_send);
            tv_send.setTextColor(getResources().getColor(R.color.md_grey_700));
            size = "0B";
            tv_all_size.setText(getString(R.string.size, size));
            tv_send.setEnabled(false);
        } else {
            tv_send.setBackgroundResource(R.drawable.shape_bt_send_blue);
            tv_send.setTextColor(getResources().getColor(R.color.md_white_1000));
            //获取文件总大小
            long sizenum = 0;
            for (int i = 0; i <files.size() ; i++) {
                sizenum+=files.get(i).getFileSize();
            }
            size = FileUtil.FormetFileSize(sizenum);
            tv_all_size.setText(getString(R.string.size, size));
            tv_send.setEnabled(true);
        }
        if (menus.size()==0){
            tv_send.setBackgroundResource(R.drawable.shape_bt_send);
            tv_send.setTextColor(getResources().getColor(R.color.md_grey_700));
            tv_send.setText(getString(R.string.send, files.size()+"", ""));
            tv_send.setEnabled(false);
        }else {
            tv_send.setBackgroundResource(R.drawable.shape_bt_send_blue);
            tv_send.setTextColor(getResources().getColor(R.color.md_white_1000));
            tv_send.setText(getString(R.string.send, files.size()+"", menus.get(menus.size()-1).getName()));
            tv_send.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        Random random = new Random();
        for (int i = 0; i <files.size() ; i++) {
            PostRequest post = OkGo.post(MyURL.kBaseURL + "cloud/uploadCloudStorageFile.do");
            post.params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("name", files.get(i).getFileName());
            post.params("companyId", Setting.getMyAppSpWithCompany());
            post.params("icon", new File(files.get(i).getFilePath()));
            post.params("parentId", parentId);
            // isMine=1 is sent only when the path starts at the "我的文件" root.
            if (menus.get(0).getName().equals("我的文件")) {
                post.params("isMine","1");
            }
            OkUpload.request(files.get(i).getFilePath(), post)
                    .priority(random.nextInt(100))
                    .extra1(files.get(i))
                    .register(null)
                    .start();
        }
        MyUtil.showToast("已经添加至上传队列");
        finish();
    }
    @OnClick(R.id.firstTv)
    public void backMenu() {
        menus.clear();
        initMenu();
        parentId = "";
        isInitCache = false;
        getFloderList();
    }
    /**
     * @param menu 创建menu菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        //设置新建文件夹图标
        menu.getItem(0).setIcon(R.drawable.icon_newfolder);
        return true;  //必须true 才能显示出来
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save://创建新文件夹
                if(Sys.isNull(parentId)){
                    MyUtil.showToast("请选择依赖文件夹");
                }else {
                    View inflateFloders = View.inflate(this, R.layout.create_new_floder, null);
                    final EditText newfloderEtv = (EditText) inflateFloders.findViewById(R.id.newfloder_etv);
                    final ConfigBean config = StyledDialog.buildCustom(inflateFloders, Gravity.CENTER);
                    final Dialog dialog = config.show();
                    dialog.setCancelable(true);
                    inflateFloders.findViewById(R.id.navBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    inflateFloders.findViewById(R.id.preBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty name is refused locally, before any request is sent.
                            if (TextUtils.isEmpty(newfloderEtv.getText().toString())) {
                                MyUtil.showToast("请输入文件夹名称");
                            } else {
                                PostRequest post = (PostRequest) OkGo.post(MyURL.kBaseURL + "cloud/saveCloudStorage.do")
                                        .params("name", newfloderEtv.getText().toString())
                                        .params("userName", LoginInformation.getInstance().getUser().getUserName());
                                post.params("parentId", parentId);
                                post.execute(new DialogCallback<LzyResponse<UinCloudStorage>>(UploadFloderActivity.this) {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinCloudStorage>> response) {
                                        // After the folder is created, the current level is
                                        // reloaded and other screens are told through EventBus to
                                        // refresh their cloud lists.
                                        getFloderList();
                                        dialog.dismiss();
                                        //发送通知刷新界面
                                        EventBus.getDefault().post(new EventCenter<UinCloudStorage>(EventCenter.refreshCloudListUi));
                                    }
                                });
                            }
                        }
                    });
                    return true;
                }
                break;
        }
        return false;
    }
}
