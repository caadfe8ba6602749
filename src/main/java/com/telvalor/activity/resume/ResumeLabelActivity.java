/*
 * Lets the user build a list of labels. Pressing Done adds the trimmed text as a tag view in a
 * flow layout, unless the text is empty or already present, and tapping a tag removes it again.
 * The list and the flow layout's tags are always changed together, so they stay in the same order.
 */
package com.telvalor.activity.resume;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历的职位标签：输入后按完成加入标签，点标签删除；保存时以结果码2000带回逗号隔开的 "labels"
 */
public class ResumeLabelActivity extends BaseAppCompatActivity {
    @BindView(R.id.editText)
    EditText edittext;
    @BindView(R.id.addLayout)
    FlowLayout addLayout;

    /**
     * Labels in the order they were added, with no duplicates, because the editor action checks
     * contains() before adding. Mirrors the tag views in addLayout.
     */
    private List<String> labels = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_label);
    }

    @Override
    public void initView() {
        setToolbarTitle("职位标签");
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false, so the system handles it as usual.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                String label = edittext.getText().toString().trim();
                // Blank input and duplicates are dropped, and the field is cleared either way; for
                // example, entering " PM " twice adds a single tag "PM".
                if (label.length() > 0 && !labels.contains(label)) {
                    addLabel(label);
                }
                edittext.setText("");
                return true;
            }
        });
    }

    private void addLabel(final String label) {
        // Inflated with attachToRoot false, so it gets layout params from addLayout but is added
        // explicitly below, together with the list entry.
        final TextView tag = (TextView) LayoutInflater.from(this).inflate(R.layout.addtag_text, addLayout, false);
        tag.setText(label);
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by value; because labels are unique, this removes exactly the entry for
                // this tag.
                labels.remove(label);
                addLayout.removeView(tag);
            }
        });
        labels.add(label);
        addLayout.addView(tag);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            StringBuilder joined = new StringBuilder();
            for (String label : labels) {
                // A comma goes before every label except the first, so [Java, Android] gives
                // "Java,Android" and an empty list gives an empty string.
                joined.append(joined.length() > 0 ? "," : "").append(label);
            }
            Intent data = new Intent();
            data.putExtra("labels", joined.toString());
            setResult(2000, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
