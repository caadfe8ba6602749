// Stand-in for BGAPhotoPicker (not served): shows up to nine photos; a tap tells the delegate which.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class BGANinePhotoLayout extends BGAPhotoGrid {
	public interface Delegate {
		void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
	}

	private Delegate delegate;
	private int currentClickItemPosition;

	public BGANinePhotoLayout(Context context) {
		this(context, null);
	}

	public BGANinePhotoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDelegate(Delegate delegate) {
		this.delegate = delegate;
	}

	public void setData(List<String> photos) {
		data = copy(photos);
		if (data.size() > 9) data = new java.util.ArrayList<>(data.subList(0, 9));
		rebuild();
	}

	@Override
	protected void bindPhoto(View cell, final int position) {
		cell.setOnClickListener(v -> {
			currentClickItemPosition = position;
			if (delegate != null) delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
		});
	}

	@Override
	protected void bindExtra(View cell) {
	}

	public String getCurrentClickItem() {
		return currentClickItemPosition < data.size() ? data.get(currentClickItemPosition) : null;
	}

	public int getCurrentClickItemPosition() {
		return currentClickItemPosition;
	}
}
