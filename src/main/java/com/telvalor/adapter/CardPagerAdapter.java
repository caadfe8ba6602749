/*
 * Shows one card per CardItem in a ViewPager, where each card lists recommended users and lets the
 * viewer add them as friends or follow them, one at a time or all at once, through POST requests.
 * addCardItem appends an item and a null view slot together, so mData and mViews share indices.
 * instantiateItem inflates and binds a card and fills its slot, and destroyItem empties it again.
 * bind picks the row layout from the item's type and wires the buttons to the four request
 * methods. Each request method first calls OkGo.cancelTag with this adapter as the tag.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.telvalor.bean.CardItem;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Cards indexed like mData; an entry stays null until its page is instantiated and returns to
     * null when the page is destroyed.
     */
    private List<CardView> mViews;
    private List<CardItem> mData;
    /**
     * Elevation of the first card inflated; 0 means no card has been measured yet.
     */
    private float mBaseElevation;
    /**
     * userName is sent with the follow requests and userId with the add-friend requests.
     */
    private String userName;
    private String userId;

    public CardPagerAdapter(String userId, String userName) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Keeps mViews the same size as mData so that mViews.set(position, ...) in instantiateItem and
     * destroyItem stays in range; items must be added before the pager asks for their pages.
     */
    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }
    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter_card, container, false);

        // The view is attached before binding; bind only looks up children, so the order does not
        // change the result.
        container.addView(view);
        bind(mData.get(position), view,container.getContext());
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        // Captured once, from the first card built, and reused for every later card.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // Lets a caller raise a card to five times the base elevation, for example base 4 gives a
        // maximum of 20.
        cardView.setMaxCardElevation(mBaseElevation * 5);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page and clears its slot, so getCardViewAt returns null for it afterwards.
        container.removeView((View) object);
        mViews.set(position, null);
    }

   /**
    * Fills the title and text, then adds one row per user to the card's root layout: type 1 uses
    * getList and the add-friend calls, and type 2 uses getList1 and the follow calls. Any other
    * type gets only title and text.
    */
   private void bind(CardItem items, View view,final Context context) {
        TextView mTitleResource =  view.findViewById(R.id.tv_mTitleResource);
        TextView mTextResource =  view.findViewById(R.id.tv_mTextResource);
        mTitleResource.setText(items.getTitle());
        mTextResource.setText(items.getText());
       final List<SysUserModel> list=items.getList();
        if (items.getType()==1) {
            LinearLayout root = view.findViewById(R.id.root);
             Button btn=view.findViewById(R.id.all_btn);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins user names with commas and no trailing comma, so [a, b, c] becomes
                    // "a,b,c" and an empty list sends "".
                    String id="";
                    for (int i=0;i<list.size();i++){
                        if (i==list.size()-1){
                            id+=list.get(i).getUserName();
                        }else {
                            id+=list.get(i).getUserName()+",";
                        }

                    }
                    addFriends(id,context);
                }});
            // One row per recommended user, appended to root in list order.
            for (int i = 0; i < list.size(); i++) {
                SysUserModel model = list.get(i);
                View childView = View.inflate(context, R.layout.adapter_regrecom_item1, null);
              TextView   nameTv = childView.findViewById(R.id.name);
              TextView  contentTv = childView.findViewById(R.id.contentTv);
                nameTv.setText(Sys.isCheckNull(model.getNickName()));
                contentTv.setText(Sys.isCheckNull( model.getBirthday()));
                AvatarImageView avatar = childView.findViewById(R.id.avatar);
                final TextView focusBtn = childView.findViewById(R.id.focusBtn);
                // The row's user name is stored on the button and read back when it is clicked.
                focusBtn.setTag(model.getUserName());
                focusBtn.setActivated(true);
                focusBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String icon=(String) focusBtn.getTag();
                        addFriend(icon,context);
                    }
                });
                // With no icon, the avatar shows text derived from the nickname; otherwise the
                // image is loaded from the icon address.
                if (Sys.isNull( model.getIcon())) {
                    avatar.setTextAndColor2(MyUtil.subStringName(model.getNickName()), 1);
                } else {
                    MyUtil.loadImageDymic(model.getIcon(), avatar, 2);
                }
                root.addView(childView);
            }
        }else if (items.getType()==2 ){
            // Type 2 cards list experts from getList1, with fans, bookings, level and description.
            LinearLayout root =  view.findViewById(R.id.root);
            final List<SysUserModel> list1 = items.getList1();
            Button btn=view.findViewById(R.id.all_btn);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id="";
                    for (int i=0;i<list1.size();i++){
                        if (i==list1.size()-1){
                            id+=list1.get(i).getUserName();
                        }else {
                            id+=list1.get(i).getUserName()+",";
                        }

                    }
                    followFriends(id,context);
                }});
            for (int i = 0; i < list1.size(); i++) {
                // Inflated without a parent and then attached to root, once per expert.
                View childView = View.inflate(context, R.layout.adapter_regrecom_item, null);
                root.addView(childView);
                final SysUserModel userModel = list1.get(i);
                TextView name =  childView.findViewById(R.id.name);
                TextView type = childView.findViewById(R.id.type);
                TextView fansNum =  childView.findViewById(R.id.fansNum);
                TextView address =  childView.findViewById(R.id.addressTv);
                TextView ordernum =  childView.findViewById(R.id.ordernum);
               TextView levelTv =  childView.findViewById(R.id.levelTv);
                TextView  contentTv = childView.findViewById(R.id.contentTv);
                AvatarImageView avatar =  childView.findViewById(R.id.avatar);
                final TextView focusBtn = childView.findViewById(R.id.focusBtn);
                focusBtn.setTag(userModel.getUserName());
                focusBtn.setActivated(true);
                name.setText(userModel.getNickName());
                type.setText(Sys.isCheckNull(userModel.getProfessorType()));
                // Numeric counts are turned into text by concatenation with their unit suffix.
                fansNum.setText(userModel.getFanNum() + "粉丝");
                address.setText(userModel.getAddress());
                ordernum.setText(userModel.getOrderNum() + "条预约");
                levelTv.setText(  Sys.isCheckNull(userModel.getProfessorLevel()));
                contentTv.setText("简介:" + Sys.isCheckNull(userModel.getProfessorDesc()));
                levelTv.setText(Sys.isCheckNull(userModel.getProfessorLevel()));
                if (Sys.isNull(userModel.getIcon())) {
                    avatar.setTextAndColor2(MyUtil.subStringName(userModel.getNickName()), 1);
                } else {
                    MyUtil.loadImageDymic(userModel.getIcon(), avatar, 2);
                }
                // Follows the single expert whose user name is held in the button's tag.
                focusBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        followFriend((String) focusBtn.getTag(),context);
                    }
                });
            }

        }

   }

    private void addFriend(String friendUserName, final Context context){
        // Called before every request, so a new request from this adapter cancels any still
        // pending under the same tag.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Sends one user name with the viewer's userId, and shows a toast when the server responds
        // with success.
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
                .params("friendUserName", friendUserName)
                .params("userId", userId)
                .execute(new DialogCallback<LzyResponse< UinUserBusinessCard>>(context) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse< UinUserBusinessCard>> response) {
                        MyUtil.showToast("添加好友申请已发送");
                        if (response.body().resultInfo.contains("已经成为你的圈友")){

                        }
                    }
                });
    }

    private void addFriends(String friendUserName, final Context context){
        // friendUserName is the comma-joined list built by the type 1 "all" button.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "circle/addFriends.shtml")
                .params("friendUserName", friendUserName)
                .params("userId", userId)
                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(context) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinUserBusinessCard>> response) {
                        MyUtil.showToast("添加好友申请已发送");
                        if (response.body().resultInfo.contains("已经成为你的圈友")){

                        }
                    }
                });
    }

    /**
     * Follows one expert; userName is the adapter's own user.
     */
    private void followFriend(String professorName, Context context) {
        // Sends the expert's name with this adapter's userName, and on success shows a
        // single-follow toast.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/watchProfessor.shtml")
                .params("professorName", professorName)
                .params("userName", userName)
                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(context) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinUserBusinessCard>> response) {
                        MyUtil.showToast("关注成功");
                    }
                });
    }

    /**
     * professorName here is a comma-joined list, as built by the type 2 "all" button.
     */
    private void followFriends(String professorName,Context context) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Same form fields as followFriend, posted to the batch endpoint, with its own success
        // toast.
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/watchProfessors.shtml")
                .params("professorName", professorName)
                .params("userName", userName)
                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(context) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinUserBusinessCard>> response) {
                        MyUtil.showToast("全部关注成功");
                    }
                });
    }

}
