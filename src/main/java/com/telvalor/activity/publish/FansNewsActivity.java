/*
 * Shows a paged list of fan messages fetched from the server, with pull-to-refresh and load-more.
 * getDatas is the only fetch; it sends the page index held in PAGE_SIZE. When that index is 0 the
 * response replaces the list, otherwise it is appended, and afterwards the index moves on by one.
 * A refresh, the first start and a matching broadcast each reset the index to 0 before fetching.
 * Item child clicks either open a detail screen picked by object type or offer a reply menu to
 * comment or copy.
 */
package com.telvalor.activity.publish;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.adapter.FansNewAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.FansBean;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FansNewsActivity extends BaseAppCompatActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout    bodyLayout;
    private LinearLayoutManager layoutManager;
    private FansNewAdapter      adapter;
    /**
     * Holds only the most recent page from the server, not the whole list; each response replaces
     * it.
     */
    private List<FansBean>      beans;
    /**
     * Despite its name, this is the zero-based page index sent as the "current" parameter, not a
     * page size.
     */
    private int                 PAGE_SIZE = 0;
    /**
     * Delay in milliseconds before fetching on refresh and on load-more.
     */
    private int                 delayMillis = 1000;
    /**
     * Item count of the last page received, used by onLoadMoreRequested to decide whether more
     * pages can exist.
     */
    private int                 mCurrentCounter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {
        setToolbarTitle("粉丝消息");
        swipeLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        // Clicks on child views inside rows arrive here and are told apart by view id; plain row
        // clicks do nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final FansBean detail = FansNewsActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.layRe://查看详情
                        // The detail target depends on object type: "U会" opens the meeting screen,
                        // "预约" opens the appointment screen, and any other type opens a web page.
                        if ("U会".equals(detail.getObject_type())) {
                            Intent intent = new Intent(FansNewsActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(detail.getMediaObjectId()));
                            FansNewsActivity.this.startActivity(intent);
                        } else if ("预约".equals(detail.getObject_type())) {
                            Intent intent = new Intent(FansNewsActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", detail.getMediaObjectId());
                            intent.putExtra("from", 2);
                            FansNewsActivity.this.startActivity(intent);
                        } else {
                            // Relative share-page path, built from the media object id and the
                            // object type as classify.
                            String url = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(detail.getMediaObjectId()) + "&classify=" + Sys.isCheckNull(detail.getObject_type());
                            UinCommandStarDetail starDetail = new UinCommandStarDetail();
                            starDetail.setObjectType(detail.getObject_type());
                            starDetail.setObjectId(detail.getMediaObjectId());
                            starDetail.setTitle(detail.getTitle());
                            starDetail.setIcon(detail.getIcon());
                            starDetail.setId(detail.getObject_id());
                            starDetail.setContent(detail.getContent());
                            starDetail.setUserName(detail.getUsername());
                            FansNewsActivity.this.goToH5WebActivity(starDetail, url);
                        }
                        break;
                    case R.id.msgBtn://回复
                        // The menu entries come from the commend_type array: position 0 starts a
                        // comment reply, position 1 copies the text, and any other position does
                        // nothing.
                        StyledDialog.buildIosSingleChoose(Arrays.asList(FansNewsActivity.this.getResources().getStringArray(R.array.commend_type)), new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence text, int position) {
                                switch (position) {
                                    case 0:
                                        Intent intent = new Intent(FansNewsActivity.this.getContext(), CreateCircleActivity.class);
                                        // The message id and the object id are passed as id and
                                        // parentId, so the reply is attached to the original
                                        // object and addressed to the sender.
                                        intent.putExtra("id", detail.getId());
                                        intent.putExtra("parentId", detail.getObject_id());
                                        intent.putExtra("circleType", "评论");
                                        intent.putExtra("type", "8");
                                        intent.putExtra("toUser", detail.getUsername());
                                        FansNewsActivity.this.startActivity(intent);
                                        break;
                                    case 1://复制
                                        ClipboardManager cmb = (ClipboardManager) FansNewsActivity.this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                        // 将文本内容放到系统剪贴板里。
                                        cmb.setPrimaryClip(ClipData.newPlainText("msg", detail.getContent()));
                                        MyUtil.showToast("已复制打粘贴板");
                                        break;
                                }
                            }
                        }).show();
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });
        // Sets the refresh listener a second time with the same target; the effect is unchanged.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light
                , android.R.color.holo_orange_light
                , android.R.color.holo_green_light);
        beans = new ArrayList<>();
        initAdapter();
        // Subscribes to the action that handleReceiver answers with a reload from the first page.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.telvalor.save_stardetail".equals(intent.getAction())) {
            // Resetting to page 0 makes the next response replace the list instead of being
            // appended.
            PAGE_SIZE = 0;
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        // The first load also starts from page 0, so its result goes through setNewData.
        PAGE_SIZE = 0;
        getDatas();
    }

    @Override
    public void onRefresh() {
        // The index is reset at once, but the fetch only runs after the delay of delayMillis.
        PAGE_SIZE = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FansNewsActivity.this.getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more decision is being made, so the two
        // cannot start together.
        swipeLayout.setEnabled(false);

        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page shorter than 10 items is taken as the last one. For example, if the
                    // previous fetch returned 7 items, loading ends with no further request; if it
                    // returned 10, the next page is fetched after the delay.
                    if (FansNewsActivity.this.mCurrentCounter < 10) {
                        FansNewsActivity.this.adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FansNewsActivity.this.getDatas();
                            }
                        }, FansNewsActivity.this.delayMillis);
                    }
                } catch (Exception errorMsg) {
                    FansNewsActivity.this.adapter.loadMoreFail();
                }
                // This runs as soon as the decision is made, before any delayed fetch has
                // finished.
                FansNewsActivity.this.swipeLayout.setEnabled(true);
            }
        });
    }

    private void getDatas() {
        // Posts the user name, company id and page index; the tag ties the request to this
        // activity.
        OkGo.<LzyResponse<FansBean>>post(MyURL.kRestURL + "commandStarDetail/queryDataMessage")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("current", "" + PAGE_SIZE)
                .tag(this).execute(new DialogCallback<LzyResponse<FansBean>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<FansBean>> response) {
                FansNewsActivity.this.swipeLayout.setRefreshing(false);
                // The subtitle shows the server's total count, not the number of rows loaded.
                FansNewsActivity.this.setToolbarSubTitle("共" + response.body().total + "条");
                FansNewsActivity.this.beans = response.body().list;
                try {

                    // Page 0 replaces the adapter data and turns load-more back on; later pages
                    // finish the load-more state and append.
                    if (FansNewsActivity.this.PAGE_SIZE == 0) {//下拉刷新
                        FansNewsActivity.this.adapter.setNewData(FansNewsActivity.this.beans);
                        FansNewsActivity.this.swipeLayout.setRefreshing(false);
                        FansNewsActivity.this.adapter.setEnableLoadMore(true);
                    } else {
                        FansNewsActivity.this.adapter.loadMoreComplete();//加载更多
                        FansNewsActivity.this.adapter.addData(FansNewsActivity.this.beans);
                    }
                    // Example: a refresh that gets 10 items leaves PAGE_SIZE at 1 and the counter
                    // at 10, so the next load-more asks for current=1.
                    FansNewsActivity.this.mCurrentCounter = FansNewsActivity.this.beans.size();
                    FansNewsActivity.this.PAGE_SIZE++;
                } catch (Exception errorMsg) {
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new FansNewAdapter(beans);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // The empty view is inflated with the list's parent for layout parameters but not
        // attached; the adapter shows it when there are no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        // Binds load-more to the list, so onLoadMoreRequested fires when the user scrolls near the
        // end.
        adapter.setOnLoadMoreListener(this, lv);
    }

    /**
     * 查看详情
     */
    private void goToH5WebActivity(UinCommandStarDetail detail, String url) {
        // Packs the item into a ShareEntity so the web screen receives the page path and the share
        // data together.
        Intent intent = new Intent(getContext(), X5WebViewActivity.class);
        intent.putExtra("url", url);
        ShareEntity entity = new ShareEntity();
        entity.setTitle(detail.getTitle());
        entity.setIcon(detail.getIcon());
        entity.setId(detail.getId());
        entity.setObjectId(detail.getObjectId());
        StringBuilder builder = new StringBuilder();
        // For "音乐" and "视频" the share text is the user's nickname after "@" plus a fixed phrase;
        // other types use the item's own text.
        if ("音乐".equals(detail.getObjectType())) {
            builder.append("@" + LoginInformation.getInstance().getUser().getNickName());
            builder.append("发现一首好听的歌，你尽管点开，不好听算我的");
        } else if ("视频".equals(detail.getObjectType())) {
            builder.append("@" + LoginInformation.getInstance().getUser().getNickName());
            builder.append("发现一部视频，你尽管点开，不好听算我的");
        } else {
            // Content whose HTML-stripped length is over 30 is cut to its first 30 characters, so
            // stripped text of 45 characters becomes 30. Shorter non-empty content is stripped
            // with a newline added.
            if (detail.getContent() != null && HtmlRegexpUtil.filterHtml(detail.getContent()).length() > 30) {
                builder.append(HtmlRegexpUtil.filterHtml(detail.getContent()).substring(0, 30));
            } else {
                if (Sys.isNotNull(detail.getContent())) {
                    builder.append(HtmlRegexpUtil.filterHtml(detail.getContent() + "\n"));
                }
            }
        }
        entity.setContent(builder.toString());
        // Role is 1 when the logged-in user is the item's author and 0 otherwise.
        entity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(detail.getUserName()) ? 1 : 0);
        entity.setType(10);
        entity.setUrl(url);
        intent.putExtra("shareEntity", entity);
        startActivity(intent);
    }

}
