package com.telvalor.publicsharelibs;

import android.net.Uri;
import android.os.Environment;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;

import java.io.File;

/**
 * Starts a TakePhoto pick the way the app's screens want it. Every picture comes back compressed,
 * so callers read TImage.getCompressPath().
 */
public class CustomHelper {
    /** take a picture with the camera */
    public static final int FROM_CAMERA = 0;
    /** pick one picture from the gallery */
    public static final int FROM_GALLERY = 1;
    /** pick up to MAX_PICK pictures */
    public static final int FROM_GALLERY_MULTIPLE = 2;
    private static final int MAX_PICK = 9;

    public static CustomHelper of() {
        return new CustomHelper();
    }

    public void onClick(int type, TakePhoto takePhoto) {
        takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), false);
        switch (type) {
            case FROM_CAMERA:
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                takePhoto.onPickFromCapture(Uri.fromFile(file));
                break;
            case FROM_GALLERY:
                takePhoto.onPickFromGallery();
                break;
            case FROM_GALLERY_MULTIPLE:
                takePhoto.onPickMultiple(MAX_PICK);
                break;
            default:
                break;
        }
    }
}
