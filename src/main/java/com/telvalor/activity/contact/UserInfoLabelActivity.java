/*
 * Edits the comma-separated label string of one contact, which arrives as a serialized
 * SysUserModel under the "entity" extra. Labels live as TagItem entries in mAddTags. Each entry is
 * mirrored by a TextView at the same index in addLayout. New labels come from the text field's
 * Done key. Tapping a tag arms it with a trailing "x", and a second tap removes it. Saving posts
 * the joined tags and, on success, returns the updated entity with result code 3.
 */
package com.telvalor.activity.contact;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.TagItem;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TagAdapter;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserInfoLabelActivity extends BaseAppCompatActivity implements IBaseView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.editText)
    EditText edittext;
    @BindView(R.id.commondLayout)
    FlowTagLayout commondLayout;
    @BindView(R.id.addLayout)
    FlowLayout addLayout;

    private SysUserModel entity;
    private TagAdapter<String> mTagAdapter;
    /**
     * Selected tags in display order. Index i here matches child i of addLayout, which doDelText
     * relies on when it removes both by the same index.
     */
    private ArrayList<TagItem> mAddTags = new ArrayList<>();
    /**
     * Tag cap: doAddText refuses an eleventh tag and hides the input field once the tenth is
     * added.
     */
    private int MAX_TAG_CNT = 10 ;

    IControlCenterPresenter presenter;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.company_mgr_label_layout);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitle("标签管理");

        // Must run before the label loop below, which calls getLabel on this object, so the caller
        // has to supply the extra.
        entity = (SysUserModel) getIntent().getSerializableExtra("entity");

        edittext.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String s = edittext.getEditableText().toString().trim();
                    if (s.length() > 0) {
                        // Duplicates are ignored without notice, but the field is cleared either
                        // way. With a full list, doAddText shows the limit toast instead.
                        if (idxTextTag(s) < 0) {
                            doAddText(s, true, -1);
                        }
                        edittext.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        // Restores saved labels, e.g. "design,sales" becomes two tags. Repeated names collapse to
        // one through doAddText's lookup, and anything past the tenth only triggers the limit
        // toast.
        String label = entity.getLabel();
        if (Sys.isNotNull(label)) {
            String[] s = label.split(",");
            for(int i = 0; i < s.length; i++){
                doAddText(s[i].toString(), true, -1);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Joins tag texts with commas and no trailing separator, e.g. tags a, b, c give
                // "a,b,c". An empty list gives an empty string.
                StringBuilder labels = new StringBuilder();
                for(int i = 0; i < mAddTags.size(); i++){
                    labels.append(mAddTags.get(i).tagText);
                    if(i + 1 != mAddTags.size()){
                        labels.append(",");
                    }
                }

                // Cancels any pending request tagged with this activity before posting the new one
                // with the same tag.
                OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/setUserRemark.do")
                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                        .params("friendUserName", entity.getUserName())
                        .params("label", labels.toString())
                        .tag(this);
                request.execute(new DialogCallback<LzyResponse<UserModel>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // The entity is updated only after the server accepts the change. Result
                        // code 3 is what the profile screen checks for request 1002, and the event
                        // lets other listeners refresh.
                        entity.setLabel(labels.toString());
                        Intent intent = new Intent();
                        intent.putExtra("entity", entity);
                        setResult(3, intent);
                        finish();
                        EventBus.getDefault().post(new EventCenter(EventCenter.changeUserInfo));
                    }
                });
                return true;
        }
        return false;
    }
    /**
     * Removes the first tag whose text equals s from both the list and the layout at the same
     * index. It also shows the input field again, since the count has dropped below the cap.
     */
    protected void doDelText(String s) {
        int cnt = mAddTags.size();
        TagItem item;
        edittext.setVisibility(View.VISIBLE);
        for (int i = 0; i < cnt; i++) {
            item = mAddTags.get(i);
            if (s.equals(item.tagText)) {
                addLayout.removeViewAt(i);
                mAddTags.remove(i);
                if (item.tagCustomEdit) {
                }
                return;
            }
        }
    }
    protected void doAddTagLayout(final String s) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final TextView text = (TextView) inflater.inflate(R.layout.addtag_text, addLayout, false);
        text.setText(s);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.isActivated()) {
                    addLayout.removeView(text);
                    edittext.setVisibility(View.GONE);
                } else {
                    text.setActivated(true);
                }
            }
        });
        addLayout.addView(text, 0);
    }
    /**
     * Adds s as a tag and returns true, or returns false when the cap is reached. If s already
     * exists, no view is added: the existing item is marked as not custom-edited and its idx is
     * set to its position.
     */
    private boolean doAddText(String s, boolean customEdit, int idx) {
        int i = idxTextTag(s);
        if (i >= 0) {
            TagItem item = mAddTags.get(i);
            item.tagCustomEdit = false;
            item.idx = i;
            return true;
        }
        final int cnt = mAddTags.size();
        if (cnt == MAX_TAG_CNT) {
            Toast.makeText(getContext(), "最多选择" + MAX_TAG_CNT + "个标签", Toast.LENGTH_SHORT).show();
            return false;
        }
        final TagItem item = new TagItem();
        item.tagText = s;
        item.tagCustomEdit = customEdit;
        item.idx = idx;
        mAddTags.add(item);

        LayoutInflater inflater = LayoutInflater.from(this);
        final TextView text = (TextView) inflater.inflate(R.layout.addtag_text, addLayout, false);
        item.mView = text;
        text.setText(s);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text.isActivated()) {
                    doDelText(s);
                } else {
                    doResetAddTagsStatus();
                    // The first tap clears the armed state of every tag, then appends "x" to this
                    // one as a delete marker. The next tap on the same tag calls doDelText with
                    // the original text captured in s.
                    text.setText(text.getText() + "x");
                    text.setActivated(true);
                }
            }
        });
        // Inserted at index cnt, the end of the current list, so view order stays aligned with
        // mAddTags.
        addLayout.addView(text, cnt);
        // Example: when the tenth tag is added cnt is 9, so cnt + 1 equals the cap and the input
        // field is hidden.
        if (cnt + 1 == MAX_TAG_CNT) {
            edittext.setVisibility(View.GONE);
        }
        return true;
    }
    /**
     * Restores every tag to its unarmed state and original text, so at most one tag shows the "x"
     * marker at a time.
     */
    protected void doResetAddTagsStatus() {
        int cnt = mAddTags.size();
        TagItem item;
        for (int i = 0; i < cnt; i++) {
            item = mAddTags.get(i);
            item.mView.setActivated(false);
            item.mView.setText(item.tagText);
        }
    }
    /**
     * Linear, case-sensitive exact match on tag text. Returns the list index, or -1 when absent.
     */
    protected int idxTextTag(String s) {
        int cnt = mAddTags.size();
        TagItem item;
        for (int i = 0; i < cnt; i++) {
            item = mAddTags.get(i);
            if (s.equals(item.tagText)) {
                return i;
            }
        }
        return -1;
    }
}
