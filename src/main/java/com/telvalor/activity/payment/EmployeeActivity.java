/*
 * Lists the company's members in pinyin order with a side index bar, and opens SalaryInfoActivity
 * for a tapped member. initPresenter installs an empty adapter and asks CompanyPresenterImpl for
 * members. The presenter answers through refreshCompanyMemberUi, which sorts and shows only the
 * first list it receives. The side bar scrolls to the first row whose sort key equals the touched
 * letter.
 */
package com.telvalor.activity.payment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvalor.activity.view.ICompanyMemberView;
import com.telvalor.adapter.CompanyMemberBySortAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.sortlist.PinyinUserComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类描述：员工列表
 */
public class EmployeeActivity extends BaseAppCompatActivity implements ICompanyMemberView {


    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;

    private CompanyPresenterImpl presenter;
    private List<UserModel> SourceDateList;
    private CompanyMemberBySortAdapter adapter;
    /**
     * Stays false here; it is handed to the adapter once, at construction.
     */
    private boolean isSeleted;
    private ArrayList<UserModel> mSeletedList;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_employee);
    }

    @Override
    public void initView() {
        setToolbarTitle("员工列表");
        mSeletedList = new ArrayList<>();
        //设置右侧SideBar触摸监听
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                //该字母首次出现的位置
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).getSort().equals(index)) {
                        ((LinearLayoutManager) lv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        // A tap on the row and a tap on a child view do the same thing: they pass the member's id
        // as userId and the nickname as name.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserModel u = (UserModel) adapter.getItem(position);
                Intent intent = new Intent(EmployeeActivity.this, SalaryInfoActivity.class);
                intent.putExtra("userId", u.getId());
                intent.putExtra("name", u.getNickName());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserModel u = (UserModel) adapter.getItem(position);
                Intent intent = new Intent(EmployeeActivity.this, SalaryInfoActivity.class);
                intent.putExtra("userId", u.getId());
                intent.putExtra("name", u.getNickName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        SourceDateList = new ArrayList<>();
        // The adapter starts empty and gets its data through setNewData once the presenter
        // responds.
        adapter = new CompanyMemberBySortAdapter(new ArrayList<UserModel>(), isSeleted, this);
        lv.setAdapter(adapter);
        presenter = new CompanyPresenterImpl();
        presenter.getCompanyMember(this);
    }


    @Override
    public void refreshCompanyMemberUi(List<UserModel> listJob, List<UserModel> listDimission) {
        SourceDateList = listJob;

        // Collections.sort reorders the received listJob in place, and that same list object
        // becomes the adapter's data.
        Collections.sort(SourceDateList, new PinyinUserComparator());//按拼音排序
        adapter.setNewData(SourceDateList);
    }


    @Override
    public List<UserModel> getSeletedEntity() {
        // Returns the live list, so callers see and change the same instance that initView
        // created.
        if(mSeletedList == null){
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }
}
