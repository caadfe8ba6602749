/*
 * Shows a vertically laid out question list and an add row, both bound by ButterKnife. Tapping the
 * row opens CreateQuestionDetailActivity.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

/**
 * 问题设置：问答发布的问题列表，“添加”进入单个问题及其选项的设置
 */
public class CreateQuestionListActivity extends BaseAppCompatActivity {
    @BindView(R.id.questionRv)
    RecyclerView questionRv;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_question_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("问题设置");
        // The RecyclerView needs a layout manager before it can lay out any items.
        // LinearLayoutManager stacks them vertically by default.
        questionRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Starts the detail screen without extras and without requesting a result.
     */
    @OnClick(R.id.add_layout)
    public void onViewClicked() {
        startActivity(new Intent(this, CreateQuestionDetailActivity.class));
    }
}
