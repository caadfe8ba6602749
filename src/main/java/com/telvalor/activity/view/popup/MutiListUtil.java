/*
 * Builds a three-level province, city and district picker inside a drop-down menu. The constructor
 * hands a handler and the provinces.xml asset stream to SelectCity. The handler stores the nested
 * map from message 8193 and broadcasts. showAddressLayout reads that map, so it needs data to be
 * non-null when called. Each list's click fills the next list and stores the choice in shared
 * preferences. When a final place is picked, it sets the tab text, tags the layout with the place,
 * broadcasts a search request and closes the menu.
 */
package com.telvalor.activity.view.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.adapter.TestAdapter3;
import com.yc.everydaymeeting.huangye.SelectCity;
import com.yyydjk.library.DropDownMenu;

import java.io.IOException;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class MutiListUtil {

    private Context context;
    /**
     * Maps province name to city name to district list; it stays null until the handler receives
     * message 8193.
     */
    private Map<String, Map<String, List<String>>> data = null;
    /**
     * The handler is tied to the constructing thread's looper. Only message 8193 replaces data,
     * and each time it broadcasts "com.telvalor.load_data_success".
     */
    private Handler getCityHandlernew = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 8193) {
                data = (Map<String, Map<String, List<String>>>) msg.obj;
                context.sendBroadcast(new Intent("com.telvalor.load_data_success"));
            }
            super.handleMessage(msg);
        }
    };

    /**
     * If opening the asset throws, the error is only logged and data stays null.
     */
    public MutiListUtil(Context context) {
        this.context = context;
        SelectCity selectCity = new SelectCity(getCityHandlernew);
        try {
            selectCity.getProvinces(context.getAssets().open("provinces.xml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showAddressLayout(final Context context, final View addressLayout2,
                                  final DropDownMenu dropDownMenu) {
        // A null layout returns before any list is looked up or wired.
        if (addressLayout2 == null) {
            return;
        }
        final ListView listView1 = (ListView) addressLayout2.findViewById(R.id.listView1);
        final ListView listView2 = (ListView) addressLayout2.findViewById(R.id.listView2);
        final ListView listView3 = (ListView) addressLayout2.findViewById(R.id.listView3);
        // The first list is filled from the province keys of data. The second and third adapters
        // get their contents only from the click handlers below.
        final TestAdapter testAdapter = new TestAdapter(context, data.keySet().toArray(
                new String[0]));
        final TestAdapter2 testAdapter2 = new TestAdapter2(context);
        final TestAdapter3 testAdapter3 = new TestAdapter3(context);
        listView1.setAdapter(testAdapter);
        listView2.setAdapter(testAdapter2);
        listView3.setAdapter(testAdapter3);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                testAdapter.setSelectedPosition(position);
                String province = testAdapter.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putString("currentProvince", province);
                // commit writes synchronously, so the province is stored before the city click
                // later reads currentProvince back.
                editor.commit();

                // Choosing a province replaces the city list with that province's keys and empties
                // the district list, so districts of an earlier province do not stay on screen.
                testAdapter2.setDatas(data.get(province).keySet().toArray(new String[0]));
                testAdapter2.notifyDataSetChanged();
                testAdapter.notifyDataSetChanged();
                if (testAdapter3 != null) {
                    testAdapter3.setDatas(new String[0]);
                    testAdapter3.notifyDataSetChanged();
                }
            }

        });

        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                testAdapter2.setSelectedPosition(position);
                String city = testAdapter2.getItem(position);

                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putString("currentCity", city);
                editor.commit();

                // The province comes from preferences, not from the first list, so this lookup
                // depends on a province click having stored it. With nothing stored, the key used
                // is the empty string.
                String province = MyApplication.getInstance().getSP()
                        .getString("currentProvince", "");
                String[] citys = data.get(province).get(city).toArray(new String[0]);
                testAdapter3.setDatas(citys);
                testAdapter3.notifyDataSetChanged();
                testAdapter2.notifyDataSetChanged();
                testAdapter.notifyDataSetChanged();

                // Here the city itself is the final pick: the tab and the layout tag hold only the
                // city name, and the same broadcast and close follow as for a district.
                if (citys.length == 0) {// 此城市没有县
                    dropDownMenu.setTabText(city);
                    addressLayout2.setTag(city);
                    Intent intent2 = new Intent("com.telvalor.search_umeeting");
                    context.sendBroadcast(intent2);
                    dropDownMenu.closeMenu();
                }

            }

        });

        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                testAdapter3.setSelectedPosition(position);
                String address = testAdapter3.getItem(position);
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putString("currentDirect", address);
                editor.commit();

                testAdapter3.notifyDataSetChanged();
                dropDownMenu.setTabText(address);
                String province = MyApplication.getInstance().getSP()
                        .getString("currentProvince", "");
                String city = MyApplication.getInstance().getSP().getString("currentCity", "");
                // The tag joins the stored province, city and district with no separator; for
                // example "A", "B" and "C" give "ABC".
                addressLayout2.setTag(province + city + address);
                Intent intent = new Intent("com.telvalor.search_umeeting");
                context.sendBroadcast(intent);
                dropDownMenu.closeMenu();
            }

        });
    }
}
