package com.telvalor.publicsharelibs;

import android.content.Context;

import com.telvalor.timutil.FileUtil;

import java.io.File;

/**
 * File helpers of the shared base screens.
 */
public class FileUtils {

    /**
     * Opens a downloaded file in an app that can show it, chosen by the file's extension.
     */
    public static void startActionFile(File file, Context context) {
        FileUtil.openFile(file, context);
    }
}
