/*
 * Opens the parent matter-creation screen with the flow's "name" extra copied into "title", so the
 * new matter takes that name as its title.
 */
package com.telvalor.activity.businesscardholder;

import android.os.Bundle;

import com.telvalor.activity.goal.CreateMatterActivity;

/**
 * 简历流程里的事项：即新建事项页面，流程中的事项名（extra "name"）作为新事项的标题
 */
public class CreateResumeMatterActivity extends CreateMatterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the title extra is already set when the parent's
        // creation code reads its intent.
        getIntent().putExtra("title", getIntent().getStringExtra("name"));
        super.onCreate(savedInstanceState);
    }
}
