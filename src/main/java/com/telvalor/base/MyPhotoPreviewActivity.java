/*
 * Shows a full-screen image pager built entirely in code. IntentBuilder packs the image paths, a
 * start index and an optional save directory into extras. onCreate reads them back to build a
 * black screen with a ViewPager, a top-centre "n/total" counter and, only when a save directory is
 * given, a top-right save button. Each page is an ImageView loaded by Glide and tagged with its
 * position, and tapping it closes the screen. saveCurrent finds the page on screen by that tag and
 * writes its bitmap into the save directory.
 */
package com.telvalor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片预览：左右滑动查看多张图片，显示"当前/总数"；设置了保存目录时可把当前图片保存到该目录
 */
public class MyPhotoPreviewActivity extends Activity {

	/**
	 * IntentBuilder and onCreate must use these same keys.
	 */
	private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";
	private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
	private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

	public static class IntentBuilder {
		private final Intent mIntent;

		public IntentBuilder(Context context) {
			mIntent = new Intent(context, MyPhotoPreviewActivity.class);
		}

		/**
		 * 保存图片的目录，为 null 时不能保存
		 */
		public IntentBuilder saveImgDir(File saveImgDir) {
			// File is Serializable, so it travels as a serializable extra and is read back with
			// getSerializableExtra.
			mIntent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
			return this;
		}

		public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
			mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
			return this;
		}

		/**
		 * Wraps one path in a single-element list, replacing any list set earlier.
		 */
		public IntentBuilder previewPhoto(String photoPath) {
			ArrayList<String> photos = new ArrayList<>();
			photos.add(photoPath);
			return previewPhotos(photos);
		}

		/**
		 * If this is never set, the preview opens at index 0.
		 */
		public IntentBuilder currentPosition(int currentPosition) {
			mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
			return this;
		}

		public Intent build() {
			return mIntent;
		}
	}

	private ArrayList<String> photos;
	private File saveImgDir;
	private ViewPager viewPager;
	private TextView indexTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
		// A missing list becomes empty, so the pager shows no pages and the counter stays blank.
		if (photos == null) {
			photos = new ArrayList<>();
		}
		saveImgDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_IMG_DIR);

		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		viewPager = new ViewPager(this);
		root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		indexTv = new TextView(this);
		indexTv.setTextColor(Color.WHITE);
		indexTv.setPadding(30, 30, 30, 30);
		root.addView(indexTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		// The save button exists only with a save directory, so saveCurrent can use saveImgDir
		// without a null check.
		if (saveImgDir != null) {
			TextView saveTv = new TextView(this);
			saveTv.setText("保存");
			saveTv.setTextColor(Color.WHITE);
			saveTv.setPadding(30, 30, 30, 30);
			saveTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					saveCurrent();
				}
			});
			root.addView(saveTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		}
		setContentView(root);

		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return photos.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(container.getContext());
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// saveCurrent relies on this position tag to pick the page on screen from the
				// pages the ViewPager keeps alive.
				imageView.setTag(position);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				// Binding the load to this activity ties the request to its lifecycle.
				Glide.with(MyPhotoPreviewActivity.this).load(photos.get(position)).into(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Pages outside the pager's offscreen range are removed, and a fresh ImageView is
				// built when one returns.
				container.removeView((View) object);
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndex(position);
			}
		});
		int current = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
		viewPager.setCurrentItem(current);
		// setCurrentItem does not report a page that is already selected, such as position 0 at
		// start, so the counter is set directly here.
		showIndex(current);
	}

	private void showIndex(int position) {
		// Counts from 1; position 2 of 5 photos reads "3/5", and an empty list shows nothing.
		indexTv.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
	}

	/**
	 * 把当前显示的图片保存到保存目录
	 */
	private void saveCurrent() {
		// The page on screen is always instantiated, so its position tag finds it.
		View current = viewPager.findViewWithTag(viewPager.getCurrentItem());
		Drawable drawable = current instanceof ImageView ? ((ImageView) current).getDrawable() : null;
		// Anything other than a BitmapDrawable, including no drawable at all, is treated as not
		// yet loaded and nothing is written.
		if (!(drawable instanceof BitmapDrawable)) {
			MyUtil.showToast("图片还没有加载完成");
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		String name = MediaFile.getFileName(photos.get(viewPager.getCurrentItem()));
		// A name with no dot gets ".jpg" appended, so "abc" becomes "abc.jpg"; a name that already
		// has a dot is kept as it is.
		if (!name.contains(".")) {
			name = name + ".jpg";
		}
		// Any exception thrown while creating the directory or writing the file is reported only
		// by the failure toast.
		try {
			saveImgDir.mkdirs();
			File file = new File(saveImgDir, name);
			MyUtil.writeToFile(bitmap, file.getPath());
			MyUtil.showToast("图片已保存到 " + file.getPath());
		} catch (Exception e) {
			MyUtil.showToast("保存失败");
		}
	}
}
