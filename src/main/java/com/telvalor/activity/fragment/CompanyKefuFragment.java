/*
 * Shows a company's customer-service accounts in a pull-to-refresh, load-more list, and lets the
 * user call a number, request message info, open a service, or open an account's detail page.
 * initView reads the fragment arguments and builds the adapter, then initPresenter schedules the
 * first fetch after one second. The presenter answers through refreshKefuUi, which replaces the
 * list on page 1 and appends on later pages. PAGE_SIZE and mCurrentCounter are shared by the
 * fetch, refresh and load-more paths. A resume picked from the launched resume list comes back
 * through onActivityResult, which submits it to the company of the account tapped last.
 */
package com.telvalor.activity.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.CompanyInfoActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.resume.MyResumeListActivity;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.adapter.ProfessorKefuListAdapter;
import com.telvalor.base.BaseCoordinatorCompatFragment;
import com.telvalor.bean.CompanyResumes;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CompanyKefuFragment extends BaseCoordinatorCompatFragment implements ICompanyView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    /**
     * Despite its spelling, newInstance stores the company id under this key and initView reads it
     * back into companyId.
     */
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private int mPage;
    private String mTitle;
    private String companyId;
    ICompanyPresenter presenter;
    // 初始当前页
    private int PAGE_SIZE = 1;
    /**
     * Every fetch (first load, refresh, load more) is posted with this delay in milliseconds.
     */
    private int delayMillis = 1000;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private View notLoadingView;
    private ArrayList<UinServiceAccount> orders;
    private ProfessorKefuListAdapter adapter;
    /**
     * 当前操作的客服
     */
    private UinServiceAccount uinServiceAccount;

    public CompanyKefuFragment() {
    }

    /**
     * Arguments go into a Bundle rather than constructor parameters, so they are still there when
     * the system recreates the fragment; initView reads them back.
     */
    public static CompanyKefuFragment newInstance(int page, String title, String companyId) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_USERNAME, companyId);
        CompanyKefuFragment fragment = new CompanyKefuFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        // Assumes the fragment was built through newInstance; otherwise getArguments() has nothing
        // to read.
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        companyId = getArguments().getString(ARG_USERNAME);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // This list is handed to the adapter as its initial backing data; later pages go through
        // setNewData and addData.
        orders = new ArrayList<>();
        initAdapter();

    }

    private void initAdapter() {
        adapter = new ProfessorKefuListAdapter(orders, getContext());
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, lv);
        // Child views (tel, msg, ufuBtn) are dispatched by view id in onItemChildClick; a tap on
        // the rest of the row goes to onSimpleItemClick.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinServiceAccount item = (UinServiceAccount) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tel://电话。
                        // The number comes from the item's mobile seat and is shown in the dialog
                        // and dialled only after the positive button is pressed.
                        final String mobile = item.getUinServiceMobileSeat().getMobileNo();
                        AlertDialog dialog = new AlertDialog(getContext());
                        dialog.builder();
                        dialog.setTitle("请注意！");
                        dialog.setMsg("确认拨打：" + mobile);
                        dialog.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null or empty number shows a toast instead of dialling.
                                if (Sys.isNotNull(mobile)) {
                                    // Without CALL_PHONE, the permission is requested first and
                                    // the call is placed from the grant callback instead.
                                    if (!PermissionsManager.getInstance().hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
                                        grantLoactionPermissons(mobile);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                        // ACTION_CALL needs the granted permission; if the check
                                        // fails the click does nothing.
                                        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(intent);
                                    }
                                } else {
                                    MyUtil.showToast("联系电话不存在");
                                }
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.msg://留言
                        // Uses the fragment's companyId, not the tapped item, and passes this
                        // fragment as the view for the answer.
                        presenter.getKefuMessageInfo(companyId, CompanyKefuFragment.this);
                        break;
                    case R.id.ufuBtn://根据Url进入h5页面或原生页面
                        // Kept so onActivityResult can hand the item's company id to sendResume
                        // after the resume list closes.
                        uinServiceAccount = (UinServiceAccount) adapter.getItem(position);
                        // Type 0 opens the resume list for a result under request code 1000; type
                        // 3 opens customAddress in the web page titled with the service name; any
                        // other type only shows a toast.
                        int customType = item.getCustomType();
                        switch (customType) {
                            case 0: //简历投递
                                Intent intent = new Intent(getContext(), MyResumeListActivity.class);
                                startActivityForResult(intent, 1000);
                                break;
                            case 3:
                                Intent intent1 = new Intent(getContext(), H5WebActivity.class);
                                intent1.putExtra("url", item.getCustomAddress());
                                intent1.putExtra("title", item.getServiceName());
                                startActivity(intent1);
                                break;
                            default:
                                MyUtil.showToast("正在开发中");
                                break;
                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the company info page for the tapped account: its id goes in as "id", as
                // "uNo" and as the string "accountId", along with from = 1 and its companyId.
                UinServiceAccount item = (UinServiceAccount) adapter.getItem(position);
                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", item.getId());
                LoginInformation.getInstance().getUser().getUserName();
                intent.putExtra("uNo", item.getId());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", "" + item.getId());
                intent.putExtra("companyId", item.getCompanyId());
                startActivity(intent);
            }
        });

    }

    /**
     * 跳转到我的简历返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1000 (from the ufuBtn resume case) and result code 2000
        // is handled, reading the chosen resume id from the "id" extra; every other result is
        // ignored.
        if (requestCode == 1000 && resultCode == 2000) {
            String id = data.getStringExtra("id");
            sendResume(id);
        }
    }

    /**
     * 投递简历
     *
     * @param resumeId
     */
    private void sendResume(String resumeId) {
        // The request body pairs the chosen resume with the company of the last ufuBtn account and
        // is sent as fastjson-serialized JSON.
        CompanyResumes companyResumes = new CompanyResumes();
        companyResumes.setResumeId(resumeId);
        companyResumes.setCompanyId(uinServiceAccount.getCompanyId());
        // Cancels any request still running under this fragment's tag before the new one is sent
        // under the same tag, so only the latest submission runs.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<String>>post(MyURL.kRestURL + "resume/applyToCompany")
                .upJson(JSON.toJSONString(companyResumes))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // Only success is handled, by showing the server's resultInfo text;
                        // failures produce no message here.
                        MyUtil.showToast(response.body().resultInfo);
                    }
                });
    }

    /**
     * Requests CALL_PHONE and, once granted, dials the number captured from the dialog; denial
     * does nothing.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before getDatas runs; the delayed first fetch asks for page 1.
        presenter = new CompanyPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Sends the current page number; the list arrives through refreshKefuUi.
        presenter.getKefuByUsernamenew(companyId, PAGE_SIZE, this);
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next response replace the list instead of appending to it.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more decision runs and re-enabled at the end
        // of the posted runnable, before any delayed fetch completes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the size of the last response as an end marker. With 7 items last time,
                    // 7 < 10 ends loading; with 10, the next page is fetched after the delay.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * Size of the most recent response only, not the total shown; written in refreshKefuUi.
     */
    private int mCurrentCounter;

    /**
     * 数据回调
     *
     * @param lst
     */
    @Override
    public void refreshKefuUi(List<UinServiceAccount> lst) {
        // Any exception here, such as lst.size() on a null list, is swallowed, and PAGE_SIZE then
        // stays unchanged.
        try {
            // For example, a first response of 10 items replaces the list, stops the refresh
            // spinner, enables load more, sets mCurrentCounter to 10 and advances PAGE_SIZE to 2;
            // the next response is appended.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(lst);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(lst);
            }
            // 记录当前已加载数量
            mCurrentCounter = lst.size();
            // 页数自增
            PAGE_SIZE++;
        } catch (Exception e) {

        }

    }

    /**
     * The remaining ICompanyView callbacks do nothing, because this fragment only requests
     * service-account data.
     */
    @Override
    public void refreshQuanziUI(List<QuanziEntity> lst) {

    }

    @Override
    public void refreshCompanyUi(UinCompany uinCompany, int falg) {

    }

    @Override
    public void refreshCompanyMeetingUI(List<UinMeetingsEntity> lst) {

    }

    @Override
    public void refreshCancelButton(int position) {

    }


}
