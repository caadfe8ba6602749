/*
 * Runs a note editor: a rich-text page in a WebView, plus handwriting, voice dictation, image
 * upload and a choice of who can see the note, all saved to the server. initView sets up the
 * WebView and its JavaScript bridge, fills the screen from an intent note if one was passed, and
 * starts the keyboard watcher. initPresenter builds the formatting bar and menu panel, then starts
 * a 30-second autosave timer. Every save, whether timed, from the toolbar or from the back prompt,
 * runs through onGetHtmlListener. That listener reads the editor HTML, the title, the visibility
 * state kept on shareTv and the edit switch into the circle object, then posts it. Voice input is
 * a small state machine in mRecoState, driven by the button click and by VoiceRecognizer
 * callbacks.
 */
package com.telvalor.activity.contact;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileInfo;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qq.wx.voice.recognizer.VoiceRecognizer;
import com.qq.wx.voice.recognizer.VoiceRecognizerListener;
import com.qq.wx.voice.recognizer.VoiceRecognizerResult;
import com.qq.wx.voice.recognizer.VoiceRecordState;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.goal.NoteHistoryListActivity;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.activity.view.field_character.BitmapDrawUtils;
import com.telvalor.activity.view.mricheditor.ActionType;
import com.telvalor.activity.view.mricheditor.RichEditorAction;
import com.telvalor.activity.view.mricheditor.RichEditorCallback;
import com.telvalor.activity.view.mricheditor.fragment.EditorMenuFragment;
import com.telvalor.activity.view.mricheditor.interfaces.OnActionPerformListener;
import com.telvalor.activity.view.mricheditor.keyboard.KeyboardHeightObserver;
import com.telvalor.activity.view.mricheditor.keyboard.KeyboardHeightProvider;
import com.telvalor.activity.view.mricheditor.ui.ActionImageView;
import com.telvalor.activity.voice.TTSFragment;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.HtmlRegexpUtil;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.FloatingActionWidget;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.quanzi.SelectMyQuanListActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements KeyboardHeightObserver so onKeyboardHeightChanged can match the action panel to the
 * keyboard height, and the toolbar menu listener so onMenuItemClick receives the save item.
 */
public class CreateNoteActivity extends BaseEventBusActivity implements KeyboardHeightObserver, Toolbar.OnMenuItemClickListener {

    /**
     * Only used as the view whose post call delays starting the keyboard height provider until the
     * container is attached.
     */
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Holds the EditorMenuFragment added in initPresenter; onClickAction toggles it, and
     * onKeyboardHeightChanged hides it and sets its height to the keyboard height so it can take
     * the keyboard's place.
     */
    @BindView(R.id.fl_action)
    FrameLayout flAction;

    /**
     * Hosts richEditor.html; onDestroy destroys it and sets the field to null, so no code may use
     * it after that.
     */
    @BindView(R.id.wv_container)
    WebView mWebView;
    @BindView(R.id.hsv_action_bar)
    HorizontalScrollView hsvActionBar;
    @BindView(R.id.ll_action_bar_container)
    LinearLayout llActionBarContainer;
    /**
     * Handwriting surface; each finished signature is turned into an inline image in
     * initPresenter, and the code keeps it and flAction from being shown together.
     */
    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;
    @BindView(R.id.titleEt)
    EmojiEditText titleEt;
    /**
     * Holds the visibility choice in three places: the text is the visible label, the
     * contentDescription is the isPublic code, and the tag carries the comma-joined ids for codes
     * 2, 8, 3 and 5; onGetHtmlListener reads the code and tag back when saving.
     */
    @BindView(R.id.shareTv)
    TextView shareTv;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.historyBtn)
    ImageView historyBtn;
    @BindView(R.id.lefttitle)
    TextView lefttitle;

    private FloatingActionWidget floatingActionWidget;
    @BindView(R.id.playFrameLayout)
    FrameLayout playFrameLayout;
    /**
     * Switch saved as isCanEdit (checked gives 1, else 0); it is hidden whenever the code is "1".
     */
    @BindView(R.id.is_check_stv)
    SuperTextView isCheckStv;


    /**
     * Wraps mWebView and sends every editing command to the page; initView creates it before
     * initPresenter, which hands it to each toolbar button and to the menu listener.
     */
    private RichEditorAction mRichEditorAction;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.iv_action_txt_color)
    ImageView ivActionTxtColor;
    @BindView(R.id.iv_action_txt_bg_color)
    ImageView ivActionTxtBgColor;
    @BindView(R.id.iv_action_undo)
    ImageView ivActionUndo;
    @BindView(R.id.iv_action_redo)
    ImageView ivActionRedo;
    @BindView(R.id.iv_action_indent)
    ImageView ivActionIndent;
    @BindView(R.id.iv_action_line_height)
    ImageView ivActionLineHeight;
    @BindView(R.id.iv_action_insert_image)
    ImageView ivActionInsertImage;
    @BindView(R.id.iv_action_insert_link)
    ImageView ivActionInsertLink;
    @BindView(R.id.iv_action_txt_write_color)
    ImageView ivActionTxtWriteColor;
    @BindView(R.id.iv_action_table)
    ImageView ivActionTable;

    private EditorMenuFragment mEditorMenuFragment;

    private RichEditorCallback mRichEditorCallback;

    private KeyboardHeightProvider keyboardHeightProvider;

    /**
     * Set from each keyboard height callback (true when height is above 0) so onClickAction knows
     * whether to hide the soft keyboard first.
     */
    private boolean isKeyboardShowing;

    /**
     * Note being edited; null for a new note until the first save pass with non-empty content
     * creates it, and after a successful upload it holds the server id, so later saves send that
     * id again.
     */
    private UinFriendCircle circle;

    private static final int REQUEST_CODE_CHOOSE = 0;

    /**
     * Must equal the length of mRec (8): startTask uses it as the modulus for the frame index and
     * mHandler as the upper bound.
     */
    private final int mRecNum = 8;
    /**
     * Frames cycled on the voice button while the recognizer finishes (state 2); the last entry is
     * also the idle icon.
     */
    private final int[] mRec = {R.drawable.recowait001, R.drawable.recowait002, R.drawable.recowait003,
            R.drawable.recowait004, R.drawable.recowait005, R.drawable.recowait006,
            R.drawable.recowait007, com.necer.ncalendar.R.drawable.recogstart};

    /**
     * Random id handed to the TTSFragment and compared against UPDATE_VOICE_CONTENT events, so
     * only events carrying this screen's id are answered.
     */
    private String voiceId;


    /**
     * Companies picked last; both the organisation and team pickers receive this list as the
     * "list" extra, and a result for request 10004 replaces it.
     */
    private ArrayList<UinCompany> mSelectList;
    private ArrayList<UinCompanyTeam> quanlist;

    /**
     * Fetches the current HTML asynchronously; the screen closes at once only when the filtered
     * HTML matches the filtered HTML the note was opened with, otherwise a save prompt is shown.
     */
    @Override
    public void onBackPressedSupport() {
        mRichEditorAction.refreshHtml(mRichEditorCallback, new RichEditorCallback.OnGetHtmlListener() {
            @Override
            public void getHtml(String html) {
                // htmlContent is "" for a new note, so any HTML that filters to something other
                // than "" triggers the prompt.
                if (!HtmlRegexpUtil.filterHtml(html).equals(HtmlRegexpUtil.filterHtml(htmlContent))) {
                    StyledDialog.buildIosAlert("请注意", "当前内容是否需要保存？", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            // First button leaves without saving by calling the superclass back
                            // handling directly, which skips this override and its check.
                            CreateNoteActivity.super.onBackPressedSupport();
                        }

                        @Override
                        public void onSecond() {
                            // Second button marks an explicit save; onGetHtmlListener then uploads
                            // and finishes the screen only after the server replies with success,
                            // or shows a toast and stays if the content is empty.
                            isSave = true;
                            mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);
                        }
                    }).
                            setBtnText("取消", "确定").
                            setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, 0).setBackground(R.drawable.material_card).show();
                } else {
                    CreateNoteActivity.super.onBackPressedSupport();
                }
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Answers a request for the note text: when the event data matches voiceId, the current
        // HTML is filtered and sent back as a RELEASE_VOICE event via mHtmlHandler; any exception
        // here is swallowed.
        if (EventCenter.UPDATE_VOICE_CONTENT == eventCenter.getEventCode()) {
            try {
                if (String.valueOf(eventCenter.getData()).equals(voiceId)) {
                    mRichEditorAction.refreshHtml(mRichEditorCallback, new RichEditorCallback.OnGetHtmlListener() {
                        @Override
                        public void getHtml(String html) {
                            // Uses what = 1 because mHtmlHandler ignores every other code; the
                            // handler is created with the activity, so the event is posted from
                            // the main thread's queue.
                            Message msg = mHtmlHandler.obtainMessage();
                            msg.obj = HtmlRegexpUtil.filterHtml(html);
                            msg.what = 1;
                            mHtmlHandler.sendMessage(msg);
                        }
                    });
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Content the screen was opened with, or "" for a new note; it is injected into the editor
     * once the page has loaded and is the baseline for the unsaved-changes check.
     */
    private String htmlContent = "";

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_note);
    }

    @Override
    public void initView() {
        setToolbarTitle("笔记");
        // Toolbar navigation follows the same unsaved-changes check as onBackPressedSupport: leave
        // directly if unchanged, otherwise ask and either leave or save and finish.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRichEditorAction.refreshHtml(mRichEditorCallback, new RichEditorCallback.OnGetHtmlListener() {
                    @Override
                    public void getHtml(String html) {
                        if (!HtmlRegexpUtil.filterHtml(html).equals(HtmlRegexpUtil.filterHtml(htmlContent))) {
                            StyledDialog.buildIosAlert("请注意", "当前内容是否需要保存？", new MyDialogListener() {
                                @Override
                                public void onFirst() {
                                    CreateNoteActivity.super.onBackPressedSupport();
                                }

                                @Override
                                public void onSecond() {
                                    isSave = true;
                                    mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);
                                }
                            }).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, 0).
                                    setBackground(R.drawable.material_card).show();
                        } else {
                            CreateNoteActivity.super.onBackPressedSupport();
                        }
                    }
                });
            }
        });

        // Floating button for voice dictation; its background doubles as the status display (idle
        // icon, volume frames, waiting frames, gray while cancelling).
        floatingActionWidget = new FloatingActionWidget(this);
        floatingActionWidget.build();
        floatingActionWidget.getFloatingActionButton().
                setBackgroundResource(com.necer.ncalendar.R.drawable.recogstart);
        floatingActionWidget.getFloatingActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click only moves the state forward: 0 starts recognition and becomes 1, 1 stops
                // it and becomes 2; in states 2 and 3 clicks do nothing, and updateBtn also
                // disables the button in those states.
                if (mRecoState == 0) {
                    // A negative return from start means recognition did not begin, so the state
                    // stays 0 and the user sees a toast.
                    if (VoiceRecognizer.shareInstance().start() < 0) {
                        Toast.makeText(CreateNoteActivity.this, "启动语音识别失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mRecoState = 1;
                } else if (mRecoState == 1) {
                    VoiceRecognizer.shareInstance().stop();
                    mRecoState = 2;
                }
            }
        });
        quanlist = new ArrayList<>();
        mSelectList = new ArrayList<>();
        getToolbar().setOnMenuItemClickListener(this);

        // Keeps navigation inside this WebView: any link the page tries to open is loaded into the
        // same view and the override reports it as handled.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage must be on for the editor page to run and to call back
        // through the bridge added next.
        webSettings.setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 添加js交互接口类，别名 MRichEditor
        mRichEditorCallback = new MRichEditorCallback();
        // Exposes the callback to page scripts under the name MRichEditor; formatting-state
        // changes arrive in MRichEditorCallback.notifyFontStyleChange.
        mWebView.addJavascriptInterface(mRichEditorCallback, "MRichEditor");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//取消缓存
        // Loads the editor from app assets with caching off; saved content is inserted later, when
        // CustomWebChromeClient sees progress 100.
        mWebView.loadUrl("file:///android_asset/richEditor.html");
        mRichEditorAction = new RichEditorAction(mWebView);


        keyboardHeightProvider = new KeyboardHeightProvider(this);

        // Starting the provider is posted to the container so it runs only after the view is
        // attached, not during initView.
        findViewById(R.id.fl_container).post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });


        // An optional "entity" extra switches the screen to editing an existing note: its content,
        // title, edit flag and visibility code with matching ids are copied onto the widgets.
        circle = (UinFriendCircle) getIntent().getSerializableExtra("entity");
        if (circle != null) {
            htmlContent = circle.getContent();
            // The title box is filled from the note's userNames field, and onGetHtmlListener
            // writes the title back to that same field.
            titleEt.setText(circle.getUserNames());
            shareTv.setContentDescription(circle.getIsPublic());
            // isCanEdit 0 leaves the switch off; any other value turns it on.
            isCheckStv.setSwitchIsChecked(circle.getIsCanEdit() == 0 ? false : true);
            // Each known isPublic code sets the label and the id list that goes into the tag: "0"
            // and "1" have no ids, "2" company ids, "8" team ids, "5" partner user ids and "3"
            // group ids; an unknown code leaves the label and tag unchanged.
            if ("0".equals(circle.getIsPublic())) {
                shareTv.setText("完全公开");
                shareTv.setTag("");
                isCheckStv.setVisibility(View.VISIBLE);
            } else if ("1".equals(circle.getIsPublic())) {
                shareTv.setText("不公开");
                shareTv.setTag("");
                isCheckStv.setVisibility(View.GONE);
            } else if ("2".equals(circle.getIsPublic())) {
                shareTv.setText("组织公开");
                isCheckStv.setVisibility(View.VISIBLE);
                shareTv.setTag(circle.getCompanyIds());
            } else if ("8".equals(circle.getIsPublic())) {
                shareTv.setText("团队公开");
                isCheckStv.setVisibility(View.VISIBLE);
                shareTv.setTag(circle.getTeamIds());
            } else if ("5".equals(circle.getIsPublic())) {
                shareTv.setText("圈友公开");
                isCheckStv.setVisibility(View.VISIBLE);
                shareTv.setTag(circle.getPartUserIds());
            } else if ("3".equals(circle.getIsPublic())) {
                shareTv.setText("圈子公开");
                isCheckStv.setVisibility(View.VISIBLE);
                shareTv.setTag(circle.getGroupIds());
            }
        }

        // The TTSFragment is added only when none exists yet, so a fresh voiceId is made only on
        // that first add and is the same id the fragment receives.
        if (findFragment(TTSFragment.class) == null) {

            voiceId = UUID.randomUUID().toString();

            loadRootFragment(R.id.playFrameLayout, TTSFragment.newInstance(voiceId));
        }

    }

    @Override
    public void initPresenter() {

        // Converts dp to pixels for the toolbar buttons; at density 2.0, 40 dp becomes 80 px
        // square buttons and 9 dp becomes 18 px padding.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
                getResources().getDisplayMetrics());
        int len = mActionTypeList.size();

        // Builds one button per entry in mActionTypeList and takes the icon at the same index from
        // mActionTypeIconList; both lists hold 25 entries and must stay in the same order.
        for (int i = 0; i < len; i++) {
            final ActionImageView actionImageView = new ActionImageView(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            actionImageView.setLayoutParams(params);

            actionImageView.setPadding(padding, padding, padding, padding);
            actionImageView.setActionType(mActionTypeList.get(i));
            // The ActionType is also the view tag, which lets the menu listener, onClickHuan and
            // MRichEditorCallback find the button with findViewWithTag.
            actionImageView.setTag(mActionTypeList.get(i));
            actionImageView.setActivatedColor(com.baidu.ocr.ui.R.color.colorAccent);
            actionImageView.setDeactivatedColor(R.color.tintColor);
            actionImageView.setRichEditorAction(mRichEditorAction);
            actionImageView.setBackgroundResource(R.drawable.btn_colored_material);
            actionImageView.setImageResource(mActionTypeIconList.get(i));
            actionImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button sends its own command through the RichEditorAction given to it a
                    // few lines above.
                    actionImageView.command();
                }
            });

            llActionBarContainer.addView(actionImageView);

        }
        // The menu fragment goes into fl_action; its actions reach MOnActionPerformListener, which
        // either calls the editor directly or clicks the matching toolbar button.
        mEditorMenuFragment = new EditorMenuFragment();
        mEditorMenuFragment.setActionClickListener(new MOnActionPerformListener(mRichEditorAction));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_action, mEditorMenuFragment, EditorMenuFragment.class.getName()).commit();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Pixel sizes from density; at density 3.0 the handwriting image becomes 96 px square and
        // mEmotionSize becomes 60 px.
        mAllHandDrawSize = (int) (32 * dm.density);
        mEmotionSize = (int) (20 * dm.density);
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                statTime = System.currentTimeMillis();
            }

            @Override
            public void onSigned() {
                // When a signature is done, its bitmap is scaled to mAllHandDrawSize square,
                // encoded as PNG, Base64-encoded and inserted inline; clearing the pad then
                // readies it for the next character.
                Bitmap bitmap = signaturePad.getSignatureBitmap();
                Bitmap bg = BitmapDrawUtils.resizeImage(bitmap, mAllHandDrawSize, mAllHandDrawSize);

                byte[] byts = ImageUtils.bitmap2Bytes(bg, Bitmap.CompressFormat.PNG);
                String base64Str = EncodeUtils.base64Encode2String(byts);
                // A random UUID keeps each inserted name distinct; the ".jpg" suffix is only part
                // of that name, the bytes themselves are PNG.
                mRichEditorAction.insertImageData(UUID.randomUUID().toString() + ".jpg", base64Str);
                signaturePad.clear();
            }

            @Override
            public void onClear() {
                statTime = 0;
            }
        });
        // Autosave starts only after the editor, toolbar and listeners above exist, because each
        // tick uses mRichEditorAction.
        startAutoSave();
    }

    private Timer autoTimer;
    private TimerTask mAutoTimerTask;
    /**
     * Created with the activity, so it runs on the main thread; the autosave timer's background
     * thread sends messages here, and each message starts a save pass with isSave normally false.
     */
    private Handler mAutoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);
        }
    };

    private void startAutoSave() {
        // A non-daemon timer; cancelAutoSave in onDestroy is what stops it.
        autoTimer = new Timer(false);
        mAutoTimerTask = new TimerTask() {
            private int mAutoTimerIndex = 0;

            @Override
            public void run() {
                Message message = new Message();
                mAutoHandler.sendMessage(message);
            }
        };
        // First tick after 200 ms, then every 30,000 ms (30 s).
        autoTimer.schedule(mAutoTimerTask, 200, 1000 * 30);
    }

    private void cancelAutoSave() {
        if (mAutoTimerTask != null) {
            mAutoTimerTask.cancel();
        }
        if (autoTimer != null) {
            autoTimer.cancel();
        }
    }


    /**
     * Order of buttons in the formatting bar; it is paired by index with mActionTypeIconList
     * below.
     */
    private List<ActionType> mActionTypeList = Arrays.asList(
            ActionType.BOLD, ActionType.ITALIC, ActionType.UNDERLINE, ActionType.STRIKETHROUGH,
            ActionType.SUBSCRIPT, ActionType.SUPERSCRIPT,
            ActionType.NORMAL,
            ActionType.H1, ActionType.H2, ActionType.H3, ActionType.H4, ActionType.H5, ActionType.H6,
            ActionType.INDENT, ActionType.OUTDENT,
            ActionType.JUSTIFY_LEFT, ActionType.JUSTIFY_CENTER, ActionType.JUSTIFY_RIGHT, ActionType.JUSTIFY_FULL,
            ActionType.ORDERED, ActionType.UNORDERED,
            ActionType.LINE, ActionType.BLOCK_CODE, ActionType.BLOCK_QUOTE, ActionType.CODE_VIEW);

    private List<Integer> mActionTypeIconList = Arrays.asList(
            R.drawable.ic_format_bold,
            R.drawable.ic_format_italic,
            R.drawable.ic_format_underlined,
            R.drawable.ic_format_strikethrough,
            R.drawable.ic_format_subscript,
            R.drawable.ic_format_superscript,
            R.drawable.ic_format_para,

            R.drawable.ic_format_h1,
            R.drawable.ic_format_h2,
            R.drawable.ic_format_h3,
            R.drawable.ic_format_h4,
            R.drawable.ic_format_h5,
            R.drawable.ic_format_h6,

            R.drawable.ic_format_indent_decrease,
            R.drawable.ic_format_indent_increase,

            R.drawable.ic_format_align_left,
            R.drawable.ic_format_align_center,
            R.drawable.ic_format_align_right,
            R.drawable.ic_format_align_justify,

            R.drawable.ic_format_list_numbered,
            R.drawable.ic_format_list_bulleted,
            R.drawable.ic_line,
            R.drawable.ic_code_block,
            R.drawable.ic_format_quote,
            R.drawable.ic_code_review);

    /**
     * Receives actions from the menu fragment; a null RichEditorAction makes every action a no-op.
     */
    public class MOnActionPerformListener implements OnActionPerformListener {
        private RichEditorAction mRichEditorAction;

        public MOnActionPerformListener(RichEditorAction richEditorAction) {
            this.mRichEditorAction = richEditorAction;
        }

        @Override
        public void onActionPerform(ActionType actionType, Object... args) {
            if (mRichEditorAction == null)
                return;
            String value = null;
            // Only the first argument is used and it is cast to String; with no arguments, value
            // stays null.
            if (args != null && args.length > 0) {
                value = (String) args[0];
            }
            switch (actionType) {
                case SIZE:
                    // SIZE and LINE_HEIGHT need a numeric string: "18" becomes 18.0, while null or
                    // non-numeric text throws from Double.valueOf.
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
                // IMAGE, LINK and TABLE open the same pickers and dialogs as the matching toolbar
                // buttons.
                case IMAGE:
                    onClickInsertImage();
                    break;
                case LINK:
                    onClickInsertLink();
                    break;
                case TABLE:
                    onClickInsertTable();
                    break;
                case BOLD:
                case ITALIC:
                case UNDERLINE:
                case SUBSCRIPT:
                case SUPERSCRIPT:
                case STRIKETHROUGH:
                case JUSTIFY_LEFT:
                case JUSTIFY_CENTER:
                case JUSTIFY_RIGHT:
                case JUSTIFY_FULL:
                case CODE_VIEW:
                case ORDERED:
                case UNORDERED:
                case INDENT:
                case OUTDENT:
                case BLOCK_QUOTE:
                case BLOCK_CODE:
                case NORMAL:
                case H1:
                case H2:
                case H3:
                case H4:
                case H5:
                case H6:
                case LINE:
                    // Formatting actions are forwarded by clicking the toolbar button tagged with
                    // the same ActionType, so one command path serves both the menu and the bar; a
                    // type with no such button does nothing, as does any type not listed.
                    ActionImageView foundImage = (ActionImageView) llActionBarContainer.findViewWithTag(actionType);
                    if (foundImage != null) {
                        foundImage.performClick();
                    }
                    break;
            }
        }
    }

    /**
     * Static, so they are shared by every instance and recalculated from density each time
     * initPresenter runs.
     */
    public static int mAllHandDrawSize;
    public static int mEmotionSize;
    /**
     * Set when a stroke starts and reset to 0 when the pad is cleared.
     */
    long statTime = 0;
    /**
     * True only for a save the user asked for; it makes an empty note show a toast and makes a
     * successful upload finish the screen, and it is reset to false on both paths.
     */
    private boolean isSave = false;

    @OnClick({R.id.historyBtn, R.id.share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_layout:
                // The choices depend on Setting.getMyAppSpWithCompany: unless it is "0", the sheet
                // offers not public, fully public, organisation and team; with "0" it offers not
                // public, partner and group.
                if (!"0".equals(Setting.getMyAppSpWithCompany())) {
                    //弹出Dialog
                    ActionSheetDialog dialog = new ActionSheetDialog(CreateNoteActivity.this);
                    dialog.builder();
                    dialog.setTitle("请选择");
                    dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    shareTv.setText("不公开");
                                    // Options without an id list write their code straight into
                                    // contentDescription and clear the tag; "1" also hides the
                                    // edit switch.
                                    shareTv.setContentDescription("1");
                                    shareTv.setTag("");
                                    isCheckStv.setVisibility(View.GONE);
                                }
                            });
                    dialog.addSheetItem(getString(R.string.center_public_all), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    shareTv.setText(getString(R.string.center_public_all));
                                    shareTv.setContentDescription("0");
                                    shareTv.setTag("");
                                    isCheckStv.setVisibility(View.VISIBLE);
                                }
                            });
                    dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Organisation and team need a picker; their label, code and
                                    // ids are applied later in onActivityResult for request codes
                                    // 10004 and 10005.
                                    Intent intent = new Intent(getContext(), MyCompanyListAcitivity.class);
                                    intent.putExtra("list", mSelectList);
                                    intent.putExtra("isSeleted", true);
                                    startActivityForResult(intent, 10004);
                                }
                            });
                    dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                                    intent.putExtra("isSeleted", true);
                                    intent.putExtra("list", mSelectList);
                                    startActivityForResult(intent, 10005);
                                }
                            });
                    dialog.show();
                } else {
                    // This builder chain turns off cancelling the sheet by the back key or by
                    // touching outside it.
                    new ActionSheetDialog(getContext()).builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false).
                            addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            shareTv.setText("不公开");
                                            shareTv.setContentDescription("1");
                                            shareTv.setTag("");
                                            isCheckStv.setVisibility(View.GONE);
                                        }
                                    }).
                            addSheetItem("圈友公开", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            shareTv.setText("圈友公开");
                                            // Code "5" is set with an empty tag here, so
                                            // onGetHtmlListener sends an empty partUserIds for it.
                                            shareTv.setContentDescription("5");
                                            shareTv.setTag("");
                                            isCheckStv.setVisibility(View.VISIBLE);
                                        }
                                    }).addSheetItem("圈内公开", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Group choice goes through SelectMyQuanListActivity and is
                                    // handled under request code 1014.
                                    Intent intent = new Intent(getContext(),
                                            SelectMyQuanListActivity.class);
                                    startActivityForResult(intent, 1014);
                                }
                            }).show();
                }
                break;
            case R.id.historyBtn:
                // History needs a note id, so it opens only when circle exists, which includes a
                // new note after its first save pass.
                if (circle != null) {
                    startActivity(new Intent(this, NoteHistoryListActivity.class).putExtra("noteId", circle.getId()));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires result code 1001 and joins names and ids with commas; for example,
        // picked groups with ids 7 and 9 give the tag "7,9" and code "3". Errors in this branch,
        // such as missing data, are swallowed.
        if (requestCode == 1014 && resultCode == 1001) {
            try {
                //选择圈子返回的数据
                ArrayList<QuanziEntity> selectList = (ArrayList<QuanziEntity>) data.getSerializableExtra("quanList");
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < selectList.size(); i++) {
                    names.append(selectList.get(i).getGroupName());
                    ids.append(selectList.get(i).getId());
                    if (i + 1 != selectList.size()) {
                        names.append(",");
                    }
                    if (i + 1 != selectList.size()) {
                        ids.append(",");
                    }
                }
                shareTv.setText(names.toString());
                shareTv.setContentDescription("3");
                shareTv.setTag(ids.toString());
                isCheckStv.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }
        // Keeps the returned company list so the next picker launch receives it, and sets code
        // "2"; a null list leaves the label, code and tag unchanged.
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    names.append(mSelectList.get(i).getCompanyName());
                    ids.append(mSelectList.get(i).getCompanyId());
                    if (i + 1 != mSelectList.size()) {
                        names.append(",");
                        ids.append(",");
                    }
                }
                shareTv.setText(names.toString());
                shareTv.setContentDescription("2");
                // Here the tag is the StringBuilder itself; the save path calls toString on the
                // tag, so the comma list is what gets sent.
                shareTv.setTag(ids);
                isCheckStv.setVisibility(View.VISIBLE);
            }

        }
        // Team result: the returned list replaces quanlist, the team names and ids are joined, and
        // the code becomes "8".
        if (requestCode == 10005 && resultCode == 1001) {
            quanlist = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < quanlist.size(); i++) {
                names.append(quanlist.get(i).getTeamName());
                ids.append(quanlist.get(i).getId());
                if (i + 1 != quanlist.size()) {
                    names.append(",");
                }
                if (i + 1 != quanlist.size()) {
                    ids.append(",");
                }
            }
            shareTv.setText(names.toString());
            shareTv.setContentDescription("8");
            shareTv.setTag(ids.toString());
            isCheckStv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Picked images are uploaded in one multipart POST, with each file's original path added
        // under the repeated "icon" field.
        if (result.getImages() != null) {
            if (result.getImages() != null) {
                //图片选择
                PostRequest request = OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do");
                for (int i = 0; i < result.getImages().size(); i++) {
                    request.params("icon", new File(result.getImages().get(i).getOriginalPath()));
                }
                request.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                        // Each returned file path is inserted as an image URL in the order the
                        // server lists them; an empty list inserts nothing.
                        List<FileInfo> imgs = response.body().list;
                        if (imgs.size() > 0) {
                            for (int i = 0; i < imgs.size(); i++) {
                                mRichEditorAction.insertImageUrl(imgs.get(i).getFilePath());
                            }
                        }
                    }
                });

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Explicit save: the same path as autosave, but with isSave set so the screen finishes
        // after a successful upload.
        if (item.getItemId() == R.id.action_save) {//保存
            isSave = true;
            mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);
        }
        return true;
    }

    /**
     * Central save routine, given the editor HTML by every refreshHtml call in this screen; it
     * turns widget state into the circle fields and posts them to friend/saveFriendCircle.do.
     */
    private RichEditorCallback.OnGetHtmlListener onGetHtmlListener = new RichEditorCallback.OnGetHtmlListener() {
        @Override
        public void getHtml(String html) {
            // Content that filters to empty is never uploaded; only an explicit save tells the
            // user why.
            if (StringUtils.isEmpty(HtmlRegexpUtil.filterHtml(html))) {
                if (isSave) {
                    Toast.makeText(CreateNoteActivity.this, "请输入笔记内容", Toast.LENGTH_SHORT).show();
                }
                isSave = false;
                return;
            }
            // A new note gets its circle object on the first pass with content, which also enables
            // the history button.
            if (circle == null) {
                circle = new UinFriendCircle();
            }
            // An autosave with HTML identical to the last content given to circle is skipped; an
            // explicit save always uploads.
            if (!isSave && html.equals(circle.getContent()))
                return;
            // The visibility code comes from shareTv's contentDescription and the ids from its
            // tag, with null read as ""; the tag ids are stored only in the field matching codes
            // 2, 8, 3 or 5.
            circle.setIsPublic(shareTv.getContentDescription() == null ? "" : shareTv.getContentDescription().toString());
            String id = shareTv.getTag() == null ? "" : shareTv.getTag().toString();
            if ("2".equals(circle.getIsPublic())) {//组织公开
                circle.setCompanyIds(id);
            } else if ("8".equals(circle.getIsPublic())) {//团队公开
                circle.setTeamIds(id);
            } else if ("3".equals(circle.getIsPublic())) {
                circle.setGroupIds(id);
            } else if ("5".equals(circle.getIsPublic())) {
                circle.setPartUserIds(id);
            }
            // Every save sends isWorkOrFriend as "2".
            circle.setIsWorkOrFriend("2");
            circle.setUserNames(titleEt.getText().toString());
            // The content is stored on circle before the request is sent, so the next timed pass
            // compares against this HTML whatever the upload result.
            circle.setContent(html);
            circle.setIsCanEdit(isCheckStv.getSwitchIsChecked() ? 1 : 0);
            // The id sent is the circle's id, taken from the intent note or from an earlier
            // upload's response, so repeated saves carry the same id.
            OkGo.<LzyResponse<UinFriendCircle>>post(MyURL.kBaseURL + "friend/saveFriendCircle.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("isWorkOrFriend", Sys.isCheckNull(circle.getIsWorkOrFriend()))
                    .params("content", Sys.isCheckNull(circle.getContent()))
                    .params("filePath", Sys.isCheckNull(circle.getFilePath()))
                    .params("icon", Sys.isCheckNull(circle.getIcon()))
                    .params("mapCoordinate", Sys.isCheckNull(circle.getMapCoordinate()))
                    .params("mapLocation", Sys.isCheckNull(circle.getMapLocation()))
                    .params("companyIds", Sys.isCheckNull(circle.getCompanyIds()))
                    .params("groupIds", Sys.isCheckNull(circle.getGroupIds()))
                    .params("teamIds", Sys.isCheckNull(circle.getTeamIds()))
                    .params("partUserIds", Sys.isCheckNull(circle.getPartUserIds()))
                    .params("remindPersons", Sys.isCheckNull(circle.getRemindPersons()))
                    .params("userNames", Sys.isCheckNull(circle.getUserNames()))
                    .params("isPublic", Sys.isCheckNull(circle.getIsPublic()))
                    .params("id", Sys.isCheckNull(circle.getId()))
                    .params("isCanEdit", circle.getIsCanEdit().intValue())
                    .execute(new JsonCallback<LzyResponse<UinFriendCircle>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                            // Every successful upload posts SCHEDULE_NOTE_REFRESH, autosaves
                            // included.
                            EventBus.getDefault().post(new EventCenter<String>(EventCenter.SCHEDULE_NOTE_REFRESH));
                            // Keeps the id the server returns, if any, so later saves send it.
                            if (response.body().id != null) {
                                circle.setId(response.body().id);
                            }
                            // Only an explicit save shows the success toast and closes the screen;
                            // autosaves leave the editor open.
                            if (isSave) {
                                isSave = false;
                                MyUtil.showToast("保存成功");
                                finish();
                            }
                        }
                    });


        }
    };

    @OnClick(R.id.iv_action)
    void onClickAction() {
        // Toggles the formatting panel and always hides the handwriting pad; the keyboard is
        // hidden first so the panel, already sized to the keyboard height, takes its space.
        signaturePad.setVisibility(View.GONE);
        if (flAction.getVisibility() == View.VISIBLE) {
            flAction.setVisibility(View.GONE);
        } else {
            if (isKeyboardShowing) {
                KeyboardUtils.hideSoftInput(this);
            }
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
        // These shortcuts use fixed values: blue text, red highlight, and a line height of 20 in
        // onClickLineHeight.
        mRichEditorAction.foreColor("blue");
    }

    @OnClick(R.id.iv_action_txt_bg_color)
    void onClickHighlight() {
        mRichEditorAction.backColor("red");
    }

    @OnClick(R.id.iv_action_indent)
    void onClickHuan() {
        // The indent shortcut clicks the LINE toolbar button, not INDENT, so it does whatever that
        // button's command does.
        ActionImageView foundImage = (ActionImageView) llActionBarContainer.findViewWithTag(ActionType.LINE);
        if (foundImage != null)
            foundImage.performClick();
    }

    @OnClick(R.id.iv_action_line_height)
    void onClickLineHeight() {
        mRichEditorAction.lineHeight(20);
    }

    @OnClick(R.id.iv_action_insert_image)
    void onClickInsertImage() {
        // Opens the multi-image picker; chosen images come back through takeSuccess, which uploads
        // them.
        MyUtil.takePhotoMuti(this, getTakePhoto());
    }

    @OnClick(R.id.iv_action_txt_write_color)
    void onClickInsertWrite() {
        // Showing the pad hides the formatting panel and closes the keyboard height provider;
        // tapping again only hides the pad.
        if (signaturePad.getVisibility() == View.GONE) {
            flAction.setVisibility(View.GONE);
            signaturePad.setVisibility(View.VISIBLE);
            keyboardHeightProvider.close();
        } else {
            signaturePad.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_action_insert_link)
    void onClickInsertLink() {
        KeyboardUtils.hideSoftInput(this);
        // The two inputs are passed to createLink in the order typed; both button labels are empty
        // and their callbacks do nothing.
        ConfigBean configBean = StyledDialog.buildMdInput("设置链接", "链接标题", "设置链接", "", "", new MyDialogListener() {
            @Override
            public void onGetInput(CharSequence input1, CharSequence input2) {
                super.onGetInput(input1, input2);
                // Input values go to createLink as typed, with no checks in this method.
                mRichEditorAction.createLink(input1.toString(), input2.toString());
            }

            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        });
        configBean.setBackground(R.drawable.material_card);
        configBean.setInput2HideAsPassword(false);
        configBean.setCancelable(true, true).show();
    }

    @OnClick(R.id.iv_action_table)
    void onClickInsertTable() {
        KeyboardUtils.hideSoftInput(this);
        ConfigBean configBean = StyledDialog.buildMdInput("设置表格", "输入行", "输入列", "确定", "取消", new MyDialogListener() {
            @Override
            public void onGetInput(CharSequence input1, CharSequence input2) {
                super.onGetInput(input1, input2);
                int rows = 0;
                int columns = 0;
                try {
                    // Each field must parse as an integer or the user gets a toast and nothing is
                    // inserted; values are not range-checked, so 0 or a negative number reaches
                    // insertTable as typed.
                    rows = Integer.valueOf(input1.toString());
                } catch (Exception e) {
                    showToast("请输入整数行");
                    return;
                }
                try {
                    columns = Integer.valueOf(input2.toString());
                } catch (Exception e) {
                    showToast("请输入整数列");
                    return;
                }
                mRichEditorAction.insertTable(rows, columns);
            }

            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        });
        configBean.setBackground(R.drawable.material_card);
        configBean.setInput2HideAsPassword(false);
        configBean.setCancelable(true, true).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard observer is attached only between onResume and onPause, so height changes
        // while paused are not delivered.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        // The recognizer is set up again on every resume, re-attaching mListener.
        initRecognizer();
    }

    private void initRecognizer() {
        VoiceRecognizer.shareInstance().setListener(mListener);
        // Turns on continuous recognition with continuous results, so onGetResult can be called
        // many times per session; isEnd marks each finished segment and isAllEnd the end of the
        // session.
        VoiceRecognizer.shareInstance().setContRes(true);//设置开启连续识别返回
        VoiceRecognizer.shareInstance().setContReco(true);
        VoiceRecognizer.shareInstance().setResultType(1);
        // Silence time of 500 sets when a pause in speech ends a segment.
        VoiceRecognizer.shareInstance().setSilentTime(500);
        // A negative return from init means setup failed; the user sees a toast and a later start
        // call may also fail.
        if (VoiceRecognizer.shareInstance().init(CreateNoteActivity.this, "YOUR_WX_APP_ID") < 0) {
            Toast.makeText(CreateNoteActivity.this, "初始化语音识别失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }


    //语音处理
    private Timer mFrameTimer = null;
    private TimerTask mFrameTask = null;
    /**
     * Voice state: 0 idle, 1 recording, 2 recognition finishing after stop, 3 cancelling; the
     * button click and VRListener callbacks change it, and updateBtn shows it.
     */
    private int mRecoState = 0;
    private String mRecoResult = "";

    /**
     * State 0 stops the waiting frames and restores the idle, enabled button; state 2 disables it
     * and starts the frames; state 3 disables it with a gray icon; state 1 changes nothing here,
     * since onVolumeChanged draws that state.
     */
    private void updateBtn(int state) {
        if (state == 0) {
            cancelTask();
            floatingActionWidget.getFloatingActionButton().setEnabled(true);
            floatingActionWidget.getFloatingActionButton().
                    setBackgroundResource(com.necer.ncalendar.R.drawable.recogstart);
        }
        if (state == 2) {
            floatingActionWidget.getFloatingActionButton().setEnabled(false);
            startTask();
        }
        if (state == 3) {
            floatingActionWidget.getFloatingActionButton().setEnabled(false);
            floatingActionWidget.getFloatingActionButton().
                    setBackgroundResource(R.drawable.recoggray);
        }
    }

    /**
     * Cycles the waiting frames on a timer thread; each tick sends the frame index to mHandler,
     * which sets the background on the main thread.
     */
    private void startTask() {
        mFrameTimer = new Timer(false);
        // 循环播放等待动画帧
        mFrameTask = new TimerTask() {
            private int btnIndex = 0;

            @Override
            public void run() {
                // The counter grows forever while the index wraps; for example, tick 9 gives 9 % 8
                // = 1, the second frame.
                int index = btnIndex++ % mRecNum;
                Message message = new Message();
                message.what = index;
                mHandler.sendMessage(message);
            }
        };
        // First frame after 200 ms, then one every 100 ms, so a full cycle of 8 frames takes 0.8
        // s.
        mFrameTimer.schedule(mFrameTask, 200, 100);
    }

    private void cancelTask() {
        if (mFrameTask != null) {
            mFrameTask.cancel();
        }
        if (mFrameTimer != null) {
            mFrameTimer.cancel();
        }
    }

    private VRListener mListener = new VRListener();

    /**
     * Recognizer callbacks: finished text is inserted at the cursor, and the record state is
     * mirrored into mRecoState and the button.
     */
    class VRListener implements VoiceRecognizerListener {

        @Override
        public void onGetResult(VoiceRecognizerResult voiceRecognizerResult) {
            // Only finished, non-empty segments are inserted, so partial results never reach the
            // note.
            if (voiceRecognizerResult.isEnd && !voiceRecognizerResult.text.isEmpty()) {
                mRichEditorAction.insertText(voiceRecognizerResult.text);
            }
            // The end of the whole session returns to idle, which stops the waiting frames and
            // re-enables the button.
            if (voiceRecognizerResult.isAllEnd) {
                mRecoState = 0;
                updateBtn(mRecoState);
            }
        }

        @Override
        public void onGetVoiceRecordState(VoiceRecordState voiceRecordState) {
            if (voiceRecordState == VoiceRecordState.Recording) {
                mRecoState = 1;
                updateBtn(mRecoState);
            }
            if (voiceRecordState == VoiceRecordState.Complete) {
                mRecoState = 2;
                updateBtn(mRecoState);
            }
            if (voiceRecordState == VoiceRecordState.Canceling) {
                mRecoState = 3;
                updateBtn(mRecoState);
            }
            if (voiceRecordState == VoiceRecordState.Canceled) {
                mRecoState = 0;
                updateBtn(mRecoState);
            }
        }

        @Override
        public void onGetVoicePackage(byte[] data, String sessionId) {

        }

        @Override
        public void onVolumeChanged(int volume) {
            // Eight volume frames; the volume is clamped to 0..7 to index them, for example 12
            // becomes 7 and -3 becomes 0.
            int[] mRec = {R.drawable.recog001,
                    R.drawable.recog002,
                    R.drawable.recog003,
                    R.drawable.recog004,
                    R.drawable.recog005,
                    R.drawable.recog006,
                    R.drawable.recog007,
                    R.drawable.recog008};
            if (volume < 0) {
                volume = 0;
            }
            if (volume >= 8) {
                volume = 7;
            }

            // Volume frames are drawn only while recording (state 1), so they do not replace the
            // waiting or cancel icons.
            if (floatingActionWidget != null && mRecoState == 1) {
                floatingActionWidget.getFloatingActionButton().setBackgroundResource(mRec[volume]);
            }
        }

        @Override
        public void onGetError(int errorCode) {
            // The raw error code is shown as the toast text.
            Toast.makeText(CreateNoteActivity.this, String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Applies the frame index sent by startTask; any index outside 0..7 falls back to the last
     * frame.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int index = msg.what;
            if (msg.what < 0 || msg.what >= mRecNum) {
                index = mRecNum - 1;
            }
            floatingActionWidget.getFloatingActionButton().setBackgroundResource(mRec[index]);
            // Returning false marks the message as not handled, which leaves the Handler free to
            // pass it to handleMessage, which a plain Handler leaves empty.
            return false;
        }
    });

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        // A panel left INVISIBLE is turned into GONE when the screen pauses.
        if (flAction.getVisibility() == View.INVISIBLE) {
            flAction.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDestroy() {
        // Teardown stops the recognizer, keyboard watcher, autosave timer and frame timer, and
        // drops queued frame messages before the WebView is released.
        super.onDestroy();
        VoiceRecognizer.shareInstance().destroy();
        keyboardHeightProvider.close();
        cancelAutoSave();
        cancelTask();
        mHandler.removeCallbacksAndMessages(null);
        try {
            // Clears all WebView cookies, then detaches the clients, turns JavaScript off, clears
            // the cache and destroys the view; any exception in this block is ignored.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();

            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A height of 0 means the keyboard is hidden.
        isKeyboardShowing = height > 0;

        // When the keyboard appears, the panel and pad are hidden and the panel is given the
        // keyboard's height; for example, a 780 px keyboard leaves the panel at 780 px for the
        // next onClickAction.
        if (height != 0) {
            flAction.setVisibility(View.GONE);
            signaturePad.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = flAction.getLayoutParams();
            params.height = height;
            flAction.setLayoutParams(params);
        } else {
            // When the keyboard closes, the panel stays if it is visible; otherwise the panel and
            // pad are set to GONE.
            if (flAction.getVisibility() != View.VISIBLE) {
                flAction.setVisibility(View.GONE);
                signaturePad.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread; for what = 1 it posts a RELEASE_VOICE event carrying the filtered
     * note text from onEventComming.
     */
    Handler mHtmlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                EventBus.getDefault().post(new EventCenter<String>(EventCenter.RELEASE_VOICE, (String) msg.obj));
            }
        }
    };

    // 模拟输入一个空格再删除
    private void performInputSpaceAndDel() {
        // Injects a space key and then a delete key after a 100 ms pause; it runs on its own
        // thread because sendKeyDownUpSync waits for the main thread to handle each event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_SPACE);

                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Watches page load progress so the saved content is inserted only once the editor page
     * reports 100.
     */
    private class CustomWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                if (!StringUtils.isEmpty(htmlContent)) {
                    // Newlines in the saved content become line-break tags before insertion, so
                    // text saved with plain newlines keeps its line breaks.
                    mRichEditorAction.insertHtml(htmlContent.replace("\n", "</br>"));
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    }

    /**
     * Bridge object called from the page; it updates the matching toolbar button and the menu
     * fragment when the style at the cursor changes.
     */
    class MRichEditorCallback extends RichEditorCallback {
        @Override
        public void notifyFontStyleChange(ActionType actionType, String arg) {
            // Finds the button by its ActionType tag; types with no toolbar button, such as SIZE
            // or FAMILY, update only the menu fragment.
            ActionImageView actionImageView = (ActionImageView) llActionBarContainer.findViewWithTag(actionType);
            if (actionImageView != null) {
                actionImageView.notifyFontStyleChange(actionType, arg);
            }
            if (mEditorMenuFragment != null)
                mEditorMenuFragment.updateActionStates(actionType, arg);
        }

    }
}
