// Stand-in for OkGo 3 (not served): saves the response body to a file, reporting downloadProgress on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.FileConvert;
import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class FileCallback extends AbsCallback<File> {
	private final FileConvert convert;

	public FileCallback() {
		this(null, null);
	}

	public FileCallback(String destFileName) {
		this(null, destFileName);
	}

	public FileCallback(String destFileDir, String destFileName) {
		convert = new FileConvert(destFileDir, destFileName);
		convert.setCallback(new FileConvert.ProgressCallback() {
			@Override
			public void onProgress(final Progress progress) {
				OkGo.getInstance().getDelivery().post(new Runnable() {
					@Override
					public void run() {
						downloadProgress(progress);
					}
				});
			}
		});
	}

	@Override
	public File convertResponse(okhttp3.Response response) throws Throwable {
		File file = convert.convertResponse(response);
		response.close();
		return file;
	}
}
