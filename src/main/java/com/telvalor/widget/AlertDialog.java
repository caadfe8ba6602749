/*
 * Builds a centred confirmation dialog in code. builder creates the dialog, a title and a message
 * (both hidden until set), and a horizontal button bar. Later calls add optional input fields to
 * the content area in the order they are called, and add equal-width buttons that run their
 * listener and then dismiss the dialog. The getters read the inputs back: text is trimmed, and the
 * length and width are parsed to ints. builder must run before every other call, because all views
 * are created there.
 */
package com.telvalor.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.everydaymeeting.utils.Sys;

/**
 * 居中的确认对话框：标题、内容，可带一个输入框（setEt）、人数输入（setRx）或长宽输入（setMianji），
 * 以及"确定"/"取消"按钮
 */
public class AlertDialog {

	private final Context context;
	private Dialog dialog;
	private LinearLayout content;
	private TextView titleView;
	private TextView msgView;
	/**
	 * Each input field stays null until its setter runs. The getters then return "" or 0 instead
	 * of reading the field.
	 */
	private EditText et;
	private EditText renEt;
	private EditText changEt;
	private EditText kuanEt;
	private LinearLayout buttons;

	public AlertDialog(Context context) {
		this.context = context;
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
	}

	public AlertDialog builder() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		// The dialog is at least 4/5 of the screen's width, for example 864 px on a 1080 px
		// screen.
		root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(dp(16), dp(16), dp(16), dp(8));
		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setTextColor(Color.BLACK);
		titleView.setGravity(Gravity.CENTER);
		titleView.setVisibility(View.GONE);
		content.addView(titleView);
		msgView = new TextView(context);
		msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		msgView.setTextColor(Color.DKGRAY);
		msgView.setGravity(Gravity.CENTER);
		msgView.setPadding(0, dp(8), 0, dp(8));
		msgView.setVisibility(View.GONE);
		content.addView(msgView);
		root.addView(content);
		buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		root.addView(buttons);
		dialog.setContentView(root);
		return this;
	}

	public AlertDialog setTitle(String title) {
		// An empty or null title shows the placeholder "标题" rather than a blank line. The message
		// does the same with "内容".
		titleView.setText(TextUtils.isEmpty(title) ? "标题" : title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialog setMsg(String msg) {
		msgView.setText(TextUtils.isEmpty(msg) ? "内容" : msg);
		msgView.setVisibility(View.VISIBLE);
		return this;
	}

	private EditText addInput(String hint, String text, boolean number) {
		EditText editText = new EditText(context);
		editText.setHint(hint);
		editText.setText(text);
		if (number) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		// Each input is appended below whatever is already in the content area, so the calling
		// order sets the order on screen.
		content.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return editText;
	}

	/**
	 * 显示一个文字输入框，初始内容为 text
	 */
	public AlertDialog setEt(String text) {
		et = addInput("请输入", text, false);
		return this;
	}

	public String getEt() {
		// The text is trimmed, and "" is returned when setEt was never called.
		return et == null ? "" : et.getText().toString().trim();
	}

	/**
	 * 显示人数输入框，初始为 count
	 */
	public AlertDialog setRx(String count) {
		renEt = addInput("人数", count, true);
		return this;
	}

	public String getRenEt() {
		return renEt == null ? "" : renEt.getText().toString().trim();
	}

	/**
	 * 显示长、宽（米）输入框，初始为 chang、kuan
	 */
	public AlertDialog setMianji(int chang, int kuan) {
		// A value of 0 or less leaves the field empty, so its hint shows instead of "0".
		changEt = addInput("长（米）", chang > 0 ? String.valueOf(chang) : "", true);
		kuanEt = addInput("宽（米）", kuan > 0 ? String.valueOf(kuan) : "", true);
		return this;
	}

	public int getChangEt() {
		// The raw text is parsed by Sys.StrToIntZero. The result is 0 when setMianji was never
		// called.
		return changEt == null ? 0 : Sys.StrToIntZero(changEt.getText().toString());
	}

	public int getKuanEt() {
		return kuanEt == null ? 0 : Sys.StrToIntZero(kuanEt.getText().toString());
	}

	/**
	 * 面积：长 × 宽
	 */
	public int mianji() {
		// For example, a length of 5 and a width of 4 give 20. An unset field counts as 0, which
		// makes the area 0.
		return getChangEt() * getKuanEt();
	}

	private AlertDialog addButton(String text, String color, final View.OnClickListener listener) {
		TextView button = new TextView(context);
		// Empty text falls back to "确定". The negative button has already replaced empty text with
		// "取消" before it gets here.
		button.setText(TextUtils.isEmpty(text) ? "确定" : text);
		button.setTextColor(Color.parseColor(color));
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setGravity(Gravity.CENTER);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				// The dialog closes after the listener runs on every button click, including when
				// the listener is null.
				dialog.dismiss();
			}
		});
		// A width of 0 with weight 1 splits the bar equally, so two buttons each take half.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(48), 1);
		buttons.addView(button, lp);
		return this;
	}

	public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		return addButton(text, "#037BFF", listener);
	}

	public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		return addButton(TextUtils.isEmpty(text) ? "取消" : text, "#8F8F8F", listener);
	}

	public void show() {
		dialog.show();
	}
}
