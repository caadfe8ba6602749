/*
 * Feeds the member list in QuanMemberActivity, one row per UserModel. getView recycles rows
 * through a ViewHolder and adds a letter header to the first row of each sort letter. It also sets
 * a manager or creator icon from each member's role, shows the mobile name or phone as subtitle,
 * and shows the avatar image or initials on a random color. Section lookups scan the whole list.
 */
package com.yc.everydaymeeting.sortlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.quanzi.QuanMemberActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class MemberSortAdapter extends BaseAdapter implements SectionIndexer {
    private List<UserModel> list = null;
    private QuanMemberActivity mContext;
    /**
     * Kept along with the group id; the rows are drawn from each member's own role instead.
     */
    private int groupRole = 0;//当前登录人的权限 1管理员  2 群主
    private String groupId = "";//群的id

    public MemberSortAdapter(QuanMemberActivity mContext, List<UserModel> list, int groupRole, String groupId) {
        this.mContext = mContext;
        this.list = list;
        this.groupRole = groupRole;
        this.groupId = groupId;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<UserModel> list) {
        try {
            this.list = list;
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public int getCount() {
        return this.list.size();
    }

    public UserModel getItem(int position) {
        return this.list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        UserModel item = this.list.get(position);
        // The first bind inflates the row and caches its views in the tag; a recycled row takes
        // that cache, so visibility, icon and text are all reset below.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item, null);
            holder.message = (TextView) view.findViewById(R.id.message);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.avatar = (AvatarImageView) view.findViewById(R.id.avatar);
            holder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            holder.addBtn = (TextView) view.findViewById(R.id.addBtn);
            holder.list_itease_layout = (RelativeLayout) view.findViewById(R.id.list_itease_layout);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        holder.addBtn.setVisibility(View.GONE);

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(item.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        String name = this.list.get(position).getMobileName();
        String icon = this.list.get(position).getIcon();
        String userNick =  this.list.get(position).getNickName();
        String phone =   this.list.get(position).getMobile();
        holder.name.setText(userNick);
        //名字右侧使用 管理员/群主 图标
        if( this.list.get(position).getGroupRole()==1){
            MyUtil.setDrawbleRight(this.mContext,R.drawable.iconfont_mgr,holder.name);
        }else if( this.list.get(position).getGroupRole()==2){
            MyUtil.setDrawbleRight(this.mContext,R.drawable.iconfont_creator,holder.name);
        }else{//普通群员没有图标
            MyUtil.setDrawbleRight(this.mContext,-1,holder.name);
        }

        // The subtitle falls back to the phone number when the mobile name is empty.
        if (Sys.isNull(name)) {
            holder.message.setText("U会："+Sys.isCheckNull(phone));
        } else {
            holder.message.setText("U会："+name);
        }
        if (Sys.isNull(icon)) {
            // The initials color is drawn at random from COLORS indexes 0–4 on every bind.
            holder.avatar.setTextAndColor(MyUtil.subStringName(userNick), AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            MyUtil.loadImageDymic(icon,holder.avatar,2);
        }
        return view;

    }

    final static class ViewHolder {

        public AvatarImageView avatar;
        public TextView name;
        public TextView message;
        TextView tvLetter;
        public TextView addBtn;
        public RelativeLayout list_itease_layout;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // The section is the first sort character's code, without uppercasing (for "K", 75), or 0
        // for an empty value.
        return StringUtils.isEmpty(this.list.get(position).getSortLetters())? 0: this.list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Returns the first index whose uppercased first character equals the section, or -1 if
        // none does; an empty value counts as ' '.
        for (int i = 0; i < getCount(); i++) {
            String sortStr =  this.list.get(i).getSortLetters();
            char firstChar = StringUtils.isEmpty(sortStr)? ' ':sortStr.toUpperCase().charAt(0);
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
        // Trims the string, then uppercases its first character: "ann" gives "A" and a digit gives
        // "#". An empty or blank input throws.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // Returns null, so no section labels are offered to the list.
        return null;
    }
}
