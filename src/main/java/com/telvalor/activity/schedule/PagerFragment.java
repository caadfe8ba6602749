/*
 * Shows a GroupRecyclerView with a vertical layout, GroupItemDecoration and an ArticleAdapter
 * built from the context. isScrollTop lets other code check whether the list sits at its top.
 */
package com.telvalor.activity.schedule;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.telvalor.activity.schedule.group.GroupItemDecoration;
import com.telvalor.activity.schedule.group.GroupRecyclerView;
import com.telvalor.base.BaseUinFragment;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinSchedule;

import java.util.ArrayList;

public class PagerFragment extends BaseUinFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    GroupRecyclerView mRecyclerView;
    private ArrayList<UinSchedule> mlists;

    public static PagerFragment newInstance() {
        return new PagerFragment();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new GroupItemDecoration());
        mlists = new ArrayList<UinSchedule>();

        ArticleAdapter adapter = new ArticleAdapter(getContext());
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.notifyDataSetChanged();
    }

    public boolean isScrollTop() {
        // Returns false before the view is bound. Otherwise it returns true only when the vertical
        // scroll offset is exactly 0.
        return mRecyclerView != null && mRecyclerView.computeVerticalScrollOffset() == 0;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.schedule_month_fragment_pager;
    }
}
