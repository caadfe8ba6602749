/*
 * Lets the user edit a company's labels as a row of tags. The tags are first loaded from the
 * comma-separated label string of the UinCompany passed in the intent under "entity". Text
 * confirmed with the keyboard's Done action goes through doAddText, which appends to mAddTags and
 * to addLayout at the same position, so index i in one matches child i in the other. Tapping a tag
 * once marks it with a trailing "x", and tapping it again removes it through doDelText. The save
 * menu action joins the tag texts with commas and hands the updated entity to the presenter's
 * saveCompany.
 */
package com.telvalor.activity.company;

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

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.TagItem;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TagAdapter;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class CompanyMgrLabelActivity extends BaseAppCompatActivity implements IBaseView, Toolbar.OnMenuItemClickListener {


    /**
     * The view binding class fills these views; edittext is hidden while the tag count is at
     * MAX_TAG_CNT and shown again after a delete.
     */
    @BindView(R.id.editText)
    EditText edittext;
    @BindView(R.id.commondLayout)
    FlowTagLayout commondLayout;
    @BindView(R.id.addLayout)
    FlowLayout addLayout;
    private TagAdapter<String> mTagAdapter;
    /**
     * Kept in the same order as the children of addLayout, because doDelText removes the same
     * index from both.
     */
    private ArrayList<TagItem> mAddTags = new ArrayList<>();
    /**
     * doAddText refuses any tag beyond this count with a toast and hides the input box when the
     * last allowed tag is added.
     */
    private int MAX_TAG_CNT = 10;
    IControlCenterPresenter presenter;
    private UinCompany entity;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.company_mgr_label_layout);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitle("标签管理");
        // May be null; in that case no tags are seeded and saving only shows a toast.
        entity = (UinCompany) getIntent().getSerializableExtra("entity");
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled and consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = edittext.getEditableText().toString().trim();
                    // Commas are refused because the tags are stored joined by commas, so a tag
                    // like "a,b" would load back as two tags.
                    if (text.contains(",")) {
                        Toast.makeText(v.getContext(), "标签不能包含逗号", Toast.LENGTH_SHORT).show();
                    } else if (text.length() > 0) {
                        // A duplicate is ignored but the box is still cleared; text that trims to
                        // empty leaves the box unchanged.
                        int sel = idxTextTag(text);
                        if (sel < 0) {
                            doAddText(text, true, -1);
                        }
                        edittext.setText("");
                    }
                    return true;
                }
                return false;
            }
        });

        if (entity != null) {
            String labels = entity.getCompanyLabels();
            if (Sys.isNotNull(labels)) {
                // For example, labels "IT,Finance" become the two tags "IT" and "Finance", added
                // in that order.
                String[] result = labels.split(",");
                for (int i = 0; i < result.length; i++) {
                    // Seeded tags pass through the same duplicate and limit checks as typed ones,
                    // so an eleventh stored label is dropped with a toast.
                    doAddText(result[i], true, -1);
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int item_id = menuItem.getItemId();
        switch (item_id) {
            case R.id.action_save:
                if (entity == null) {
                    MyUtil.showToast("未找到组织信息");
                    return true;
                }
                // Tags ["A","B","C"] give "A,B,C"; with no tags the labels become an empty string.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mAddTags.size(); i++) {
                    builder.append(mAddTags.get(i).tagText);
                    if (i + 1 != mAddTags.size()) {
                        builder.append(",");
                    }
                }

                // The entity is updated in place before the presenter is called, with this
                // activity passed as the view for the response.
                entity.setCompanyLabels(builder.toString());
                presenter.saveCompany(entity, this);
                return true;
            default:
                break;
        }
        return false;
    }


    /// 删除一个添加的标签
    protected void doDelText(String text) {
        int i = 0;
        int size = mAddTags.size();
        // The box is shown again because removing a tag always takes the count below the limit.
        edittext.setVisibility(View.VISIBLE);

        for (i = 0; i < size; ++i) {
            TagItem tag = mAddTags.get(i);

            // Only the first match is removed. If no tag matches, only the box's visibility
            // changes.
            if (text.equals(tag.tagText)) { /// 查找本地已添加的标签项
                addLayout.removeViewAt(i);
                mAddTags.remove(i);
                break;
            }
        }
    }

    ///添加标签
    protected void doAddTagLayout(String text){
        final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.addtag_text, addLayout, false);
        textView.setText(text);
        // On the first tap the view is marked; on the second tap it is removed from addLayout and
        // the input box is hidden.
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (textView.isActivated()) {
                    addLayout.removeView(textView);
                    edittext.setVisibility(View.GONE);
                } else {
                    textView.setActivated(true);
                }
            }
        });
        addLayout.addView(textView,0);
    }

    /**
     * Returns false only when the limit is reached. For text already present, it updates that
     * item's tagCustomEdit to false and its idx to its position, adds no view, and ignores custom
     * and idx.
     */
    private boolean doAddText(String text, boolean custom, int idx) {

        int i = idxTextTag(text);
        if (i >= 0) {
            TagItem item = mAddTags.get(i);
            item.tagCustomEdit = false;
            item.idx= i;
            return  true;
        }

        /// 检查是否达到标签的上限
        int cnt = mAddTags.size();
        // Checked before anything is created, so a refused tag leaves both mAddTags and addLayout
        // untouched.
        if (MAX_TAG_CNT == cnt) {
            Toast.makeText(this.getContext(), "最多选择" + MAX_TAG_CNT + "个标签", Toast.LENGTH_SHORT).show();
            return false;
        }

        /// 向addLayout中添加一行
        TagItem item = new TagItem();
        item.tagText = text;
        item.tagCustomEdit = custom;
        item.idx = idx;

        mAddTags.add(item);

        // The view is inflated without attaching and then added at index cnt, the end of the row,
        // to keep it aligned with mAddTags.
        final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.addtag_text, addLayout, false);
        item.mView = textView;
        textView.setText(text);

        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (textView.isActivated()) {
                    doDelText(text);
                } else {
                    // Clearing all tags first keeps at most one tag marked, and restoring tagText
                    // removes any earlier "x".
                    doResetAddTagsStatus();
                    textView.setText(textView.getText() + "x");
                    textView.setActivated(true);
                }
            }
        });

        addLayout.addView(textView, cnt);

        // For example, adding the tenth tag turns cnt from 9 into 10, which hides the input box.
        ++cnt;
        if (cnt == MAX_TAG_CNT) {
            edittext.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Every item's mView is set by doAddText before the item is reachable here, so each item has a
     * view to reset.
     */
    protected void doResetAddTagsStatus() {
        int size = mAddTags.size();
        for (int i = 0; i < size; ++i) {
            TagItem item = mAddTags.get(i);
            item.mView.setActivated(false);
            item.mView.setText(item.tagText);
        }
    }

    /**
     * Linear, case-sensitive exact match; returns -1 when absent. The text must not be null.
     */
    protected int idxTextTag(String text) {
        int i, size = mAddTags.size();
        for (i = 0; i < size; ++i) {
            String currTag = mAddTags.get(i).tagText;
            if (text.equals(currTag)) {
                return i;
            }
        }
        return -1;
    }


}
