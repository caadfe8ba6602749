/*
 * Provides shared HTTP plumbing and string helpers for the SDK. operation picks a base URL from
 * getAPI by type and appends the path. It opens a connection with a timeout and lets a
 * ResponseHandler prepare the request in onPrepare, then dispatches on the status code. A 200
 * reply goes to readResponse; any other status becomes a BaseException carrying either the
 * server's error header or the status itself. Network failures map to negative CODE_ constants,
 * and an opened connection is disconnected whatever the outcome. The static helpers cover stream
 * reading, byte-to-hex formatting, truncated MD5, character-class checks and charset name
 * selection.
 */
package com.pelrofen.sdk;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;

public class ApiBase {
	public String TAG = "BaseAPI";
	/**
	 * operation throws -112 for unknown-host failures and -200 for other I/O failures. -111 is the
	 * fallback when a 406 reply lacks a usable error header, while 406 and 200 are plain HTTP
	 * statuses.
	 */
	public final static int CODE_ERROR_UNKNOWN_HOST = -112;
	public final static int CODE_ERROR_406 = 406;
	public final static int CODE_ERROR_UNKNOW_406 = -111;
	public final static int CODE_ERROR_OPENCONN = -200;
	public final static int CODE_ERROR_IO = -201;
	public final static int CODE_OK_200 = 200;
	/**
	 * Milliseconds; operation applies it to both the connect and read timeouts and substitutes it
	 * when a caller passes 0.
	 */
	public static final int DEFAULT_TIMEOUT = 12000;

	public void debug(String tag, String message) {
		Log.e(TAG, message);
	}
    
	/**
	 * Drains the whole stream in 1 KB chunks into memory before decoding it as UTF-8, so a
	 * multibyte character split across chunks still decodes correctly. The stream is closed in
	 * every case, and a read error returns null rather than partial text.
	 */
	static String readStream(InputStream is) {
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();
    	byte[] buffer = new byte[1024];
    	String result = null;
    	try {
    		int len;
    		while((len = is.read(buffer)) != -1) {
    			bos.write(buffer, 0, len);
    		}
    		result = bos.toString("utf-8");
    		bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
    	return result;
	}
	
	/**
	 * Maps a request type to a base URL: 0 is a sandbox host over plain HTTP and 1 to 3 are HTTPS
	 * paths. Any other type yields an empty string, so the path given to operation becomes the
	 * whole URL.
	 */
	public String getAPI(int type) {
		if(type == 1) {
			return "https://bcrs.sdk.example/bcr";
		} else if(2 == type) {
			return "https://download.sdk.example/app";
		} else if(3 == type) {
			return "https://download.sdk.example/";
		} else if(type == 0) {
			return "http://a-sandbox.sdk.example";
		}
		return "";
	}

	public void operation(String url, ResponseHandler handler, int type) throws BaseException {
		operation(url, handler, type, DEFAULT_TIMEOUT);
	}

	/**
	 * @param url 接口路径，拼接在 getAPI(type) 之后
	 * @param timeout 为0时使用默认超时
	 */
	public void operation(String url, ResponseHandler handler, int type, int timeout) throws BaseException {
		HttpURLConnection conn = null;
		String api = getAPI(type);
        try {
        	// The path is concatenated with no separator, so url must supply its own leading slash
        	// wherever the base has no trailing one.
        	conn = (HttpURLConnection) new URL(api + url).openConnection();
        	// 0 selects the 12-second default; the same value bounds connecting and each read.
        	timeout = timeout == 0 ? DEFAULT_TIMEOUT : timeout;
        	conn.setConnectTimeout(timeout);
        	conn.setReadTimeout(timeout);
			// onPrepare must run before getResponseCode, because that call sends the request and
			// the method and body can no longer be changed afterwards.
			if(handler != null) {
				handler.onPrepare(conn);
			}
			int code = conn.getResponseCode();
			debug(TAG, "ResponseCode: " + code);
			switch (code) {
				case CODE_OK_200: {
					if(handler != null) {
						handler.readResponse(conn);
					}
					break;
				}
				case CODE_ERROR_406: {
					// For 406 the X-IS-Error-Code header carries the real error; getHeaderFieldInt
					// yields -111 when the header is absent or not an integer.
					int errorCode = conn.getHeaderFieldInt("X-IS-Error-Code", CODE_ERROR_UNKNOW_406);
					debug(TAG, "ResponseCode(406):" + errorCode);
					throw new BaseException(errorCode);
				}
				// Any other status, including other 2xx codes, is thrown unchanged as the error
				// code.
				default:
					throw new BaseException(code);
			}
        } catch (UnknownHostException e) {
			// 没网络链接
			throw new BaseException(CODE_ERROR_UNKNOWN_HOST, e);
		} catch (IOException e) {
			// Every other I/O failure collapses into -200; UnknownHostException must keep its
			// earlier catch because it is a subclass of IOException.
			e.printStackTrace();
			// 连接或读写出错
			throw new BaseException(CODE_ERROR_OPENCONN, e);
		} finally {
			// Releasing the connection in finally covers success, a thrown BaseException and an
			// I/O failure alike.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * operation calls onPrepare before sending, to configure and write the request, and calls
	 * readResponse only for a 200 reply. onPrepare does nothing by default, so a handler without a
	 * request body need only implement readResponse.
	 */
	public abstract static class ResponseHandler {

		public abstract void readResponse(HttpURLConnection conn) throws BaseException;
		
		public void onPrepare(HttpURLConnection conn) throws PostException {};
	}
	
	/**
	 * Splits the byte into high and low nibbles, and the mask keeps negative bytes in range; for
	 * example, (byte)0xA3 gives "a3" in lowercase.
	 */
	public static String byteHEX(byte bt) {
    	char hex[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		char rs[] = new char[2];
		rs[0] = hex[(bt >>> 4) & 0x0f];
		rs[1] = hex[bt & 0x0f];
		return new String(rs);
    }
	
	/**
	 * Compares two CharSequences.
	 */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
        	return true;
        }
        int length;
        // A null on either side is unequal unless both are the same reference, so two nulls are
        // equal. Lengths are compared first; then two Strings use String.equals, and mixed types
        // compare char by char, so a String and a StringBuilder holding the same text are equal.
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }
    
	public static String formatNumber(String text) {
		return text;
	}
	
	public static boolean isEmpty(CharSequence input) {
		return (input == null || input.length() == 0);
	}
	
	/**
	 * Checks whether c is a visible ASCII character (space excluded), CR or LF.
	 */
	public static boolean isPrintableAscii(final char c) {
		final int asciiFirst = 0x20;  // excluded
	    final int asciiLast = 0x7E;  // included
		return (asciiFirst < c && c <= asciiLast) || c == '\r' || c == '\n';
	}
	
	/**
	 * Checks whether input contains only characters accepted by isPrintableAscii.
	 */
	public static boolean isPrintableAsciiOnly(final CharSequence input) {
	    // A null input throws NullPointerException on length(), and an empty sequence returns
	    // true.
	    final int length = input.length();
	    for (int i = 0; i < length; i++) {
	        if (!isPrintableAscii(input.charAt(i))) {
	            return false;
	        }
	    }
	    return true;
	}
	
	/**
	 * 字符串的首字符是否为西欧字符
	 * @param codspace 要检查的字符串
	 * @return 首字符是西欧字符（或字符串为null、空）则返回true, 否则false
	 */
	public static boolean isWestChars(String codspace) {
		if(codspace == null) return true;
		if(codspace.length()<=0) return true;
		byte[] b = null;
		try {
			// Only the first character is encoded, using the "unicode" charset; if that charset is
			// unsupported, b stays null and the method falls back to true.
			b = codspace.substring(0, 1).getBytes("unicode");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(b==null) return true;

		// Any encoding result that is not exactly four bytes counts as western.
		if(b.length==1) return true;
	
		if (b.length != 4) return true;
	
		// Rebuilds a 16-bit value from b[3] as the high byte and b[2] as the low byte, adding 256
		// to undo Java's signed bytes; for example, b[3]=0x4E and b[2]=0x2D give 0x4E2D.
		int ib = ((b[3] < 0) ? b[3] + 256 : b[3]) << 8;
		ib += (b[2] < 0) ? 256 + b[2] : b[2];
	
		// Values below 0x2000 count as western; anything at or above 0x2000 returns false.
		if (ib < 0x2000) return true;
	
		return false;
	}

	/**
	 * 根据供应商返回字符集名称
	 * @param charset
	 * @param vendor
	 * @return docomo 的 Shift_JIS 返回 "docomo-shift_jis-2007"，否则返回原字符集名称
	 */
	public static String nameForVendor(String charset, String vendor) {
		if(vendor!=null && vendor.equalsIgnoreCase("docomo") ) {
			boolean exre = false;
			if(charset!=null) {
				int len = charset.length();
				// The length test is a cheap prefilter: length 4 fits "sjis" and length 9 fits
				// both shift-jis spellings, before the case-insensitive comparisons run.
				if(len==4||len==9)
					exre = charset.equalsIgnoreCase("shift_jis") || charset.equalsIgnoreCase("shift-jis") || charset.equalsIgnoreCase("sjis");
			}
			if(exre) return "docomo-shift_jis-2007";
		}
		
		return charset;
	}

	public static String nameForDefaultVendor(String charset) {
		String vendor = "null";
		
		if(vendor!=null && vendor.equalsIgnoreCase("docomo") ) {
			boolean exre = false;
			if(charset!=null) {
				int len = charset.length();
				if(len==4||len==9)
					exre = charset.equalsIgnoreCase("shift_jis") || charset.equalsIgnoreCase("shift-jis") || charset.equalsIgnoreCase("sjis");
			}
			if(exre) return "docomo-shift_jis-2007";
		}
		
		return charset;
	}

	/**
	 * 将传入的字符串进行MD5摘要，返回十六进制串的前16位；失败时返回原字符串
	 */
	public static String toMD516(String data) {
	    // Hex-encodes all 16 digest bytes into 32 lowercase characters and keeps the first 16,
	    // which covers the first 8 bytes. Any failure, including the NullPointerException from a
	    // null data, returns data itself.
	    try {  
	        MessageDigest messageDigest = MessageDigest.getInstance("MD5");  
	        messageDigest.update(data.getBytes("utf-8")); 
	        byte[] bytes = messageDigest.digest();
	        StringBuilder sb = new StringBuilder();  
	        for (int i = 0; i < 16; i++) {
	        	sb.append(byteHEX(bytes[i]));
	        }
	        return sb.toString().substring(0, 16);  
	    } catch (Exception e) {  
			e.printStackTrace();
	    }
	    return data;  
	}
}
