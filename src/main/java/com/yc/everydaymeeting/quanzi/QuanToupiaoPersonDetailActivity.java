/*
 * Lists the users who voted in a RecyclerView. The list arrives as the Serializable "list" extra
 * from QuanToupiaoDetailActivity and is handed unchanged to the adapter.
 */
package com.yc.everydaymeeting.quanzi;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telvalor.adapter.QuanToupiaoPersonDetailAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.util.List;

public class QuanToupiaoPersonDetailActivity extends BaseAppCompatActivity {

    @BindView(R.id.lv)
    RecyclerView lv;


    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_quantoupiao_person_detail);

    }

    @Override
    public void initView() {
        setToolbarTitle("投票人员");
        List list = (List) getIntent().getSerializableExtra("list");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        QuanToupiaoPersonDetailAdapter quanToupiaoPersonDetailAdapter = new QuanToupiaoPersonDetailAdapter(list);
        lv.setAdapter(quanToupiaoPersonDetailAdapter);

        // The empty view is inflated against the RecyclerView's parent without being attached to
        // it. Its layout params therefore come from that parent, and the adapter is given the
        // view.
        quanToupiaoPersonDetailAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup)lv.getParent(),false));
    }
}
