/*
 * Hosts an HTML rich-text editor page in a WebView and drives it through RichEditorAction, which
 * runs commands in the page. The page reports style changes back through RichEditorCallback, which
 * is registered as the JavaScript object MRichEditor and updates the toolbar buttons and the menu
 * fragment. initView builds the WebView, callback and action object; initPresenter needs it to
 * have run first, because each toolbar button is handed mRichEditorAction when it is created.
 * Picked images are uploaded and inserted by their returned path. Saving reads the page's HTML and
 * finishes only if it has text.
 */
package com.telvalor.activity.umeeting;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallavex.bean.FileInfo;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.mricheditor.ActionType;
import com.telvalor.activity.view.mricheditor.RichEditorAction;
import com.telvalor.activity.view.mricheditor.RichEditorCallback;
import com.telvalor.activity.view.mricheditor.fragment.EditorMenuFragment;
import com.telvalor.activity.view.mricheditor.interfaces.OnActionPerformListener;
import com.telvalor.activity.view.mricheditor.ui.ActionImageView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * 图文详情编辑：打开调用方传入的html（extra "content"），保存时以结果码1001把编辑后的html（extra "content"）带回
 */
public class CreateMeetingDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id.wv_container)
    WebView mWebView;
    @BindView(R.id.fl_action)
    FrameLayout flAction;
    @BindView(R.id.ll_action_bar_container)
    LinearLayout llActionBarContainer;

    private RichEditorAction mRichEditorAction;
    private RichEditorCallback mRichEditorCallback;
    private EditorMenuFragment mEditorMenuFragment;
    /**
     * Caller's initial HTML, kept until the editor page has finished loading.
     */
    private String htmlContent;

    /**
     * Parallel to mActionTypeIconList: index i in one list matches index i in the other, so both
     * lists must keep the same length and order.
     */
    private List<ActionType> mActionTypeList = Arrays.asList(
            ActionType.BOLD, ActionType.ITALIC, ActionType.UNDERLINE, ActionType.STRIKETHROUGH,
            ActionType.H1, ActionType.H2, ActionType.H3,
            ActionType.JUSTIFY_LEFT, ActionType.JUSTIFY_CENTER, ActionType.JUSTIFY_RIGHT,
            ActionType.ORDERED, ActionType.UNORDERED, ActionType.LINE, ActionType.BLOCK_QUOTE);

    private List<Integer> mActionTypeIconList = Arrays.asList(
            R.drawable.ic_format_bold, R.drawable.ic_format_italic, R.drawable.ic_format_underlined, R.drawable.ic_format_strikethrough,
            R.drawable.ic_format_h1, R.drawable.ic_format_h2, R.drawable.ic_format_h3,
            R.drawable.ic_format_align_left, R.drawable.ic_format_align_center, R.drawable.ic_format_align_right,
            R.drawable.ic_format_list_numbered, R.drawable.ic_format_list_bulleted, R.drawable.ic_line, R.drawable.ic_format_quote);

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_meeting_detail);
    }

    @Override
    public void initView() {
        setToolbarTitle("编辑详情");
        htmlContent = getIntent().getStringExtra("content");
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 编辑器页面加载完后放入原有内容
                if (newProgress == 100 && !StringUtils.isEmpty(htmlContent)) {
                    mRichEditorAction.insertHtml(htmlContent);
                    // Cleared so that a later 100% progress event, such as one from a reload, does
                    // not insert the content a second time.
                    htmlContent = null;
                }
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be enabled for the editor page and the MRichEditor bridge to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mRichEditorCallback = new RichEditorCallback() {
            @Override
            public void notifyFontStyleChange(ActionType actionType, String arg) {
                // Toolbar buttons are tagged with their ActionType in initPresenter, so the
                // matching button is found by its tag; types without a button return null and are
                // skipped.
                ActionImageView actionImageView = (ActionImageView) llActionBarContainer.findViewWithTag(actionType);
                if (actionImageView != null) {
                    actionImageView.notifyFontStyleChange(actionType, arg);
                }
                if (mEditorMenuFragment != null) {
                    mEditorMenuFragment.updateActionStates(actionType, arg);
                }
            }
        };
        // Registered before loadUrl, because WebView injects the object on the next page load, so
        // the editor page can call MRichEditor.
        mWebView.addJavascriptInterface(mRichEditorCallback, "MRichEditor");
        mWebView.loadUrl("file:///android_asset/richEditor.html");
        // Created here, before initPresenter passes it to every toolbar button.
        mRichEditorAction = new RichEditorAction(mWebView);
    }

    @Override
    public void initPresenter() {
        // Buttons are 40 dp with 9 dp padding; for example, 120 px and 27 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        for (int i = 0; i < mActionTypeList.size(); i++) {
            final ActionImageView actionImageView = new ActionImageView(this);
            actionImageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            actionImageView.setPadding(padding, padding, padding, padding);
            actionImageView.setActionType(mActionTypeList.get(i));
            // The tag is the lookup key used by notifyFontStyleChange and by the default case of
            // the menu listener.
            actionImageView.setTag(mActionTypeList.get(i));
            actionImageView.setRichEditorAction(mRichEditorAction);
            actionImageView.setImageResource(mActionTypeIconList.get(i));
            actionImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionImageView.command();
                }
            });
            llActionBarContainer.addView(actionImageView);
        }
        mEditorMenuFragment = new EditorMenuFragment();
        mEditorMenuFragment.setActionClickListener(new OnActionPerformListener() {
            @Override
            public void onActionPerform(ActionType actionType, Object... args) {
                // Takes the first argument, if any, as a String; SIZE and LINE_HEIGHT expect a
                // numeric string such as "16", which is parsed with Double.valueOf.
                String value = args != null && args.length > 0 ? (String) args[0] : null;
                switch (actionType) {
                    case SIZE:
                        mRichEditorAction.fontSize(Double.valueOf(value));
                        break;
                    case LINE_HEIGHT:
                        mRichEditorAction.lineHeight(Double.valueOf(value));
                        break;
                    case FORE_COLOR:
                        mRichEditorAction.foreColor(value);
                        break;
                    case BACK_COLOR:
                        mRichEditorAction.backColor(value);
                        break;
                    case FAMILY:
                        mRichEditorAction.fontName(value);
                        break;
                    case IMAGE:
                        onClickInsertImage();
                        break;
                    case LINK:
                        onClickInsertLink();
                        break;
                    case TABLE:
                        onClickInsertTable();
                        break;
                    default:
                        // Other types reuse the toolbar button's click, so the menu and the
                        // toolbar run the same command; types that have no button do nothing.
                        ActionImageView foundImage = (ActionImageView) llActionBarContainer.findViewWithTag(actionType);
                        if (foundImage != null) {
                            foundImage.performClick();
                        }
                        break;
                }
            }
        });
        // The menu fragment goes into fl_action, the panel that onClickAction shows and hides.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_action, mEditorMenuFragment, EditorMenuFragment.class.getName()).commit();
    }

    @OnClick(R.id.iv_action)
    void onClickAction() {
        // Toggles the menu panel, hiding the soft keyboard before the panel is shown.
        if (flAction.getVisibility() == View.VISIBLE) {
            flAction.setVisibility(View.GONE);
        } else {
            KeyboardUtils.hideSoftInput(this);
            flAction.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_action_undo)
    void onClickUndo() {
        mRichEditorAction.undo();
    }

    @OnClick(R.id.iv_action_redo)
    void onClickRedo() {
        mRichEditorAction.redo();
    }

    @OnClick(R.id.iv_action_txt_color)
    void onClickTextColor() {
        // These three buttons apply fixed values (blue text, red background, line height 20),
        // whereas the menu fragment passes the values the user chose.
        mRichEditorAction.foreColor("blue");
    }

    @OnClick(R.id.iv_action_txt_bg_color)
    void onClickHighlight() {
        mRichEditorAction.backColor("red");
    }

    @OnClick(R.id.iv_action_line_height)
    void onClickLineHeight() {
        mRichEditorAction.lineHeight(20);
    }

    @OnClick(R.id.iv_action_insert_image)
    void onClickInsertImage() {
        // The picked images arrive in takeSuccess, which uploads them and inserts them into the
        // editor.
        MyUtil.takePhotoMuti(this, getTakePhoto());
    }

    @OnClick(R.id.iv_action_insert_link)
    void onClickInsertLink() {
        showInput("设置链接", "链接标题", "设置链接", "", "", new MyDialogListener() {
            @Override
            public void onGetInput(CharSequence input1, CharSequence input2) {
                // The first field (hint 链接标题) is passed as the first argument and the second field
                // (hint 设置链接) as the second; the button labels are empty here.
                mRichEditorAction.createLink(input1.toString(), input2.toString());
            }

            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        });
    }

    @OnClick(R.id.iv_action_table)
    void onClickInsertTable() {
        showInput("设置表格", "输入行", "输入列", "确定", "取消", new MyDialogListener() {
            @Override
            public void onGetInput(CharSequence input1, CharSequence input2) {
                try {
                    // Both fields must parse as integers; for example, "3" and "4" insert a 3 by 4
                    // table, while "3.5" or an empty field shows a toast and inserts nothing.
                    mRichEditorAction.insertTable(Integer.valueOf(input1.toString()), Integer.valueOf(input2.toString()));
                } catch (NumberFormatException e) {
                    showToast("请输入整数行和列");
                }
            }

            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        });
    }

    /**
     * 两个输入框的对话框（链接的标题和地址、表格的行和列）
     */
    private void showInput(String title, String hint1, String hint2, String ok, String cancel, MyDialogListener listener) {
        // Hides the keyboard before the dialog opens.
        KeyboardUtils.hideSoftInput(this);
        ConfigBean configBean = StyledDialog.buildMdInput(title, hint1, hint2, ok, cancel, listener);
        configBean.setBackground(R.drawable.material_card);
        // The second field shows plain text, since it carries a link address or a column count.
        configBean.setInput2HideAsPassword(false);
        configBean.setCancelable(true, true).show();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // With no images there is nothing to upload.
        if (result.getImages() == null) {
            return;
        }
        // 图片先上传，再把地址插入编辑器
        PostRequest<LzyResponse<FileInfo>> request = OkGo.post(MyURL.kBaseURL + "ftp/uploadFiles.do");
        for (int i = 0; i < result.getImages().size(); i++) {
            // All picked files are sent in one request under the same "icon" parameter, so three
            // photos become three "icon" parts.
            request.params("icon", new File(result.getImages().get(i).getOriginalPath()));
        }
        request.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                // Each returned file path is inserted in the order the response lists it.
                for (FileInfo img : response.body().list) {
                    mRichEditorAction.insertImageUrl(img.getFilePath());
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The HTML is read asynchronously from the page, so setting the result and finishing
            // happen inside the listener, not after this call returns.
            mRichEditorAction.refreshHtml(mRichEditorCallback, new RichEditorCallback.OnGetHtmlListener() {
                @Override
                public void getHtml(String html) {
                    // Counts as empty when filterHtml returns null or an empty string; in that
                    // case the editor stays open with a toast.
                    if (StringUtils.isEmpty(HtmlRegexpUtil.filterHtml(html))) {
                        showToast("请输入内容");
                        return;
                    }
                    Intent data = new Intent();
                    data.putExtra("content", html);
                    // The caller must check for result code 1001; the HTML returned is the full
                    // markup, not the filtered text.
                    setResult(1001, data);
                    finish();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
