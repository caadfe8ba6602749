// Stand-in for Tencent IM SDK (no server reachable): a file part; the file stays at its local path, getToFile copies it.
package com.tencent.imsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TIMFileElem extends TIMElem {
	private String path;
	private String fileName;

	public TIMFileElem() {
		type = TIMElemType.File;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public long getFileSize() {
		return path == null ? 0 : new File(path).length();
	}

	/** Copies the file to savePath. */
	public void getToFile(String savePath, TIMCallBack callback) {
		// This stub copies from the local path, whereas the Tencent IM SDK downloads the file from
		// its server to savePath.
		copy(path, savePath, callback);
	}

	static void copy(String from, String to, TIMCallBack callback) {
		if (from == null || !new File(from).isFile()) {
			TIMManager.post(callback, 6004, "file not found: " + from);
			return;
		}
		if (to == null || new File(from).getAbsolutePath().equals(new File(to).getAbsolutePath())) {
			TIMManager.post(callback, 0, null);
			return;
		}
		File target = new File(to);
		if (target.getParentFile() != null) target.getParentFile().mkdirs();
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
			TIMManager.post(callback, 0, null);
		} catch (IOException e) {
			TIMManager.post(callback, 6004, e.getMessage());
		}
	}
}
