/*
 * Binds each UinCompanyProduct to a service card: a logo with a bundled fallback, name, type,
 * expandable description, an optional checkbox and a row of tags. In selecting mode, each bind
 * asks the hosting ICompanyServiceView for its selected list and ticks the box when an entity with
 * the same id is there. Checkbox state is therefore derived anew on every bind rather than stored
 * in the row. The comma-separated faceCustomer string feeds a fresh TagServiceAdapter on a
 * FlowTagLayout.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.widgets.ExpandTextView;
import com.telvalor.activity.view.ICompanyServiceView;
import com.telvalor.bean.UinCompanyProduct;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Arrays;
import java.util.List;

public class CompanyMgrServiceAdapter extends BaseQuickAdapter<UinCompanyProduct, BaseViewHolder> {

    private boolean isSeleted;
    private ICompanyServiceView IBaseView;

    public CompanyMgrServiceAdapter(List<UinCompanyProduct> data, boolean isSeleted, ICompanyServiceView iBaseView) {
        super(R.layout.adapter_company_mgr_service, data);
        this.isSeleted = isSeleted;
        this.IBaseView = iBaseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCompanyProduct item) {
        // Rows without an icon get the changdi_logo drawable, which also replaces any image left
        // from a recycled row.
        if (Sys.isNotNull(item.getIcon())) {
            MyUtil.loadImageDymic(item.getIcon(), (ImageView) helper.getView(R.id.companylogo), 0);//公司logo
        } else {
            helper.setImageDrawable(R.id.companylogo, ContextCompat.getDrawable(mContext, R.drawable.changdi_logo));
        }

        helper.setText(R.id.service_nameTv, Sys.isCheckNull(item.getProductName()));//服务名称
        helper.setText(R.id.service_typeTv, Sys.isCheckNull(item.getProductType()));//服务类型
        ExpandTextView contentTv = (ExpandTextView) helper.getView(R.id.contentTv);
        contentTv.setTextColor();//更改文字颜色
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checkBox);
        contentTv.setText(Sys.isCheckNull(item.getProductDesc()));//服务描述
        // setGone is only called here, with true, so outside selecting mode the checkbox keeps
        // whatever visibility the layout gives it.
        if (isSeleted) {//选试服务显示复选框
            helper.setGone(R.id.checkBox, true);
            boolean isgo = false;
            // This is a linear search compared by id with equals. If the selected list holds
            // entities with ids A and B and this item's id equals B, isgo becomes true and the
            // loop stops. An empty list leaves the box unchecked.
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                    isgo = true;
                    break;
                }
            }
            checkBox.setChecked(isgo);
        }
        //接待能力
        if (TextUtils.isEmpty(item.getFaceCustomer())) {
            helper.setGone(R.id.service_label, false);//不显示标签控件
        } else {
            // String.split keeps inner empty pieces but drops trailing ones. For example, "a,,b"
            // gives three tags including an empty one, while "a,b," gives two.
            List<String> list_contentPerson = Arrays.asList(item.getFaceCustomer().split(","));
            FlowTagLayout flowTagLayout = (FlowTagLayout) helper.getView(R.id.service_label);
            helper.setGone(R.id.service_label, true);//显示标签控件
            // A new TagServiceAdapter is built on every bind, so tags never carry over from a
            // recycled row. Its items are added only after it is attached to the layout.
            flowTagLayout.setTagCheckedMode(0);
            TagServiceAdapter mAdapterWithCloseButton = new TagServiceAdapter(mContext);
            flowTagLayout.setAdapter(mAdapterWithCloseButton);
            mAdapterWithCloseButton.onlyAddAll(list_contentPerson);
        }
    }
}
