/*
 * Shows a company's departments and teams as a list sorted by initial letter, with a side letter
 * bar that jumps to a letter and a text box that filters rows by name. initPresenter creates the
 * shared mlist and adapter and then calls getDatas. getDatas posts the user name and company id to
 * the server, shows the cached result once, then the network result, and sorts each with
 * PinyinTeamComparator. A company-change broadcast triggers getDatas again. Tapping a row opens
 * team details, and tapping its right button opens the join screen.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.CompanyJoinStyleActivity;
import com.telvalor.activity.company.TeamDetailActivity;
import com.telvalor.adapter.DepartmentBookAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinDepAndTeamVo;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.CharacterParser;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeparmentBookFragment extends BaseUinFragment {

    /**
     * Created in initPresenter, so the side bar and row listeners set up in initView only work
     * once that has run.
     */
    private DepartmentBookAdapter adapter;
    /**
     * Holds the latest server list; filterData always filters from this, not from what the adapter
     * currently shows.
     */
    private List<UinDepAndTeamVo> mlist;

    /**
     * Fragment argument constants.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";

    /**
     * Packs the page and title into the arguments bundle before the fragment is returned.
     */
    public static DeparmentBookFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        DeparmentBookFragment fragment = new DeparmentBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_phone_book;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(manager);
        // Hands the side bar the dialog view, so the bar can show the touched letter in it.
        sidrbar.setTextView(dialog);
        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row starts with the touched letter, and
                // then the list stays where it is.
                if (position != -1) {
                    countryLvcountry.getLayoutManager().scrollToPosition(position);
                }
            }
        });

        query.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every keystroke re-filters the full mlist, so deleting characters brings rows
                // back.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //单击方法
        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The outer adapter parameter shadows the field, so the row is read from the fragment's
        // own adapter.
        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinDepAndTeamVo ent = DeparmentBookFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
                        // Appending an empty string sends the object id as a String extra.
                        intent.putExtra("groupId",ent.getObjectId()+"");
                        intent.putExtra("groupType",ent.getObjectType());
                        startActivity(intent);
                        break;
                    case R.id.rightBtn:
                        intent = new Intent(getContext(), CompanyJoinStyleActivity.class);
                        // The join screen gets the current company id from Setting alongside the
                        // row's id and type.
                        intent.putExtra("id", Setting.getMyAppSpWithCompany());
                        intent.putExtra("depId",ent.getObjectId()+"");
                        intent.putExtra("objectType",ent.getObjectType());
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Only the company-change action is listened for; handleReceiver reacts to it.
        registerReceiver(new String[]{BroadCastContact.CENTER_CHANGECOMPANY});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // The cache key includes the company id, so after a switch the new company's own cache and
        // data are loaded.
        if (intent.getAction().equals(BroadCastContact.CENTER_CHANGECOMPANY)) {
            getDatas();
        }
    }

    /**
     * Set after the first cached response is shown, so later getDatas calls skip cache hits and
     * wait for the network reply.
     */
    private boolean isInitCache = false;

    @Override
    public void initPresenter() {
        mlist = new ArrayList<>();
        adapter = new DepartmentBookAdapter(mlist);
        countryLvcountry.setAdapter(adapter);

        getDatas();
    }

    private void getDatas() {
        // Sends page -1 with the user name and company id; tag(this) groups the request under this
        // fragment.
        OkGo.<LzyResponse<UinDepAndTeamVo>>post(MyURL.kBaseURL+"company/getDepAndTeamList.do")
                .params("page","-1")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .cacheKey("department_book"+Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinDepAndTeamVo>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinDepAndTeamVo>> response) {
                        try {
                            // Replacing mlist here makes later filtering work on the newest data;
                            // a null body or list lands in the catch and is only logged.
                            mlist = response.body().list;
                            // Sorting happens before setNewData, so rows appear already grouped by
                            // letter.
                            Collections.sort(mlist, new PinyinTeamComparator());
                            adapter.setNewData(mlist);
                        } catch (Exception e) {
                            Log.e("xgx_e",String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinDepAndTeamVo>> response) {
                        if (!isInitCache)
                        {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs whether the request succeeded or failed, clearing any footer views.
                        adapter.removeAllFooterView();
                    }
                });

    }


    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {

        List<UinDepAndTeamVo> filterDateList = new ArrayList<>();
        // An empty filter reuses mlist itself, so the sort below reorders mlist in place rather
        // than a copy.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mlist;
        } else {
            filterDateList.clear();
            for (UinDepAndTeamVo sortModel : mlist) {
                try {
                    String name = Sys.isCheckNull(sortModel.getName());
                    // A plain case-sensitive substring match: the filter "Sales" keeps "Sales
                    // East" and drops "sales west" and "HR".
                    if (name.contains(filterStr)) {
                        filterDateList.add(sortModel);
                    }

                } catch (Exception e) {

                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinTeamComparator());
        adapter.setNewData(filterDateList);
    }

    /**
     * Derives each row's sort letter lazily from the first pinyin letter of its name and stores it
     * on the row via setSortLetters, so each row is worked out only once. Letters A to Z keep
     * their letter, and anything else becomes "#".
     */
    public class PinyinTeamComparator implements Comparator<UinDepAndTeamVo> {

        @Override
        public int compare(UinDepAndTeamVo o1, UinDepAndTeamVo o2) {
            if (Sys.isNull(o1.getSortLetters())) {
                String pinyin = CharacterParser.getInstance().getSelling(Sys.isCheckNull(o1.getName()));
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    o1.setSortLetters(sortString.toUpperCase());
                } else {
                    o1.setSortLetters("#");
                }

            }
            if (Sys.isNull(o2.getSortLetters())) {
                String pinyin = CharacterParser.getInstance().getSelling(Sys.isCheckNull(o2.getName()));
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    o2.setSortLetters(sortString.toUpperCase());
                } else {
                    o2.setSortLetters("#");
                }
            }

            // 这里主要是用来对列表里面的数据根据ABCDEFG...来排序
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                // Rows with the same letter compare equal, and Collections.sort is stable, so they
                // keep their server order.
                return 0;
            } else if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                // "@" sorts before everything and "#" after everything. For example, "B" against
                // "#" returns -1, so B comes first.
                return -1;
            } else if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                // Otherwise plain string order: "C" against "A" is positive, so the A row comes
                // first.
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
    }

}
