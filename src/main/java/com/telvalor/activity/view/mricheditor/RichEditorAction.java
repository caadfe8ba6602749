/*
 * Turns editor commands into JavaScript calls on the page's RE object and runs them in the web
 * view by loading javascript: URLs. Most formatting methods go through exec, which passes a
 * command name and an optional value to RE.exec. Others call dedicated RE functions directly.
 * String arguments are JSON-quoted so they arrive as JavaScript string literals. No call returns a
 * result; refreshHtml only registers a listener and then sends the request.
 */
package com.telvalor.activity.view.mricheditor;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Runs editing commands in the editor page (assets/richEditor.html) shown by the web view.
 */
public class RichEditorAction {

    private final WebView mWebView;

    public RichEditorAction(WebView webView) {
        this.mWebView = webView;
    }

    /**
     * JSONObject.quote adds surrounding double quotes and escapes quotes, backslashes and control
     * characters, so a"b becomes "a\"b". Null is sent as the empty string literal.
     */
    private static String quote(String s) {
        return JSONObject.quote(s == null ? "" : s);
    }

    private void js(String script) {
        if (mWebView != null) {
            // With a null web view every action does nothing. Loading a javascript: URL runs the
            // script in the currently loaded page.
            mWebView.loadUrl("javascript:" + script);
        }
    }

    private void exec(String command, String value) {
        // A null value becomes the bare JavaScript null rather than a quoted string. For example,
        // bold() sends RE.exec("bold",null);.
        js("RE.exec(" + quote(command) + "," + (value == null ? "null" : quote(value)) + ");");
    }

    public void undo() {
        exec("undo", null);
    }

    public void redo() {
        exec("redo", null);
    }

    public void bold() {
        exec("bold", null);
    }

    public void italic() {
        exec("italic", null);
    }

    public void underline() {
        exec("underline", null);
    }

    public void strikethrough() {
        exec("strikeThrough", null);
    }

    public void subscript() {
        exec("subscript", null);
    }

    public void superscript() {
        exec("superscript", null);
    }

    public void formatBlock(String tag) {
        // The tag is wrapped in angle brackets before quoting, so "h1" becomes the value "<h1>".
        exec("formatBlock", "<" + tag + ">");
    }

    public void justifyLeft() {
        exec("justifyLeft", null);
    }

    public void justifyCenter() {
        exec("justifyCenter", null);
    }

    public void justifyRight() {
        exec("justifyRight", null);
    }

    public void justifyFull() {
        exec("justifyFull", null);
    }

    public void insertOrderedList() {
        exec("insertOrderedList", null);
    }

    public void insertUnorderedList() {
        exec("insertUnorderedList", null);
    }

    public void indent() {
        exec("indent", null);
    }

    public void outdent() {
        exec("outdent", null);
    }

    public void insertHorizontalRule() {
        exec("insertHorizontalRule", null);
    }

    public void codeView() {
        js("RE.toggleCodeView();");
    }

    public void foreColor(String color) {
        exec("foreColor", color);
    }

    public void backColor(String color) {
        // The background colour uses the command name hiliteColor, not backColor.
        exec("hiliteColor", color);
    }

    public void fontName(String name) {
        exec("fontName", name);
    }

    /**
     * @param size the font size in px
     */
    public void fontSize(double size) {
        // The double is concatenated unquoted, and Java prints 16 as 16.0, so the script is
        // RE.setFontSize(16.0);.
        js("RE.setFontSize(" + size + ");");
    }

    public void lineHeight(double lineHeight) {
        js("RE.setLineHeight(" + lineHeight + ");");
    }

    public void insertText(String text) {
        exec("insertText", text);
    }

    public void insertHtml(String html) {
        exec("insertHTML", html);
    }

    public void insertImageUrl(String url) {
        js("RE.insertImage(" + quote(url) + ");");
    }

    public void insertImageData(String fileName, String base64) {
        // The base64 text is placed in a data URL labelled image/png, and the file name is passed
        // as the second argument.
        js("RE.insertImage(" + quote("data:image/png;base64," + base64) + "," + quote(fileName) + ");");
    }

    public void createLink(String title, String href) {
        // RE.insertLink receives href first and title second, the reverse of this method's
        // parameter order.
        js("RE.insertLink(" + quote(href) + "," + quote(title) + ");");
    }

    public void insertTable(int rows, int columns) {
        // The integers are concatenated as they are, so 3 and 4 give RE.insertTable(3,4);.
        js("RE.insertTable(" + rows + "," + columns + ");");
    }

    /**
     * Asks the page for its HTML; the listener gets it on the main thread.
     */
    public void refreshHtml(RichEditorCallback callback, RichEditorCallback.OnGetHtmlListener listener) {
        if (callback != null) {
            // The listener is registered before the request is sent, so it is in place when the
            // answer arrives. A null callback still sends the request.
            callback.setOnGetHtmlListener(listener);
        }
        js("RE.getHtml();");
    }

    /**
     * Runs the command of an action that takes no value.
     */
    public void command(ActionType type) {
        // Maps each ActionType that needs no value to its command. NORMAL becomes a p block and
        // BLOCK_CODE a pre block. Types that need a value or a dialog, such as SIZE, FAMILY, IMAGE
        // or TABLE, and NONE all reach default and do nothing.
        switch (type) {
            case BOLD: bold(); break;
            case ITALIC: italic(); break;
            case UNDERLINE: underline(); break;
            case STRIKETHROUGH: strikethrough(); break;
            case SUBSCRIPT: subscript(); break;
            case SUPERSCRIPT: superscript(); break;
            case NORMAL: formatBlock("p"); break;
            case H1: formatBlock("h1"); break;
            case H2: formatBlock("h2"); break;
            case H3: formatBlock("h3"); break;
            case H4: formatBlock("h4"); break;
            case H5: formatBlock("h5"); break;
            case H6: formatBlock("h6"); break;
            case JUSTIFY_LEFT: justifyLeft(); break;
            case JUSTIFY_CENTER: justifyCenter(); break;
            case JUSTIFY_RIGHT: justifyRight(); break;
            case JUSTIFY_FULL: justifyFull(); break;
            case ORDERED: insertOrderedList(); break;
            case UNORDERED: insertUnorderedList(); break;
            case INDENT: indent(); break;
            case OUTDENT: outdent(); break;
            case LINE: insertHorizontalRule(); break;
            case BLOCK_QUOTE: formatBlock("blockquote"); break;
            case BLOCK_CODE: formatBlock("pre"); break;
            case CODE_VIEW: codeView(); break;
            default: break;
        }
    }
}
