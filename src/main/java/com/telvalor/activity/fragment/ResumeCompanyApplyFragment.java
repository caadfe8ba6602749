/*
 * Shows the company invitations fetched from resume/getCompanyInviteList and forwards the
 * adapter's response action to resume/dealWithCompanyInvite through the base class's act, which
 * reloads the list on success.
 */
package com.telvalor.activity.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.ResumeCompanyApplyAdapter;
import com.telvalor.bean.CompanyApplyListVo;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;

/**
 * 投递列表“邀我投递”：组织邀请我投递简历，可回应邀请
 */
public class ResumeCompanyApplyFragment extends ResumeApplyBaseFragment implements ResumeCompanyApplyAdapter.OnClickListener {

    public static ResumeCompanyApplyFragment newInstance() {
        return new ResumeCompanyApplyFragment();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The fragment is the adapter's OnClickListener, so the adapter's callback lands in
        // setpersonDealWithCompanyResume below.
        return new ResumeCompanyApplyAdapter(new ArrayList<CompanyApplyListVo>(), getContext(), this);
    }

    @Override
    public void onRefresh() {
        // Runs both on pull-to-refresh and, via initPresenter in the base class, for the first
        // load; the response's list replaces the adapter data.
        OkGo.<LzyResponse<CompanyApplyListVo>>post(MyURL.kRestURL + "resume/getCompanyInviteList")
                .tag(this)
                .params("userId", userId())
                .execute(new JsonCallback<LzyResponse<CompanyApplyListVo>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CompanyApplyListVo>> response) {
                        showList(response.body().list);
                    }
                });
    }

    @Override
    public void setpersonDealWithCompanyResume(int id) {
        act("resume/dealWithCompanyInvite", id, null);
    }
}
