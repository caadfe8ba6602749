/*
 * Binds UserModel resumes into swipe rows showing avatar, name, age, address, work years,
 * education, position and a gender icon. A shared list of opened swipe layouts lets the adapter
 * close any open row when another starts opening, so normally one row at most stays open. Taps on
 * the delete button and on the row body are reported to the host as child clicks.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class AddResumeListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    /**
     * Holds swipe layouts that finished opening. Entries are removed on close, or the list is
     * emptied by closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public AddResumeListAdapter(List<UserModel> data) {
        super(R.layout.adapter_add_resume_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {

        BGASwipeItemLayout swipeItem = (BGASwipeItemLayout) helper.getView(R.id.sil_item_bgaswipe_root);

        // The delegate is set again on every bind because views are recycled. When row B starts
        // opening, open row A is closed and the list cleared. When B finishes opening, the list is
        // cleared again and B is added.
        swipeItem.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        // With an icon URL the image is loaded via MyUtil. Without one, AvatarImageView draws the
        // nickname with a colour picked from the layout position.
        if(Sys.isNotNull(item.getIcon())){
            MyUtil.loadImageDymic(item.getIcon(),(ImageView) helper.getView(R.id.avatar),4);
        }else {
            AvatarImageView avatarImageView = helper.getView(R.id.avatar);
            avatarImageView.setTextAndColor2(item.getNickName(),helper.getLayoutPosition());
        }

        helper.setText(R.id.resume_nameTv,item.getNickName()!=null? item.getNickName():"");

        // Age passes through StrToIntZero; the other fields are concatenated as-is. Age "25",
        // address "X" and workYear "3" give "25岁  X  3年工作经验", and null fields print as "null".
        helper.setText(R.id.designTv, Sys.StrToIntZero(item.getAge())+"岁  "+item.getAddress() + "  "+item.getWorkYear()   + "年工作经验");

        helper.setText(R.id.studyContentTv , item.getEducation()+" | "+item.getSchoolName());

        helper.setText(R.id.workContentTv , item.getPositionName()+" | "+item.getCompanyName());

        // Only an exact "男" shows the male icon. Any other value, including null, shows the female
        // icon.
        if("男".equals(item.getGender())){
            MyUtil.loadImageDymic(R.drawable.nan, (ImageView) helper.getView(R.id.iv_gender),0);
        }else {
            MyUtil.loadImageDymic(R.drawable.nv, (ImageView) helper.getView(R.id.iv_gender),0);
        }

        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.addOnClickListener(R.id.rl_layout);
    }

    /**
     * Animates every tracked layout closed, then empties the list so none of them is closed twice.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
