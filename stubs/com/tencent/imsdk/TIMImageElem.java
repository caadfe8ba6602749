// Stand-in for Tencent IM SDK (no server reachable): an image part (a local file).
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
	private String path;

	public TIMImageElem() {
		type = TIMElemType.Image;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
