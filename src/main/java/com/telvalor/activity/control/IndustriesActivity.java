/*
 * Lets the user pick up to size industry categories from a three-level tree and returns the picks
 * to the caller. The tree's top level fills leftRv; tapping a top-level item shows its children in
 * rightRv, and the leaves under those children carry check flags. Picks arrive through the right
 * adapter's callback, are held in mselectedList, are shown in the selectedRv grid and are counted
 * in hasSelectNumTv as "picked/size". initPresenter first renders a tree cached in shared
 * preferences under "industries" along with the caller's earlier picks, then fetches a fresh tree.
 * The save menu item returns mselectedList under "mSecletedList" with result code 1001.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.IndustriesLeftAdapter;
import com.telvalor.adapter.IndustriesRightAdapter;
import com.telvalor.adapter.IndustriesSelectAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class IndustriesActivity extends BaseAppCompatActivity
        implements ICommentView<SsoParame>, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.leftRv)
    RecyclerView leftRv;
    @BindView(R.id.rightRv)
    RecyclerView rightRv;
    @BindView(R.id.selectedRv)
    RecyclerView selectedRv;
    @BindView(R.id.hasSelectNumTv)
    TextView hasSelectNumTv;
    private IndustriesSelectAdapter slectedAdapter;
    IndustriesLeftAdapter leftAdapter;
    IndustriesRightAdapter rightAdapter;
    /**
     * Top-level categories; refreshList replaces this reference with each new tree.
     */
    private List<SsoParame> mlist;
    private List<SsoParame> mRightlist;
    /**
     * The picks; given to slectedAdapter as its data list and returned to the caller on save.
     */
    private ArrayList<SsoParame> mselectedList;
    /**
     * Maximum number of picks, taken from the intent extra "size"; when the extra is absent it is
     * 0 and every addition is refused.
     */
    private int size;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_industries_layout);
    }

    @Override
    public void initView() {
        size = getIntent().getIntExtra("size", 0);
        setToolbarTitle("应用行业");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        // Picked categories are shown four per row.
        GridLayoutManager manager2 = new GridLayoutManager(this, 4);
        selectedRv.setLayoutManager(manager2);
        leftRv.setLayoutManager(manager);
        rightRv.setLayoutManager(manager1);
        mlist = new ArrayList<>();
        mRightlist = new ArrayList<>();
        mselectedList = new ArrayList<>();
        leftAdapter = new IndustriesLeftAdapter(mlist);
        rightAdapter = new IndustriesRightAdapter(mRightlist);
        slectedAdapter = new IndustriesSelectAdapter(mselectedList);
        leftRv.setAdapter(leftAdapter);
        rightRv.setAdapter(rightAdapter);
        selectedRv.setAdapter(slectedAdapter);


        leftRv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exceptions are swallowed, so a failed switch leaves the lists as they were up to
                // the failing call.
                try {
                    SsoParame child = leftAdapter.getItem(position);
                    rightAdapter.setNewData(child.getChildren());
                    leftAdapter.setSelectedPosition(position);
                } catch (Exception e) {

                }
            }

        });
        rightAdapter.setIndustriesRightInterface(new IndustriesRightAdapter.IndustriesRightInterface() {
            @Override
            public boolean onSelectedItem(SsoParame parame) {
                // Matches by id rather than by object identity, because picks restored from the
                // intent are deserialized copies, not the tree's own leaf objects.
                boolean isExist = false;
                for (int i = 0; i < mselectedList.size(); i++) {
                    if (mselectedList.get(i).getId().equals(parame.getId())) {
                        mselectedList.remove(i);
                        slectedAdapter.setNewData(mselectedList);
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    // An existing pick is always removed, even at the cap; only additions are
                    // refused. With size 3 and 3 picks, a new id shows the toast and returns
                    // false, while an already picked id is removed and the counter reads 2/3.
                    if (mselectedList.size() >= size) {
                        MyUtil.showToast("最多选择" + size + "个行业");
                        return false;
                    }
                    mselectedList.add(parame);
                    slectedAdapter.setNewData(mselectedList);
                }
                hasSelectNumTv.setText(mselectedList.size() + "/" + size);
                return true;
            }
        });
        selectedRv.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SsoParame parame = slectedAdapter.getItem(position);
                // The counter is read from mselectedList, so it drops only if the adapter's data
                // is that same list instance.
                slectedAdapter.remove(position);
                hasSelectNumTv.setText(mselectedList.size() + "/" + size);
                // Clears the check flag on every leaf with the removed id, walking top level, then
                // children, then leaves; the right list is redrawn so the category currently shown
                // reflects the change.
                for (int i = 0; i < leftAdapter.getItemCount(); i++) {
                    if (leftAdapter.getItem(i).getChildren() != null)
                        for (int j = 0; j < leftAdapter.getItem(i).getChildren().size(); j++) {
                            if (leftAdapter.getItem(i).getChildren().get(j).getChildren() != null) {
                                for (int k = 0; k < leftAdapter.getItem(i).getChildren().get(j).getChildren().size(); k++) {
                                    if (leftAdapter.getItem(i).getChildren().get(j).getChildren().get(k).getId().equals(parame.getId())) {
                                        leftAdapter.getItem(i).getChildren().get(j).getChildren().get(k).setCheck(false);
                                        rightAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        try {
            // Shows the cached tree straight away; if the cached copy fails to parse or render,
            // the failure is ignored and the lists stay as initView left them.
            refreshList(JSON.parseArray(MyApplication.getInstance().getSP().getString("industries", ""), SsoParame.class));
        } catch (Exception e) {
        }
        try {
            // The caller's earlier picks; if the extra is absent, initSelectedData swaps in an
            // empty list, and a failed cast does the same in the catch below.
            mselectedList = (ArrayList<SsoParame>) getIntent().getSerializableExtra("mSecletedList");
            initSelectedData();
        } catch (Exception e) {
            mselectedList = new ArrayList<>();
        }
        // Fetched last so that the fresh tree, once it arrives, is marked against the restored
        // picks.
        getDatas();
    }

    private void getDatas() {
        // type and companyType are forwarded from the intent to the server unchanged.
        String type = getIntent().getStringExtra("type");
        String companyType = getIntent().getStringExtra("companyType");
        // Cancels any request still tagged with this activity, so an older reply cannot overwrite
        // a newer one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<SsoParame>>post(MyURL.kBaseURL + "category/list." +
                "do")
                .params("type", type)
                .params("companyType", companyType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SsoParame>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SsoParame>> response) {
                        List<SsoParame> list = response.body().list;
                        refreshList(list);
                    }

                });
    }

    @Override
    public void refreshList(List<SsoParame> list) {
        mlist = list;
        // An empty list leaves the previous display untouched; otherwise the first category is
        // selected and its children are shown, and the check flags are reapplied because they live
        // on the leaves of the tree just replaced.
        if (list.size() > 0) {
            leftAdapter.setNewData(mlist);
            leftAdapter.setSelectedPosition(0);
            rightAdapter.setNewData(list.get(0).getChildren());
            initSelectedData();
        }
    }

    private void initSelectedData() {
        // Marks each leaf whose id matches a pick as checked by comparing every pick with every
        // leaf; this method only sets flags and never clears them.
        if (mselectedList != null) {
            slectedAdapter.setNewData(mselectedList);
            for (int i = 0; i < mselectedList.size(); i++) {
                SsoParame parame = mselectedList.get(i);
                for (int j = 0; j < leftAdapter.getItemCount(); j++) {
                    if (leftAdapter.getItem(j).getChildren() != null) {
                        for (int k = 0; k < leftAdapter.getItem(j).getChildren().size(); k++) {
                            if (leftAdapter.getItem(j).getChildren().get(k).getChildren() != null) {
                                for (int l = 0; l < leftAdapter.getItem(j).getChildren().get(k).getChildren().size(); l++) {
                                    if (leftAdapter.getItem(j).getChildren().get(k)
                                            .getChildren().get(l).getId().equals(parame.getId())) {
                                        leftAdapter.getItem(j).getChildren().get(k).getChildren()
                                                .get(l).setCheck(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            rightAdapter.notifyDataSetChanged();
            hasSelectNumTv.setText(mselectedList.size() + "/" + size);
        } else mselectedList = new ArrayList<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The shared save menu is reused, with its first item retitled.
        menu.getItem(0).setTitle("确认");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                Intent data = new Intent();
                // Returns the current picks even when nothing changed.
                data.putExtra("mSecletedList", mselectedList);
                setResult(1001, data);
                finish();
                return true;
        }
        return false;
    }
}
