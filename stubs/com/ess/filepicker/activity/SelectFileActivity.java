// Stand-in for ess FilePicker (not served): picks files through the platform's document chooser and answers with them (copied into the cache folder) under "extra_result_selection".
package com.ess.filepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Unlike the library, which shows its own browser of files on storage and returns their real
 * paths, this stub hands the choice to the platform's document chooser and returns copies made in
 * the cache folder. Extensions are turned into MIME types here, so an extension with no known type
 * is dropped, and if no extension is known every file is offered.
 */
public class SelectFileActivity extends Activity {
	public static final String EXTRA_MAX_COUNT = "extra_max_count";
	public static final String EXTRA_FILE_TYPES = "extra_file_types";
	public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
	private static final int REQUEST_CHOOSE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) return;
		ArrayList<String> mimeTypes = new ArrayList<>();
		String[] types = getIntent().getStringArrayExtra(EXTRA_FILE_TYPES);
		if (types != null) {
			for (String type : types) {
				String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.toLowerCase(Locale.ROOT));
				if (mime != null && !mimeTypes.contains(mime)) mimeTypes.add(mime);
			}
		}
		Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
				.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
		if (!mimeTypes.isEmpty()) chooser.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
		startActivityForResult(chooser, REQUEST_CHOOSE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CHOOSE) return;
		ArrayList<EssFile> files = new ArrayList<>();
		if (resultCode == RESULT_OK && data != null) {
			int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
			ClipData clip = data.getClipData();
			if (clip != null) {
				for (int i = 0; i < clip.getItemCount() && files.size() < max; i++) add(files, clip.getItemAt(i).getUri());
			} else if (data.getData() != null) {
				add(files, data.getData());
			}
		}
		if (files.isEmpty()) setResult(RESULT_CANCELED);
		else setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, files));
		finish();
	}

	private void add(ArrayList<EssFile> files, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			files.add(new EssFile(uri.getPath()));
			return;
		}
		String name = "file_" + System.currentTimeMillis();
		try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
			if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
		} catch (Exception ignored) {
			// keeps the generated name
		}
		File dir = new File(getCacheDir(), "picked");
		dir.mkdirs();
		File file = new File(dir, name);
		try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			if (in == null) return;
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
			files.add(new EssFile(file.getPath()));
		} catch (Exception e) {
			file.delete();
		}
	}
}
