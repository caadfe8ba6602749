/*
 * Lists ground devices, each with a name and a NumberButton count. deviceMap links each device
 * name to the most recently bound button. A new row therefore copies its count from that button,
 * so a count the user entered survives a redraw. Callers can read the map through getDeviceMap to
 * collect the counts, or swap in another map with setDeviceMap.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.DeviceEntity;

import java.util.HashMap;
import java.util.List;

import ren.qinc.numberbutton.NumberButton;

public class GroundDeviceAdapter extends BaseAdapter {
    private Context context;
    private List<DeviceEntity> mlist;
    private HashMap<String, NumberButton> deviceMap;

    public GroundDeviceAdapter(List<DeviceEntity> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
        this.deviceMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public DeviceEntity getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call. Because of this, the count cannot come from a
        // recycled view and is taken from deviceMap instead.
        convertView = LayoutInflater.from(context).inflate(
                R.layout.ground_device_layout, null);

        NumberButton numberButton = (NumberButton) convertView.findViewById(R.id.numTv);
        TextView name = convertView.findViewById(R.id.name);
        DeviceEntity device = getItem(position);
        name.setText(device.getName());
        // With no earlier button for the name, the count falls back to the entity's num. Any
        // exception while setting the number is swallowed, and the button keeps its default.
        try {
            NumberButton previous = deviceMap.get(device.getName());
            numberButton.setCurrentNumber(previous != null ? previous.getNumber() : device.getNum());
        } catch (Exception e) {
        }
        // Overwrites the entry for this name. Devices that share a name therefore share one entry,
        // and the last row bound wins.
        deviceMap.put(device.getName(), numberButton);
        return convertView;
    }

    class ViewHolder {
        public TextView name;
    }


    public HashMap<String, NumberButton> getDeviceMap() {
        return deviceMap;
    }

    public void setDeviceMap(HashMap<String, NumberButton> deviceMap) {
        this.deviceMap = deviceMap;
    }
}
