/*
 * Builds the editor screen in code: a scrolling tool row, a web view loading the editor page, a
 * hidden container for the full menu, and a bottom bar of buttons. One RichEditorAction sends
 * every command to the page, whether from bar buttons, the menu fragment or dialogs. One
 * RichEditorCallback, registered as the MRichEditor JavaScript interface, receives style changes
 * and passes each to the matching bar button and to the menu fragment. Image insertion leaves
 * through a content picker and returns in onActivityResult as base64 data. The web view is
 * configured before RichEditorAction is created, because the action keeps the web view it is
 * given.
 */
package com.telvalor.activity.view.mricheditor;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalor.activity.view.mricheditor.fragment.EditorMenuFragment;
import com.telvalor.activity.view.mricheditor.interfaces.OnActionPerformListener;
import com.telvalor.activity.view.mricheditor.ui.ActionImageView;
import com.yc.everydaymeeting.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A plain rich text editor: the editor page in a web view, a bar of format buttons, undo/redo,
 * colours, line height, image/link/table insertion, the full menu, and a button that shows the
 * HTML written so far.
 */
public class RichEditorActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult checks to recognise the image picker's result.
     */
    private static final int REQUEST_IMAGE = 1;

    WebView mWebView;
    FrameLayout flAction;
    LinearLayout llActionBarContainer;

    private Unbinder unbinder;
    private RichEditorAction mRichEditorAction;
    /**
     * Created with the activity, so it already exists when onCreate registers it with the web
     * view. It reads llActionBarContainer and mEditorMenuFragment only when called.
     */
    private final RichEditorCallback mRichEditorCallback = new RichEditorCallback() {
        @Override
        public void notifyFontStyleChange(ActionType type, String value) {
            // Bar buttons are tagged with their ActionType in onCreate, so the lookup finds the
            // button for the reported style. Types with no bar button give null and are skipped.
            View found = llActionBarContainer.findViewWithTag(type);
            if (found instanceof ActionImageView) {
                ((ActionImageView) found).notifyFontStyleChange(type, value);
            }
            if (mEditorMenuFragment != null) {
                mEditorMenuFragment.updateActionStates(type, value);
            }
        }
    };
    private EditorMenuFragment mEditorMenuFragment;

    /**
     * The order of this array is the order of buttons on the bottom bar.
     */
    private static final ActionType[] BAR_ACTIONS = {ActionType.BOLD, ActionType.ITALIC, ActionType.UNDERLINE,
            ActionType.STRIKETHROUGH, ActionType.H1, ActionType.H2, ActionType.H3, ActionType.JUSTIFY_LEFT,
            ActionType.JUSTIFY_CENTER, ActionType.JUSTIFY_RIGHT, ActionType.ORDERED, ActionType.UNORDERED,
            ActionType.BLOCK_QUOTE, ActionType.LINE};

    private int dp(float v) {
        // Converts dp to pixels. For example, 40 dp at density 2.0 gives 80 px; the int cast drops
        // any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView toolButton(int id, String text, LinearLayout parent) {
        TextView tv = new TextView(this);
        // Each tool view gets a resource id, so it can be looked up by that id.
        tv.setId(id);
        tv.setText(text);
        tv.setPadding(dp(10), dp(10), dp(10), dp(10));
        parent.addView(tv);
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tools = new LinearLayout(this);
        toolButton(R.id.iv_action_undo, "撤销", tools);
        toolButton(R.id.iv_action_redo, "重做", tools);
        toolButton(R.id.iv_action_txt_color, "文字色", tools);
        toolButton(R.id.iv_action_txt_bg_color, "高亮", tools);
        toolButton(R.id.iv_action_line_height, "行距", tools);
        toolButton(R.id.iv_get_html, "HTML", tools);
        HorizontalScrollView toolsScroll = new HorizontalScrollView(this);
        toolsScroll.addView(tools);
        root.addView(toolsScroll);
        WebView webView = new WebView(this);
        webView.setId(R.id.wv_container);
        // Height 0 with weight 1 lets the web view take whatever height the tool row, menu
        // container and bottom bar leave.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout action = new FrameLayout(this);
        action.setId(R.id.fl_action);
        // The menu container starts hidden and is 260 dp tall when shown. onClickAction toggles
        // it.
        action.setVisibility(View.GONE);
        root.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(260)));
        LinearLayout bottom = new LinearLayout(this);
        bottom.setBackgroundColor(Color.rgb(245, 245, 245));
        toolButton(R.id.iv_action, "更多", bottom);
        toolButton(R.id.iv_action_insert_image, "图片", bottom);
        toolButton(R.id.iv_action_insert_link, "链接", bottom);
        toolButton(R.id.iv_action_table, "表格", bottom);
        LinearLayout bar = new LinearLayout(this);
        bar.setId(R.id.ll_action_bar_container);
        HorizontalScrollView barScroll = new HorizontalScrollView(this);
        barScroll.addView(bar);
        bottom.addView(barScroll);
        root.addView(bottom);
        setContentView(root);
        // The Unbinder returned here is kept so onDestroy can release the binding.
        unbinder = ButterKnife.bind(this);

        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on, or neither the page's own script nor the javascript: URLs sent by
        // RichEditorAction would run.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps page loads inside this web view instead of passing URLs to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Page script can call the callback's JavaScript interface methods under the name
        // MRichEditor.
        mWebView.addJavascriptInterface(mRichEditorCallback, "MRichEditor");
        mWebView.loadUrl("file:///android_asset/richEditor.html");
        mRichEditorAction = new RichEditorAction(mWebView);

        for (ActionType type : BAR_ACTIONS) {
            final ActionImageView button = new ActionImageView(this);
            button.setActionType(type);
            // The tag is the key that notifyFontStyleChange searches for.
            button.setTag(type);
            button.setContentDescription(type.name());
            button.setRichEditorAction(mRichEditorAction);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.command();
                }
            });
            llActionBarContainer.addView(button, new LinearLayout.LayoutParams(dp(40), dp(40)));
        }

        // The fragment is placed in the fl_action container, and its menu actions come back
        // through this listener.
        mEditorMenuFragment = new EditorMenuFragment();
        mEditorMenuFragment.setActionClickListener(new OnActionPerformListener() {
            @Override
            public void onActionPerform(ActionType type, Object... params) {
                // Only the first parameter is used, read as a String. Missing parameters give
                // null.
                String value = params != null && params.length > 0 ? (String) params[0] : null;
                switch (type) {
                    // Numeric values arrive as text. For example, "16" becomes 16.0 and is sent as
                    // RE.setFontSize(16.0);.
                    case SIZE: mRichEditorAction.fontSize(Double.valueOf(value)); break;
                    case LINE_HEIGHT: mRichEditorAction.lineHeight(Double.valueOf(value)); break;
                    case FORE_COLOR: mRichEditorAction.foreColor(value); break;
                    case BACK_COLOR: mRichEditorAction.backColor(value); break;
                    case FAMILY: mRichEditorAction.fontName(value); break;
                    // IMAGE, LINK and TABLE open the picker or a dialog first, because their
                    // values come from the user.
                    case IMAGE: onClickInsertImage(); break;
                    case LINK: onClickInsertLink(); break;
                    case TABLE: onClickInsertTable(); break;
                    // Every other type goes to command, which does nothing for types that have no
                    // valueless command.
                    default: mRichEditorAction.command(type); break;
                }
            }
        });
        // The transaction is committed asynchronously, so the fragment attaches after onCreate
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_action, mEditorMenuFragment,
                EditorMenuFragment.class.getName()).commit();
    }

    void onClickAction() {
        // Shows the menu container when it is hidden and hides it when it is shown.
        flAction.setVisibility(flAction.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onClickGetHtml() {
        // The HTML arrives later through the callback, and the listener then shows it in a dialog.
        mRichEditorAction.refreshHtml(mRichEditorCallback, new RichEditorCallback.OnGetHtmlListener() {
            @Override
            public void getHtml(String html) {
                new AlertDialog.Builder(RichEditorActivity.this).setTitle("HTML").setMessage(html)
                        .setPositiveButton("确定", null).show();
            }
        });
    }

    void onClickUndo() {
        mRichEditorAction.undo();
    }

    void onClickRedo() {
        mRichEditorAction.redo();
    }

    void onClickTextColor() {
        // Fixed values are used here: blue text, yellow highlight, and line height 20, which is
        // sent as RE.setLineHeight(20.0);.
        mRichEditorAction.foreColor("blue");
    }

    void onClickHighlight() {
        mRichEditorAction.backColor("yellow");
    }

    void onClickLineHeight() {
        mRichEditorAction.lineHeight(20);
    }

    void onClickInsertImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private EditText input(String hint, boolean number) {
        EditText et = new EditText(this);
        et.setHint(hint);
        if (number) {
            // Number fields switch the keyboard to digits only.
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        return et;
    }

    void onClickInsertLink() {
        final EditText title = input("链接标题", false);
        final EditText href = input("链接地址", false);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(title);
        box.addView(href);
        // Title and address are passed in createLink's order. Empty fields are sent as empty
        // strings.
        new AlertDialog.Builder(this).setTitle("设置链接").setView(box)
                .setPositiveButton("确定", (d, w) -> mRichEditorAction.createLink(title.getText().toString(), href.getText().toString()))
                .setNegativeButton("取消", null).show();
    }

    void onClickInsertTable() {
        final EditText rows = input("行数", true);
        final EditText columns = input("列数", true);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(rows);
        box.addView(columns);
        new AlertDialog.Builder(this).setTitle("设置表格").setView(box)
                .setPositiveButton("确定", (d, w) -> {
                    // Empty or non-numeric input makes parseInt throw. The exception is caught, so
                    // no table is inserted.
                    try {
                        mRichEditorAction.insertTable(Integer.parseInt(rows.getText().toString()),
                                Integer.parseInt(columns.getText().toString()));
                    } catch (NumberFormatException ignored) {
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, cancelled picks and results without a URI are ignored.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // try-with-resources closes the stream. openInputStream can return null, which the read
        // loop guards against.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, and the loop also stops on a zero-byte read.
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // NO_WRAP keeps the base64 text on one line, so it fits in a single JavaScript string
            // literal. The URI's last path segment serves as the file name.
            mRichEditorAction.insertImageData(uri.getLastPathSegment(), Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed first, then the binding is released, and only then is the
        // superclass teardown run.
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
