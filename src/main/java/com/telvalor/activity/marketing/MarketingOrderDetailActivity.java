/*
 * Shows one service order passed in the intent: its number, payment time, a list of its detail
 * lines and a total. initView reads the serialized "entity" extra and hands its detail list to
 * MarketingOrderDetailAdapter through initAdapter. It then sums price times quantity over the same
 * list for the total line. The menu listener is registered, but onMenuItemClick returns false for
 * every item, so menu clicks are left unhandled.
 */
package com.telvalor.activity.marketing;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.telvalor.adapter.MarketingOrderDetailAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.bean.UinServiceOrderDetail;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

import java.math.BigDecimal;
import java.util.List;

public class MarketingOrderDetailActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.title_stv)
    SuperTextView titleStv;
    @BindView(R.id.lv)
    MyRecyclerView lv;
    @BindView(R.id.order_no_stv)
    SuperTextView orderNoStv;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    private List<UinServiceOrderDetail> details;
    private MarketingOrderDetailAdapter mAdapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_marketing_order_detail);
    }

    @Override
    public void initView() {
        // The caller must put a UinServiceOrder under "entity"; both it and its detail list are
        // dereferenced below without checks.
        UinServiceOrder entity = (UinServiceOrder) getIntent().getSerializableExtra("entity");

        setToolbarTitle("订单详情");
        getToolbar().setOnMenuItemClickListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        lv.setNestedScrollingEnabled(false);

        details = entity.getDetailList();
        // details must be assigned before initAdapter, which passes that same list to the adapter.
        initAdapter();

        orderNoStv.setLeftTopString("订单号：" + entity.getOrderNo());
        orderNoStv.setLeftBottomString("付款时间：" + entity.getCreateTime());

        // Each price counts times its quantity (a blank quantity once). Blank prices are skipped
        // but still counted as items. For example, prices "10", "" and "2.5", each x1, give
        // "共计3件商品 合计：12.5".
        BigDecimal temp = BigDecimal.valueOf(0.0);
        for (UinServiceOrderDetail detail : details) {
            if (StringUtils.isEmpty(detail.getPrice())) {
                continue;
            }
            // The price goes through a double before BigDecimal.valueOf, so it takes the double's
            // shortest string form, e.g. "2.50" becomes 2.5. A non-numeric price throws
            // NumberFormatException. The quantity is parsed exactly by new BigDecimal, which also
            // throws on non-numeric text.
            BigDecimal price = BigDecimal.valueOf(Double.parseDouble(detail.getPrice()));
            temp = temp.add(StringUtils.isEmpty(detail.getNum()) ? price : price.multiply(new BigDecimal(detail.getNum())));
        }
        // The sum is an exact decimal shown in plain notation, keeping at least one fraction
        // digit, e.g. "12.0" rather than "12".
        tvTotal.setText("共计" + details.size() + "件商品 合计：" + temp.toPlainString());
    }

    private void initAdapter() {
        // The adapter and the total text both read the order's own detail list, so the item count
        // always matches the rows shown.
        mAdapter = new MarketingOrderDetailAdapter(details);
        lv.setAdapter(mAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
