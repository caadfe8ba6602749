/*
 * Wraps a custom element whose bytes carry JSON: either a shared item decoded into ShareEntity or
 * a typing-status action. Incoming messages are parsed once in the constructor, which sets model,
 * data and type. showMessage, getSummary and getSummary1 then read model only, so a message is
 * drawn as a card or summarised only when it decoded into an entity. The Type constructor builds
 * the outgoing typing notice, using the same userAction code that parse recognises, and save does
 * nothing.
 */
package com.telvalor.timutil.model;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.labelview.LabelView;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.telvalor.bean.ShareEntity;
import com.telvalor.timutil.ChatAdapter;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessage extends Message {
    private String TAG = getClass().getSimpleName();
    /**
     * Action code shared by both directions: outgoing typing notices write it as userAction, and
     * parse maps a matching userAction back to TYPING.
     */
    private final int TYPE_TYPING = 14;

    private Type type;
    /**
     * Holds the decoded JSON text after parse, then only the actionParam string when the payload
     * is a typing action.
     */
    private String data;
    private String desc;
    /**
     * Set only when the payload decodes as a ShareEntity; showMessage needs it non-null with a
     * non-null id, and the summaries need it non-null with a title.
     */
    private ShareEntity model;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        TYPING,
        INVALID,
    }

    public CustomMessage(TIMMessage message) {
        this.message = message;
        try {
            // Assumes the first element is a custom element; any failure is swallowed, and a
            // failed cast leaves type null because parse never runs.
            TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
            parse(elem.getData());
        } catch (Exception e) {

        }

    }

    public CustomMessage(Type type) {
        message = new TIMMessage();
        String data = "";
        JSONObject json = new JSONObject();
        try {
            // Only TYPING fills the payload; for INVALID no case matches and the element is added
            // with data still empty.
            switch (type) {
                case TYPING:
                    json.put("userAction", TYPE_TYPING);
                    json.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    data = json.toString();
                    break;
            }
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        message.addElement(elem);
    }

    private void parse(byte[] data) {
        // Starting at INVALID means any exception below leaves the message marked unusable rather
        // than with no type.
        type = Type.INVALID;
        try {
            this.data = new String(data, "UTF-8");

            // Tried first: a payload that maps to a ShareEntity with an id counts as a shared card
            // and skips the action check.
            model = JSON.parseObject(data, ShareEntity.class);

            if (model == null || model.getId() == null) {
                // Fallback for action payloads; a missing or non-integer userAction throws and
                // keeps INVALID.
                JSONObject jsonObject = new JSONObject(this.data);
                int action = jsonObject.getInt("userAction");
                if (action == TYPE_TYPING) {
                    type = Type.TYPING;
                    this.data = jsonObject.getString("actionParam");
                    // An input-ended status is downgraded to INVALID, so only ongoing typing
                    // yields TYPING; a payload with userAction 14 and actionParam
                    // EIMAMSG_InputStatus_Ing ends as TYPING.
                    if (this.data.equals("EIMAMSG_InputStatus_End")) {
                        type = Type.INVALID;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "parse json error");
        }
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final Context context) {
        // Resets the recycled bubble and stops for revoked messages before drawing; typing or
        // invalid payloads skip the block below and leave the bubble empty.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;
        if (model != null && model.getId() != null) {
            if (isSelf()) {
                viewHolder.rightMessage.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_bubble_right));
            } else {
                viewHolder.leftMessage.setBackground(ContextCompat.getDrawable(context, com.necer.ncalendar.R.drawable.ease_chatfrom_bg));
            }

            View view = LayoutInflater.from(context).inflate(R.layout.custom_im_layout, null);
            ImageView iv_share_icon = (ImageView) view.findViewById(R.id.iv_share_icon);
            TextView tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
            TextView tv_chatMsg = (TextView) view.findViewById(R.id.tv_chatMsg);
            LabelView labelView = (LabelView) view.findViewById(R.id.rightIcon);
            tv_chatcontent.setText(model.getTitle());
            tv_chatcontent.setTextColor(MyApplication.getContext().getResources().getColor(com.necer.ncalendar.R.color.titleblack));
            tv_chatMsg.setTextColor(MyApplication.getContext().getResources().getColor(com.necer.ncalendar.R.color.contentGray));
            // Strips markup from the content, then removes all whitespace so the preview is one
            // unbroken run of text.
            tv_chatMsg.setText(HtmlRegexpUtil.filterHtml(model.getContent()).replace("\r", "").replaceAll("\\s","").replace("\t",""));
            // Matter, goal and control shares hide the icon view, though the image is still loaded
            // into it below.
            if (model.getType().intValue() == ShareEntity.matterType || ShareEntity.Type_GOAL == model.getType().intValue() || ShareEntity.Type_CONTROL == model.getType().intValue()){
                iv_share_icon.setVisibility(View.GONE);
            }
            // The label shows the type text with its square brackets removed.
            labelView.setText(model.getTypeStr().replace("[","").replace("]",""));
            MyUtil.loadImageDymic(model.getIcon(), iv_share_icon, 0);
            getBubbleView(viewHolder).addView(view);

            showStatus(viewHolder);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opening the shared item is handed to the entity, which receives the context
                    // and this message's timestamp.
                    model.goIntentWithType(context, message.timestamp());
                }
            });
        }
    }

    @Override
    public String getSummary() {
        // The summary is the type text followed by the title, or empty when there is no entity or
        // no title; unlike showMessage it does not require an id.
        if (model == null || StringUtils.isEmpty(model.getTitle())) {
            return "";
        } else {
            return model.getTypeStr() + model.getTitle();
        }
    }

    @Override
    public SpannableStringBuilder getSummary1() {
        // Same rule as getSummary, wrapped in a SpannableStringBuilder.
        if (model == null || StringUtils.isEmpty(model.getTitle())) {
            return  new SpannableStringBuilder().insert(0,  "");

        } else {
            return  new SpannableStringBuilder().insert(0,   model.getTypeStr() + model.getTitle());
        }

    }

    @Override
    public void save() {
    }
}
