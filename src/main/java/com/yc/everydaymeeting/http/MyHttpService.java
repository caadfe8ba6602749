package com.yc.everydaymeeting.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Static facade over two HTTP stacks: a shared loopj AsyncHttpClient for the handler-based calls,
 * and a new DefaultHttpClient per call, run in a MyHttpTask, for the Handler/code calls.
 */
public class MyHttpService {
	public static final int CONNECTION_TIME_OUT = 60 * 1000;  
	public static final int SO_TIME_OUT = 60 * 1000;
	private static AsyncHttpClient client ;
	public static String userName="";
	/**
	 * Must run before any method that uses client, which stays null until then. The token header
	 * is read once here, so a token saved later reaches requests only after this runs again.
	 */
	public static void initService(){
		client = new AsyncHttpClient();
		client.setTimeout(60 * 1000);
		// At most one retry per request.
		client.setMaxRetriesAndTimeout(1, 60 * 1000);
		client.addHeader("Connection", "keep-alive");
		client.addHeader("Proxy-Connection", "keep-alive");
		String tokenCode=MyApplication.getInstance().getSP().getString(MyApplication.token, "");
		client.addHeader(MyApplication.token, tokenCode);
		client.setUserAgent("MOBILE");
	}
	
	 /**
	  * Builds the query string by hand and does not URL-encode it; only spaces become %20. For
	  * example, pairs a=1 and b=x y give base+url+"?a=1&b=x%20y". A null or empty list adds no
	  * "?".
	  */
	 public static MyHttpTask get(String url, List<NameValuePair> nameValuePairs,Handler handler,int code) {
		StringBuilder urlEx = new StringBuilder(generateUrl(url));
		HttpClient httpClient = new DefaultHttpClient();
		if (nameValuePairs != null && !nameValuePairs.isEmpty()) {
			urlEx.append("?");
			int size = nameValuePairs.size();
			// Stops one short so the last pair is appended below without a trailing "&".
			for (int i = 0; i < size - 1; i++) {
				NameValuePair pair = nameValuePairs.get(i);
				urlEx.append(pair.getName());
				urlEx.append("=");
				urlEx.append(pair.getValue());
				urlEx.append("&");
			}
			NameValuePair pair = nameValuePairs.get(size - 1);
			urlEx.append(pair.getName());
			urlEx.append("=");
			urlEx.append(pair.getValue());
		}

		// The replace covers the whole URL, base included.
		HttpGet request = new HttpGet(urlEx.toString().replace(" ", "%20"));

		setHeader(request);
		
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params,CONNECTION_TIME_OUT);
		HttpConnectionParams.setSoTimeout(params,MyHttpService.SO_TIME_OUT);

		// The result arrives on handler as a Message with what=code. The returned task can be
		// cancelled.
		MyHttpTask task = new MyHttpTask(handler,code);
		task.execute(new TaskRequest(httpClient, request, "GET"));
		return task;
	}
	 
	 /**
		 * get method
		 * @param url url
		 * @param handler AsyncHttpResponseHandler is the asynchronous response handler provided by the loopj library, use this handler when making requests
		 */
		public static void get(String url, RequestParams params,
				AsyncHttpResponseHandler handler) {
			client.get(generateUrl(url), params, handler);
		}
		
		
		/**
		 * Unlike get, url is sent as given, without the base URL.
		 */
		public static void getEx(String url, RequestParams params,
				AsyncHttpResponseHandler handler) {
			client.get(url, params, handler);
		}
		
	/**
	 * post method
	 * @param url url
	 * @param params RequestParams params of request parameters
	 * @param handler AsyncHttpResponseHandler AsyncHttpResponseHandler is the asynchronous response handler provided by the loopj library, use this handler if you want to make a request
	 */
	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler handler) {
		try {
			// A null handler is replaced by a plain loopj handler, so the response is discarded.
			if(handler != null){
				client.post(generateUrl(url), params, handler);
			}else{
				client.post(generateUrl(url), params, new AsyncHttpResponseHandler());
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * post method
	 * @param method method name sent as the "method" parameter
	 * @param json request body sent as the "params" parameter
	 */
	public static void post(String method,String json,AsyncHttpResponseHandler handler) {
		// Posts to the base URL alone. The operation is named by the "method" field, and its
		// arguments travel as JSON in "params".
		RequestParams params=new RequestParams();
		params.put("params", json);
		params.put("method", method);
		client.post(generateUrl(""), params, handler);
	}
	public static void post(String method,String json,File file,AsyncHttpResponseHandler handler) {
		RequestParams params=new RequestParams();
		params.put("params", json);
		params.put("method", method);
		try {
			// If the file cannot be found, nothing is sent and a RuntimeException is thrown.
			params.put("file", file,"image/jpeg");
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
		client.post(generateUrl(""), params, handler);
	}
	public static void stop(Context context,boolean interruptThread){
		// Cancels only loopj requests tied to context. Tasks from the Handler-based methods are
		// not affected.
		client.cancelRequests(context, interruptThread);
	}
	/**
	 * post request
	 * @param url request url
	 * @param nameValuePairs params parameter
	 * @param handler Handler event handler receives the returned result
	 * @param code int action code
	 * @return MyHttpTask MyHttpTask asynchronous task
	 */
	public static MyHttpTask post(String url,
			List<NameValuePair> nameValuePairs,Handler handler,int code) {
		// Each call gets its own DefaultHttpClient, so these requests do not share the loopj
		// client's cookies.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost request = new HttpPost(generateUrl(url));
		setHeader(request);
		MyHttpTask task = null;
		try {
			// A null list sends the POST with no body.
			if (nameValuePairs != null) {
				request.setEntity(new UrlEncodedFormEntity(nameValuePairs,
						"UTF-8"));
			}
			HttpParams params = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(params,CONNECTION_TIME_OUT);
			HttpConnectionParams.setSoTimeout(params, SO_TIME_OUT);

			task = new MyHttpTask(handler,code);
			task.execute(new TaskRequest(httpClient, request, "POST"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return task;
	}

	/**
	 * post request
	 * @param url request url
	 * @param nameValuePairs param parameter
	 * @param fileEx file list
	 * @param handler Handler event handler receives the returned result
	 * @param code int action code
	 * @return MyHttpTask MyHttpTask asynchronous task
	 */
	public static MyHttpTask post(Context context,String url,
			List<NameValuePair> nameValuePairs,List<MyFileEntity> fileEx,Handler handler,int code) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost request = new HttpPost(generateUrl(url));
		setHeader(request);
		MultipartEntity entity = new MultipartEntity();
		MyHttpTask task = null;

		try {
			// All text parts are added before the file parts, each group in list order. The
			// context argument is not read.
			if (nameValuePairs != null) {
				for (int i = 0; i < nameValuePairs.size(); i++) {
					entity.addPart(nameValuePairs.get(i).getName(),new StringBody(nameValuePairs.get(i).getValue(), Charset.forName("UTF-8")));
				}
			}
			if (fileEx != null && fileEx.size() != 0) {
				for (int i = 0; i < fileEx.size(); i++) {
					MyFileEntity myFile = fileEx.get(i);
					FileBody fileBody = new FileBody(myFile.getFile());
					entity.addPart(myFile.getName(), fileBody);
				}
			}
			request.setEntity(entity);
			HttpParams params = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(params,CONNECTION_TIME_OUT);
			HttpConnectionParams.setSoTimeout(params, SO_TIME_OUT);

			task = new MyHttpTask(handler,code);
			task.execute(new TaskRequest(httpClient, request, "POST"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return task;
	}
	/**
	 * post request
	 * @param url request url
	 * @param nameValuePairs param parameter
	 * @param fileEx file list
	 * @param handler Handler event handler receives the returned result
	 * @param code int action code
	 * @return MyHttpTask MyHttpTask asynchronous task
	 */
	public static MyHttpTask post(String url,
			List<NameValuePair> nameValuePairs,List<MyFileEntity> fileEx,Handler handler,int code) {
		// Uses the application instance as the context.
		return post(MyApplication.getInstance(),url, nameValuePairs, fileEx, handler, code);
	}
	/**
	 * Sets a persistent CookieStore on the shared client.
	    * @param context
	    */
	   public static void addCookieStore(Context context) {
		   	// From now on, cookies received by the shared client are kept by PersistentCookieStore
		   	// and survive restarts.
		   	PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
		   	client.setCookieStore(myCookieStore);
	   }
	   
	   public static String  getCookieText(Context context){
       	/**
       	 * Reads the stored cookies and joins them as name=value pairs
       	 */
		   PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
			// Also hands the full list to MyUtil.setCookies. Cookies with an empty name or value
			// are left out of the text. For example, sid=abc and lang=en give "sid=abc;lang=en;".
			// An empty store gives "".
			List<Cookie> cookies = myCookieStore.getCookies();
			Log.d("xgx", "cookies.size() = "+cookies.size());
			MyUtil.setCookies(cookies);
			for(Cookie cookie: cookies){
				Log.d("xgx", "cookie: " + cookie.getName());
			}
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < cookies.size(); i++) {
				Cookie cookie = cookies.get(i);
				String name = cookie.getName();
				String value = cookie.getValue();
				if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
					sb.append(name + "=");
					sb.append(value + ";");
				}
			}
			Log.e("cookie", "cookie text length = " + sb.length());
		
			return sb.toString();
       }
	   
	/**
	 * Get the filename
	 * @param httpurl from url
	 * @return the file name, or null if the headers are unavailable
	 */
	public static String getFileName(String httpurl) {
		// Opens a network connection, so it must run off the main thread. Takes whatever follows
		// the first "=" after "filename" in a header value, without quotes or later parameters;
		// for example, attachment; filename="a.pdf" gives a.pdf. If nothing matches or the
		// connection fails, it returns the last path segment of the URL.
		String filename = "";
		URLConnection conn = null;
		try {
			URL url = new URL(httpurl);
			conn = url.openConnection();
			if (conn == null) {
				return null;
			}
			Map<String, List<String>> hf = conn.getHeaderFields();
			if (hf == null) {
				return null;
			}
			Set<String> keys = hf.keySet();
			if (keys == null) {
				return null;
			}
			boolean flag = false;
			for (String key : keys) {
				List<String> values = hf.get(key);
				for (String value : values) {
					try {
						// Header bytes are read back as ISO-8859-1 and decoded as GBK, so file
						// names in that encoding come out as text.
						value = new String(value.getBytes("ISO-8859-1"), "GBK");
						int location = value.indexOf("filename");
						if (location >= 0) {
							value = value.substring(location
									+ "filename".length());
							location = value.indexOf("=");
							filename = value.substring(location + 1);
							int end = filename.indexOf(";");
							if (end >= 0) {
								filename = filename.substring(0, end);
							}
							filename = filename.trim().replace("\"", "");
							flag = true;
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				// Stops after the first header key with a match; a later value under the same key
				// can still overwrite filename.
				if (flag) {
					break;
				}
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn instanceof HttpURLConnection) {
				((HttpURLConnection) conn).disconnect();
			}
		}
		if (filename == null || "".equals(filename)) {
			return (httpurl.substring(httpurl.lastIndexOf("/") + 1));
		} else {
			return filename;
		}

	}
	/**
	 * Prepends the base url
	 * @param url url
	 * @return String All connected url Address
	 */
	private static String generateUrl(String url) {
		Log.i("xgxurl", MyURL.kBaseURL+url);
		// Plain concatenation: no slash is added or removed between the base and url.
		return MyURL.kBaseURL + url;
	}
	/**
	 * Hook for request headers; currently sets none
	 * @param request http request object
	 */
	private static void setHeader(HttpRequestBase request) {
	}

	
    public static void post(Context context,String url, HttpEntity entity,  AsyncHttpResponseHandler responseHandler) {  
        // url is used as given, without the base URL.
        client.post(context, url, entity, null,responseHandler);  
    }

	public static void addHeader(Context context, String userName, String pwd) {
		// Posts userName and pwd as form fields to mobile/login.shtml on the shared client and
		// discards the response. The context argument is not read.
		RequestParams params=new RequestParams();
		params.put("userName", userName);
		params.put("pwd", pwd);
		MyHttpService.post("mobile/login.shtml", params, new AsyncHttpResponseHandler());
	}

}
