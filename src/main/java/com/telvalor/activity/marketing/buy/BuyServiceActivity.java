/*
 * Builds a service-shop landing screen: a two-column grid of service entries topped by a header
 * that holds an image banner and a four-column shortcut grid. The toolbar is hidden, and the
 * layout's own back text finishes the activity. The header is built inside initRecyclerView, which
 * is also where mBanner is assigned, so loadBannerData must run after it. The activity itself
 * fills the banner's items and receives its clicks, and the first four positions of the shortcut
 * grid open the order, collection, followed-store and recently-browsed screens.
 */
package com.telvalor.activity.marketing.buy;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.adapter.BuyServiceAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinProductServiceConfig;
import com.telvalor.widget.GridSpacingItemDecoration;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the banner adapter, loading each image URL into its ImageView, and as the banner
 * delegate that handles taps.
 */
public class BuyServiceActivity extends BaseAppCompatActivity implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Assigned in getHeaderView and null until initRecyclerView has run.
     */
    BGABanner mBanner;
    private BuyServiceAdapter adapter;
    private int height;
    private GridLayoutManager gridLayoutManager;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_buy_service);
    }

    @Override
    public void initView() {
        // The layout supplies its own title bar and tv_back in place of the hidden toolbar.
        getToolbar().setVisibility(View.GONE);
        setToolbarTitle("服务开通");

        // Must come before loadBannerData, which calls setData on the banner created while the
        // header is inflated here.
        initRecyclerView();
        loadBannerData();
    }

    private void initRecyclerView() {

        // Four entries with the same logo and name are built locally and shown in two columns.
        List<UinProductServiceConfig> list = new ArrayList<>();

        UinProductServiceConfig info = new UinProductServiceConfig();
        info.setLogo("http://img2.imgtn.bdimg.com/it/u=2280389767,1328501263&fm=27&gp=0.jpg");
        info.setName("淘宝天猫王小明但打飞机和圣诞节和副书记的");

        list.add(info);

        UinProductServiceConfig info1 = new UinProductServiceConfig();
        info1.setLogo("http://img2.imgtn.bdimg.com/it/u=2280389767,1328501263&fm=27&gp=0.jpg");
        info1.setName("淘宝天猫王小明但打飞机和圣诞节和副书记的");

        list.add(info1);

        UinProductServiceConfig info2 = new UinProductServiceConfig();
        info2.setLogo("http://img2.imgtn.bdimg.com/it/u=2280389767,1328501263&fm=27&gp=0.jpg");
        info2.setName("淘宝天猫王小明但打飞机和圣诞节和副书记的");

        list.add(info2);

        UinProductServiceConfig info3 = new UinProductServiceConfig();
        info3.setLogo("http://img2.imgtn.bdimg.com/it/u=2280389767,1328501263&fm=27&gp=0.jpg");
        info3.setName("淘宝天猫王小明但打飞机和圣诞节和副书记的");

        list.add(info3);

        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        lv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        lv.setHasFixedSize(true);
        adapter = new BuyServiceAdapter(list);
        // Adding the header before setAdapter places the banner and shortcuts above the first
        // service entry, at adapter position 0.
        adapter.addHeaderView(getHeaderView());
        lv.setAdapter(adapter);


    }

    /**
     * Inflates the header layout, hooks the banner to this activity and fills the inner grid with
     * the eight entries from getHeaderList.
     */
    private View getHeaderView() {
        View headerView = View.inflate(this, R.layout.layout_banner_header_view, null);
        mBanner = headerView.findViewById(R.id.banner);
        mBanner.setAdapter(this);
        mBanner.setDelegate(this);

        MyRecyclerView recyclerView = headerView.findViewById(R.id.recyclerView);

        List<Header> headerList = getHeaderList();
        HeaderRecyclerAdapter headerRecyclerAdapter = new HeaderRecyclerAdapter(headerList);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // Uses the same span count of 4 as the layout manager above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 25, true));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(headerRecyclerAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Positions follow getHeaderList order: 0 is orders, 1 is service collection, 2 is
                // followed stores and 3 is recently browsed. Positions 4 to 7 match no case and do
                // nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getContext(), OrderActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(getContext(), ServiceCollectionActivity.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getContext(), StoreAttentionActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getContext(), RecentlyBrowseActivity.class);
                        startActivity(intent3);
                        break;

                }
            }
        });


        return headerView;

    }

    /**
     * Builds the eight shortcut entries in display order. Several share icons, and this order
     * decides which position the click switch maps to each screen.
     */
    private List<Header> getHeaderList() {
        List<Header> list = new ArrayList<>();
        Header info = new Header();
        info.setName("我的订单");
        info.setIcon(R.drawable.user_center_tab_order_ico);

        Header info1 = new Header();
        info1.setName("服务收藏");
        info1.setIcon(R.drawable.user_center_tab_service_ico);

        Header info2 = new Header();
        info2.setName("店铺关注");
        info2.setIcon(R.drawable.user_center_tab_shop_ico);

        Header info3 = new Header();
        info3.setName("最近浏览");
        info3.setIcon(R.drawable.user_center_tab_foot_ico);

        Header info4 = new Header();
        info4.setName("需求管理");
        info4.setIcon(R.drawable.user_center_tab_order_ico);

        Header info5 = new Header();
        info5.setName("我的发票");
        info5.setIcon(R.drawable.user_center_tab_foot_ico);

        Header info6 = new Header();
        info6.setName("免费估价");
        info6.setIcon(R.drawable.user_center_tab_shop_ico);

        Header info7 = new Header();
        info7.setName("反馈评价");
        info7.setIcon(R.drawable.user_center_tab_service_ico);


        list.add(info);
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        list.add(info5);
        list.add(info6);
        list.add(info7);
        return list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Each model is one of the image URL strings from loadBannerData.
        MyUtil.loadImageDymic(model, itemView, 9);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // Position is zero-based, so the toast numbers pages from 1; for example, tapping the
        // third image shows 3.
        Toast.makeText(this, "点击了第" + (position + 1) + "页", Toast.LENGTH_SHORT).show();
    }

    /**
     * Supplies four image URLs and an empty second list; mBanner must already exist, so this runs
     * after initRecyclerView.
     */
    private void loadBannerData() {

        List<String> list = new ArrayList<>();

        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1524560403110&di=0d612c33e28a0e638d59a16cc9d9c986&imgtype=0&src=http%3A%2F%2Fpic116.nipic.com%2Ffile%2F20161203%2F2173471_211422857397_2.jpg");
        list.add("http://img3.imgtn.bdimg.com/it/u=2057661912,2068452945&fm=27&gp=0.jpg");
        list.add("http://img2.imgtn.bdimg.com/it/u=1538661472,1294666084&fm=11&gp=0.jpg");
        list.add("http://img0.imgtn.bdimg.com/it/u=1500074525,3394744583&fm=27&gp=0.jpg");

        List<String> list2 = new ArrayList<>();

        mBanner.setData(list, list2);
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    /**
     * Binds each Header to a shortcut cell, setting its title and loading its drawable resource id
     * into the logo view.
     */
    public class HeaderRecyclerAdapter extends BaseQuickAdapter<Header, BaseViewHolder> {


        public HeaderRecyclerAdapter(List<Header> list) {
            super(R.layout.item_header_recycler, list);

        }


        @Override
        protected void convert(BaseViewHolder helper, Header item) {

            helper.setText(R.id.titleTv, item.getName());
            ImageView iv = helper.getView(R.id.logo);

            MyUtil.loadImageDymic(item.getIcon(), iv, 0);

        }


    }

    /**
     * Shortcut entry that pairs a label with a drawable resource id. As a non-static inner class,
     * it can only be created through an activity instance.
     */
    public class Header {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        private int icon;


    }

}
