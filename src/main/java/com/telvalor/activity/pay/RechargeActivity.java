/*
 * Screen for opening service packages. A tap on tv_im, chargeTv or preBtn opens an input dialog
 * that accepts only digit strings. On confirmation, every row of layoutOne is reset, the tapped
 * view is restyled and the entered count is written into a label beside it. A tap on one of the
 * six service rows resets every row in layoutFw, restyles the tapped row and switches its toggle
 * off if it was on. The toolbar menu opens the open-record or open-consume screen.
 */
package com.telvalor.activity.pay;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.telvalor.adapter.RechargeAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.chargeTv)
    TextView chargeTv;

    @BindView(R.id.layout_one)
    LinearLayout layoutOne;
    @BindView(R.id.layout_c)
    LinearLayout layoutC;
    @BindView(R.id.preBtn)
    ImageView preBtn;
    @BindView(R.id.layout_n)
    LinearLayout layoutN;
    @BindView(R.id.layout_y)
    LinearLayout layoutY;
    @BindView(R.id.tv_im)
    TextView tvIm;
    @BindView(R.id.layout_fw)
    LinearLayout layoutFw;
    RelativeLayout reKefu;
    List<RechargeAdapter.Recharge> list = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_recharge);

    }


    @Override
    public void initView() {
        setToolbarTitle("开通");
        // Toolbar item taps go to onMenuItemClick; onCreateOptionsMenu supplies the items.
        getToolbar().setOnMenuItemClickListener(this);

    }


    @Override
    @OnClick({R.id.tv_im, R.id.chargeTv, R.id.preBtn})
    public void onClick(View view) {
        // A new dialog is built on each tap, and its callbacks capture the tapped view, so
        // onGetInput acts on whichever of the three views opened it.
        StyledDialog.buildMdInput("套餐数", "请输入套餐数", "", "确定", "取消", new MyDialogListener() {


            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }

            @Override
            public boolean onInputValid(CharSequence inputStr, CharSequence standbyStr, EditText editText, EditText editText1) {

                // "[0-9]+" needs at least one digit and nothing else, so empty input, signs,
                // spaces and values like "1.5" are rejected with a toast, while "007" is accepted.
                boolean isWholeNumber = inputStr.toString().matches("[0-9]+");
                if (isWholeNumber) {
                    return true;
                } else {
                    showToast("请输入正确的整数型套餐数");
                    return false;

                }
            }

            @Override
            public void onGetInput(CharSequence inputStr, CharSequence standbyStr) {
                super.onGetInput(inputStr, standbyStr);
                // The loop expects every child of layoutOne to be a LinearLayout whose child at
                // index 1 is the count label; each one is untagged, has its label hidden and gets
                // the selected-shape background.
                for (int i = 0; i < layoutOne.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) layoutOne.getChildAt(i);
                    linearLayout.setTag(false);
                    linearLayout.getChildAt(1).setVisibility(View.GONE);
                    linearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));

                }
                // The tag carries a Boolean selection flag. A view already tagged true keeps the
                // flag and gets the selected shape. An untagged view, or one tagged false, is
                // tagged false and gets the plain shape.
                if (view.getTag() != null && (boolean) view.getTag()) {
                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
                    view.setTag(true);
                } else {
                    view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape));
                    view.setTag(false);
                }
                // The tapped view's parent must be a LinearLayout whose child at index 1 is a
                // TextView; that label is made visible and shows the count, so an input of 3
                // displays "套餐数：3".
                LinearLayout item = (LinearLayout) view.getParent();
                item.getChildAt(1).setVisibility(View.VISIBLE);
                ((TextView) item.getChildAt(1)).setText("套餐数：" + inputStr.toString());

            }
        }).setBackground(R.drawable.material_card).setCancelable(true, true).show();


    }

    @OnClick({R.id.re_kefu, R.id.re_message, R.id.re_tel, R.id.re_im, R.id.re_zhibo, R.id.re_yun})
    public void onClicks(View view) {
        // Every child of layoutFw is cast to RelativeLayout, so any other kind of child would
        // throw here; each is untagged and given the selected-shape background.
        for (int i = 0; i < layoutFw.getChildCount(); i++) {
            RelativeLayout linearLayout = (RelativeLayout) layoutFw.getChildAt(i);
            linearLayout.setTag(false);
            linearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));

        }
        // When the tapped row is itself a child of layoutFw, the loop has just set its tag to
        // false, so this takes the else branch and the row ends with the plain shape.
        if (view.getTag() != null && (boolean) view.getTag()) {
            view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape_selected));
            view.setTag(true);
        } else {
            view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_shape));
            view.setTag(false);
        }

        // All six ids lead to the same buy(2, view) call.
        switch (view.getId()) {
            case R.id.re_kefu:
                buy(2, view);
                break;
            case R.id.re_message:
                buy(2, view);
                break;
            case R.id.re_tel:
                buy(2, view);
                break;
            case R.id.re_im:
                buy(2, view);
                break;
            case R.id.re_zhibo:
                buy(2, view);
                break;
            case R.id.re_yun:
                buy(2, view);
                break;
        }
    }

    /**
     * view must be a RelativeLayout whose first child is a SwitchCompat; the switch is only ever
     * turned off, and one that is already unchecked is left alone.
     */
    private void buy(int i, View view) {
        SwitchCompat switchCompat = (SwitchCompat) ((RelativeLayout) view).getChildAt(0);
        if (switchCompat.isChecked()) {

            switchCompat.setChecked(false);


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // pay_menu provides the action_add and saoyisao items that onMenuItemClick handles.
        getMenuInflater().inflate(R.menu.pay_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // action_add returns true to mark the tap as consumed; saoyisao starts its screen but
        // returns false, as does any other item.
        switch (item.getItemId()) {
            case R.id.action_add:
                Intent intent = new Intent(getContext(), OpenRecordActivity.class);
                startActivity(intent);
                return true;
            case R.id.saoyisao:
                Intent intent1 = new Intent(getContext(), OpenConsumeActivity.class);
                startActivity(intent1);

                return false;
        }
        return false;
    }
    @Override
    public void initPresenter() {

    }

}
