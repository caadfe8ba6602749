/*
 * Lists companies. Each row has a company card and a four-column grid of the company's service
 * accounts, backed by a nested UFuItemAdapter, which the expand button shows and hides. Tapping a
 * grid cell posts a watch or unwatch request chosen from the account's isWatch flag. On success
 * the flag is flipped locally and the nested grid is redrawn, so the cell's state follows the
 * server without reloading the list.
 */
package com.telvalor.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class UFuAdapter extends BaseQuickAdapter<UinCompany, BaseViewHolder> {


    public UFuAdapter(List<UinCompany> data) {
        super(R.layout.adapter_ufu_find, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UinCompany item) {

        // The holder is marked non-recyclable, so RecyclerView does not reuse it for another
        // company, and the grid, its adapter and the touch listener added below stay with this one
        // company.
        helper.setIsRecyclable(false);

        SuperTextView company_Tv = helper.getView(R.id.company_Tv);
        helper.addOnClickListener(R.id.company_Tv);
        final TextView extend_btn = helper.getView(R.id.extend_btn);
        final RecyclerView rv = helper.getView(R.id.ufuGridLv);
        // Every bind starts collapsed; only the expand button opens the grid.
        rv.setVisibility(View.GONE);

        MyUtil.loadImageDymic(item.getLogoUrl(), company_Tv.getLeftIconIV(), 0);
        company_Tv.setLeftTopString(item.getCompanyName());
        company_Tv.setLeftString(item.getCompanyType() + "  " + Sys.isCheckNull(item.getCompanyLabels()));
        company_Tv.setLeftBottomString(item.getFsCount() + "粉丝  " + item.getFbCount() + "条发布  " +
                Sys.isCheckNull(item.getAddress()) + "\n\n" + Sys.isCheckNull(item.getIndustry()));


        extend_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the grid. The button text and arrow change to match: the down arrow
                // offers to expand and the up arrow to collapse.
                if (rv.getVisibility() == View.VISIBLE) {
                    extend_btn.setText("展开U服");
                    MyUtil.setDrawbleRight(mContext, R.drawable.ic_arrow_drop_down_grey_700_24dp, extend_btn);
                    rv.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    extend_btn.setText("缩起U服");
                    MyUtil.setDrawbleRight(mContext, R.drawable.ic_arrow_drop_up_grey_700_24dp, extend_btn);
                }
            }
        });
        // Four columns, so for example nine accounts fill three rows.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));

        final UFuItemAdapter uFuItemAdapter = new UFuItemAdapter(item.getAccountList());
        rv.setAdapter(uFuItemAdapter);
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                try {
                    final UinServiceAccount account = uFuItemAdapter.getItem(position);
                    String url;
                    // isWatch "1" means the account is currently watched, so the request cancels
                    // the watch; any other value subscribes. getIsWatch() must be non-null.
                    if (account.getIsWatch().equals("1")) {
                        url = MyURL.kBaseURL + "service/cancelWatchServiceAccount.do";
                    } else {
                        url = MyURL.kBaseURL + "service/watchServiceAccount.do";
                    }
                    // Cancelling by the URL tag first drops any request to the same endpoint that
                    // is still pending, so only the latest tap's request completes.
                    OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), url);
                    OkGo.<LzyResponse<UinServiceAccount>>post(url)
                            .params("userName", LoginInformation.getInstance().getUser().getUserName())
                            .params("accountId", account.getId())
                            .tag(url)
                            .execute(new DialogCallback<LzyResponse<UinServiceAccount>>(mContext) {
                                @Override
                                public void onSuccess(final Response<LzyResponse<UinServiceAccount>> o) {
                                    // The branch reads the account captured at tap time and writes
                                    // to the item at the same position; notifyDataSetChanged then
                                    // rebinds every cell so its checkbox and background show the
                                    // new flag.
                                    if (account.getIsWatch().equals("1")) {
                                        uFuItemAdapter.getItem(position).setIsWatch("0");
                                    } else {
                                        uFuItemAdapter.getItem(position).setIsWatch("1");
                                    }
                                    uFuItemAdapter.notifyDataSetChanged();
                                }
                            });

                } catch (Exception e) {

                }

            }
        });

    }
}
