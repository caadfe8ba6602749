/*
 * Lets the user write a comment on the item named in the Intent and send it as a star-detail
 * record through CirclePresenterImpl. The toolbar's send item builds the record from the edit
 * field, and the screen closes only when the save broadcast arrives, after a success toast.
 */
package com.telvalor.activity.control;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

public class CommentOnActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener  {

    @BindView(R.id.contentTv)
    EmojiEditText contentTv;

    private String id;

    private String type;

    private CirclePresenterImpl presenter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_commenton_layout);
        // id and type come from the Intent CommentActivity forwards, so they name the same item
        // that screen shows.
        id = getIntent().getStringExtra("id");
        type = Sys.isCheckNull(getIntent().getStringExtra("type"));
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitle("发评论");
        // The save broadcast is the only signal that ends this screen.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }


    @Override
    public void initPresenter() {
        presenter=new CirclePresenterImpl();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            MyUtil.showToast("评论成功");
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The shared save menu's first item is retitled as send; the listener set in initView
        // handles its taps.
        menu.getItem(0).setTitle("发送");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                UinCommandStarDetail entity=new UinCommandStarDetail();
                entity.setObjectId(id);
                entity.setObjectType(type);
                // The text is sent as typed with no check, so an empty field sends empty content.
                entity.setContent(contentTv.getText().toString());
                entity.setUserName(LoginInformation.getInstance().getUser().getUserName());
                entity.setType("评论");
                presenter.saveStarDetail(entity,this);
                break;

        }
        // Returning false reports the tap as not consumed.
        return false;
    }
}
