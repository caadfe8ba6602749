// Stand-in for Umeng share (no share/auth platform reachable): an image to share (url, bitmap or file).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
	private Bitmap bitmap;
	private File file;

	public UMImage(Context context, String url) {
		super(url);
	}

	public UMImage(Context context, Bitmap bitmap) {
		super(null);
		this.bitmap = bitmap;
	}

	public UMImage(Context context, File file) {
		super(file == null ? null : file.toURI().toString());
		this.file = file;
	}

	public Bitmap asBitmap() {
		return bitmap;
	}

	public File asFile() {
		return file;
	}
}
