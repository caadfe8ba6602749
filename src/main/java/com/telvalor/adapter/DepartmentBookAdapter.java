/*
 * Binds department and team entries to rows showing name, icon, member count and parent name, plus
 * a join button. The button's state follows whether the user has already joined. It also
 * implements SectionIndexer over each entry's sort letters, so an index bar can jump to the first
 * matching row.
 */
package com.telvalor.adapter;

import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinDepAndTeamVo;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class DepartmentBookAdapter extends
        BaseQuickAdapter<UinDepAndTeamVo, BaseViewHolder> implements SectionIndexer {

    public DepartmentBookAdapter(List<UinDepAndTeamVo> list) {
        super(R.layout.adapter_department_book, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UinDepAndTeamVo information) {
        holder.setText(R.id.nameTv, information.getName());
        MyUtil.loadImageDymic(information.getIcon(), (ImageView) holder.getView(R.id.avatar), 0);
        holder.setText(R.id.contentTv, information.getPersonCount());
        holder.setText(R.id.parentTv, information.getParentName());

        // Both branches below set activated, text and enabled together, so a recycled row never
        // keeps the previous entry's button state.
        TextView btn = holder.getView(R.id.rightBtn);
        // 1为已加入，其他为申请
        if (information.getIsAdd() == 1) {
            btn.setActivated(false);
            btn.setText("已加入");
            btn.setEnabled(false);
        } else {
            btn.setActivated(true);
            btn.setText("申    请");
            btn.setEnabled(true);
        }
        holder.addOnClickListener(R.id.list_itease_layout);
        holder.addOnClickListener(R.id.rightBtn);
        holder.addOnClickListener(R.id.avatar);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Gives the first sort letter's character code without upper-casing, e.g. "d..." gives
        // 100.
        return getData().get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first index whose upper-cased first sort letter equals the section code, or
        // -1 if none does, including for an empty list.
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = getData().get(i).getSortLetters().toUpperCase().charAt(0);

            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
