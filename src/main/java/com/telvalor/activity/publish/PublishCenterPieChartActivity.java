/*
 * Shows six pie charts of shop statistics that come from one network request. initPresenter posts
 * the company and account ids, and on success fills six four-entry lists from the response map,
 * one list per chart. It then passes each list, with a center caption, to setDatas. setDatas
 * styles one chart and its legend, then delegates the slice data, colors and percent formatting to
 * setData. The six chart fields must already be bound when the callback runs.
 */
package com.telvalor.activity.publish;

import android.graphics.Color;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.Map;

public class PublishCenterPieChartActivity extends BaseEventBusActivity implements OnChartValueSelectedListener {

    @BindView(R.id.mPieChart1)
    PieChart mPieChart1;
    @BindView(R.id.mPieChart2)
    PieChart mPieChart2;
    @BindView(R.id.mPieChart3)
    PieChart mPieChart3;
    @BindView(R.id.mPieChart4)
    PieChart mPieChart4;
    @BindView(R.id.mPieChart5)
    PieChart mPieChart5;
    @BindView(R.id.mPieChart6)
    PieChart mPieChart6;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_publish_center_pie_chart);
    }

    @Override
    public void initView() {
        setToolbarTitle("统计分析");
    }
    /**
     * Builds the chart's data from the entries and redraws. The dataset label is empty, so the
     * legend shows only the slice labels.
     */
    private void setData(PieChart mPieChart, ArrayList<PieEntry> list) {
        PieDataSet dataSet = new PieDataSet(list, "");
        // Puts a 3 dp gap between slices and pushes a selected slice 5 dp outward.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // Joins several library palettes into one color list. The dataset picks colors by entry
        // index, cycling through the list, so with four entries only the first four colors are
        // shown.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Works together with setUsePercentValues(true) in setDatas: each slice shows its share of
        // the total, e.g. counts 30, 10, 0, 0 display as 75 %, 25 %, 0 %, 0 %.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.comm_price));
        mPieChart.setData(data);
        // Clears any highlighted slice left over from earlier data before the redraw.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }
    @Override
    public void initPresenter() {
        // Asks for the statistics map, sending the company id from Setting and the accountId extra
        // of the launching Intent. tag(this) ties the request to this activity, so OkGo can cancel
        // it by tag.
        OkGo.<LzyResponse<Map<String, Integer>>>post(MyURL.kBaseURL + "shop/getStoreCensus.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("accountId",getIntent().getStringExtra("accountId"))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Map<String,Integer>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Map<String, Integer>>> response) {
                        // Each key read below must be present in the map, because its Integer is
                        // unboxed to a float for PieEntry. The same string serves as both the map
                        // key and the slice label.
                        Map<String,Integer> model = response.body().model;
                        list1.add(new PieEntry(model.get("粉丝总数"),"粉丝总数"));
                        list1.add(new PieEntry(model.get("阅读总数"),"阅读总数"));
                        list1.add(new PieEntry(model.get("转发总数"),"转发总数"));
                        list1.add(new PieEntry(model.get("发布总数"),"发布总数"));

                        list2.add(new PieEntry(model.get("今日新增粉丝"),"今日新增粉丝"));
                        list2.add(new PieEntry(model.get("今日阅读量"),"今日阅读量"));
                        list2.add(new PieEntry(model.get("今日转发量"),"今日转发量"));
                        list2.add(new PieEntry(model.get("今日发布量"),"今日发布量"));

                        list3.add(new PieEntry(model.get("昨日新增粉丝"),"昨日新增粉丝"));
                        list3.add(new PieEntry(model.get("昨日阅读量"),"昨日阅读量"));
                        list3.add(new PieEntry(model.get("昨日转发量"),"昨日转发量"));
                        list3.add(new PieEntry(model.get("昨日发布量"),"昨日发布量"));

                        list4.add(new PieEntry(model.get("本周新增粉丝"),"本周新增粉丝"));
                        list4.add(new PieEntry(model.get("本周阅读量"),"本周阅读量"));
                        list4.add(new PieEntry(model.get("本周转发量"),"本周转发量"));
                        list4.add(new PieEntry(model.get("本周发布量"),"本周发布量"));

                        list5.add(new PieEntry(model.get("本月新增粉丝"),"本月新增粉丝"));
                        list5.add(new PieEntry(model.get("本月阅读量"),"本月阅读量"));
                        list5.add(new PieEntry(model.get("本月转发量"),"本月转发量"));
                        list5.add(new PieEntry(model.get("本月发布量"),"本月发布量"));

                        list6.add(new PieEntry(model.get("本季新增粉丝"),"本季新增粉丝"));
                        list6.add(new PieEntry(model.get("本季阅读量"),"本季阅读量"));
                        list6.add(new PieEntry(model.get("本季转发量"),"本季转发量"));
                        list6.add(new PieEntry(model.get("本季发布量"),"本季发布量"));

                        // Each call pairs one chart with one list. The string becomes that chart's
                        // center text.
                        setDatas(mPieChart1, list1, "总数据");
                        setDatas(mPieChart2, list2, "今日数据");
                        setDatas(mPieChart3, list3, "昨日数据");
                        setDatas(mPieChart4, list4, "本周数据");
                        setDatas(mPieChart5, list5, "本月数据");
                        setDatas(mPieChart6, list6, "本季数据");
                    }
                });
    }

    /**
     * Filled only by the request callback and read by setDatas. Each list holds four entries in a
     * fixed key order.
     */
    private ArrayList<PieEntry> list1 = new ArrayList<>();
    private ArrayList<PieEntry> list2 = new ArrayList<>();
    private ArrayList<PieEntry> list3 = new ArrayList<>();
    private ArrayList<PieEntry> list4 = new ArrayList<>();
    private ArrayList<PieEntry> list5 = new ArrayList<>();
    private ArrayList<PieEntry> list6 = new ArrayList<>();

    /**
     * Sets up one chart's look and behavior, then loads its data through setData. Calling setData
     * before animateY means the 1400 ms vertical animation has slices to draw.
     */
    private void setDatas(PieChart mPieChart, ArrayList<PieEntry> list, String text) {
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        // Extra space in dp (left, top, right, bottom). The wide sides leave room for the entry
        // labels.
        mPieChart.setExtraOffsets(25, 5, 25, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setCenterText(text);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // The hole takes 58 % of the radius and the translucent ring reaches 61 %. That leaves a 3
        // % band around the hole.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        // Sends slice selections to this activity's onValueSelected and onNothingSelected.
        mPieChart.setOnChartValueSelectedListener(this);
        setData(mPieChart, list);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart.getLegend();
        // Puts the legend as a vertical list at the top right, outside the chart area.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        mPieChart.setEntryLabelColor(getResources().getColor(R.color.blue01));
        mPieChart.setEntryLabelTextSize(12f);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
