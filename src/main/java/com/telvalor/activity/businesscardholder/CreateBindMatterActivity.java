/*
 * Collects a position choice, a matter choice, an optional company choice and a member list, then
 * posts them to a bind endpoint and closes on success. Each picker is opened with
 * startActivityForResult under its own request code, and onActivityResult matches that code plus
 * result code 1001, stores the returned list and writes display text and, for position and matter,
 * an id tag onto the matching TextView. Members come back instead as an event-bus event that
 * replaces zhuguanList and refreshes the grid. saveData reads the typeTv and matterTv tags and
 * zhuguanList, so those pickers must have returned before a save can succeed.
 */
package com.telvalor.activity.businesscardholder;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateBindMatterActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.fuzerenTv)
    TextView fuzerenTv;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    /**
     * Members from the member picker. onEventComming replaces the whole list, and saveData sends
     * their mobile numbers. It starts empty, so initView's first subList call shows an empty grid.
     */
    private ArrayList<UserModel> zhuguanList = new ArrayList<>();
    /**
     * Passed unchanged to the member picker under "mSeletedTeamList".
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * Sent to the position picker under "list" and replaced by the list it returns.
     */
    private ArrayList<UinFlowPosition> mSeletedPositionList;
    private UserModelGridAdapter mAdapter;
    private ArrayList<UserModel> admemberlist = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_bind_matter);
    }

    @BindView(R.id.other_company_Layout)
    LinearLayout otherCompanyLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.matter_tv)
    TextView matterTv;
    @BindView(R.id.company_tv)
    TextView companyTv;

    @Override
    public void initView() {
        // Routes toolbar menu clicks to onMenuItemClick, which saves.
        getToolbar().setOnMenuItemClickListener(this);

        // These lists are created before any click can happen, because the addfuzhirenBtn case
        // calls mSelectJobs.size() and the company case sends mSelectList.
        mSelectJobs = new ArrayList<>();
        mSeletedPositionList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        setToolbarTitle("创建面试设置");

        // The adapter starts with its own empty list, and subList fills it later through refresh.
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);

        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // zhuguanList is still empty here, so this only clears the grid.
        subList(zhuguanList);
    }

    // Shows at most the first three members in the grid
    private void subList(ArrayList<UserModel> list) {
        // With 5 members, subList(0, 3) passes a view of indexes 0 to 2 that is backed by list,
        // not a copy of it.
        if (list.size()>3) {
            List<UserModel> newList =list.subList(0, 3);
            mfuzeAdapter.refresh(newList);
        } else {
            mfuzeAdapter.refresh(list);
        }
    }

    /**
     * Each picker has its own request code that onActivityResult checks: 1002 for positions, 1005
     * for the matter, 10004 for companies and 1011 for members.
     */
    @OnClick({R.id.typeTv, R.id.matter_tv, R.id.company_tv, R.id.addfuzhirenBtn, R.id.fuzerenTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeTv:
                Intent pIntent = new Intent(getContext(), BaseTabActivity.class);
                pIntent.putExtra("isSeleted", true);
                pIntent.putExtra("list", mSeletedPositionList);
                pIntent.putExtra("type", 41);
                startActivityForResult(pIntent, 1002);
                break;
            case R.id.matter_tv:
                // This reuses the Intent that started this activity and retargets its class, so
                // that Intent's extras travel along, with "type" and "isSeleted" overwriting any
                // same-named keys.
                startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class).putExtra("type", 35).putExtra("isSeleted",true), 1005);
                break;
            case R.id.company_tv:
                Intent intent = new Intent(getContext(), MyCompanyListAcitivity.class);
                intent.putExtra("list", mSelectList);
                intent.putExtra("isSeleted", true);
                startActivityForResult(intent, 10004);
                break;
            case R.id.addfuzhirenBtn:
                select_typy = 2;
                Intent mintent = new Intent(getContext(), MemberManagerAcitivty.class);
                mintent.putExtra("memberlist", zhuguanList);
                mintent.putExtra("mSeletedTeamList", mSeletedTeamList);
                // If positions are chosen, the first one's id becomes parentId. For positions [A,
                // B], A's id is sent. Otherwise only type 3 is sent.
                if (mSelectJobs.size() > 0) {
                    mintent.putExtra("type", 3);
                    mintent.putExtra("objectType", "岗位");
                    mintent.putExtra("parentId", mSelectJobs.get(0).getId());
                } else {
                    mintent.putExtra("type", 3);
                }

                // Chosen members return through onEventComming. onActivityResult has no 1011
                // branch.
                startActivityForResult(mintent, 1011);
                break;
        }
    }

    private int select_typy;
    private ArrayList<UinFlowPosition> mSelectJobs;
    private ArrayList<UinCompany> mSelectList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs result code 1001, so a picker closed with any other code changes
        // nothing.
        if (requestCode == 1002 && resultCode == 1001) {
            // Any exception inside, such as from a null data Intent, is dropped, and the text and
            // tag keep their earlier values.
            try {
                mSeletedPositionList = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
                StringBuilder sb = new StringBuilder();
                StringBuilder idbuilder = new StringBuilder();
                // Joins names and ids in the same order. Positions named A and B with ids 7 and 9
                // give text "A,B" and tag "7,9".
                for (int j = 0; j < mSeletedPositionList.size(); j++) {
                    sb.append(mSeletedPositionList.get(j).getPositionName());
                    idbuilder.append(mSeletedPositionList.get(j).getId());
                    if (j + 1 != mSeletedPositionList.size()) {
                        sb.append(",");
                        idbuilder.append(",");
                    }
                }

                // mSelectJobs now points at the same list, which the member picker launch reads
                // for parentId.
                mSelectJobs = mSeletedPositionList;
                typeTv.setText(sb.toString());
                // saveData sends this tag's string as positionId, and a non-null tag is how it
                // knows a position was chosen.
                typeTv.setTag(idbuilder);
            } catch (Exception e) {
            }

        }
        // Same join as the 1002 branch, but it writes into mSelectJobs and leaves
        // mSeletedPositionList as it was.
        if (requestCode == 1004 && resultCode == 1001) {
            mSelectJobs = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder idbuilder = new StringBuilder();
            for (int j = 0; j < mSelectJobs.size(); j++) {
                sb.append(mSelectJobs.get(j).getPositionName());
                idbuilder.append(mSelectJobs.get(j).getId());
                if (j + 1 != mSelectJobs.size()) {
                    sb.append(",");
                    idbuilder.append(",");
                }
            }

            typeTv.setText(sb.toString());
            typeTv.setTag(idbuilder);
        }
        if (requestCode == 1005 && resultCode == 1001) {
            ArrayList<UinFlowMatter> seleteFlowMatterList = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
            // Only the first matter is used. An empty list leaves the text and tag unchanged.
            if (seleteFlowMatterList.size() > 0) {
                matterTv.setText(seleteFlowMatterList.get(0).getMatterName());
                // This id is sent as processId on save.
                matterTv.setTag(seleteFlowMatterList.get(0).getId());
            }
        }
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            // Sets display text only, with no tag. Two companies X and Y show as "X,Y".
            if (mSelectList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    stringBuilder.append(mSelectList.get(i).getCompanyName());
                    if (i + 1 != mSelectList.size()) {
                        stringBuilder.append(",");
                    }
                }
                companyTv.setText(stringBuilder.toString());
            }
        }

    }

    @Override
    protected void onEventComming(EventCenter event) {
        // A MEMBER_CODE event replaces zhuguanList outright with its payload. A null payload
        // leaves the list null, which saveData rejects.
        if (event.getEventCode() == EventCenter.MEMBER_CODE) {
            zhuguanList = (ArrayList<UserModel>) event.getData();
            if (zhuguanList != null) {
                subList(zhuguanList);
                // The label counts every member even though the grid shows at most three. Five
                // members give "5" plus the suffix.
                fuzerenTv.setText(zhuguanList.size() + "名人员");
            } else if (event.getEventCode() == EventCenter.MEMBER_TYPE) {

            } else if (event.getEventCode() == EventCenter.DELETE_TYPE) {

            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Retitles the first item of save_menu.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any item of this toolbar menu triggers a save.
        saveData();
        return false;
    }

    private void saveData() {
        // Checks run in order, and the first failure shows a toast and stops. Tags stay null until
        // the pickers return.
        if (typeTv.getTag() == null) {
            MyUtil.showToast("请选择岗位");
            return;
        }
        if (matterTv.getTag() == null) {
            MyUtil.showToast("请选择事项");
            return;
        }
        if (zhuguanList == null || zhuguanList.isEmpty()) {
            MyUtil.showToast("请选管理员");
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();

        // Joins mobile numbers. Two members give "m1,m2" as adminIds.
        for (int i = 0; i < zhuguanList.size(); i++) {
            stringBuilder.append(zhuguanList.get(i).getMobile());
            if (i + 1 != zhuguanList.size()) {
                stringBuilder.append(",");
            }
        }

        //绑定流程
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // The cancel above drops any earlier save request tagged with this activity, so repeated
        // saves leave one request in flight. companyId comes from Setting, not from the company
        // picker.
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "company/bindProcess.shtml")
                .params("processId", matterTv.getTag().toString())
                .params("positionId",typeTv.getTag().toString())
                .params("adminIds", stringBuilder.toString())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast("创建成功");
                        finish();
                    }
                });

    }


    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}
