/*
 * Screen for creating or editing a resume: it prefills the form from the logged-in user, and when
 * the starting intent carries a "userModel" extra it fetches that resume and overwrites the fields
 * with it. Taps on fields open pickers or other activities, and onActivityResult writes their
 * results back into the views and into the shared state: type, listLabel and mSelectedParames.
 * Saving reads every value back out of the views, posts them as one JSON body, then broadcasts a
 * refresh event and closes. The fields resume and listLabel link loading to saving: a loaded
 * resume makes the save carry its id and its tags.
 */
package com.telvalor.activity.resume;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.alibaba.fastjson.JSONObject;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yc.everydaymeeting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telvalor.activity.contact.NameCardListActivity;
import com.telvalor.activity.control.IndustriesActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ResumeLabel;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.util.StatusBarUtil;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建简历
 */
public class CreateResumeActivity extends BaseEventBusActivity {
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.typeTitle1)
    TextView typeTitle1;
    @BindView(R.id.typeTitle2)
    TextView typeTitle2;
    @BindView(R.id.mail_tv)
    EditText mailTv;
    @BindView(R.id.tel_tv)
    EditText telTv;
    @BindView(R.id.hangye_tv)
    TextView hangyeTv;
    @BindView(R.id.hangye_forward_tv)
    TextView hangyeForwardTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.more_address_tv)
    EditText moreAddressTv;
    @BindView(R.id.cv_icon)
    CircleImageView cvIcon;
    @BindView(R.id.companyNameTv)
    TextView companyNameTv;
    @BindView(R.id.showMyInfoLayout)
    TextView showMyInfoLayout;
    @BindView(R.id.table1)
    TableLayout table1;
    @BindView(R.id.table)
    TableLayout table;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.toolbar_avatar)
    CircleImageView toolbarAvatar;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBar;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;
    @BindView(R.id.position_tag_tv)
    TextView positionTagTv;

    @BindView(R.id.parallax)
    ImageView parallax;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbars)
    Toolbar toolbars;
    @BindView(R.id.save)
    TextView save;

    @BindView(R.id.panel)
    RelativeLayout panel;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_fanwei)
    TextView tvFanwei;
    private int mOffset = 0;
    /**
     * Scroll position used for the toolbar fade, capped at the fade threshold so it stays between
     * 0 and h.
     */
    private int mScrollY = 0;
    @BindView(R.id.panel_lyt)
    RelativeLayout panelLyt;

    private int type = 0;//0是女   1是男
    /**
     * Industries last returned by IndustriesActivity; they are handed back as the "mSecletedList"
     * extra each time that picker is reopened.
     */
    private ArrayList<SsoParame> mSelectedParames;

    @Override
    public void initContentView() {
        // Supplies this screen's layout to the base activity instead of calling setContentView
        // directly.
        baseSetContentView(R.layout.activity_create_resume);
    }

    private ABViewUtil abViewUtil;

    @Override
    public void initView() {
        // The base activity's toolbar is hidden because this layout has its own collapsing
        // toolbar, bound as toolbars, whose navigation icon finishes the screen.
        getToolbar().setVisibility(View.GONE);
        toolbars.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Refresh and load-more are both off, so pulling the SmartRefreshLayout never triggers a
        // reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this);
        // With the immersive status bar the toolbar would sit under the status bar;
        // setPaddingSmart pads it down.
        StatusBarUtil.setPaddingSmart(this, toolbars);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Fade threshold: 170 dp converted to pixels, the scroll distance over which the
            // toolbar goes from transparent to opaque.
            private int h = DensityUtil.dp2px(170);
            // Masking with 0x00ffffff keeps only the RGB of white and clears its alpha byte, so
            // onScrollChange can OR in its own alpha.
            private int color = ContextCompat.getColor(
                    getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int i3) {
                // Updates run only while the previous position was below h, so scrolling further
                // past the threshold leaves the toolbar opaque. Because lastScrollY is saved after
                // every event, a jump from above h back below it only takes effect on the next
                // event.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // If h is 510 px and scrollY is 255, buttonBar alpha is 0.5 and the toolbar
                    // alpha is 255*255/510 = 127, giving 0x7FFFFFFF after OR-ing with the white
                    // RGB.
                    buttonBar.setAlpha(1f * mScrollY / h);
                    toolbars.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                }
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent, matching scroll position 0 before any scroll event arrives.
        buttonBar.setAlpha(0);
        toolbars.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initPresenter() {
        // Creates the helper that the address_tv click needs for its region popup; a click before
        // this runs would have no helper to use.
        abViewUtil = new ABViewUtil(getContext());
        this.nickName.setText(LoginInformation.getInstance().getUser().getNickName());
        MyUtil.loadImageDymic(LoginInformation.getInstance().getUser().getIcon(), cvIcon, 0);
        this.telTv.setText(LoginInformation.getInstance().getUser().getMobileNo());
        // The logged-in user's gender value "M" selects typeTitle1 and sets type 1; any other
        // value, including none, selects typeTitle2 and type 0.
        if (Sys.isCheckNull(LoginInformation.getInstance().getUser().getGender()).equals("M")) {
            type = 1;
            typeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
            typeTitle1.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
            typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            typeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
            typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
            typeTitle2.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
        } else {
            type = 0;
            typeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
            typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
            typeTitle1.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
            typeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
            typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            typeTitle2.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
        }
        // A "userModel" extra means an existing resume is being edited. Its userId and id are used
        // to fetch the full record, which then replaces the values prefilled above.
        BasicResume model = (BasicResume) getIntent().getSerializableExtra("userModel");
        if (model != null) {
            getDatas(model);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getDatas(BasicResume model) {
        // Cancels any earlier request tagged with this activity (the tag set below), so calling
        // this twice leaves only the newest load pending.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request = OkGo.<LzyResponse<BasicResume>>post(MyURL.kRestURL + "resume/showPersonalInfo")
                .params("userId", model.getUserId())
                .params("basicId", model.getId());
        request.tag(this)
                .execute(new DialogCallback<LzyResponse<BasicResume>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        // Keeping the fetched resume here makes setHttpData include its id in the
                        // saved JSON.
                        resume = response.body().model;
                        loadingUI(resume);
                    }
                });
    }

    private BasicResume resume;

    private void loadingUI(BasicResume model) {
        // Overwrites the prefilled form with the fetched resume. Unlike initPresenter, gender is
        // matched against "男" here, not "M".
        this.nickName.setText(model.getRealName());
        MyUtil.loadImageDymic(model.getIcon(), cvIcon, 4);
        if ("男".equals(model.getGender())) {
            type = 1;
            typeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
            typeTitle1.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
            typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            typeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
            typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
            typeTitle2.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
        } else {
            type = 0;
            typeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
            typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
            typeTitle1.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
            typeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
            typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            typeTitle2.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
        }
        // Only adds "·position" when a position is present, so "Acme" with no position stays
        // "Acme". setHttpData splits on the same "·".
        companyNameTv.setText(Sys.isCheckNull(model.getCompanyName()) + (Sys.isNotNull(model.getPositionName()) ? "·" + model.getPositionName() : ""));
        hangyeTv.setText(Sys.isCheckNull(model.getCareerIndex()));
        mailTv.setText(Sys.isCheckNull(model.getEmail()));
        // The address is stored as "area&detail". "Road 1&Room 2" fills addressTv with "Road 1"
        // and moreAddressTv with "Room 2". Text with no "&" gives one element, so the detail field
        // keeps its current text.
        String[] adds = Sys.isCheckNull(model.getAddress()).split("&");
        if (adds.length > 0) {
            addressTv.setText(Sys.isCheckNull(adds[0]));
        }
        if (adds.length > 1) {
            moreAddressTv.setText(Sys.isCheckNull(adds[1]));
        }
        telTv.setText(Sys.isCheckNull(model.getPhoneNumber()));
        // The loaded tags are copied into listLabel so a save without a new pick resends them. The
        // displayed text keeps a trailing comma: tags A and B show "A,B,".
        if (model.getTagList() != null) {
            List<ResumeLabel> list = model.getTagList();
            listLabel.clear();
            listLabel.addAll(list);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                buffer.append(list.get(i).getName());
                buffer.append(",");
            }
            positionTagTv.setText(Sys.isCheckNull(buffer.toString()));
        }
    }

    /**
     * Tags sent with the save. They are filled from the loaded resume or from the label picker,
     * and the most recent of the two replaces the other.
     */
    List<ResumeLabel> listLabel = new ArrayList<ResumeLabel>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10005 pairs with the ResumeLabelActivity launch. It returns comma-separated
        // names: "Java,Go" becomes two ResumeLabel entries with only the name set and id, rank and
        // remark null. A null or empty result leaves both the text and listLabel unchanged.
        if (requestCode == 10005 && resultCode == 2000) {
            String labels = data.getStringExtra("labels");
            if (labels != null && !labels.isEmpty()) {
                positionTagTv.setText(labels);
                listLabel.clear();
                String[] ls = labels.split(",");
                if (ls != null && ls.length > 0) {
                    for (int i = 0; i < ls.length; i++) {
                        ResumeLabel bean = new ResumeLabel();
                        bean.setId(null);
                        bean.setRank(null);
                        bean.setRemark(null);
                        bean.setName(ls[i]);
                        // listLabel is cleared above, so a new pick replaces the earlier entries.
                        listLabel.add(bean);
                    }
                }
            }
        }
        // Request code 1003 pairs with the business card picker. The card's company and position
        // are joined with "·" so setHttpData can split them again. The card's single address is
        // written to both address fields.
        if (requestCode == 1003 && resultCode == 1003) {
            try {
                UinUserBusinessCard uinUserBusinessCard = (UinUserBusinessCard) data.getSerializableExtra("entity");
                if (uinUserBusinessCard != null) {
                    companyNameTv.setText(Sys.isCheckNull(uinUserBusinessCard.getCompanyName()) + "·" + Sys.isCheckNull(uinUserBusinessCard.getPositionName()));
                    hangyeTv.setText(uinUserBusinessCard.getIndustry());
                    addressTv.setText(uinUserBusinessCard.getAdress());
                    moreAddressTv.setText(uinUserBusinessCard.getAdress());
                    mailTv.setText(uinUserBusinessCard.getEmail());
                    telTv.setText(uinUserBusinessCard.getMobileNo());
                    nickName.setText(uinUserBusinessCard.getRealName());
                }
            } catch (Exception ex) {
            }
        }
        // Request code 1005 pairs with IndustriesActivity, which is launched with a size limit of
        // 3. Names are joined with "," and no trailing comma: a, b and c give "a,b,c".
        if (requestCode == 1005 && resultCode == 1001) {//行业
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder sr = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        sr.append(mSelectedParames.get(i).getName());
                        if (i + 1 != mSelectedParames.size()) {
                            sr.append(",");
                        }
                    }
                    hangyeTv.setText(sr.toString());
                }
            } catch (Exception ex) {
            }
        }
        //换头像
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Request code 1 is the one passed to MyPickUtils.choicePhotoWrapper. Only the first
            // selected photo is uploaded, and cvIcon is handed to the upload call. setHttpData
            // later reads the icon from cvIcon's content description.
            try {
                List<String> photos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                new BasePresenterImpl().uploadFile(photos.get(0), this, cvIcon);
            } catch (Exception ex) {
            }
        }
    }

    @OnClick({R.id.hangye_tv, R.id.hangye_forward_tv, R.id.address_tv, R.id.companyNameTv, R.id.deleteBtn, R.id.save, R.id.cv_icon, R.id.tv_fanwei,
            R.id.typeTitle1, R.id.typeTitle2, R.id.showMyInfoLayout, R.id.position_tag_tv})
    public void onViewClicked(View view) {
        // Each launch below uses the request code that onActivityResult checks for its result, so
        // a code changed here must be changed there too.
        switch (view.getId()) {
            case R.id.hangye_tv://选行业
                Intent intent = new Intent(getContext(), IndustriesActivity.class);
                intent.putExtra("mSecletedList", mSelectedParames);
                intent.putExtra("type", "trade");
                intent.putExtra("size", 3);
                startActivityForResult(intent, 1005);
                break;
            case R.id.position_tag_tv:
                startActivityForResult(new Intent(this, ResumeLabelActivity.class), 10005);
                break;
            case R.id.address_tv:
                abViewUtil.showQuyuPop(getContext(), addressTv);
                break;
            case R.id.tv_fanwei://可见范围
                // The displayed options are indexed 0 to 4 in this order. The picked index is kept
                // as tvFanwei's tag and the picked text as its label.
                final List<String> strList = new ArrayList<>();
                strList.add(getString(R.string.center_public_all));
                strList.add(getString(R.string.center_public_no));
                strList.add(getString(R.string.center_public_company));
                strList.add(getString(R.string.center_public_team));
                strList.add("付费公开");
                // The soft keyboard is hidden first, because an EditText on this form may still
                // have focus when the picker opens.
                MyUtil.hideSystemKeyBoard(this, tvFanwei);
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                String s = strList.get(options1);
                                tvFanwei.setText(s);
                                tvFanwei.setTag(options1);
                            }
                        }).build();
                pvOptions.setPicker(strList);
                pvOptions.show();
                break;
            case R.id.cv_icon:
                MyPickUtils.choicePhotoWrapper(this, 1);
                break;
            // The two gender buttons set type to 1 or 0 and restyle both buttons: the selected one
            // blue with white text, the other gray. initPresenter and loadingUI apply the same
            // styling.
            case R.id.typeTitle1:
                type = 1;
                typeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
                typeTitle1.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
                typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                typeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
                typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                typeTitle2.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
                break;
            case R.id.typeTitle2:
                type = 0;
                typeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
                typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                typeTitle1.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
                typeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
                typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                typeTitle2.setPadding(ConvertUtils.dp2px(20), ConvertUtils.dp2px(5), ConvertUtils.dp2px(20), ConvertUtils.dp2px(5));
                break;
            case R.id.companyNameTv:
                Intent intent2 = new Intent(this, NameCardListActivity.class);
                intent2.putExtra("isSelect", true);
                intent2.putExtra("isMine", true);// 是我的名片
                startActivityForResult(intent2, 1003);
                break;
            case R.id.showMyInfoLayout://显隐详细信息
                // Toggles the details table, and the arrow drawable follows the new state: up when
                // shown, down when hidden.
                table1.setVisibility(table1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                MyUtil.setDrawbleRight(getContext(), table1.getVisibility() == View.VISIBLE ? R.drawable.iconfont_arrowtop : R.drawable.iconfont_arrowdown, showMyInfoLayout);
                break;
            // Both the save and delete buttons fall through to the same call, which posts the form
            // to resume/saveResume.
            case R.id.save://保存
            case R.id.deleteBtn:
                setHttpData();
                break;
        }
    }

    private void setHttpData() {
        // Both names default to "" so the JSON still carries the keys when the text can't be
        // split.
        String companyNames = "";
        String positionNames = "";
        try {
            // companyNameTv holds "company·position", as written when a business card is picked or
            // a resume with a position is loaded.
            // "Acme·Engineer" gives "Acme" and "Engineer". With no "·", index 1 throws and is
            // swallowed, so the company keeps the whole text and the position stays "".
            companyNames = companyNameTv.getText().toString().split("·")[0];
            positionNames = companyNameTv.getText().toString().split("·")[1];
        } catch (Exception ex) {
        }
        // The JSON is built only from what the views show now plus listLabel and type, so any edit
        // a picker made to a view is what gets saved. "id" is added only when a resume was loaded.
        JSONObject jsonObj = new JSONObject();
        if (resume != null) {
            jsonObj.put("id", resume.getId());
        }
        jsonObj.put("userId", LoginInformation.getInstance().getUser().getId());
        jsonObj.put("userName", LoginInformation.getInstance().getUser().getUserName());
        // When no content description is set, "icon" is sent as null rather than as an empty
        // string.
        jsonObj.put("icon", cvIcon.getContentDescription() != null ? cvIcon.getContentDescription().toString() : null);
        jsonObj.put("realName", nickName.getText().toString());
        // Type 0 is sent as "女" and type 1 as "男", the same strings loadingUI compares against.
        jsonObj.put("gender", type == 0 ? "女" : "男");
        jsonObj.put("companyName", companyNames);
        jsonObj.put("positionName", positionNames);
        jsonObj.put("phoneNumber", telTv.getText().toString());
        jsonObj.put("email", mailTv.getText().toString());
        // The address is rejoined with "&", the reverse of the split in loadingUI. "Road 1" with
        // an empty detail field is sent as "Road 1&".
        jsonObj.put("address", addressTv.getText().toString() + "&" + moreAddressTv.getText().toString());
        jsonObj.put("careerIndex", hangyeTv.getText().toString());
        // Sends the loaded resume's tags, replaced by any labels picked through
        // ResumeLabelActivity in this session.
        jsonObj.put("tagList", listLabel);

        // Sends the JSON as the request body. This request has no tag, so the cancelTag call in
        // getDatas doesn't cancel it.
        PostRequest<LzyResponse<BasicResume>> requestPost = OkGo.<LzyResponse<BasicResume>>post(MyURL.kRestURL + "resume/saveResume")
                .upJson(jsonObj.toJSONString());
        requestPost.execute(new DialogCallback<LzyResponse<BasicResume>>(getContext()) {
            @Override
            public void onSuccess(final Response<LzyResponse<BasicResume>> response) {
                // On success the server's resultInfo is shown as a toast. Subscribers are then
                // told through EventBus.getDefault() with RESUME_REFRESH, and the screen closes.
                MyUtil.showToast(response.body().resultInfo);
                EventBus.getDefault().post(new EventCenter<String>(EventCenter.RESUME_REFRESH));
                finish();
            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Handles no events; the body is empty.
     */
    @Override
    protected void onEventComming(EventCenter event) {

    }
}
