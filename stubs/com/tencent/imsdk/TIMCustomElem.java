// Stand-in for Tencent IM SDK (no server reachable): an app-defined part (bytes, description, extension).
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
	private byte[] data;
	private String desc;
	private byte[] ext;

	public TIMCustomElem() {
		type = TIMElemType.Custom;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public byte[] getExt() {
		return ext;
	}

	public void setExt(byte[] ext) {
		this.ext = ext;
	}
}
