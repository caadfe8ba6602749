/*
 * Lists the current user's resumes and lets each be deleted by long press, shared, or tapped. The
 * list is loaded by getDatas when the company setting is "0" and by getDatas1 otherwise; a
 * successful delete reloads with that same choice. A tap either opens ResumeHomeActivity or, when
 * not started with "isCenter", returns the resume's id and name to the caller and finishes.
 */
package com.telvalor.activity.resume;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.MyResumeListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

//我的简历
public class MyResumeListActivity extends BaseAppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView lv;
    private MyResumeListAdapter adapter;
    /**
     * Backing list; each load replaces this reference with the response's list and hands it to the
     * adapter.
     */
    private List<BasicResume> data = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_myresume_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("我的简历");
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        adapter = new MyResumeListAdapter(data);

        lv.setAdapter(adapter);
        // Inflated against the recycler's parent only for layout params, without attaching it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read at press time and captured by the dialog, so confirming deletes
                // that resume even if the list changes meanwhile.
                super.onItemLongClick(adapter, view, position);
//              删除
                BasicResume basicResume = (BasicResume) adapter.getData().get(position);

                final AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("确认删除吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(basicResume.getId());
                    }
                });
                dialog.show();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                BasicResume basicResume = (BasicResume) adapter.getData().get(position);
                switch (view.getId()) {
                    //转发
                    case R.id.sendmp:
                        // Share payload of type 13 whose title is the person's name and whose
                        // content joins work years and work area.
                        ShareEntity entity = new ShareEntity();
                        entity.setTitle(basicResume.getRealName());
                        entity.setIcon(basicResume.getIcon());
                        entity.setId(basicResume.getId());  //简历id
                        entity.setContent(Sys.StrToIntZero(basicResume.getWorkYear()) + "年工作经验  " + Sys.isCheckNull(basicResume.getWorkArea()));
                        entity.setType(13);
                        // Relative share path carrying the owner's user id, the resume id and the
                        // current company setting.
                        entity.setUrl(String.format("share/resume.shtml?userId=%s&basicId=%s&companyId=%s", basicResume.getUserId(),
                                basicResume.getId(), Setting.getMyAppSpWithCompany()) );
                        shareMethod(entity);
                        break;
                    case R.id.rl_layout:
                        // With "isCenter" true the tap opens the resume screen; otherwise the
                        // screen acts as a picker.
                        if (getIntent().getBooleanExtra("isCenter", false)) {
                            Intent intent = new Intent(MyResumeListActivity.this, ResumeHomeActivity.class);
                            intent.putExtra("userModel", basicResume);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("id", basicResume.getId());
                            intent.putExtra("name", basicResume.getRealName());
                            // Result code 2000 with extras "id" and "name" is what the calling
                            // screen receives.
                            setResult(2000, intent);
                            finish();
                        }
                        break;

                    default:
                        break;
                }
            }


            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // A company setting of "0" lists all of the user's resumes; any other value lists them for
        // that company id.
        if (Setting.getMyAppSpWithCompany().equals("0")) {
            getDatas();
        }else{
            getDatas1();
        }
    }

    /**
     * Deletes by resume id, and on success reloads the list chosen by the company setting.
     */
    private void deleteItem(String id) {
        // Unlike the loaders this uses kBaseURL, has no tag and shows no dialog, so it can't be
        // cancelled by tag.
        OkGo.<LzyResponse<BasicResume>>post(MyURL.kBaseURL + "service/deleteBasicResume")
                .params("id", id)
                .execute(new JsonCallback<LzyResponse<BasicResume>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        MyUtil.showToast("删除成功");
                        if (Setting.getMyAppSpWithCompany().equals("0")) {
                            getDatas();
                        } else {
                            getDatas1();
                        }
                    }
                });
    }


    /**
     * Posts the user id and replaces the shown list with the response's list.
     */
    private void getDatas() {
        OkGo.<LzyResponse<BasicResume>>post(MyURL.kRestURL + "resume/getMyResumeList")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .execute(new JsonCallback<LzyResponse<BasicResume>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        // Empties the list the adapter held before switching to the response list.
                        data.clear();
                        data = response.body().list;
                        adapter.setNewData(data);
                    }
                });
    }

    /**
     * Same as getDatas but also sends the company setting as companyId to a company-filtered
     * endpoint.
     */
    private void getDatas1() {
        String url = MyURL.kRestURL + "resume/getMyResumeList";
        OkGo.<LzyResponse<BasicResume>>post(MyURL.kRestURL + "resume/listResumeWithCompanyId")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .execute(new JsonCallback<LzyResponse<BasicResume>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        data.clear();
                        data = response.body().list;
                        adapter.setNewData(data);
                    }
                });
    }


    @Override
    public void initPresenter() {
    }

}
