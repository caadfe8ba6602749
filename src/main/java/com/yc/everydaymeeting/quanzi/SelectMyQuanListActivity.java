/*
 * Shows the user's own circles, or organisation circles when the "isZuzhi" extra is true, as a
 * checkable list and returns the checked ones to the caller. initView restores previously chosen
 * circles from the "list" extra to seed the counter. initPresenter fetches the list from one of
 * two endpoints and lets the adapter mark the restored selections. Row taps toggle a checkbox and
 * record it in the adapter's class-level position-to-checked map. The commit button walks that
 * map, collects the checked entities from mlist and returns them under "quanList" with result code
 * 1001.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.MyGroundToQuanAdapter;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectMyQuanListActivity extends BaseAppCompatActivity {

    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.loadingTv)
    TextView loadingTv;
    @BindView(R.id.checkedNum)
    TextView checkedNum;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    private List<QuanziEntity> mlist;
    private MyGroundToQuanAdapter adapter;
    /**
     * Circles already chosen by the caller; handed to the adapter after loading so those rows can
     * start checked.
     */
    private ArrayList mSelectedList;
    /**
     * Running count shown in checkedNum; it starts at the size of the passed-in list and moves by
     * one on each tap.
     */
    private int checkNum = 0;
    private boolean isZuzhi;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.select_my_ground);
    }

    @Override
    public void initView() {
        isZuzhi = getIntent().getBooleanExtra("isZuzhi", false);
        mSelectedList = new ArrayList();
        try {
            // When the "list" extra is absent, size() throws on the null result and the empty
            // catch leaves the counter at 0 and its label unset.
            mSelectedList = (ArrayList<QuanziEntity>) getIntent().getSerializableExtra("list");
            checkNum = mSelectedList.size();
            checkedNum.setText("共选择了" + checkNum + "个 ");
        } catch (Exception e) {
        }

        // Starts empty and is replaced with the parsed server list once the request in
        // initPresenter succeeds.
        mlist = new ArrayList<>();

        adapter = new MyGroundToQuanAdapter(mlist, this);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyTv);
        emptyTv.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The row's ViewHolder is read from the item view's tag, so the adapter has to set
                // that tag when it builds rows.
                MyGroundToQuanAdapter.ViewHolder holder = (MyGroundToQuanAdapter.ViewHolder) itemView.getTag();
                holder.cb.toggle();
                // Records the new state under the row position in the shared map that the commit
                // button later reads.
                MyGroundToQuanAdapter.getIsSelected().put(position, holder.cb.isChecked());

                if (holder.cb.isChecked()) {
                    checkNum++;
                } else {
                    checkNum--;
                }

                checkedNum.setText("共选择了" + checkNum + "个 ");
            }
        });
    }

    @Override
    public void initPresenter() {
        loadingTv.setVisibility(View.VISIBLE);
        MyHttpService.stop(SelectMyQuanListActivity.this, true);
        RequestParams params = new RequestParams();
        // The same user id is sent under both "id" and "userId", with the user name alongside.
        params.put("id", LoginInformation.getInstance().getUser().getId());
        params.put("userId", LoginInformation.getInstance().getUser().getId());
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());

        //判断走哪个接口
        String kgetMyGroundUrl = "circle/myCircleList.shtml";   //获取自己的圈子列表

        // The isZuzhi flag picks both the toolbar title and the endpoint; otherwise the own-circle
        // path above is kept.
        if (isZuzhi) {
            setToolbarTitle("选择组织团队");
            kgetMyGroundUrl = MyURL.kgetMyCompanyCircle;
        } else {
            setToolbarTitle("选择圈");
        }

        MyHttpService.post(kgetMyGroundUrl, params, new MyJsonHttpResponseHandler(SelectMyQuanListActivity.this) {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                loadingTv.setVisibility(View.GONE);
                if (response.optString("result", "").equals("000")) {
                    try {

                        // Replaces mlist so positions in the selection map index the same list the
                        // adapter shows; a parse failure is swallowed and leaves the previous
                        // list.
                        mlist = JSON.parseArray(response.optString("list", ""),
                                QuanziEntity.class);

                        adapter.refreshList(mlist);
                        // Called after refreshList so the adapter already holds the new rows when
                        // mSelectedList is applied.
                        adapter.initSelectedItem(mSelectedList);

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, e, errorResponse);
                loadingTv.setVisibility(View.GONE);
            }

        });
    }


    @OnClick(R.id.commitBtn)
    public void onClick() {
        ArrayList<QuanziEntity> quanlist = new ArrayList<>();
        // Keys are row positions boxed as Integer; e.g. a map of {0: true, 3: false} adds only
        // mlist.get(0).
        for (Object o : MyGroundToQuanAdapter.getIsSelected().keySet()) {

            // 这里获取保存的结果，返回true则选中并加入，false则不选中，不加入。
            boolean isChecked = MyGroundToQuanAdapter.getIsSelected().get(o);

            if (isChecked) {
                int i = ((Integer) o).intValue();
                quanlist.add(mlist.get(i));
            }
        }
        if (quanlist.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("quanList", quanlist);
            // The caller reads the list back under "quanList" with result code 1001; nothing is
            // returned while no row is checked.
            setResult(1001, intent);
            finish();
        } else {
            MyUtil.showToast("请选择圈");
        }
    }
}
