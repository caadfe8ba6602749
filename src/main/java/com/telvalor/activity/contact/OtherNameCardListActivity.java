/*
 * Shows the signed-in user's stored business cards in a searchable list and lets the user add a
 * new one. The first load, each change to the search box and each card-created broadcast all run
 * getDatas. getDatas posts the search text and first cancels earlier requests tagged with this
 * activity, so only the latest reply fills the list. The adapter is built once around the controls
 * list; replies swap in new data through setNewData and update the count header. Tapping a card
 * opens the edit screen with that card, and the add menu item offers a scan mode or a manual
 * create mode.
 */
package com.telvalor.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.NameCardAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.util.ArrayList;
import java.util.List;

public class OtherNameCardListActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Delay in milliseconds before the first load in initPresenter and before each reload that a
     * card-created broadcast triggers.
     */
    private long delayMillis = 500L;
    @BindView(R.id.lv)
    RecyclerView lv;
    private NameCardAdapter adapter;
    private List<UinUserBusinessCard> controls;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    private IContactPresenter presenter;
    /**
     * Read only in onCacheSuccess, and nothing in this class sets it to true, so every cached
     * reply is passed on to onSuccess.
     */
    private boolean isInitCache = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_name_card_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("名片夹");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        controls = new ArrayList<>();
        initAdapter();
        // Each edit runs a new search, including clearing the box. Because getDatas cancels
        // earlier requests, fast typing leaves only the last one in flight.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getDatas();
            }
        });
        // Subscribes through the base class to the card-created broadcast, which handleReceiver
        // turns into a delayed reload.
        registerReceiver(new String[]{BroadCastContact.CREATE_NAMECARD});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_NAMECARD)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        adapter = new NameCardAdapter(controls);
        adapter.openLoadAnimation();
        // Controls is still empty at this point, so the header starts at a count of 0; replies
        // update it later.
        numTv.setText("名片(" + controls.size() + ")");
        View view = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        titleTv.setText("当前无名片");
        // The empty view is inflated against lv's parent for its layout params but not attached,
        // and the adapter shows it while the list has no items.
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinUserBusinessCard item = (UinUserBusinessCard) adapter.getItem(position);
                try {
                // Passes the tapped card as the entity extra and finishes this screen, so going
                // back from the editor does not return here. Any exception from building or
                // starting the intent is swallowed.
                Intent intent = new Intent(OtherNameCardListActivity.this, EditNameCardActivity.class);
                intent.putExtra("entity", item);
                startActivity(intent);
                finish();
                } catch (Exception e) {
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        lv.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        presenter = new ContactPresenterImpl();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Cancelling by the same tag that the new request carries stops an older search from
        // overwriting the list after a newer one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Sends the user name, the company from settings and the current search text as realName;
        // an empty box sends an empty string.
        PostRequest<LzyResponse<UinUserBusinessCard>> request = OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/getBusinessCardStoreList.do")
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("realName", query.getText().toString())
                .tag(this)
                .cacheKey("user/getBusinessCardStoreList.do" + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);

        // With FIRST_CACHE_THEN_REQUEST the callback can fire twice: once from the cache and again
        // with the network reply. The cache key holds only the user name, whatever the search
        // text.
        request.execute(new JsonCallback<LzyResponse<UinUserBusinessCard>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                // The field is replaced by the reply's list. When that list is null, the adapter
                // keeps its previous data and the count stays as it was.
                controls = response.body().list;
                if (controls != null) {
                    adapter.setNewData(controls);
                    numTv.setText("名片(" + controls.size() + ")");
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                super.onCacheSuccess(response);
                if (!isInitCache) {
                    onSuccess(response);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("添加");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only action_save, retitled in onCreateOptionsMenu, is handled; other items return false
        // and are not consumed here.
        if (item.getItemId() == R.id.action_save) {
            ActionSheetDialog dialog = new ActionSheetDialog(this);
            dialog.builder();
            dialog.setTitle("请选择");
            dialog.addSheetItem("拍照模式", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

                @Override
                public void onClick(int which) {
                    NameCardScannerActivity.startActivity(OtherNameCardListActivity.this, 0);
                }
            });
            dialog.addSheetItem("创建模式", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

                @Override
                public void onClick(int which) {
                    baseStartActivity(new Intent(OtherNameCardListActivity.this, EditNameCardActivity.class));
                }
            });
            dialog.show();
        } else {
            return false;
        }
        return true;
    }
}
