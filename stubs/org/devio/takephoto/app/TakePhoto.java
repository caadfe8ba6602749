// Stand-in for TakePhoto (not served): picking images from the gallery or the camera; results go to the TakeResultListener.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {
	void onPickFromGallery();

	void onPickMultiple(int limit);

	void onPickFromCapture(Uri outPutUri);

	void onEnableCompress(CompressConfig config, boolean showCompressDialog);

	void onCreate(Bundle savedInstanceState);

	void onSaveInstanceState(Bundle outState);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	interface TakeResultListener {
		void takeSuccess(TResult result);

		void takeFail(TResult result, String msg);

		void takeCancel();
	}
}
