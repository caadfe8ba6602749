/*
 * Lets the user choose categories under a parent id and return them to the caller. getListData
 * loads two lists for the user and pid: result.list is drawn in uGroupLayout as toggle rows, and
 * result.list1 in myGroupLayout as rows that do nothing on click. A toggle writes the choice into
 * the item's own flag via setT, and the save menu reads those flags back from result.list. The add
 * button sends a new category name, with the intent's type as status, and then reloads both lists.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.SizeUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinHigherClass;
import com.telvalor.bean.UinHigherClassResult;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Also the toolbar's menu listener, which is how the save action arrives.
 */
public class BigCafeGroupActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.myGroupLayout)
    LinearLayout myGroupLayout;
    @BindView(R.id.uGroupLayout)
    LinearLayout uGroupLayout;
    /**
     * Both come from the intent with default 0; pid scopes which categories are loaded and saved,
     * and type is sent as status.
     */
    private int pid;
    private int type;
    @BindView(R.id.addGroupBtn)
    TextView addGroupBtn;
    private List<UinHigherClass> list = new ArrayList<>();
    /**
     * Latest loaded model; it stays null until the first load succeeds, and the save action checks
     * for that.
     */
    private UinHigherClassResult result;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_big_cafe_group);
    }

    @Override
    public void initView() {
        pid = getIntent().getIntExtra("pid", 0);
        setToolbarTitle("分组");
        getToolbar().setOnMenuItemClickListener(this);
        type = getIntent().getIntExtra("type", 0);
        // With type 1 the second list and its title are hidden; only the selectable list stays
        // visible.
        if (type == 1) {
            myGroupLayout.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPresenter() {
        getListData();
    }

    private void getListData() {
        SysUserModel sysUserModel = LoginInformation.getInstance().getUser();
        OkGo.<LzyResponse<UinHigherClassResult>>get(MyURL.kBaseURL + "uinHigherClass/getUinHigherClasses.do")
                .params("userId", sysUserModel.getId())
                .params("pid", pid)
                .execute(new DialogCallback<LzyResponse<UinHigherClassResult>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinHigherClassResult>> response) {
                        // The selectable rows come from list and the plain rows from list1; each
                        // call first removes the rows it drew before.
                        result = response.body().model;
                        addView(result.list);
                        addView1(result.list1);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinHigherClassResult>> response) {
                        super.onError(response);
                        // Shows the message of the exception the callback received.
                        MyUtil.showToast(response.getException().getMessage());
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The first menu item's title is replaced at runtime.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            ArrayList<Integer> list = new ArrayList<>();
            String name = "";
            // Before the first load, an empty list is used, so nothing is collected and the
            // empty-name check below is hit.
            for (UinHigherClass uhc : result != null ? result.list : new ArrayList<UinHigherClass>()) {
                if (uhc.isT()) {
                    list.add(uhc.getId());
                    // Names are joined with a trailing comma; picking A and B gives "A,B," and the
                    // ids of both items.
                    name += uhc.getName() + ",";
                }
            }
            // An empty name means no row was selected, so a hint is shown and the screen stays
            // open.
            if (TextUtils.isEmpty(name)) {
                MyUtil.showToast("请选择U会分类");
                return false;
            }
            // Result code 1000 carries the selected ids under "uinHigherClass" and the joined
            // names under "name".
            setResult(1000, new Intent().putIntegerArrayListExtra("uinHigherClass", list).putExtra("name", name));
            finish();
        }
        return false;
    }

    private void addView1(List<UinHigherClass> list) {
        // Clearing first makes a reload replace rows instead of adding them again.
        myGroupLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            textView.setTextAppearance(getContext(), R.style.maintextStyle);
            textView.setTextSize(16f);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_list_item_selector));
            textView.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(16f), SizeUtils.dp2px(16f));
            textView.setText(list.get(i).getName());
            textView.setTag(false);
            UinHigherClass uinHigherClass = list.get(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            myGroupLayout.addView(textView);
        }
    }

    private void addView(List<UinHigherClass> list) {
        // Rows are rebuilt on every load; each new row's tag starts out false.
        uGroupLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {

            TextView textView = new TextView(this);
            textView.setTextAppearance(getContext(), R.style.maintextStyle);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_list_item_selector));
            textView.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f),
                    SizeUtils.dp2px(16f), SizeUtils.dp2px(16f));
            textView.setText(list.get(i).getName());
            textView.setTag(false);
            UinHigherClass uinHigherClass = list.get(i);
            // toggle selection: the tag holds the selected state
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag and the item's flag change together, so what the save action
                    // collects matches what the row shows; selected rows grow to 20sp and turn
                    // blue.
                    if ((Boolean) textView.getTag()) {
                        textView.setTag(false);
                        uinHigherClass.setT(false);
                        textView.setTextSize(16f);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.umeng_black));
                    } else {
                        textView.setTag(true);
                        uinHigherClass.setT(true);
                        textView.setTextSize(20f);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.mainBlue));
                    }
                }
            });
            uGroupLayout.addView(textView);
        }
    }

    @Override
    @OnClick({R.id.addGroupBtn})
    public void onClick(View view) {
        if (view.getId() == R.id.addGroupBtn) {
            // Opens an input dialog; the typed text comes back through onGetInput, and the other
            // two callbacks do nothing.
            ConfigBean configBean = StyledDialog.buildMdInput("新增分类", "设置分类", "", "确定", "取消", new MyDialogListener() {
                @Override
                public void onFirst() {
                }

                @Override
                public void onSecond() {

                }

                @Override
                public void onGetInput(CharSequence charSequence, CharSequence charSequence1) {
                    super.onGetInput(charSequence, charSequence1);
                    SysUserModel sysUserModel = LoginInformation.getInstance().getUser();
                    // The new category is created under the same pid, with type sent as status.
                    OkGo.<LzyResponse<UinHigherClass>>post(MyURL.kBaseURL + "uinHigherClass/saveUinHigherClass.do")
                            .params("name", charSequence.toString())
                            .params("userId", sysUserModel.getId())
                            .params("status", type)
                            .params("pid", pid)
                            .execute(new DialogCallback<LzyResponse<UinHigherClass>>(getContext()) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinHigherClass>> response) {
                                    MyUtil.showToast(response.body().resultInfo);
                                    // Reloading shows the new category; its rows start unselected.
                                    getListData();
                                }

                                @Override
                                public void onError(Response<LzyResponse<UinHigherClass>> response) {
                                    super.onError(response);
                                    MyUtil.showToast(response.getException().getMessage());
                                }
                            });
                }
            });
            configBean.setBackground(R.drawable.material_card);
            configBean.setCancelable(true, true).show();

        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler for addGroupBtn to this activity.
        ButterKnife.bind(this);
    }
}
