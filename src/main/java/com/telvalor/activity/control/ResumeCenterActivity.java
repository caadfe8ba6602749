/*
 * Shows the logged-in user's resume center: a header card with the user's own profile, share and
 * QR-code entry points and management shortcuts, sitting above a pinyin-sorted, letter-indexed
 * list of resumes fetched from the server. initView wires the list, side bar, swipe refresh and
 * search box and calls initAdapter, which builds the header and every click handler. initPresenter
 * then waits a short delay and loads the user's latest work and study entries into the header,
 * followed by the resume list. getDatas is the single list loader, reused by search,
 * pull-to-refresh and the sort sheet, and each success replaces both controls and the adapter
 * data. A hidden camera button leads to a crop screen whose photo is uploaded and opened in a card
 * editor.
 */
package com.telvalor.activity.control;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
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

import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnykov.fab.FloatingActionButton;
import com.tandong.bottomview.view.BottomView;
import com.telvalor.activity.businesscardholder.CopyResumeGroupListActivity;
import com.telvalor.activity.businesscardholder.ResumeContactActivity;
import com.telvalor.activity.businesscardholder.ResumeGroupActivity;
import com.telvalor.activity.businesscardholder.SelectResumeGroupListActivity;
import com.telvalor.activity.contact.EditNameCardActivity;
import com.telvalor.activity.umeeting.MeetingBarCodeActivity;
import com.telvalor.adapter.ResumeCenterAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserModel;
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
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.zhouzhuo810.cameracardcrop.CropActivity;

/**
 * 简历中心 - 管理
 */

public class ResumeCenterActivity
        extends BaseEventBusActivity
        implements
        Toolbar.OnMenuItemClickListener,
        SwipeRefreshLayout.OnRefreshListener
{

    @BindView(R.id.lv)
    RecyclerView           lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout     swipeLayout;
    @BindView(R.id.side_bar)
    WaveSideBar            sideBar;
    @BindView(R.id.fab)
    FloatingActionButton   fab;
    @BindView(R.id.bodyLayout)
    RelativeLayout         bodyLayout;
    /**
     * Built anew on every tap of mgrTv, so it holds only the most recently opened sheet; it stays
     * null until the sheet is first opened, and both the sheet buttons and
     * MySelectionOnclickListener dismiss it.
     */
    private BottomView     bottomView;

    /**
     * List handed to the adapter in initAdapter; it is created empty in initView and replaced by
     * the server list in getDatas, where it can become null if the response carries no list.
     */
    private List<UserModel> controls;
    private ResumeCenterAdapter   adapter;
    private ImageView             ivGender;
    /**
     * Shortcut rows in the header view; inside the management sheet, locals named action0 and
     * action1 shadow these fields and refer to the sheet's own rows.
     */
    private LinearLayout          action0;
    private LinearLayout          action1;
    private LinearLayout          action2;
    private LinearLayout          action3;

    private TextView              sendmp;
    /**
     * actionLayout and selec0 to selec3 belong to the management bottom sheet and are reassigned
     * each time it opens; MySelectionOnclickListener reads actionLayout, so it only works once a
     * sheet has been inflated.
     */
    private LinearLayout          actionLayout;
    private LinearLayout          selec0;
    private LinearLayout          selec1;
    private LinearLayout          selec2;
    private LinearLayout          selec3;

    /**
     * Inflated once in initAdapter and reused by getData to reach the study and work labels, so
     * initAdapter must run before the delayed load fires.
     */
    private View                  headerView;
    private TextView              numTv;
    private TextView              studyContentTv;
    private TextView              workContentTv;
    private TextView              mgrTv;

    /**
     * Delay in milliseconds applied by both initPresenter and onRefresh before they issue
     * requests.
     */
    private long delayMillis = 500;

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Returns false for the base class's event-bus binding hook, and onEventComming above is left
     * empty to match.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_center);
    }

    @Override
    public void initView() {
        // Must be created before initAdapter below, because the adapter is constructed around this
        // list.
        controls = new ArrayList<>();
        getToolbar().setOnMenuItemClickListener(this);
        getSearchView().setVisibility(View.VISIBLE);
        // Looks up the side bar again even though it is already bound; the listener is attached to
        // this instance.
        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear search for the first item whose sort key equals the touched letter;
                // because the data is pinyin-sorted, that first match is the start of the letter's
                // group. The header occupies the leading adapter positions, so with one header and
                // the first "C" item at data index 3, the list scrolls to position 4. If no item
                // matches, nothing scrolls.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getItem(i).getSort().equals(index)) {
                        ((LinearLayoutManager) lv.getLayoutManager())
                                .scrollToPositionWithOffset(i + adapter.getHeaderLayoutCount(), 0);
                        break;
                    }
                }
            }
        });
        // 垂直布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The side-bar listener casts this manager to LinearLayoutManager, so it must stay a
        // LinearLayoutManager.
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        // 设置样式
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Runs after the layout manager is set and after controls exists, and it fills headerView,
        // numTv and the other header fields that later loads need.
        initAdapter();
        // 隐藏添加按钮
        fab.setVisibility(View.GONE);
        // Opens the crop screen for an 855:541 frame covering 80% of the width, with a filename
        // built from the current time so each shot gets its own file under external storage;
        // request code 1 is the one onActivityResult checks.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CropActivity.class);
                intent.putExtra("ratio_width", 855);
                intent.putExtra("ratio_height", 541);
                intent.putExtra("percent_width", 0.8f);
                intent.putExtra("mask_color", 0x2F000000);
                intent.putExtra("rect_corner_color", 0xFF00FF00);
                intent.putExtra("text_color", 0xFFFFFFFF);
                intent.putExtra("hint_text", "请将方框对准证件拍照");
                intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/"
                        + "CameraCardCrop" + "/" + System.currentTimeMillis() + ".jpg");
                startActivityForResult(intent, 1);
            }
        });
        // Links the button to the list so it reacts to scrolling, although it has just been set to
        // GONE.
        fab.attachToRecyclerView(lv);
        // searchView comes from the base class; every edit re-runs getDatas with the full current
        // text, so each keystroke sends one request and uses its own cache key.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getDatas(s.toString());
            }
        });
    }

    @Override
    public void initPresenter() {
        // Empties the list before the delayed load; the adapter still holds this same list object
        // at this point.
        controls.clear();
        // 延迟加载数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getData runs first because it cancels every request tagged with this activity;
                // calling getDatas afterwards keeps the list request from being cancelled.
                getData();
                getDatas("");
            }
        }, delayMillis);

    }

    /**
     * Fetches the user's study and work history by the logged-in user's id and writes only the
     * first entry of each into the header. cancelTag drops every pending request tagged with this
     * activity, including list requests from getDatas, since both use the same tag.
     */
    private void getData() {
        SysUserModel userModel = LoginInformation.getInstance().getUser();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "user/getStudyAndWorkExperienceList.shtml")
                .params("userId", userModel.getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // Both lists come from the same response body; if either is null or empty,
                        // that label keeps whatever the layout already shows.
                        List<UinWorkExperience> wList = response.body().workList;
                        List<UinStudyExperience> sList = response.body().studyList;
                        // Looks up the same labels that initAdapter already stored in these
                        // fields.
                        studyContentTv = (TextView) headerView.findViewById(R.id.studyContentTv);
                        workContentTv = (TextView) headerView.findViewById(R.id.workContentTv);
                        if (wList != null && wList.size() > 0) {
                            UinWorkExperience uinWorkExperience = wList.get(0);
                            // Shows the first work entry as "position | company", for example
                            // "Engineer | Acme".
                            workContentTv.setText(uinWorkExperience.getPositionName() + " | " + uinWorkExperience
                                    .getCompanyName
                                            ());
                        }
                        if (sList != null && sList.size() > 0) {
                            UinStudyExperience uinStudyExperience = sList.get(0);
                            studyContentTv.setText(uinStudyExperience.getEducation() + " | " +
                                    uinStudyExperience.getSchoolName());
                        }
                    }
                });
    }


    /**
     * Loads a drawable resource through Glide into a SimpleTarget and sets it as the view's
     * background rather than its image source; setBackground needs API 16, hence the annotation.
     */
    public void loadImageView(final ImageView view, int res) {
        Glide.with(this)
                .load(res)
                .into(new SimpleTarget<Drawable>() {
                    @TargetApi(16)
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable>
                            glideAnimation) {
                        view.setBackground(resource);
                    }


                });
    }

    /**
     * One flag shared by every getDatas call, whatever the key; it turns true after the first
     * cached response is shown and never resets while the activity lives.
     */
    private boolean isInitCache = false;

    /**
     * Posts the resume search using only the user name, the company and the key, with the other
     * filters sent empty. The cache key joins url, user name, company and key, so the key "" and
     * the key "li" are cached separately, and so is each company.
     */
    private void getDatas(String key) {
        String url = MyURL.kBaseURL + "user/getResumeList.do";
        OkGo.<LzyResponse<UserModel>>post(url)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", "")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("key", key)
                .params("age", "")
                .params("workYear", "")
                .params("education", "")
                .params("address", "")
                .tag(this)
                .cacheKey(url + LoginInformation.getInstance().getUser().getUserName() + Setting.getMyAppSpWithCompany() + key)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UserModel>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // The refresh spinner is cleared here and in onError. A cached hit also
                        // reaches this method the first time.
                        swipeLayout.setRefreshing(false);
                        // Replaces the field with the server list; when it is null, the count
                        // shows 0 and the adapter keeps its previous data.
                        controls = response.body().list;
                        int total = response.body().total;
                        // The header count is the size of the returned list, for example "简历(12)"
                        // for 12 items.
                        numTv.setText("简历(" + (controls != null ? controls.size() : 0) + ")");
                        if (controls != null) {
                            // Sorting in place before handing the list over is what lets the
                            // side-bar search treat the first match as the start of each letter's
                            // group.
                            Collections.sort(controls, new PinyinResumeComparator());
                            adapter.setNewData(controls);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserModel>> response) {
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                        super.onCacheSuccess(response);
                        // With FIRST_CACHE_THEN_REQUEST the cached response arrives before the
                        // network one on every call. Only the first cached hit is shown; later
                        // calls display network results only.
                        if (!isInitCache) {
                            // Sends the cached response through the same display path as a network
                            // response.
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the toolbar shows no menu entries of its own.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves toolbar clicks unconsumed.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop screen's request code 1 with RESULT_OK is handled; the path is read back
        // from the result intent's IMAGE_PATH extra.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            final String path = data.getStringExtra("IMAGE_PATH");
            // Uploads the cropped photo as the "icon" part; DialogCallback is built with this
            // activity for the duration of the request.
            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "card/uploadAliCard.do").params("icon", new
                    File(path))
                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                            try {
                                // The returned card model is passed to the card editor as
                                // "entity"; any exception while building or starting that screen
                                // is silently swallowed.
                                UinUserBusinessCard nameCard = response.body().model;
                                Intent intent = new Intent(ResumeCenterActivity.this, EditNameCardActivity.class);
                                intent.putExtra("entity", nameCard);
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    });
        }

    }


    /**
     * Pull-to-refresh reloads only the unfiltered resume list after the delay; the header's
     * experience labels are not refreshed, and getDatas callbacks clear the spinner.
     */
    @Override
    public void onRefresh() {
        // 延迟刷新数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas("");
            }
        }, delayMillis);

    }


    private void initAdapter() {
        // The adapter wraps the current controls list; getDatas later swaps its data through
        // setNewData.
        adapter = new ResumeCenterAdapter(controls);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Inflated against the list's parent for layout params but not attached (false), then
        // added as the adapter's header, which shifts item positions by the header count.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_resumeholder, (ViewGroup) lv
                .getParent(), false);
        numTv = (TextView) headerView.findViewById(R.id.numTv);
        adapter.setHeaderView(headerView);
        // Captured once from the login data; every listener below uses this snapshot.
        final SysUserModel model = LoginInformation.getInstance().getUser();
        TextView erweima = (TextView) headerView.findViewById(R.id.erweima);
        sendmp = (TextView) headerView.findViewById(R.id.sendmp);
        sendmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(model.getNickName());
                shareEntity.setIcon(model.getIcon());
                shareEntity.setId(model.getId());
                // Gender "F" gives 女 and any other value gives 男, then age is appended when
                // present, so "F" with age 28 gives "女28岁  ".
                shareEntity.setContent((model.getGender().equals("F") ? "女" : "男") + (null
                        != model.getAge() ? (model.getAge() + "岁  ") : ""));
                shareEntity.setType(13);
                // Type 13 and this relative resume URL with the user id are the only share details
                // that differ from the profile fields.
                shareEntity.setUrl("share/resume.shtml" + "?id=" + model.getId());
                shareMethod(shareEntity);
            }
        });
        //二维码
        erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same share entity as the share button, then also passes barcode, url,
                // title and logo separately to the barcode screen.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(model.getNickName());
                shareEntity.setIcon(model.getIcon());
                shareEntity.setId(model.getId());
                shareEntity.setContent((model.getGender().equals("F") ? "女" : "男") + (null
                        != model.getAge() ? (model.getAge() + "岁  ") : ""));
                shareEntity.setType(13);
                shareEntity.setUrl("share/resume.shtml" + "?id=" + model.getId());
                Intent intent = new Intent(ResumeCenterActivity.this, MeetingBarCodeActivity.class);
                intent.putExtra("barcode", model.getBarcode()).putExtra("url", "share/resume.shtml" + "?id=" + model.getId())
                        .putExtra("title", model.getNickName()).putExtra("logo", model.getIcon());
                intent.putExtra("shareEntity", shareEntity);
                startActivity(intent);
            }
        });
        action1 = (LinearLayout) headerView.findViewById(R.id.action1);
        action0 = (LinearLayout) headerView.findViewById(R.id.action0);
        action2 = (LinearLayout) headerView.findViewById(R.id.action2);
        action3 = (LinearLayout) headerView.findViewById(R.id.action3);
        AvatarImageView avatarImageView = (AvatarImageView) headerView.findViewById(R.id.avatar);
        RelativeLayout rl_layout = (RelativeLayout) headerView.findViewById(R.id.rl_layout);
        TextView resumeNameTv = (TextView) headerView.findViewById(R.id.resume_nameTv);
        TextView designTv = (TextView) headerView.findViewById(R.id.designTv);
        studyContentTv = (TextView) headerView.findViewById(R.id.studyContentTv);
        workContentTv = (TextView) headerView.findViewById(R.id.workContentTv);
        mgrTv = (TextView) headerView.findViewById(R.id.mgrTv);
        ivGender = (ImageView) headerView.findViewById(R.id.iv_gender);
        resumeNameTv.setText(LoginInformation.getInstance().getUser().getNickName());
        // Age is passed through Sys.StrToIntZero before display, followed by the address, for
        // example "28岁  " plus the address.
        designTv.setText(Sys.StrToIntZero(model.getAge()) + "岁" + "  " + model.getAddress());

        // Opens the detail screen with no extras, unlike list item clicks, which pass a
        // "userModel".
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ResumeDetailedActivity.class);
                startActivity(intent);
            }
        });

        // Uses the icon URL when Sys.isNotNull accepts it; otherwise it draws a text avatar from
        // the nickname.
        if (Sys.isNotNull(model.getIcon())) {
            MyUtil.loadImageDymic(model.getIcon(), avatarImageView, 4);
        } else {
            avatarImageView.setTextAndColor2(model.getNickName(), 1);
        }

        // Only the exact value "男" selects the nan drawable; any other gender value gets nv.
        if (model.getGender().equals("男")) {
            loadImageView(ivGender, R.drawable.nan);
        } else {
            loadImageView(ivGender, R.drawable.nv);
        }

        // Each of the four header shortcuts opens its screen with no extras.
        action0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeCenterActivity.this, ResumeContactActivity.class);
                startActivity(intent);
            }
        });
        action1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeCenterActivity.this, ResumeGroupActivity.class);
                startActivity(intent);
            }
        });

        action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeCenterActivity.this, CheckResumeActivity.class);
                startActivity(intent);
            }
        });

        action3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeCenterActivity.this, ApplyResumeActivity.class);
                startActivity(intent);
            }
        });

        // 管理简历
        mgrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet view is inflated on each tap, and the sheet fields are rebound to it
                // so later listeners act on this instance.
                View infoView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_resumeholder_mgr, null);
                bottomView = new BottomView(getContext(), R.style.BottomViewTheme_Defalut, infoView);
                actionLayout = (LinearLayout) infoView.findViewById(R.id.actionLayout);
                selec0 = (LinearLayout) infoView.findViewById(R.id.selec0);
                selec1 = (LinearLayout) infoView.findViewById(R.id.selec1);
                selec2 = (LinearLayout) infoView.findViewById(R.id.selec2);
                selec3 = (LinearLayout) infoView.findViewById(R.id.selec3);
                LinearLayout action0 = (LinearLayout) infoView.findViewById(R.id.action0);
                action0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomView.dismissBottomView();
                        Intent intent = new Intent(getContext(), SelectResumeGroupListActivity.class);
                        // Both sheet actions pass isSelected=true to their group-list screens and
                        // dismiss the sheet first.
                        intent.putExtra("isSelected", true);
                        startActivity(intent);
                    }
                });
                LinearLayout action1 = (LinearLayout) infoView.findViewById(R.id.action1);
                action1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomView.dismissBottomView();
                        Intent intent = new Intent(getContext(), CopyResumeGroupListActivity.class);
                        intent.putExtra("isSelected", true);
                        startActivity(intent);
                    }
                });

                // The stored sort choice is an option view's id saved as a string; the option
                // whose id string matches is highlighted. If nothing has been stored yet, a fixed
                // default string is compared instead.
                String selecId = MyApplication.getInstance().getSP().getString("card_sort_id", "2131757232");
                if (selecId.equals("" + selec0.getId())) {
                    selec0.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                if (selecId.equals("" + selec1.getId())) {
                    selec1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                if (selecId.equals("" + selec2.getId())) {
                    selec2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                if (selecId.equals("" + selec3.getId())) {
                    selec3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                }
                // Each option gets its own listener instance, but all of them behave the same way
                // and act on whichever view was tapped.
                selec3.setOnClickListener(new MySelectionOnclickListener());
                selec0.setOnClickListener(new MySelectionOnclickListener());
                selec2.setOnClickListener(new MySelectionOnclickListener());
                selec1.setOnClickListener(new MySelectionOnclickListener());
                TextView cancelBtn = (TextView) infoView.findViewById(R.id.cancelBtn);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomView.dismissBottomView();
                    }
                });
                // The animation must be set before showBottomView for it to apply to this opening.
                bottomView.setAnimation(R.style.BottomToTopAnim);
                bottomView.showBottomView(true);
            }
        });

        // Only child-view clicks do anything; plain item clicks and long clicks are empty.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);
                // Closes any swiped-open row before acting, so a delete or open never leaves a
                // stale swipe menu.
                adapter.closeOpenedSwipeItemLayoutWithAnim();
                // The entity is read from the adapter's current data at the given position, which
                // after a search or refresh is the latest server list.
                final UserModel entity = (UserModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_layout:// 点击内容
                        Intent intent = new Intent(ResumeCenterActivity.this, ResumeDetailedActivity.class);
                        intent.putExtra("userModel", entity);
                        startActivity(intent);
                        break;
                    case R.id.tv_item_bgaswipe_delete:// 删除
                        // Deletion is allowed when the company-role flag is set or when the resume
                        // belongs to the logged-in user name; everyone else only sees a toast.
                        if (Setting.getMyAppSpWithCompanyRole() || entity.getUserName().equals(LoginInformation
                                .getInstance().getUser().getUserName())) {
                            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                            alert.setTitle("请注意");
                            alert.setMessage("你确定要删除吗？");
                            // The delete request is sent only after confirmation, using the
                            // entity's id as cardId.
                            alert.setPositiveButton("确定", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                adapter.closeOpenedSwipeItemLayoutWithAnim();
                                OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL
                                        + "user/deleteBusinessCard.do")
                                        .params("cardId", entity.getId())
                                        .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>
                                                (ResumeCenterActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>>
                                                                          response) {
                                                // The row is removed locally only after the server
                                                // reports success, and the server's resultInfo is
                                                // shown as a toast.
                                                adapter.remove(position);
                                                MyUtil.showToast(response.body().resultInfo);
                                            }
                                        });
                            });
                            alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            alert.show();
                        } else {
                            MyUtil.showToast("你没有权限删除");
                        }
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int
                    position) {
                super.onItemChildLongClick(adapter, view, position);
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so an open swipe menu closes as
                // soon as the user starts dragging the list.
                if (1 == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    /**
     * Handles a tap on a sort option in the management sheet: it updates tags and backgrounds,
     * saves the option, closes the sheet and reloads the unfiltered list. It depends on
     * actionLayout and bottomView from the most recently opened sheet.
     */
    private class MySelectionOnclickListener implements View.OnClickListener {
        @SuppressLint("ResourceType")
        @Override
        public void onClick(View view) {
            // Every child of actionLayout is cast to LinearLayout and has its tag set to false, so
            // the layout must contain only LinearLayout children.
            for (int i = 0; i < actionLayout.getChildCount(); i++) {
                LinearLayout childAt = (LinearLayout) actionLayout.getChildAt(i);
                childAt.setTag(false);
                view.setBackground(null);
            }
            if (view.getTag() != null && (boolean) view.getTag()) {
                view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                view.setTag(true);
            } else {
                view.setBackground(null);
                view.setTag(false);
            }
            // Saved as a string so that the next sheet opening can match it against each option's
            // id with equals.
            MyApplication.getInstance().getSP().edit().putString("card_sort_id", "" + view.getId()).apply();
            bottomView.dismissBottomView();
            // Reloads with an empty key, which drops any search text still typed in the search
            // box.
            getDatas("");
        }
    }
}
