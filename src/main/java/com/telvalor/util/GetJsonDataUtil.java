/*
 * Reads an assets file as UTF-8 and returns its text joined into one string.
 */
package com.telvalor.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 读取 assets 中的 json 文件
 */
public class GetJsonDataUtil {

	public String getJson(Context context, String fileName) {
		StringBuilder sb = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips line endings and they are not added back, so lines are joined
				// with no separator.
				sb.append(line);
			}
		} catch (IOException e) {
			// After a read error, whatever was read so far is returned, which may be an empty
			// string.
			e.printStackTrace();
		}
		return sb.toString();
	}
}
