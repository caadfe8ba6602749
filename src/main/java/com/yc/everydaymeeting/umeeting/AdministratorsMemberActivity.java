/*
 * Lets the user pick administrators from a member list passed in through the "memberlist" intent
 * extra, then returns the picks to the caller. initView loads that list and attaches MyAdapter.
 * Each row's checkbox adds its member to adMemberList or removes it as it is toggled. The save
 * menu item returns adMemberList under the same "memberlist" key with result code 1010, but only
 * when at least one member is checked. Otherwise it shows a toast and stays open.
 */
package com.yc.everydaymeeting.umeeting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.CircleImageView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class AdministratorsMemberActivity extends BaseAppCompatActivity implements
        Toolbar.OnMenuItemClickListener {
    private MyAdapter mAdapter;
    private List<UserModel> mlist;
    private ListView listView;
    /**
     * Members checked so far. The adapter reads it to restore checkbox state and the save action
     * returns it; contains and remove match members through UserModel.equals.
     */
    private ArrayList<UserModel> adMemberList;//管理员内容


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.administrator_layout);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setToolbarTitle("管理员设置");
        getToolbar().setOnMenuItemClickListener(this);
        mlist = new ArrayList<>();
        mlist = (List<UserModel>) getIntent().getSerializableExtra("memberlist");
        // A missing extra falls back to an empty list, so the adapter's getCount never sees null.
        if (mlist==null){
            mlist = new ArrayList<>();
        }
        adMemberList =new ArrayList<>();
        mAdapter = new MyAdapter();
        listView = (ListView) findViewById(R.id.administrator_listView);
        listView.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Relabels the first item of save_menu; onMenuItemClick handles it through its id,
        // action_save.
        menu.getItem(0).setTitle("确定");
        return true;
    }

    //监听ToolBar的菜单
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:

                // An empty selection is refused, so the caller only receives a non-empty list with
                // result 1010.
                if (adMemberList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("memberlist", adMemberList);
                    setResult(1010, intent);
                    finish();
                } else {
                    MyUtil.showToast("请选择管理员");
                }
                return true;
        }
        return false;
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public UserModel getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(AdministratorsMemberActivity.this).inflate(R.layout.meeting_admember_layout, null);
                holder.tv = (TextView) convertView.findViewById(R.id.textView);
                holder.selcetBox = (CheckBox) convertView.findViewById(R.id.selectAdmember);
                holder.phoneTv = (TextView) convertView.findViewById(R.id.phoneTv);
                holder.iconImage = (CircleImageView) convertView.findViewById(R.id.iconImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(Sys.isCheckNull(mlist.get(position).getNickName()));
            // Spaces are stripped from the mobile number, e.g. "123 456" shows as "123456".
            holder.phoneTv.setText(Sys.isCheckNull(mlist.get(position).getMobile()).trim().replace(" ",""));
            // If the icon check or loading the default drawable throws, the catch falls back to
            // loading the icon through MyUtil.
            try {
            if(Sys.isNull(mlist.get(position).getIcon())){
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.iconfont_touxiang));
            }else {
               MyUtil.loadImageDymic(mlist.get(position).getIcon(),holder.iconImage,4);
            }
            }catch (Exception e){
               MyUtil.loadImageDymic(mlist.get(position).getIcon(),holder.iconImage,4);
            }

            // The old listener is detached before setChecked. Otherwise restoring state on a
            // recycled row would fire the previous binding's listener and add or remove the wrong
            // member.
            holder.selcetBox.setOnCheckedChangeListener(null);
            holder.selcetBox.setChecked(adMemberList.contains(mlist.get(position)));
            holder.selcetBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking adds this row's member, and unchecking removes it only if present.
                    // The listener is replaced on every bind, so the captured position always
                    // matches the row shown.
                    if (isChecked){
                        adMemberList.add(mlist.get(position));
                    }else {
                        if (adMemberList.contains(mlist.get(position))){
                            adMemberList.remove(mlist.get(position));
                        }
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv;
            CheckBox selcetBox;
            TextView phoneTv;
            CircleImageView iconImage;
        }
    }


}
