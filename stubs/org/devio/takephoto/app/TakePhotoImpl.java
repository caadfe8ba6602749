// Stand-in for TakePhoto (not served): starts the platform's gallery / camera intents and hands the picked files to the listener.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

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
	private final TakeResultListener listener;
	private Uri outPutUri;

	public TakePhotoImpl(Activity activity, TakeResultListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onPickFromGallery() {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
	}

	@Override
	public void onPickMultiple(int limit) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
		activity.startActivityForResult(intent, REQUEST_MULTIPLE);
	}

	@Override
	public void onPickFromCapture(Uri outPutUri) {
		this.outPutUri = outPutUri;
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
				.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		activity.startActivityForResult(intent, REQUEST_CAPTURE);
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
		if (images.isEmpty()) listener.takeFail(TResult.of(images), "no image picked");
		else listener.takeSuccess(TResult.of(images));
	}

	/** A file path for the uri: file uris as they are, others copied into the cache folder. */
	private String path(Uri uri) throws Exception {
		if (uri == null) throw new IllegalStateException("no image uri");
		if ("file".equals(uri.getScheme())) return uri.getPath();
		File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
				"takephoto_" + System.currentTimeMillis() + ".jpg");
		try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			if (in == null) throw new IllegalStateException("cannot read " + uri);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
		}
		return file.getPath();
	}
}
