// Stand-in for Tencent IM SDK (no server reachable): an emoticon part (index into the app's emoticon table).
package com.tencent.imsdk;

public class TIMFaceElem extends TIMElem {
	private int index;
	private byte[] data;

	public TIMFaceElem() {
		type = TIMElemType.Face;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
