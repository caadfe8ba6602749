package com.telvalor.timutil;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.yc.everydaymeeting.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files of the chat: the cache where received files, images and voice clips are kept, and
 * opening a file in another app.
 */
public class FileUtil {

    /**
     * The folder that received chat files are downloaded to.
     */
    private static File getCacheDir() {
        Context context = MyApplication.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Full path of a file of that name in the chat cache.
     */
    public static String getCacheFilePath(String fileName) {
        return new File(getCacheDir(), fileName).getAbsolutePath();
    }

    public static boolean isCacheFileExist(String fileName) {
        return new File(getCacheDir(), fileName).exists();
    }

    /**
     * Whether a file of that name is in the public folder of the given type, e.g.
     * Environment.DIRECTORY_DOWNLOADS.
     */
    public static boolean isFileExist(String fileName, String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        return dir != null && new File(dir, fileName).exists();
    }

    /**
     * Writes a stream to a file of that name in the chat cache and returns the file, or null when
     * it can't be written.
     */
    private static File createFile(InputStream is, String fileName) {
        File file = new File(getCacheDir(), fileName);
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            try {
                is.close();
                if (os != null) os.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The file a capture screen writes its picture to.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * Local path of a picked document. A content uri that has no file behind it is copied into the
     * chat cache under its display name. Returns null when nothing can be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        try {
            InputStream is = resolver.openInputStream(uri);
            if (is == null) return null;
            File file = createFile(is, new File(name).getName());
            return file == null ? null : file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens the file in an app chosen by the MIME type of its extension; a toast tells when no
     * app can open it.
     */
    public static void openFile(File file, Context context) {
        String name = file.getName();
        String extension = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
