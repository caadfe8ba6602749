/*
 * Shows FindProfessorFragment inside the note-list layout under the toolbar title 找大咖. A floating
 * button on the screen opens CreateNoteActivity. No event-bus events are handled here.
 */
package com.telvalor.activity.find;

import android.content.Intent;
import android.view.View;

import com.dallavex.bean.EventCenter;
import com.telvalor.activity.contact.CreateNoteActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.yc.everydaymeeting.R;

public class FindProfessorActivity extends BaseEventBusActivity {

    @Override
    public void initContentView() {
        // Reuses the note-list layout rather than a layout of its own.
        baseSetContentView(R.layout.activity_note_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("找大咖");

        // The container id comes from another library's R class.
        loadRootFragment(com.wyt.searchbox.R.id.container, FindProfessorFragment.newInstance());
    }

    @Override
    public void initPresenter() {
        // The button is shown here, and each tap starts a new CreateNoteActivity with no extras.
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Returns false; together with the empty onEventComming, this screen reacts to no events.
        return false;
    }
}
