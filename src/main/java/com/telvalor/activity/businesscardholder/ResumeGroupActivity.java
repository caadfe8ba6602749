/*
 * Manages resume groups: lists each group with its server count, opens a group's list, renames or
 * deletes a group on long press, and creates a group through a custom dialog. initPresenter starts
 * two independent loads, getDatas for the group rows and getGroupData for the option lists kept in
 * the shared field group. Every create, rename or delete posts a CARD_GROUP_ADD event on EventBus;
 * onEventComming handles that event by calling getDatas, which is how the list refreshes after a
 * change. The owner of the groups is chosen by the company setting: "0" means the logged-in user's
 * id with type "user", anything else means the company id with type "company".
 */
package com.telvalor.activity.businesscardholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.CardGroupBean;
import com.telvalor.bean.Group;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 【分组管理】页面（简历模块）
 */
public class ResumeGroupActivity extends BaseEventBusActivity {
    @BindView(R.id.citySortTv)
    TextView citySortTv;//所在城市
    @BindView(R.id.myGroupLayout)
    LinearLayout myGroupLayout;//分组显示的布局
    @BindView(R.id.unGroupedSortTv)
    TextView unGroupedSortTv;//未分组
    @BindView(R.id.addGroupBtn)
    TextView addGroupBtn;//添加新的分组按钮
    /**
     * The three dialog views are assigned in findViews of the add-group dialog and read later when
     * its confirm button fires.
     */
    private EditText tv_group;
    private TextView tv_res;
    private TextView tv_target;
    /**
     * Option lists for the add-group target picker; null until getGroupData succeeds.
     */
    private Group group;
    @BindView(R.id.newAddSortTv)
    TextView newAddSortTv; //新增简历
    @BindView(R.id.historyLookSortTv)
    TextView historyLookSortTv; //查看历史

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Other event codes are ignored; only this one reloads the group rows.
        if (EventCenter.CARD_GROUP_ADD == eventCenter.getEventCode()) {
            getDatas();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_group);
    }

    @Override
    public void initView() {
        setToolbarTitle("分组");
    }

    @Override
    public void initPresenter() {
        // The two requests run independently, so either may finish first.
        getDatas();
        getGroupData();
    }

    private void getGroupData() {
        // Options are always requested with the user's id, unlike getDatas, which switches between
        // user and company.
        OkGo.<LzyResponse<Group>>get(MyURL.kBaseURL + "uinResumeCompanyRef/queryGroup.do")
                .params("id", LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Group>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Group>> response) {
                        group = response.body().model;
                    }
                });
    }

    private void getDatas() {
        // E.g. company setting "0" sends the user's id with type "user"; a setting such as "15"
        // sends "15" with type "company".
        OkGo.<LzyResponse<CardGroupBean>>get(MyURL.kBaseURL + "uinResumeCompanyRef/countGroup.do")
                .params("id", "0".equals(Setting.getMyAppSpWithCompany()) ? LoginInformation.getInstance().getUser().getId() : Setting.getMyAppSpWithCompany())
                .params("type", "0".equals(Setting.getMyAppSpWithCompany()) ? "user" : "company")
                .execute(new DialogCallback<LzyResponse<CardGroupBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CardGroupBean>> response) {
                        List<CardGroupBean> cardGroupBeans = response.body().list;
                        // A null list leaves the rows already shown untouched.
                        if (cardGroupBeans == null) {
                            return;
                        }
                        // Clearing first keeps a reload from appending duplicate rows.
                        myGroupLayout.removeAllViews();
                        for (int i = 0; i < cardGroupBeans.size(); i++) {
                            TextView textView = new TextView(ResumeGroupActivity.this);
                            textView.setTextAppearance(ResumeGroupActivity.this.getContext(), R.style.maintextStyle);
                            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            textView.setBackground(ContextCompat.getDrawable(ResumeGroupActivity.this.getContext(), R.drawable.common_list_item_selector));
                            // 16dp on every side, converted to pixels for the current screen
                            // density.
                            textView.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f), SizeUtils.dp2px(16f), SizeUtils.dp2px(16f));
                            StringBuilder sb = new StringBuilder();
                            // Label is name-source-target(count), with a null source or target
                            // shown as empty, e.g. name "A", source null, target "B", count 5
                            // gives "A--B(5)".
                            textView.setText(sb.append(cardGroupBeans.get(i).getName())
                                    .append("-")
                                    .append(cardGroupBeans.get(i).getResouce() == null ? "" : cardGroupBeans.get(i).getResouce())
                                    .append("-")
                                    .append(cardGroupBeans.get(i).getTarget() == null ? "" : cardGroupBeans.get(i).getTarget())
                                    .append("(")
                                    .append(cardGroupBeans.get(i).getCountSize())
                                    .append(")")
                                    .toString());
                            // A copy of i that the anonymous listeners can capture, since the loop
                            // variable changes.
                            int finalI = i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ResumeGroupActivity.this.getContext(), ResumeGroupListActivity.class);
                                    // Concatenation with "" turns the group id into a String
                                    // extra.
                                    intent.putExtra("id", "" + cardGroupBeans.get(finalI).getId());
                                    intent.putExtra("title", cardGroupBeans.get(finalI).getName());
                                    startActivity(intent);
                                }
                            });

                            // 长按：编辑或删除分组
                            textView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    // The choices come from R.array.edit_type; position 0 edits
                                    // and position 1 deletes, any other position does nothing.
                                    StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.edit_type)), new MyItemDialogListener() {
                                        @Override
                                        public void onItemClick(CharSequence text, int position) {
                                            switch (position) {
                                                case 0:
                                                    MyDialogListener listener = new MyDialogListener() {
                                                        @Override
                                                        public boolean onInputValid(CharSequence input1, CharSequence input2, EditText et_input1, EditText et_input2) {
                                                            // Every input is accepted as valid, including an
                                                            // empty one.
                                                            return true;
                                                        }

                                                        @Override
                                                        public void onGetInput(CharSequence input1, CharSequence input2) {
                                                            super.onGetInput(input1, input2);
                                                            // Renaming reuses the save endpoint, sending only
                                                            // the new name and the existing group id.
                                                            OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "uinResumeCompanyRef/saveUinCardCompanyRef.do")
                                                                    .params("name", input1.toString())
                                                                    .params("id", cardGroupBeans.get(finalI).getId())
                                                                    .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(ResumeGroupActivity.this.getContext()) {
                                                                        @Override
                                                                        public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                                                            MyUtil.showToast(response.body().resultInfo);
                                                                            // This event comes back to onEventComming and
                                                                            // reloads the rows.
                                                                            EventBus.getDefault().post(new EventCenter(EventCenter.CARD_GROUP_ADD));
                                                                        }
                                                                    });
                                                        }

                                                        @Override
                                                        public void onFirst() {
                                                        }

                                                        @Override
                                                        public void onSecond() {
                                                        }
                                                    };
                                                    // The input dialog is prefilled with the group's
                                                    // current name.
                                                    StyledDialog.buildMdInput("编辑分组", cardGroupBeans.get(finalI).getName(), "", "确定", "取消", listener).setBackground(R.drawable.material_card).setCancelable(true, true).show();
                                                    break;
                                                case 1:
                                                    // Deletion is a GET carrying only the group id;
                                                    // success triggers the same reload event.
                                                    OkGo.<LzyResponse<UinUserBusinessCard>>get(MyURL.kBaseURL + "uinResumeCompanyRef/delUinCardCompanyRef.do")
                                                            .params("id", cardGroupBeans.get(finalI).getId())
                                                            .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(ResumeGroupActivity.this.getContext()) {
                                                                @Override
                                                                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                                                    MyUtil.showToast(response.body().resultInfo);
                                                                    EventBus.getDefault().post(new EventCenter(EventCenter.CARD_GROUP_ADD));
                                                                }
                                                            });
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }).setBackground(R.drawable.material_card).show();
                                    // Returning true consumes the long press so the ordinary click
                                    // does not also open the group.
                                    return true;
                                }
                            });

                            myGroupLayout.addView(textView);

                        }
                    }
                });
    }

    @OnClick({R.id.addGroupBtn, R.id.historyLookSortTv, R.id.unGroupedSortTv, R.id.newAddSortTv, R.id.citySortTv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.addGroupBtn:
                View view1 = View.inflate(this, R.layout.resume_group, null);
                // SuperLvHolder inflates the layout returned by setLayoutRes, and findViews stores
                // its views in the activity fields read by onFirst.
                ConfigBean custom = StyledDialog.buildCustomInMd(new SuperLvHolder(getContext()) {
                    @Override
                    protected int setLayoutRes() {
                        return R.layout.resume_group;
                    }

                    @Override
                    protected void findViews() {
                        tv_group = rootView.findViewById(R.id.tv_group);
                        tv_res = rootView.findViewById(R.id.tv_res);
                        tv_target = rootView.findViewById(R.id.tv_target);


                        // Tapping the source field opens a two-stage picker: first a category,
                        // then a value from the matching option list.
                        tv_res.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Ten categories; the index picked here selects group.getList for
                                // 0 and getList1 to getList9 for 1 to 9, in this order.
                                final ArrayList<String> strList = new ArrayList<String>();
                                strList.add("学校分组");
                                strList.add("学历分组");
                                strList.add("专业分组");
                                strList.add("所在城市");
                                strList.add("组织名称分组");
                                strList.add("年龄分组");
                                strList.add("性别分组");
                                strList.add("工作经验");
                                strList.add("岗位分组");
                                strList.add("薪资范围");

                                // Hides the soft keyboard tied to tv_res before the picker is
                                // shown.
                                MyUtil.hideSystemKeyBoard(ResumeGroupActivity.this, tv_res);
                                OptionsPickerView pickerView = new OptionsPickerView.Builder(ResumeGroupActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        // If the options have not loaded yet, they are requested
                                        // again and this choice is dropped, so the user has to
                                        // pick once more.
                                        if (group == null) {
                                            getGroupData();
                                            return;
                                        }
                                        String tx = strList.get(options1);
                                        tv_res.setText(tx);

                                        ArrayList<String> list = new ArrayList<>();
                                        // E.g. picking index 3, "所在城市", loads group.getList3()
                                        // into the second picker.
                                        switch (options1) {
                                            case 0:
                                                list = group.getList();
                                                break;
                                            case 1:
                                                list = group.getList1();
                                                break;
                                            case 2:
                                                list = group.getList2();
                                                break;
                                            case 3:
                                                list = group.getList3();
                                                break;
                                            case 4:
                                                list = group.getList4();
                                                break;
                                            case 5:
                                                list = group.getList5();
                                                break;
                                            case 6:
                                                list = group.getList6();
                                                break;
                                            case 7:
                                                list = group.getList7();
                                                break;
                                            case 8:
                                                list = group.getList8();
                                                break;
                                            case 9:
                                                list = group.getList9();
                                                break;
                                        }
                                        // Effectively final copy of list so the inner listener can
                                        // read it.
                                        ArrayList<String> finalList = list;
                                        OptionsPickerView pickerView = new OptionsPickerView.Builder(ResumeGroupActivity.this
                                                , new OptionsPickerView.OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                // This options1 shadows the outer one and indexes
                                                // the second-stage list.
                                                String tx1 = finalList.get(options1);
                                                tv_target.setText(tx1);
                                            }
                                        }).isDialog(true).build();
                                        pickerView.setPicker(list);
                                        pickerView.show();
                                    }
                                }).isDialog(true).build();
                                pickerView.setPicker(strList);
                                pickerView.show();
                            }
                        });
                    }

                    @Override
                    public void assingDatasAndEvents(Context context, @Nullable Object o) {

                    }
                }, new MyDialogListener() {
                    @Override
                    public void onFirst() {

                        // Confirm button: the fields are sent exactly as displayed, plus the owner
                        // type, company id and user id.
                        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "uinResumeCompanyRef/saveUinCardCompanyRef.do")
                                .params("name", tv_group.getText().toString())
                                .params("resouce", tv_res.getText().toString())
                                .params("target", tv_target.getText().toString())
                                .params("type", "0".equals(Setting.getMyAppSpWithCompany()) ? "user" : "company")
                                .params("companyId", Setting.getMyAppSpWithCompany())
                                .params("userId", LoginInformation.getInstance().getUser().getId())
                                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                        MyUtil.showToast(response.body().resultInfo);
                                        EventBus.getDefault().post(new EventCenter(EventCenter.CARD_GROUP_ADD));
                                    }

                                    @Override
                                    public void onError(Response<LzyResponse<UinUserBusinessCard>> response) {
                                        super.onError(response);
                                        // The failure toast shows the message of the exception
                                        // carried by the response.
                                        MyUtil.showToast(response.getException().getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onSecond() {

                    }
                }).setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray);
                // The dialog can be dismissed by the back key or by touching outside it.
                custom.setBackground(R.drawable.material_card);
                custom.setCancelable(true, true).show();
                break;
            // Each shortcut opens ChooseResumeListActivity with a type code and title: "1" for
            // recently added, "2" for ungrouped, "0" for resumes viewed in the last 30 days.
            case R.id.newAddSortTv: //最近新增
                intent = new Intent(ResumeGroupActivity.this, ChooseResumeListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("title", "最近新增");
                startActivity(intent);
                break;
            case R.id.unGroupedSortTv: //未分组
                intent = new Intent(ResumeGroupActivity.this, ChooseResumeListActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("title", "未分组");
                startActivity(intent);
                break;
            case R.id.historyLookSortTv: //近30天看过的简历
                intent = new Intent(ResumeGroupActivity.this, ChooseResumeListActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("title", "近30天看过的简历");
                startActivity(intent);
                break;

        }
    }
}
