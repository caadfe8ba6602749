// Stand-in for BGAQRCode (not served): the ZXing scanner view (no camera preview here).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
	public ZXingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
