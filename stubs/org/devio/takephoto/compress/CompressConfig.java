// Stand-in for TakePhoto (not served): how far picked images are compressed (largest side in pixels, file size in bytes).
package org.devio.takephoto.compress;

public class CompressConfig {
	private int maxPixel = 1200;
	private int maxSize = 100 * 1024;

	private CompressConfig() {
	}

	public static CompressConfig ofDefaultConfig() {
		return new CompressConfig();
	}

	public int getMaxPixel() {
		return maxPixel;
	}

	public int getMaxSize() {
		return maxSize;
	}
}
