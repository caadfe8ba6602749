// Stand-in for BGAPhotoPicker (not served): the editable photo grid: photos plus an add cell (while under the maximum); tap a photo to open it, long-press to delete it.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BGASortableNinePhotoLayout extends BGAPhotoGrid {
	public interface Delegate {
		void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

		void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

		void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

		/**
		 * Never called in this stub, which has no drag sorting, unlike BGAPhotoPicker, where
		 * dragging a photo reorders the grid and is reported here.
		 */
		void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
	}

	private Delegate delegate;
	private int maxItemCount = 9;

	public BGASortableNinePhotoLayout(Context context) {
		this(context, null);
	}

	public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		rebuild();
	}

	public void setDelegate(Delegate delegate) {
		this.delegate = delegate;
	}

	public int getMaxItemCount() {
		return maxItemCount;
	}

	public void setMaxItemCount(int maxItemCount) {
		this.maxItemCount = maxItemCount;
		rebuild();
	}

	public void setData(List<String> photos) {
		data = copy(photos);
		rebuild();
	}

	public void addMoreData(List<String> photos) {
		if (photos != null) data.addAll(photos);
		rebuild();
	}

	public void addLastItem(String photo) {
		if (photo != null) data.add(photo);
		rebuild();
	}

	public void removeItem(int position) {
		if (position >= 0 && position < data.size()) data.remove(position);
		rebuild();
	}

	@Override
	protected int extraCells() {
		return data.size() < maxItemCount ? 1 : 0;
	}

	@Override
	protected void bindPhoto(View cell, final int position) {
		cell.setOnClickListener(v -> {
			if (delegate != null) delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
		});
		cell.setOnLongClickListener(v -> {
			if (delegate != null) delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
			return true;
		});
	}

	@Override
	protected void bindExtra(View cell) {
		((ImageView) cell).setImageResource(android.R.drawable.ic_input_add);
		((ImageView) cell).setScaleType(ImageView.ScaleType.CENTER);
		cell.setOnClickListener(v -> {
			if (delegate != null) delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
		});
	}
}
