// Stand-in for BGAPhotoPicker (not served): shows a photo (local file or http url, fetched through okhttp3) in an ImageView.
package cn.bingoogolapple.photopicker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class BGAImage {
	private static final OkHttpClient CLIENT = new OkHttpClient();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private BGAImage() {
	}

	public static void display(final ImageView imageView, final String path) {
		imageView.setTag(path);
		imageView.setImageBitmap(null);
		if (path == null) return;
		if (!path.startsWith("http://") && !path.startsWith("https://")) {
			imageView.setImageBitmap(decode(path));
			return;
		}
		Request request;
		try {
			request = new Request.Builder().url(path).build();
		} catch (IllegalArgumentException e) {
			return;
		}
		CLIENT.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				byte[] bytes = response.body() == null ? null : response.body().bytes();
				response.close();
				final Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				MAIN.post(() -> {
					if (path.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
				});
			}
		});
	}

	/** The file, sampled down to about 512 px. */
	public static Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= 512 && options.outHeight / (sample * 2) >= 512) sample *= 2;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
