/*
 * Shows the resumes others have delivered to the user, fetched from resume/getOthersDeliveryList,
 * and turns taps on a row's accept or reject controls into a resume/dealWithDelivery request with
 * status 1 or 2. Rather than taking an adapter callback, it listens for item child clicks on the
 * RecyclerView itself.
 */
package com.telvalor.activity.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.ResumeOthersDeliveryAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PersonAppliedListVo;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;

/**
 * 收集列表“别人投递”：别人投给我的简历，待处理的可同意（状态1）或拒绝（状态2）
 */
public class ResumeOthersDeliveryFragment extends ResumeApplyBaseFragment {

    public static ResumeOthersDeliveryFragment newInstance() {
        return new ResumeOthersDeliveryFragment();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ResumeOthersDeliveryAdapter(new ArrayList<PersonAppliedListVo>(), getContext());
    }

    @Override
    public void initView() {
        // Must come first: the parent's initView assigns lv and the adapter, which the listener
        // below relies on.
        super.initView();
        lv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the record from the fragment's adapter at the clicked position, the same
                // adapter the base class set on lv.
                PersonAppliedListVo item = (PersonAppliedListVo) adapter.getItem(position);
                int id = view.getId();
                // Two ids per outcome are accepted; for example a tap on tv_refuse posts status 2
                // for that record, and any other child id does nothing.
                if (id == R.id.success || id == R.id.tv_agree) {
                    act("resume/dealWithDelivery", item.getId(), 1);
                } else if (id == R.id.error || id == R.id.tv_refuse) {
                    act("resume/dealWithDelivery", item.getId(), 2);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        OkGo.<LzyResponse<PersonAppliedListVo>>post(MyURL.kRestURL + "resume/getOthersDeliveryList")
                .tag(this)
                .params("userId", userId())
                .execute(new JsonCallback<LzyResponse<PersonAppliedListVo>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<PersonAppliedListVo>> response) {
                        showList(response.body().list);
                    }
                });
    }
}
