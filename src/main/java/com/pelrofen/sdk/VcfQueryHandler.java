/*
 * Uploads a file as the POST body for ApiBase.operation and captures the text reply. onPrepare
 * streams the file into the connection before the status is requested. readResponse then stores
 * the body text in results[0], the caller's one-element array serving as an output slot.
 */
package com.pelrofen.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

final class VcfQueryHandler extends ApiBase.ResponseHandler {
	private final String[] results;
	private final String filePath;
	
	VcfQueryHandler(BCRSDK engine, String[] results, String filePath) {
		this.results = results;
		this.filePath = filePath;
	}

	@Override
	public final void readResponse(HttpURLConnection conn) throws BaseException {
		try {
			// If getInputStream throws, the exception is only printed and results[0] keeps its
			// previous value.
			results[0] = BCRSDK.readStream(conn.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
    public final void onPrepare(HttpURLConnection conn) throws PostException {
		super.onPrepare(conn);
        File file = new File(filePath);
        FileInputStream inputStream = null;
        try {
			// Output mode and the method must be set before getOutputStream, since opening the
			// output stream commits the request setup.
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			OutputStream os = conn.getOutputStream();
            inputStream = new FileInputStream(file);
            int readLen;
			byte[] buffer = new byte[1024];
			while ((readLen = inputStream.read(buffer)) != -1) {
				os.write(buffer, 0, readLen);
			}
			// Closing the stream completes the body. Any failure here, including a missing file,
			// is rethrown as PostException with code 0, so operation never reaches the status
			// check.
			os.close();
		} catch (Exception e) {
	    	e.printStackTrace();
	    	throw new PostException(0, e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    }
}
