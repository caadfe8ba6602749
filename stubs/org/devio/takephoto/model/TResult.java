// Stand-in for TakePhoto (not served): the images a pick produced.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {
	private final ArrayList<TImage> images;

	private TResult(ArrayList<TImage> images) {
		this.images = images;
	}

	public static TResult of(ArrayList<TImage> images) {
		return new TResult(images);
	}

	public ArrayList<TImage> getImages() {
		return images;
	}

	/** the first image, or null */
	public TImage getImage() {
		return images.isEmpty() ? null : images.get(0);
	}
}
