/*
 * Binds service-account rows: the description and name, an optional custom button, a phone icon
 * and an avatar. The button's label comes either from the account's customName or from the
 * buuton_type string array, picked by customType. The phone icon appears only when a mobile seat
 * number exists. The msg, ufuBtn and tel views report taps through the adapter's child-click
 * listener.
 */
package com.telvalor.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinServiceAccount;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Arrays;
import java.util.List;

/**专属客服
 */

public class ProfessorKefuListAdapter extends BaseQuickAdapter<UinServiceAccount, BaseViewHolder> {
    

    /**
     * Used only to read the buuton_type string array.
     */
    Context context;

    public ProfessorKefuListAdapter(List<UinServiceAccount> data, Context context) {
        super(R.layout.adapter_professorkefu_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceAccount item) {
        helper.setText(R.id.contentTv, item.getServiceDesc());
        helper.setText(R.id.type, Sys.isCheckNull(item.getServiceName()));
        // The button is hidden first so a recycled row without a custom type does not keep the
        // last one.
        helper.setVisible(R.id.ufuBtn, false);
        // customType null or -1 shows no button; 3 shows the account's own customName; any other
        // value is an index into buuton_type, e.g. 0 takes the array's first entry.
        if (null != item.getCustomType() && -1 != item.getCustomType()) {
            helper.setVisible(R.id.ufuBtn, true);
            if (item.getCustomType() == 3) {
                helper.setText(R.id.ufuBtn, Sys.isCheckNull(item.getCustomName()));
            } else {
                List<String> strings = Arrays.asList(context.getResources().getStringArray(R.array.buuton_type));
                helper.setText(R.id.ufuBtn, Sys.isCheckNull(strings.get(item.getCustomType())));
            }
        }
        // The phone icon shows only when both the seat object and its mobileNo are non-null.
        if (item.getUinServiceMobileSeat() != null && item.getUinServiceMobileSeat().getMobileNo() != null) {
            helper.setVisible(R.id.tel, true);
        } else {
            helper.setVisible(R.id.tel, false);
        }

        //头像处理
        AvatarImageView avatar = helper.getView(R.id.avatar);
        if (Sys.isNull(item.getIcon())) {
            // Without an icon the avatar draws characters from the service type rather than from
            // the name, coloured by row position.
            avatar.setTextAndColor2(MyUtil.subStringName(item.getServiceType()), helper.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(item.getIcon(), avatar, 2);
        }
        helper.addOnClickListener(R.id.msg)
                .addOnClickListener(R.id.ufuBtn)
                .addOnClickListener(R.id.tel);
    }
}
