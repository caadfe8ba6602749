/*
 * Builds a bottom-anchored action sheet entirely in code. The caller calls builder, then sets the
 * title and items, then calls show. show turns the stored items into rows inside a ScrollView,
 * adds a separate cancel row, and pins the dialog window to the bottom at full width. Every row
 * click first calls the item's listener with its 1-based position and then dismisses the dialog.
 */
package com.telvalor.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的选项列表：标题、若干选项和"取消"
 */
public class ActionSheetDialog {

	/**
	 * Each constant carries its text colour as a hex string, which Color.parseColor reads when the
	 * row is built.
	 */
	public enum SheetItemColor {
		Blue("#037BFF"), Red("#FD4A2E");

		private final String color;

		SheetItemColor(String color) {
			this.color = color;
		}

		public String getName() {
			return color;
		}
	}

	public interface OnSheetItemClickListener {
		/**
		 * @param which 选项的序号，从 1 开始
		 */
		void onClick(int which);
	}

	/**
	 * Holds one row until show turns it into a view. The colour may be null, in which case show
	 * falls back to Blue.
	 */
	private static class SheetItem {
		final String name;
		final SheetItemColor color;
		final OnSheetItemClickListener listener;

		SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
			this.name = name;
			this.color = color;
			this.listener = listener;
		}
	}

	private final Context context;
	/**
	 * This is created by builder. setCancelable and setCanceledOnTouchOutside use it directly, so
	 * they throw a NullPointerException if they are called before builder.
	 */
	private Dialog dialog;
	private String title;
	/**
	 * The insertion order becomes the row order and the click number: the first item added is
	 * reported as 1.
	 */
	private final List<SheetItem> sheetItems = new ArrayList<>();

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
		sheetItems.add(new SheetItem(strItem, color, listener));
		return this;
	}

	/**
	 * 列出 items，选中的文字写入 textView，选项的序号（从 1 开始）记在它的 tag 里
	 */
	public void addActionItem(List<String> items, final TextView textView) {
		// A fresh dialog is created for this list and made dismissable by back press or an outside
		// tap. Items are added to any that are already stored.
		builder().setCancelable(true).setCanceledOnTouchOutside(true);
		for (final String item : items) {
			addSheetItem(item, SheetItemColor.Blue, new OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					textView.setText(item);
					// The tag is the boxed 1-based position, so a caller can read back which entry
					// of items was chosen.
					textView.setTag(which);
				}
			});
		}
		show();
	}

	private int dp(float value) {
		// The float pixel value is truncated to an int. For example, 48dp at density 2.75 gives
		// 132 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
	}

	private TextView row(String text, String color) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTextColor(Color.parseColor(color));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundColor(Color.WHITE);
		tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
		return tv;
	}

	public void show() {
		// show also works without an explicit builder call, in which case it gets a default
		// dialog.
		if (dialog == null) {
			builder();
		}
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.parseColor("#E5E5E5"));
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		// The title row reuses the item row style, with grey text and a smaller 13sp size. It is
		// left out when no title was set.
		if (title != null) {
			TextView titleView = row(title, "#8F8F8F");
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			content.addView(titleView);
		}
		for (int i = 0; i < sheetItems.size(); i++) {
			final SheetItem item = sheetItems.get(i);
			final int which = i + 1;
			TextView tv = row(item.name, (item.color == null ? SheetItemColor.Blue : item.color).getName());
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
			// The 1-pixel top margin lets the grey root background show between the white rows,
			// and that gap serves as the divider.
			lp.topMargin = 1;
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (item.listener != null) {
						item.listener.onClick(which);
					}
					dialog.dismiss();
				}
			});
			content.addView(tv);
		}
		ScrollView scrollView = new ScrollView(context);
		scrollView.addView(content);
		// Up to 8 rows (about 8 × 48dp) the list wraps its content. With more rows its height is
		// capped at half the screen, for example 960 px on a 1920 px screen, and the rest scrolls.
		if (sheetItems.size() > 8) {
			scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					context.getResources().getDisplayMetrics().heightPixels / 2));
		}
		root.addView(scrollView);
		TextView cancel = row("取消", SheetItemColor.Blue.getName());
		((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(8);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		root.addView(cancel);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		if (window != null) {
			// The window is pinned to the bottom and stretched to the screen's width. Its height
			// follows the content.
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
