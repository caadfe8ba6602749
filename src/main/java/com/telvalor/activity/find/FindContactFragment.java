/*
 * Lets a signed-in user find and invite contacts. Text in the search box drives paged calls to the
 * searchUser endpoint, and either a result row's right button or a contact picked on another
 * screen posts an addFriend request. getDatas is the only place searchUser is called:
 * afterTextChanged, onRefresh and onLoadMoreRequested set PAGE_SIZE and then call it. Its callback
 * replaces or appends rows and records mCurrentCounter, which the next load-more request checks.
 * While the list is empty the adapter shows a view of shortcuts to other ways of adding friends,
 * and initView must run first because it creates mAdapter and wires the listeners.
 */
package com.telvalor.activity.find;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.businesscardholder.CardholderListActivity;
import com.telvalor.activity.businesscardholder.ResumeAddFriendListActivity;
import com.telvalor.activity.scan.ScanActivity;
import com.telvalor.adapter.PhoneBookBySortAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.quanzi.WxRadarViewActivity;
import com.yc.everydaymeeting.sortlist.PhoneBookActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 */

public class FindContactFragment extends BaseUinFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These four fields are filled by FindContactFragment_ViewBinding from the layout and set to
     * null by its unbind, which is why they are not private.
     */
    @BindView(R.id.edit_note)
    EditText editText;
    @BindView(R.id.myPhoneTv)
    TextView myPhoneTv;
    @BindView(R.id.myContactsListView)
    RecyclerView myContactsListView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * These shortcut views come from the empty view built in initView, not from the fragment
     * layout, so they are on screen only while the result list is empty.
     */
    TextView addContact_leidaTv;
    TextView addContact_SaoyisaoTv;
    TextView addContact_PhoneTv;
    TextView addContact_zuzhiPhoneTv;
    private TextView  addContact_jianliTv;
    private TextView  addContactNamecardTv;
    private PhoneBookBySortAdapter mAdapter;
    /**
     * Backing list for the adapter; getDatas reassigns it to each response list, so after a later
     * page it holds only that page's rows.
     */
    private List<UserModel> mlist = new ArrayList<>();
    /**
     * Next page number, sent as the page parameter; new text or a pull-to-refresh resets it to 1,
     * and each successful response advances it to page + 1.
     */
    private int PAGE_SIZE = 1;
    /**
     * Pause in milliseconds before a refresh or load-more fetch runs.
     */
    private long delayMillis = 200;
    /**
     * Set from the contact returned to onActivityResult; of these, only usernumber is sent in the
     * friend request.
     */
    private String username,usernumber;
    private String icon,toAddUsername;
    /**
     * The arguments bundle is empty; nothing is put in it.
     */
    public static FindContactFragment newInstance() {
        Bundle bundle = new Bundle();
        FindContactFragment fragment = new FindContactFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.em_activity_add_contact;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mAdapter = new PhoneBookBySortAdapter(mlist,2);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getContext());
        myContactsListView.setLayoutManager(recyclerViewLayoutManager);
        myContactsListView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        /**上拉加载更多的监听*/
        mAdapter.setOnLoadMoreListener(this, myContactsListView);


        // Row taps do nothing, and only a child click on rightBtn acts. It posts an addFriend
        // request with the row's user name, skips the request when getIsFriend() is 1, and on
        // success broadcasts an intent that other screens can receive.
        myContactsListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.rightBtn:
                        if (DemoHelper.getInstance().isLoggedIn()) {
                            if (mAdapter.getItem(position).getIsFriend() != 1) {
                                OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
                                        .params("userId", LoginInformation.getInstance().getUser().getId())
                                        .params("friendUserName", mAdapter.getItem(position).getUserName())
                                        .execute(new DialogCallback<LzyResponse<UserModel>>(getActivity()) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                                MyUtil.showToast("申请已发送");
                                                MyApplication.getInstance().sendBroadcast(new Intent("com.umeetingfragment.createQuanzi"));
                                            }
                                        });
                            }
                        } else {
                            MyUtil.showToast("请先登录后，才能添加好友");
                        }
                }
            }
        });

        /**下拉刷新的相关设置*/
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // Inflated against the RecyclerView's parent only to get layout parameters, with attach
        // set to false; the adapter shows it in place of rows whenever its data is empty.
        View showNoDataView = LayoutInflater.from(getContext()).inflate(R.layout.contact_empty_view, (ViewGroup) myContactsListView.getParent(), false);
        addContact_leidaTv=(TextView) showNoDataView.findViewById(R.id.addContact_leidaTv);
        addContact_SaoyisaoTv=(TextView) showNoDataView.findViewById(R.id.addContact_SaoyisaoTv);
        addContact_PhoneTv=(TextView) showNoDataView.findViewById(R.id.addContact_PhoneTv);
        addContact_zuzhiPhoneTv=(TextView) showNoDataView.findViewById(R.id.addContact_zuzhiPhoneTv);
        addContact_jianliTv=(TextView) showNoDataView.findViewById(R.id.addContact_jianliTv);
        addContactNamecardTv=(TextView) showNoDataView.findViewById(R.id.addContact_namecardTv);
        mAdapter.setEmptyView(showNoDataView);

        String strAddFriend = getResources().getString(R.string.add_friend);
        String strUserName = getResources().getString(R.string.user_name);
        editText.setHint(strUserName);
        myPhoneTv.setText("我的手机号：" + LoginInformation.getInstance().getUser().getMobileNo());
        //用户编辑框的监听事件
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box empties the list without a request. Any other edit restarts
                // from page 1, so each keystroke sends a search, and getDatas discards replies for
                // text that has since changed.
                if (Sys.isNull(editable.toString())) {
                    mlist.clear();
                    mAdapter.setNewData(mlist);
                } else {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }
        });

        //名片夹
        addContactNamecardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DemoHelper.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), CardholderListActivity.class);
                    // onActivityResult acts on any RESULT_OK regardless of request code, so
                    // whatever this activity, or the radar one below, returns is read as a contact
                    // URI.
                    startActivityForResult(intent, 1);
                }else {
                    MyUtil.showToast("请先登录后，才能添加好友");
                }
            }
        });
       //雷达
        addContact_leidaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DemoHelper.getInstance().isLoggedIn()) {
                    Intent intent=new Intent(getActivity(),WxRadarViewActivity.class);
                    startActivityForResult(intent,1);
                }else {
                    MyUtil.showToast("请先登录后，才能添加好友");
                }
            }
        });

        //扫一扫
        addContact_SaoyisaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning is the one shortcut here that opens without checking login first.
                Intent intent1=new Intent(getContext(),ScanActivity.class);
                startActivity(intent1);
            }
        });

        // 手机联系人
        addContact_PhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DemoHelper.getInstance().isLoggedIn()) {
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), PhoneBookActivity.class);
                    // This shortcut and the next one both open PhoneBookActivity; the type extra,
                    // 0 here and 1 below, is what tells them apart.
                    intent1.putExtra("type", 0);
                    startActivity(intent1);
                } else {

                    MyUtil.showToast("请先登录后，才能添加好友");

                }

            }
        });

        //组织通讯录
        addContact_zuzhiPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DemoHelper.getInstance().isLoggedIn()) {

                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), PhoneBookActivity.class);
                    intent1.putExtra("type", 1);
                    startActivity(intent1);
                } else {

                    MyUtil.showToast("请先登录后，才能添加好友");
                }

            }
        });

        //简历添加好友

        addContact_jianliTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DemoHelper.getInstance().isLoggedIn()) {
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), ResumeAddFriendListActivity.class);
                    intent1.putExtra("type", 1);
                    startActivity(intent1);
                } else {
                    MyUtil.showToast("请先登录后，才能添加好友");
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data.getData() must be a contacts URI exposing DISPLAY_NAME, PHOTO_URI and _ID. A null
        // intent, an empty cursor or a missing column throws, and the catch resets the adapter
        // and tells the user.
        if (resultCode == Activity.RESULT_OK) {
            // Reads the picked contact's display name, photo URI and id, then walks every phone
            // row for that id. Each row overwrites usernumber, so a contact with numbers A and B
            // sends B; with no rows, usernumber stays null and the method ends with a toast.
            ContentResolver reContentResolverol = getActivity().getContentResolver();
            Uri contactData = data.getData();
            //根据联系人的ID获取此人的电话号码
            try {
                //查询联系人，将游标移动到相应的联系人
                Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                icon = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                //获取联系人的ID
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // The selection names the Photo CONTACT_ID column, which is the same contact_id
                // column the Phone table is filtered on.
                Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.Contacts.Photo.CONTACT_ID + " = ?", new String[]{contactId}, null);
                usernumber = null;
                try {
                    while (phone.moveToNext()) {
                        usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                } finally {
                    // Closing in finally means a failing getString does not leave the phone cursor
                    // open, and the outer catch still receives the exception.
                    phone.close();
                }
                if (usernumber == null) {
                    MyUtil.showToast("该联系人没有电话号码");
                    return;
                }


                // The phone number is sent as friendUserName, the same parameter the row button
                // fills with a user name.
                OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
                        .params("userId", LoginInformation.getInstance().getUser().getId())
                        .params("friendUserName", usernumber)
                        .execute(new DialogCallback<LzyResponse<UserModel>>(getActivity()) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                MyUtil.showToast("申请已发送");
                                MyApplication.getInstance().sendBroadcast(new Intent("com.umeetingfragment.createQuanzi"));
                            }
                        });
            } catch (Exception e) {
                mAdapter.setNewData(mlist);
                MyUtil.showToast("无法读取该联系人");
            }
        }

    }
    @Override
    public void onRefresh() {
        // Pull-to-refresh returns to page 1 and fetches after delayMillis (200 ms); onFinish in
        // getDatas clears the spinner whether the request succeeds or fails.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private int mCurrentCounter=0;

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is disabled while the load-more decision is made and enabled again right
        // after, before any delayed fetch has run.
        swipeLayout.setEnabled(false);
        myContactsListView.post(new Runnable() {
            @Override
            public void run() {
                try {

                    // Fewer than 10 rows in the last response means the end was reached. A page of
                    // 7 rows sets mCurrentCounter to 7, so loadMoreEnd(true) is called with no
                    // request; 10 or more fetches PAGE_SIZE after the delay. Before any reply the
                    // counter is 0, so load more ends at once.
                    if (mCurrentCounter < 10) {

                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    private void getDatas() {
        // Page and key are captured when the request is sent, so the callbacks compare against
        // them rather than against fields that may change before the reply arrives.
        final int page = PAGE_SIZE;
        final String key = editText.getText().toString();
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "circle/searchUser.shtml")
                .params("key", Sys.checkEditText(editText))
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", page)
                .execute(new JsonCallback<LzyResponse<UserModel>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // Drops replies for stale text. Typing ab and then abc sends two requests,
                        // and the reply carrying key ab is ignored once the box reads abc.
                        if (!key.equals(editText.getText().toString())) {
                            return;
                        }
                        // A null list leaves the adapter and PAGE_SIZE unchanged.
                        List<UserModel> list = response.body().list;
                        if (list != null) {
                            mlist = list;
                            try {
                                // Page 1 replaces the rows, stops the refresh spinner and
                                // re-enables load more; later pages close the load-more footer and
                                // append their rows.
                                if (page == 1) {
                                    mAdapter.setNewData(mlist);
                                    swipeLayout.setRefreshing(false);
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreComplete();
                                    mAdapter.addData(mlist);
                                }
                                // The counter and next page are updated only when the adapter
                                // calls above do not throw; an exception is caught and ignored,
                                // leaving both as they were.
                                mCurrentCounter = mlist.size();
                                PAGE_SIZE = page + 1;
                            }catch (Exception e){

                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserModel>> response) {
                        super.onError(response);
                        // Only a failed later page marks load more as failed; a failed page 1 just
                        // ends with the spinner cleared in onFinish.
                        if (page > 1) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeLayout.setRefreshing(false);
                    }
                });

    }
}
