// Stand-in for TakePhoto (not served): starts the platform's gallery / camera intents, compresses the picked files when asked and hands them to the listener.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
	private static final int REQUEST_GALLERY = 1001;
	private static final int REQUEST_MULTIPLE = 1002;
	private static final int REQUEST_CAPTURE = 1003;

	private final Activity activity;
	private final Fragment fragment;
	private final TakeResultListener listener;
	private Uri outPutUri;
	private CompressConfig compressConfig;

	public TakePhotoImpl(Activity activity, TakeResultListener listener) {
		this.activity = activity;
		this.fragment = null;
		this.listener = listener;
	}

	/** Results come back through the fragment's onActivityResult. */
	public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
		this.activity = null;
		this.fragment = fragment;
		this.listener = listener;
	}

	private Activity activity() {
		return fragment != null ? fragment.getActivity() : activity;
	}

	private void start(Intent intent, int requestCode) {
		if (fragment != null) fragment.startActivityForResult(intent, requestCode);
		else activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
		// The dialog flag is ignored: the library can show a progress dialog while it compresses,
		// but this stub shows none and compresses inline in onActivityResult, on the thread that
		// delivers the result.
		this.compressConfig = config;
	}

	@Override
	public void onPickFromGallery() {
		start(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
	}

	@Override
	public void onPickMultiple(int limit) {
		// The limit only turns multiple selection on or off: the library opens its own album
		// picker, which caps the count at the limit, while the system picker here can return any
		// number of images.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
		start(intent, REQUEST_MULTIPLE);
	}

	@Override
	public void onPickFromCapture(Uri outPutUri) {
		this.outPutUri = outPutUri;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
				.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		start(intent, REQUEST_CAPTURE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) outPutUri = savedInstanceState.getParcelable("outPutUri");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("outPutUri", outPutUri);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_MULTIPLE && requestCode != REQUEST_CAPTURE) return;
		if (resultCode != Activity.RESULT_OK) {
			listener.takeCancel();
			return;
		}
		ArrayList<TImage> images = new ArrayList<>();
		try {
			if (requestCode == REQUEST_CAPTURE) {
				images.add(TImage.of(path(outPutUri), TImage.FromType.CAMERA));
			} else if (data != null && data.getClipData() != null) {
				ClipData clip = data.getClipData();
				for (int i = 0; i < clip.getItemCount(); i++) images.add(TImage.of(path(clip.getItemAt(i).getUri()), TImage.FromType.OTHER));
			} else if (data != null && data.getData() != null) {
				images.add(TImage.of(path(data.getData()), TImage.FromType.OTHER));
			}
		} catch (Exception e) {
			listener.takeFail(TResult.of(images), e.toString());
			return;
		}
		if (compressConfig != null) {
			for (TImage image : images) image.setCompressPath(compress(image.getOriginalPath()));
		}
		if (images.isEmpty()) listener.takeFail(TResult.of(images), "no image picked");
		else listener.takeSuccess(TResult.of(images));
	}

	/** A file path for the uri: file uris as they are, others copied into the cache folder. */
	private String path(Uri uri) throws Exception {
		if (uri == null) throw new IllegalStateException("no image uri");
		if ("file".equals(uri.getScheme())) return uri.getPath();
		File file = File.createTempFile("takephoto_", ".jpg", cacheDir());
		try (InputStream in = activity().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			if (in == null) throw new IllegalStateException("cannot read " + uri);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
		}
		return file.getPath();
	}

	/** The image scaled down to the config's largest side and saved as JPEG, lowering the quality until it fits the size; the original path when it can't be read or written. */
	private String compress(String path) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		int side = Math.max(bounds.outWidth, bounds.outHeight);
		if (side <= 0) return path;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		while (side / (options.inSampleSize * 2) >= compressConfig.getMaxPixel()) options.inSampleSize *= 2;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) return path;
		float scale = Math.min(1f, compressConfig.getMaxPixel() / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
		if (scale < 1f) {
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int quality = 90;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
		while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
			quality -= 10;
			bytes.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
		}
		try {
			File file = File.createTempFile("compress_", ".jpg", cacheDir());
			try (OutputStream out = new FileOutputStream(file)) {
				bytes.writeTo(out);
			}
			return file.getPath();
		} catch (Exception e) {
			return path;
		}
	}

	private File cacheDir() {
		Activity a = activity();
		return a.getExternalCacheDir() != null ? a.getExternalCacheDir() : a.getCacheDir();
	}
}
