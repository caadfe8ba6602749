// Stand-in for BGAPhotoPicker (not served): the grid both nine-photo layouts draw: rows of three square-ish photo cells.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.photopicker.util.BGAImage;

import java.util.ArrayList;
import java.util.List;

abstract class BGAPhotoGrid extends LinearLayout {
	protected ArrayList<String> data = new ArrayList<>();

	BGAPhotoGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** The cells to draw after the photos (an add cell). */
	protected int extraCells() {
		return 0;
	}

	protected abstract void bindPhoto(View cell, int position);

	protected abstract void bindExtra(View cell);

	protected void rebuild() {
		removeAllViews();
		int cells = data.size() + extraCells();
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
		LinearLayout row = null;
		for (int i = 0; i < cells; i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(getContext());
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
			}
			ImageView cell = new ImageView(getContext());
			cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.setBackgroundColor(Color.LTGRAY);
			LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			params.setMargins(4, 4, 4, 4);
			row.addView(cell, params);
			if (i < data.size()) {
				BGAImage.display(cell, data.get(i));
				bindPhoto(cell, i);
			} else {
				bindExtra(cell);
			}
		}
		if (row != null) {
			for (int i = cells % 3; i != 0 && i < 3; i++) row.addView(new View(getContext()), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	public ArrayList<String> getData() {
		return data;
	}

	public int getItemCount() {
		return data.size();
	}

	static ArrayList<String> copy(List<String> photos) {
		return photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
	}
}
