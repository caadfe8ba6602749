/*
 * Shows the business-card groups owned by the logged-in user or the selected company, and lets the
 * user open, rename, delete or create groups, or open fixed filtered card lists. getDatas runs on
 * first load and again on every CARD_GROUP_ADD event. Each successful create, rename or delete
 * posts that event, so the list rebuilds after every change. The owner comes from
 * Setting.getMyAppSpWithCompany(): "0" selects the logged-in user, and any other value is sent as
 * a company id. Each group row is built in code, and its listeners capture the fetched list and
 * their own index.
 */
package com.telvalor.activity.businesscardholder;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.SizeUtils;
import com.hss01248.dialog.StyledDialog;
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
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardGroupActivity extends BaseEventBusActivity {

    @BindView(R.id.newAddSortTv)
    TextView newAddSortTv;
    @BindView(R.id.citySortTv)
    TextView citySortTv;
    @BindView(R.id.historyLookSortTv)
    TextView historyLookSortTv;
    @BindView(R.id.unGroupedSortTv)
    TextView unGroupedSortTv;
    @BindView(R.id.myGroupLayout)
    LinearLayout myGroupLayout;
    @BindView(R.id.addGroupBtn)
    TextView addGroupBtn;

    /**
     * Returning true opts this screen into the base class's event bus handling, which
     * onEventComming relies on for its refreshes.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only the group-change code triggers a reload; any other event code is ignored.
        if (EventCenter.CARD_GROUP_ADD == eventCenter.getEventCode()) {
            getDatas();
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_card_group);
    }

    @Override
    public void initView() {
        setToolbarTitle("分组");
    }

    /**
     * The first group fetch is started here, and later fetches come only from events.
     */
    @Override
    public void initPresenter() {
        getDatas();
    }

    private void getDatas() {
        GetRequest request = OkGo.<LzyResponse<CardGroupBean>>get(MyURL.kBaseURL + "uinCardCompanyRef/countGroup.do");
        // The id and type follow the same setting, which is read twice. For example, a setting of
        // "0" sends the user's id with type "user", while a setting of "12" sends id "12" with
        // type "company".
        request.params("id", "0".equals(Setting.getMyAppSpWithCompany()) ? LoginInformation.getInstance().getUser().getId() : Setting.getMyAppSpWithCompany())
                .params("type", "0".equals(Setting.getMyAppSpWithCompany()) ? "user" : "company")
                .execute(new DialogCallback<LzyResponse<CardGroupBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CardGroupBean>> response) {
                        final List<CardGroupBean> cardGroupBeans = response.body().list;
                        // A null list leaves the current rows on screen, while an empty list
                        // clears every row and adds none.
                        if (cardGroupBeans != null) {
                            // Clearing first stops rows from piling up when the list is refreshed
                            // after each edit.
                            myGroupLayout.removeAllViews();
                            for (int i = 0; i < cardGroupBeans.size(); i++) {
                                // A final copy of the loop index lets the anonymous listeners
                                // below reach this row's group after the loop has moved on.
                                final int groupIndex = i;
                                TextView textView = new TextView(CardGroupActivity.this);
                                textView.setTextAppearance(getContext(), R.style.maintextStyle);
                                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_list_item_selector));
                                // 16dp is converted to pixels for the device density, so the
                                // padding looks the same on every screen.
                                textView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16));
                                // The label is the group name followed by its count in full-width
                                // parentheses; for example, name "Clients" with a count of 5 shows
                                // "Clients（5）".
                                textView.setText(cardGroupBeans.get(i).getName() + "（" + cardGroupBeans.get(i).getCountSize() + "）");
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getContext(), CardGroupListActivity.class);
                                        // Appending "" turns the id into a String extra.
                                        // CardGroupListActivity receives the group's id and name
                                        // as "id" and "title".
                                        intent.putExtra("id", cardGroupBeans.get(groupIndex).getId() + "");
                                        intent.putExtra("title", cardGroupBeans.get(groupIndex).getName());
                                        startActivity(intent);
                                    }
                                });
                                textView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        // A long press opens a choice list built from
                                        // R.array.edit_type. Position 0 renames the group,
                                        // position 1 deletes it, and any other position does
                                        // nothing.
                                        StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.edit_type)), new MyItemDialogListener() {
                                            @Override
                                            public void onItemClick(CharSequence text, int position) {
                                                switch (position) {
                                                    case 0:
                                                        // The input dialog is prefilled with the group's
                                                        // current name. Its two button callbacks are empty,
                                                        // so all the work happens in onGetInput.
                                                        ConfigBean configBean = StyledDialog.buildMdInput("编辑分组", cardGroupBeans.get(groupIndex).getName(), "", "确定", "取消", new MyDialogListener() {
                                                            @Override
                                                            public void onFirst() {

                                                            }

                                                            @Override
                                                            public void onSecond() {
                                                            }

                                                            @Override
                                                            public void onGetInput(CharSequence input1, CharSequence input2) {
                                                                super.onGetInput(input1, input2);
                                                                // This uses the same save endpoint as creating a
                                                                // group, but sends the existing group's id with the
                                                                // new name. The create path instead sends no id,
                                                                // only type, companyId and userId.
                                                                PostRequest request = OkGo.post(MyURL.kBaseURL + "uinCardCompanyRef/saveUinCardCompanyRef.do");
                                                                request.params("name", input1.toString())
                                                                        .params("id", cardGroupBeans.get(groupIndex).getId())
                                                                        .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(getContext()) {
                                                                            @Override
                                                                            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                                                                MyUtil.showToast(response.body().resultInfo);
                                                                                // Posting the event makes onEventComming call
                                                                                // getDatas, so the renamed label and its count are
                                                                                // fetched again.
                                                                                EventBus.getDefault().post(new EventCenter<>(EventCenter.CARD_GROUP_ADD));
                                                                            }
                                                                        });
                                                            }

                                                            @Override
                                                            public boolean onInputValid(CharSequence source, CharSequence source2, EditText etInput1, EditText etInput2) {
                                                                // Any input is accepted, empty text included, so an
                                                                // empty name is sent to the server as is.
                                                                return true;
                                                            }
                                                        });
                                                        configBean.setBackground(R.drawable.material_card);
                                                        configBean.setCancelable(true, true);
                                                        configBean.show();
                                                        break;
                                                    case 1:
                                                        // Deletion is a GET request carrying only the group
                                                        // id, and it starts straight from the menu choice
                                                        // with no confirmation step.
                                                        GetRequest getRequest = OkGo.<LzyResponse<UinUserBusinessCard>>get(MyURL.kBaseURL + "uinCardCompanyRef/delUinCardCompanyRef.do");
                                                        getRequest.params("id", cardGroupBeans.get(groupIndex).getId()).execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(getContext()) {
                                                            @Override
                                                            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                                                MyUtil.showToast(response.body().resultInfo);
                                                                // After a delete, the refresh rebuilds the rows from
                                                                // the server, which removes the deleted group's
                                                                // view.
                                                                EventBus.getDefault().post(new EventCenter<>(EventCenter.CARD_GROUP_ADD));
                                                            }
                                                        });
                                                        break;
                                                }
                                            }
                                        }).setBackground(R.drawable.material_card).setCancelable(true, true).show();
                                        // Returning true consumes the long press, so the row's
                                        // click listener does not also open the group list.
                                        return true;
                                    }
                                });
                                myGroupLayout.addView(textView);
                            }
                        }
                    }
                });
    }

    /**
     * One handler serves five views, and each case is picked by view id.
     */
    @OnClick({R.id.newAddSortTv, R.id.historyLookSortTv, R.id.unGroupedSortTv, R.id.addGroupBtn, R.id.citySortTv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.newAddSortTv:
                // ChooseCardListActivity takes a string type code and a screen title. Code "1"
                // opens the recently added list.
                Intent intent = new Intent(this, ChooseCardListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("title", "最近新增");
                startActivity(intent);
                break;
            // Tapping the city sort row currently has no action.
            case R.id.citySortTv:
                break;
            case R.id.historyLookSortTv:
                Intent intent2 = new Intent(this, ChooseCardListActivity.class);
                // Code "0" is paired with the title for cards viewed in the last 30 days.
                intent2.putExtra("type", "0");
                intent2.putExtra("title", "近30天看过的名片");
                startActivity(intent2);
                break;
            case R.id.unGroupedSortTv:
                Intent intent3 = new Intent(this, ChooseCardListActivity.class);
                // Code "2" is paired with the title for ungrouped cards.
                intent3.putExtra("type", "2");
                intent3.putExtra("title", "未分组");
                startActivity(intent3);
                break;
            case R.id.addGroupBtn:
                // As with rename, the first two dialog callbacks are empty, and the request is
                // sent from onGetInput.
                ConfigBean configBean = StyledDialog.buildMdInput("新的分组", "设置新的分组", "", "保存", "取消", new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {
                    }

                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2) {
                        super.onGetInput(input1, input2);
                        PostRequest request = OkGo.post(MyURL.kBaseURL + "uinCardCompanyRef/saveUinCardCompanyRef.do");
                        // A new group is tagged with the owner type and always carries both
                        // companyId and userId. companyId is the raw setting value, so it is "0"
                        // when the owner is the user.
                        request.params("name", input1.toString())
                                .params("type", "0".equals(Setting.getMyAppSpWithCompany()) ? "user" : "company")
                                .params("companyId", Setting.getMyAppSpWithCompany())
                                .params("userId", LoginInformation.getInstance().getUser().getId())
                                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                        MyUtil.showToast(response.body().resultInfo);
                                        // Creating a group posts the same refresh event as rename
                                        // and delete, so the new row appears once the list is
                                        // fetched again.
                                        EventBus.getDefault().post(new EventCenter<>(EventCenter.CARD_GROUP_ADD));
                                    }

                                    // Only the create request overrides onError. It shows the
                                    // exception message as a toast after the DialogCallback's own
                                    // error handling runs.
                                    @Override
                                    public void onError(Response<LzyResponse<UinUserBusinessCard>> response) {
                                        super.onError(response);
                                        MyUtil.showToast(response.getException().getMessage());
                                    }
                                });

                    }

                });
                configBean.setBackground(R.drawable.material_card);
                configBean.setCancelable(true,true);
                configBean.show();
                break;
        }
    }
}
