/*
 * Reuses the parent's image-and-text editing screen unchanged, except for the toolbar title, which
 * is set after the parent's initView.
 */
package com.telvalor.activity.publish;

import com.telvalor.activity.umeeting.CreateMeetingDetailActivity;

/**
 * 编辑图文内容（店铺介绍等）：与图文详情编辑相同，保存时以结果码1001带回 "content"
 */
public class H5WebArticleActivity extends CreateMeetingDetailActivity {

    @Override
    public void initView() {
        super.initView();
        setToolbarTitle("编辑内容");
    }
}
