/*
 * Lists a city's districts behind an extra whole-city entry at position 0, so adapter position n
 * shows district n-1 of the list passed in. The adapter tracks the selected position itself:
 * getView highlights the matching row, and a tap stores the tapped position, redraws all rows and
 * hands that raw adapter position to the CityChangeListener, which must subtract one to index the
 * original list.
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
import java.util.List;

/**
 * The districts of a city in the city picker, led by a "全部" (whole city) row, so adapter
 * positions are one ahead of the district list. Tapping a row selects it and tells the listener.
 */
public class ProvinceDistrictAdapter extends BaseAdapter {

    private final List<DistrictModel> districts = new ArrayList<>();
    private final LayoutInflater mInflater;
    /**
     * Starts at 0, so the whole-city row is selected until a row is tapped.
     */
    private int selectedIndex = 0;
    private ProvinceAdapter.CityChangeListener cityChangeListener;

    public ProvinceDistrictAdapter(Context context, List<DistrictModel> list) {
        DistrictModel all = new DistrictModel();
        all.setName("全部");
        districts.add(all);
        // A null list leaves only the whole-city row, so getCount returns 1.
        if (list != null) {
            districts.addAll(list);
        }
        mInflater = LayoutInflater.from(context);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCityChangeListener(ProvinceAdapter.CityChangeListener listener) {
        this.cityChangeListener = listener;
    }

    @Override
    public int getCount() {
        return districts.size();
    }

    @Override
    public Object getItem(int position) {
        return districts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.province_adapter, null);
        }
        TextView item = (TextView) convertView.findViewById(R.id.province_choice);
        item.setText(districts.get(position).getName());
        item.setSelected(position == selectedIndex);
        // Attached on every bind so it captures this row's current position even when the view is
        // recycled from another row.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                notifyDataSetChanged();
                if (cityChangeListener != null) {
                    cityChangeListener.changeCity(position);
                }
            }
        });
        return convertView;
    }
}
