/*
 * Shows a business card received as a sticky EventBus event in editable fields so the user can
 * check it, then forwards the checked values to RegisterValiActivity. Registering in
 * initContentView delivers any sticky UinUserBusinessCard at once on the main thread, which sets
 * card. getDatas, called from initPresenter, reads card, so it relies on that event having been
 * posted before; with none, card stays null. The confirm button continues only for an 11-character
 * phone.
 */
package com.telvalor.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckingInfoActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_job)
    EditText tvJob;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_email)
    EditText tvEmail;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_ora)
    EditText tvOra;
    @BindView(R.id.tv_webUrl)
    EditText tvWebUrl;
    @BindView(R.id.sb_confirm)
    SuperButton sbConfirm;
    private UinUserBusinessCard card;

    @Override
    public void initContentView() {
        this.baseSetContentView(R.layout.activity_check_info);
        // Registration here is what triggers delivery of a sticky card already posted.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("核对名片信息");
    }

    private void getDatas() {
        MyUtil.loadImageDymic(card.getIcon(), ivUser, 0);
        tvName.setText(card.getRealName());
        tvJob.setText(card.getPositionName());
        tvPhone.setText(card.getMobileNo());
        tvEmail.setText(card.getEmail());
        tvAddress.setText(card.getAdress());
        tvOra.setText(card.getCompanyName());
        // The website field starts empty rather than being filled from the card.
        tvWebUrl.setText("");
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(UinUserBusinessCard el) {
        // Only the most recent card is kept; getDatas reads it.
        this.card = el;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further card events from reaching this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.sb_confirm)
    public void onClick() {
        // The phone is checked only for being non-empty and exactly 11 characters, so a
        // 10-character entry is rejected with a toast.
        if (!TextUtils.isEmpty(tvPhone.getText().toString()) && tvPhone.getText().toString().length() == 11) {
            Intent putna = new Intent(this, RegisterValiActivity.class);
            putna.putExtra("phone", tvPhone.getText().toString());
            // type is passed as the int 2 alongside the edited text values; finish() removes this
            // screen from the back stack.
            putna.putExtra("type", 2);
            putna.putExtra("job", tvJob.getText().toString());
            putna.putExtra("name", tvName.getText().toString());
            putna.putExtra("email", tvEmail.getText().toString());
            putna.putExtra("address", tvAddress.getText().toString());
            putna.putExtra("ora", tvOra.getText().toString());
            putna.putExtra("webUrl", tvWebUrl.getText().toString());
            startActivity(putna);
            finish();
        } else {
            MyUtil.showToast("手机号有误！");
        }
    }


}
