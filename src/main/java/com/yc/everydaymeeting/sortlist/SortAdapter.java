/*
 * Backs a phone-contact list in PhoneBookActivity. Each row shows a contact's name, registration
 * status and avatar, plus a letter header on the first row of each sort-letter group. Grouping
 * uses the SectionIndexer methods over getSortLetters, so the list must already be sorted by that
 * letter and every entry needs a non-empty value. With type 3 the list is a picker that returns
 * the tapped contact to the caller. Otherwise each row's button sends a friend request or a
 * registration invite through OkGo, tagged with this adapter.
 */
package com.yc.everydaymeeting.sortlist;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<UserModel> list = null;
    private PhoneBookActivity mContext;
    private int type;

    public SortAdapter(PhoneBookActivity mContext, List<UserModel> list, int type) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
    }

    /**
     * Swaps in a new list reference and redraws; every later count and row lookup reads from this
     * list.
     */
    public void updateListView(List<UserModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder;
        final UserModel mContent = list.get(position);
        // Views are inflated once per recycled row, and their children are cached in a ViewHolder
        // stored as the view's tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item, null);
            viewHolder.message = (TextView) view.findViewById(R.id.message);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.avatar = (AvatarImageView) view.findViewById(R.id.avatar); // 头像
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.addBtn = (TextView) view.findViewById(R.id.addBtn);
            viewHolder.list_itease_layout = (RelativeLayout) view.findViewById(R.id.list_itease_layout);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 根据position获取分类的首字母的char asc码
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example: rows 4 and 5 both have letter "B". The section is 66 and the first match is
            // row 4, so only row 4 shows the "B" header.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        // Shows the name from the phone book, falling back to the raw mobile number when that name
        // is empty.
        final String mobile = list.get(position).getMobileName();
        if (Sys.isNull(mobile)) {
            viewHolder.name.setText(Sys.isCheckNull(list.get(position).getMobile()));
        } else {
            viewHolder.name.setText(mobile);
        }
        final String icon = list.get(position).getIcon();
        final String nickName = list.get(position).getNickName();
        final String id = list.get(position).getMobile();
        final String isReg = list.get(position).getIsReg();
        // isReg "1" marks a contact registered with the service: the row shows the number and an
        // add button. Otherwise it shows "unregistered" and an invite button.
        if (Sys.isNotNull(isReg) && isReg.equals("1")) {
            viewHolder.message.setText("U会：" + id);
            viewHolder.addBtn.setText("添    加");
            viewHolder.addBtn.setActivated(true);
            viewHolder.addBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_btn_blue));
        } else {
            viewHolder.message.setText("U会：未注册");
            viewHolder.addBtn.setText("邀    请");
            viewHolder.addBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_gray_selected));
        }
        // Without an icon URL, a text avatar from the nickname gets one of the first five COLORS
        // at random, so its color can change each time the row is rebound.
        if (Sys.isNull(icon)) {
            //初始化头像
            viewHolder.avatar.setTextAndColor(MyUtil.subStringName(nickName), AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            MyUtil.loadImageDymic(icon, viewHolder.avatar, 2);
        }


        // In picker mode (type 3) the button is hidden. Tapping the row returns icon, nickname and
        // mobile (as "id") with result code 10001, then closes the activity.
        if (type == 3) {
            viewHolder.addBtn.setVisibility(View.GONE);
            viewHolder.list_itease_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("icon", Sys.isCheckNull(icon));
                    intent.putExtra("nickname", Sys.isCheckNull(nickName));
                    intent.putExtra("id", Sys.isCheckNull(id));
                    mContext.setResult(10001, intent);
                    mContext.finish();
                }
            });
        } else {
            // isFriend 1 disables and relabels the button. The else branch re-enables it because a
            // recycled row may still carry the disabled state.
            if (list.get(position).getIsFriend() == 1) {
                viewHolder.addBtn.setClickable(false);
                viewHolder.addBtn.setEnabled(false);
                viewHolder.addBtn.setText("已添加");
            } else {
                viewHolder.addBtn.setClickable(true);
                viewHolder.addBtn.setEnabled(true);
            }
        }

        //添加
        viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the isReg test so the request sent matches the button label bound above.
                if (Sys.isNotNull(isReg) && isReg.equals("1")) {
                    // Cancels this adapter's pending requests (tagged with it) before sending.
                    OkGo.getInstance().cancelTag(SortAdapter.this);
                    // Posts the logged-in user's id with the contact's mobile as the friend user
                    // name; the callback is built with the activity, and onSuccess only shows a
                    // toast.
                    OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
                            .params("userId", LoginInformation.getInstance().getUser().getId())
                            .params("friendUserName", id)
                            .tag(SortAdapter.this)
                            .execute(new DialogCallback<LzyResponse<SysUserModel>>(mContext) {
                                @Override
                                public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                    MyUtil.showToast("申请已发送");
                                }
                            });
                } else {
                    // Same cancellation as the add path, so at most one tagged request from this
                    // adapter is pending when a new one starts.
                    OkGo.getInstance().cancelTag(SortAdapter.this);
                    OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/inviteReg.do")
                            .params("userName", LoginInformation.getInstance().getUser().getUserName())
                            .params("mobile", id)
                            .tag(SortAdapter.this)
                            .execute(new DialogCallback<LzyResponse<SysUserModel>>(mContext) {
                                @Override
                                public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                    MyUtil.showToast("邀请已发送");
                                }
                            });
                }
            }
        });
        return view;
    }

    /**
     * No section labels are supplied; sections are plain char codes used by getView's header
     * logic.
     */
    public Object[] getSections() {
        return null;
    }

    /**
     * Returns the char code of the first sort letter, e.g. "B" gives 66; a null or empty
     * getSortLetters throws here.
     */
    public int getSectionForPosition(int position) {

        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Linear scan for the first row whose upper-cased first letter equals the section code,
     * returning -1 when none matches. Each getView call therefore walks the list up to that group.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String mSortNmae = list.get(i).getSortLetters();
            char firstChar = mSortNmae.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        // Trims before taking the first character; an empty or blank str makes substring throw
        // instead of returning "#".
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * Holds a row's child views so getView can rebind a recycled row without repeated findViewById
     * lookups.
     */
    static final class ViewHolder {
        TextView tvLetter;
        public TextView message;
        public TextView name;
        public TextView addBtn;
        public AvatarImageView avatar;
        public RelativeLayout list_itease_layout;
    }
}
