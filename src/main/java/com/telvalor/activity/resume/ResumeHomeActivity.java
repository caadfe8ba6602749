/*
 * Shows one person's resume: header, contact details, tags, and lists of work and education
 * history, all taken from a BasicResume passed in the intent under "userModel". onCreate wires the
 * views and listeners, then getDatas posts a request; its response goes through loadingUI, which
 * refills both RecyclerView adapters, the tag layout and the text fields. Edit and delete controls
 * are attached only when the resume's user id matches the logged-in user. Editor screens are
 * opened with startActivityForResult, and onActivityResult calls getDatas again, so every return
 * from an editor reloads the page. A scroll listener and a refresh-header listener share mOffset
 * and mScrollY to move the parallax header and fade the toolbar.
 */
package com.telvalor.activity.resume;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telvalor.activity.publish.UserPublishActivity;
import com.telvalor.adapter.EducationExperienceAdapter;
import com.telvalor.adapter.ResumeTagAdapter;
import com.telvalor.adapter.WorkExperienceAdapter;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ResumeLabel;
import com.telvalor.bean.StudyExperience;
import com.telvalor.bean.UserModel;
import com.telvalor.bean.WorkExperience;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.StatusBarUtil;
import com.telvalor.widget.FlowTagLayout;
import com.telvalor.widget.MyRecyclerView;
import com.telvalor.widget.OnTagSelectListener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResumeHomeActivity extends AppCompatActivity {
    private BasicResume userModel;//传递过来的用户信息
    private TextView tv_name, tv_companyName, tv_mark, tv_edit, tv_read, tv_phone, tv_address;
    private LinearLayout root_layout;
    private CircleImageView cv_icon;
    private ImageView company_logo;
    private BasicResume resume;//请求后的用户信息
    private FlowTagLayout flow_layout;//简历标签
    private MyRecyclerView item_work, item_education;//简历工作经历 和 教育经历
    /**
     * Half of the refresh header's pull offset. It is combined with mScrollY (the scroll distance,
     * capped at 170dp) so that each of the two listeners can set the parallax translation from
     * both values.
     */
    private int mOffset = 0;
    private int mScrollY = 0;
    private EducationExperienceAdapter educationAdapter;
    private WorkExperienceAdapter workAdapter;
    /**
     * These two lists are only the adapters' first backing lists; loadingUI replaces them with the
     * lists from each response.
     */
    private List<StudyExperience> studyExperience = new ArrayList<>();//教育经历
    private List<WorkExperience> workExperience = new ArrayList<>();//工作经历

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_home);

        // May be null. onCreate then hides the owner controls and, at its end, shows a toast and
        // finishes instead of loading.
        userModel = (BasicResume) getIntent().getSerializableExtra("userModel");
        cv_icon = (CircleImageView) findViewById(R.id.cv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_companyName = (TextView) findViewById(R.id.tv_companyName);
        company_logo = (ImageView) findViewById(R.id.cv_icon);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_mark = (TextView) findViewById(R.id.tv_mark);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_read = (TextView) findViewById(R.id.tv_read);
        root_layout = (LinearLayout) findViewById(R.id.root_layout);
        tv_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeHomeActivity.this, ResumeReadActivity.class);
                // resume is set only when getDatas succeeds, so a tap before the first response
                // arrives does nothing.
                if (resume == null) {
                    return;
                }
                intent.putExtra("basicId", resume.getId());
                startActivity(intent);
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeHomeActivity.this, CreateResumeActivity.class);
                // Passes the intent's resume rather than the one loaded from the server.
                intent.putExtra("userModel", userModel);
                startActivity(intent);
            }
        });
        View layout_1 = findViewById(R.id.layout_1);
        View layout_2 = findViewById(R.id.layout_2);
        View layout_3 = findViewById(R.id.layout_3);
        View layout_4 = findViewById(R.id.layout_4);
        View layout_5 = findViewById(R.id.layout_5);
        View layout_6 = findViewById(R.id.layout_6);
        View layout_7 = findViewById(R.id.layout_7);
        // Each call attaches a click listener that picks its destination from the view id; see the
        // helper below.
        onClick(layout_1);
        onClick(layout_2);
        onClick(layout_3);
        onClick(layout_4);
        onClick(layout_5);
        onClick(layout_6);
        onClick(layout_7);

        SysUserModel user = LoginInformation.getInstance().getUser();
        Toolbar toolbar = findViewById(R.id.toolbar);
        View parallax = findViewById(R.id.parallax);
        findViewById(R.id.buttonBarLayout);
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        item_work = findViewById(R.id.item_work);
        item_education = (MyRecyclerView) findViewById(R.id.item_education);
        flow_layout = (FlowTagLayout) findViewById(R.id.flow_layout);
        LinearLayout addWorkExperienceBtn = findViewById(R.id.addWorkExperienceBtn);
        LinearLayout addEducationExperienceBtn = findViewById(R.id.addEducationExperienceBtn);

        // The owner sees the add buttons and the visit counter. Any other viewer, or a missing
        // resume, gets the edit and visit controls and root_layout hidden.
        if (userModel != null) {
            if (userModel.getUserId().equals(user.getId())) {
                addWorkExperienceBtn.setVisibility(View.VISIBLE);
                addEducationExperienceBtn.setVisibility(View.VISIBLE);
                tv_read.setVisibility(View.VISIBLE);
            }else {
                tv_edit.setVisibility(View.GONE);
                tv_read.setVisibility(View.GONE);
                root_layout.setVisibility(View.GONE);
            }
        }else {
            tv_edit.setVisibility(View.GONE);
            tv_read.setVisibility(View.GONE);
            root_layout.setVisibility(View.GONE);
        }

        // Listeners are attached even when the buttons stay hidden, and they read
        // userModel.getId() when clicked.
        setWorkEducationExperienceBtnListener(addWorkExperienceBtn,addEducationExperienceBtn);//设置经历按钮监听器

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);


        // Both gestures are turned off, so the listener below mainly relays header movement to the
        // parallax view and the toolbar.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        //设置是否启用下拉刷新功能
        //设置是否启用上拉加载更多功能
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(3000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Example: offset 200 gives mOffset 100; with mScrollY 40 the parallax moves down
                // 60px. The toolbar alpha reaches 0 once percent reaches 1.
                mOffset = offset / 2;
                parallax.setTranslationY(mOffset - mScrollY);
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Scroll distance over which the toolbar fades in, converted from 170dp to pixels.
            private int h = DensityUtil.dp2px(170);
            // Masking with 0x00ffffff keeps the RGB of the color and clears its alpha, so an alpha
            // can be OR-ed in from the scroll position.
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.E539EF1) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The update runs only if the last recorded position was below h. An event that
                // reaches h records h, so further scrolling leaves the toolbar opaque without
                // recomputing. On the way back, the first event after a position past h only
                // records the raw value.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Alpha is 255 * scroll / h. On a screen where 170dp is 510px, scrollY 255
                    // gives alpha 127 (integer division), which shifted left by 24 becomes the top
                    // byte of the color.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    parallax.setTranslationY(mOffset - mScrollY);
                }
                lastScrollY = scrollY;
            }
        });
        // The toolbar starts fully transparent until the first scroll event sets its alpha.
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        // Vertical scrolling is turned off so the list scrolls with the NestedScrollView. A
        // separate manager is made for each list because a LayoutManager can be attached to only
        // one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        item_work.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        item_education.setLayoutManager(layoutManager2);
        educationAdapter = new EducationExperienceAdapter(studyExperience);
        item_education.setAdapter(educationAdapter);

        workAdapter = new WorkExperienceAdapter(workExperience);
        item_work.setAdapter(workAdapter);

        // Edit and delete on work rows are only available when the logged-in user owns this
        // resume.
        if (userModel != null) {
            if (userModel.getUserId().equals(user.getId())) {
                item_work.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {

                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        WorkExperience wkEx = (WorkExperience) adapter.getData().get(position);
                        Intent intent = new Intent(ResumeHomeActivity.this, CreateResumeWorkActivity.class);
                        intent.putExtra("basicId", userModel.getId());
                        intent.putExtra("workExperience", wkEx);
                        // Every editor uses request code 5000. onActivityResult ignores the code
                        // and reloads.
                        startActivityForResult(intent, 5000);
                    }

                    @Override
                    public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                        super.onItemLongClick(adapter, view, position);

                        final AlertDialog.Builder builder = new AlertDialog.Builder(ResumeHomeActivity.this);
                        builder.setTitle("请注意");
                        builder.setMessage("你是否要删除");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The item is read by position when the user confirms, from the
                                // adapter's list at that moment.
                                WorkExperience wkModel = (WorkExperience) adapter.getData().get(position);
                                // Deletes by the row's numeric id and reloads the resume on
                                // success. The request has no tag, so the cancelTag call in
                                // getDatas does not cancel it.
                                OkGo.<LzyResponse<UserModel>>post(MyURL.kRestURL + "resume/delWorkExperience").params("id", wkModel.getId().intValue()).execute(new DialogCallback<LzyResponse<UserModel>>(ResumeHomeActivity.this) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                        MyUtil.showToast("删除成功");
                                        getDatas();
                                    }
                                });
                                // The dialog closes at once; it does not wait for the request to
                                // finish.
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                });
            }
        }

        if (userModel != null) {
            if (userModel.getUserId().equals(user.getId())) {
                item_education.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        StudyExperience edu = (StudyExperience) adapter.getData().get(position);
                        Intent intent = new Intent(ResumeHomeActivity.this, CreateResumeEducationActivity.class);
                        intent.putExtra("basicId", userModel.getId());
                        intent.putExtra("studyExperience", edu);
                        startActivityForResult(intent, 5000);
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        StudyExperience edu = (StudyExperience) adapter.getData().get(position);
                        Intent intent = new Intent(ResumeHomeActivity.this, CreateResumeEducationActivity.class);
                        intent.putExtra("basicId", userModel.getId());
                        intent.putExtra("studyExperience", edu);
                        startActivityForResult(intent, 5000);
                    }

                    @Override
                    public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                        super.onItemLongClick(adapter, view, position);

                        final AlertDialog.Builder builder = new AlertDialog.Builder(ResumeHomeActivity.this);
                        builder.setTitle("请注意");
                        builder.setMessage("你是否要删除");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                StudyExperience stuModel = (StudyExperience) adapter.getData().get(position);
                                // Same flow as the work-row delete, against the study-experience
                                // endpoint.
                                OkGo.<LzyResponse<UserModel>>post(MyURL.kRestURL + "resume/delStudyExperience").params("id", stuModel.getId().intValue()).execute(new DialogCallback<LzyResponse<UserModel>>(ResumeHomeActivity.this) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                        MyUtil.showToast("删除成功");
                                        getDatas();
                                    }
                                });
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }

                });
            }
        }

        // Loading starts only here, after every listener and adapter is in place, because
        // loadingUI writes into those adapters.
        if (userModel != null) {
            getDatas();
        } else {
            MyUtil.showToast("数据格式错误");
            finish();
        }
    }

    /**
     * Registers one listener per view. The switch checks the captured view's id, so layout_1 opens
     * the user's publications, layouts 5 to 7 open the relationship screen with a title, and the
     * others open it without one.
     */
    private void onClick(final View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (view.getId()) {
                    case R.id.layout_1: {
                        Intent intent = new Intent(ResumeHomeActivity.this, UserPublishActivity.class);
                        intent.putExtra("nickName", userModel.getRealName());
                        intent.putExtra("userName", userModel.getUserName());
                        startActivity(intent);
                    }
                    break;
                    case R.id.layout_5: {
                        Intent intent = new Intent(ResumeHomeActivity.this, ResumeRelationshipActivity.class);
                        intent.putExtra("title", "同行");
                        startActivity(intent);
                    }
                    break;
                    case R.id.layout_6: {
                        Intent intent = new Intent(ResumeHomeActivity.this, ResumeRelationshipActivity.class);
                        intent.putExtra("title", "同学");
                        startActivity(intent);
                    }
                    break;
                    case R.id.layout_7: {
                        Intent intent = new Intent(ResumeHomeActivity.this, ResumeRelationshipActivity.class);
                        intent.putExtra("title", "校友");
                        startActivity(intent);
                    }
                    break;
                    // Reached by layout_2, layout_3 and layout_4, which open the relationship
                    // screen with no "title" extra.
                    default: {
                        Intent intent = new Intent(ResumeHomeActivity.this, ResumeRelationshipActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
            }
        });
    }

    /**
     * 请求简历数据
     */
    private void getDatas() {

        // Cancels any earlier request tagged with this activity, so a reload started after a
        // delete or an editor result does not race an older one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);

        // Sends the owner's user id, the resume id and the stored company id. The request is
        // tagged with this activity so the next call can cancel it.
        OkGo.<LzyResponse<BasicResume>>post(MyURL.kRestURL + "resume/showPersonalInfo").params("userId", userModel.getUserId()).params("basicId", userModel.getId()).params("companyId", Setting.getMyAppSpWithCompany()).tag(this).execute(new DialogCallback<LzyResponse<BasicResume>>(ResumeHomeActivity.this) {

            @Override
            public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                // Kept in a field because the visit-counter click reads its id.
                resume = response.body().model;
                loadingUI(resume);
            }
        });
    }

    /**
     * 数据渲染
     */
    private void loadingUI(BasicResume resume) {

        // Clears the lists the adapters were last given. If the new response has no entries,
        // the adapters are given an empty list below.
        if (studyExperience != null) {
            studyExperience.clear();
        }
        if (workExperience != null) {
            workExperience.clear();
        }
        // From here the fields point at the response's lists, which the adapters then hold; the
        // next load clears them before replacing them.
        studyExperience = resume.getStudyExperience();
        workExperience = resume.getWorkExperience();
        if (studyExperience != null) {
            // Reversed in place, so the response's last entry ends up at index 0 and shows first.
            Collections.reverse(studyExperience);
        }
        if (workExperience != null) {
            Collections.reverse(workExperience);
        }
        // A default only. It is overwritten below when there is at least one work entry.
        tv_companyName.setText(resume.getCompanyName());

        if (studyExperience != null && !studyExperience.isEmpty()) {
            // An empty list is passed instead of null, so a response without entries clears the
            // list on screen.
            educationAdapter.setNewData(studyExperience);
        } else {
            educationAdapter.setNewData(new ArrayList<StudyExperience>());
        }

        if (workExperience != null && !workExperience.isEmpty()) {
            workAdapter.setNewData(workExperience);
            // Uses index 0 after the reverse. Example: company "A" and position "B" display as
            // "A·B".
            tv_companyName.setText(workExperience.get(0).getCompanyName()+"·"+workExperience.get(0).getPositionName());
        } else {
            workAdapter.setNewData(new ArrayList<WorkExperience>());
        }
        tv_read.setText("访问量：" + resume.getReadCount());

        MyUtil.loadImageDymic(resume.getIcon(), cv_icon, 2);
        tv_name.setText(resume.getRealName());

        List<ResumeLabel> tagList = resume.getTagList();
        if (tagList != null) {
            try {
                if (!tagList.isEmpty()) {

                    // Joins tag names with "|": ["x","y","z"] becomes "x|y|z". With an empty or
                    // null list, tv_mark keeps its previous text.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < tagList.size(); i++) {
                        if (i + 1 == tagList.size()) {
                            sb.append(tagList.get(i).getName());
                        } else {
                            sb.append(tagList.get(i).getName());
                            sb.append("|");
                        }
                    }
                    tv_mark.setText(sb.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MyUtil.loadImageDymic(resume.getIcon(), company_logo, 2);
        // Shows the placeholder text when the number is null. The address below is set in up to
        // three steps, each replacing the last.
        tv_phone.setText(resume.getPhoneNumber() == null ? "未设置" : resume.getPhoneNumber());
        tv_address.setText(resume.getAddress());
        // A null address is split as "", which yields one empty element. Example: "P&C&D" gives
        // three parts, and only the first two are shown, joined as "PC", each passed through
        // Sys.isCheckNull.
        String[] split = (resume.getAddress() == null ? "" : resume.getAddress()).split("&");
        if (split.length > 0) {
            tv_address.setText(Sys.isCheckNull(split[0]));
        }
        if (split.length > 1) {
            tv_address.setText(Sys.isCheckNull(split[0]) + Sys.isCheckNull(split[1]));
        }
        // The same tag list feeds both tv_mark above and the flow layout.
        setResumeTag(flow_layout, resume.getTagList());
    }

    /**
     * 为工作经历和教育经历添加的按钮设置监听器
     *
     * @param addWorkExperienceBtn      工作经历
     * @param addEducationExperienceBtn 教育经历
     */
    private void setWorkEducationExperienceBtnListener(LinearLayout addWorkExperienceBtn,
                                                       LinearLayout addEducationExperienceBtn) {
        addWorkExperienceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeHomeActivity.this, CreateResumeWorkActivity.class);
                intent.putExtra("basicId", userModel.getId());
                startActivityForResult(intent, 5000);
            }
        });
        addEducationExperienceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeHomeActivity.this, CreateResumeEducationActivity.class);
                intent.putExtra("basicId", userModel.getId());
                startActivityForResult(intent, 5000);
            }
        });
    }

    /**
     * 展示简历标签
     */
    private void setResumeTag(FlowTagLayout flowTagLayout,
                              List<ResumeLabel> tagList) {
        // A new adapter is made on every load, which replaces the previous one. Tags from an
        // earlier response are therefore not kept alongside the new ones.
        flowTagLayout.setTagCheckedMode(0);
        ResumeTagAdapter<String> tagAdapter = new ResumeTagAdapter<>(this);
        flowTagLayout.setAdapter(tagAdapter);
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null) {
                    selectedList.size();
                }
            }
        });

        List<String> nameList = new ArrayList<>();
        // With a null or empty list, the new adapter is left without items, so the layout shows no
        // tags.
        if (tagList != null && !tagList.isEmpty()) {
            for (int i = 0; i < tagList.size(); i++) {
                nameList.add(tagList.get(i).getName());
            }
            tagAdapter.onlyAddAll(nameList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request code and result, including a cancelled editor.
        getDatas();
    }
}
