/*
 * Converts an HTML string into a Spannable by running Android's Html parser with an image getter
 * and a tag handler, then replacing every resulting ImageSpan with a MyImageSpan that keeps the
 * same drawable, source and range. The parser calls the image getter once per image,
 * synchronously, while fromHtml runs, so any image download happens inside fromHtml. The tag
 * handler turns paired center tags into CenterSpan ranges by first leaving a zero-length mark. The
 * width fixed in the constructor sizes every image and placeholder.
 */
package com.telvalor.activity.view.htmlspanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.telvalor.activity.view.htmlspanner.spans.CenterSpan;

import org.xml.sax.XMLReader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Turns the HTML of notes and meeting descriptions into styled text. Images become
 * {@link MyImageSpan}s fitted to the given width; each image address is reported to the handler
 * (message what 1, obj the address) in document order. Off the main thread the images are fetched;
 * on it they keep a grey placeholder of the same width.
 */
public class HtmlSpanner {

    /**
     * The what value for a reported image source. LinkMovementMethodExt uses 2 for taps, so one
     * handler can tell the two apart.
     */
    public static final int MSG_IMAGE_URL = 1;

    private final Context context;
    private final int width;
    private final Handler handler;

    public HtmlSpanner(Context context, int width, Handler handler) {
        this.context = context;
        // A width of zero or less falls back to the screen width in pixels. For example, width 0
        // on a 1080-pixel-wide display gives 1080.
        this.width = width > 0 ? width : context.getResources().getDisplayMetrics().widthPixels;
        this.handler = handler;
    }

    public Spannable fromHtml(String html) {
        // Null input yields an empty builder, so callers never receive null.
        if (html == null) {
            return new SpannableStringBuilder("");
        }
        Html.ImageGetter getter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                if (handler != null) {
                    // With a null handler, sources are simply not reported, but images still load.
                    handler.sendMessage(handler.obtainMessage(MSG_IMAGE_URL, source));
                }
                return loadDrawable(source);
            }
        };
        Html.TagHandler tagHandler = new Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                if (!"center".equalsIgnoreCase(tag)) {
                    return;
                }
                int len = output.length();
                if (opening) {
                    // On the opening tag, the current text length is the block's start, kept as a
                    // zero-length SPAN_MARK_MARK CenterSpan.
                    output.setSpan(new CenterSpan(), len, len, Spanned.SPAN_MARK_MARK);
                } else {
                    CenterSpan[] marks = output.getSpans(0, len, CenterSpan.class);
                    // On the closing tag, the span array is walked from its end, and the first
                    // CenterSpan still flagged as a mark is taken. Spans already converted carry
                    // SPAN_EXCLUSIVE_EXCLUSIVE and are skipped.
                    for (int i = marks.length - 1; i >= 0; i--) {
                        int start = output.getSpanStart(marks[i]);
                        if (output.getSpanFlags(marks[i]) == Spanned.SPAN_MARK_MARK) {
                            output.removeSpan(marks[i]);
                            // An empty block, where the open tag is directly followed by the close
                            // tag so start equals len, leaves no span at all.
                            if (start != len) {
                                output.setSpan(new CenterSpan(), start, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            break;
                        }
                    }
                }
            }
        };
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, tagHandler);
        } else {
            spanned = Html.fromHtml(html, getter, tagHandler);
        }
        // Html.fromHtml returns a Spanned, which is copied into a mutable builder so its spans can
        // be swapped.
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (ImageSpan span : builder.getSpans(0, builder.length(), ImageSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            // The replacement keeps start, end and flags, so layout is unchanged, and code looking
            // for MyImageSpan can read the address.
            builder.setSpan(new MyImageSpan(span.getDrawable(), span.getSource()), start, end, flags);
        }
        return builder;
    }

    private Drawable loadDrawable(String source) {
        Drawable drawable = null;
        // Images are fetched only off the main looper and only for http or https sources. Android
        // rejects network access on the main thread. Every other case falls through to the
        // placeholder.
        if (source != null && Looper.myLooper() != Looper.getMainLooper()
                && (source.startsWith("http://") || source.startsWith("https://"))) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(source).openConnection();
                // Connecting and reading are each limited to 10 seconds.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                InputStream in = conn.getInputStream();
                // decodeStream returns null for data it cannot decode, which leaves drawable null
                // and leads to the placeholder.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                if (bitmap != null) {
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                }
            } catch (Exception e) {
                // Any failure while connecting, reading or decoding also ends in the placeholder.
                drawable = null;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        if (drawable == null) {
            // The placeholder is full width and half as tall. For example, width 720 gives a 720 x
            // 360 grey box.
            drawable = new ColorDrawable(Color.LTGRAY);
            drawable.setBounds(0, 0, width, width / 2);
            return drawable;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // A drawable with no intrinsic size gets the same 2:1 box.
        if (w <= 0 || h <= 0) {
            drawable.setBounds(0, 0, width, width / 2);
        } else {
            // Real images keep their aspect ratio at full width. For example, a 400 x 300 image at
            // width 1080 gets height 300*1080/400 = 810. Multiplying before dividing avoids
            // integer truncation.
            drawable.setBounds(0, 0, width, h * width / w);
        }
        return drawable;
    }
}
