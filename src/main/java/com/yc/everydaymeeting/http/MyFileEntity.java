/*
 * Carries one file to upload together with its field name, URL and a type string, and offers a
 * static lookup from a picker Uri to a file-system path. getPath tries file URIs first, then
 * document URIs by provider authority, then other content URIs. Wherever a provider row is needed
 * it goes through getDataColumn, which reads MediaStore's DATA column.
 */
package com.yc.everydaymeeting.http;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * 上传的一个文件：表单字段名、本地文件、类型和服务器地址
 */
public class MyFileEntity {
	private String name;
	private File file;
	private String type;
	private String url;

	public MyFileEntity(String name, File file, String type, String url) {
		this.name = name;
		this.file = file;
		this.type = type;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public File getFile() {
		return file;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * 选择文件返回的 Uri（file:// 或 ContentProvider 的 content://）对应的本地路径，找不到时返回 null
	 */
	public static String getPath(Context context, Uri uri) {
		// file URIs already carry the path, so no query is made.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			String[] split = docId.split(":");
			String authority = uri.getAuthority();
			if ("com.android.externalstorage.documents".equals(authority)) {
				if ("primary".equalsIgnoreCase(split[0])) {
					// Document id "primary:Download/a.pdf" splits into "primary" and
					// "Download/a.pdf", giving the external storage directory plus
					// "/Download/a.pdf".
					return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
				}
				// 其他卷（如外置 SD 卡）挂在 /storage/<卷 id> 下
				return "/storage/" + split[0] + "/" + (split.length > 1 ? split[1] : "");
			} else if ("com.android.providers.downloads.documents".equals(authority)) {
				// Such ids hold the path itself after the four-character prefix.
				if (docId.startsWith("raw:")) {
					return docId.substring(4);
				}
				try {
					Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
					return getDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					return null;
				}
			} else if ("com.android.providers.media.documents".equals(authority)) {
				Uri contentUri = null;
				if ("image".equals(split[0])) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(split[0])) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(split[0])) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				// Id "image:42" queries the Images table for _id 42; any other kind leaves
				// contentUri null, which getDataColumn returns as null.
				return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
			}
			return null;
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(context, uri, null, null);
		}
		return null;
	}

	private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		if (uri == null) {
			return null;
		}
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
			// Only the first row is read. Any failure gives null, and the cursor is closed in
			// finally on every path.
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
