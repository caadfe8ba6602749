/*
 * Lists one level of a cloud-storage folder tree, with a breadcrumb strip for moving back up, and
 * runs upload, create-folder, sort, delete, share, download and permission actions on it. initView
 * reads the starting folder from the intent and wires up the list, the breadcrumb and the search
 * box. initPresenter then makes the first getFloderList call, which runs again whenever the open
 * folder, the search text, the sort order or a refresh event changes. A long press turns on edit
 * mode (isEdit): taps then toggle check flags on the data items, selectNumChange events keep the
 * toolbar count in step, and backToShow clears everything. The permission dialog opened by
 * powerBtn shares layoutAppend, admemberlist and mSeletedTeamList with the event, activity-result
 * and ui paths, and saveData reads the rows back out of layoutAppend's child views.
 */
package com.telvalor.activity.cloudplate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.dallavex.view.CheckBox;
import com.dallavex.view.DividerItemDecoration;
import com.aries.ui.widget.menu.MenuItemEntity;
import com.aries.ui.widget.menu.UIPopupMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.adapter.MultipleFloderQuickAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MultipleFloderItem;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCloudStorage;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFilePermissions;
import com.telvalor.bean.UinPermissionsFileAttribute;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadTask;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Toolbar.OnMenuItemClickListener so the toolbar's select-all item reaches
 * onMenuItemClick. isBindEventBusHere returns true, so EventBus events arrive through
 * onEventComming.
 */
public class CloudPlateFileActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.firstTv)
    TextView firstTv;
    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Breadcrumb strip showing the folders opened so far. initMenu fills it from menus.
     */
    @BindView(R.id.menu)
    HScrollListView menu;
    /**
     * Bottom action bar. It is visible only while edit mode is on: the long-press handler shows it
     * and backToShow hides it.
     */
    @BindView(R.id.bottombar_layout)
    FrameLayout bottombar_layout;
    @BindView(R.id.uploadBtn)
    ImageView uploadBtn;
    @BindView(R.id.sortBtn)
    ImageView sortBtn;
    @BindView(R.id.recordBtn)
    ImageView recordBtn;
    @BindView(R.id.createfolderBtn)
    ImageView createfolderBtn;
    @BindView(R.id.shareTv)
    TextView shareTv;
    @BindView(R.id.downloadTv)
    TextView downloadTv;
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.deleteTv)
    TextView deleteTv;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_cloudplate_file);
    }

    /**
     * Backing list handed to the adapter. getFloderList clears and refills this same list object,
     * so the adapter never needs a new list reference. Folders are stored as type 1 and files as
     * type 2.
     */
    private List<MultipleFloderItem> mMultipleFloderList;
    private MultipleFloderQuickAdapter mAdapter;
    private HScrollListViewAdapter<UinCloudStorage> hsAdapter;
    /**
     * With REQUEST_FAILED_READ_CACHE the cache is read only after the network request fails. This
     * flag lets that cached data fill the list at most once, until a folder change sets it back to
     * false.
     */
    private boolean isInitCache = false;
    /**
     * When true, row taps toggle check flags instead of opening items, and breadcrumb taps are
     * ignored. The long-press handler sets it and backToShow clears it.
     */
    private boolean isEdit = false;
    /**
     * Path from the starting folder to the open one; the last element is the folder being listed.
     * A breadcrumb tap cuts it down to the tapped entry.
     */
    private List<UinCloudStorage> menus;
    /**
     * Id of the folder being listed. It is sent as parentId by the list, create-folder and upload
     * requests, and it is part of the list cache key.
     */
    private String parentId;
    /**
     * Title from the intent. The exact value "我的文件" switches getFloderList to the personal-list
     * endpoint and makes create-folder send isMine=1.
     */
    private String title;
    /**
     * entity is the row pressed in the most recent long press; the share action reads it.
     * parentEntity is the starting folder taken from the intent.
     */
    private UinCloudStorage entity, parentEntity;
    private ConfigBean configBean;
    String[] words = {"编辑", "删除", "下载", "打印"};

    /**
     * In edit mode, Home leaves edit mode instead of closing the screen. The selectNumChange post
     * runs after backToShow has set isEdit to false, so the event handler puts the plain title
     * back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (isEdit) {
                backToShow();
                EventBus.getDefault().post(new EventCenter(EventCenter.selectNumChange));
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView() {

        // The shared permission popup must exist before any setMenu call. choseDefault is a
        // one-element array that the delete dialog's checkbox writes into and that the delete
        // success callback reads at index 0.
        initAbovePop();
        choseDefault = new boolean[]{false};

        getToolbar().setOnMenuItemClickListener(this);
        menus = new ArrayList<>();
        title = Sys.isCheckNull(getIntent().getStringExtra("title"));
        parentId = getIntent().getStringExtra("parentId");
        // When no entity extra is passed, the breadcrumb starts empty and only firstTv shows the
        // title.
        parentEntity = (UinCloudStorage) getIntent().getSerializableExtra("entity");
        if (parentEntity != null)
            menus.add(parentEntity);

        initMenu();
        setToolbarTitle(title);
        firstTv.setText(title);
        mMultipleFloderList = new ArrayList<>();
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.divide_line));
        mAdapter = new MultipleFloderQuickAdapter(mMultipleFloderList);
        lv.setAdapter(mAdapter);
        // Row taps: in edit mode they toggle selection; otherwise they open a folder or a file.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEdit) {
                    // The check flag is kept on the data item, not on the view, so it survives row
                    // rebinding. The checkbox is only updated here, with animation, to match the
                    // flag.
                    boolean check = mAdapter.getItem(position).getData().isCheck();
                    mAdapter.getItem(position).getData().setCheck(!check);
                    if (mAdapter.getItem(position).getData().isCheck()) {
                        ((CheckBox) view.findViewById(R.id.cb_file)).setChecked(true, true);
                    } else {
                        ((CheckBox) view.findViewById(R.id.cb_file)).setChecked(false, true);
                    }
                    EventBus.getDefault().post(new EventCenter(EventCenter.selectNumChange));
                } else {
                    // Opening a folder pushes it onto the breadcrumb and rebuilds the strip.
                    // parentId is set before getFloderList so the request and its cache key use
                    // the new folder, and isInitCache is reset so cached data can fill the new
                    // folder once.
                    if (mAdapter.getItem(position).getItemType() == 1) {
                        menus.add(mAdapter.getItem(position).getData());
                        initMenu();
                        parentId = mAdapter.getItem(position).getData().getId();
                        isInitCache = false;
                        getFloderList();
                    } else if (mAdapter.getItem(position).getItemType() == 2) {
                        // The local copy is looked up in MyURL.SDPATH by the file-name part of the
                        // remote path. If it exists it is opened; otherwise a DownloadTask fetches
                        // it.
                        String filename = MediaFile.getFileName(mAdapter.getItem(position).getData().getFilePath());
                        File targetFile = new File(MyURL.SDPATH + filename);
                        if (targetFile.exists()) {
                            FileUtil.openFile(targetFile, CloudPlateFileActivity.this);

                        } else {
                            DownloadTask task = new DownloadTask(CloudPlateFileActivity.this, mAdapter.getItem(position).getData().getFilePath(), mAdapter.getItem(position).getData().getId());
                            task.execute();
                        }
                    }

                }
            }

            // A long press enters edit mode with the pressed row already checked. It also shows
            // toolbar menu item 0 (select all) and remembers the row in entity for sharing.
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                bottombar_layout.setVisibility(View.VISIBLE);
                isEdit = true;
                getToolbar().setBackgroundColor(ContextCompat.getColor(CloudPlateFileActivity.this, R.color.translucent02));
                getToolbar().getMenu().getItem(0).setVisible(true);
                mAdapter.setEdit(true);
                entity = mAdapter.getItem(position).getData();
                mAdapter.getItem(position).getData().setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Each text change sends a fresh list request with the current text as the name filter.
        // There is no delay, so every keystroke makes one request.
        editNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getFloderList();
            }
        });

    }


    /**
     * Rebuilds the breadcrumb adapter over the current menus list. This is needed after every
     * change, because a breadcrumb tap replaces menus with a shorter list.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinCloudStorage>(menus) {
            @Override
            public void convert(View convertView, int index, UinCloudStorage entity) {
                TextView tv = (TextView) convertView.findViewById(R.id.titleTv);
                tv.setText(entity.getName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int index) {
                // Breadcrumb taps do nothing in edit mode, so the checked set stays tied to the
                // folder on screen. Example: with path [A, B, C], tapping index 1 sets parentId to
                // B's id, reloads, and cuts menus to [A, B].
                if (!isEdit) {
                    UinCloudStorage entity = hsAdapter.getDataByIndex(index);
                    parentId = entity.getId();
                    isInitCache = false;
                    getFloderList();
                    entity = hsAdapter.getDataByIndex(index);
                    String id = entity.getId();
                    menus = menus.subList(0, index + 1);
                    initMenu();
                }
            }
        });
    }

    /**
     * One-element array so that the delete dialog and its anonymous callback share one checkbox
     * state.
     */
    private boolean[] choseDefault;

    /**
     * Makes the first list request, then decides whether folders can be created here. parentId is
     * parsed as an integer: "-1" hides the create-folder button, "-99" and "12" keep it. A null or
     * non-numeric parentId throws inside the try, and the button stays visible.
     */
    @Override
    public void initPresenter() {
        getFloderList();
        try {
            if (Integer.valueOf(parentId) < 0 && Integer.valueOf(parentId) != -99) {
                createfolderBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }


    /**
     * Fetches the children of parentId and rebuilds the list. The personal title uses a different
     * endpoint and also sends userName and companyId.
     */
    private void getFloderList() {
        PostRequest request;
        if (title.equals("我的文件")) {
            request = OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/getMyCreateCloudStorageList.do");
            request.params("userName", LoginInformation.getInstance().getUser().getUserName()).params("companyId", Setting.getMyAppSpWithCompany());
        } else {
            request = OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/getCloudStorageList.do");
        }
        // Every request also sends the search text as name, the folder as parentId, page "-1", the
        // current user, and fileSort, which is the index stored under cloud_sort (default 0). The
        // cache key is "floderlist" plus parentId, so each folder has its own cache entry whatever
        // the search text.
        request.params("name", editNote.getText().toString() == null ? "" : editNote.getText().toString()).
                params("parentId", parentId).params("companyId", Setting.getMyAppSpWithCompany())
                .params("page", "-1").params("currentUserName", LoginInformation.getInstance().getUser().getUserName()).params("fileSort", MyApplication.getInstance().getSP().getInt("cloud_sort", 0))
                .tag(this).cacheKey("floderlist" + parentId)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LzyResponse<UinCloudStorage>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        // A floderOrFile value of "0" becomes a folder row (type 1); any other
                        // value becomes a file row (type 2). The list is rebuilt from new items,
                        // so earlier check flags do not carry over.
                        List<UinCloudStorage> arrayList = response.body().list;
                        mMultipleFloderList.clear();
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (arrayList.get(i).getFloderOrFile().equals("0")) {
                                mMultipleFloderList.add(new MultipleFloderItem(1, arrayList.get(i)));
                            } else {
                                mMultipleFloderList.add(new MultipleFloderItem(2, arrayList.get(i)));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    // Cached data is shown only while isInitCache is false, and the flag is then
                    // set so later cache hits for the same folder are ignored.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }


    /**
     * Handles the four toolbar-area buttons: upload, sort, record and new folder.
     */
    @Override
    @OnClick({R.id.uploadBtn, R.id.sortBtn, R.id.recordBtn, R.id.createfolderBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadBtn:
                // Opens a picker for at most 5 files of the listed extensions. The choice comes
                // back in onActivityResult under REQUEST_CODE_CHOOSE (1004).
                FilePicker.from(this).chooseForMimeType()
                        .setMaxCount(5)
                        .setFileTypes("png", "doc", "pdf", "apk", "xls", "mp3", "gif", "txt", "mp4", "zip")
                        .requestCode(REQUEST_CODE_CHOOSE).start();
                break;
            case R.id.sortBtn:
                // The radio dialog preselects the stored sort index. The chosen index is written
                // back under cloud_sort before getFloderList runs, so the reload sends it as
                // fileSort.
                showRadioButtonDialog("选择排序方式", "", getResources().getStringArray(R.array.file_sorttype), MyApplication.getInstance().getSP().getInt("cloud_sort", 0), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int position) {
                        MyApplication.getInstance().getSP().edit().putInt("cloud_sort", position).commit();
                        getFloderList();
                        di.dismiss();
                    }
                });

                break;
            case R.id.recordBtn:
                // Opens BaseTabActivity with type 14.
                Intent intent = new Intent(this, BaseTabActivity.class);
                intent.putExtra("type", 14);
                startActivity(intent);
                break;
            case R.id.createfolderBtn:
                // New-folder dialog. navBtn just closes it; preBtn validates the name and sends
                // the save request.
                ViewGroup customView = (ViewGroup) View.inflate(this, R.layout.create_new_floder, null);
                final EditText newfloderEtv = (EditText) customView.findViewById(R.id.newfloder_etv);
                final Dialog dialog = StyledDialog.buildCustom(customView, Gravity.CENTER).show();
                dialog.setCancelable(true);
                customView.findViewById(R.id.navBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                customView.findViewById(R.id.preBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty name shows a toast and leaves the dialog open.
                        if (TextUtils.isEmpty(newfloderEtv.getText().toString())) {
                            MyUtil.showToast("请输入文件夹名称");
                            return;
                        }
                        // The folder is created under the folder currently open. isMine=1 is added
                        // only for the personal title. On success the list reloads and the dialog
                        // closes.
                        PostRequest request = OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/saveCloudStorage.do").
                                params("name", newfloderEtv.getText().toString()).
                                params("userName", LoginInformation.getInstance().getUser().getUserName()).
                                params("parentId", parentId);
                        request.params("companyId", Setting.getMyAppSpWithCompany());
                        if(title.equals("我的文件")){
                            request.params("isMine","1");
                        }
                        request.execute(new DialogCallback<LzyResponse<UinCloudStorage>>(CloudPlateFileActivity.this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                                getFloderList();
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * refreshCloudListUi and code 98 both reload the list; code 98 is posted by the upload success
     * callback in onActivityResult. selectNumChange recounts the checks, and MEMBER_CODE redraws
     * the permission rows.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.refreshCloudListUi) {
            getFloderList();
        } else if (eventCenter.getEventCode() == EventCenter.selectNumChange) {

            if (isEdit) {
                // Counts checked items. When every row is checked, menu item 0 reads "取消全选" so the
                // next tap clears all; otherwise it reads "全选". Example: 3 rows with 3 checked
                // gives the first label and the title "已选定3个".
                int selectNUm = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getData().isCheck()) {
                        selectNUm++;
                    }
                }
                if (selectNUm == mAdapter.getItemCount()) {
                    getToolbar().getMenu().getItem(0).setTitle("取消全选");
                } else {
                    getToolbar().getMenu().getItem(0).setTitle("全选");
                }
                setToolbarTitle("已选定" + selectNUm + "个");
            } else {
                setToolbarTitle(title);
            }
        } else if (eventCenter.getEventCode() == 98) {
            getFloderList();
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            // Replaces admemberlist with the event data and redraws every permission row, users
            // first and then teams. If layoutAppend has not yet been set by powerBtn, the
            // exception is caught and nothing is drawn.
            try{
                admemberlist.clear();
                layoutAppend.removeAllViews();
                admemberlist = (ArrayList<UserModel>) eventCenter.getData();
                if (admemberlist != null) {
                    for (int i = 0; i < admemberlist.size(); i++) {
                        final UserModel model = admemberlist.get(i);
                        final View view = View.inflate(getContext(), R.layout.item_user_permissions, null);
                        // The row tag has the form "id,U" for a user and "id,T" for a team;
                        // saveData splits it on the comma to rebuild the permission entry.
                        view.setTag(model.getId() + ",U");
                        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                        final TextView tv_perssions = (TextView) view.findViewById(R.id.tv_perssions);
                        // The permission label's tag holds the permission code saveData sends. New
                        // rows start at "A".
                        tv_perssions.setTag("A");
                        tv_perssions.setText("全部");
                        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                        iv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removing a row updates both the list and the layout. saveData
                                // reads only the layout, so a row left in the layout would still
                                // be saved.
                                admemberlist.remove(model);
                                layoutAppend.removeView(view);
                            }
                        });

                        tv_perssions.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setMenu(v);
                            }
                        });
                        tv_name.setText("人员：" + admemberlist.get(i).getNickName());
                        layoutAppend.addView(view);
                    }
                }
                if (mSeletedTeamList != null) {
                    for (int i = 0; i < mSeletedTeamList.size(); i++) {
                        final UinCompanyTeam uinCompanyTeam = mSeletedTeamList.get(i);
                        final View view = View.inflate(getContext(), R.layout.item_user_permissions, null);
                        view.setTag(uinCompanyTeam.getId() + ",T");
                        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                        TextView tv_perssions = (TextView) view.findViewById(R.id.tv_perssions);
                        tv_perssions.setTag("A");
                        tv_perssions.setText("全部");
                        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                        iv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mSeletedTeamList.remove(uinCompanyTeam);
                                layoutAppend.removeView(view);
                            }
                        });

                        tv_perssions.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setMenu(v);
                            }
                        });
                        tv_name.setText("团队：" + mSeletedTeamList.get(i).getTeamName());
                        layoutAppend.addView(view);
                    }
                }
            }catch (Exception e){

            }


        }


    }


    /**
     * The select-all item is visible only in edit mode, and its title goes back to "全选" whenever
     * the menu is recreated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("全选");
        if (isEdit)
            menu.getItem(0).setVisible(true);
        else
            menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }


    /**
     * The current label decides the action: "全选" checks every row, anything else unchecks every
     * row. The posted event then recounts and flips the label.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (item.getTitle().equals("全选"))
                        mAdapter.getData().get(i).getData().setCheck(true);
                    else
                        mAdapter.getData().get(i).getData().setCheck(false);
                }
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new EventCenter(EventCenter.selectNumChange));
                return true;
        }
        return false;
    }

    /**
     * Leaves edit mode. All check flags are cleared so the next long press starts with only the
     * pressed row checked.
     */
    private void backToShow() {
        isEdit = false;
        getToolbar().setBackground(null);
        getToolbar().getMenu().getItem(0).setVisible(false);
        bottombar_layout.setVisibility(View.GONE);
        mAdapter.setEdit(false);
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).getData().setCheck(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the bottom bar buttons. The shared id list and local paths are built first, but only
     * the delete branch uses them.
     */
    @OnClick({R.id.shareTv, R.id.downloadTv, R.id.powerBtn, R.id.moreTv, R.id.deleteTv, R.id.deleteBtn})
    public void onBottomClick(final View v) {
        final List<String> filepaths = new ArrayList<>();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            // Only checked rows whose creator's mobile equals the current user's userName are
            // collected. Example: ids 5 and 9 build "5,9,", and the trailing comma is trimmed to
            // give "5,9"; no match gives "".
            if (mAdapter.getItem(i).getData().isCheck() && mAdapter.getItem(i).getData().getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                s.append(mAdapter.getItem(i).getData().getId());
                // A local path is collected only for rows with a file path. It points at the same
                // SDPATH location that downloads use, so the optional local delete can find it.
                if (Sys.isNotNull(mAdapter.getItem(i).getData().getFilePath()))
                    filepaths.add(MyURL.SDPATH + MediaFile.getFileName(mAdapter.getItem(i).getData().getFilePath()));
                s.append(",");
            }
        }
        String floderIds = "";
        if (s.length() > 0)
            floderIds = s.substring(0, s.length() - 1);
        final String finalIds = floderIds;
        switch (v.getId()) {
            case R.id.downloadTv:
                taskDownload();
                break;
            case R.id.powerBtn:
                powerBtn();
                break;
            // Sharing uses entity, the last long-pressed row, not the checked set. It builds a
            // type-14 ShareEntity with a relative url carrying the row id.
            case R.id.shareTv:
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getName());
                shareEntity.setId(entity.getId());
                shareEntity.setContent("文件:" + Sys.isCheckNull(entity.getName()));
                shareEntity.setType(14);
                shareEntity.setUrl("share/udisk.shtml?id=" + entity.getId());
                shareMethod(shareEntity);
                break;
            case R.id.deleteBtn:
                // One-option multi-choice dialog; its checkbox state is written into choseDefault.
                // Confirming sends the collected ids to deleteFiles.do.
                StyledDialog.buildMdMultiChoose("删除下载记录", new String[]{"同时删除本地文件"}, choseDefault, new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        PostRequest request = OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/deleteFiles.do").params("floderIds", finalIds);
                        request.execute(new DialogCallback<LzyResponse<UinCloudStorage>>(CloudPlateFileActivity.this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                                // Local copies are removed only when the option was ticked. A
                                // failure on one file is caught and the loop moves on to the next.
                                if (choseDefault[0]) {
                                    for (int i = 0; i < filepaths.size(); i++) {
                                        try {
                                            File temp = new File(filepaths.get(i));
                                            if (temp.exists()) {
                                                temp.delete();
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                                // After a successful delete, edit mode ends and the list reloads.
                                backToShow();
                                getFloderList();
                            }
                        });
                    }

                    @Override
                    public void onSecond() {

                    }
                }).setBackground(R.drawable.material_card).show();
                break;
        }
    }

    /**
     * Builds the permission dialog. tv_q saves; the two add buttons open user and team pickers
     * with the current lists, and their results return under request codes 1010 and 10006.
     */
    private void powerBtn() {
        View view = View.inflate(getContext(), R.layout.view_cloud_file, null);
        TextView tv_q = (TextView) view.findViewById(R.id.tv_q);
        tv_q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        TextView tv_add_user = (TextView) view.findViewById(R.id.tv_add_user);
        TextView tv_add_team = (TextView) view.findViewById(R.id.tv_add_team);
        tv_add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("memberlist", admemberlist);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 1010);
            }
        });
        tv_add_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(getContext(), MyTeamAcitivity.class);
                intent2.putExtra("list", mSeletedTeamList);
                intent2.putExtra("isSeleted", true);
                startActivityForResult(intent2, 10006);
            }
        });
        // layoutAppend is pointed at this dialog's container before getPermissions runs, so the
        // event, activity-result and ui paths all draw into the open dialog.
        layoutAppend = (LinearLayout) view.findViewById(R.id.layout_append);
        StyledDialog.buildCustom(view, Gravity.CENTER).show();
        getPermissions();
    }

    /**
     * Permission record returned by select.do for the first checked file. It is null before any
     * fetch and after a failed one, and saveData reads it to choose between add and edit.
     */
    private UinFilePermissions permissions1;

    /**
     * Queries permissions only for the first checked file row; the loop breaks after sending that
     * one request. On success or error, ui redraws the dialog from the result.
     */
    private void getPermissions() {
        UinFilePermissions permissions = new UinFilePermissions();
        List<MultipleFloderItem> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MultipleFloderItem multipleFloderItem = data.get(i);
            if (multipleFloderItem.getItemType() == 2 && multipleFloderItem.getData().isCheck()) {
                permissions.setFileId(multipleFloderItem.getData().getId());
                permissions.setUserName(LoginInformation.getInstance().getUser().getUserName());
                OkGo.<LzyResponse<UinFilePermissions>>post(MyURL.kBaseURL + "file/permissions/select.do").upJson(JSON.toJSONString(permissions)).execute(new DialogCallback<LzyResponse<UinFilePermissions>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinFilePermissions>> response) {
                        permissions1 = response.body().model;
                        ui(permissions1);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinFilePermissions>> response) {
                        super.onError(response);
                        permissions1 = null;
                        ui(permissions1);
                    }
                });
                break;
            }
        }
    }

    /**
     * Clears both lists and the layout first so rows are not doubled, then rebuilds them from the
     * record. A null record leaves the dialog empty.
     */
    private void ui(UinFilePermissions permissions) {
        mSeletedTeamList.clear();
        layoutAppend.removeAllViews();
        admemberlist.clear();
        if (permissions != null) {
            List<UinPermissionsFileAttribute> data = permissions.getAttrList();
            for (int i = 0; i < data.size(); i++) {
                UinPermissionsFileAttribute uinPermissionsFileAttribute = data.get(i);
                // filePerType "0" becomes a user, with the permission code stored in sort; "1"
                // becomes a team, with the code in userType. Any other value is skipped.
                switch (uinPermissionsFileAttribute.getFilePerType()) {
                    case "0":
                        UserModel model = new UserModel();
                        model.setId(uinPermissionsFileAttribute.getFilePerId().toString());
                        model.setNickName(uinPermissionsFileAttribute.getTypeName());
                        model.setSort(uinPermissionsFileAttribute.getType());
                        admemberlist.add(model);
                        break;
                    case "1":
                        UinCompanyTeam uinCompanyTeam = new UinCompanyTeam();
                        uinCompanyTeam.setId(uinPermissionsFileAttribute.getFilePerId().toString());
                        uinCompanyTeam.setTeamName(uinPermissionsFileAttribute.getTypeName());
                        uinCompanyTeam.setUserType(uinPermissionsFileAttribute.getType());
                        mSeletedTeamList.add(uinCompanyTeam);
                        break;
                }
            }


            // Teams are drawn before users. Each row's label is set from its stored code, and a
            // code outside A, D, E, DE and P keeps the default "A".
            if (mSeletedTeamList != null) {
                for (int i = 0; i < this.mSeletedTeamList.size(); i++) {
                    final UinCompanyTeam uinCompanyTeam = mSeletedTeamList.get(i);
                    final View view = View.inflate(getContext(), R.layout.item_user_permissions, null);
                    view.setTag(uinCompanyTeam.getId() + ",T");
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    TextView tv_perssions = (TextView) view.findViewById(R.id.tv_perssions);
                    tv_perssions.setTag("A");
                    tv_perssions.setText("全部");
                    ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                    iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSeletedTeamList.remove(uinCompanyTeam);
                            layoutAppend.removeView(view);
                        }
                    });
                    UinCompanyTeam model = this.mSeletedTeamList.get(i);
                    switch (model.getUserType()) {
                        case "A":
                            tv_perssions.setTag("A");
                            tv_perssions.setText("全部");
                            break;
                        case "D":
                            tv_perssions.setTag("D");
                            tv_perssions.setText("下载");
                            break;
                        case "E":
                            tv_perssions.setTag("E");
                            tv_perssions.setText("编辑");
                            break;
                        case "DE":
                            tv_perssions.setTag("DE");
                            tv_perssions.setText("删除");
                            break;
                        case "P":
                            tv_perssions.setTag("P");
                            tv_perssions.setText("打印");
                            break;
                    }

                    tv_perssions.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setMenu(v);
                        }
                    });
                    tv_name.setText("团队：" + model.getTeamName());
                    layoutAppend.addView(view);
                }
            }

            if (this.admemberlist != null) {
                for (int i = 0; i < this.admemberlist.size(); i++) {
                    final UserModel model = admemberlist.get(i);
                    final View view = View.inflate(getContext(), R.layout.item_user_permissions, null);
                    view.setTag(model.getId() + ",U");
                    final TextView tv_perssions = (TextView) view.findViewById(R.id.tv_perssions);
                    tv_perssions.setTag("A");
                    tv_perssions.setText("全部");
                    ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                    iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            admemberlist.remove(model);
                            layoutAppend.removeView(view);
                        }
                    });
                    UserModel model1 = this.admemberlist.get(i);
                    switch (model1.getSort()) {
                        case "A":
                            tv_perssions.setTag("A");
                            tv_perssions.setText("全部");
                            break;
                        case "D":
                            tv_perssions.setTag("D");
                            tv_perssions.setText("下载");
                            break;
                        case "E":
                            tv_perssions.setTag("E");
                            tv_perssions.setText("编辑");
                            break;
                        case "DE":
                            tv_perssions.setTag("DE");
                            tv_perssions.setText("删除");
                            break;
                        case "P":
                            tv_perssions.setTag("P");
                            tv_perssions.setText("打印");
                            break;
                    }
                    tv_perssions.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setMenu(v);
                        }
                    });
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    tv_name.setText("人员：" + model1.getNickName());
                    layoutAppend.addView(view);
                }
            }
        }
    }

    /**
     * For each checked file row, sends the same permission list built from the dialog rows. Each
     * success shows the server message and closes the activity.
     */
    private void saveData() {
        List<MultipleFloderItem> data = mAdapter.getData();
        boolean firstChecked = true;
        for (int i = 0; i < data.size(); i++) {
            MultipleFloderItem multipleFloderItem = data.get(i);
            if (multipleFloderItem.getItemType() == 2 && multipleFloderItem.getData().isCheck()) {
                UinFilePermissions permissions = new UinFilePermissions();
                permissions.setFileId(multipleFloderItem.getData().getId());
                permissions.setUserName(LoginInformation.getInstance().getUser().getUserName());
                List<UinPermissionsFileAttribute> list = new ArrayList<>();
                int size = layoutAppend.getChildCount();
                for (int j = 0; j < size; j++) {
                    UinPermissionsFileAttribute attribute = new UinPermissionsFileAttribute();
                    LinearLayout linearLayout = (LinearLayout) layoutAppend.getChildAt(j);
                    // Relies on the item_user_permissions layout: the row root is a LinearLayout
                    // whose first child is a LinearLayout, with the permission label at index 1.
                    TextView tv = (TextView) ((LinearLayout) linearLayout.getChildAt(0)).getChildAt(1);
                    String tag = (String) linearLayout.getTag();
                    String[] split = tag.split(",");
                    attribute.setType((String) tv.getTag());
                    // Example: row tag "42,T" with label tag "D" gives filePerType "1", filePerId
                    // 42 and type "D". Integer.parseInt throws if the id part is not numeric.
                    switch (split[1]) {
                        case "U":
                            attribute.setFilePerType("0");
                            attribute.setFilePerId(Integer.parseInt(split[0]));
                            break;
                        case "T":
                            attribute.setFilePerType("1");
                            attribute.setFilePerId(Integer.parseInt(split[0]));
                            break;
                    }
                    list.add(attribute);
                }
                permissions.setAttrList(list);
                // permissions1 is the record fetched by getPermissions for the first checked file.
                // When it exists that file's rows replace it through edit; otherwise a new record
                // is created through add.
                String url = "file/permissions/add.do";
                if (permissions1 != null && firstChecked) {
                    permissions.setId(permissions1.getId());
                    url = "file/permissions/edit.do";
                }
                firstChecked = false;
                OkGo.<LzyResponse<UinFilePermissions>>post(MyURL.kBaseURL + url).upJson(JSON.toJSONString(permissions)).execute(new DialogCallback<LzyResponse<UinFilePermissions>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinFilePermissions>> response) {
                        MyUtil.showToast(response.body().resultInfo);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinFilePermissions>> response) {
                        super.onError(response);
                        MyUtil.showToast(response.message());
                    }
                });
            }
        }
    }

    private EasyPopup mAbovePop;
    private UIPopupMenu uiPopupMenu;

    TextView permissionView;

    /**
     * Shows the shared popup next to the tapped label and remembers that label in permissionView,
     * so the popup's options update this row.
     */
    private void setMenu(View v) {
        mAbovePop.showAtAnchorView(
                v,
                0,
                1
        );
        permissionView = (TextView) v;
    }

    /**
     * One popup is created and reused for every row. Each option writes its code into
     * permissionView's tag, which saveData sends, and a matching label: tx_1 A, tx_2 D, tx_3 P,
     * tx_4 DE, tx_5 E.
     */
    private void initAbovePop() {

        mAbovePop = EasyPopup.create()
                .setContentView(CloudPlateFileActivity.this, R.layout.popup_menu_small)
                .setFocusAndOutsideEnable(true)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .apply();
        mAbovePop.findViewById(R.id.tx_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionView.setTag("A");
                permissionView.setText("全部");
                mAbovePop.dismiss();
            }
        });
        mAbovePop.findViewById(R.id.tx_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionView.setTag("D");
                permissionView.setText("下载");
                mAbovePop.dismiss();
            }
        });
        mAbovePop.findViewById(R.id.tx_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionView.setTag("P");
                permissionView.setText("打印");
                mAbovePop.dismiss();
            }
        });
        mAbovePop.findViewById(R.id.tx_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionView.setTag("DE");
                permissionView.setText("删除");
                mAbovePop.dismiss();
            }
        });
        mAbovePop.findViewById(R.id.tx_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionView.setTag("E");
                permissionView.setText("编辑");
                mAbovePop.dismiss();
            }
        });
    }

    private void setMenu1(View v) {
        if (uiPopupMenu != null) {
            uiPopupMenu.showAsDropDown(v, -200, 0);
        } else {
            uiPopupMenu = new UIPopupMenu(this);
            List<MenuItemEntity> menuItemEntities = new ArrayList<>();
            menuItemEntities.clear();
            menuItemEntities.add(new MenuItemEntity(R.drawable.perssions_ys, "全部"));
            menuItemEntities.add(new MenuItemEntity(R.drawable.perssions_ys, "下载"));
            menuItemEntities.add(new MenuItemEntity(R.drawable.perssions_ys, "打印"));
            menuItemEntities.add(new MenuItemEntity(R.drawable.perssions_ys, "删除"));
            menuItemEntities.add(new MenuItemEntity(R.drawable.perssions_ys, "编辑"));
            uiPopupMenu.setAlpha(0.5f).setMargin(0, 0, 0, 0).setMenuItems(menuItemEntities).setOnMenuItemClickListener(new UIPopupMenu.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position) {
                    switch (position) {
                        default:
                            break;
                    }
                }
            }).setAnimationEnable(true) //开启动画
                    .setBackgroundColor(R.color.black3b)
                    .showAsDropDown(v, -200, 0);
        }
    }


    /**
     * Downloads every checked file row in the list and skips folders. A file already
     * under MyURL.SDPATH only shows a toast.
     */
    private void taskDownload() {
        List<MultipleFloderItem> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 2 && data.get(i).getData().isCheck()) {
                // The local name depends only on the file-name part of the path, so two remote
                // files with the same name map to the same local file.
                String filename = MediaFile.getFileName(data.get(i).getData().getFilePath());
                File targetFile = new File(MyURL.SDPATH + filename);
                if (targetFile.exists()) {
                    MyUtil.showToast("下载列表已存在");
                } else {
                    DownloadTask task = new DownloadTask(CloudPlateFileActivity.this, data.get(i).getData().getFilePath(), data.get(i).getData().getId());
                    task.execute();
                }
            }
        }
    }

    private void shareCloudStorage(String s) {
        OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/shareCloudStorage.do").
                params("fileId", s).
                params("userName", LoginInformation.getInstance().getUser().getUserName()).
                tag(this).execute(new JsonCallback<LzyResponse<UinCloudStorage>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                List<UinCloudStorage> arrayList = response.body().list;
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * 分享事件的回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CloudPlateFileActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CloudPlateFileActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
    private int REQUEST_CODE_CHOOSE = 1004;
    /**
     * The result is passed to UMShareAPI first so share callbacks get it, whatever the request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


        // The member picker returns result code 2 with the new list. This branch only swaps
        // admemberlist and draws nothing.
        if (requestCode == 1010 && resultCode == 2) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            } catch (Exception e) {
            }

        }

        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            try {
                ArrayList<EssFile> list = data.getParcelableArrayListExtra("extra_result_selection");
                // Uploads go to the folder currently open. isMine comes from the parentId the
                // activity was started with: "-99" gives 1, anything else gives 0.
                PostRequest request = OkGo.<LzyResponse<UinCloudStorage>>post(MyURL.kBaseURL + "cloud/uploadCloudStorageFile.do").
                        params("userName", LoginInformation.getInstance().getUser().getUserName()).
                        params("companyId", Setting.getMyAppSpWithCompany()).
                        params("parentId", parentId);
                // Each chosen file is added to the upload request under the key icon.
                for (EssFile essFile : list) {
                    request.params("icon", essFile.getFile());
                }
                if (getIntent().getStringExtra("parentId").equals("-99")) {
                    request.params("isMine", "1");
                } else {
                    request.params("isMine", "0");
                }
                request.execute(new DialogCallback<LzyResponse<UinCloudStorage>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCloudStorage>> response) {
                        // Posting event 98 makes onEventComming reload the list.
                        EventBus.getDefault().post(new EventCenter(98));
                        MyUtil.showToast("上传成功");
                    }
                });
            } catch (Exception e) {
            }

        }
        // The team picker returns result code 1001. The team list is replaced and the layout is
        // redrawn, teams then users, with every row reset to permission "A".
        if (requestCode == 10006 && resultCode == 1001) {
            mSeletedTeamList.clear();
            layoutAppend.removeAllViews();
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                for (int i = 0; i < this.mSeletedTeamList.size(); i++) {
                    final UinCompanyTeam uinCompanyTeam = mSeletedTeamList.get(i);
                    final View view = View.inflate(getContext(), R.layout.item_user_permissions, null);
                    view.setTag(uinCompanyTeam.getId() + ",T");
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    TextView tv_perssions = (TextView) view.findViewById(R.id.tv_perssions);
                    tv_perssions.setTag("A");
                    tv_perssions.setText("全部");
                    ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                    iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSeletedTeamList.remove(uinCompanyTeam);
                            layoutAppend.removeView(view);
                        }
                    });
                    tv_perssions.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setMenu(v);
                        }
                    });
                    tv_name.setText("团队：" + mSeletedTeamList.get(i).getTeamName());
                    layoutAppend.addView(view);
                }
            }

            if (this.admemberlist != null) {
                for (int i = 0; i < this.admemberlist.size(); i++) {
                    final UserModel model = admemberlist.get(i);
                    final View view = View.inflate(getContext(), R.layout.item_user_permissions, null);
                    view.setTag(model.getId() + ",U");
                    TextView tv_perssions = (TextView) view.findViewById(R.id.tv_perssions);
                    tv_perssions.setTag("A");
                    tv_perssions.setText("全部");
                    ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                    iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            admemberlist.remove(model);
                            layoutAppend.removeView(view);
                        }
                    });
                    tv_perssions.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setMenu(v);
                        }
                    });
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    tv_name.setText("人员：" + this.admemberlist.get(i).getNickName());
                    layoutAppend.addView(view);
                }
            }


        }

    }

    /**
     * Both lists start empty so the clear calls in ui and the result handlers work before anything
     * has been picked. layoutAppend stays null until powerBtn opens the dialog.
     */
    private ArrayList<UserModel> admemberlist = new ArrayList<>();
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    private LinearLayout layoutAppend;
    /**
     * Only shows a toast; no password feature runs.
     */
    @OnClick(R.id.passwordTv)
    public void onViewClicked() {
        MyUtil.showToast("正在开发中☺");
    }
}
