/*
 * Shows a province → city → district picker in one ListView and reports the chosen names to an
 * OnCityPikerListener. onCreate parses provinces.xml from the assets into ProvinceModel objects,
 * then shows the province list. Each row tap (via changeCity) or OK press (via onClick) moves
 * isCity one level deeper by swapping in a new adapter, until a district or a "全部" entry ends the
 * pick. The province adapter's index is saved in MSharePreferences so the next dialog scrolls back
 * to it. Both paths read selections from the adapters, so an adapter must already hold its new
 * selectedIndex when they run.
 */
package com.yc.everydaymeeting.huangye;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class CityPickerDialog extends Dialog implements View.OnClickListener, ProvinceAdapter.CityChangeListener {


    /**
     * Parsed province tree without the "全部" entry that the adapters add, so adapter index i maps
     * to provinces.get(i - 1).
     */
    private List<ProvinceModel> provinces;

    private ProvinceAdapter provinceAdapter;

    private ProvinceAdapter cityAdapter;

    private ProvinceDistrictAdapter districtAdapter;

    private TextView title;

    private ListView provinceListview;

    private Button btnCancel;

    private Button btnOk;

    /**
     * Level currently shown: 0 is provinces, 1 is the cities of the chosen province, 2 is the
     * districts of the chosen city. onClick and changeCity both branch on it and advance it by
     * one.
     */
    private int isCity = 0;

    private OnCityPikerListener mlistener;

    private MSharePreferences sharePreferences;

    public interface OnCityPikerListener {
        void onCityPicker(String province, String city, String district);
    }

    public CityPickerDialog(Context context, OnCityPikerListener listener) {
        this(context, R.style.customdialog, listener);
    }

    public CityPickerDialog(Context context, int themeResId,
                            OnCityPikerListener listener) {
        super(context, themeResId);
        mlistener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.province_listview, null);
        title = (TextView) view.findViewById(R.id.title);
        provinceListview = (ListView) view.findViewById(R.id.provinceList);

        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnOk = (Button) view.findViewById(R.id.btnOk);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        setContentView(view);
        setCancelable(true);

        // Binds the preferences singleton to this context before initProvince reads the saved
        // index.
        sharePreferences = MSharePreferences.getInstance();
        sharePreferences.getSharedPreferences(getContext());

        // Parsing must run first because initProvince builds its adapter from provinces.
        initProvinceDatas();
        initProvince();
        initDialogSize();
    }

    public void initProvince() {
        title.setText(R.string.province);
        provinceAdapter = new ProvinceAdapter(getContext(), provinces);
        provinceAdapter.setCityChangeListener(this);
        provinceListview.setAdapter(provinceAdapter);
        // setSelection only scrolls to the remembered row; the adapter's selectedIndex still
        // starts at 0, the "全部" entry, until a row is tapped.
        int position = sharePreferences.getInt(Tools.KEY_PROVINCE, 0);
        provinceListview.setSelection(position);
        isCity = 0;
    }

    public void initDialogSize() {
        Window mWindow = getWindow();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the screen, e.g. a 1080 px wide screen gives 864 px; height follows the
        // content.
        lp.width = (int) (dm.widthPixels * 0.8);
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                this.dismiss();
                break;
            case R.id.btnOk:
                // OK uses the adapter's last tapped row, not the ListView's, so pressing OK before
                // any tap picks index 0 and ends with "全部".
                int index = provinceAdapter.getSelectedIndex();
                String province = ((ProvinceModel) provinceAdapter.getItem(index))
                        .getName();
                if (province.equals("全部")) {
                    mlistener.onCityPicker(province, "", "");
                    this.dismiss();
                    break;
                }
                // the adapter has an extra "全部" entry at position 0
                int position = index - 1;
                // At level 0 OK acts like a tap and opens the city list of provinces.get(index -
                // 1); e.g. adapter index 3 shows the cities of the third parsed province.
                if (isCity == 0) {
                    title.setText(province);
                    cityAdapter = new ProvinceAdapter(getContext(), provinces
                            .get(position).getCityList(), false);
                    cityAdapter.setCityChangeListener(this);
                    provinceListview.setAdapter(cityAdapter);
                    isCity = 1;
                } else if (isCity == 1) {
                    // cityAdapter was built in city mode, so getItem returns CityModel entries
                    // that include the prepended "全部" city.
                    CityModel cityModel = (CityModel) cityAdapter
                            .getItem(cityAdapter.getSelectedIndex());
                    String city = cityModel.getName();
                    if (city.equals("全部")) {
                        mlistener.onCityPicker(province, "", "");
                        this.dismiss();
                        break;
                    }
                    title.setText(city);
                    districtAdapter = new ProvinceDistrictAdapter(getContext(),
                            cityModel.getDistrictList());
                    districtAdapter.setCityChangeListener(this);
                    provinceListview.setAdapter(districtAdapter);
                    isCity = 2;
                } else if (isCity == 2) {

                    // Level 2 finishes the pick; the city comes from cityAdapter, whose selection
                    // survives the swap to the district list.
                    CityModel cityModel = (CityModel) cityAdapter
                            .getItem(cityAdapter.getSelectedIndex());
                    String city = cityModel.getName();

                    // If reading the district throws, province and city are still reported with an
                    // empty district, but the province index is not saved.
                    try {
                        DistrictModel district = (DistrictModel) districtAdapter
                                .getItem(districtAdapter.getSelectedIndex());
                        String districtName = district.getName().equals("全部") ? "" : district.getName();

                        // Stores the adapter index including the "全部" offset, which is the row
                        // position setSelection expects on the next open.
                        sharePreferences.putInt(Tools.KEY_PROVINCE, index);
                        mlistener.onCityPicker(province, city, districtName);
                        this.dismiss();
                    } catch (Exception e) {
                        mlistener.onCityPicker(province, city, "");
                        this.dismiss();
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * 解析省市区的XML数据
     */

    public void initProvinceDatas() {
        // Parses synchronously on the caller's thread with XmlParserHandler; on an exception the
        // stack trace is printed and provinces keeps its previous value.
        AssetManager asset = getContext().getAssets();
        try {
            InputStream input = asset.open("provinces.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            provinces = handler.getDataList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the adapters after a row tap; the position argument is not read because the tapped
     * adapter has already stored it as selectedIndex. The province always comes from
     * provinceAdapter, which stays referenced while the city and district lists are shown.
     */
    @Override
    public void changeCity(int position) {
        int index = provinceAdapter.getSelectedIndex();
        String province = ((ProvinceModel) provinceAdapter.getItem(index))
                .getName();
        if (isCity == 0) {
            // Picking "全部" ends at once with empty city and district and saves no index.
            if (province.equals("全部")) {
                mlistener.onCityPicker(province, "", "");
                this.dismiss();
                return;
            }
            title.setText(province);
            // the adapter has an extra "全部" entry at position 0
            cityAdapter = new ProvinceAdapter(getContext(), provinces.get(
                    index - 1).getCityList(), false);
            cityAdapter.setCityChangeListener(this);
            provinceListview.setAdapter(cityAdapter);
            isCity = 1;
        } else if (isCity == 1) {
            CityModel cityModel = (CityModel) cityAdapter
                    .getItem(cityAdapter.getSelectedIndex());
            if (cityModel.getName().equals("全部")) {
                mlistener.onCityPicker(province, "", "");
                this.dismiss();
                return;
            }

            title.setText(cityModel.getName());
            districtAdapter = new ProvinceDistrictAdapter(getContext(),
                    cityModel.getDistrictList());
            districtAdapter.setCityChangeListener(this);
            provinceListview.setAdapter(districtAdapter);
            isCity = 2;
        } else if (isCity == 2) {
            CityModel cityModel = (CityModel) cityAdapter
                    .getItem(cityAdapter.getSelectedIndex());
            try {
                DistrictModel districtModel = (DistrictModel) districtAdapter
                        .getItem(districtAdapter.getSelectedIndex());
                // Saved before the name check, so both a named district and "全部" remember the
                // province.
                sharePreferences.putInt(Tools.KEY_PROVINCE, index);
                // A "全部" district is reported as an empty string, as in onClick.
                if (districtModel.getName().equals("全部")) {
                    mlistener.onCityPicker(province, cityModel.getName(), "");
                    this.dismiss();
                    return;
                }
                mlistener.onCityPicker(province, cityModel.getName(),
                        districtModel.getName());
                this.dismiss();
            } catch (Exception e) {
                mlistener.onCityPicker(province, cityModel.getName(), "");
                this.dismiss();
            }
        }
    }
}
