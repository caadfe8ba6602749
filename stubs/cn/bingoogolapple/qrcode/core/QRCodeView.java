// Stand-in for BGAQRCode (not served): the scanner view; there is no camera preview here, so opening the camera reports an error and no scan result ever comes.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
	public interface Delegate {
		void onScanQRCodeSuccess(String result);

		void onScanQRCodeOpenCameraError();
	}

	protected Delegate delegate;
	protected boolean spotting;
	protected boolean scanRectShown;
	protected boolean barcodeStyle;

	public QRCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDelegate(Delegate delegate) {
		this.delegate = delegate;
	}

	public void startCamera() {
		startCamera(0);
	}

	public void startCamera(int cameraFacing) {
		// Every call reports a camera error in this stub, which has no preview, unlike BGAQRCode,
		// which opens the camera and starts scanning.
		if (delegate != null) delegate.onScanQRCodeOpenCameraError();
	}

	public void stopCamera() {
		stopSpotAndHiddenRect();
	}

	public void startSpot() {
		spotting = true;
	}

	public void stopSpot() {
		spotting = false;
	}

	public void startSpotAndShowRect() {
		startSpot();
		showScanRect();
	}

	public void stopSpotAndHiddenRect() {
		stopSpot();
		hiddenScanRect();
	}

	public void showScanRect() {
		scanRectShown = true;
	}

	public void hiddenScanRect() {
		scanRectShown = false;
	}

	public void openFlashlight() {
	}

	public void closeFlashlight() {
	}

	public void changeToScanBarcodeStyle() {
		barcodeStyle = true;
	}

	public void changeToScanQRCodeStyle() {
		barcodeStyle = false;
	}

	public void onDestroy() {
		stopCamera();
		delegate = null;
	}
}
