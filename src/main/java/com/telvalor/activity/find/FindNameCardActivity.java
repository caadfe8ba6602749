/*
 * Shows a list of business cards inside a four-tab drop-down filter menu: the user's own cards
 * when the "isMine" extra is true, otherwise the shared card list. From the list the user can
 * search, delete, share, open, scan or create cards. initView builds the filter panels and the
 * list, then show3liandong2 loads the industry categories into the first panel's three linked
 * lists. Filter picks and typing never call getDatas directly: they send the
 * "com.telvalor.search_umeeting" broadcast or post a delayed Runnable, and handleReceiver turns
 * the broadcast into a getDatas call after delayMillis. The chosen industry levels are saved in
 * the application SharedPreferences so the panel can restore them.
 */
package com.telvalor.activity.find;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.adapter.NameCardListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.adapter.TestAdapter3;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;
import com.yyydjk.library.DropDownMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhouzhuo810.cameracardcrop.CropActivity;

/**
 * Description: 名片夹查找,新建
 */
public class FindNameCardActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built once in initAdapter while controls is still null, so it starts empty; getDatas later
     * swaps its rows with setNewData.
     */
    private NameCardListAdapter adapter;
    private RecyclerView contentView;

    private boolean isSelect;
    /**
     * Chooses the toolbar title, the list endpoint in getDatas and the adapter mode;
     * onCreateOptionsMenu also reads the same extra to hide a menu item.
     */
    private boolean isMine;
    private ArrayList<UinCommandStarDetailNew> mlists;

    SwipeRefreshLayout swipeLayout;
    //3个下拉列表筛选结果
    private String meetingType, firstType, secondType, thirdType;
    /**
     * Latest list from a cached or network response. It is null until the first response, and a
     * null list in a response leaves the shown rows unchanged.
     */
    private List<UinUserBusinessCard> controls;
    /**
     * The reset text sits in the first panel; tapping it only changes the tab text to "类型" and
     * does not trigger a reload.
     */
    private TextView listResetTv;
    /**
     * First popup panel, whose three ListViews are filled by show3liandong2. It must be inflated
     * before that request's response arrives, which the order of calls in initView ensures.
     */
    private View infoView;
    /**
     * Fourth popup panel; handleReceiver fills it through abview when the
     * "com.telvalor.load_data_success" broadcast arrives.
     */
    private View addressView;

    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Third popup panel, backed by labels; a click reads labels at the clicked index for the tab
     * text.
     */
    private ListView labelView;
    private ListDropDownAdapter labelAdapter;
    private List<String> labels;
    private ListDropDownAdapter chargeAdapter;
    MutiListUtil abview;
    /**
     * Entries from R.array.name_card_array shown in the second panel; a click uses the clicked
     * index to pick the tab text.
     */
    private String chargenums[];
    /**
     * Panels are added in the same order as headers, because DropDownMenu pairs tab i with panel
     * i: industry, relation, position, location.
     */
    private List<View> popupViews = new ArrayList<>();
    private String headers[] = {"行业", "关系", "职位", "地点"};
    /**
     * Every getDatas call scheduled in this class waits this many milliseconds (500) before
     * running.
     */
    private long delayMillis = 500;
    /**
     * Set to true after the first cached response is shown, so later cache hits are skipped in
     * onCacheSuccess.
     */
    private boolean isInitCache = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_find_baselayout);

    }

    @Override
    public void initView() {

        isSelect = getIntent().getBooleanExtra("isSelect", false);
        isMine = getIntent().getBooleanExtra("isMine", false);

        if (isMine) {
            setToolbarTitle("我的名片夹");
        } else {
            setToolbarTitle("名片夹");
        }
        // Created before the broadcasts are registered, because handleReceiver uses it as soon as
        // "com.telvalor.load_data_success" is received.
        abview = new MutiListUtil(FindNameCardActivity.this);
        getToolbar().setOnMenuItemClickListener(this);

        mlists = new ArrayList<>();
        // initSearchView has to run before show3liandong2, because that request's callback looks
        // up the three ListViews inside infoView.
        initSearchView();
        show3liandong2();
        // handleReceiver below responds to this action and to the search action registered in
        // initSearchView.
        registerReceiver(new String[]{"com.telvalor.load_data_success"});
    }

    private void initSearchView() {
        ListView chargeView = new ListView(this);
        chargeView.setDividerHeight(0);
        chargenums = getResources().getStringArray(R.array.name_card_array);
        chargeAdapter = new ListDropDownAdapter(this, Arrays.asList(chargenums));
        chargeView.setAdapter(chargeAdapter);

        labels = new ArrayList<>();
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        listResetTv = (TextView) infoView.findViewById(R.id.listResetTv);
        listResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownMenu.setTabText("类型");
            }
        });
        labelView = new ListView(this);
        labelView.setDividerHeight(0);
        labelAdapter = new ListDropDownAdapter(this, labels);
        labelView.setAdapter(labelAdapter);
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        //init popupViews
        popupViews.add(infoView);
        popupViews.add(chargeView);
        popupViews.add(labelView);
        popupViews.add(addressView);
        //init contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        // The local contentView is the wrapper layout handed to DropDownMenu. The field of the
        // same name is the RecyclerView inside it, and it also holds swipeLayout.
        this.contentView = (RecyclerView) contentView.findViewById(R.id.lv);
        this.contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.contentView.setHasFixedSize(true);
        swipeLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Must run after the field contentView is assigned, because initAdapter attaches the
        // adapter, the touch listener and the scroll listener to that RecyclerView.
        initAdapter();
        labelView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownMenu.setTabText(labels.get(position));
                dropDownMenu.closeMenu();
                labelAdapter.setCheckItem(position);
                // Reloading is not done here directly; the broadcast reaches handleReceiver, which
                // schedules getDatas after delayMillis.
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));
            }
        });
        chargeView.setOnItemClickListener((parent, view, position, id) -> {
            dropDownMenu.setTabText(chargenums[position]);
            dropDownMenu.closeMenu();
            chargeAdapter.setCheckItem(position);
            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });
        // Both callbacks are empty. The item clicks that take effect are handled by the listener
        // added in initAdapter.
        this.contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
            }
        });

        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit posts its own delayed load. Each Runnable reads the query text only
                // when it runs, so three characters typed within 500 ms send three requests, all
                // with the final text.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        getDatas();
                    }
                }, delayMillis);

            }
        });
        registerReceiver(new String[]{"com.telvalor.search_umeeting"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // A search broadcast is debounced the same way as typing: getDatas runs delayMillis later
        // and reads the current query at that time.
        if (intent.getAction().equals("com.telvalor.search_umeeting")) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        } else if (intent.getAction().equals("com.telvalor.load_data_success")) {

            // Fills the address tab only after the location data reports it is loaded.
            abview.showAddressLayout(this, addressView, dropDownMenu);

        }
    }

    private void initAdapter() {
        // controls is still null here, so the list shows the empty view until getDatas delivers
        // data.
        adapter = new NameCardListAdapter(controls, isMine);
        adapter.openLoadAnimation();
        // Inflated against the RecyclerView's parent only for layout parameters; attachToRoot is
        // false, so the adapter places it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        TextView titleTv = (TextView) emptyView.findViewById(R.id.titleTv);
        ImageView icon = (ImageView) emptyView.findViewById(R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.taking_pictures));

        titleTv.setText("点击可选择创建名片");
        // Opens the editor with no "entity" extra, which is the create-new-card path also used by
        // the "创建模式" sheet item.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                baseStartActivity(new Intent(FindNameCardActivity.this, EditNameCardActivity.class));
            }
        });
        adapter.setEmptyView(emptyView);
        contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Any swiped-open row is closed before the clicked child view is handled.
                FindNameCardActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();

                // The position is an index into the adapter's current data, and the row and card
                // are looked up at click time.
                UinUserBusinessCard usercard = FindNameCardActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete:
                        // Deletion is offered when the company role flag is set or when the card's
                        // userName equals the logged-in user's; anyone else gets a toast instead.
                        if (Setting.getMyAppSpWithCompanyRole() || usercard.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                            builder.setTitle("请注意");//设置对话框的标题
                            builder.setMessage("你确定要删除吗？");//设置对话框的内容

                            //设置对话框的按钮
                            builder.setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                FindNameCardActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // The card id is posted to the delete endpoint. On success the row
                                // at the position captured at click time is removed and the
                                // server's resultInfo is shown.
                                OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/deleteBusinessCard.do")
                                        .params("cardId", usercard.getId())
                                        .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(FindNameCardActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                                FindNameCardActivity.this.adapter.remove(position);
                                                MyUtil.showToast(response.body().resultInfo);


                                            }
                                        });
                            });


                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } else {
                            MyUtil.showToast("你没有权限删除");
                        }


                        break;
                    case R.id.sendmp:
                        // Builds a type-3 share entry whose URL is kShareCard followed by the card
                        // id. Its text lists company, position and phone on separate lines, and
                        // empty position or phone values go through Sys.isCheckNull.
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(usercard.getRealName());
                        shareEntity.setIcon(usercard.getIcon());
                        shareEntity.setId(usercard.getId());
                        shareEntity.setContent("公司:" + usercard.getCompanyName() + "\n职位：" + Sys.isCheckNull(usercard.getPositionName())
                                + "\n电话" + Sys.isCheckNull(usercard.getMobileNo()));

                        shareEntity.setType(3);
                        shareEntity.setUrl(MyURL.kShareCard + usercard.getId());

                        shareNameMethod(shareEntity, usercard);
                        break;
                    // Tapping the row body opens the editor with this card as the "entity" extra.
                    case R.id.list_itease_layout:
                        Intent intent = new Intent(getContext(), EditNameCardActivity.class);
                        intent.putExtra("entity", usercard);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        contentView.setAdapter(adapter);
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so a swiped-open row is closed as soon
                // as the user starts dragging the list.
                if (1 == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    /**
     * Asks for CALL_PHONE through PermissionsManager and, once granted, dials mmobile directly
     * with ACTION_CALL; on denial nothing happens.
     */
    private void grantLoactionPermissons(final String mmobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.CALL_PHONE,
        }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mmobile));
                // startActivity with ACTION_CALL needs the permission granted at call time, so if
                // the check fails the method returns without dialing.
                if (ActivityCompat.checkSelfPermission(FindNameCardActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }


            @Override
            public void onDenied(String permission) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the one used by the scan menu item when it starts CropActivity.
            case 1:
                // -1 is Activity.RESULT_OK; a cancelled crop uploads nothing.
                if (-1 == resultCode) {
                    // CropActivity hands back the saved image path under the same "IMAGE_PATH" key
                    // that was used to tell it where to write the image.
                    String path = data.getStringExtra("IMAGE_PATH");
                    // The cropped photo is uploaded with the user's name, and the card in the
                    // response's model is opened in the editor. Any exception while reading the
                    // response is swallowed, so a failed read simply opens nothing.
                    OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do")
                            .params("userName", LoginInformation.getInstance().getUser().getUserName())
                            .params("icon", new File(path))
                            .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {

                                    try {
                                        UinUserBusinessCard entity = response.body().model;
                                        Intent intent = new Intent(FindNameCardActivity.this, EditNameCardActivity.class);
                                        intent.putExtra("entity", entity);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }

                                }
                            });


                }
                break;
        }
    }

    @Override
    public void initPresenter() {

        // The first load is scheduled with the same delay as every other reload instead of running
        // immediately.
        mlists.clear();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * 获取数据
     */
    private void getDatas() {
        String url;
        // The isMine flag picks between the user's own cards and the shared card list; the
        // parameters sent are the same for both.
        if (isMine) {
            url = MyURL.kBaseURL + "user/getBusinessCardList.do";
        } else {
            url = MyURL.kBaseURL + "user/getBusinessCardStoreList.do";
        }
        // The query is captured at send time so that onSuccess can drop responses for text the
        // user has since changed.
        final String realName = query.getText().toString();
        OkGo.<LzyResponse<UinUserBusinessCard>>post(url)
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("realName", realName)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .cacheKey(url + LoginInformation.getInstance().getUser().getUserName() + realName)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        // The refresh spinner is stopped before the stale check, so it also stops
                        // for discarded responses.
                        swipeLayout.setRefreshing(false);
                        // Example: a request sent for "Wa" that returns after the box reads "Wan"
                        // is ignored; only the request for "Wan" updates the list.
                        if (!realName.equals(query.getText().toString())) {
                            return;
                        }
                        controls = response.body().list;
                        if (controls != null) {
                            adapter.setNewData(controls);
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        super.onCacheSuccess(response);
                        // The cached list is shown only on the first load of this activity. Later
                        // loads wait for the network result instead.
                        if (!isInitCache) {
                            // The cached response goes through onSuccess, so the stale-query check
                            // and the null-list check apply to it too.
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }


    /**
     * Pull-to-refresh reloads the list with the current query after delayMillis; getDatas'
     * onSuccess turns the spinner off.
     */
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);


    }

    private int PAGE_SIZE = 1;
    private int mCurrentCounter;

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while load-more is handled, so the two cannot start
        // together; it is turned back on at the end of the posted Runnable.
        swipeLayout.setEnabled(false);
        // Posted to the RecyclerView so that the adapter is changed after the current layout or
        // scroll pass.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Below 10 counted items, loadMoreEnd(true) tells the adapter there is nothing
                    // more to load; otherwise a full reload is scheduled. Any exception marks the
                    // load-more as failed.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);

                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    public void show3liandong2() {
        // Cancels every pending request tagged with this activity, which includes getDatas
        // requests, before the category list is requested.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<SsoParame>>post(MyURL.kBaseURL + "category/list.do")
                .params("type", "trade")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SsoParame>>() {
                    @Override
                    public void onSuccess(final Response<LzyResponse<SsoParame>> response) {

                        final List<SsoParame> arrTypeInfo;
                        arrTypeInfo = response.body().list;
                        ListView lvType1 = (ListView) infoView.findViewById(R.id.listView1);
                        ListView lvType2 = (ListView) infoView.findViewById(R.id.listView2);
                        ListView lvType3 = (ListView) infoView.findViewById(R.id.listView3);

                        // First-level names, in the same order as arrTypeInfo, so a click index in
                        // lvType1 also indexes arrTypeInfo.
                        String[] test = new String[arrTypeInfo.size()];
                        for (int i = 0; i < arrTypeInfo.size(); i++) {
                            test[i] = arrTypeInfo.get(i).getName();
                        }

                        final TestAdapter2 testAdapter2 = new TestAdapter2(FindNameCardActivity.this);
                        final TestAdapter3 testAdapter3 = new TestAdapter3(FindNameCardActivity.this);
                        final TestAdapter testAdapter = new TestAdapter(FindNameCardActivity.this, test);
                        lvType1.setAdapter(testAdapter);
                        lvType2.setAdapter(testAdapter2);
                        lvType3.setAdapter(testAdapter3);

                        //恢复上次选中的行业
                        int selected1 = MyApplication.getInstance().getSP().getInt("currentHangyeType", 0);
                        // A saved index past the end of the list is reset. Example: saved index 5
                        // with only 3 categories is reset to 0, the first category's name is
                        // stored and the second level is reset to 0. With an empty list, the name
                        // stored is "".
                        if (selected1 >= arrTypeInfo.size()) {
                            selected1 = 0;
                            MyApplication.getInstance().getSP().edit().putInt("currentHangyeType", 0).putString("currentHangyeTypeName", arrTypeInfo.isEmpty() ? "" : arrTypeInfo.get(0).getName()).putInt("currentHangyeType2", 0).commit();
                        }
                        testAdapter.setSelectedPosition(selected1);
                        int selected2 = MyApplication.getInstance().getSP().getInt("currentHangyeType2", 0);
                        MyApplication.getInstance().getSP().getInt("currentHangyeType3", 0);
                        // A saved index beyond the current category list has been reset to 0 above.
                        try {
                            // The second level always starts with "全部" at index 0, so child i sits
                            // at i + 1. A category with 2 children gives an array of 3. Errors
                            // such as an empty list are swallowed by the catch below.
                            String[] test2 = new String[arrTypeInfo.get(selected1).getChildren().size() + 1];
                            test2[0] = "全部";
                            for (int i = 0; i < arrTypeInfo.get(selected1).getChildren().size(); ++i) {
                                test2[i + 1] = arrTypeInfo.get(selected1).getChildren().get(i).getName();
                            }
                            testAdapter2.setDatas(test2);
                            testAdapter2.setSelectedPosition(selected2);
                            testAdapter2.notifyDataSetChanged();
                            testAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }

                        // Choosing a first-level category saves its index and name, resets the
                        // saved second level to 0 and rebuilds the second list. The third list is
                        // left as it was.
                        lvType1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                testAdapter.setSelectedPosition(position);
                                String firstname = testAdapter.getItem(position);
                                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                                editor.putInt("currentHangyeType", position);
                                editor.putString("currentHangyeTypeName", firstname);
                                editor.putInt("currentHangyeType2", 0);
                                editor.commit();
                                String[] test2 = new String[arrTypeInfo.get(position).getChildren().size() + 1];
                                test2[0] = "全部";
                                for (int i = 0; i < arrTypeInfo.get(position).getChildren().size(); ++i) {
                                    test2[i + 1] = arrTypeInfo.get(position).getChildren().get(i).getName();
                                }
                                testAdapter2.setDatas(test2);
                                // Reads back the 0 just committed, so the second list's "全部" row
                                // becomes selected after each first-level change.
                                int position2 = MyApplication.getInstance().getSP().getInt("currentHangyeType2", 0);
                                try {
                                    testAdapter2.setSelectedPosition(position2);
                                } catch (Exception e) {
                                }
                                testAdapter2.notifyDataSetChanged();
                                testAdapter.notifyDataSetChanged();
                            }
                        });
                        lvType2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                testAdapter2.setSelectedPosition(position);
                                int nowpos = MyApplication.getInstance().getSP().getInt("currentHangyeType", 0);

                                // Index 0 is "全部" and maps to null, meaning no third-level
                                // choices. Any other index n maps to child n - 1 of the
                                // first-level category saved in preferences.
                                SsoParame nowCM = position > 0 ? arrTypeInfo.get(nowpos).getChildren().get(position - 1) : null;
                                String cityname = testAdapter2.getItem(position);

                                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                                editor.putInt("currentHangyeType2", position);
                                editor.putString("currentHangyeTypeName2", cityname);
                                editor.commit();


                                // The third level is built like the second: "全部" first, then the
                                // children of nowCM. When nowCM is null, it holds only "全部".
                                String[] test = new String[(nowCM == null ? 0 : nowCM.getChildren().size()) + 1];
                                test[0] = "全部";
                                for (int i = 0; nowCM != null && i < nowCM.getChildren().size(); ++i) {
                                    test[i + 1] = nowCM.getChildren().get(i).getName();
                                }
                                testAdapter3.setDatas(test);

                                testAdapter3.notifyDataSetChanged();
                                testAdapter2.notifyDataSetChanged();
                                testAdapter.notifyDataSetChanged();
                            }
                        });

                        // Only a third-level pick finishes the industry filter: it saves the pick,
                        // sets the tab text and copies the three saved names into the type fields.
                        // It then broadcasts the search action, which reloads the list after the
                        // delay.
                        lvType3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                testAdapter3.setSelectedPosition(position);
                                String cityname = testAdapter3.getItem(position);

                                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                                editor.putString("currentHangyeTypeName3", cityname);
                                editor.putInt("currentHangyeType3", position);

                                editor.commit();
                                testAdapter3.notifyDataSetChanged();
                                dropDownMenu.setTabText(cityname);
                                firstType = MyApplication.getInstance().getSP().getString("currentHangyeTypeName", "");
                                secondType  = MyApplication.getInstance().getSP().getString("currentHangyeTypeName2", "");
                                thirdType  = MyApplication.getInstance().getSP().getString("currentHangyeTypeName3", "");
                                sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                                //隐藏列表
                                dropDownMenu.closeMenu();
                            }
                        });

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.namecard_menu, menu);
        if (getIntent().getBooleanExtra("isMine", false)) {
            // In mine mode the second item of namecard_menu is hidden; the check reads the same
            // "isMine" extra as initView.
            menu.getItem(1).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.saoyisao:
                // Starts the card-cropping camera with result code 1, which onActivityResult uses
                // to upload the image.
                Intent intent = new Intent(getContext(), CropActivity.class);
                //默认名片比例为标准比例，即得到的图片长宽比为85.60:53.98
                intent.putExtra("ratio_width", 855);
                intent.putExtra("ratio_height", 541);
                //自定义名片框的比例，用于计算出自定义名片框的大小
                intent.putExtra("percent_width", 0.8f);
                intent.putExtra("mask_color", 0x2F000000);
                intent.putExtra("rect_corner_color", Color.GREEN);
                intent.putExtra("text_color", Color.WHITE);

                intent.putExtra("hint_text", "请将方框对准证件拍照");
                //图片输出路径
                intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/"
                        + System.currentTimeMillis() + ".jpg");

                //启动并等待返回截取到的图片
                startActivityForResult(intent, 1);
                break;
            case R.id.action_save:
                // Opens a new instance of this same screen in mine mode, on top of the current
                // one.
                intent = new Intent(getContext(), FindNameCardActivity.class);
                intent.putExtra("isMine", true);
                startActivity(intent);
                break;
            case R.id.action_add:
                // Offers two ways to add a card: "拍照模式" takes a photo through MyUtil.takePhoto
                // with the base class's photo helper, and "创建模式" opens an empty editor.
                ActionSheetDialog dialog = new ActionSheetDialog(FindNameCardActivity.this);
                dialog.builder();
                dialog.setTitle("请选择");
                dialog.addSheetItem("拍照模式", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                MyUtil.takePhoto(getContext(), getTakePhoto());
                            }
                        });
                dialog.addSheetItem("创建模式", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                baseStartActivity(new Intent(FindNameCardActivity.this, EditNameCardActivity.class));
                            }
                        });
                dialog.show();
                // Only the add item returns true here; the scan and save items break out of the
                // switch and fall through to return false.
                return true;
        }
        return false;
    }
}
