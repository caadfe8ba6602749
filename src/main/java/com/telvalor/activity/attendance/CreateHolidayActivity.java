/*
 * Setup happens in initContentView and initView. initView chooses between new and edit mode by
 * whether the "entity" extra is present, fills the form in edit mode, and wires a date picker and
 * a two-choice type dialog that both write into the form. The chosen type lives as an index in the
 * type field and as text in typeTv. On save, the date, the type and the trimmed remark are copied
 * into the same entity, which is passed to AttendancePresenterImpl.
 */
package com.telvalor.activity.attendance;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.telvalor.bean.UinCheckWorkHolidayCommon;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Calendar;
import java.util.Locale;

/**
 * 新建或修改节假日（extra "entity" 为要修改的那一天）：日期、休息或上班、名称；保存后列表收到广播刷新
 */
public class CreateHolidayActivity extends BaseAppCompatActivity {

    /**
     * The array index is the stored type: 0 for rest and 1 for work. The same index is saved back
     * as "0" or "1".
     */
    private static final String[] TYPES = {"休息", "上班"};

    private TextView dayTv;
    private TextView typeTv;
    private EditText remarkEt;
    private UinCheckWorkHolidayCommon entity;
    /**
     * The default of 0 makes a new holiday start as a rest day.
     */
    private int type = 0;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_holiday);
    }

    @Override
    public void initView() {
        dayTv = (TextView) findViewById(R.id.dayTv);
        typeTv = (TextView) findViewById(R.id.typeTv);
        remarkEt = (EditText) findViewById(R.id.remarkEt);
        entity = (UinCheckWorkHolidayCommon) getIntent().getSerializableExtra("entity");
        if (entity == null) {
            setToolbarTitle("新建节假日");
            entity = new UinCheckWorkHolidayCommon();
        } else {
            setToolbarTitle("修改节假日");
            dayTv.setText(Sys.isCheckNull(entity.getDay()));
            remarkEt.setText(Sys.isCheckNull(entity.getRemark()));
            // Appending "" turns either a number or a string into text. 0 or "0" gives index 0;
            // anything else, including null (which becomes "null"), gives 1.
            type = "0".equals(entity.getType() + "") ? 0 : 1;
        }
        typeTv.setText(TYPES[type]);
        dayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date already shown.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(CreateHolidayActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1. For example, month 0
                        // and day 5 give "-01-05" after the year.
                        dayTv.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        typeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRadioButtonDialog("假日类型", "", TYPES, type, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the chosen position in TYPES, so it is stored directly as the
                        // type index.
                        type = which;
                        typeTv.setText(TYPES[which]);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The date is the only required input; the remark may be empty.
            if (Sys.isNull(dayTv.getText().toString())) {
                showToast("请选择日期");
                return true;
            }
            entity.setDay(dayTv.getText().toString());
            entity.setType(String.valueOf(type));
            entity.setRemark(remarkEt.getText().toString().trim());
            // The entity received from the extra is changed in place, so whatever else it carried
            // is passed on unchanged in edit mode.
            new AttendancePresenterImpl().saveAttendanceRest(entity, this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
