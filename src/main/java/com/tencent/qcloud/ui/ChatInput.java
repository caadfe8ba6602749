/*
 * Inflates a chat input bar and routes every user action to the ChatView given to setChatView.
 * Until a view is set, typing, sending and voice touches only update the bar. setInputMode alone
 * decides which of the edit text, hold-to-talk panel, emoji grid and extend menu are visible and
 * whether the soft keyboard shows; clicks, focus gain and construction all go through it. The text
 * watcher keeps the send and add buttons exclusive, with send shown only while the input has text.
 * Extend menu items are registered from outside through the two register methods.
 */
package com.tencent.qcloud.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.emojicon.Emojis;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.utils.EmojiUtils;
import com.telvalor.timutil.model.TextMessage;

import java.util.List;

/**
 * The chat's input bar: text (with emoji and @), a hold-to-talk voice button, dictation, and the
 * "more" panel of extra items. It tells its ChatView what to send.
 */
public class ChatInput extends LinearLayout implements View.OnClickListener {

    public enum InputMode {
        TEXT,
        VOICE,
        EMOTICON,
        MORE,
        NONE,
    }

    private ChatView chatView;
    /**
     * The last mode passed to setInputMode; the add and emoji buttons read it so that a second tap
     * toggles their panel back to TEXT.
     */
    private InputMode inputMode = InputMode.NONE;
    private final EditText editText;
    private final TextView voicePanel;
    private final ImageButton btnVoice;
    private final ImageButton btnKeyboard;
    private final ImageButton btnAdd;
    private final TextView btnSend;
    private final ImageButton btnAudio;
    private final GridView emoticonPanel;
    private final EaseChatExtendMenu extendMenu;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (chatView == null) return;
            // Only a single inserted character counts, so typing @ asks the view to open the
            // member choice, while pasting text that contains @ does not; start is that
            // character's index.
            if (count == 1 && s.charAt(start) == '@') {
                chatView.showAtMessage(start);
            }
            // Fires on every change that leaves text, deletions included, so the view hears about
            // typing again and again.
            if (s.length() > 0) {
                chatView.sending();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSendButton();
        }
    };

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        editText = (EditText) findViewById(R.id.input);
        voicePanel = (TextView) findViewById(R.id.voice_panel);
        btnVoice = (ImageButton) findViewById(R.id.btn_voice);
        btnKeyboard = (ImageButton) findViewById(R.id.btn_keyboard);
        btnAdd = (ImageButton) findViewById(R.id.btn_add);
        btnSend = (TextView) findViewById(R.id.btn_send);
        btnAudio = (ImageButton) findViewById(R.id.btn_audio);
        emoticonPanel = (GridView) findViewById(R.id.emoticonPanel);
        extendMenu = (EaseChatExtendMenu) findViewById(R.id.extend_menu);
        btnVoice.setOnClickListener(this);
        btnKeyboard.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        findViewById(R.id.btn_emoticon).setOnClickListener(this);
        // The watcher is attached here already; addEditTextChangedListener should only follow
        // removeEditTextChangedListener, or each callback would run twice.
        editText.addTextChangedListener(textWatcher);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any focus gain, such as a tap on the field while a panel is open, switches the
                // bar back to text mode.
                if (hasFocus) {
                    setInputMode(InputMode.TEXT);
                }
            }
        });
        voicePanel.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on the down event claims the whole gesture, so the up or
                    // cancel that ends recording also reaches this listener.
                    case MotionEvent.ACTION_DOWN:
                        voicePanel.setText("松开 结束");
                        if (chatView != null) chatView.startSendVoice();
                        return true;
                    case MotionEvent.ACTION_UP:
                    // A cancelled gesture ends the recording the same way a release does.
                    case MotionEvent.ACTION_CANCEL:
                        voicePanel.setText("按住 说话");
                        if (chatView != null) chatView.endSendVoice();
                        return true;
                    default:
                        return true;
                }
            }
        });
        setupEmoticonPanel(context);
        updateSendButton();
        // The bar starts with the add button shown, the send button hidden, both panels closed and
        // the keyboard down.
        setInputMode(InputMode.NONE);
    }

    /**
     * The grid of the built-in emoji; a tap puts the emoji at the cursor.
     */
    private void setupEmoticonPanel(final Context context) {
        final List<Emojis> emojis = EmojiUtils.getInstance();
        // Each emoji cell is 36 dp in pixels; at density 2 that is 72 px, with seven cells per
        // row.
        final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        emoticonPanel.setNumColumns(7);
        emoticonPanel.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Object getItem(int position) {
                return emojis.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Cells are reused, so a recycled view only gets its image resource set again.
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(context);
                    image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                }
                image.setImageResource(emojis.get(position).id);
                return image;
            }
        });
        emoticonPanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getSelectionStart is -1 when the field has no cursor, so the emoji then goes in
                // at index 0.
                int index = Math.max(editText.getSelectionStart(), 0);
                editText.getText().insert(index, TextMessage.getEmojiText(emojis.get(position).name, context));
            }
        });
    }

    public void setChatView(ChatView view) {
        chatView = view;
    }

    private void updateSendButton() {
        boolean hasText = editText.getText().length() > 0;
        btnSend.setVisibility(hasText ? VISIBLE : GONE);
        btnAdd.setVisibility(hasText ? GONE : VISIBLE);
    }

    /**
     * Shows the part of the bar for the mode: keyboard, hold-to-talk, emoji or more panel; NONE
     * closes the panels and the keyboard.
     */
    public void setInputMode(InputMode mode) {
        inputMode = mode;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean voice = mode == InputMode.VOICE;
        voicePanel.setVisibility(voice ? VISIBLE : GONE);
        // Voice mode swaps the edit text and voice button for the hold-to-talk panel and the
        // keyboard button; every other mode shows the reverse.
        editText.setVisibility(voice ? GONE : VISIBLE);
        btnVoice.setVisibility(voice ? GONE : VISIBLE);
        btnKeyboard.setVisibility(voice ? VISIBLE : GONE);
        // At most one of the emoji grid and the extend menu is visible, and NONE, TEXT and VOICE
        // hide both.
        emoticonPanel.setVisibility(mode == InputMode.EMOTICON ? VISIBLE : GONE);
        extendMenu.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        if (mode == InputMode.TEXT) {
            // The keyboard is requested only when focus was granted; every mode other than TEXT
            // hides it.
            if (editText.requestFocus()) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            // This only asks the view to send; the view reads the text through getText.
            if (chatView != null) chatView.sendText();
        } else if (id == R.id.btn_add) {
            // A second tap on add closes the extend menu into text mode, which also brings up the
            // keyboard.
            setInputMode(inputMode == InputMode.MORE ? InputMode.TEXT : InputMode.MORE);
        } else if (id == R.id.btn_voice) {
            setInputMode(InputMode.VOICE);
        } else if (id == R.id.btn_keyboard) {
            setInputMode(InputMode.TEXT);
        } else if (id == R.id.btn_emoticon) {
            setInputMode(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
        }
    }

    /**
     * Returns the live Editable, so changes made to it show in the field and fire the watcher.
     */
    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public EditText getEditText() {
        return editText;
    }

    /** the dictation button */
    public ImageButton getBtnAudio() {
        return btnAudio;
    }

    public void addEditTextChangedListener() {
        editText.addTextChangedListener(textWatcher);
    }

    public void removeEditTextChangedListener() {
        editText.removeTextChangedListener(textWatcher);
    }

    public void registerExtendMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }
}
