/*
 * Supplies chat message rows and builds rich text from instant-messaging elements. The constructor
 * maps each item type from 1 to 8 to a layout. convert fills the views for type 1, a share card
 * decoded from JSON in the message content, and type 3, plain text with a sender icon. The static
 * getString joins a list of text and face elements into one SpannableStringBuilder, laying an
 * emoticon bitmap from the assets over each face's index digits.
 */
package com.telvalor.activity.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMTextElem;
import com.telvalor.bean.MessageData;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.MsgBodyBean;
import com.telvalor.timutil.model.CenterImageSpan;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class UserImMessageAdapter extends BaseMultiItemQuickAdapter<MsgBodyBean, BaseViewHolder> {

    private Context context;

    public UserImMessageAdapter(List<MsgBodyBean> data, Context context) {
        super(data);
        this.context = context;
        // These numbers must match the item type each MsgBodyBean reports, because the base
        // adapter picks the row layout from that value.
        addItemType(1, R.layout.custom_msg_layout_1);
        addItemType(2, R.layout.custom_msg_layout);
        addItemType(3, R.layout.text_msg_layout_1);
        addItemType(4, R.layout.adapter_release_v);
        addItemType(5, R.layout.adapter_release_j);
        addItemType(6, R.layout.adapter_release_s);
        addItemType(7, R.layout.adapter_release_f);
        addItemType(8, R.layout.fragment_musci_common_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, MsgBodyBean item) {

        switch (helper.getItemViewType()) {
            case 1: {//分享
                // The data string of the message content is parsed as a MessageData JSON object
                // before any view in the card is filled.
                MessageData messageData = JSON.parseObject(item.getMsgContent().getData(), MessageData.class);
                ImageView iv = helper.getView(R.id.iv);
                ImageView iv_share_icon = helper.getView(R.id.iv_share_icon);
                TextView tvcontent = helper.getView(R.id.tv_chatcontent);
                TextView tv_chatMsg = helper.getView(R.id.tv_chatMsg);
                ImageView leftIcon = helper.getView(R.id.leftIcon);
                ImageView rightIcon = helper.getView(R.id.rightIcon);
                // Any exception while filling the card, such as one from a null MessageData, is
                // caught and ignored. Views not yet set keep whatever the row held before.
                try {
                    tvcontent.setText(messageData.getTitle());
                    tvcontent.setTextColor(ContextCompat.getColor(mContext, com.necer.ncalendar.R.color.titleblack));
                    tv_chatMsg.setTextColor(ContextCompat.getColor(mContext, com.necer.ncalendar.R.color.contentGray));
                    // After HTML is stripped, carriage returns, tabs and all whitespace are removed.
                    tv_chatMsg.setText(HtmlRegexpUtil.filterHtml(messageData.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", ""));
                    // Share types 0, 6 and 7 hide the share icon; every other type shows it, since
                    // a recycled row may come from one of those three.
                    if (messageData.getType() == ShareEntity.matterType || ShareEntity.Type_GOAL == messageData.getType() || ShareEntity.Type_CONTROL == messageData.getType()) {
                        iv_share_icon.setVisibility(View.GONE);
                    } else {
                        iv_share_icon.setVisibility(View.VISIBLE);
                    }
                    // getImageRes(true) supplies the drawable resource for the left icon. The
                    // share icon and the sender image in iv are loaded through MyUtil with 0 as
                    // the last argument.
                    leftIcon.setImageDrawable(ContextCompat.getDrawable(context, messageData.getImageRes(true)));
                    MyUtil.loadImageDymic(messageData.getIcon(), iv_share_icon, 0);
                    MyUtil.loadImageDymic(item.getIcon(), iv, 0);
                } catch (Exception e) {

                }
                break;
            }
            case 3://普通文本消息
                try {
                    ImageView iv = helper.getView(R.id.iv);
                    TextView tv_chatcontent = helper.getView(R.id.tv_chatcontent);
                    // Type 3 shows the raw data string as the message text, with the sender's icon
                    // beside it.
                    tv_chatcontent.setText(item.getMsgContent().getData());
                    MyUtil.loadImageDymic(item.getIcon(), iv, 0);
                } catch (Exception e) {

                }
                break;
        }
    }

    //获取长度
    private static int getNumLength(int num) {
        // Counts the characters of the decimal form, so 7 gives 1 and 123 gives 3. A minus sign
        // would count as one more character.
        return String.valueOf(num).length();
    }

    /**
     * 获取表情和文字的内容
     * List<TIMElem> list
     */
    public static SpannableStringBuilder getString(List<TIMElem> list, final Context context) {
        // Elements are appended in list order. A text element adds its text, a face element adds
        // its index digits covered by an image span, and any other element type adds nothing.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {


            switch (list.get(i).getType()) {
                case Text:
                    builder.append(((TIMTextElem) list.get(i)).getText());
                    break;
                case Face:
                    final TIMFaceElem elem = (TIMFaceElem) list.get(i);
                    int start = builder.length();
                    // If the asset cannot be opened or read, the IOException is swallowed and that
                    // face adds no text.
                    try {
                        if (elem.getData() != null) {
                            // Faces are drawn from asset files named by index, so index 12 opens
                            // emoticon/12.png. A face whose data is null is skipped and nothing is
                            // appended for it.
                            InputStream is = MyApplication.getContext().getAssets().open(String.format("emoticon/%d.png", elem.getIndex()));
                            if (is == null) {
                                // continue moves on to the next element without appending anything
                                // for this face.
                                continue;
                            }
                            Bitmap bitmap = BitmapFactory.decodeStream(is);

                            Matrix matrix = new Matrix();
                            float scaleWidht = 1;
                            float scaleHeight = 1;
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Both scale factors are 1, so the bitmap built below keeps the
                            // decoded width and height.
                            matrix.postScale(scaleWidht, scaleHeight);

                            Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                            CenterImageSpan span = new CenterImageSpan(MyApplication.getContext(), bmp, 1);

                            builder.append(String.valueOf(elem.getIndex()));
                            // The span covers exactly the digits just appended, from start to
                            // start plus the digit count. For index 12 at start 5 it covers
                            // positions 5 to 7. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                            // edge out of the span.
                            builder.setSpan(span, start, start + getNumLength(elem.getIndex()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            is.close();
                        }
                    } catch (IOException e) {

                    }
                    break;
            }
        }

        return builder;
    }

}
