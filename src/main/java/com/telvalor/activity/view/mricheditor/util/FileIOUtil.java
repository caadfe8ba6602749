/*
 * Reads a whole file into a byte array by streaming it through a fixed buffer, with helpers that
 * turn a path into a File and close streams quietly. The path overload maps a null or
 * whitespace-only path to a null File, which the File overload then rejects. The File overload
 * returns null for a missing file or on any IOException. Both streams are closed in the finally
 * block whether reading succeeds or fails.
 */
package com.telvalor.activity.view.mricheditor.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileIOUtil {


    /**
     * Chunk size used both to allocate the read buffer and as the maximum length of each read
     * call.
     */
    private static int sBufferSize = 8192;
    /**
     * 通过流读取整个文件
     *
     * @param filePath 文件路径
     * @return byte[]
     */
    public static byte[] readFile2BytesByStream(final String filePath) {
        return readFile2BytesByStream(getFileByPath(filePath));
    }


    /**
     * 通过流读取整个文件
     *
     * @param file 文件
     * @return byte[]
     */
    public static byte[] readFile2BytesByStream(final File file) {
        if (!isFileExists(file)) return null;
        FileInputStream fis = null;
        ByteArrayOutputStream os = null;
        try {
            fis = new FileInputStream(file);
            os = new ByteArrayOutputStream();
            byte[] b = new byte[sBufferSize];
            int len;
            // read returns -1 at end of file, and each pass copies only len bytes. For example, a
            // 10000-byte file is copied as 8192 bytes and then 1808.
            while ((len = fis.read(b, 0, sBufferSize)) != -1) {
                os.write(b, 0, len);
            }
            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeIO(fis, os);
        }
    }


    /**
     * Null entries are skipped, and a failed close is only logged, so the remaining closeables are
     * still closed.
     */
    public static void closeIO(final Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static File getFileByPath(final String filePath) {
        return isSpace(filePath) ? null : new File(filePath);
    }

    /**
     * True for null, empty, or whitespace-only input; for example "  " gives true, while " a"
     * returns false on reaching index 1.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    private static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }
}
