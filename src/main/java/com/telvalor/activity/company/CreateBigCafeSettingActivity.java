/*
 * Form for creating or editing a "大咖号": when a UinHigher arrives in the "entity" extra the fields
 * are prefilled and its id is sent on save, otherwise sex and address default from the logged-in
 * user. Tags are typed into editText and shown as views in addLayout, mirrored one-to-one by
 * mAddTags. The identity type comes from a server list shown in a picker, and the subcategory ids
 * come back from BigCafeGroupActivity, which can only be opened once an identity type is set.
 * Saving runs two prepayment dialogs and then posts every field with the entered payment password.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.TagItem;
import com.telvalor.bean.UinBigShotConfig;
import com.telvalor.bean.UinHigher;
import com.telvalor.bean.UinHigherClass;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;

public class CreateBigCafeSettingActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.addLayout)
    FlowLayout addLayout;
    /**
     * Tag cap: adding is refused at this count, and the input field is hidden once it is reached.
     */
    private int MAX_TAG_CNT = 10;
    private String filenewpath;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.nameTv)
    EditText nameTv;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.designTv)
    EditText designTv;
    @BindView(R.id.sexTv)
    EditText sexTv;
    @BindView(R.id.addressTv)
    EditText addressTv;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    private UinHigher entity;

    /**
     * Entry i matches child i of addLayout, because doAddText inserts at index cnt and doDelText
     * removes the same index from both.
     */
    private ArrayList<TagItem> mAddTags = new ArrayList<>();
    /**
     * Subcategory ids, joined with commas into the classId parameter on save; save is refused
     * while this is empty.
     */
    private ArrayList<Integer> ids = new ArrayList<>();

    private UinHigherClass uinHigherClass;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.msg)
    TextView msg;
    /**
     * Set only by the identity-type picker; the save button does nothing while this is null.
     */
    private UinBigShotConfig uinBigShotConfig;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_big_cafe_setting);
    }

    @Override
    public void initView() {


        // Whether this extra is present decides edit mode versus create mode for the rest of
        // initView.
        entity = (UinHigher) getIntent().getSerializableExtra("entity");
        getToolbar().setOnMenuItemClickListener(this);

        if (entity != null) {
            setToolbarTitle("修改大咖号");

            MyUtil.loadImageDymic(entity.getLogo(), logo, 1);
            typeTv.setText(entity.getClassName());
            typeTv.setTag(entity.getClassId());
            nameTv.setText(entity.getName());
            designTv.setText(entity.getDescription());
            if (entity != null) {
                String label = entity.getLabel();
                if (Sys.isNotNull(label)) {
                    // A label "a,b,a" adds "a" and "b" only, since doAddText skips texts already
                    // present; labels beyond the cap are refused with a toast.
                    String[] split = label.split(",");
                    for (int i = 0; i < split.length; i++) {
                        doAddText(split[i], true, -1);
                    }
                }
            }

            uinHigherClass = new UinHigherClass();
            uinHigherClass.setId(entity.getId());
            String classId = entity.getClassId();
            if (!TextUtils.isEmpty(classId)) {
                // A classId of "3,7" gives ids [3, 7]; Integer.parseInt throws
                // NumberFormatException on any non-numeric part, including one with spaces.
                String[] split = classId.split(",");
                for (int i = 0; i < split.length; i++) {
                    ids.add(Integer.parseInt(split[i]));
                }

            }

            sexTv.setText(entity.getSex());
            addressTv.setText(entity.getAddress());
            hangyeTv.setText(entity.getConfigName());
            // This tag is what the subcategory click passes on as "pid" and what is sent as
            // configId on save.
            hangyeTv.setTag(entity.getConfigId());

        } else {
            setToolbarTitle("创建大咖号");
            SysUserModel instance = LoginInformation.getInstance().getUser();
            // Gender "M" maps to 男 and anything else, null included, maps to 女; calling equals on
            // the literal keeps a null gender from throwing.
            if ("M".equals(instance.getGender())) {
                sexTv.setText("男");
            } else {
                sexTv.setText("女");
            }
            addressTv.setText(instance.getAddress());
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // On Done the trimmed text is added only if non-empty and not already a tag; the
                // field is cleared either way, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = editText.getEditableText().toString().trim();
                    if (text.length() > 0) {
                        if (idxTextTag(text) < 0)
                            doAddText(text, true, -1);
                        editText.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Clears any pending delete selection: each tag is deactivated and its text reset, dropping
     * the trailing "x".
     */
    protected void doResetAddTagsStatus() {
        int size = mAddTags.size();
        for (int idx = 0; idx < size; ++idx) {
            TagItem item = mAddTags.get(idx);
            item.mView.setActivated(false);
            item.mView.setText(item.tagText);
        }
    }

    /**
     * Linear, case-sensitive exact match over mAddTags; returns -1 when absent.
     */
    protected int idxTextTag(String text) {
        int cnt = mAddTags.size();
        for (int idx = 0; idx < cnt; ++idx) {
            if (text.equals(mAddTags.get(idx).tagText)) return idx;
        }
        return -1;
    }

    /**
     * An existing text is not duplicated: that item is marked non-custom and true is returned with
     * no new view. A full list gives a toast and false; otherwise a new TagItem and view are
     * created, and idx is only stored on the item.
     */
    private boolean doAddText(final String text, final boolean tagCustomEdit, int idx) {
        int idxTag = idxTextTag(text);
        if (idxTag >= 0) {
            TagItem locTag = mAddTags.get(idxTag);
            locTag.tagCustomEdit = false;
            locTag.idx = idxTag;
            return true;
        }

        final int cnt = mAddTags.size();
        if (cnt == MAX_TAG_CNT) {
            Toast.makeText(getContext(),"最多选择"+MAX_TAG_CNT+"个标签",Toast.LENGTH_SHORT).show();
            return false;
        }

        final TagItem tagItem = new TagItem();
        tagItem.tagText = text;
        tagItem.tagCustomEdit = tagCustomEdit;
        tagItem.idx = idx;
        mAddTags.add(tagItem);

        // Inflated without attaching so it can be inserted at an explicit position below.
        TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.addtag_text, addLayout, false);
        tagItem.mView = tv;
        tv.setText(tagItem.tagText);
        tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Deleting takes two clicks: the first deactivates all others and marks this tag
                // with "x", the second removes it.
                if (view.isActivated()) {
                    // second click on a selected tag removes it
                    doDelText(tagItem.tagText);
                } else {
                    // 使能, 准备删除
                    doResetAddTagsStatus();
                    ((TextView) view).setText(tagItem.tagText + "x");
                    view.setActivated(true);
                }
            }
        });
        addLayout.addView(tv, cnt);

        // With 9 tags, cnt is 9, the new tag makes 10 and the input is hidden until a tag is
        // deleted.
        if (cnt + 1 == MAX_TAG_CNT) editText.setVisibility(View.GONE);

        return true;
    }

    /**
     * The input is re-shown first, since any removal drops below the cap; it is also shown when no
     * tag matches and nothing is removed.
     */
    protected void doDelText(String text) {
        int cnt = mAddTags.size();
        editText.setVisibility(View.VISIBLE);
        for (int idx = 0; idx < cnt; ++idx) {
            TagItem item = mAddTags.get(idx);
            if (text.equals(item.tagText)) {
                addLayout.removeViewAt(idx);
                mAddTags.remove(idx);
                return;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            default:

                break;
        }

        return false;
    }

    @OnClick({R.id.logo, R.id.typeTv, R.id.hangyeTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logo:
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.typeTv:
                // The identity type must be chosen first because its id, cast to Integer, is
                // passed as "pid"; the result is handled by resultCode, not by the 1050 request
                // code.
                if (hangyeTv.getTag() != null) {
                    Intent intent = new Intent(CreateBigCafeSettingActivity.this, BigCafeGroupActivity.class);
                    intent.putExtra("pid", (Integer) hangyeTv.getTag());
                    startActivityForResult(intent, 1050);
                } else {
                    MyUtil.showToast("请先选择身份类型");
                }


                break;
            case R.id.hangyeTv:
                getListHigherRecord();

                break;
        }
    }

    private List<UinBigShotConfig> list;
    ArrayList<String> strList = new ArrayList<>();

    /**
     * 获取大咖号身份类型配置列表并弹出选择器
     */
    private void getListHigherRecord() {
        // strList is filled in the same order as list, so the picker index options1 selects both
        // the shown name and the matching config.
        OkGo.<LzyResponse<UinBigShotConfig>>get(MyURL.kBaseURL + "uinServer/getListConfig.do")
                .execute(new DialogCallback<LzyResponse<UinBigShotConfig>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinBigShotConfig>> response) {
                        LzyResponse<UinBigShotConfig> body = response.body();
                        list = body.list;
                        // Cleared so repeated taps do not pile up duplicate names in the picker.
                        strList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            strList.add(list.get(i).getName());
                        }
                        OptionsPickerView builder = new OptionsPickerView.Builder(CreateBigCafeSettingActivity.this.getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                String s = strList.get(options1);
                                hangyeTv.setText(s);
                                // Keeping the chosen config enables the save button and supplies
                                // the price for the prepayment dialog.
                                uinBigShotConfig = list.get(options1);
                                hangyeTv.setTag(uinBigShotConfig.getId());
                                msg.setText("创建" + s + "类型的大咖号需支付 ￥：" + uinBigShotConfig.getPrice() + "元，每月" + s + "元，预付12月");
                            }
                        }).build();
                        builder.setPicker(strList);
                        builder.show();
                    }
                });
    }

    /**
     * 创建大咖号
     */
    private void saveData(String pwd) {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Checks run in order: name, identity type, then subcategory ids; the first failure shows
        // a toast and stops. Tags are optional, and ["a","b"] joins to "a,b".
        if (TextUtils.isEmpty(nameTv.getText().toString())) {
            MyUtil.showToast("大咖号名称不能为空");
            return;
        }
        StringBuilder stringBuilder1 = new StringBuilder();

        for (int i = 0; i < mAddTags.size(); i++) {
            stringBuilder1.append(mAddTags.get(i).tagText);
            if ((i + 1) != mAddTags.size()) {
                stringBuilder1.append(",");
            }
        }
        if (TextUtils.isEmpty(hangyeTv.getText().toString())) {
            MyUtil.showToast("请选择身份类型");
            return;
        }

        if (ids.isEmpty()) {
            MyUtil.showToast("请选择细分子类");
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            stringBuilder.append(ids.get(i));
            if ((i + 1) != ids.size()) {
                stringBuilder.append(",");
            }
        }

        // Cancels any request still running under this activity's tag before posting, so only the
        // latest save is in flight.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinHigher>>post(MyURL.kBaseURL + "uinHigher/saveUinHigher.do")
                .params("id", entity == null ? "" : entity.getId().toString())
                .params("name", nameTv.getText().toString())
                .params("logo", logo.getContentDescription() == null ? "" : logo.getContentDescription().toString())
                .params("classId", stringBuilder.toString())
                .params("description", designTv.getText().toString())
                .params("userId", user.getId())
                .params("label", stringBuilder1.toString())
                .params("sex", sexTv.getText().toString())
                .params("address", addressTv.getText().toString())
                .params("configId", hangyeTv.getTag() + "")
                .params("pwd", pwd)//支付密码
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinHigher>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinHigher>> response) {
                        LzyResponse<UinHigher> entity1 = response.body();
                        MyUtil.showToast(entity1.resultInfo);
                        // The result message is shown and the screen closes on every success
                        // callback, whatever the result says.
                        finish();

                    }
                });

    }

    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        IBasePresenter iBasePresenter = new BasePresenterImpl();
        // The compressed image path is uploaded, and the logo view is passed along with it.
        filenewpath = result.getImage().getCompressPath();
        iBasePresenter.uploadFile(filenewpath, this, logo);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 1000 replaces ids with the returned list and shows the returned
        // name on typeTv.
        if (resultCode == 1000) {
            ids.clear();

            ids = data.getIntegerArrayListExtra("uinHigherClass");
            String appointed_with_name = data.getStringExtra("name");
            typeTv.setText(appointed_with_name);
        }

    }

    @OnClick(R.id.saveBtn)
    public void onViewClicked() {
        // The first dialog shows the config price; its callback opens the second, whose returned
        // string is passed to saveData as the payment password.
        if (uinBigShotConfig != null) {
            ABViewUtil.showPrePayGoodsView(getContext(), NumberUtils.formatNumber(uinBigShotConfig.getPrice().doubleValue()), "创建大咖", "", new HttpCallBack() {
                @Override
                public void postPrePay(String json) {
                    ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                        @Override
                        public void generateOrder() {
                        }

                        @Override
                        public void postPrePay(String json) {
                            saveData(json);
                        }
                    });
                }

                @Override
                public void generateOrder() {
                }
            });
        }


    }
}
