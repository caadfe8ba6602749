/*
 * Lists the resumes the user has delivered, from resume/getMyDeliveryList, and lets the adapter
 * withdraw a delivery through resume/withDrawVote; refresh, display and the reload after the
 * action come from the base class.
 */
package com.telvalor.activity.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.ResumeMyDeliveryAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PersonApplyListVo;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;

/**
 * 投递列表“投递过的”：我投出的简历，可撤回投递
 */
public class ResumeMyDeliveryFragment extends ResumeApplyBaseFragment implements ResumeMyDeliveryAdapter.OnClickListener {

    public static ResumeMyDeliveryFragment newInstance() {
        return new ResumeMyDeliveryFragment();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ResumeMyDeliveryAdapter(new ArrayList<PersonApplyListVo>(), getContext(), this);
    }

    @Override
    public void onRefresh() {
        // Sends only the current user id; the list in the response body is handed to showList,
        // which also stops the refresh spinner.
        OkGo.<LzyResponse<PersonApplyListVo>>post(MyURL.kRestURL + "resume/getMyDeliveryList")
                .tag(this)
                .params("userId", userId())
                .execute(new JsonCallback<LzyResponse<PersonApplyListVo>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PersonApplyListVo>> response) {
                        showList(response.body().list);
                    }
                });
    }

    @Override
    public void setwithDrawVote(int id) {
        // No status is sent; after a successful withdrawal act shows the server's resultInfo and
        // reloads this list.
        act("resume/withDrawVote", id, null);
    }
}
