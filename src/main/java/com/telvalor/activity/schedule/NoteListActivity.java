/*
 * Hosts a NoteListFragment under a 笔记 title and shows the inherited floating button group, whose
 * click starts CreateNoteActivity.
 */
package com.telvalor.activity.schedule;

import android.content.Intent;
import android.view.View;

import com.dallavex.bean.EventCenter;
import com.telvalor.activity.contact.CreateNoteActivity;
import com.telvalor.activity.fragment.NoteListFragment;
import com.telvalor.base.BaseEventBusActivity;
import com.yc.everydaymeeting.R;

/**
 * 笔记列表
 */
public class NoteListActivity extends BaseEventBusActivity {

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_note_list);
    }

    @Override
    public void initView() {

        setToolbarTitle("笔记");
        // The container id comes from the searchbox library's resources, so activity_note_list
        // must contain a view with that id.
        loadRootFragment(com.wyt.searchbox.R.id.container, NoteListFragment.newInstance(2, "笔记", 2));
    }

    @Override
    public void initPresenter() {

        // fabButtonGroup is inherited from the base class. It is made visible and wired here in
        // initPresenter.
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), CreateNoteActivity.class);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
}
