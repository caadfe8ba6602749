/*
 * Lists the resumes the user has invited via resume/getMyInviteList and lets the adapter trigger
 * withdrawal of an invite; the base class handles display, refresh and the reload after the
 * action.
 */
package com.telvalor.activity.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.ResumeCollectionAdapter;
import com.telvalor.bean.CompanyAppliedListVo;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;

/**
 * 收集列表“我的申请”：我邀请投递（申请查看）的简历，可撤回邀请
 */
public class ResumeApplyFragment extends ResumeApplyBaseFragment implements ResumeCollectionAdapter.OnClickListener {

    public static ResumeApplyFragment newInstance() {
        return new ResumeApplyFragment();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Passes itself as the adapter's click listener, which is how withDrawInvite gets called
        // for a row.
        return new ResumeCollectionAdapter(new ArrayList<CompanyAppliedListVo>(), getContext(), this);
    }

    @Override
    public void onRefresh() {
        OkGo.<LzyResponse<CompanyAppliedListVo>>post(MyURL.kRestURL + "resume/getMyInviteList")
                .tag(this)
                .params("userId", userId())
                .execute(new JsonCallback<LzyResponse<CompanyAppliedListVo>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CompanyAppliedListVo>> response) {
                        showList(response.body().list);
                    }
                });
    }

    @Override
    public void withDrawInvite(int id) {
        // Withdrawing sends only id and user id; the null status keeps the status parameter out of
        // the request.
        act("resume/withDrawInvite", id, null);
    }
}
