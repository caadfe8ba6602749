/*
 * Feeds a province list or a city list to a ListView, each with a synthetic "全部" entry at position
 * 0, and tracks the last tapped row. The flag field picks the backing list for getCount, getItem
 * and getView. A tap on a row's text stores its position in selectedIndex, redraws the list and
 * then calls the registered CityChangeListener, so the listener can read getSelectedIndex() and
 * get the tapped row.
 */
package com.yc.everydaymeeting.huangye;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

    private List<ProvinceModel> provinces;

    private List<CityModel> cities;

    private LayoutInflater mInflater;
    private Context context;

    private int index = -1;

    /**
     * Position of the last tapped row, counting the "全部" entry; it starts at 0, so an adapter that
     * has not been tapped reports "全部".
     */
    private int selectedIndex = 0;

    private boolean flag = true;

    private HashMap<String, Boolean> states = new HashMap<String, Boolean>();

    private boolean defaultSelectedPosition = true;

    /**
     * Copies the list into a new one after the "全部" ProvinceModel, so every index of the caller's
     * list shifts up by one.
     */
    public ProvinceAdapter(Context activity, List<ProvinceModel> list) {
        this.context = activity;
        List<ProvinceModel> list2 = new ArrayList<ProvinceModel>();
        ProvinceModel province = new ProvinceModel();
        province.setName("全部");
        list2.add(province);
        list2.addAll(list);
        provinces = list2;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * City-mode constructor; flag takes the isCity argument, and CityPickerDialog passes false so
     * getCount and getItem read the city list.
     */
    public ProvinceAdapter(Context activity, List<CityModel> list,
                           boolean isCity) {
        this.context = activity;
        List<CityModel> list2 = new ArrayList<CityModel>();
        CityModel city = new CityModel();
        city.setName("全部");
        list2.add(city);
        list2.addAll(list);
        cities = list2;
        flag = isCity;
        mInflater = LayoutInflater.from(activity);

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Sets the selection without redrawing the list or notifying the listener.
     */
    public void setSelectedIndex1(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        if (flag) {
            return provinces.size();

        } else {
            return cities.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (flag) {
            return provinces.get(position);

        } else {
            return cities.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        MSharePreferences sharePreferences = MSharePreferences.getInstance();
        sharePreferences.getSharedPreferences(context);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.province_adapter, null);
            holder.ProvinceItem = (TextView) convertView
                    .findViewById(R.id.province_choice);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (flag) {
            holder.ProvinceItem.setText(provinces.get(position).getName());
        } else {
            holder.ProvinceItem.setText(cities.get(position).getName());
        }
        // A new listener is attached on every bind so that a recycled row reports its current
        // position, not the one it was first inflated for.
        holder.ProvinceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Iterator<String> iterator = states.keySet().iterator();
                while (iterator.hasNext()) {
                    states.put(iterator.next(), false);
                }
                defaultSelectedPosition = false;
                // Updated before the callback because CityPickerDialog.changeCity reads
                // getSelectedIndex() rather than the position argument.
                selectedIndex = position;
                notifyDataSetChanged();
                if (cityChangeListener != null) {
                    cityChangeListener.changeCity(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView ProvinceItem;
    }

    CityChangeListener cityChangeListener;

    public interface CityChangeListener {
        void changeCity(int position);
    }

    public void setCityChangeListener(CityChangeListener cityChangeListener) {
        this.cityChangeListener = cityChangeListener;
    }
}
