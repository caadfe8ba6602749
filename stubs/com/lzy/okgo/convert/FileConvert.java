// Stand-in for OkGo 3 (not served): writes an okhttp3 response body into a folder, counting the bytes.
package com.lzy.okgo.convert;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;

import okhttp3.ResponseBody;

public class FileConvert implements Converter<File> {
	public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;

	public interface ProgressCallback {
		void onProgress(Progress progress);
	}

	private final String folder;
	private final String fileName;
	private ProgressCallback callback;

	public FileConvert(String folder, String fileName) {
		this.folder = folder;
		this.fileName = fileName;
	}

	public void setCallback(ProgressCallback callback) {
		this.callback = callback;
	}

	@Override
	public File convertResponse(okhttp3.Response response) throws Throwable {
		return write(response, new Progress());
	}

	/** Writes the body to folder/fileName (defaults: the external download folder, the name the server or the URL gives). */
	public File write(okhttp3.Response response, Progress progress) throws Throwable {
		String dir = TextUtils.isEmpty(folder) ? Environment.getExternalStorageDirectory() + DM_TARGET_FOLDER : folder;
		String name = TextUtils.isEmpty(fileName) ? fileName(response) : fileName;
		File dirFile = new File(dir);
		dirFile.mkdirs();
		File file = new File(dirFile, name);
		file.delete();
		ResponseBody body = response.body();
		if (body == null) return null;
		progress.url = response.request().url().toString();
		progress.folder = dirFile.getPath();
		progress.fileName = name;
		progress.filePath = file.getPath();
		progress.totalSize = body.contentLength();
		progress.status = Progress.LOADING;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = body.byteStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				if (progress.add(len) && callback != null) callback.onProgress(progress);
			}
			out.flush();
		} finally {
			if (in != null) in.close();
			if (out != null) out.close();
		}
		progress.totalSize = progress.currentSize;
		progress.fraction = 1;
		if (callback != null) callback.onProgress(progress);
		return file;
	}

	private static String fileName(okhttp3.Response response) {
		String disposition = response.header("Content-Disposition");
		if (disposition != null) {
			int i = disposition.toLowerCase().indexOf("filename=");
			if (i != -1) {
				String name = disposition.substring(i + 9).replace("\"", "").trim();
				int end = name.indexOf(';');
				if (end != -1) name = name.substring(0, end);
				if (!name.isEmpty()) return decode(name);
			}
		}
		String path = response.request().url().encodedPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		return name.isEmpty() ? "nofilename_" + System.currentTimeMillis() : decode(name);
	}

	private static String decode(String name) {
		try {
			return URLDecoder.decode(name, "UTF-8");
		} catch (Exception e) {
			return name;
		}
	}
}
