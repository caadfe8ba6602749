/*
 * Shows the resumes of one group, whose id comes from the launching intent's "id" extra, in a
 * swipeable list. The list is fetched from the server with cache-then-network mode, sorted with
 * PinyinResumeComparator and handed to the adapter. The first fetch runs after a short delay, and
 * pull-to-refresh repeats the same delayed fetch. The side index bar scrolls the list to the first
 * resume with a matching sort key. A row tap opens the resume's details, and the delete button is
 * guarded by a permission check and a confirm dialog. The hidden floating button starts a
 * card-crop camera, uploads the photo and opens a card editor with the returned card.
 */
package com.telvalor.activity.businesscardholder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.FloatingActionButton;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.activity.control.ResumeDetailedActivity;
import com.telvalor.adapter.ResumeCenterAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.PinyinResumeComparator;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zhouzhuo810.cameracardcrop.CropActivity;

public class ResumeGroupListActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    /**
     * Starts empty so the adapter can be built from it. Each successful response replaces the
     * reference with the server's own list, which is then given to the adapter.
     */
    private List<BasicResume> controls;
    private ResumeCenterAdapter adapter;
    /**
     * Wait in milliseconds before both the first fetch and every pull-to-refresh fetch.
     */
    private long delayMillis = 500;
    /**
     * With FIRST_CACHE_THEN_REQUEST every request reports its cached copy before the network copy.
     * This flag lets only the first cached copy reach the list; later refreshes show only network
     * data.
     */
    private boolean isInitCache = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.cardholder_recycle_view);
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    public void initView() {
        // Must be non-null before initAdapter passes it to the adapter and before initPresenter
        // clears it.
        controls = new ArrayList<>();
        setToolbarTitle(getIntent().getStringExtra("title"));
        getToolbar().setOnMenuItemClickListener(this);
        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan that stops at the first resume whose sort key equals the tapped
                // letter. If none matches, the list does not move.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).getSort().equals(index)) {
                        ((LinearLayoutManager) lv.getLayoutManager()).scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                        return;
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        initAdapter();
        // The button stays hidden, yet its click handler and its link to the list's scrolling are
        // still set up.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CropActivity.class);
                // The crop activity reads these extras: frame aspect 855:541, width fraction 0.8,
                // and ARGB colours for the mask, frame corners and hint text.
                intent.putExtra("ratio_width", 855);
                intent.putExtra("ratio_height", 541);
                intent.putExtra("percent_width", 0.8f);
                intent.putExtra("mask_color", 0x2f000000);
                intent.putExtra("rect_corner_color", 0xff00ff00);
                intent.putExtra("text_color", 0xffffffff);
                intent.putExtra("hint_text", "请将方框对准证件拍照");
                // Current millis in the file name gives each capture its own path. Request code 1
                // is the one onActivityResult checks.
                intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
                startActivityForResult(intent, 1);
            }
        });

        fab.attachToRecyclerView(lv);
    }

    @Override
    public void initPresenter() {
        // Relies on initView having already created the list.
        controls.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    private void getDatas() {
        String url = MyURL.kBaseURL + "uinResumeCompanyRef/getCardsList.do";
        // Query parameters are the group id, company id and user name. The cache key joins the
        // URL, user name and group id, so each user and group pair has its own cached entry.
        // tag(this) labels the request with this activity.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(url).params("userCompanyRefId", getIntent().getStringExtra("id"), new boolean[0])).params("companyId", Setting.getMyAppSpWithCompany(), new boolean[0])).params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0])).tag(this)).cacheKey(url + LoginInformation.getInstance().getUser().getUserName() + getIntent().getStringExtra("id"))).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new JsonCallback<LzyResponse<BasicResume>>() {
            @Override
            public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                // The refresh spinner stops on every success, even when the body holds no list.
                swipeLayout.setRefreshing(false);
                // The returned list becomes the activity's list. If it is null, the adapter keeps
                // showing the previous data.
                controls = response.body().list;
                if (controls != null) {
                    // Sorts in place before display, so the side bar scan finds each letter's
                    // first row in sorted order.
                    Collections.sort(controls, new PinyinResumeComparator());
                    adapter.setNewData(controls);
                }
            }

            @Override
            public void onError(Response<LzyResponse<BasicResume>> response) {
                super.onError(response);
                // Stops the spinner on failure too, so a failed pull-to-refresh does not keep it
                // spinning.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<BasicResume>> response) {
                super.onCacheSuccess(response);
                if (!isInitCache) {
                    // Routes the cached copy through the normal success path to sort and display
                    // it.
                    onSuccess(response);
                    isInitCache = true;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.namecard_menu, menu);
        // Assumes the menu has at least two items. The second is hidden and the first is
        // relabelled as the add-resume action.
        menu.getItem(1).setVisible(false);
        menu.getItem(0).setTitle("添加简历");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();
        // Only action_add is handled. Returning false leaves the click available to other
        // handlers.
        if (i == R.id.action_add) {
            startActivity(new Intent(this, ResumeContactActivity.class));
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful crop started by the floating button's request code 1.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            String path = data.getStringExtra("IMAGE_PATH");
            String uRL = MyURL.kBaseURL + "card/uploadAliCard.do";
            // Multipart upload of the cropped image under the "icon" field, together with the user
            // name.
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(uRL).params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0])).params("icon", new File(path));
            request.execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                @Override
                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                    // Any exception while reading the returned card or starting the editor is
                    // swallowed, so no editor opens.
                    try {
                        UinUserBusinessCard card = response.body().model;
                        Intent intent = new Intent(ResumeGroupListActivity.this, EditNameCardActivity.class);
                        intent.putExtra("entity", card);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }




    @Override
    public void onRefresh() {
        // The spinner keeps turning until getDatas' callback reports success or error.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    private void initAdapter() {
        adapter = new ResumeCenterAdapter(controls);
        adapter.openLoadAnimation();
        // Inflated against the list's parent without attaching it. It becomes the adapter header
        // that the side-bar scroll offset accounts for.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_empty, (ViewGroup) lv.getParent(), false);
        adapter.setHeaderView(headView);
        lv.setAdapter(adapter);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Collapses any open swipe row before acting on the tapped child view.
                ResumeGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                BasicResume control = ResumeGroupListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_layout:
                        Intent intent = new Intent(ResumeGroupListActivity.this, ResumeDetailedActivity.class);
                        intent.putExtra("userModel", control);
                        startActivity(intent);
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Deletion is offered only to holders of the company role flag or to the
                        // user whose name is on the resume; everyone else gets a toast.
                        if (Setting.getMyAppSpWithCompanyRole() || control.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("请注意");
                            builder.setMessage("你确定要删除吗？");
                            builder.setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                ResumeGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            }
                            );
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } else {
                            MyUtil.showToast("你没有权限删除");
                        }
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                switch (state) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Closes an open swipe row as soon as the user starts dragging, so a
                        // revealed delete button does not scroll along with the list.
                        ResumeGroupListActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
    }





    private void toContacts(UinUserBusinessCard control) {
        // Builds a contacts insert intent and prefills name, company, email, job title and notes
        // from the card.
        Intent intent = new Intent("android.intent.action.INSERT", Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.setType("vnd.android.cursor.dir/person");
        intent.putExtra("name", control.getRealName());
        intent.putExtra("company", control.getCompanyName());
        intent.putExtra("email", control.getEmail());
        try {
            // Mobile numbers are comma-separated and mapped in order onto up to three phone
            // fields. For "111,222,333,444" the fourth is dropped. A null number throws, which
            // skips only the phones, and the contact screen still opens.
            String[] phoneNo = control.getMobileNo().split(",");
            String[] phoneKeys = {"phone", "secondary_phone", "tertiary_phone"};
            for (int i = 0; i < phoneNo.length && i < phoneKeys.length; i++) {
                intent.putExtra(phoneKeys[i], phoneNo[i]);
            }
        } catch (Exception e) {

        }
        intent.putExtra("job_title", "名片");
        intent.putExtra("notes", "名片");
        startActivity(intent);
    }


}
