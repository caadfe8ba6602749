/*
 * Binds user résumé records to list rows: avatar, name, a summary line of age, address and work
 * years, education and school, position and company, and a gender icon. It also implements
 * SectionIndexer, so an index bar can jump to the first row for a letter. Section lookups read
 * each item's sort letters.
 */
package com.telvalor.adapter;

import android.widget.ImageView;
import android.widget.SectionIndexer;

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

public class DataCenterResumeAdapter extends
        BaseQuickAdapter<UserModel, BaseViewHolder> implements SectionIndexer {

    private int type = 0;

    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public DataCenterResumeAdapter(List<UserModel> list, int type) {
        super(R.layout.adapter_datacenter_resume, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserModel information) {
        // With no icon URL, the avatar view draws the nickname instead, coloured by the row's
        // layout position.
        if (Sys.isNotNull(information.getIcon())) {
            MyUtil.loadImageDymic(information.getIcon(), (ImageView) holder.getView(R.id.avatar), 4);
        } else {
            ((AvatarImageView) holder.getView(R.id.avatar)).setTextAndColor2(information.getNickName(), holder.getLayoutPosition());
        }
        holder.setText(R.id.resume_nameTv, information.getNickName());
        // Joins age, address and work years with two spaces between them; the age goes through
        // Sys.StrToIntZero first.
        String str = Sys.StrToIntZero(information.getAge()) + "岁  " + information.getAddress() + "  "
                + information.getWorkYear() + "年工作经验";
        holder.setText(R.id.designTv, str);
        holder.setText(R.id.studyContentTv, information.getEducation() + " | " + information.getSchoolName());
        holder.setText(R.id.workContentTv, information.getPositionName() + " | " + information.getCompanyName());
        // Only the exact value "男" shows the nan icon; any other value, null included, shows nv.
        if ("男".equals(information.getGender())) {
            MyUtil.loadImageDymic(R.drawable.nan, (ImageView) holder.getView(R.id.iv_gender), 0);
        } else {
            MyUtil.loadImageDymic(R.drawable.nv, (ImageView) holder.getView(R.id.iv_gender), 0);
        }
    }

    /**
     * Animates each tracked swipe row closed and then empties the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, e.g. "B..." gives 66; the letter is
        // not upper-cased here.
        return getData().get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top and returns the index of the first item whose upper-cased first sort
        // letter equals the section code. It returns -1 when the list is empty, when nothing
        // matches, or when reading an item throws.
        List<UserModel> beans = getData();
        if (beans.size() > 0) {
            try {
                for (int i = 0; i < getItemCount(); i++) {
                    char firstChar = getData().get(i).getSortLetters().toUpperCase().charAt(0);
                    if (firstChar == section) {
                        return i;
                    }
                }
            } catch (Exception ex) {
            }
        }
        return -1;
    }
}
