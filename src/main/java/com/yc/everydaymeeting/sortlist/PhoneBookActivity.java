/*
 * Shows a pinyin-sorted contact list chosen by the "type" extra. Type 0 reads the phone's contacts
 * once READ_CONTACTS is granted and posts them to the server for matching. Any other type fetches
 * the company address book for the logged-in user and current company. Both replies go to show,
 * which sorts with PinyinComparator and hands the list to the SortAdapter made in initView.
 * initView has to run before a reply arrives. The SideBar jumps the list to the first row of the
 * touched letter.
 */
package com.yc.everydaymeeting.sortlist;

import android.Manifest;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录加好友："type" 0 手机联系人（与服务器比对是否已注册）、1 组织通讯录、3 选人（点一行以结果码10001带回）。
 * 按拼音排序，右侧字母条跳转
 */
public class PhoneBookActivity extends BaseAppCompatActivity {

    private ListView listView;
    private SortAdapter adapter;
    private List<UserModel> users = new ArrayList<>();
    private int type;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_phone_book);
    }

    @Override
    public void initView() {
        // A missing extra counts as 0, phone contacts; every non-zero type gets the organisation
        // title.
        type = getIntent().getIntExtra("type", 0);
        setToolbarTitle(type == 0 ? "手机通讯录" : "组织通讯录");
        listView = (ListView) findViewById(R.id.country_lvcountry);
        SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
        sideBar.setTextView((TextView) findViewById(R.id.dialog));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the letter's first character is looked up; -1 means no row has that letter,
                // so the list does not move.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        // The adapter starts on the empty list; show later passes it the sorted replacement.
        adapter = new SortAdapter(this, users, type);
        listView.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        if (type == 0) {
            // Contacts are read only after the permission is granted; on denial the list stays
            // empty and a toast says why.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.READ_CONTACTS}, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    loadPhoneBook();
                }

                @Override
                public void onDenied(String permission) {
                    MyUtil.showToast("没有读取通讯录的权限");
                }
            });
        } else {
            // Every non-zero type takes this branch, including 3.
            OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getCompanyMobileBook.shtml")
                    .tag(this)
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("companyId", Setting.getMyAppSpWithCompany())
                    .execute(new JsonCallback<LzyResponse<UserModel>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UserModel>> response) {
                            // The reply's list may be null; show turns that into an empty list.
                            show(response.body().list);
                        }
                    });
        }
    }

    /**
     * 读出手机联系人，交服务器比对
     */
    private void loadPhoneBook() {
        // Contacts are read in full first, then sent as one fastjson string in the mobileBook
        // parameter.
        String mobileBook = JSON.toJSONString(MyUtil.testReadAllContacts(this));
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getMobileBook.shtml")
                .tag(this)
                .params("mobileBook", mobileBook)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .execute(new JsonCallback<LzyResponse<UserModel>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        show(response.body().list);
                    }
                });
    }

    private void show(List<UserModel> list) {
        // users is replaced, not appended to, so each reply shows only its own rows;
        // Collections.sort then reorders that list in place.
        users = list == null ? new ArrayList<UserModel>() : list;
        Collections.sort(users, new PinyinComparator());
        adapter.updateListView(users);
    }
}
