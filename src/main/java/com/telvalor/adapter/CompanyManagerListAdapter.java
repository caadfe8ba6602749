/*
 * Shows administrators in the team-list layout as an avatar and a nickname, with the manager badge
 * drawn to the right of each name.
 */
package com.telvalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class CompanyManagerListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    private boolean isSeleted;
    private ICommentView IBaseView;

    public CompanyManagerListAdapter(List<UserModel> data, boolean isSeleted, ICommentView<UserModel> baseView) {
        super(R.layout.adapter_team_list, data);

        this.isSeleted = isSeleted;
        this.IBaseView = baseView;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserModel entity) {
        AvatarImageView photo = baseViewHolder.getView(R.id.companylogo);
        // An icon present loads into the avatar with mode 0. Otherwise the avatar gets text from
        // the nickname plus the list position.
        if (Sys.isNotNull(entity.getIcon())) {
            MyUtil.loadImageDymic(entity.getIcon(), (ImageView) baseViewHolder.getView(R.id.companylogo), 0);
        } else {
            photo.setTextAndColor2(MyUtil.subStringName(entity.getNickName()), baseViewHolder.getLayoutPosition());
        }
        baseViewHolder.setText(R.id.name, Sys.isCheckNull(entity.getNickName()));
        TextView tv = (TextView) baseViewHolder.getView(R.id.name);
        // Every row gets the manager badge; the user's type is not checked here.
        MyUtil.setDrawbleRight(mContext, R.drawable.iconfont_mgr, tv);

    }
}
