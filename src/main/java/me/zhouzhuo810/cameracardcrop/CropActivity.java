/*
 * Full-screen camera screen for photographing a card. onCreate sets up the frame overlay from
 * intent extras and hooks the SurfaceView. surfaceCreated opens and starts the camera, and
 * surfaceDestroyed releases it. The shutter takes one picture at a time. The JPEG callback makes
 * the photo upright, crops it to the overlay frame scaled into photo pixels and writes the file.
 * On success it finishes with RESULT_OK; on failure it restarts the preview. The camera field is
 * the shared state: null means closed, and every action checks it first.
 */
package me.zhouzhuo810.cameracardcrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Photographs a card: the camera preview with a card frame; the shot is cropped to the frame and
 * saved as JPEG at the "IMAGE_PATH" extra, which comes back in the result (RESULT_OK).
 * Extras: ratio_width, ratio_height (frame ratio), percent_width (frame width / screen width),
 * mask_color, rect_corner_color, text_color, hint_text.
 */
public class CropActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {
    private Camera camera;
    private PreviewBorderView border;
    private ImageView flash;
    /**
     * The torch state as this screen last set it; starts off.
     */
    private boolean flashOn;
    /**
     * If the extra is absent this stays null, and every shot then fails to save.
     */
    private String imagePath;
    /**
     * Blocks a second takePicture while one is pending. It is reset only on failure, because
     * success finishes the screen.
     */
    private boolean taking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("IMAGE_PATH");
        border = (PreviewBorderView) findViewById(R.id.rect);
        // Without extras the frame uses an 855:541 ratio and 80% of the view width.
        border.setRatio(intent.getIntExtra("ratio_width", 855), intent.getIntExtra("ratio_height", 541),
                intent.getFloatExtra("percent_width", 0.8f));
        border.setColors(intent.getIntExtra("mask_color", 0x2F000000), intent.getIntExtra("rect_corner_color", 0xFF00FF00),
                intent.getIntExtra("text_color", 0xFFFFFFFF));
        // When the extra is absent, any hint set in the layout stays.
        if (intent.getStringExtra("hint_text") != null) {
            border.setTipText(intent.getStringExtra("hint_text"));
        }
        flash = (ImageView) findViewById(R.id.iv_flash);
        flash.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_take).setOnClickListener(this);
        ((SurfaceView) findViewById(R.id.camera)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null when there is no back-facing camera. The next call then
            // throws into the catch below.
            camera = Camera.open();
            // Turns the preview by 90 degrees for the portrait layout.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only where the device supports it; otherwise the
            // default mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Asks for the JPEG to be turned too, but it may still arrive in landscape.
            // saveCropped handles that case.
            parameters.setRotation(90);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            // Frees a half-opened camera before the screen closes.
            releaseCamera();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is also destroyed when the screen leaves the foreground, so the camera is
        // freed then. surfaceCreated reopens it on return.
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Back returns RESULT_CANCELED with no data.
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.iv_flash) {
            toggleFlash();
        } else if (id == R.id.iv_take) {
            takePhoto();
        }
    }

    private void toggleFlash() {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // Needs torch mode. Without it the user is told and flashOn stays unchanged.
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            Toast.makeText(this, "没有闪光灯", Toast.LENGTH_SHORT).show();
            return;
        }
        flashOn = !flashOn;
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        flash.setImageResource(flashOn ? R.drawable.flash_on : R.drawable.flash_off);
    }

    private void takePhoto() {
        // Ignored while the camera is closed or a shot is pending.
        if (camera == null || taking) return;
        taking = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                if (saveCropped(data)) {
                    // Returns the same path the caller supplied.
                    setResult(RESULT_OK, new Intent().putExtra("IMAGE_PATH", imagePath));
                    finish();
                } else {
                    Toast.makeText(CropActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                    taking = false;
                    // The preview stops after takePicture, so it is restarted to allow another
                    // try.
                    cam.startPreview();
                }
            }
        });
    }

    /**
     * Turns the shot upright (the preview is shown turned by 90 degrees), cuts out the part under
     * the frame and writes it to imagePath.
     */
    private boolean saveCropped(byte[] data) {
        Bitmap shot = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (shot == null || imagePath == null) return false;
        // A landscape photo is turned 90 degrees to match the portrait preview before cropping.
        if (shot.getWidth() > shot.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            shot = Bitmap.createBitmap(shot, 0, 0, shot.getWidth(), shot.getHeight(), matrix, true);
        }
        Rect frame = border.getFrameRect();
        // Maps overlay coordinates to photo pixels by the size ratio. Example: view 1080x1920 and
        // photo 2448x3264 give scaleX ≈ 2.267 and scaleY = 1.7. The frame (108, 687, 864x546) then
        // becomes a crop at (244, 1167) of size 1958x928.
        float scaleX = (float) shot.getWidth() / border.getWidth();
        float scaleY = (float) shot.getHeight() / border.getHeight();
        int left = Math.max(0, (int) (frame.left * scaleX));
        int top = Math.max(0, (int) (frame.top * scaleY));
        // Clamped so the crop never runs past the right or bottom edge of the photo.
        int width = Math.min(shot.getWidth() - left, (int) (frame.width() * scaleX));
        int height = Math.min(shot.getHeight() - top, (int) (frame.height() * scaleY));
        // An empty crop region counts as a failure instead of creating a zero-sized bitmap.
        if (width <= 0 || height <= 0) return false;
        Bitmap card = Bitmap.createBitmap(shot, left, top, width, height);
        File file = new File(imagePath);
        // Creates missing parent folders. If that fails, opening the stream throws and the method
        // returns false.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90. compress's own boolean result is the method's result.
            return card.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    // An error while closing is swallowed, so it does not change the value already
                    // returned.
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
