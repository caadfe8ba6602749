/*
 * Lets the user pick departments and positions on other screens and shows the results. Department
 * picking opens CompanyMgrDepartmentActivity with request code 10004, and position picking opens
 * ControlCenterJobActivity with request code 1004. Both pickers run in pick mode and receive the
 * current choices under "list". A result with code 1001 replaces the stored choices. The
 * department row shows only the first department's name and id, while the position row shows every
 * name and id joined by commas.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.telvalor.activity.control.ControlCenterJobActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.UinFlowPosition;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinDepartment;

import java.util.ArrayList;

public class CompanySelectDpAndPosition extends BaseEventBusActivity {
    @BindView(R.id.department_stv)
    SuperTextView departmentStv;
    @BindView(R.id.positionStv)
    SuperTextView positionStv;
    private ArrayList<UinDepartment> mSeletedList;
    private ArrayList<UinFlowPosition> mSelectJobs;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_select_dp);
    }

    @Override
    public void initView() {
        mSeletedList = new ArrayList<>();
        mSelectJobs = new ArrayList<>();
        int type = getIntent().getIntExtra("type", -1);

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initPresenter() {

    }


    @OnClick({R.id.department_stv, R.id.positionStv})
    public void onViewClicked(View view) {
        Intent iintent = null;
        switch (view.getId()) {
            case R.id.department_stv:
                // Reuses this activity's own launch intent, only changing its target class, so
                // every extra it arrived with also goes to the department picker.
                Intent intent = getIntent().setClass(getContext(), CompanyMgrDepartmentActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mSeletedList);
                startActivityForResult(intent, 10004);
                break;
            case R.id.positionStv:
                iintent = new Intent(getContext(), ControlCenterJobActivity.class);
                iintent.putExtra("isSeleted", true);
                iintent.putExtra("list", mSelectJobs);
                startActivityForResult(iintent, 1004);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10004 && resultCode == 1001) {
            // The returned list becomes the preselection for the next launch; when it is empty,
            // the row keeps its previous text and tag.
            mSeletedList = (ArrayList<UinDepartment>) data.getSerializableExtra("list");
            if (mSeletedList.size() > 0) {
                departmentStv.setRightString(mSeletedList.get(0).getDepName());
                // Only the first department is shown and tagged, even when several were picked.
                departmentStv.setTag(mSeletedList.get(0).getId());
            }
        }
        if (requestCode == 1004 && resultCode == 1001) {
            mSelectJobs = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder id = new StringBuilder();
            // Example: positions A (id 3) and B (id 7) give "A,B" and "3,7"; the comma is skipped
            // after the last entry.
            for (int i = 0; i < mSelectJobs.size(); i++) {
                sb.append(mSelectJobs.get(i).getPositionName());
                id.append(mSelectJobs.get(i).getId());
                if (i != mSelectJobs.size() - 1) {
                    sb.append(",");
                    id.append(",");
                }
            }
            positionStv.setRightString(sb.toString());
            // The tag holds the StringBuilder itself, not a String.
            positionStv.setTag(id);
        }
    }
}
