/*
 * Lets the user edit one value and hands it back to the calling screen through setResult, with the
 * "type" string resource id from the launching intent choosing the title, hint, layout and result
 * code. Label types hide the text field, post a tag search to the server through MyHttpService and
 * list the returned names in the FlowTagLayout. Tapping a tag returns the selection at once. Other
 * types show the text field and a save menu item that returns the trimmed text. For editDesign,
 * save first posts a friend remark through OkGo and returns only once that request succeeds.
 */
package com.telvalor.activity.contact;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.FlowTagLayout;
import com.telvalor.widget.OnTagSelectListener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TagAdapter;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateUInfoActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * These three views are assigned by CreateUInfoActivity_ViewBinding, so they are null before
     * binding and after unbind.
     */
    @BindView(R.id.createuinfo_name)
    EditText createuinfoEditText;
    @BindView(R.id.detailTv)
    TextView detailTv;
    @BindView(R.id.flow_layout)
    FlowTagLayout flow_layout;

    /**
     * Receives the tag names from the search response and supplies the items whose text the
     * selection listener joins.
     */
    private TagAdapter<String> mTagAdapter;
    /**
     * String resource id taken from the "type" extra; it is compared against R.string ids
     * throughout to pick behaviour and result code.
     */
    private int type;
    /**
     * content is the incoming value: prefilled text in text mode, sent as parentType in label
     * mode; label holds the comma-joined selected tags, or "" when nothing usable is selected.
     */
    private String content, label = "";
    /**
     * Built by initHandler and passed to the label search, so it must exist before that request is
     * sent.
     */
    private MyJsonHttpResponseHandler responseHandler;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.createuinfo_layout);
    }

    @Override
    public void initView() {
        flow_layout.setTagCheckedMode(1);
        mTagAdapter = new TagAdapter<>(this);
        flow_layout.setAdapter(mTagAdapter);
        flow_layout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Selected indices are turned into tag texts joined by commas, e.g. indices [0,2]
                // over items "A","B","C" give "A,C".
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < selectedList.size(); i++) {
                        int index = selectedList.get(i);
                        sb.append(parent.getAdapter().getItem(index));
                        if (i != selectedList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    label = sb.toString();
                    // Any selection that includes the "全部" tag collapses the whole label to an
                    // empty string.
                    if (label.contains("全部")) label = "";
                    // In label mode there is no save button, so the first selection is returned
                    // with code 1006 and the screen closes.
                    if (type == R.string.umeeting_Label || type == R.string.quanzi_Label) {
                        Intent intent = new Intent();
                        intent.putExtra("content", label);
                        setResult(1006, intent);
                        finish();
                    }
                } else {
                    // An empty selection shows a toast and resets label instead of returning
                    // anything.
                    MyUtil.showToast("没有选择标签");
                    label = "";
                }
            }
        });

        // The listener above reads type only when a tag is picked, so registering it before type
        // is read is harmless; a missing extra yields 0, which getString at the next line rejects
        // with Resources.NotFoundException.
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
        // Title is the resource text with every colon removed, e.g. "Name:" becomes "Name".
        setToolbarTitle(getResources().getString(type).replace(":", ""));
        // Must run before the label request below, which hands responseHandler to
        // MyHttpService.post.
        initHandler();

        if (type == R.string.create_ground_preCost) {
            // The pre-cost field accepts digits with a decimal point.
            createuinfoEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        if (type == R.string.umeeting_Label || type == R.string.quanzi_Label) {//根据母版选择标签
            createuinfoEditText.setVisibility(View.GONE);
            flow_layout.setVisibility(View.VISIBLE);
            MyHttpService.stop(this, true);
            RequestParams params = new RequestParams();
            // The incoming content is reused as the parent type whose tags are searched.
            params.put("parentType", content);
            showProgress("正在搜索标签");
            MyHttpService.post("uinMeetings/searchMeetingsLabel.shtml", params, responseHandler);
        } else {
            // Text mode: the field's own title doubles as its hint, and the previous value is
            // shown when Sys.isNotNull accepts it.
            createuinfoEditText.setHint(getResources().getString(type));
            if (Sys.isNotNull(content)) createuinfoEditText.setText(content);
            // The save click handler is attached only in text mode, matching onCreateOptionsMenu,
            // which inflates the save menu only for non-label types.
            getToolbar().setOnMenuItemClickListener(this);
        }

        if (type == R.string.create_ground_name) {
            detailTv.setVisibility(View.VISIBLE);
            detailTv.setText("例：智慧谷A9-R01会议室");
        }

        if (type == R.string.create_ground_tcdz) {
            detailTv.setVisibility(View.VISIBLE);
            detailTv.setText("请说明周边的餐饮情况");
        }

        // Long-text types show a length counter, e.g. 35 characters display "35/200"; it is set
        // after the prefill above, so existing content is counted from the start.
        if (type == R.string.umeeting_sign || type == R.string.quan_huodong_jieshao || type == R.string.create_ground_design || type == R.string.quanzi_sign || type == R.string.shedule_remark || type == R.string.create_ground_zsqk || type == R.string.create_ground_tcgs) {
            detailTv.setVisibility(View.VISIBLE);
            detailTv.setText(createuinfoEditText.getText().length() + "/200");
            createuinfoEditText.setMinHeight(200);
            createuinfoEditText.setMaxEms(200);
            createuinfoEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Refreshed after every edit so the counter follows typing and deletion.
                    detailTv.setText(s.length() + "/200");
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (type != R.string.umeeting_Label && type != R.string.quanzi_Label) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            Intent intent = new Intent();
            // Blank input shows "请输入" plus the field name and leaves the screen open with no
            // result set.
            if (Sys.isNull(MyUtil.checkEditText(createuinfoEditText))) MyUtil.showToast("请输入" + getResources().getString(type));
            else {
                intent.putExtra("content", MyUtil.checkEditText(createuinfoEditText));
                // Each listed type returns a fixed result code the caller can use to tell which
                // field came back; any unlisted type falls through to code 3.
                if (type == R.string.umeeting_name) setResult(1001, intent);
                else if (type == R.string.umeeting_sign) setResult(1002, intent);
                else if (type == R.string.umeeting_address) setResult(1003, intent);
                else if (type == R.string.umeeting_online) setResult(1005, intent);
                else if (type == R.string.umeeting_Cost) setResult(1008, intent);
                else if (type == R.string.umeeting_jiabing) setResult(1011, intent);
                else if (type == R.string.shedule_title) setResult(2001, intent);
                else if (type == R.string.shedule_address) setResult(2002, intent);
                else if (type == R.string.shedule_remark) setResult(2003, intent);
                else if (type == R.string.quanzi_name) setResult(3001, intent);
                else if (type == R.string.quanzi_sign) setResult(3002, intent);
                else if (type == R.string.quanzi_address) setResult(3003, intent);
                else if (type == R.string.quanzi_Cost) setResult(3006, intent);
                else if (type == R.string.sign) setResult(4001, intent);
                else if (type == R.string.nickname) setResult(4002, intent);
                else if (type == R.string.address) setResult(4004, intent);
                else if (type == R.string.idnumber) setResult(4005, intent);
                else if (type == R.string.realname) setResult(4006, intent);
                else if (type == R.string.create_ground_name) setResult(5001, intent);
                else if (type == R.string.create_ground_address) setResult(5002, intent);
                else if (type == R.string.create_ground_lxr) setResult(5003, intent);
                else if (type == R.string.create_ground_lxfs) setResult(5004, intent);
                else if (type == R.string.create_ground_design) setResult(5005, intent);
                else if (type == R.string.create_ground_renshu) setResult(5006, intent);
                else if (type == R.string.create_ground_chicun) setResult(5007, intent);
                else if (type == R.string.create_ground_shebei) setResult(5008, intent);
                else if (type == R.string.create_ground_cost) setResult(5009, intent);
                else if (type == R.string.create_ground_tcgs) setResult(5010, intent);
                else if (type == R.string.create_ground_tcdz) setResult(5011, intent);
                else if (type == R.string.create_ground_zsqk) setResult(5012, intent);
                else if (type == R.string.create_ground_preCost) setResult(5013, intent);
                else if (type == R.string.create_zuzhi_name) setResult(6001, intent);
                else if (type == R.string.create_zuzhi_address) setResult(6002, intent);
                else if (type == R.string.create_zuzhi_design) setResult(6003, intent);
                else if (type == R.string.quan_huodong_jieshao) setResult(7001, intent);
                else if (type == R.string.mail) setResult(8001, intent);
                else if (type == R.string.editDesign) {
                    // userName from the intent is the friend whose remark is set, while the sender
                    // is the logged-in user.
                    String userName = getIntent().getStringExtra("userName");
                    // Requests tagged with this activity are cancelled before posting, so an
                    // earlier remark request cannot finish after this one.
                    OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                    OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/setUserRemark.do")
                            .params("userName", LoginInformation.getInstance().getUser().getUserName())
                            .params("friendUserName", userName)
                            .params("remark", MyUtil.checkEditText(createuinfoEditText))
                            .tag(this)
                            .execute(new DialogCallback<LzyResponse<UserModel>>(this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                    // For editDesign the result and finish happen only here, after
                                    // the remark request reports success.
                                    setResult(3, intent);
                                    finish();
                                }
                            });
                } else setResult(3, intent);
                // Every other type closes immediately; editDesign stays open until the request
                // callback finishes it.
                if (type != R.string.editDesign) finish();
            }
        }
        // The value returned comes from the superclass's onOptionsItemSelected for the same item.
        return super.onOptionsItemSelected(item);
    }

    private void initHandler(){
        // Handles the tag search response from the label-mode request in initView.
        responseHandler = new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject newJSON) {
                super.onSuccess(statusCode, newJSON);
                // Progress is hidden before the isExist check, so the dialog is dismissed even
                // when the rest of the handling is skipped.
                hideProgress();
                if (!isExist()) return;
                // Result "000" means success: the "list" JSON array is parsed into UinMeetingType
                // objects and only their type names are added as tags.
                if (newJSON.optString("result","").equals("000")) {
                    List<UinMeetingType> uinMeetingTypeList = JSON.parseArray(newJSON.optString("list", ""), UinMeetingType.class);
                    List<String> labels = new ArrayList<>();
                    for (int i = 0; i < uinMeetingTypeList.size(); i++) {
                        labels.add(uinMeetingTypeList.get(i).getMeetingTypeName());
                    }
                    mTagAdapter.onlyAddAll(labels);
                } else {
                    // Any other result shows the server's resultInfo text as a toast.
                    MyUtil.showToast(newJSON.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int stateCode, Throwable throwable, JSONObject error) {
                super.onFailure(stateCode, throwable, error);
                // On failure the progress is hidden and the tag list stays empty.
                hideProgress();
            }
        };
    }
}
