/*
 * Provides small string helpers: checks for mobile numbers and numbers, masks a phone number, and
 * joins fields read from member objects.
 */
package com.telvalor.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串校验和拼接
 */
public class StringUtil {

	/**
	 * 11 位手机号，1 开头
	 */
	public static boolean isMobileNum(String mobile) {
		// The number must be exactly 11 digits, start with 1, and have a second digit from 3 to 9.
		// So "13812345678" passes, and "12812345678" and "+8613812345678" fail.
		return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 整数或小数，如"200"、"12.5"
	 */
	public static boolean isNumeric(String str) {
		// An optional minus sign, then digits, then optionally a dot followed by digits. "-3" and
		// "12.5" pass, while "12.", ".5" and "1e3" fail.
		return str != null && str.matches("^-?\\d+(\\.\\d+)?$");
	}

	/**
	 * 手机号中间四位显示为*，如 138****1234
	 */
	public static String changePhone(String phone) {
		// Null or any length other than 11 is returned unchanged. For "13812345678", the first 3
		// and last 4 characters are kept, giving "138****5678".
		if (phone == null || phone.length() != 11) {
			return phone;
		}
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	/**
	 * 成员（选人界面返回的用户，如 UserModel）的 userName，用逗号连接
	 */
	public static String spitList(List<?> list) {
		StringBuilder sb = new StringBuilder();
		for (Object member : list) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			// Each member is converted through fastjson to a JSONObject, and its userName field is
			// read. A member that does not convert to a JSONObject throws ClassCastException, and
			// an empty list gives "".
			sb.append(((JSONObject) JSON.toJSON(member)).getString("userName"));
		}
		return sb.toString();
	}

	/**
	 * 成员（选人界面返回的用户，如 UserModel）的 id 列表
	 */
	public static List<String> spitId(List<?> list) {
		List<String> ids = new ArrayList<>();
		for (Object member : list) {
			// The id field is read the same way as in spitList. A missing id adds a null entry,
			// and the result keeps the list's order.
			ids.add(((JSONObject) JSON.toJSON(member)).getString("id"));
		}
		return ids;
	}
}
