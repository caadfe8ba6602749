/*
 * Shows the signed-in user's stored business cards as a list sorted by the pinyin comparator, with
 * a letter side bar, pull-to-refresh and a search box, and lets the user send a friend request or
 * an invitation from each row. initView wires the side bar, layout manager, refresh colours,
 * adapter and search watcher. initPresenter, onRefresh and every edit of the search text all lead
 * to getDatas. getDatas posts the user and search text, and its callback sorts the returned list
 * and swaps it into the adapter. The callback drops replies whose search text no longer matches
 * the box.
 */
package com.telvalor.activity.businesscardholder;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.NameCardAddFriendAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.sortlist.PinyinCardComparator;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the refresh listener so that a swipe-down gesture calls onRefresh.
 */
public class CardholderListActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * The list last handed to the adapter; each accepted response replaces it with a new list
     * rather than refilling it.
     */
    private List<UinUserBusinessCard> controls;
    private NameCardAddFriendAdapter adapter;
	/**
	 * Set once the first cached result has been shown; after that, onCacheSuccess ignores cached
	 * copies for the rest of this activity's life, so later loads only show network results.
	 */
	private boolean isInitCache = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_cardholder_list);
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
        setToolbarTitle("名片夹");
        controls = new ArrayList<>();

        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear scan for the first row whose sort letter equals the touched index, e.g.
                // index "C" over rows sorted A, A, B, C scrolls position 3 to the top (offset 0);
                // if no row matches, the list does not move.
                for (int i = 0, size = adapter.getData().size(); i < size; i++) {
					UinUserBusinessCard item = adapter.getItem(i);
					if (item.getSort().equals(index)) {
						LinearLayoutManager mLayoutManager = (LinearLayoutManager) lv.getLayoutManager();
						mLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(mLayoutManager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit, including every typed or deleted character, starts a new request with
                // the whole current text; replies for outdated text are discarded in onSuccess.
                getDatas();
            }
        });
    }

    @Override
    public void initPresenter() {
        // Needs controls already created by initView; the first load then runs after the inherited
        // delayMillis delay.
        controls.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
		String url = MyURL.kBaseURL + "user/getBusinessCardStoreList.do";
		// Captured as final so the callback can compare the text this request was made for with
		// the text in the box when the reply arrives.
		final String realName = query.getText().toString();
		// The cache key is the URL plus the user name and the search text, so cached lists are kept per user and filter.
		// FIRST_CACHE_THEN_REQUEST delivers the cached copy first and then the network result.
		OkGo.<LzyResponse<UinUserBusinessCard>>post(url)
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("realName", realName)
                .tag(this)
				.cacheKey(url + LoginInformation.getInstance().getUser().getUserName() + realName)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        // The spinner is stopped before the stale check, so even a discarded reply
                        // ends the refresh animation.
                        swipeLayout.setRefreshing(false);
                        // Example: typing "a" then "ab" sends two requests; if the "a" reply comes
                        // back after "ab" was typed, its text differs from the box and the list is
                        // left as it is.
                        if (!realName.equals(query.getText().toString())) {
                            return;
                        }
                        controls = response.body().list;
                        // A missing list in the body becomes an empty list, so sorting and
                        // setNewData still run and the view shows no rows.
                        if (controls == null) {
                            controls = new ArrayList<>();
                        }
                        // sort
                        Collections.sort(controls, new PinyinCardComparator());
                        // Replaces the adapter's whole data set; the side bar's index scan then
                        // works on this sorted order.
                        adapter.setNewData(controls);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        super.onCacheSuccess(response);
                        //检查是否需要加载缓存
						if (!isInitCache) {
							// Routes the cached copy through the same stale check, sort and
							// display path as a network reply.
							onSuccess(response);
							isInitCache = true;
						}
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinUserBusinessCard>> response) {
                        super.onError(response);
                        // On failure only the spinner stops; the rows already shown stay in place.
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.namecard_menu, menu);
        return true;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads after the inherited delay, keeping the current search text;
        // onSuccess or onError then stops the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void initAdapter() {
        // The adapter starts on the still-empty controls list; data arrives later through
        // setNewData.
        adapter = new NameCardAddFriendAdapter(controls);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
				// The adapter parameter shadows the field, so the row is read from the activity's
				// own adapter.
				final UinUserBusinessCard item = CardholderListActivity.this.adapter.getData().get(position);
                // Only the right-hand button in a row reacts; other child views do nothing here.
                if (view.getId() == R.id.rightBtn) {
                    if (item.getIsReg() != null && item.getIsReg() == 1) {//已注册
                        // Cancels this listener's earlier friend request or invitation (tagged
                        // with this) before sending the friend request.
                        OkGo.getInstance().cancelTag(this);
                        // A registered card holder is sent a friend request keyed by the card's
                        // mobile number as the friend user name.
                        OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
                                .params("userId", LoginInformation.getInstance().getUser().getId())
                                .params("friendUserName", item.getMobileNo())
                                .tag(this)
                                .execute(new DialogCallback<LzyResponse<SysUserModel>>(CardholderListActivity.this.getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                        MyUtil.showToast("申请已发送");
                                    }
                                });
                    } else {
                        // A null or non-1 registration flag sends an invitation to the card's
                        // mobile number instead, after the same cancellation as the friend-request
                        // branch.
                        OkGo.getInstance().cancelTag(this);
                        OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/inviteReg.do")
                                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                .params("mobile", item.getMobileNo())
                                .tag(this)
                                .execute(new DialogCallback<LzyResponse<SysUserModel>>(CardholderListActivity.this.getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                        MyUtil.showToast("邀请已发送");
                                    }
                                });
                    }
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
    }
}
