package com.telvalor.activity.ground;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 简单界面的基类：子类给出布局，创建时依次调用 initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
