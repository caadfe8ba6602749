/*
 * Shows a list screen titled "找U服" whose body is a FindUFuFragment, with a visible floating button
 * that opens CreateNoteActivity. It reports that it does not bind the event bus here, and its
 * event handler is empty.
 */
package com.telvalor.activity.find;

import android.content.Intent;
import android.view.View;

import com.dallavex.bean.EventCenter;
import com.telvalor.activity.contact.CreateNoteActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.yc.everydaymeeting.R;

public class FindUFuListActivity extends BaseEventBusActivity {

  @Override
  public void initContentView() {
    baseSetContentView(R.layout.activity_note_list);
  }

  @Override
  public void initView() {
    setToolbarTitle("找U服");
    // The container id comes from the searchbox library's R class, so the note-list layout has to
    // contain a view with that id for the fragment to be placed.
    loadRootFragment(com.wyt.searchbox.R.id.container, FindUFuFragment.newInstance());
  }

  @Override
  public void initPresenter() {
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
  public boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected void onEventComming(EventCenter eventCenter) {
  }
}
