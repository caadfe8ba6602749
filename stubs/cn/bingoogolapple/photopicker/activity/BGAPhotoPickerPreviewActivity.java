// Stand-in for BGAPhotoPicker (not served): previews photos one at a time (tap the photo for the next), a box marks the current one selected, 完成 answers with the selection.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.photopicker.util.BGAImage;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
	private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
	private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
	private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
	private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
	private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

	public static class IntentBuilder {
		private final Intent intent;

		public IntentBuilder(Context context) {
			intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
		}

		public IntentBuilder previewPhotos(ArrayList<String> photos) {
			intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
			return this;
		}

		public IntentBuilder selectedPhotos(ArrayList<String> photos) {
			intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
			return this;
		}

		public IntentBuilder maxChooseCount(int count) {
			intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
			return this;
		}

		public IntentBuilder currentPosition(int position) {
			intent.putExtra(EXTRA_CURRENT_POSITION, position);
			return this;
		}

		public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
			intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
			return this;
		}

		public Intent build() {
			return intent;
		}
	}

	public static ArrayList<String> getSelectedPhotos(Intent intent) {
		return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
	}

	private ArrayList<String> previews;
	private ArrayList<String> selected;
	private int position;
	private ImageView photo;
	private CheckBox choose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		previews = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
		if (previews == null) previews = new ArrayList<>();
		ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
		selected = given == null ? new ArrayList<String>() : new ArrayList<>(given);
		position = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
		final int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		photo = new ImageView(this);
		photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Tapping the photo moves to the next one, instead of the library's swipe paging. show()
		// wraps the index, so with 3 photos, index 3 becomes 0.
		photo.setOnClickListener(v -> show(position + 1));
		choose = new CheckBox(this);
		choose.setText("选择");
		choose.setOnClickListener(v -> {
			if (previews.isEmpty()) return;
			String current = previews.get(position);
			if (selected.contains(current)) selected.remove(current);
			else if (selected.size() < max) selected.add(current);
			choose.setChecked(selected.contains(current));
		});
		Button done = new Button(this);
		done.setText("完成");
		done.setOnClickListener(v -> {
			setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected)
					.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, getIntent().getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false)));
			finish();
		});
		root.addView(photo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(choose);
		root.addView(done);
		setContentView(root);
		show(position);
	}

	private void show(int index) {
		if (previews.isEmpty()) return;
		position = (index % previews.size() + previews.size()) % previews.size();
		BGAImage.display(photo, previews.get(position));
		choose.setChecked(selected.contains(previews.get(position)));
		setTitle((position + 1) + "/" + previews.size());
	}
}
