/*
 * Shows the details of one record, fetched from uinHigher/getUinHigherDetails.do using the "id"
 * extra of the launching intent, and links to related screens. initPresenter starts the request,
 * and the response is stored in higher and drawn by loadUI. loadUI sets the title, name,
 * description and avatar, and turns the comma-separated label string into tag views in addLayout.
 * mAddTags tracks those tags in order, and doAddText skips duplicates and stops at 20.
 * onViewClicked opens the history, circle, publish or appointment screen, passing the id extra or
 * fields of higher.
 */
package com.telvalor.activity.contact;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.publish.BigShotReleaseActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.TagItem;
import com.telvalor.bean.UinHigher;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class BigShotActivity extends BaseAppCompatActivity {
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(com.necer.ncalendar.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_u)
    TextView tvU;
    @BindView(R.id.tv_companySign)
    TextView tvCompanySign;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.addLayout)
    FlowLayout addLayout;
    @BindView(R.id.tb_historicalRelease)
    TableRow tbHistoricalRelease;
    /**
     * Stays null until the details request succeeds. The click cases that need it do nothing
     * before then.
     */
    private UinHigher higher;
    /**
     * Tags in the order their views were inserted. Each new view goes into addLayout at the index
     * equal to this list's size before the add.
     */
    private ArrayList<TagItem> mAddTags = new ArrayList<TagItem>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_big_shot);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    private void getDatas() {
        // Cancels any request still tagged with this activity, so repeated calls leave only one in
        // flight. req.tag(this) marks the new request.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest req = OkGo.<LzyResponse<UinHigher>>post(MyURL.kBaseURL +
                "uinHigher/getUinHigherDetails.do").params("id", getIntent().getStringExtra("id"));
        req.tag(this);
        req.execute(new JsonCallback<LzyResponse<UinHigher>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinHigher>> response) {
                higher = response.body().model;
                loadUI(higher);
            }
        });
    }

    /**
     * Each label goes through doAddText, so duplicates collapse. For example, label "a,b,a" adds
     * tags a and b, and the second "a" only updates the existing tag.
     */
    private void loadUI(UinHigher higher) {
        setToolbarTitle(higher.getName());
        String text = higher.getLabel();
        if (Sys.isNotNull(text)) {
            String[] arr = text.split(",");
            for (int i = 0; i < arr.length; i++) {
                // Every label is added as a custom tag with idx -1.
                doAddText(arr[i], true, -1);
            }
        }
        MyUtil.loadImageDymic(Sys.isCheckNull(higher.getLogo()), avatar, 4);
        tvName.setText(higher.getName() != null ? higher.getName() : "");
        tvCompanySign.setText(Sys.isCheckNull(higher.getDescription()));
    }

    /**
     * Returns true when the value already existed or was added, and false when 20 tags are already
     * present. For an existing value it only clears tagCustomEdit and sets idx to that tag's
     * position; no view is added.
     */
    private boolean doAddText(String value, boolean customTag, int idx) {
        int idxTextTag = idxTextTag(value);
        if (idxTextTag >= 0) {
            TagItem tagitem = mAddTags.get(idxTextTag);
            tagitem.tagCustomEdit = false;
            tagitem.idx = idxTextTag;
            return true;
        }
        int n = mAddTags.size();
        // The limit is checked before adding, so the list never grows past 20.
        if (n == 20) {
            Toast.makeText(getContext(), "最多选择20个标签", Toast.LENGTH_SHORT).show();
            return false;
        }

        TagItem tagItem = new TagItem();
        tagItem.tagText = value;
        tagItem.tagCustomEdit = customTag;
        tagItem.idx = idx;
        mAddTags.add(tagItem);

        TextView textView = (TextView) LayoutInflater.from(this)
                .inflate(R.layout.addtag_text, addLayout, false);
        tagItem.mView = textView;
        textView.setText(value);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
            }
        });
        // The insert index n is the count before adding, so tag views follow mAddTags order.
        addLayout.addView(textView, n);

        return true;
    }

    /**
     * Deactivates each tag view and restores its text from tagText.
     */
    protected void doResetAddTagsStatus() {
        int n = mAddTags.size();
        for (int i = 0; i < n; i++) {
            TagItem tagItem = mAddTags.get(i);
            tagItem.mView.setActivated(false);
            tagItem.mView.setText(tagItem.tagText);
        }
    }

    /**
     * Linear search by exact, case-sensitive text that returns the first matching index or -1.
     * value must not be null, because equals is called on it.
     */
    protected int idxTextTag(String value) {
        int n = mAddTags.size();
        for (int i = 0; i < n; i++)
            if (value.equals(mAddTags.get(i).tagText)) return i;
        return -1;
    }

    /**
     * The history and publish cases need higher and do nothing until the details load. The circle
     * and appointment cases pass the intent's "id" extra directly.
     */
    @OnClick({R.id.tb_historicalRelease, R.id.tv_circle, R.id.tv_fabu, R.id.tv_yuyue})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // 历史发布
            case R.id.tb_historicalRelease:
                if (higher == null) break;
                intent = new Intent(this, UMarketingServiceActivity.class);
                intent.putExtra("serviceAccountId", higher.getId() + "");
                // "type" is sent as the string "0" here, while the publish case sends the int 1.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            // 圈子
            case R.id.tv_circle:
                intent = new Intent(this, BigCircleActivity.class);
                intent.putExtra("higherId", getIntent().getStringExtra("id"));
                startActivity(intent);
                break;
            // 发布
            case R.id.tv_fabu:
                if (higher == null) break;
                intent = new Intent(this, BigShotReleaseActivity.class);
                intent.putExtra("uId", getIntent().getStringExtra("id"));
                // The title is the record's name with the publish label appended.
                intent.putExtra("title", higher.getName() + "发布");
                intent.putExtra("type", 1);
                intent.putExtra("companyId", Setting.getMyAppSpWithCompany());
                startActivity(intent);
                break;
            // 预约
            case R.id.tv_yuyue:
                intent = new Intent(this, SubscribeListActivity.class);
                intent.putExtra("serviceAccountId", getIntent().getStringExtra("id"));
                startActivity(intent);
                break;
        }
    }
}
