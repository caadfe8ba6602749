/*
 * Shows one publishing statistic, named by the "type" Intent extra, for the "accountId" extra, as
 * a striped table and a line chart. initView reads both extras, sets the titles and column
 * captions from the type, then calls getDatas, which posts type, accountId and the company id to
 * the statistics endpoint. A non-empty reply list goes first to setListData, which adds one table
 * row per record, and then to setChatUI, which sums the records per time label into chart points
 * and sets up the axes. setData then fills the chart, and MyXFormatter turns x positions back into
 * those labels.
 */
package com.telvalor.activity.publish;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.bean.EventCenter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.StoreCensus;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 统计
 */

public class PublishCenterChartActivity extends BaseEventBusActivity {
    @BindView(R.id.mLineChar)
    LineChart mLineChar;
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.shoeName)
    TextView shoeName;

    /**
     * Sent as a request parameter and used as the key of both type switches, so it must be
     * non-null before initView's switch, because switching on a null String throws
     * NullPointerException.
     */
    private String type;
    private String accountId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_publish_center_chart);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        accountId = getIntent().getStringExtra("accountId");
        setToolbarTitle(type + "分析");
        mLineChar = (LineChart) findViewById(R.id.mLineChar);

        tvTitle.setText(type + "趋势图");
        // Only the three fan cases hide shoeName and show "新增"; the others only change tvShow, and
        // a type that matches no case keeps the layout's own texts.
        switch (type) {
            //本周
            case "本周新增粉丝":
                shoeName.setVisibility(View.GONE);
                tvShow.setText("新增");
                break;
            case "本月新增粉丝":
                shoeName.setVisibility(View.GONE);
                tvShow.setText("新增");
                break;
            case "本季新增粉丝":
                shoeName.setVisibility(View.GONE);
                tvShow.setText("新增");
                break;
            case "本周发布量":
                tvShow.setText("发布数");
                break;
            case "本月发布量":
                tvShow.setText("发布数");
                break;
            case "本季发布量":
                tvShow.setText("发布数");
                break;
            case "本周转发量":
                tvShow.setText("转发数");
                break;
            case "本月转发量":
                tvShow.setText("转发数");
                break;
            case "本季转发量":
                tvShow.setText("转发数");
                break;
            case "本月阅读量":
                tvShow.setText("阅读量");
                break;
        }

        getDatas();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initPresenter() {

    }

    private void getDatas() {
        // tag(this) marks the request with this activity so OkGo can cancel it by that tag.
        OkGo.<LzyResponse<StoreCensus>>post(MyURL.kBaseURL + "shop/getStoreCensusList.do")
                .tag(this)
                .params("type", type)
                .params("accountId", accountId)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .execute(new JsonCallback<LzyResponse<StoreCensus>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<StoreCensus>> response) {
                        // A null or empty list returns without touching the views, so the table
                        // and chart stay empty.
                        List<StoreCensus> userList = response.body().list;
                        if (null != userList && userList.size() > 0) {
                            //图表数据
                            setListData(userList);
                            setChatUI(userList);

                        }
                    }
                });
    }

    /***
     * 表格数据
     */
    private void setListData(List<StoreCensus> userList) {
        if (null == userList || userList.isEmpty()) {
            return;
        }
        // Adds one row per record in reply order; unlike the chart, records that share a time are
        // not merged here.
        for (int i = 0; i < userList.size(); i++) {
            final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_chart, null);
            TextView tvUserName = linearLayout.findViewById(R.id.tv_userName);
            TextView tvTime = linearLayout.findViewById(R.id.tv_time);
            final TextView tvZf = linearLayout.findViewById(R.id.tv_zf);
            final TextView tvDz = linearLayout.findViewById(R.id.tv_dz);
            final TextView tvAdd = linearLayout.findViewById(R.id.tv_add);

            // Matches the same three fan cases as initView and hides the tvDz column for them.
            switch (type) {
                case "本周新增粉丝":
                    tvDz.setVisibility(View.GONE);
                    break;
                case "本月新增粉丝":
                    tvDz.setVisibility(View.GONE);
                    break;
                case "本季新增粉丝":
                    tvDz.setVisibility(View.GONE);
                    break;
            }

            StoreCensus userInfo = userList.get(i);
            tvUserName.setText(userInfo.getUserName());
            tvTime.setText(userInfo.getTime());
            tvZf.setText(userInfo.getZf() + "");
            tvDz.setText(userInfo.getTitle() + "");
            tvAdd.setText(userInfo.getAdd() + "");

            // Alternates backgrounds from the first row: rows 0, 2, 4 use the divider color and
            // rows 1, 3, 5 use white.
            if (i % 2 == 0) {
                linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.list_devider_color));
            } else {
                linearLayout.setBackgroundColor(ContextCompat.getColor(getContext(), com.allen.library.R.color.white));
            }
            layoutAppend.addView(linearLayout);
        }
    }

    private void setChatUI(List<StoreCensus> userInfos) {
        // LinkedHashMap keeps time labels in first-seen order, so the x axis follows the reply
        // order rather than hash order.
        Map<String, Integer> map = new LinkedHashMap<>();
        //封装数据
        if (null != userInfos && !userInfos.isEmpty()) {
            for (int i = 0; i < userInfos.size(); i++) {
                StoreCensus userInfo = userInfos.get(i);
                // Records with the same time are summed: times A(3), B(2), A(4) become A=7 and
                // B=2, giving two points.
                Integer integer = map.get(userInfo.getTime());
                if (integer == null) {
                    map.put(userInfo.getTime(), userInfo.getAdd());
                } else {
                    map.put(userInfo.getTime(), integer + userInfo.getAdd());
                }
            }
        }

        // Both arrays hold one slot per distinct time, so index i links yValues, xStrings and the
        // Entry at x = i.
        float yValues[] = new float[map.size()];
        String[] xStrings = new String[map.size()];

        ArrayList<Entry> yLables = new ArrayList<>();
        Set<Map.Entry<String, Integer>> entries = map.entrySet();
        int index = 0;
        for (Map.Entry<String, Integer> en : entries) {
            yValues[index] = en.getValue();
            // The label drops the first four characters of the key, so a six-character key keeps
            // its last two; keys shorter than four characters make substring throw
            // StringIndexOutOfBoundsException.
            String substring = en.getKey().substring(4, en.getKey().length());
            xStrings[index] = substring;
            // Entries use the running index as x, giving positions 0..n-1 that MyXFormatter maps
            // back to xStrings.
            yLables.add(new Entry(index, yValues[index]));
            index++;
        }

        mLineChar.setDrawGridBackground(false);

        mLineChar.getDescription().setEnabled(false);

        // disable touch gestures
        mLineChar.setTouchEnabled(false);

        // disable scaling and dragging
        mLineChar.setDragEnabled(false);
        mLineChar.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mLineChar.setPinchZoom(false);

        // limit line
        LimitLine llXAxis = new LimitLine(10f, "标记");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        MyXFormatter formatter = new MyXFormatter(xStrings);//构建x轴的数据加载
        XAxis xAxis = mLineChar.getXAxis();//获取x轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);//x轴在垂直轴的位置
        xAxis.setDrawAxisLine(false);//是否显示轴线
        // With force set to true, the axis draws exactly one label per distinct time, spread
        // evenly across its range.
        xAxis.setLabelCount(map.size(), true);//x轴数据个数  数据
        xAxis.setValueFormatter(formatter);//x轴标签格式
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f); // only intervals
        // This later call replaces the BOTH_SIDED position set above, so labels end up only below
        // the chart.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        YAxis leftAxis = mLineChar.getAxisLeft();

        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // The Y range runs from 0 to 200, raised to the largest value when the data goes above it.
        float yMax = 200f;
        // Values 150 and 320 give a top of 320; if every value is at most 200, the top stays at
        // 200.
        for (float v : yValues) {
            if (v > yMax) {
                yMax = v;
            }
        }
        leftAxis.setAxisMaximum(yMax);//最Y  y轴的最大值
        leftAxis.setAxisMinimum(0f);//最小Y 0

        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLimitLinesBehindData(true);

        // Only the left axis shows values, because the right axis is turned off.
        mLineChar.getAxisRight().setEnabled(false);//右边的轴
        //设置数据
        setData(yLables);
        // The line is drawn in along the x axis over 2500 ms.
        mLineChar.animateX(2500); // 再x轴上加动画
        Legend legend = mLineChar.getLegend();  //设置最下面的显示标签
        legend.setForm(Legend.LegendForm.LINE);


    }

    /**
     * Turns the chart's float x positions into the time labels built in setChatUI.
     */
    public class MyXFormatter implements IAxisValueFormatter {
        private static final String TAG = "MyXFormatter";
        private String[] mValues;

        public MyXFormatter(String[] values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast to int truncates first and the modulo then wraps, so position 5 with three
            // labels reads label 2. mValues is not empty here, because setChatUI only runs for a
            // non-empty list.
            int position = (int) value % mValues.length;
            return mValues[position];
        }
    }

    /**
     * Keeps the chart's first data set so a later setData can swap its entries instead of making a
     * new set.
     */
    private LineDataSet set1;

    private void setData(ArrayList<Entry> values) {

        // If the chart already has a data set, its entries are replaced, and both the data and the
        // chart are notified so that bounds and axes are recomputed.
        if (mLineChar.getData() != null &&
                mLineChar.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChar.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mLineChar.getData().notifyDataChanged();
            mLineChar.notifyDataSetChanged();
        } else {
            // The first call builds a new set labelled with the type plus "分析", colors its line,
            // circles and value text, and hands it to the chart.
            set1 = new LineDataSet(values, type + "分析");

            set1.setColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.multiple_image_select_primaryDark));//线条颜色
            set1.setCircleColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.multiple_image_select_primaryDark));//圆圈的颜色
            set1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.umeng_black));//数据颜色

            Utils.getSDKInt();

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            mLineChar.setData(data);
        }
    }
}
