/*
 * Lets the user pick circles from a sectioned group list and return them. The selection starts
 * from the "teamList" extra, the presenter's result arrives in refreshUI and is kept as mData, and
 * typing filters mData locally. Tapping a non-header row toggles its circle in teamList and
 * updates the count label. Commit returns the selection as JSON under "quanList" with result code
 * 1001.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.ITeamView;
import com.telvalor.adapter.TeamAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.MyGroupSection;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends BaseAppCompatActivity implements ITeamView {
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.checkedNum)
    TextView checkedNum;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    private TeamAdapter sectionAdapter;
    /**
     * Current selection, also the source of the count label. It is empty when the extra is missing
     * or of the wrong type.
     */
    private ArrayList<QuanziEntity> teamList;
    IContactPresenter presenter;
    /**
     * Full unfiltered list from the last refreshUI; filterData always works from it.
     */
    private List<MyGroupSection> mData;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_team);
    }

    @Override
    public void initView() {
        setToolbarTitle("选择圈");
        recyclerView.setHasFixedSize(true);
        // A failed cast leaves an empty selection instead of crashing.
        try {
            teamList = (ArrayList<QuanziEntity>) getIntent().getSerializableExtra("teamList");
        } catch (Exception e) {
            teamList = new ArrayList<>();
        }
        if (teamList == null)
            teamList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mData = new ArrayList<>();
//=================================普通列表===========================
        sectionAdapter = new TeamAdapter(R.layout.myground_to_quan_item_layout, R.layout.release_item_head, mData, this);
        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyGroupSection item = (MyGroupSection) adapter.getData().get(position);
                // Header rows are not selectable; for items, the new state is the inverse of the
                // row's checkbox.
                if (!item.isHeader) {
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                    actionUpdateGridView(item, !checkBox.isChecked());
                    sectionAdapter.notifyDataSetChanged();
                }
            }
        };
        recyclerView.addOnItemTouchListener(onItemClickListener);
        recyclerView.setAdapter(sectionAdapter);
    }

    @Override
    public void initPresenter() {
        presenter = new ContactPresenterImpl();
        // Group data is requested here and comes back through refreshUI. The count label starts
        // from the circles passed in.
        presenter.getGroupList(this);
        checkedNum.setText("共选择了" + teamList.size() + "个 ");
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filterData(text);
            }
        });
    }

    /**
     * Empty text restores the full list. Otherwise, every header is kept, and an item stays if its
     * name contains the text (case-sensitive). Example: "ab" keeps "cab" but drops "AB". A row
     * whose check throws is left out.
     */
    private void filterData(String filterStr) {
        List<MyGroupSection> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mData;
        } else {
            filterDateList.clear();
            for (MyGroupSection contact : mData) {
                try {
                    if (contact.isHeader) {
                        filterDateList.add(contact);
                        continue;
                    }
                    String name = Sys.isCheckNull(contact.t.getName());
                    if (name.contains(filterStr)) {
                        filterDateList.add(contact);
                    }
                } catch (Exception e) {
                }

            }
        }
        sectionAdapter.setNewData(filterDateList);
    }


    @Override
    public void refreshUI(List<MyGroupSection> list) {
        // Stored so later filtering starts from this list and not from a filtered one.
        mData = list;
        sectionAdapter.setNewData(list);
        sectionAdapter.notifyDataSetChanged();
    }

    public ArrayList<QuanziEntity> getGroupData() {
        return teamList;
    }

    public void actionUpdateGridView(MyGroupSection gridSection, boolean isChecked) {
        initContactGrid(gridSection, isChecked);
    }

    /**
     * 更新被选择的圈
     */
    public void initContactGrid(MyGroupSection myControl, boolean isChecked) {
        // Adding relies on QuanziEntity equality to skip duplicates; removal matches by id.
        if (isChecked) {
            //添加
            if (!teamList.contains(myControl.t))
                teamList.add(myControl.t);
        } else {
            //删除
            for (int i = 0; i < teamList.size(); i++) {
                if (teamList.get(i).getId().equals(myControl.t.getId())) {
                    teamList.remove(i);
                }
            }
        }
        checkedNum.setText("共选择了" + teamList.size() + "个 ");
    }

    @OnClick(R.id.commitBtn)
    public void onClick() {
        // At least one circle must be selected. The selection is serialized with fastjson and
        // returned with result code 1001.
        if (teamList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("quanList", JSON.toJSONString(teamList));
            setResult(1001, intent);
            finish();
        } else
            MyUtil.showToast("请选择圈");
    }
}
