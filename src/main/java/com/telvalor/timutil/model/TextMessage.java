/*
 * Wraps a chat message made of text elements and renders it as styled text. getString walks the
 * elements in order: text elements are used directly, and face elements are looked up by index in
 * the emoji list. getEmojiText then turns each known "[:name]" token into a centered image span.
 * showMessage, getSummary and getSummary1 each rebuild this text from a fresh copy of the element
 * list. One constructor adopts a received message; the other builds an outgoing message holding a
 * single text element.
 */
package com.telvalor.timutil.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.emojicon.Emojis;
import com.tencent.qcloud.utils.EmojiUtils;
import com.telvalor.timutil.ChatAdapter;
import com.yc.everydaymeeting.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text message; emoji travel as their "[:name]" tokens and are drawn as images.
 */
public class TextMessage extends Message {
    /**
     * Matches "[:", then one or more characters that are not square brackets, then "]". So
     * "[:smile]" matches, "[:]" does not, and tokens cannot nest.
     */
    private static final Pattern EMOJI_TOKEN = Pattern.compile("\\[:[^\\[\\]]+\\]");

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(CharSequence s) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        // The CharSequence is flattened with toString, so any spans on it (such as drawn emoji)
        // are dropped and only their characters are sent.
        elem.setText(s.toString());
        message.addElement(elem);
    }

    /**
     * The text of the elements with their emoji drawn (text and face elements; others add
     * nothing).
     */
    public static SpannableStringBuilder getString(List<TIMElem> elems, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TIMElem elem : elems) {
            switch (elem.getType()) {
                case Text:
                    builder.append(getEmojiText(((TIMTextElem) elem).getText(), context));
                    break;
                case Face:
                    List<Emojis> emojis = EmojiUtils.getInstance();
                    int index = ((TIMFaceElem) elem).getIndex();
                    // A face index outside the local emoji list adds nothing instead of throwing,
                    // so a face unknown on this device simply disappears from the text.
                    if (index >= 0 && index < emojis.size()) {
                        // The face's name goes through getEmojiText like typed text, so it is
                        // drawn as an image only if that name is a key of the emoji map.
                        builder.append(getEmojiText(emojis.get(index).name, context));
                    }
                    break;
                default:
                    break;
            }
        }
        return builder;
    }

    /**
     * The text with each known "[:name]" token drawn as its emoji, at the size of the text.
     */
    public static SpannableStringBuilder getEmojiText(String text, Context context) {
        // Null text becomes an empty builder, so callers get empty text instead of a failure.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Map<String, Integer> emojis = EmojiUtils.getEmojisMap();
        // Images are 20 dp square: 60 px at density 3.0 and 30 px at density 1.5.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        // The matcher reads the builder itself. setSpan never changes its characters, so match
        // offsets stay valid while spans are added.
        Matcher matcher = EMOJI_TOKEN.matcher(builder);
        while (matcher.find()) {
            Integer id = emojis.get(matcher.group());
            // Tokens missing from the map, or whose drawable fails to load, stay as plain text.
            if (id == null) continue;
            Drawable drawable = ContextCompat.getDrawable(context, id);
            if (drawable == null) continue;
            drawable.setBounds(0, 0, size, size);
            // EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto text inserted at either edge
            // of the token.
            builder.setSpan(new CenterImageSpan(drawable), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Copies the elements in index order, because getString needs a List rather than the message's
     * indexed accessors.
     */
    private List<TIMElem> getElems() {
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); ++i) {
            elems.add(message.getElement(i));
        }
        return elems;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // The view holder is reused between rows, so old content is cleared before the revoke
        // check may return early.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;
        setBubbleBackground(viewHolder, context);
        TextView tv = new TextView(MyApplication.getContext());
        tv.setTextSize(16);
        tv.setTextColor(0xff222222);
        // A new TextView is built on every bind, so the bubble's content never carries over from
        // another message.
        tv.setText(getString(getElems(), context));
        getBubbleView(viewHolder).addView(tv);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // toString drops the spans, so emoji appear in the summary as their "[:name]" tokens.
        return summary(getString(getElems(), MyApplication.getContext()).toString());
    }

    @Override
    public SpannableStringBuilder getSummary1() {
        String revokeSummary = getRevokeSummary();
        // A revoked message's summary takes precedence over its content.
        if (revokeSummary != null) {
            return new SpannableStringBuilder(revokeSummary);
        }
        return getString(getElems(), MyApplication.getContext());
    }

    @Override
    public void save() {
    }
}
