/*
 * Hosts the comment list fragment inside a toolbar screen. Its one menu item opens
 * CreateCircleActivity to write a new comment, passing along the detail entity and the parent id
 * from this activity's intent.
 */
package com.telvalor.activity.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.dallavex.bean.EventCenter;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.main.ui.fragment.first.WeiboCommentListFragment;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.UinCommandStarDetail;
import com.yc.everydaymeeting.R;

public class WeiboCommentListActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    private UinCommandStarDetail entity;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_containfragment);
    }

    @Override
    public void initView() {
        setToolbarTitle("评论列表");
        getToolbar().setOnMenuItemClickListener(this);
        // The entity comes only from the "entity" extra, and the menu click handler reads its id
        // and object type.
        entity = (UinCommandStarDetail) getIntent().getSerializableExtra("entity");
        loadRootFragment(com.wyt.searchbox.R.id.container, WeiboCommentListFragment.newInstance());
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true opts into the base class's event bus hook, though onEventComming ignores
        // every event.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Retitles the first item of save_menu, so that menu must contain at least one item.
        menu.getItem(0).setTitle("评论");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the save action starts the compose screen, while other items fall through to the
        // return.
        if (menuItem.getItemId() == R.id.action_save) {
            Intent intent = new Intent(getContext(), CreateCircleActivity.class);
            intent.putExtra("id", entity.getId());
            intent.putExtra("circleType", entity.getObjectType());
            intent.putExtra("type", "7");
            // The parent id is forwarded unchanged as a serializable value, whatever type the
            // caller stored.
            intent.putExtra("parentId", getIntent().getSerializableExtra("parentId"));
            startActivity(intent);
        }
        // Every click, handled or not, returns the superclass's options-item result.
        return super.onOptionsItemSelected(menuItem);
    }
}
