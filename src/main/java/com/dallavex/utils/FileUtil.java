package com.dallavex.utils;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.yc.everydaymeeting.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * File helpers of the file picker: suffix checks, readable sizes, type icons and the removable
 * storage's path.
 */
public class FileUtil {

    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] AUDIO = {"mp3", "wav", "amr", "aac", "m4a", "ogg", "flac"};

    /**
     * Whether the file name ends with one of the suffixes (case ignored), e.g. "a.JPG" with "jpg".
     */
    public static boolean checkSuffix(String fileName, String[] fileSuffix) {
        if (fileName == null || fileSuffix == null) {
            return false;
        }
        String lower = fileName.toLowerCase(Locale.ROOT);
        for (String suffix : fileSuffix) {
            if (suffix != null && lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A size in bytes as text: "0B", "512B", "1.50KB", "2.00MB", "1.00GB".
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileS == 0) {
            return "0B";
        }
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        }
        return df.format((double) fileS / 1073741824) + "GB";
    }

    /**
     * The icon of a file by its type: pictures, sound, anything else.
     */
    public static int getFileTypeImageId(Context context, String fileName) {
        if (checkSuffix(fileName, IMAGE)) {
            return R.drawable.iconfont_pic;
        } else if (checkSuffix(fileName, AUDIO)) {
            return R.drawable.fdc_png;
        }
        return R.drawable.fcv_png;
    }

    /**
     * The path of the removable storage (SD card), or null when there is none.
     */
    public static String getStoragePath(Context context) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (sm == null) {
            return null;
        }
        List<StorageVolume> volumes = sm.getStorageVolumes();
        for (StorageVolume volume : volumes) {
            if (volume.isRemovable() && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                File dir = volume.getDirectory();
                if (dir != null) {
                    return dir.getAbsolutePath();
                }
            }
        }
        return null;
    }
}
