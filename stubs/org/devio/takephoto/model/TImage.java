// Stand-in for TakePhoto (not served): a picked image: its file, and the file to use after compression (the same file until TakePhotoImpl compresses it).
package org.devio.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
	public enum FromType {
		CAMERA, OTHER
	}

	private String originalPath;
	private String compressPath;
	private FromType fromType;

	public static TImage of(String path, FromType fromType) {
		TImage image = new TImage();
		image.originalPath = path;
		image.compressPath = path;
		image.fromType = fromType;
		return image;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public String getCompressPath() {
		return compressPath;
	}

	public void setCompressPath(String compressPath) {
		this.compressPath = compressPath;
	}

	public FromType getFromType() {
		return fromType;
	}
}
