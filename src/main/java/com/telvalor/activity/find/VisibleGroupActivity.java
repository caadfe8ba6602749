/*
 * Shows the items in the visibility range of the id passed as the "id" intent extra. initView
 * gives the RecyclerView a vertical layout and builds the adapter over an empty list, with an
 * empty view and a row tap handler. initPresenter posts one request. Its success callback swaps
 * the result into the adapter and uses the first item's type to pick the toolbar title. Tapping a
 * row opens a detail screen chosen by that row's type string.
 */
package com.telvalor.activity.find;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.CompanyDetailActivity;
import com.telvalor.activity.company.TeamDetailActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.adapter.VisibleGroupAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.FriendCircleDto;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

public class VisibleGroupActivity extends BaseAppCompatActivity {


    @BindView(R.id.lv)
    RecyclerView lv;
    private VisibleGroupAdapter adapter;
    /**
     * Starts as an empty list so the adapter can be built before any data arrives; onSuccess later
     * reassigns this field and hands the new list to the adapter through setNewData.
     */
    private List<FriendCircleDto> list =new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_visible_group);
    }

    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new VisibleGroupAdapter(list);
        lv.setAdapter(adapter);
        // Inflated with the RecyclerView's parent to get layout params, but not attached (false);
        // the adapter shows it in place of rows whenever its data is empty, for example when the
        // server returns no items.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, which is whatever list setNewData
                // last received, rather than from the list field.
                FriendCircleDto circleDto = (FriendCircleDto) adapter.getData().get(position);
                // A String switch. Type "2" opens the company detail, "5" opens the user profile
                // keyed by user name, and "8" opens the team detail. Type "3" and any other value
                // do nothing. A null type would throw a NullPointerException here.
                switch (circleDto.getType()) {
                    case "2":
                        Intent intent1 = new Intent(getContext(), CompanyDetailActivity.class);
                        // Appending "" turns the id into a String extra, which the company screen
                        // reads under the key "username".
                        intent1.putExtra("username", circleDto.getId() + "");
                        startActivity(intent1);
                        break;
                    case "3":
                        break;
                    case "5":
                        //跳转个人信息
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("id", circleDto.getUserName());
                        intent.putExtra("from", 1);
                        startActivity(intent);
                        break;
                    case "8":
                        baseStartActivity(new Intent(getContext(), TeamDetailActivity.class).putExtra("groupId", circleDto.getId() + "").putExtra("groupType", 1));
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    public void initPresenter() {
        getDatas();
    }

    private void getDatas() {
        // Cancels any request still tagged with this activity, using the same tag set by tag(this)
        // below, so an earlier response cannot arrive late and overwrite a newer one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<FriendCircleDto>>post(MyURL.kRestURL + "friendCircle/showFriendCircleRange")
                .params("id", getIntent().getStringExtra("id"))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<FriendCircleDto>>() {
                             @Override
                             public void onSuccess(Response<LzyResponse<FriendCircleDto>> response) {
                                 list = response.body().list;
                                 if (list != null && !list.isEmpty()) {
                                     // Only the first item's type decides the title, so the list
                                     // is treated as holding a single type; a type outside these
                                     // four cases leaves the current title unchanged.
                                     switch (list.get(0).getType()) {
                                         case "2":
                                             setToolbarTitle("可见组织");
                                             break;
                                         case "3":
                                             setToolbarTitle("可见圈子");
                                             break;
                                         case "5":
                                             setToolbarTitle("可见圈友");
                                             break;
                                         case "8":
                                             setToolbarTitle("可见团队");
                                             break;
                                     }
                                 }
                                 adapter.setNewData(list);
                             }
                         }
                );
    }


}
