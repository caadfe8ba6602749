/*
 * Shows a three-column grid of ten fixed device names, each with a count taken from a
 * name-to-count map passed in by the caller, and returns the edited counts on save. The map
 * arrives as the "content" extra and sets each entry's starting number. When the save item is
 * tapped, it is updated from the adapter's number buttons and sent back under the same key with
 * result code 5008.
 */
package com.telvalor.activity.ground;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.GroundDeviceAdapter;
import com.yc.everydaymeeting.model.DeviceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ren.qinc.numberbutton.NumberButton;

public class GroundDeviceActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener{

    private GridView listView;
    private List<DeviceEntity> mlist ;
    private GroundDeviceAdapter adapter;

    /**
     * Device name to count; read from and written back to the "content" intent extra.
     */
    private HashMap<String,Integer> deviceMap;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.device_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("设备设施");
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        // The launching intent must carry a HashMap under "content", since the loop below reads it
        // for every device.
        deviceMap = (HashMap<String, Integer>) getIntent().getSerializableExtra("content");
        listView = (GridView) findViewById(R.id.listView);
        listView.setNumColumns(3);
        mlist = new ArrayList<DeviceEntity>();
        // The switch maps positions 0 to 9 to fixed names that also serve as keys into deviceMap,
        // so this order sets the grid order.
        for(int i = 0 ; i < 10;i++){
            DeviceEntity entity = new DeviceEntity();
            switch (i) {
                case 0:
                    entity.setName("讲台");
                    break;
                case 1:
                    entity.setName("多方电话");
                    break;
                case 2:
                    entity.setName("无线麦克");
                    break;
                case 3:
                    entity.setName("黑板/白板");
                    break;
                case 4:
                    entity.setName("投影仪");
                    break;
                case 5:
                    entity.setName("有线麦克");
                    break;
                case 6:
                    entity.setName("签到台");
                    break;
                case 7:
                    entity.setName("音响");
                    break;
                case 8:
                    entity.setName("摄影");
                    break;
                case 9:
                    entity.setName("网络");
                    break;
            }
            // Names absent from the map start at 0; for example, a map holding only the name at
            // index 4 with value 2 gives that entry 2 and the other nine 0.
            entity.setNum(deviceMap.get(entity.getName()) == null ? 0:deviceMap.get(entity.getName()));
            mlist.add(entity);
        }
        adapter = new GroundDeviceAdapter(mlist,this);
        listView.setAdapter(adapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_save:
                // Copies each number button's current value into deviceMap under its key; keys the
                // adapter does not hold keep their incoming values and are returned as well.
                Iterator<Map.Entry<String,NumberButton>> iter = adapter.getDeviceMap().entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String,NumberButton> entry = iter.next();
                    deviceMap.put(entry.getKey(),entry.getValue().getNumber());
                }
                Intent intent = new Intent();
                intent.putExtra("content",deviceMap);
                // The caller recognises this result by code 5008 and reads the updated map from
                // "content".
                setResult(5008,intent);
                finish();
                break;
        }
        // Returns false for every item, including after a save.
        return false;
    }
}
