/*
 * Binds each position row of a draggable list: name and description text, a flow of coloured tag
 * chips built from the item's visibility, price and parameter list, and a short member summary.
 * The library calls convert on every bind of a recycled holder, so each pass clears the chip flow
 * and rebuilds it from the item alone. No state is shared between rows.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.bean.UinFlowPosition;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ControlDraggableJobAdapter extends BaseItemDraggableAdapter<UinFlowPosition,BaseViewHolder> {

    public ControlDraggableJobAdapter(List<UinFlowPosition> data) {
        super(R.layout.adapter_control_draggable_job, data);
    }
    /**
     * Chips are chosen by isPublic. "1" gives one red internal-use chip. "0" gives a blue
     * external-reference chip, then a price or free-share chip, then one plain chip per parameter.
     * Any other value leaves the flow empty.
     */
    @Override
    protected void convert(BaseViewHolder holder, UinFlowPosition item) {
        holder.setText(R.id.name,Sys.isCheckNull(item.getPositionName()));
        holder.setText(R.id.teamTv,Sys.isCheckNull(item.getPositionDesc()));
        //流程列表
        FlowLayout tradeLayout=holder.getView(R.id.tradeLayout);
        // Recycled holders still carry the previous item's chips, so they must be removed before
        // any are added.
        tradeLayout.removeAllViews();
        if(item.getIsPublic().equals("1")){//流程开放
            // Inflating against the flow with attachToRoot false takes layout params from the
            // parent without attaching, so the explicit addView is the only attach.
            LinearLayout tradeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
            TextView second_title = (TextView) tradeLayout1.findViewById(R.id.second_title);
            second_title.setBackgroundResource(R.drawable.bg_text_red);
            second_title.setText("内部使用");
            second_title.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            tradeLayout.addView(tradeLayout1);
        }else if(item.getIsPublic().equals("0")){//引用
            {//引用
                LinearLayout tradeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                TextView second_title = (TextView) tradeLayout1.findViewById(R.id.second_title);
                second_title.setBackgroundResource(R.drawable.bg_text_blue);
                second_title.setText("外部引用");
                second_title.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
                tradeLayout.addView(tradeLayout1);
            }
            // A non-null charge other than "0" is shown as the amount plus 元, so "5" becomes "5元";
            // null or "0" falls through to the green free-share chip.
            if(Sys.isNotNull(item.getIsCharge())&&!item.getIsCharge().equals("0")){//收费
                LinearLayout tradeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                TextView second_title = (TextView) tradeLayout1.findViewById(R.id.second_title);
                second_title.setBackgroundResource(R.drawable.bg_text_red);
                second_title.setText(item.getIsCharge()+"元");
                second_title.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                tradeLayout.addView(tradeLayout1);
            }else{//免费分享
                LinearLayout tradeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                TextView second_title = (TextView) tradeLayout1.findViewById(R.id.second_title);
                second_title.setBackgroundResource(R.drawable.bg_text_green);
                second_title.setText("免费分享");
                second_title.setTextColor(ContextCompat.getColor(mContext, R.color.contentGreen));
                tradeLayout.addView(tradeLayout1);
            }
            {//标签展示
                // Parameter chips keep the layout's default background and colour; only their text
                // is set.
                for (int i=0;i< item.getSsoParameList().size();i++){
                    LinearLayout tradeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                    TextView second_title = (TextView) tradeLayout1.findViewById(R.id.second_title);
                    second_title.setText(item.getSsoParameList().get(i).getName());
                    tradeLayout.addView(tradeLayout1);
                }
            }
        }

        // Lists at most three nicknames separated by commas, and reaching the third appends 等成员
        // and stops. So [A,B] gives "A,B", while both [A,B,C] and [A,B,C,D] give "A,B,C等成员"; an
        // empty list gives 暂无成员.
        StringBuffer buffer=new StringBuffer();
        if(item.getUserList().size()>0){
            for (int i=0;i<item.getUserList().size();i++){
                buffer.append(item.getUserList().get(i).getNickName());
                if(i==2){
                    buffer.append("等成员");
                    break;
                }
                if((i+1)!=item.getUserList().size())buffer.append(",");
            }
        }else{
            buffer.append("暂无成员");
        }
        holder.setText(R.id.memberTv,buffer.toString());
    }
}
