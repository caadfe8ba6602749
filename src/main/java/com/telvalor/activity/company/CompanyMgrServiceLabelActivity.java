/*
 * Lets the user build a list of at most ten text tags and returns their texts in order. Tags
 * passed in under "list" are added first, then each trimmed, non-empty, not yet present text
 * confirmed with the Done key. Every tag is a TagItem in mAddTags and a view in addLayout at the
 * same index. Tapping a tag once marks it with a trailing "x", and tapping it again deletes it.
 * The input field hides when the tenth tag is added and shows again after a deletion. Save returns
 * the tag texts under "list" with result code 2.
 */
package com.telvalor.activity.company;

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

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.TagItem;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TagAdapter;

import java.util.ArrayList;

public class CompanyMgrServiceLabelActivity extends BaseAppCompatActivity implements IBaseView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.editText)
    EditText edittext;
    @BindView(R.id.commondLayout)
    FlowTagLayout commondLayout;
    @BindView(R.id.addLayout)
    FlowLayout addLayout;
    /**
     * Kept index-aligned with addLayout's children: item i owns child view i, which doDelText
     * relies on when removing both at once.
     */
    private ArrayList<TagItem> mAddTags = new ArrayList<>();
    private TagAdapter<String> mTagAdapter;
    private ArrayList<String> mAddTagstemp = new ArrayList<>();
    /**
     * Cap on tags; doAddText refuses more and hides the input at this count.
     */
    private int MAX_TAG_CNT = 10;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.company_mgr_label_layout);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitle("标签管理");
        // May be null when the caller passes no list; the loop below checks for that.
        mAddTagstemp = (ArrayList<String>) getIntent().getSerializableExtra("list");

        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done consumes the key event even for blank text; a text already present is
                // dropped, and the field is cleared either way.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String tag = edittext.getEditableText().toString().trim();
                    if (tag.length() > 0) {
                        int idx = idxTextTag(tag);
                        if (idx < 0) {
                            doAddText(tag, true, -1);
                        }
                        edittext.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        // add selected tags
        if (mAddTagstemp != null) {
            // Preset tags go through doAddText, so duplicates and anything past the cap are
            // dropped.
            for (int i = 0; i < mAddTagstemp.size(); ++i) {
                doAddText(mAddTagstemp.get(i), true, -1);
            }

        }

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save: {
                Intent intent = new Intent();
                ArrayList<String> mList = new ArrayList<>();
                for (int i = 0; i < mAddTags.size(); i++) {
                    // Tag texts in display order.
                    mList.add(mAddTags.get(i).tagText);
                }
                intent.putExtra("list", mList);
                // Result code 2 with the texts under "list".
                setResult(2, intent);
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first tag with equal text from both the view group and the list at the same
     * index; the input shows again because the count is now below the cap.
     */
    protected void doDelText(String tag) {
        int n = mAddTags.size();
        edittext.setVisibility(View.VISIBLE);
        for (int i = 0; i < n; ++i) {
            TagItem item = mAddTags.get(i);
            if (tag.equals(item.tagText)) {
                addLayout.removeViewAt(i);
                mAddTags.remove(i);
                boolean isCustomEdit = item.tagCustomEdit;
                return;
            }
        }
    }

    protected void doAddTagLayout(final String tag) {
        final TextView text = (TextView) LayoutInflater.from(this)
                .inflate(R.layout.addtag_text, addLayout, false);


        text.setText(tag);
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
     * Adds a tag and returns whether it is present afterwards. An existing text only gets its
     * item's custom flag cleared and idx set to its position. At the cap a toast is shown and
     * false returned. Otherwise a new item and view are appended at index cnt, keeping both in
     * step. Example: with 9 tags the new view goes to index 9, the count reaches 10 and the input
     * is hidden.
     */
    private boolean doAddText(final String tag, boolean isCustomEdit, int idx) {
        int cnt;
        int i = idxTextTag(tag);
        if (i >= 0) {

            TagItem item = mAddTags.get(i);
            item.tagCustomEdit = false;
            item.idx = i;
            return true;
        }
        cnt = mAddTags.size();
        if (cnt == MAX_TAG_CNT) {
            Toast.makeText(getContext(), "最多选择" + MAX_TAG_CNT + "个标签", Toast.LENGTH_SHORT).show();
            return false;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        final TextView text = (TextView) inflater.inflate(R.layout.addtag_text,
                addLayout, false);
        TagItem item = new TagItem();
        item.tagText = tag;
        item.tagCustomEdit = isCustomEdit;
        item.idx = idx;
        mAddTags.add(item);
        item.mView = text;
        text.setText(tag);
        text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tag that is already marked is deleted; otherwise every tag is unmarked and
                // restored to its plain text first, so only this one shows the "x".
                if (text.isActivated()) {
                    doDelText(tag);
                } else {
                    doResetAddTagsStatus();
                    text.setText(text.getText() + "x");
                    text.setActivated(true);
                }
            }
        });
        addLayout.addView(text, cnt);
        if (cnt + 1 == MAX_TAG_CNT) {
            edittext.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Clears the mark and the appended "x" from every tag.
     */
    protected void doResetAddTagsStatus() {
        int n = mAddTags.size();
        for (int i = 0; i < n; ++i) {
            TagItem item = mAddTags.get(i);
            item.mView.setActivated(false);
            item.mView.setText(item.tagText);
        }
    }

    /**
     * Exact, case-sensitive text match; returns -1 when no tag has this text.
     */
    protected int idxTextTag(String tag) {
        int n = mAddTags.size();
        for (int i = 0; i < n; ++i) {
            TagItem item = mAddTags.get(i);
            if (tag.equals(item.tagText)) {
                return i;
            }
        }
        return -1;
    }
}
