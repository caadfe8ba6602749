// Stand-in for BGAPhotoPicker (not served): picks photos through the platform's image chooser and answers with their file paths (copied into cameraFileDir).
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {
	private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
	private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
	private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
	private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
	private static final int REQUEST_CHOOSE = 1;

	public static class IntentBuilder {
		private final Intent intent;

		public IntentBuilder(Context context) {
			intent = new Intent(context, BGAPhotoPickerActivity.class);
		}

		public IntentBuilder cameraFileDir(File dir) {
			intent.putExtra(EXTRA_CAMERA_FILE_DIR, dir);
			return this;
		}

		public IntentBuilder maxChooseCount(int count) {
			intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
			return this;
		}

		public IntentBuilder selectedPhotos(ArrayList<String> photos) {
			intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
			return this;
		}

		public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
			intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
			return this;
		}

		public Intent build() {
			return intent;
		}
	}

	public static ArrayList<String> getSelectedPhotos(Intent intent) {
		return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
	}

	/**
	 * Unlike the library's own photo grid, this stub hands picking to the platform's
	 * ACTION_GET_CONTENT chooser. The builder writes the selectedPhotos and pauseOnScroll extras,
	 * but they are never read here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
					.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1) > 1);
			startActivityForResult(chooser, REQUEST_CHOOSE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CHOOSE) return;
		ArrayList<String> photos = new ArrayList<>();
		if (resultCode == RESULT_OK && data != null) {
			int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
			ClipData clip = data.getClipData();
			if (clip != null) {
				for (int i = 0; i < clip.getItemCount() && photos.size() < max; i++) addPhoto(photos, clip.getItemAt(i).getUri());
			} else if (data.getData() != null) {
				addPhoto(photos, data.getData());
			}
		}
		if (photos.isEmpty()) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos));
		}
		finish();
	}

	private void addPhoto(ArrayList<String> photos, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			photos.add(uri.getPath());
			return;
		}
		// Content picked through a URI is copied into cameraFileDir, or into the cache dir when
		// none is given. The library uses that dir for camera shots.
		File dir = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
		if (dir == null) dir = getCacheDir();
		dir.mkdirs();
		File file = new File(dir, "picked_" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
		try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			if (in == null) return;
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
			photos.add(file.getPath());
		} catch (Exception e) {
			file.delete();
		}
	}
}
