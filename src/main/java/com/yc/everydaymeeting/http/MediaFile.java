/*
 * Classifies files by extension through a static table built once at class load, which maps
 * upper-case extensions to a media kind and MIME type. getFileType1 cuts a path down to its file
 * name with getFileName, takes the text after the last dot and looks it up. The audio, video and
 * image checks accept either a looked-up type or a path and treat null as not matching.
 * getVideoThumbnail reads a frame with MediaMetadataRetriever from a local path or a URL.
 */
package com.yc.everydaymeeting.http;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;
import java.util.Locale;

/**
 * 按文件扩展名判断媒体类型（图片、音频、视频），取文件名和视频缩略图
 */
public class MediaFile {

	/**
	 * FILE_TYPE_UNKNOWN is never put in the table; an unknown extension gives a null type instead.
	 */
	public static final int FILE_TYPE_UNKNOWN = 0;
	public static final int FILE_TYPE_AUDIO = 1;
	public static final int FILE_TYPE_VIDEO = 2;
	public static final int FILE_TYPE_IMAGE = 3;

	/**
	 * 一种媒体类型：大类和 MIME 类型
	 */
	public static class MediaFileType {
		public final int fileType;
		public final String mimeType;

		MediaFileType(int fileType, String mimeType) {
			this.fileType = fileType;
			this.mimeType = mimeType;
		}
	}

	/**
	 * Keys are upper-case only, so lookups upper-case first; Locale.ROOT keeps that independent of
	 * the device language.
	 */
	private static final HashMap<String, MediaFileType> sFileTypeMap = new HashMap<>();

	private static void addFileType(String extension, int fileType, String mimeType) {
		sFileTypeMap.put(extension, new MediaFileType(fileType, mimeType));
	}

	static {
		addFileType("MP3", FILE_TYPE_AUDIO, "audio/mpeg");
		addFileType("M4A", FILE_TYPE_AUDIO, "audio/mp4");
		addFileType("WAV", FILE_TYPE_AUDIO, "audio/x-wav");
		addFileType("AMR", FILE_TYPE_AUDIO, "audio/amr");
		addFileType("AWB", FILE_TYPE_AUDIO, "audio/amr-wb");
		addFileType("WMA", FILE_TYPE_AUDIO, "audio/x-ms-wma");
		addFileType("OGG", FILE_TYPE_AUDIO, "audio/ogg");
		addFileType("AAC", FILE_TYPE_AUDIO, "audio/aac");
		addFileType("FLAC", FILE_TYPE_AUDIO, "audio/flac");
		addFileType("MID", FILE_TYPE_AUDIO, "audio/midi");

		addFileType("MP4", FILE_TYPE_VIDEO, "video/mp4");
		addFileType("M4V", FILE_TYPE_VIDEO, "video/mp4");
		addFileType("3GP", FILE_TYPE_VIDEO, "video/3gpp");
		addFileType("3GPP", FILE_TYPE_VIDEO, "video/3gpp");
		addFileType("3G2", FILE_TYPE_VIDEO, "video/3gpp2");
		addFileType("WMV", FILE_TYPE_VIDEO, "video/x-ms-wmv");
		addFileType("ASF", FILE_TYPE_VIDEO, "video/x-ms-asf");
		addFileType("AVI", FILE_TYPE_VIDEO, "video/avi");
		addFileType("MOV", FILE_TYPE_VIDEO, "video/quicktime");
		addFileType("MKV", FILE_TYPE_VIDEO, "video/x-matroska");
		addFileType("FLV", FILE_TYPE_VIDEO, "video/x-flv");
		addFileType("RMVB", FILE_TYPE_VIDEO, "video/vnd.rn-realvideo");
		addFileType("TS", FILE_TYPE_VIDEO, "video/mp2ts");
		addFileType("WEBM", FILE_TYPE_VIDEO, "video/webm");

		addFileType("JPG", FILE_TYPE_IMAGE, "image/jpeg");
		addFileType("JPEG", FILE_TYPE_IMAGE, "image/jpeg");
		addFileType("GIF", FILE_TYPE_IMAGE, "image/gif");
		addFileType("PNG", FILE_TYPE_IMAGE, "image/png");
		addFileType("BMP", FILE_TYPE_IMAGE, "image/x-ms-bmp");
		addFileType("WEBP", FILE_TYPE_IMAGE, "image/webp");
	}

	/**
	 * 路径、地址或文件名的类型（按最后一个"."后的扩展名，忽略"?"后的参数），未知类型返回 null
	 */
	public static MediaFileType getFileType1(String path) {
		if (path == null) {
			return null;
		}
		String name = getFileName(path);
		int lastDot = name.lastIndexOf('.');
		// With no dot the whole name is looked up. "clip.final.mp4" gives "mp4", then "MP4", which
		// is video. "notes.txt" gives null, and "a." gives an empty extension and null.
		String extension = lastDot < 0 ? name : name.substring(lastDot + 1);
		return sFileTypeMap.get(extension.toUpperCase(Locale.ROOT));
	}

	public static boolean isAudioFileType(MediaFileType type) {
		return type != null && type.fileType == FILE_TYPE_AUDIO;
	}

	public static boolean isVideoFileType(MediaFileType type) {
		return type != null && type.fileType == FILE_TYPE_VIDEO;
	}

	public static boolean isImageFileType(MediaFileType type) {
		return type != null && type.fileType == FILE_TYPE_IMAGE;
	}

	public static boolean isAudioFileType(String path) {
		return isAudioFileType(getFileType1(path));
	}

	public static boolean isVideoFileType(String path) {
		return isVideoFileType(getFileType1(path));
	}

	public static boolean isImageFileType(String path) {
		return isImageFileType(getFileType1(path));
	}

	/**
	 * 地址或路径中最后一个"/"之后的文件名，去掉"?"后的参数
	 */
	public static String getFileName(String path) {
		if (path == null) {
			return "";
		}
		int query = path.indexOf('?');
		if (query >= 0) {
			path = path.substring(0, query);
		}
		// lastIndexOf returns -1 when there is no slash, so the whole string is kept.
		// "dir/sub/a.jpg?w=100" becomes "a.jpg", and "a.jpg" stays "a.jpg".
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * 本地或网络视频的第一帧，取不到时返回 null
	 */
	public static Bitmap getVideoThumbnail(String path) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			// This is a prefix test, so "https" addresses take this branch too; the map overload
			// passes an empty set of request headers.
			if (path.startsWith("http")) {
				retriever.setDataSource(path, new HashMap<String, String>());
			} else {
				retriever.setDataSource(path);
			}
			// Any exception, including the NullPointerException from a null path, ends in null.
			return retriever.getFrameAtTime();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				// Release runs on every path; its own failure is swallowed so it cannot replace
				// the returned frame.
				retriever.release();
			} catch (Exception ignored) {
			}
		}
	}
}
