/*
 * Activity with no layout of its own that shows CityPickerDialog at creation and finishes when the
 * dialog is dismissed. The picker's callback stores the chosen names as the activity result.
 */
package com.yc.everydaymeeting.huangye;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

/**
 * 选择城市：弹出省、市、区选择框，选好后以结果码1001带回 "city_name"（未选市时为省名）
 */
public class CityActivity extends FragmentActivity implements CityPickerDialog.OnCityPikerListener {

	public static final int RESULT_CITY = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CityPickerDialog dialog = new CityPickerDialog(this, this);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				finish();
			}
		});
		dialog.show();
	}

	@Override
	public void onCityPicker(String province, String city, String district) {
		Intent data = new Intent();
		data.putExtra("province_name", province);
		data.putExtra("city_name", TextUtils.isEmpty(city) ? province : city);
		data.putExtra("district_name", district);
		// Only sets the result; finishing comes from the dismiss listener. Dismissal with no pick
		// leaves the default RESULT_CANCELED.
		setResult(RESULT_CITY, data);
	}
}
