/*
 * Wraps an IM message whose first element is a picture, either received or built from a local file
 * path. showMessage draws a size-capped thumbnail into the bubble and opens the file on a tap.
 * save copies the same file into the public Pictures folder, and Toasts report each outcome.
 */
package com.telvalor.timutil.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.telvalor.timutil.ChatAdapter;
import com.telvalor.timutil.FileUtil;
import com.yc.everydaymeeting.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A picture message; the bubble shows a small copy, a tap opens the picture.
 */
public class ImageMessage extends Message {
    /** longest side of the picture in the bubble, in dp */
    private static final int THUMB_SIZE = 150;

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    public ImageMessage(String path) {
        this(path, false);
    }

    /**
     * @param isOri send the original picture rather than a compressed one; the IM keeps the
     *              picture's file as it is given in either case
     */
    public ImageMessage(String path, boolean isOri) {
        // The path becomes the message's only element, which getPath reads back as element 0.
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message.addElement(elem);
    }

    private String getPath() {
        // The cast relies on element 0 being an image element, which is the case MessageFactory
        // builds this class for.
        return ((TIMImageElem) message.getElement(0)).getPath();
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context) {
        // Rows are reused, so the old bubble content and click handler are removed before drawing.
        clearView(viewHolder);
        // A revoked message shows only its note, so no picture or handler is added.
        if (checkRevoke(viewHolder)) return;
        final String path = getPath();
        ImageView imageView = new ImageView(MyApplication.getContext());
        imageView.setImageBitmap(getThumb(path, context));
        getBubbleView(viewHolder).addView(imageView);
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.openFile(new File(path), context);
            }
        });
        showStatus(viewHolder);
    }

    private static Bitmap getThumb(String path, Context context) {
        // The cap is in pixels: 150 dp at density 2.0 is 300 px.
        int max = (int) (THUMB_SIZE * context.getResources().getDisplayMetrics().density);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the picture's size without loading its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles until both sides fit: 1000 x 600 against 300 goes 1, 2, then 4,
        // giving 250 x 150.
        while (options.outWidth / sample > max || options.outHeight / sample > max) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // decodeFile gives null for a file it cannot read, and the image view then shows nothing.
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public String getSummary() {
        return summary("[图片]");
    }

    /**
     * Copies the picture into the phone's Pictures folder.
     */
    @Override
    public void save() {
        File source = new File(getPath());
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), source.getName());
        // An existing file with the same name is left as it is; nothing is copied.
        if (target.exists()) {
            Toast.makeText(MyApplication.getContext(), "文件已存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // If the folder still cannot be made, opening the output stream throws an IOException and
        // the failure Toast shows.
        target.getParentFile().mkdirs();
        // Try-with-resources closes both streams, even when the copy fails.
        try (InputStream is = new FileInputStream(source); OutputStream os = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            // Only len bytes are written, because the last read can fill just part of the buffer.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            Toast.makeText(MyApplication.getContext(), "已保存到 " + target.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(MyApplication.getContext(), "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
