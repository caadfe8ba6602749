/*
 * Shows a searchable list of resumes for the logged-in user's company, with a letter index beside
 * it. A header row holds the user's own profile, latest work and study entries, filter pickers and
 * shortcuts to related screens. initView wires the views and calls initAdapter, which builds the
 * header; initPresenter then waits half a second and calls getData for the header and getDatas for
 * the list. Every list reload goes through getDatas, which reads the shared fields address,
 * ageSection and studyStr and lets only its newest response replace the adapter data. Swipe
 * refresh, the search box, the filter pickers, the sort options and a successful delete all end in
 * getDatas. Results that come back to onActivityResult either upload a card image or bind a
 * process.
 */
package com.telvalor.activity.businesscardholder;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.FloatingActionButton;
import com.tandong.bottomview.view.BottomView;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.activity.control.ControlCenterLActivity;
import com.telvalor.activity.resume.CreateResumeActivity;
import com.telvalor.activity.resume.MyResumeListActivity;
import com.telvalor.activity.resume.ResumeHomeActivity;
import com.telvalor.adapter.ResumeCenterAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinStudyExperience;
import com.yc.everydaymeeting.model.UinWorkExperience;
import com.yc.everydaymeeting.sortlist.PinyinResumeComparator;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Serves as its own toolbar menu listener and swipe refresh listener; initView registers both.
 */
public class ResumeCenterActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.lv)
    RecyclerView lv;
    private ResumeCenterAdapter adapter;
    /**
     * Delay in milliseconds before the first load in initPresenter and before each pull-to-refresh
     * reload.
     */
    private long delayMillis = 500;
    /**
     * Header row inflated in initAdapter and added to the adapter; getData looks its study and
     * work views up again on each response.
     */
    private View headerView;
    private TextView matter_nameTv;
    private TextView numTv;
    private TextView selectionTv;
    private TextView sendmp;
    private TextView mgrTv;
    /**
     * The bottom sheet and the views stored below it are rebuilt on each mgrTv tap, so these
     * fields always point at the sheet built last.
     */
    private BottomView bottomView;
    private LinearLayout actionLayout;
    private LinearLayout selec0, selec1, selec2, selec3;
    private TextView workContentTv;
    private TextView studyContentTv;
    private ImageView ivGender;
    private LinearLayout action1;
    private LinearLayout action2;
    private LinearLayout action0;
    private LinearLayout action3;
    private LinearLayout action4;
    /**
     * Holds the resumes from the latest accepted getDatas response, sorted; the empty list created
     * in initView is the one initAdapter hands to the adapter.
     */
    private List<BasicResume> controls;
    /**
     * Set after the first cached response is shown, so cached data reaches the screen at most once
     * per activity instance; later searches and filters wait for the network.
     */
    private boolean isInitCache = false;
    /**
     * Incremented by each getDatas call; only the latest call's response updates the list.
     */
    private int datasRequestId = 0;
    private ABViewUtil abViewUtil;
    /**
     * age, address and studyStr hold the texts shown in the three pickers, where "不限" means no
     * filter; address and studyStr are then sent as empty strings, while age only feeds
     * ageSection.
     */
    private String age = "不限";
    /**
     * Sent as the age parameter: the picked entry's position in the age list, 0 for "不限".
     */
    private int ageSection = 0;
    private String address = "不限";
    private String studyStr = "不限";
    private TextView tv_liucheng;
    /**
     * Shown as the process label in the management sheet; while null the sheet shows its default
     * label.
     */
    private String userName;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_center);

    }

    @Override
    public void initView() {
        // Must exist before initAdapter runs, because that method passes this list to the adapter.
        controls = new ArrayList<>();
        getToolbar().setOnMenuItemClickListener(this);
        getSearchView().setVisibility(View.VISIBLE);
        sideBar = findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Finds the first row whose sort key equals the tapped letter and scrolls it to
                // the top. The header count is added because adapter positions include the header:
                // with one header and the first "C" row at data index 4, the list scrolls to
                // position 5. If no row matches, nothing scrolls.
                for (int j = 0; j < adapter.getData().size(); j++) {
                    if (adapter.getItem(j).getSort().equals(index)) {
                        ((LinearLayoutManager) lv.getLayoutManager()).scrollToPositionWithOffset(j + adapter.getHeaderLayoutCount(), 0);
                        return;
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateResumeActivity.class);
                startActivity(intent);
            }
        });
        // Ties the button to the list so it hides and shows as the list scrolls.
        fab.attachToRecyclerView(lv);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new request with the full current text; datasRequestId lets
                // only the last one's response land, so fast typing cannot leave an older result
                // on screen.
                getDatas(s.toString());
            }
        });

    }

    @Override
    public void initPresenter() {
        controls.clear();
        // abViewUtil is created here, not in initView; the address picker in the header uses this
        // instance.
        abViewUtil = new ABViewUtil(getContext());

        // getData runs before getDatas because it cancels every request tagged with this activity,
        // which would otherwise drop the list request just sent.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getData();
                getDatas("");
            }
        }, delayMillis);

    }

    private void getData() {
        final SysUserModel userModel = LoginInformation.getInstance().getUser();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "user/getStudyAndWorkExperienceList.shtml")
                .params("userId", userModel.getId())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // Only the first entry of each list is shown, as "position | company" and
                        // "education | school"; a null or empty list leaves that header line as it
                        // was.
                        List<UinWorkExperience> workExperiences = response.body().workList;
                        List<UinStudyExperience> studyExperiences = response.body().studyList;
                        // Looked up again from headerView; these are the same views initAdapter
                        // found.
                        studyContentTv = headerView.findViewById(R.id.studyContentTv);
                        workContentTv = headerView.findViewById(R.id.workContentTv);
                        if (workExperiences != null && workExperiences.size() > 0) {
                            UinWorkExperience workInfo = workExperiences.get(0);
                            workContentTv.setText(workInfo.getPositionName() + " | " + workInfo.getCompanyName());
                        }
                        if (studyExperiences != null && studyExperiences.size() > 0) {
                            UinStudyExperience uinStudyInfo = studyExperiences.get(0);
                            studyContentTv.setText(uinStudyInfo.getEducation() + " | " + uinStudyInfo.getSchoolName());
                        }
                    }
                });
    }

    private void getDatas(String key) {
        // Captured per call so the callbacks below can tell whether a newer call has started
        // since.
        final int requestId = ++datasRequestId;
        // Always asks for page 1 with no work-year filter, and the search text goes in realName.
        // Example: searching "Li" with address "不限" sends realName=Li and an empty address. The
        // cache key joins user name, company, search text, ageSection, studyStr and address, so
        // each filter combination keeps its own cached copy.
        OkGo.<LzyResponse<BasicResume>>post(MyURL.kRestURL + "resume/showAllResume")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("current", "1")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("realName", key)
                .params("age", ageSection)
                .params("workYear", "")
                .params("education", studyStr.equals("不限") ? "" : studyStr)
                .params("address", address.equals("不限") ? "" : address)
                .tag(this)
                .cacheKey(MyURL.kRestURL + "resume/showAllResume" + LoginInformation.getInstance().getUser().getUserName() + Setting.getMyAppSpWithCompany() + key + ageSection + studyStr + address)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<BasicResume>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        // The spinner stops before the staleness check, so even a superseded
                        // response ends a pull-to-refresh.
                        swipeLayout.setRefreshing(false);
                        // A newer getDatas call has started; dropping this response keeps the list
                        // from showing results for an old search text or filter.
                        if (requestId != datasRequestId) {
                            return;
                        }
                        controls = response.body().list;
                        int all = response.body().total;
                        // A null list leaves the previous rows and count in place; the count shown
                        // is the size of the returned list.
                        if (controls != null) {
                            numTv.setText("简历(" + controls.size() + ")");
                            // Sorted in place before the same list becomes the adapter's data.
                            Collections.sort(controls, new PinyinResumeComparator());
                            adapter.setNewData(controls);
                        }
                    }

                    // FIRST_CACHE_THEN_REQUEST delivers any cached copy here before the network
                    // result arrives. Only the first such copy in this activity is passed through
                    // onSuccess, and so through its requestId check; the network response that
                    // follows still replaces it.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<BasicResume>> response) {
                        super.onCacheSuccess(response);
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    // Stops the spinner on failure; the list keeps its earlier rows.
                    @Override
                    public void onError(Response<LzyResponse<BasicResume>> response) {
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                    }

                });
    }


    private void initAdapter() {
        adapter = new ResumeCenterAdapter(controls);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Inflated against the list's parent only to get layout parameters (attachToRoot false);
        // the adapter then places it as the list header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_resumeholder, (ViewGroup) lv.getParent(), false);

        matter_nameTv = headerView.findViewById(R.id.matter_nameTv);
        numTv = headerView.findViewById(R.id.numTv);
        selectionTv = headerView.findViewById(R.id.selectionTv);
        adapter.setHeaderView(headerView);

        final SysUserModel userModel = LoginInformation.getInstance().getUser();
        TextView erweima = headerView.findViewById(R.id.erweima);
        sendmp = headerView.findViewById(R.id.sendmp);
        sendmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeCenterActivity.this, MyResumeListActivity.class);
                intent.putExtra("isCenter", true);
                startActivity(intent);
            }
        });

        action1 = headerView.findViewById(R.id.action1);
        action0 = headerView.findViewById(R.id.action0);
        action2 = headerView.findViewById(R.id.action2);
        action3 = headerView.findViewById(R.id.action3);
        action4 = headerView.findViewById(R.id.action4);
        // Company "0" shows action3 and hides action4; any other company value does the reverse.
        if (Setting.getMyAppSpWithCompany().equals("0")) {
            action4.setVisibility(View.GONE);
            action3.setVisibility(View.VISIBLE);
        } else {
            action4.setVisibility(View.VISIBLE);
            action3.setVisibility(View.GONE);
        }
        AvatarImageView headImg = headerView.findViewById(R.id.avatar);
        RelativeLayout rl_layout = headerView.findViewById(R.id.rl_layout);
        TextView resume_nameTv = headerView.findViewById(R.id.resume_nameTv);
        TextView designTv = headerView.findViewById(R.id.designTv);
        studyContentTv = headerView.findViewById(R.id.studyContentTv);
        workContentTv = headerView.findViewById(R.id.workContentTv);
        mgrTv = headerView.findViewById(R.id.mgrTv);
        ivGender = headerView.findViewById(R.id.iv_gender);

        resume_nameTv.setText(LoginInformation.getInstance().getUser().getNickName());
        designTv.setText(userModel.getAddress());
        // The profile row and sendmp both open the resume list with isCenter set to true.
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeCenterActivity.this, MyResumeListActivity.class);
                intent.putExtra("isCenter", true);
                startActivity(intent);
            }
        });
        // Uses the stored icon if there is one, otherwise an avatar drawn from the nickname.
        if (Sys.isNotNull(userModel.getIcon())) {
            MyUtil.loadImageDymic(userModel.getIcon(), headImg, 4);
        } else {
            headImg.setTextAndColor2(userModel.getNickName(), 1);
        }
        // Any gender value other than "男" gets the second icon.
        if (userModel.getGender().equals("男")) {
            MyUtil.loadImageDymic(R.drawable.nan, ivGender, 0);
        } else {
            MyUtil.loadImageDymic(R.drawable.nv, ivGender, 0);
        }

        action0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ResumeCenterActivity.this, ResumeContactActivity.class);
                startActivity(intent);
            }
        });

        action1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ResumeCenterActivity.this, ResumeGroupActivity.class);
                startActivity(intent);
            }
        });

        action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseStartActivity(new Intent(ResumeCenterActivity.this, BaseTabActivity.class).putExtra("type", 28));
            }
        });
        action3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseStartActivity(new Intent(ResumeCenterActivity.this, BaseTabActivity.class).putExtra("type", 29));
            }
        });
        action4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ResumeBindMatterActivty.class);
                intent.putExtra("isSeleted", false);
                // Started for a result with request code 1005; onActivityResult binds the first
                // returned item when the result code is 1001.
                startActivityForResult(intent, 1005);
            }
        });
        final SuperTextView addressStv = headerView.findViewById(R.id.address_stv);
        final SuperTextView ageStv = headerView.findViewById(R.id.age_stv);
        final SuperTextView studyStv = headerView.findViewById(R.id.study_stv);
        final LinearLayout selcetionLayout = headerView.findViewById(R.id.selcetionLayout);
        // The initial texts are set before the watchers below are attached, so filling them in
        // does not start a reload.
        addressStv.setRightString(address);
        ageStv.setRightString(age);
        studyStv.setRightString(studyStr);
        addressStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the abViewUtil instance that initPresenter creates.
                abViewUtil.showQuyuPop(getContext(), addressStv.getRightTextView());
            }
        });
        ageStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ABViewUtil.showWheelDialog(ageStv.getRightTextView(), getContext(), Arrays.asList(getResources().getStringArray(R.array.age_type)));
            }
        });
        studyStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ABViewUtil.showWheelDialog(studyStv.getRightTextView(), getContext(), Arrays.asList(getResources().getStringArray(R.array.study_type)));
            }
        });
        // A picker writes its choice into the filter's text view; the filters are read back from
        // the text views then, and the list reloads with an empty name filter. The age is sent as
        // its position in the age list.
        TextWatcher filterPicked = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three fields are read again on a change to any one picker, so each request
                // carries the current state of every filter.
                address = addressStv.getRightString();
                age = ageStv.getRightString();
                // indexOf returns -1 for text not found in the age array, and Math.max turns that
                // into 0; picking the third entry sends 2.
                ageSection = Math.max(0, Arrays.asList(getResources().getStringArray(R.array.age_type)).indexOf(age));
                studyStr = studyStv.getRightString();
                getDatas("");
            }
        };
        // One watcher instance serves all three pickers.
        addressStv.getRightTextView().addTextChangedListener(filterPicked);
        ageStv.getRightTextView().addTextChangedListener(filterPicked);
        studyStv.getRightTextView().addTextChangedListener(filterPicked);
        selectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the filter panel between shown and hidden.
                if (selcetionLayout.getVisibility() == View.GONE) {
                    selcetionLayout.setVisibility(View.VISIBLE);
                } else {
                    selcetionLayout.setVisibility(View.GONE);
                }
            }
        });

        mgrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on every tap; nothing from an earlier sheet is reused.
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_resumeholder_mgr, null);
                bottomView = new BottomView(getContext(), R.style.BottomViewTheme_Defalut, contentView);
                actionLayout = (LinearLayout) contentView.findViewById(R.id.actionLayout);
                selec0 = (LinearLayout) contentView.findViewById(R.id.selec0);
                selec1 = (LinearLayout) contentView.findViewById(R.id.selec1);
                selec2 = (LinearLayout) contentView.findViewById(R.id.selec2);
                selec3 = (LinearLayout) contentView.findViewById(R.id.selec3);
                tv_liucheng = (TextView) contentView.findViewById(R.id.tv_liucheng);
                tv_liucheng.setText(userName == null ? "绑定流程" : userName);
                LinearLayout action2 = (LinearLayout) contentView.findViewById(R.id.action2);
                action2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), ControlCenterLActivity.class);
                        intent.putExtra("isSeleted", true);
                        // Uses the same request code 1005 as action4 in the header, so both
                        // results reach the same branch of onActivityResult.
                        startActivityForResult(intent, 1005);
                    }
                });
                LinearLayout action0 = (LinearLayout) contentView.findViewById(R.id.action0);
                action0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sheet is dismissed before the new screen starts, so it is not still
                        // open on return.
                        bottomView.dismissBottomView();
                        Intent intent = new Intent(getContext(), SelectResumeGroupListActivity.class);
                        intent.putExtra("isSelected", true);
                        startActivity(intent);
                    }
                });
                LinearLayout action1 = (LinearLayout) contentView.findViewById(R.id.action1);
                action1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomView.dismissBottomView();
                        Intent intent = new Intent(getContext(), CopyResumeGroupListActivity.class);
                        intent.putExtra("isSelected", true);
                        startActivity(intent);
                    }
                });

                // The saved choice is a view id stored as text. Each option whose id text matches
                // it is highlighted, and the default value applies until a choice has been saved.
                String card_sort_id = MyApplication.getInstance().getSP().getString("card_sort_id", "2131299517");

                if (card_sort_id.equals(selec0.getId() + "")) {
                    selec0.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }

                if (card_sort_id.equals(selec1.getId() + "")) {
                    selec1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                if (card_sort_id.equals(selec2.getId() + "")) {
                    selec2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                if (card_sort_id.equals(selec3.getId() + "")) {
                    selec3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                // All four sort options get the same listener class, which saves the tapped option
                // and reloads the list.
                selec3.setOnClickListener(new MySelectionOnclickListener());
                selec0.setOnClickListener(new MySelectionOnclickListener());
                selec2.setOnClickListener(new MySelectionOnclickListener());
                selec1.setOnClickListener(new MySelectionOnclickListener());
                TextView cancelBtn = (TextView) contentView.findViewById(R.id.cancelBtn);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomView.dismissBottomView();
                    }
                });
                bottomView.setAnimation(R.style.BottomToTopAnim);
                bottomView.showBottomView(true);
            }
        });
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Any row left swiped open is closed before the tap is handled; the resume is then
                // read from the adapter data at the tapped position.
                ResumeCenterActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                final BasicResume userModel = ResumeCenterActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_layout:
                        Intent intent = new Intent(ResumeCenterActivity.this, ResumeHomeActivity.class);
                        intent.putExtra("userModel", userModel);
                        startActivity(intent);
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Deleting is allowed when the company role flag is true or when the
                        // resume belongs to the current user; anyone else gets a message and no
                        // dialog.
                        if (Setting.getMyAppSpWithCompanyRole() == true || userModel.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        } else {
                            MyUtil.showToast("你没有权限删除");
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(ResumeCenterActivity.this.getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你确定要删除吗？");
                        // Only the confirm button deletes: the row is closed again and
                        // deleteResume reloads the list once the server reports success.
                        builder.setPositiveButton("确定", (di, which) -> {
                            di.dismiss();
                            ResumeCenterActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            deleteResume(userModel.getId());
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);

            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging the list closes any row left swiped open.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    ResumeCenterActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    private void deleteResume(String resumeId) {
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "resume/deleteResume.shtml")
                .params("resumeId", resumeId)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // After a successful delete the list reloads with an empty search text;
                        // nothing here reloads on failure.
                        getDatas("");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK (-1) carries an image path, which is uploaded as a card
        // image for the current user.
        if (requestCode == 1 && -1 == resultCode) {
            String path = data.getStringExtra("IMAGE_PATH");
            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("icon", new File(path))
                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                            // Any failure here, such as a null model, shows a message and the edit
                            // screen is not opened.
                            try {
                                UinUserBusinessCard businessCard = response.body().model;
                                Intent intent = new Intent(ResumeCenterActivity.this, EditNameCardActivity.class);
                                intent.putExtra("cardId", businessCard.getId());
                                startActivity(intent);
                            } catch (Exception e) {
                                MyUtil.showToast("名片识别失败");
                            }
                        }
                    });
        } else if (requestCode == 1005 && resultCode == 1001) {
            ArrayList<UinFlowMatter> list = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
            // Only the first selected item is bound; an empty list does nothing.
            if (list.size() > 0) {
                bindProcess(list.get(0).getId());
            }
        }
    }

    private void bindProcess(String processId) {
        // Cancels every request tagged with this activity, list loads included, before the bind
        // request is sent.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "company/bindProcess.shtml")
                .params("processId", processId)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast("绑定成功");
                    }
                });
    }

    /**
     * The spinner is stopped in getDatas' onSuccess and onError, so a failed request also stops it.
     */
    @Override
    public void onRefresh() {
        // Reloads with an empty search text after delayMillis, whatever the search box holds.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas("");
            }
        }, delayMillis);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false; onEventComming below has an empty body.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items itself; returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false, so no menu item click is consumed here.
        return false;
    }

    /**
     * Click listener for the sort options in the management sheet. It reads actionLayout and
     * bottomView, so it acts on the sheet built by the latest mgrTv tap.
     */
    private class MySelectionOnclickListener implements View.OnClickListener {
        @SuppressLint("ResourceType")
        @Override
        public void onClick(View view) {
            // Resets the tag of every row in actionLayout to false before the tapped option's tag
            // is checked.
            for (int i = 0; i < actionLayout.getChildCount(); i++) {
                ((LinearLayout) actionLayout.getChildAt(i)).setTag(false);
                view.setBackground(null);
            }

            if (view.getTag() != null && (boolean) view.getTag()) {
                view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                view.setTag(true);
            } else {
                view.setBackground(null);
                view.setTag(false);
            }
            // The tapped option's view id is saved as text under card_sort_id, the value the next
            // sheet compares against to highlight an option. The sheet then closes and the list
            // reloads with an empty search text.
            MyApplication.getInstance().getSP().edit().putString
                    ("card_sort_id", "" + view.getId())
                    .apply();
            bottomView.dismissBottomView();
            getDatas("");

        }
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

}
