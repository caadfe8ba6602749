/*
 * Requests license authorization from the server and keeps the results in a private
 * SharedPreferences file. updateUsage builds a plain-text body from the app id, the key and a
 * persisted device id, then POSTs it. It stores the raw reply under AUTHINFO and passes it to
 * verifyAuthResponse, which parses the JSON, records the secret and maps server errors to negative
 * local codes. getDeviceId2 picks the device id once from several fallbacks and caches it.
 * getAppSignature supplies the uppercase MD5 of an app's first signing certificate, the value
 * verifyAuthResponse compares against the secret.
 */
package com.pelrofen.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * 授权
 *
 */
public final class AuthHelper {
	
    /**
     * Set by verifyAuthResponse before the error code is examined, so it holds the reply's secret
     * even when authorization fails.
     */
    String secret;
    
    Context ctx;
    
    /**
     * Holds the cached device id, the last authorization reply and any values written by saveLong.
     */
    SharedPreferences pref;

    public AuthHelper(Context context) {
        ctx = context;
        pref = ctx.getSharedPreferences("BCREngnie", Context.MODE_PRIVATE);
    }
    
	/**
	 * Parses the single character at index 25 of code, the 26th character, as a digit; for
	 * example, '3' returns 3, and a non-digit returns -1.
	 */
	public static int parseStatusDigit(String code) {
		try {
			String strDigit = code.substring(25, 26);
			return Integer.parseInt(strDigit);
		} catch(NumberFormatException e) {
			e.printStackTrace();
		}
		return -1;
	}
    
    /**
	 * 获取指定应用第一个签名的MD5串（32位十六进制）.
	 */
	static String getAppSignature(Context context, String packageName) {
		// Only signatures[0] is hashed. An unknown package prints its exception and returns null,
		// and an empty signature array also returns null.
		PackageManager pck = context.getPackageManager();
		try {
			PackageInfo packageInfo = pck.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			Signature[] signatures = packageInfo.signatures;
			if (signatures.length > 0) {
				return md5Hex(signatures[0].toByteArray());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 读取流的字符串
	 */
	private static String readText(InputStream is) throws IOException {
		// Each line gets "\n" appended back, so a non-empty result always ends with a newline and
		// CRLF endings become LF.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is,
				"utf-8"));
		StringBuffer sb = new StringBuffer();
		String temp;
		while ((temp = reader.readLine()) != null) {
			sb.append(temp + "\n");
		}
		return sb.toString();
	}

	/**
	 * MD5 to hex
	 */
	private static String md5Hex(byte[] bb) {
		// Yields 32 uppercase hex characters, the same form as the uppercased secret in
		// verifyAuthResponse; returns null if MD5 is unavailable.
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bb);
			byte[] bbb = md.digest();
			final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7',
					'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
			StringBuilder sb = new StringBuilder();
			for (byte b : bbb) {
				sb.append(HEX_DIGITS[(b >> 4) & 0x0f]);
				sb.append(HEX_DIGITS[b & 0x0f]);
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

  /**
   * Blocking network call, which AuthInfoTask runs off the calling thread. It returns
   * verifyAuthResponse's code on HTTP 200, -11 on any exception including no network, and -12 for
   * any other status.
   */
  final int updateUsage(Context context, String appId, String appKey, String signature) {
    HttpURLConnection conn = null;
    try {
      // The body is newline-separated key:value pairs, with connect_interval fixed at 0 and times
      // left empty.
      String args = "app_id:" + appId + "\n"
          + "device_id:" + getDeviceId2(context) + "\n"
          + "app_key:" + appKey + "\n"
          + "connect_interval:0\n"
          + "times:";
      String url = "https://bcrs.sdk.example/bcr/BCRSDK_Update_Usage_2";
      String urlParams = "?app_key=" + appKey + "&app_id=" + appId + "&connect_interval=0";
      conn = (HttpURLConnection) new URL(url + urlParams).openConnection();
      conn.setRequestMethod("POST");
      // send args
      OutputStream os = conn.getOutputStream();
      os.write(args.getBytes("utf-8"));
      int result = conn.getResponseCode();
      Log.d("BCREngine", "response code " + result);
      if (result == HttpURLConnection.HTTP_OK) {
        String authResponse = readText(conn.getInputStream());
        // The raw reply is stored before verification, so it is kept even when verification fails.
        pref.edit().putString("AUTHINFO", authResponse).commit();
        int res = verifyAuthResponse(authResponse, signature);
        return res;
      }
    } catch (UnknownHostException e) {
      return -11;
    } catch (Exception e) {
      e.printStackTrace();
      return -11;
    } finally {
      if (conn != null) conn.disconnect();
    }
    return -12; // 得到授权返回值失败
  }

  final int verifyAuthResponse(String authResponse, String pkcs7) {
    try {
      JSONObject jsonObject = new JSONObject(authResponse);
      int error = jsonObject.optInt("error");
      String secret = jsonObject.optString("secret");
      long deadLine = jsonObject.optLong("deadLine");
      // Times are in seconds since the epoch. A reply without deadLine reads as 0, so a matching
      // signature with no deadline still returns -3.
      long currentDate = System.currentTimeMillis() / 1000;
      Log.d("BCREngine", "auth server result" + error);
      this.secret = secret;
      // 0 if ok, -3 if expired, -5 if app signature doesn't match
      switch (error) {
        case 0:
          // The secret is colon-separated hex; for example, "ab:cd" becomes "ABCD", which puts it
          // in md5Hex's format. The signature check runs first, so a mismatch reports -5 even for
          // an expired license.
          String signatureMD5 = secret.replace(":", "").toUpperCase();
          if (!pkcs7.equals(signatureMD5)) {
            return -5;
          } else if (currentDate > deadLine) {
            return -3;
          } else {
            return 0;
          }
        // Server codes 101 to 104 map to -4, -1, -3 and -6, and unknown codes pass through
        // unchanged. Invalid JSON or a null pkcs7 ends in the catch below and returns -13.
        case 101:
          return -4;
        case 102:
          return -1;
        case 103:
          return -3;
        case 104:
          return -6;
        default:
          return error;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return -13;
    }
  }

  public final long readLong(String key, long defaultValue) {
    return pref.getLong(key, (long) -1);
  }

  /**
   * Returns the cached id when one exists. Otherwise it tries the telephony id, then the
   * ro.serialno property via reflection if that id is empty or has more than 10 zeros, then
   * ANDROID_ID, then the current time in ms. The result is persisted so later calls return the
   * same value.
   */
  final String getDeviceId2(Context context) {
    String key_deviceId = "KEY_DEVICEID";
    String deviceId = pref.getString(key_deviceId, null);
    if (deviceId != null) return deviceId;
    try {
      // getDeviceId can throw, for example without phone permission; the exception is only printed
      // and the fallbacks below take over.
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      deviceId = tm.getDeviceId();
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (TextUtils.isEmpty(deviceId) || isFakeDeviceId(deviceId)) {
      try {
        Class<?> propertyClass = Class.forName("android.os.SystemProperties");
        Method getMethod = propertyClass.getMethod("get", new Class[]{String.class});
        deviceId = (String) getMethod.invoke(propertyClass, new Object[]{"ro.serialno"});
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (TextUtils.isEmpty(deviceId)) {
      deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    if (TextUtils.isEmpty(deviceId)) {
      deviceId = String.valueOf(System.currentTimeMillis());
    }
    pref.edit().putString(key_deviceId, deviceId).commit();
    return deviceId;
  }

  /**
   * deviceId为null或含有超过10个0则被认定为不为合法ID
   */
  private boolean isFakeDeviceId(String deviceId) {
    if (deviceId == null) return true;
    char[] charArray = deviceId.toCharArray();
    // For example, an id of 15 zeros counts as fake, while one with exactly 10 zeros does not.
    int nZeros = 0;
    for (char item : charArray) {
      if (item == '0') nZeros++;
    }
    if (nZeros > 10) return true;
    return false;
  }

  public final void saveLong(String key, long value) {
    pref.edit().putLong(key, value).commit();
  }
}
