/*
 * Reuses WeiboCommentListActivity but fills the container with ReleaseCommentListFragment. Its
 * save menu item opens CreateCircleActivity with type "7", plus the caller's id, its objectType
 * passed on as circleType, and its parentId.
 */
package com.telvalor.activity.main.ui.activity;

import android.content.Intent;
import android.view.MenuItem;

import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.main.ui.fragment.first.ReleaseCommentListFragment;
import com.yc.everydaymeeting.R;

/**
 * 发布内容的评论列表：与评论列表相同，只是按调用方传入的 "id"、"objectType"（由ReleaseCommentListFragment读取）列出评论，
 * 菜单“评论”发表新评论（"parentId"原样带给发表页）
 */
public class WeiboCommentListNewActivity extends WeiboCommentListActivity {

    @Override
    public void initView() {
        setToolbarTitle("评论列表");
        // Registering this activity as the toolbar's menu listener is what routes menu taps to
        // onMenuItemClick.
        getToolbar().setOnMenuItemClickListener(this);
        loadRootFragment(com.wyt.searchbox.R.id.container, ReleaseCommentListFragment.newInstance());
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_save) {
            Intent intent = new Intent(getContext(), CreateCircleActivity.class);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra("circleType", getIntent().getStringExtra("objectType"));
            intent.putExtra("type", "7");
            // parentId is read as a Serializable, so whatever type the caller stored is forwarded
            // unchanged.
            intent.putExtra("parentId", getIntent().getSerializableExtra("parentId"));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
