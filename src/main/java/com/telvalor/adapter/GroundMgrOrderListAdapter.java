/*
 * Lists room reservation orders, with two cards per row: one for the booker and one for the room
 * and booked period. Tapping the booker card's right image opens a one-to-one chat with the booker
 * when logged in, and the login screen otherwise. Tapping the room card opens
 * GroundReserveActivity with the room, the reservation and the order fee.
 */
package com.telvalor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.ground.GroundReserveActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.bean.ReservationRoom;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class GroundMgrOrderListAdapter extends BaseQuickAdapter<ReservationRoom , BaseViewHolder> {

    public GroundMgrOrderListAdapter(List<ReservationRoom> data){
        super(R.layout.adapter_ground_mgrorder,data);
    }
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_PERSON = 2;

    @Override
    protected void convert(BaseViewHolder helper, final ReservationRoom entity) {
        SuperTextView userInfo=helper.getView(R.id.user_info_stv);
        // The nickname and the order time fall back to an empty string when the reservation or the
        // field is null.
        userInfo.setLeftTopString(entity.getReservation() != null&&entity.getReservation().getNickName() != null ? entity.getReservation().getNickName() : "");
        userInfo.setLeftString("男  "+entity.getReservation().getCompanyName());
        userInfo.setLeftBottomString("下单时间："+(entity.getReservation() != null&&entity.getReservation().getCreateTime() != null ? entity.getReservation().getCreateTime() : ""));
        userInfo.setCenterTopString("   "+entity.getReservation().getPhoneNum());

        SuperTextView superTextView=helper.getView(R.id.stv_context);
        superTextView.setLeftTopString(entity.getMeetingRoom() != null ? entity.getMeetingRoom().getRoomName() : "");
        superTextView.setLeftString(Sys.isCheckNull(entity.getMeetingRoom().getRoomAddress()));
        // The booked period is shown as start~end.
        superTextView.setLeftBottomString(Sys.isCheckNull("预约时间："+entity.getReservation().getStartDate()+"~"+entity.getReservation().getEndDate()));


        userInfo.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView view) {
                // Login state comes from DemoHelper. The chat target is the reservation's user
                // name, opened as a C2C conversation.
                if (DemoHelper.getInstance().isLoggedIn()) {

                    ChatActivity.navToChat(mContext,  entity.getReservation().getUsername() , TIMConversationType.C2C);
                }
                else
                {

                    mContext.startActivity(new Intent(mContext, LoginActivity.class));


                }
            }
        });
        superTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,GroundReserveActivity.class);
                // Without a meeting room, nothing is launched and a toast says the venue
                // information is missing. The fee is passed under the key "orderFree".
                if(entity.getMeetingRoom()!=null)
                {
                    intent.putExtra("entity",entity.getMeetingRoom());
                    intent.putExtra("reservation",entity.getReservation());
                    intent.putExtra("orderFree",entity.getOrderFee() );
                    mContext.startActivity(intent);
                }
                else
                {
                    MyUtil.showToast("场地信息不存在");
                }

            }
        });
    }




}
