/*
 * Collects static Android UI helpers and one instance-bound region picker. The helpers cache and
 * measure views, build brightness filters and color-state lists, show date, time and option
 * wheels, show bottom-sheet payment prompts that report back through HttpCallBack, and show type
 * pickers filled from server requests. Most pickers hide the soft keyboard, open a wheel or
 * BottomView and, on selection, write the choice into a TextView's text, tag and content
 * description for the caller to read back. The meeting-type popup and the ground-type lists keep
 * their current selection in the application SharedPreferences. Constructing an instance posts a
 * message to its own Handler, which starts one worker thread per instance to parse the provinces
 * asset into three parallel lists. showQuyuPop opens the region picker only after that worker has
 * reported success.
 */
package com.yc.everydaymeeting.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tandong.bottomview.view.BottomView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.JsonBean;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PublishTypeBean;
import com.telvalor.bean.UinApproveType;
import com.telvalor.gridpasswordview.GridPasswordView;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.GetJsonDataUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinMeetingType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only showGroundTypePop1 and the region-picker members use instance state; the other methods are
 * static. Constructing an instance always starts the provinces parse, even when only
 * showGroundTypePop1 is wanted.
 */
@SuppressLint("NewApi")
public class ABViewUtil {
    /**
     * Worker that runs initJsonData; it is kept so that a repeated MSG_LOAD_DATA on the same
     * instance does not start a second parse.
     */
    private Thread thread;
    /**
     * Distinct what codes for mHandler: start the parse, parse finished, parse failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Held for the instance's lifetime; initJsonData opens the provinces asset through it and
     * showPickerView builds the picker with it.
     */
    private Context context;
    private static boolean isInitTypeCache = false;
    /**
     * Field initializers, including mHandler and the three option lists, run before this body even
     * though they are declared further down, so the handler exists when the message is sent. The
     * parse starts only when the handler's looper delivers that message, so isLoaded is still
     * false right after construction.
     */
    public ABViewUtil(Context context) {
        super();
        this.context = context;
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }


    /**
     * Caches child lookups in a SparseArray stored as the convertView's tag and keyed by view id,
     * so each id goes through findViewById once per convertView. The tag must be null or such a
     * SparseArray; any other tag object causes a ClassCastException. The result is cast unchecked
     * to T, so a wrong T fails with a ClassCastException at the caller.
     */
    public static <T extends View> T obtainView(View convertView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }


        View childView = viewHolder.get(id);
        // A null from findViewById is also stored, but get still returns null, so a missing id is
        // looked up again on every call.
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    public static void setBackgroundDrawable(View v, Drawable d) {
        int version = Build.VERSION.SDK_INT;
        // setBackground exists only from API 16; older devices take the deprecated setter, which
        // has the same effect.
        if (version < 16) {
            v.setBackgroundDrawable(d);
        } else {
            v.setBackground(d);
        }
    }

    /**
     * Measures the view first, so the value is the height the view asks for, not its laid-out
     * height; it can be used before layout has run.
     */
    public static int getViewMeasuredHeight(View view) {
        calcViewMeasure(view);
        return view.getMeasuredHeight();
    }

    public static int getViewMeasuredWidth(View view) {
        calcViewMeasure(view);
        return view.getMeasuredWidth();
    }

    /**
     * Width is measured without limit. Height gets AT_MOST with Integer.MAX_VALUE >> 2 because
     * MeasureSpec packs the size into its low 30 bits, and a larger value would spill into the
     * mode bits. The view therefore reports the full height it wants.
     */
    public static void calcViewMeasure(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        view.measure(width, expandSpec);
    }

    /**
     * Returns 0 when the list is null or data is empty, even if headers or footers exist.
     * Otherwise, for example, 1 header, 1 footer and 10 items give 12.
     */
    public static int getAllListViewSectionCounts(ListView listView, List data) {
        if (listView == null || ABTextUtil.isEmpty(data)) {
            return 0;
        }
        return listView.getHeaderViewsCount() + listView.getFooterViewsCount() + data.size();
    }

    public static void changeBrightness(ImageView imageView, float brightness) {
        imageView.setColorFilter(getBrightnessMatrixColorFilter(brightness));
    }

    public static void changeBrightness(Drawable drawable, float brightness) {
        drawable.setColorFilter(getBrightnessMatrixColorFilter(brightness));
    }

    private static ColorMatrixColorFilter getBrightnessMatrixColorFilter(float brightness) {
        ColorMatrix cm = new ColorMatrix();
        // The fifth column adds brightness to red, green and blue and leaves alpha untouched.
        // Results clamp to 0 to 255, so brightness 40 turns red 100 into 140 and red 240 into 255,
        // and a negative value darkens.
        cm.set(new float[]{1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0});
        return new ColorMatrixColorFilter(cm);
    }

    /**
     * The disabled state falls back to Color.GRAY.
     */
    public static ColorStateList createColorStateList(int normal, int pressed) {
        return createColorStateList(normal, pressed, Color.GRAY);
    }

    /**
     * The focused and selected states reuse the pressed color.
     */
    public static ColorStateList createColorStateList(int normal, int pressed, int disable) {
        return createColorStateList(normal, pressed, pressed, pressed, disable);
    }

    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int selected, int disable) {
        // ColorStateList picks the first state set that matches, and colors[i] pairs with
        // states[i]. Pressed, focused and checked apply only while enabled, then plain enabled
        // gives normal. The empty set comes last and matches everything else, which leaves disable
        // for a disabled view.
        int[] colors = new int[]{pressed, focused, selected, normal, disable};
        int[][] states = new int[5][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_focused, android.R.attr.state_enabled};
        // The selected color is bound to state_checked, not state_selected, so it shows on
        // checkable views.
        states[2] = new int[]{android.R.attr.state_checked, android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_enabled};
        states[4] = new int[]{};

        return new ColorStateList(states, colors);
    }


    /**
     * Hides the keyboard first so it does not cover the wheel. The wheel shows year, month and day
     * only, and the choice is written as yyyy-MM-dd through getTime.
     */
    public static void showDayDialog(final TextView tvTime, Activity context) {
        MyUtil.hideSystemKeyBoard(context, tvTime);
        TimePickerView view = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime(date));

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        view.show();
    }
    /**
     * Shows year to minute and writes the choice as yyyy-MM-dd HH:mm; setDate makes the wheel
     * start at the current time.
     */
    public static void showAllTypeDialog(final TextView tvTime, Activity context) {
        MyUtil.hideSystemKeyBoard(context, tvTime);
        TimePickerView view = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getAllTime(date));

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        view.setDate(Calendar.getInstance());
        view.show();
    }

    /**
     * Same as showAllTypeDialog but with a seconds wheel, written as yyyy-MM-dd HH:mm:ss.
     */
    public static void showAllTypeDialog2(final TextView tvTime, Activity context) {
        MyUtil.hideSystemKeyBoard(context, tvTime);
        TimePickerView time = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getAllTime1(date));

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();
        time.setDate(Calendar.getInstance());
        time.show();
    }

    /**
     * Single-level wheel over arrayList. The chosen string goes into the text, and its index,
     * boxed as Integer, goes into the tag for callers to read back. For A, B, C, picking B sets
     * text B and tag 1.
     */
    public static void showWheelDialog(final TextView tvOptions, Context context, final List<String> arrayList) {
        MyUtil.hideSystemKeyBoard(context, tvOptions);
        OptionsPickerView view = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = arrayList.get(options1);
                tvOptions.setText(tx);
                tvOptions.setTag(options1);
            }
        }).build();

        view.setPicker(arrayList);


        view.show();
    }

    /**
     * Reads a text asset line by line and joins the lines without line breaks. On an IOException
     * the trace is printed and whatever was read so far is returned, which is an empty string if
     * the file could not be opened. The reader is closed in finally in both cases.
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Two-level wheel. The first level is arrayList itself, shown through getPickerViewText, and
     * the second is each item's classify names. Every getClassify() must return a list; a null one
     * throws here. Picking parent A and child x sets text "A x", tag A and content description x.
     */
    public static void showSecondWheelDialog(Context context, final List<PublishTypeBean> arrayList, final TextView tv) {
        MyUtil.hideSystemKeyBoard(context, tv);
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            ArrayList<String> a = new ArrayList<>();
            for (int j = 0; j < arrayList.get(i).getClassify().size(); j++) {
                a.add(arrayList.get(i).getClassify().get(j).getName());
            }
            // One list per parent keeps options2Items index-aligned with arrayList, so the
            // callback can read options2Items.get(options1).get(option2).
            options2Items.add(a);
        }
        OptionsPickerView view = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = new StringBuilder().append(arrayList.get(options1).getPickerViewText()).append(" ").append(options2Items.get(options1).get(option2)).toString();
                tv.setText(tx);
                tv.setTag(arrayList.get(options1).getPickerViewText());
                tv.setContentDescription(options2Items.get(options1).get(option2));
            }
        }).build();

        view.setPicker(arrayList, options2Items);

        view.show();
    }

    /**
     * Each formatter is created per call with the default locale and time zone.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * HH is the 24-hour clock, so 3 p.m. gives 15:00.
     */
    public static String getHourTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    public static String getAllTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    public static String getAllTime1(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Shows hours and minutes only; getHourTime drops the date part of the chosen Date.
     */
    public static void showHourDialog(final TextView textView, Activity c) {
        MyUtil.hideSystemKeyBoard(c, textView);
        TimePickerView time = new TimePickerView.Builder(c, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(getHourTime(date));

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();
        time.show();

    }

    private Map<String, Map<String, List<String>>> data = null;

    /**
     * An instance method because the request is tagged with this ABViewUtil. cancelTag drops any
     * pending request from the same instance, so only the most recent pending one can still open a
     * picker. whichType comes from Setting.getGrounTitleSp().
     */
    public void showGroundTypePop1(final Context context, final TextView textView) {
        MyUtil.hideSystemKeyBoard(context, textView);
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request = OkGo.post(MyURL.kBaseURL + "schedule/getApproveTypeList.do")
                .params("whichType", Setting.getGrounTitleSp());
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<UinApproveType>>() {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinApproveType>> response) {
                // Type names keep the server order, so a picker index maps straight back into
                // strList.
                final List<UinApproveType> list = response.body().list;
                final  ArrayList<String> strList = new ArrayList<>();

                for (UinApproveType p : list) {
                    strList.add(p.getTypeName());

                }
                OptionsPickerView   pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String cityName = strList.get(options1);
                        // A "全部" choice is stored as an empty string in both the text and the
                        // content description.
                        if (cityName.equals("全部")) {
                            cityName = "";
                        }
                        textView.setText(cityName);
                        textView.setContentDescription(cityName);

                    }
                }).build();
                pvOptions.setPicker(strList);
                pvOptions.show();
            }
        });
    }

    /**
     * Fills adapter with "全部" followed by every typeName in the response list. When result is not
     * "000" the adapter gets an empty array. The highlighted row is then restored from the
     * SharedPreferences key currentGroupType2, default 0.
     */
    public static void getGroundType(final Context context, final TestAdapter2 adapter, String key, final ListView lsv) {
        RequestParams params = new RequestParams();
        params.put("whichType", key);
        MyHttpService.post("schedule/getApproveTypeList.do", params,
                new MyJsonHttpResponseHandler(context) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        List<String> list = new ArrayList<String>();
                        String result = response.optString("result", "");
                        // Only result "000" counts as success. Because "全部" is prepended at index
                        // 0, server item i lands at index i + 1.
                        if (result.equals("000")) {
                            JSONArray array = response.optJSONArray("list");
                            list.add("全部");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.optJSONObject(i);
                                // Elements that are not JSON objects are skipped, so the later
                                // entries move down one place.
                                if (o != null) {
                                    String type = o.optString("typeName", "");
                                    list.add(type);
                                }
                            }
                        }
                        adapter.setDatas(list.toArray(new String[0]));
                        adapter.notifyDataSetChanged();

                        int currentGroupType2 = MyApplication.getInstance().getSP().getInt("currentGroupType2", 0);

                        // Any exception from setSelectedPosition is swallowed, so the refreshed
                        // list still shows.
                        try {
                            adapter.setSelectedPosition(currentGroupType2);
                        } catch (Exception e) {


                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable error,
                                          JSONObject errorResponse) {
                        super.onFailure(statusCode, error, errorResponse);
                    }
                });
    }

    /**
     * Same flow as getGroundType, but against the meetings type endpoint and keyed by parentType;
     * it restores the row from the same currentGroupType2 key.
     */
    public static void getQuanziType(final Context context, final TestAdapter2 adapter, final String parentType, final ListView lsv) {
        RequestParams params = new RequestParams();
        params.put("parentType", parentType);
        MyHttpService.post("uinMeetings/searchMeetingsTypeAndLabel.shtml", params,
                new MyJsonHttpResponseHandler(context) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        List<String> list = new ArrayList<String>();
                        String result = response.optString("result", "");
                        if (result.equals("000")) {
                            JSONArray array = response.optJSONArray("list");
                            list.add("全部");
                            // The loop starts at 1, so the first element of the server list is not
                            // added; adapter index 0 is the "全部" entry.
                            for (int i = 1; i < array.length(); i++) {
                                JSONObject o = array.optJSONObject(i);
                                if (o != null) {
                                    String type = o.optString("typeName", "");
                                    list.add(type);
                                }
                            }
                        }
                        adapter.setDatas(list.toArray(new String[0]));
                        adapter.notifyDataSetChanged();

                        int currentGroupType2 = MyApplication.getInstance().getSP().getInt("currentGroupType2", 0);

                        try {
                            adapter.setSelectedPosition(currentGroupType2);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable error,
                                          JSONObject errorResponse) {
                        super.onFailure(statusCode, error, errorResponse);
                    }
                });
    }

    /**
     * 报名预支付结果
     *
     * @param context
     */
    public static void showPreView(final Context context, final HttpCallBack callback) {
        // Builds a bottom sheet with a grid password field. Close dismisses the sheet and hides
        // the keyboard. Confirm needs a password that Sys.isNull does not reject and then passes
        // it to callback.postPrePay. With a null callback, confirm does nothing after the check
        // and the sheet stays open.
        View contentView = LayoutInflater.from(context).inflate(R.layout.prepay_ground_result_layout, null);
        final BottomView bottomView = new BottomView(context, R.style.BottomViewTheme_Defalut, contentView);
        bottomView.setAnimation(R.style.BottomToTopAnim);
        ImageView closeIcon = (ImageView) contentView.findViewById(R.id.closeIcon);
        final GridPasswordView gpv_normal = (GridPasswordView) contentView.findViewById(R.id.gpv_normal);
        Button confirmButton = (Button) contentView.findViewById(R.id.confirmButton);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismissBottomView();
                MyUtil.hideSystemKeyBoard(context,gpv_normal);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Returning here keeps the sheet open so the user can finish typing.
                if (Sys.isNull(gpv_normal.getPassWord())) {
                    MyUtil.showToast("请输入密码");
                    return;
                }
                if (callback != null) {
                    // The order is: hide the keyboard, pass the password on, then close the sheet.
                    MyUtil.hideSystemKeyBoard(context,gpv_normal);
                    callback.postPrePay(gpv_normal.getPassWord());
                    bottomView.dismissBottomView();

                }
            }
        });
        bottomView.showBottomView(true);
        // The sheet is shown first, so contentView is on screen when the keyboard is requested for
        // it.
        MyUtil.showSystemKeyBoard(context, contentView);
    }

    /**
     * 报名预支付
     *
     * @param context
     */
    public static void showstvPrePayGoodsView(final SuperTextView stv,final Context context, String num, String content, final String payMethod, final HttpCallBack callback) {
        // Confirmation sheet that shows num and content. Unlike the other prepay sheets, closing
        // it also unchecks the SuperTextView switch stv. Close calls callback.generateOrder
        // without a null check, so callback must be non-null. Confirm calls postPrePay with an
        // empty string because this sheet collects no password.
        View contentView = LayoutInflater.from(context).inflate(R.layout.prepay_goods_layout, null);
        final BottomView bottomView = new BottomView(context, R.style.BottomViewTheme_Defalut, contentView);
        bottomView.setAnimation(R.style.BottomToTopAnim);
        ImageView closeIcon = (ImageView) contentView.findViewById(R.id.closeIcon);
        TextView numTv = (TextView) contentView.findViewById(R.id.numTv);
        TextView contentTv = (TextView) contentView.findViewById(R.id.contentTv);
        final TextView payMethodTv = (TextView) contentView.findViewById(R.id.payMethodTv);
        Button confirmButton = (Button) contentView.findViewById(R.id.confirmButton);
        // String concatenation turns a null num into the text null.
        numTv.setText("" + num);
        contentTv.setText(content);


        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.generateOrder();
                bottomView.dismissBottomView();
                // The switch is turned off after the order callback and the dismissal.
                stv.setSwitchIsChecked(false);


            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.postPrePay("");
                    bottomView.dismissBottomView();
                }
            }
        });
        payMethodTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
        bottomView.showBottomView(true);
    }
    /**
     * 报名预支付
     *
     * @param context
     */
    public static void showPrePayGoodsView(Context context, Double num, String content, final String payMethod, final HttpCallBack callback) {
        // Double overload of the goods prepay sheet. It differs from the String overload only in
        // how num is rendered and in dismissing the sheet before postPrePay rather than after.
        View contentView = LayoutInflater.from(context).inflate(R.layout.prepay_goods_layout, null);
        final BottomView bottomView = new BottomView(context, R.style.BottomViewTheme_Defalut, contentView);
        bottomView.setAnimation(R.style.BottomToTopAnim);
        ImageView closeIcon = (ImageView) contentView.findViewById(R.id.closeIcon);
        TextView numTv = (TextView) contentView.findViewById(R.id.numTv);
        TextView contentTv = (TextView) contentView.findViewById(R.id.contentTv);
        final TextView payMethodTv = (TextView) contentView.findViewById(R.id.payMethodTv);
        Button confirmButton = (Button) contentView.findViewById(R.id.confirmButton);
        // A Double renders through Double.toString, so 10 shows as 10.0 and 12.5 as 12.5; a null
        // num shows as null.
        numTv.setText("" + num);
        contentTv.setText(content);


        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // callback is used here without a null check, so a null callback throws when the
                // sheet is closed.
                callback.generateOrder();
                bottomView.dismissBottomView();

            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // The sheet closes before postPrePay runs here, the reverse of the other two
                    // sheets.
                    bottomView.dismissBottomView();
                    callback.postPrePay("");
                }
            }
        });
        payMethodTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
        bottomView.showBottomView(true);
    }

    /**
     * @param context
     */
    public static void showPrePayGoodsView(Context context, String num, String content, final String payMethod, final HttpCallBack callback) {
        // Same sheet as the Double overload, with num shown exactly as passed.
        View contentView = LayoutInflater.from(context).inflate(R.layout.prepay_goods_layout, null);
        final BottomView bottomView = new BottomView(context, R.style.BottomViewTheme_Defalut, contentView);
        bottomView.setAnimation(R.style.BottomToTopAnim);
        ImageView closeIcon = (ImageView) contentView.findViewById(R.id.closeIcon);
        TextView numTv = (TextView) contentView.findViewById(R.id.numTv);
        TextView contentTv = (TextView) contentView.findViewById(R.id.contentTv);
        final TextView payMethodTv = (TextView) contentView.findViewById(R.id.payMethodTv);
        Button confirmButton = (Button) contentView.findViewById(R.id.confirmButton);
        numTv.setText("" + num);
        contentTv.setText(content);


        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.generateOrder();
                bottomView.dismissBottomView();

            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.postPrePay("");
                    bottomView.dismissBottomView();
                }
            }
        });
        payMethodTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });

        bottomView.showBottomView(true);
    }


    /**
     * Shows a progress indicator, requests meeting types for the parent chosen by type, and opens
     * showMeetingTypePop with the parsed list. Each type from 1 to 4 maps to a fixed parentType
     * string; any other value sends no parentType at all. The progress indicator is hidden on both
     * success and failure.
     */
    public static void getMeetingType(final BaseAppCompatActivity context, final TextView v, int type) {
        context.showProgress("加载中...");
        RequestParams params = new RequestParams();
        if (type == 1) {
            params.put("parentType", "U会");
        } else if (type == 2) {
            params.put("parentType", "个人圈子");
        } else if (type == 3) {
            params.put("parentType", "组织圈子");
        } else if (type == 4) {
            params.put("parentType", "组织服务");
        }

        MyHttpService.stop(context, true);


        MyHttpService.post("uinMeetings/searchMeetingsTypeAndLabel.shtml", params,
                new MyJsonHttpResponseHandler(context) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        context.hideProgress();
                        // The list field is read as raw JSON text and parsed by fastjson into
                        // UinMeetingType objects.
                        String list = response.optString("list", "");
                        List<UinMeetingType> mList = JSON.parseArray(list, UinMeetingType.class);
                        showMeetingTypePop(context, v, mList);

                    }

                    @Override
                    public void onFailure(int statusCode, Throwable error,
                                          JSONObject errorResponse) {
                        super.onFailure(statusCode, error, errorResponse);
                        context.hideProgress();
                    }
                });

    }


    /**
     * Two-column picker. The left list holds the meeting types; the right list holds "全部" plus the
     * detail types of the chosen type. The current indexes and the first-level name live in
     * SharedPreferences under currentMeetingType, currentMeetingTypeName and currentMeetingType2,
     * so reopening restores the last choice. Only a right-column click writes the result into v
     * and closes the sheet; a left click just switches the right list.
     */
    public static void showMeetingTypePop(final Activity activity, final TextView v, final List<UinMeetingType> mList) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_grouptype_choose_view, null);
        final BottomView bottomView = new BottomView(activity, R.style.BottomViewTheme_Defalut, contentView);
        bottomView.setAnimation(R.style.BottomToTopAnim);

        final ListView listView1 = (ListView) contentView.findViewById(R.id.listView1);
        final ListView listView2 = (ListView) contentView.findViewById(R.id.listView2);
        TextView backTv = (TextView) contentView.findViewById(R.id.backTv);
        TextView clearTv = (TextView) contentView.findViewById(R.id.clearTv);

        backTv.setText("请选择类型");

        // Back only dismisses; v and the stored selection stay as they were.
        backTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                bottomView.dismissBottomView();
            }
        });

        // Clear empties the text but leaves v's tag and content description from an earlier
        // choice.
        clearTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                v.setText("");
                bottomView.dismissBottomView();

            }
        });

        // Left-column labels, one per type and index-aligned with mList, so a click position maps
        // straight back to mList.
        final String[] adapterItems1 = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            adapterItems1[i] = mList.get(i).getMeetingTypeName();
        }


        final TestAdapter adapter1 = new TestAdapter(activity, adapterItems1);
        final TestAdapter2 adapter2 = new TestAdapter2(activity);
        listView1.setAdapter(adapter1);
        listView2.setAdapter(adapter2);


        int currentType = MyApplication.getInstance().getSP().getInt("currentMeetingType", 0);
        // A stored index from a longer earlier list is reset. With 3 types and a stored 5,
        // currentType becomes 0, and the first type's name and a second index of 0 are saved. For
        // an empty mList the saved name is an empty string.
        if (currentType >= mList.size()) {
            currentType = 0;
            MyApplication.getInstance().getSP().edit().putInt("currentMeetingType", 0).putString("currentMeetingTypeName", mList.isEmpty() ? "" : mList.get(0).getMeetingTypeName()).putInt("currentMeetingType2", 0).commit();
        }

        adapter1.setSelectedPosition(currentType);

        // Read after the reset above, so a reset also clears the second-level index.
        int currentType2 = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);

        // Any exception in this block leaves listView2 without data, but the popup still opens.
        try {

            //加载选的第一个行业下的，第二级行业
            String[] adapterItems2 = new String[mList.get(currentType).getDetailMeetingTypeList().size() + 1];
            // The right list is one longer than the detail list. With 3 detail types it holds 4
            // entries, with "全部" at 0 and detail i at i + 1, so position 0 in listView2 means all.
            adapterItems2[0] = "全部";

            for (int i = 0; i < mList.get(currentType).getDetailMeetingTypeList().size(); i++) {
                adapterItems2[i + 1] = mList.get(currentType).getDetailMeetingTypeList().get(i).getMeetingTypeName();
            }

            adapter2.setDatas(adapterItems2);
            adapter2.setSelectedPosition(currentType2);

            adapter2.notifyDataSetChanged();
            adapter1.notifyDataSetChanged();
        } catch (Exception e) {

        }


        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 让listView2 加载数据
                adapter1.setSelectedPosition(position);
                // The new first-level index and name are committed and the second-level index is
                // reset to 0, so a later right-column click reads this name.
                String s = adapter1.getItem(position);
                SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                edit.putInt("currentMeetingType", position);
                edit.putString("currentMeetingTypeName", s);
                edit.putInt("currentMeetingType2", 0);

                edit.commit();

                // Read right after the commit above, this is always the 0 just written, so the
                // right list opens with its first row, "全部", highlighted.
                int nowCurrentProfessionSecondPosition = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);

                String[] adapterItems2 = new String[mList.get(position).getDetailMeetingTypeList().size() + 1];
                adapterItems2[0] = "全部";

                for (int i = 0; i < mList.get(position).getDetailMeetingTypeList().size(); i++) {
                    adapterItems2[i + 1] = mList.get(position).getDetailMeetingTypeList().get(i).getMeetingTypeName();
                }

                adapter2.setDatas(adapterItems2);
                // Exceptions from setSelectedPosition are ignored so the lists still refresh.
                try {
                    adapter2.setSelectedPosition(nowCurrentProfessionSecondPosition);
                } catch (Exception e) {

                }

                adapter2.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();

            }
        });
        // Writes the result into v. The text is the first-level name, a space and the second-level
        // name; the tag is the second-level name; the content description is the first-level name.
        // Picking "全部" under A stores an empty second level, which gives text "A " with a trailing
        // space and an empty tag.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectedPosition(position);
                String s = adapter2.getItem(position);
                SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                edit.putInt("currentMeetingType2", position);
                edit.commit();
                // The first-level name comes from SharedPreferences rather than adapter1. It is
                // whatever name was saved last, which comes from an earlier session if no left row
                // has been clicked since the reset check.
                String grouptype = MyApplication.getInstance().getSP().getString("currentMeetingTypeName", "");
                if (s.equals("全部")) {
                    s = "";
                }

                v.setText(grouptype + " " + s);
                v.setTag(s);
                v.setContentDescription(grouptype);
                adapter2.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
                bottomView.dismissBottomView();

            }
        });


        listView1.callOnClick();

        bottomView.showBottomView(true);
    }


    /**
     * One-element list that holds an empty string. It is used as a placeholder child so every
     * level of the three-level picker has an entry for each parent.
     */
    private static List<String> emptyOption() {
        List<String> l = new ArrayList<>();
        l.add("");
        return l;
    }

    /**
     * 显示三级联动的流程类型
     */
    public static void show3liandong(Context context, final TextView typeTv) {

        // Requests the type tree for whichType "流程" and opens a three-level picker. The request is
        // not tagged, so repeated calls each open their own picker. Any exception while building
        // the lists is printed, and no picker opens.
        PostRequest request = OkGo.post(MyURL.kBaseURL + "schedule/getApproveTypeList.do")
                .params("whichType", "流程");
        request.execute(new JsonCallback<LzyResponse<UinApproveType>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinApproveType>> response) {

                try {
                    //类型第一级
                    List<UinApproveType> list = response.body().list;


                    //第一个option
                    final List<String> options1Items = new ArrayList<>();
                    // options2Items and options3Items stay index-aligned with options1Items: after
                    // each first-level type, each list has exactly one entry for it.
                    final List<List<String>> options2Items = new ArrayList<>();
                    final List<List<List<String>>> options3Items = new ArrayList<>();


                    for (int i = 0; i < list.size(); i++) {
                        options1Items.add(list.get(i).getTypeName());
                        // The second and third levels are built only for types with a non-empty
                        // child list; the padding below covers the rest.
                        if(list.get(i).getChildRenList()!=null){
                            if (list.get(i).getChildRenList().size() > 0) {
                                ArrayList<String> optionList2 = new ArrayList<>();
                                //类型第三级的数据集合
                                List<List<String>> list1 = new ArrayList<>();
                                for (int j = 0; j < list.get(i).getChildRenList().size(); j++) {
                                    optionList2.add(list.get(i).getChildRenList().get(j).getTypeName());
                                    // A second-level type with no children gets a single empty
                                    // entry in list1, so list1 stays in step with optionList2.
                                    if(list.get(i).getChildRenList().get(j).getChildRenList()==null){
                                        list1.add(emptyOption());
                                        continue;
                                    }
                                    if (list.get(i).getChildRenList().get(j).getChildRenList().size() > 0) {
                                        //第三级类型
                                        List<String> list2 = new ArrayList<>();
                                        for (int k = 0; k < list.get(i).getChildRenList().get(j).getChildRenList().size(); k++) {
                                            list2.add(list.get(i).getChildRenList().get(j).getChildRenList().get(k).getTypeName());
                                        }
                                        list1.add(list2);
                                    } else {
                                        // An empty grandchild list gets the same placeholder as a
                                        // null one.
                                        list1.add(emptyOption());
                                    }
                                }

                                //第三级类型的数据放在这
                                options3Items.add(list1);
                                options2Items.add(optionList2);

                            }
                        }
                        // When the branch above added nothing for this type, a [""] second level
                        // and a [[""]] third level are appended. For example, type A with children
                        // x and y and type B with none give options2Items [[x, y], [""]], and
                        // options3Items holds two third-level lists for A and [[""]] for B.
                        if (options2Items.size() < options1Items.size()) {
                            List<List<String>> emptyList1 = new ArrayList<>();
                            emptyList1.add(emptyOption());
                            options3Items.add(emptyList1);
                            options2Items.add(emptyOption());
                        }

                    }


                    //三级联动
                    //通过新的选择器OptionsPicker.Builder的方式来选择位置并显示。
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
                        // The text is the first-level name followed directly by the second-level
                        // name with any "全部" removed; the third-level index is not used. Picking A
                        // then x gives "Ax", and picking B gives "B" because its second level is
                        // the empty placeholder.
                        if (options2Items.size() > 0) {
                            if (options3Items.size() > 0) {
                                String typeName = options1Items.get(options1) + options2Items.get(options1).get(options2).replace("全部", "");
                                typeTv.setText(typeName);
                            } else {
                                String typeName = options1Items.get(options1) + options2Items.get(options1).get(options2).replace("全部", "");
                                typeTv.setText(typeName);

                            }
                        } else {
                            String typeName = options1Items.get(options1);
                            typeTv.setText(typeName);

                        }

                    }).build();
                    pvOptions.setPicker(options1Items, options2Items, options3Items);


                    pvOptions.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    // ------------------------------------------省 市 区三级联动的代码

    private boolean isLoaded = false;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the ABViewUtil. Messages posted by the worker thread are therefore handled
     * on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                   // isLoaded is set only here, after initJsonData has filled the three lists, and
                   // showQuyuPop checks it.
                   isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    MyUtil.showToast("加载失败");
                    break;
            }
        }

    };


    /**
     * Province picker data, filled by initJsonData on the worker thread. options2Items.get(p)
     * lists the cities of province p, and options3Items.get(p).get(c) lists the areas of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Runs on the worker thread. It replaces options1Items with the parsed provinces and appends
     * to the other two lists, so it must run only once per instance; a second run would append a
     * second copy of the cities and areas.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(context, "provinces.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         * <p>
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // getCityList() must be non-null for every province; an area list may be null or
            // empty.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // The success message goes through mHandler, so isLoaded changes on the handler's thread
        // only after all three lists are built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array text and converts each element with Gson into a JsonBean, keeping array
     * order. On any exception the trace is printed, MSG_LOAD_FAILED is posted, and the beans
     * parsed before the failure are returned, which may be none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Opens the region picker only after the background parse has reported success. Before that, a
     * toast is shown and nothing else happens. The picker is built with the instance's context
     * field.
     */
    public void showQuyuPop(Context context, final TextView tv) {

        if (isLoaded) {
            showPickerView(tv);

        } else {
            MyUtil.showToast("地点数据未加载成功...");
        }
    }

    /**
     * The three indexes select province p, city c of p and area a of c from the parallel lists.
     * The text joins the names with no separator, the content description joins them with commas,
     * and the tag holds the area alone; for P, C and D that gives PCD, "P,C,D" and D. A city
     * without areas yields an empty area, so the text is just PC and the tag is empty.
     */
    private void showPickerView(final TextView tv) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                String tx1 = options1Items.get(options1).getPickerViewText()
                        + "," + options2Items.get(options1).get(option2)
                        + "," + options3Items.get(options1).get(option2).get(options3);

                tv.setText(tx);
                tv.setTag(options3Items.get(options1).get(option2).get(options3));
                tv.setContentDescription(tx1);
            }
        })

                .setTitleText("城市选择")
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


}
