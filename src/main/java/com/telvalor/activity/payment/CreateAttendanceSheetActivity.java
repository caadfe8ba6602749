/*
 * Loads one attendance record by the id and groupId passed in the Intent, shows it in editable
 * fields, and posts the edited values back when the toolbar's save item is tapped. The id from the
 * Intent is kept for both requests, while groupId is sent only with the load. A successful save
 * shows a toast and finishes, returning to the list, which reloads on resume.
 */
package com.telvalor.activity.payment;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinAttendanceSheet;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

//填写考勤信息
public class CreateAttendanceSheetActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_mun)
    EditText etMun;
    @BindView(R.id.et_subsudy)
    EditText etSubsudy;
    @BindView(R.id.et_comLeave)
    EditText etComLeave;
    @BindView(R.id.et_comLeaveMoney)
    EditText etComLeaveMoney;
    @BindView(R.id.et_sickLeave)
    EditText etSickLeave;
    @BindView(R.id.et_sickLeaveMoney)
    EditText etSickLeaveMoney;
    @BindView(R.id.et_late)
    EditText etLate;
    @BindView(R.id.et_lateMoney)
    EditText etLateMoney;
    @BindView(R.id.et_vacation)
    EditText etVacation;
    /**
     * Both extras arrive as strings; AttendanceSheetActivity turns the record id into text with +
     * "" before passing it.
     */
    private String groupId;
    private String id;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_attendance_sheet);
    }

    @Override
    public void initView() {
        setToolbarTitle("考勤记录");
        getToolbar().setOnMenuItemClickListener(this);
        id = getIntent().getStringExtra("id");
        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    public void initPresenter() {
        getData();
    }

    /**
     * Cancels any load or save still running under this activity's tag before starting.
     */
    private void getData() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinAttendanceSheet>>post(MyURL.kBaseURL + "attendanceSheet/getAttendanceSheet.do")
                .params("id", id)
                .params("groupId", groupId)
                .tag(this).execute(new DialogCallback<LzyResponse<UinAttendanceSheet>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinAttendanceSheet>> response) {
                // The record arrives in the response's model field, not in its list.
                UinAttendanceSheet um = response.body().model;
                ui(um);
            }
        });
    }

    private void ui(UinAttendanceSheet um) {
        // Department and user name share one line, separated by a space.
        tvUserName.setText(Sys.isCheckNull(um.getDept()) + " " + Sys.isCheckNull(um.getUserName()));
        tvTime.setText(um.getTime());
        // Numeric values are turned into text with + "", so a value of 2 shows as "2".
        etMun.setText(um.getNum() + "");
        etSubsudy.setText(um.getSubsudy() + "");
        etComLeave.setText(um.getComLeave() + "");
        etComLeaveMoney.setText(um.getComLeaveMoney() + "");
        etSickLeave.setText(um.getSickLeave() + "");
        etSickLeaveMoney.setText(um.getSickLeaveMoney() + "");
        etLate.setText(um.getLate() + "");
        etLateMoney.setText(um.getLateMoney() + "");
        etVacation.setText(um.getVacation() + "");
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save://保存
                saveData();
                break;
        }
        return false;
    }

    private void saveData() {
        // Uses the same tag as getData, so saving cancels a load that is still in flight.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinAttendanceSheet>>post(MyURL.kBaseURL + "attendanceSheet/editAttendanceSheet.do")
                .params("id", id)
                .params("num", (etMun.getText().toString()))
                .params("subsudy", etSubsudy.getText().toString())
                .params("comLeave", (etComLeave.getText().toString()))
                .params("comLeaveMoney", etComLeaveMoney.getText().toString())
                .params("sickLeave", (etSickLeave.getText().toString()))
                .params("sickLeaveMoney", etSickLeaveMoney.getText().toString())
                .params("late", (etLate.getText().toString()))
                .params("lateMoney", etLateMoney.getText().toString())
                .params("vacation", (etVacation.getText().toString()))
                .tag(this).execute(new DialogCallback<LzyResponse<UinAttendanceSheet>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinAttendanceSheet>> response) {
                MyUtil.showToast("保存成功");
                // Finishing returns to the list, whose onResume reloads the month.
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The first menu item is relabelled as save and handled in onMenuItemClick.
        menu.getItem(0).setTitle("保存");
        return true;
    }

}
