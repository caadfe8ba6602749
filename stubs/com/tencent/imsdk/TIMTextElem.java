// Stand-in for Tencent IM SDK (no server reachable): a text part.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
	private String text = "";

	public TIMTextElem() {
		type = TIMElemType.Text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
