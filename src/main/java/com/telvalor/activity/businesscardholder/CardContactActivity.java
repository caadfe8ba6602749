/*
 * Offers three ways to add contacts. Two open other screens directly; the third starts a chain
 * that ends in a card-exchange request to the server. In that chain, members are picked on the
 * address-book screen, their comma-joined mobile numbers go to a card list where one of the user's
 * cards is chosen, and the chosen card id and those numbers are then posted with the logged-in
 * user name. zrrList keeps the picked members between rounds, so the address-book screen reopens
 * with the previous selection.
 */
package com.telvalor.activity.businesscardholder;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.NameCardListActivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;

/**
 * 描述：新人脉
 */
public class CardContactActivity extends BaseEventBusActivity {

    /**
     * Request code for the member picker. The card picker uses 1003, and it must also return 1003
     * as its result code for the exchange to be sent.
     */
    private static final int SHOW_ZRR_CONTENT = 3;
    // 控件部分
    @BindView(R.id.newAddSortTv)
    TextView newAddSortTv;
    @BindView(R.id.unGroupedSortTv)
    TextView unGroupedSortTv;
    @BindView(R.id.historyLookSortTv)
    TextView historyLookSortTv;

    // 数据部分
    private ArrayList<UserModel> zrrList; // 承载人
    private String userName;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_card_contact);
    }

    @Override
    public void initView() {

        setToolbarTitle("新的人脉");
    }

    @OnClick({R.id.newAddSortTv, R.id.unGroupedSortTv, R.id.historyLookSortTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newAddSortTv:
                startActivity(new Intent(this, NearbyPeopleActivity.class));// 附近的人
                break;
            case R.id.unGroupedSortTv:
                startActivity(new Intent(this, CardMemberActivity.class));// 人脉成员
                break;
            case R.id.historyLookSortTv:
                Intent intent = new Intent(this, UinContactActivity.class);  // 通讯录
                // The current selection, null on the first open, is passed under "memberlist", and
                // the result is read back from the same key in onActivityResult.
                intent.putExtra("memberlist", zrrList);
                startActivityForResult(intent, SHOW_ZRR_CONTENT);

                break;
            default:

                break;
        }
    }


    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initPresenter() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SHOW_ZRR_CONTENT) {
            // A return with no data, such as a cancelled pick, leaves zrrList unchanged and
            // launches nothing.
            if (data == null) {
                return;
            }
            zrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder nickName = new StringBuilder();// 昵称
            StringBuilder userName = new StringBuilder();// 电话号码

            // Builds comma-separated lists with no trailing comma. Members with mobiles 111 and
            // 222 give "111,222", and a single member gives just "111". Only the mobile list is
            // passed on.
            for (int i = 0; i < zrrList.size(); i++) {// 循环取承载人昵称
                nickName.append(zrrList.get(i).getNickName());
                if (i + 1 != zrrList.size()) {
                    nickName.append(",");
                }
                userName.append(zrrList.get(i).getMobile());// 共享人名片的电话号码
                if (i + 1 != zrrList.size()) {
                    userName.append(",");
                }
            }
            Intent intent = new Intent(this, NameCardListActivity.class);
            intent.putExtra("isSelect", true);
            intent.putExtra("isMine", true);
            intent.putExtra("userNames", userName.toString());// 共享人名片的电话号码
            // Opens the card list with isSelect and isMine set to true; its result comes back to
            // this method under request code 1003.
            startActivityForResult(intent, 1003);

        }
        // 申请交换名片回调
        if (requestCode == 1003 && resultCode == 1003) {
            String cardId = data.getStringExtra("cardId");
            String userNames = data.getStringExtra("userNames");
            shenqi(cardId,userNames);
        }
    }

    /**
     * 申请交换名片
     */
    private void shenqi(String cardId,String mobile) {
        SysUserModel user = LoginInformation.getInstance().getUser();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinUserBusinessCard>> request =
                OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/exchangeBusinessCard.do").
                        params("friendUserName", mobile, new boolean[0]).
                        params("cardId", cardId, new boolean[0]).
                        params("userName", user.getUserName(), new boolean[0]);
        request.execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
            // 发送交换名片申请
            @Override
            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {

                MyUtil.showToast("交换名片申请已发送");
            }
        });

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
