/*
 * Hosts an X5 WebView page. onCreate wires a JavaScript bridge named Android, a back-key handler,
 * a WebViewClient and a file-chooser chrome client, then setData builds the final URL from intent
 * extras and login data and loads it. As pages start loading, MyWebviewclient recognizes publish
 * and article URLs, fetches their detail with OkGo and rebuilds shareEntity, which the toolbar
 * menu uses for copy, share and barcode actions. shareMethod opens a share board and sets the type
 * and parentId fields, which umShareListener reports to the server when a share starts. Files
 * picked through openFileChooseProcess come back via onActivityResult to whichever upload callback
 * is pending.
 */
package com.telvalor.activity.publish;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.necer.ncalendar.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.umeeting.MeetingBarCodeActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.HtmlRegexpUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class X5WebViewActivity extends Activity {
	X5WebView webView;
	private String url;
	/**
	 * Pending callback from the single-Uri openFileChooser variants; it is stored before the
	 * picker starts and cleared once onActivityResult hands it a value or null.
	 */
	private ValueCallback<Uri> uploadFile;
	/**
	 * Pending callback from onShowFileChooser, which expects an array; onActivityResult wraps the
	 * one picked Uri in a one-element array.
	 */
	private ValueCallback<Uri[]> uploadFiles;
	private PopupMenu mPopupMenu;
	private ImageView mBackImageView;
	private ImageView mFinishImageView;
	private View mLineView;
	private TextView mTitleTextView;
	private ImageView mMoreImageView;
	private String html;
	// 分享时上报的类型和id
	private String type = "";
	/**
	 * type is getTypeStr with its square brackets removed, so "[发布]" becomes "发布"; both fields
	 * stay empty strings until shareMethod runs.
	 */
	private String parentId = "";

	// 底部分享
	private ShareEntity shareEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.yc.everydaymeeting.R.layout.activity_agent_web);
		webView = (X5WebView) findViewById(com.yc.everydaymeeting.R.id.web_filechooser);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		// Registered below under the name Android, so page scripts call methods such as
		// Android.onX5ButtonClicked(). Each annotated method switches one X5 video playback mode.
		WebViewJavaScriptFunction mWebViewJsFunction = new WebViewJavaScriptFunction() {
			@JavascriptInterface
			public void onX5ButtonClicked() {
				enableX5FullscreenFunc();
			}

			@JavascriptInterface
			public void onCustomButtonClicked() {
				disableX5FullscreenFunc();
			}

			@JavascriptInterface
			public void onLiteWndButtonClicked() {
				enableLiteWndFunc();
			}

			@JavascriptInterface
			public void onPageVideoClicked() {
				enablePageVideoFunc();
			}

			@Override
			public void onJsFunctionCalled(String tag) {
			}
		};
		webView.addJavascriptInterface(mWebViewJsFunction, "Android");
		// Consumes back presses only when the page has history. After a successful page start
		// (isNetWork true) it goes back one page; after a load error it swallows the key without
		// navigating. Without history it returns false, so the activity handles back and closes.
		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
						if (isNetWork) {
							if (webView.canGoBack()) {
								webView.goBack();
								return true;
							} else {
								return true;
							}
						}
						return true;
					}
				}
				return false;
			}

		});
		webView.setWebViewClient(new MyWebviewclient());

		// The three openFileChooser overloads and onShowFileChooser cover the different callback
		// signatures the engine may call. Each stores its callback and opens the same picker;
		// returning true tells the engine that uploadFiles will be answered.
		webView.setWebChromeClient(new WebChromeClient() {
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				Log.i("test", "openFileChooser 1");
				uploadFile = uploadMsg;
				openFileChooseProcess();
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg) {

				Log.i("test", "openFileChooser 2");
				uploadFile = uploadMsg;
				openFileChooseProcess();
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				Log.i("test", "openFileChooser 3");
				uploadFile = uploadMsg;
				openFileChooseProcess();
			}

			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
					WebChromeClient.FileChooserParams fileChooserParams) {
				Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
				uploadFiles = filePathCallback;
				openFileChooseProcess();
				return true;
			}
		});
		// initView has to run before setData, because setData's default branch writes to
		// mTitleTextView.
		initView();
		shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
		html = getIntent().getStringExtra("HTML");
		title = Sys.isCheckNull(getIntent().getStringExtra("title"));
		setData();
	}

	/**
	 * Accepts any openable content type. Request code 0 is the only code onActivityResult matches.
	 */
	private void openFileChooseProcess() {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		startActivityForResult(Intent.createChooser(i, "test"), 0);
	}

	/**
	 * Chooses the URL. A deep-link intent carries it in its param query parameter; otherwise the
	 * url extra is rewritten according to what it contains, then loaded or replaced by the bundled
	 * error page.
	 */
	private void setData() {
		if (getIntent().getData() != null) {
			try {
				url = getIntent().getData().getQueryParameter("param");
				Log.i("xgx", url);
			} catch (Exception e) {
				// A deep link without a readable param shows a toast and finishes the activity.
				MyUtil.showToast("链接缺少");
				finish();
			}
		} else {
			url = getIntent().getStringExtra("url");
			if (url == null) {
				url = "";
			}
			// Only the url-extra path checks login. A user who is not logged in is sent to
			// LoginActivity, and this activity closes before anything loads.
			if (!DemoHelper.getInstance().isLoggedIn()) {
				Intent intent = new Intent(this, LoginActivity.class);

				startActivity(intent);
				finish();
				return;
			}

			StringBuilder sb = new StringBuilder();
			if (url.contains("shares/sharePublish.shtml?id=") || url.contains("publish/articleReview.shtml?id=")
					|| url.contains("share/note.shtml?id=")) {
				String token = MyApplication.getInstance().getSP().getString(MyApplication.token, "");
				String userId = "userId=" + LoginInformation.getInstance().getUser().getId();
				String userName = "userName=" + LoginInformation.getInstance().getUser().getUserName();
				String companyId = "companyId=" + Setting.getMyAppSpWithCompany();
				sb.append(userId).append("&").append(userName).append("&").append(companyId).append("&").append("token="
						+ token);
				// For example, "shares/sharePublish.shtml?id=5" becomes kBaseURL +
				// "shares/sharePublish.shtml?id=5&userId=…&userName=…&companyId=…&token=…".
				url = MyURL.kBaseURL + url + "&" + sb.toString();
				// Guarantees isApp=1. With no isApp present, "&isApp=0" is appended and then
				// rewritten to isApp=1 on the next line; an existing isApp=0 is rewritten the same
				// way.
				if (!url.contains("&isApp=")) {
					url += "&isApp=0";
				}
				url = url.replace("isApp=0", "isApp=1");
			} else if (url.startsWith("file:///")) {
				url = url + "";
			} else {
				if (DemoHelper.getInstance().isLoggedIn())
					sb.append("userName=" + LoginInformation.getInstance().getUser().getUserName());
				else
					sb.append("userName=4000000000");
				title = Sys.isCheckNull(getIntent().getStringExtra("title"));
				mTitleTextView.setText(Sys.isCheckNull(title));
				sb.append("&").append("classify=" + title);
				// A meetId extra adds both the meeting id and the user's nickname to the query.
				if (Sys.isNotNull(getIntent().getStringExtra("meetId"))) {
					sb.append("&").append("id=" + getIntent().getStringExtra("meetId"));
					sb.append("&").append("nickName=" + LoginInformation.getInstance().getUser().getNickName());
				}
				String params = sb.toString();
				// A URL opened with the title 官网 is loaded exactly as passed.
				if (!title.equals("官网")) {
					if (url.startsWith("http://") || url.startsWith("https://")) {
						// Absolute URLs are used as format strings: the first %s receives the user
						// name and a second one receives an empty string. A URL without specifiers
						// comes back unchanged, and a format exception leaves url as it was.
						try {
							url = String.format(url, LoginInformation.getInstance().getUser().getUserName(),
									"");
						} catch (Exception e) {
						}
					} else
						url = MyURL.kBaseURL + url + "?" + params;
				}
			}
		}
		// Without an available active network, the bundled error.html is loaded instead of the
		// URL.
		if (isNetworkConnected(this)) {
			webView.loadUrl(url);
		} else
			webView.loadUrl("file:///android_asset/error.html");

	}

	/**
	 * 检查网络连接是否可用
	 */
	public boolean isNetworkConnected(Context context) {
		// Returns true only when an active network exists and reports itself available. A null
		// context or no active network gives false.
		if (context != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.isAvailable();
			}
		}
		return false;
	}

	protected void initView() {
		mBackImageView = (ImageView) findViewById(R.id.iv_back);
		mLineView = findViewById(com.yc.everydaymeeting.R.id.view_line);
		mFinishImageView = (ImageView) findViewById(com.yc.everydaymeeting.R.id.iv_finish);
		mTitleTextView = (TextView) findViewById(com.yc.everydaymeeting.R.id.toolbar_title);
		mBackImageView.setOnClickListener(mOnClickListener);
		mFinishImageView.setOnClickListener(mOnClickListener);
		mMoreImageView = (ImageView) findViewById(com.yc.everydaymeeting.R.id.iv_more);
		mMoreImageView.setOnClickListener(mOnClickListener);
		// Hides the back arrow and its divider from the start, so the toolbar shows only the
		// title, finish and more buttons.
		pageNavigator(View.GONE);
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_back:
				// The back arrow steps back through page history and closes the activity once
				// there is none.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				break;
			case com.yc.everydaymeeting.R.id.iv_finish:
				finish();
				break;
			case com.yc.everydaymeeting.R.id.iv_more:
				showPoPup(v);
				break;
			}
		}
	};

	private void showPoPup(View view) {
		// The popup is created once, on first tap, and reused for later taps.
		if (mPopupMenu == null) {
			mPopupMenu = new PopupMenu(this, view);
			mPopupMenu.inflate(com.yc.everydaymeeting.R.menu.toolbar_menu); // 解析menu布局文件
			mPopupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
		}
		mPopupMenu.show();
	}

	private PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem menuItem) {
			switch (menuItem.getItemId()) {
			case com.yc.everydaymeeting.R.id.refresh:
				webView.reload();
				return true;
			case com.yc.everydaymeeting.R.id.copy:
				if (webView != null) {
					try {
						// Copies the current page URL with isApp=0 rewritten to isApp=1. The catch
						// covers getUrl returning null before any page has loaded.
						toCopy(X5WebViewActivity.this, webView.getUrl().replace("isApp=0", "isApp=1"));
					} catch (Exception e) {
					}
				}
				return true;
			case com.yc.everydaymeeting.R.id.action_share:
				// shareMethod does nothing when shareEntity is null.
				shareMethod(shareEntity);
				return true;
			case com.yc.everydaymeeting.R.id.action_code:
				if (shareEntity != null) {
					Intent intent = new Intent(X5WebViewActivity.this, MeetingBarCodeActivity.class);
					// Passes the url field, which onPageStarted and goToH5WebActivity may have
					// replaced since setData.
					intent.putExtra("barcode", shareEntity.getBarcode()).putExtra("url", url).putExtra("logo",
							shareEntity.getIcon());
					intent.putExtra("title", shareEntity.getTitle());
					// 内容
					intent.putExtra("shareEntity", shareEntity);
					startActivity(intent);
				}
				return true;
			}
			return false;
		}
	};

	private void pageNavigator(int tag) {
		// tag is a View visibility constant applied to both the arrow and the divider.
		mBackImageView.setVisibility(tag);
		mLineView.setVisibility(tag);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each of the four mode switches acts only when getX5WebViewExtension is non-null; otherwise
	 * nothing happens, not even the toast. Each one sends setVideoParams with the same three keys.
	 * This one selects X5 fullscreen, with no small window, starting fullscreen.
	 */
	private void enableX5FullscreenFunc() {

		if (webView.getX5WebViewExtension() != null) {
			Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
			Bundle data = new Bundle();
			data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
			data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
			data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放
			webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
		}
	}

	/**
	 * Differs from the X5 fullscreen mode only in using standard fullscreen.
	 */
	private void disableX5FullscreenFunc() {
		if (webView.getX5WebViewExtension() != null) {
			Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
			Bundle data = new Bundle();
			data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏
			data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
			data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放
			webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
		}
	}

	/**
	 * Same as X5 fullscreen, but with the small window enabled.
	 */
	private void enableLiteWndFunc() {
		if (webView.getX5WebViewExtension() != null) {
			Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
			Bundle data = new Bundle();
			data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
			data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗
			data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放
			webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
		}
	}

	/**
	 * Same as the small-window mode, but playback starts inside the page (DefaultVideoScreen 1).
	 */
	private void enablePageVideoFunc() {
		if (webView.getX5WebViewExtension() != null) {
			Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
			Bundle data = new Bundle();
			data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
			data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗
			data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放
			webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
		}
	}

	private void toCopy(Context context, String text) {
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Puts the text on the clipboard as plain text, with no label.
		cmb.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
		// pauseTimers applies to the whole engine, not just this view, so onResume must call
		// resumeTimers to restart it.
		webView.pauseTimers();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Hides the view and destroys it; any exception during teardown is ignored.
			if (webView != null) {
				webView.getSettings().setBuiltInZoomControls(true);
				webView.setVisibility(View.GONE);
				webView.destroy();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.resumeTimers();
		webView.onResume();
	}

	private String title;
	public static String articlePath = "http://articles.example/html";
	/**
	 * Set to true at every page start and to false on a received error. It stays false until the
	 * first page starts, and the back-key handler reads it.
	 */
	private boolean isNetWork;

	public class MyWebviewclient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.contains("ddm://ddm.meetinginfo") || url.contains("ddm://ddm.h5info")) {
				Intent toAppDownload = new Intent(Intent.ACTION_VIEW);
				toAppDownload.setData(Uri.parse(url));
				startActivity(toAppDownload);
				finish();
			} else
				view.loadUrl(url.contains("isApp=0") ? url.replace("isApp=0", "isApp=1") : url);
			return true;
		}

		/**
		 * Replaces shareEntity with one built from the fetched detail, and may also replace the
		 * activity's url field. It does not start any activity.
		 */
		private void goToH5WebActivity(UinCommandStarDetailNew dataBean, String url) {

			// webbar里面分享
			shareEntity = new ShareEntity();
			shareEntity.setTitle(dataBean.getTitle());
			shareEntity.setIcon(dataBean.getIcon());
			shareEntity.setId(dataBean.getId());
			shareEntity.setObjectId(dataBean.getObjectId());
			shareEntity.setObjectType(dataBean.getObjectType());
			StringBuilder sbContent = new StringBuilder();
			// Music gets a nickname prefix. Because the else below belongs to the video check,
			// music items also get the content excerpt appended.
			if ("音乐".equals(dataBean.getObjectType())) {
				sbContent.append("@" + (LoginInformation.getInstance().getUser().getNickName()));
				sbContent.append("发现一首好听的歌，你尽管点开，不好听算我的");
			}

			if ("视频".equals(dataBean.getObjectType())) {
				sbContent.append("@" + (LoginInformation.getInstance().getUser().getNickName()));
				sbContent.append("发现一部视频，你尽管点开，不好听算我的");
			} else
				// 不是视频
				if (HtmlRegexpUtil.filterHtml(dataBean.getContent()).length() > 30)
					sbContent.append(HtmlRegexpUtil.filterHtml(dataBean.getContent()).substring(0, 30));
				else if (Sys.isNotNull(dataBean.getContent()))
					sbContent.append(HtmlRegexpUtil.filterHtml(dataBean.getContent() + "\n"));

			shareEntity.setContent(sbContent.toString());
			// Role is 1 when the logged-in user wrote the item, otherwise 0.
			shareEntity
					.setRole(LoginInformation.getInstance().getUser().getUserName().equals(dataBean.getUserName()) ? 1
							: 0);
			shareEntity.setType(10);
			// 单个文本详情的分享 以及信息列表的分享
			if (Sys.isNotNull(dataBean.getHtml())) {
				shareEntity.setUrl(dataBean.getHtml());
				X5WebViewActivity.this.url = dataBean.getHtml();
			} else {
				if (url.contains("shares/sharePublish.shtml?id=")) {
					// 重组url
					StringBuilder ju = new StringBuilder();
					ju.append("shares/sharePublish.shtml?id=" + Sys.isCheckNull(dataBean.getObjectId())
							+ "&classify="
							+ Sys.isCheckNull(dataBean.getObjectType()) + "&userName="
							+ LoginInformation.getInstance().getUser().getUserName());
					String token = MyApplication.getInstance().getSP().getString(MyApplication.token, "");
					String userId = "userId=" + LoginInformation.getInstance().getUser().getId();
					String companyId = "companyId=" + Setting.getMyAppSpWithCompany();
					ju.append("&").append(userId + "&" + companyId + "&" + "token="
							+ token);
					// This assigns the method parameter, not the activity field. The rebuilt URL
					// has no isApp, so shareMethod appends "&isApp=0" later.
					url = MyURL.kBaseURL + ju.toString();
				}
				shareEntity.setUrl(url);
			}
		}

		/**
		 * Makes sure a cached detail is applied only once per client instance; later results come
		 * from network responses.
		 */
		private boolean isInitCache;

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			isNetWork = true;
			if (url.contains("shares/sharePublish.shtml?id=")) {
				try {
					// 点击文章发布信息之后获取内容
					X5WebViewActivity.this.url = url;
					// Takes the id between "id=" and "&classify=", so
					// "…sharePublish.shtml?id=42&classify=x" yields "42". A URL without &classify=
					// makes substring throw, and the page loads with no detail fetched.
					getDetail(url, url.substring(url.indexOf("id=") + 3, url.indexOf("&classify=")));
				} catch (Exception e) {

				}
			} else if (url.contains("http://articles.example/html")) {
				try {
					X5WebViewActivity.this.url = url;
					// Takes the text between the last "uin_article_" and ".html", so
					// "…/uin_article_77.html" yields "77".
					getDetail(url, url.substring(url.lastIndexOf("uin_article_") + "uin_article_".length(), url.indexOf(
							".html")));
				} catch (Exception e) {

				}
			}
		}

		private void getDetail(final String url, String objectId) {
			// FIRST_CACHE_THEN_REQUEST delivers any cached copy stored under
			// "commandList"+objectId first, then the network result. Both paths reach onSuccess,
			// which uses only the first list element and ignores a null or empty list.
			OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getStarDetailList.do").params("objectId", objectId)
					.params("type", "object").params("menuType", "发布").tag(this).cacheKey(
					"commandList" + objectId).cacheMode(
					CacheMode.FIRST_CACHE_THEN_REQUEST).execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {
				@Override
				public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
					List<UinCommandStarDetailNew> dataBeen = response.body().list;
					if (dataBeen != null && dataBeen.size() > 0)
						goToH5WebActivity(dataBeen.get(0), url);
				}

				@Override
				public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
					if (!isInitCache) {
						onSuccess(response);
						isInitCache = true;
					}
				}

				@Override
				public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
					super.onError(response);
				}
			});

		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Sets the toolbar title to the page's own title, or an empty-checked value when there
			// is none.
			mTitleTextView.setText(Sys.isCheckNull(view.getTitle()));
			// The injected script calls play() on every audio element on the page once it has
			// finished loading.
			String jsStr = "javascript:" + "(function() { " + "var videos = document.getElementsByTagName('audio'); " + "for(var i=0;i<videos.length;i++){" + "videos[i].play();" + "}"
					+ "})()";

			view.loadUrl(jsStr);
			try {
				// Turns automatic image loading back on if the settings have it off.
				if (!view.getSettings().getLoadsImagesAutomatically())
					view.getSettings().setLoadsImagesAutomatically(true);
			} catch (Exception e) {
			}
		}

		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Marks the load as failed and shows error.html. ddm links are skipped because
			// shouldOverrideUrlLoading already handed them to another app.
			isNetWork = false;
			if (!failingUrl.contains("ddm://ddm.meetinginfo") && !failingUrl.contains("ddm://ddm.h5info"))
				view.loadUrl("file:///android_asset/error.html");
		}
	}

	public void shareMethod(final ShareEntity entity) {
		if (entity != null) {

			type = entity.getTypeStr().replace("[", "").replace("]", "");
			parentId = entity.getId();

			// Changes the entity's own URL. Example: "shares/x?id=1" becomes
			// "shares/x?id=1&isApp=0".
			if (!entity.getUrl().contains("&isApp=")) {
				entity.setUrl(entity.getUrl() + "&isApp=0");
			}
			// Stripping kBaseURL and then prepending it again makes both relative URLs and URLs
			// already on the base absolute, with isApp=1 switched to isApp=0. Example: kBaseURL +
			// "x?id=1&isApp=1" becomes kBaseURL + "x?id=1&isApp=0".
			final String qqurl = MyURL.kBaseURL
					+
					entity.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");

			// Three custom buttons and four platform buttons. The click callback below receives a
			// null share_media for every custom button and dispatches on its keyword.
			new ShareAction(this).addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
					.addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode")
					.addButton("shareReord", "shareReord", "share_record", "share_record")
					.addButton("umeng_socialize_text_qq_key", "qq", "umeng_socialize_qq", "umeng_socialize_qq")
					.addButton("umeng_socialize_text_qq_zone_key", "qzone", "umeng_socialize_qzone",
							"umeng_socialize_qzone")
					.addButton("umeng_socialize_text_weixin_key", "wechat", "umeng_socialize_wechat",
							"umeng_socialize_wechat")
					.addButton("umeng_socialize_text_weixin_circle_key", "wxcircle", "umeng_socialize_wxcircle",
							"umeng_socialize_wxcircle")
					.setCallback(umShareListener).setShareboardclickCallback(new ShareBoardlistener() {
				@Override
				public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
					// 没有share_media的都是自定义的吧， 有的话是和通用的一样
					if (share_media == null) {
						if (snsPlatform.mKeyword.equals("shareuMeeting")) {
							Intent intent = new Intent(X5WebViewActivity.this, ShareUActivity.class);
							intent.putExtra(ShareUActivity.forShare, entity);
							startActivity(intent);
						} else if (snsPlatform.mKeyword.equals("shareBarcode")) {
							Intent intent = new Intent(X5WebViewActivity.this, MeetingBarCodeActivity.class);
							intent.putExtra("barcode", entity.getBarcode()).putExtra("url", qqurl).putExtra("logo",
									entity.getIcon());
							intent.putExtra("title", entity.getTitle());
							// 内容
							intent.putExtra("shareEntity", shareEntity);
							startActivity(intent);
						} else if (snsPlatform.mKeyword.equals("shareReord")) {// 原生
							// 分享到记录
							UinCommandStarDetail entity2 = new UinCommandStarDetail();
							entity2.setObjectId(entity.getObjectId());
							// The record keeps the entity's own object type only when the reported
							// type is 发布; otherwise it uses the type.
							if (type.equals("发布"))
								entity2.setObjectType(entity.getObjectType());
							else
								entity2.setObjectType(type);
							// HTML is filtered out, and replaceAll("\\s", "") removes every
							// whitespace character, spaces included.
							entity2.setContent(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "")
									.replace("\t", "").replace("\n", ""));
							entity2.setTitle(entity.getTitle());
							entity2.setIcon(entity.getIcon());
							UserModel fromUser = new UserModel();
							fromUser.setNickName(entity.getTitle());
							fromUser.setIcon(entity.getIcon());
							entity2.setFromUser(fromUser);
							entity2.setId(entity.getId());
							Intent intent = new Intent(X5WebViewActivity.this, CreateCircleActivity.class);
							intent.putExtra("id", entity.getId());
							intent.putExtra("circleType", entity.getTypeStr().replace("[", "").replace("]", ""));
							intent.putExtra("zhuanEntity", entity2);
							intent.putExtra("type", "10");
							startActivity(intent);
						} else if (snsPlatform.mKeyword.equals("qq") || snsPlatform.mKeyword.equals("qzone") ||
								snsPlatform.mKeyword.equals("wechat") || snsPlatform.mKeyword.equals("wxcircle")) {
							// Video items are shared as a UMVideo and everything else as a UMWeb
							// link. Both use the bundled share_logo as the thumbnail when the icon
							// is null.
							if ("视频".equals(entity.getObjectType())) {
								UMImage image = Sys.isNull(entity.getIcon()) ? new UMImage(
										X5WebViewActivity.this, BitmapFactory.
										decodeResource(getResources(), com.yc.everydaymeeting.R.drawable.share_logo)) : new UMImage(
										X5WebViewActivity.this,
										entity.getIcon());
								// 视频
								UMVideo video = new UMVideo(qqurl);
								video.setTitle(entity.getTitle());// 视频的标题
								video.setThumb(image);// 视频的缩略图
								video.setDescription(entity.getContent());// 视频的描述

								ShareAction action = new ShareAction(X5WebViewActivity.this);
								if (snsPlatform.mKeyword.equals("qq"))
									action.setPlatform(SHARE_MEDIA.QQ);
								else if (snsPlatform.mKeyword.equals("qzone"))
									action.setPlatform(SHARE_MEDIA.QZONE);
								else if (snsPlatform.mKeyword.equals("wechat"))
									action.setPlatform(SHARE_MEDIA.WEIXIN);
								else if (snsPlatform.mKeyword.equals("wxcircle"))
									action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
								action.setCallback(umShareListener);
								action.withMedia(video);
								action.withText(entity.getTitle());
								action.share();
							} else {
								UMImage image = Sys.isNull(entity.getIcon()) ? new UMImage(
										X5WebViewActivity.this, BitmapFactory.
										decodeResource(getResources(), com.yc.everydaymeeting.R.drawable.share_logo)) : new UMImage(
										X5WebViewActivity.this,
										entity.getIcon());
								UMWeb web = new UMWeb(qqurl);
								web.setTitle(entity.getTitle());// 标题
								web.setThumb(image);// 缩略图
								web.setDescription(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "")
										.replace("\t", "").replace("\n", ""));// 描述
								ShareAction action = new ShareAction(X5WebViewActivity.this);
								if (snsPlatform.mKeyword.equals("qq"))
									action.setPlatform(SHARE_MEDIA.QQ);
								else if (snsPlatform.mKeyword.equals("qzone"))
									action.setPlatform(SHARE_MEDIA.QZONE);
								else if (snsPlatform.mKeyword.equals("wechat"))
									action.setPlatform(SHARE_MEDIA.WEIXIN);
								else if (snsPlatform.mKeyword.equals("wxcircle"))
									action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
								action.setCallback(umShareListener);
								action.withMedia(web);
								action.withText(entity.getTitle());
								action.share();
							}
						}
					} else {
						// A button mapped to a real platform shares the qqurl link directly to
						// that platform.
						UMImage image = Sys.isNull(entity.getIcon()) ? new UMImage(
								X5WebViewActivity.this, BitmapFactory.
								decodeResource(getResources(), com.yc.everydaymeeting.R.drawable.share_logo)) : new UMImage(
								X5WebViewActivity.this,
								entity.getIcon());
						UMWeb web = new UMWeb(qqurl);
						web.setTitle(entity.getTitle());// 标题
						web.setThumb(image);// 缩略图
						web.setDescription(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "")
								.replace("\t", "").replace("\n", ""));// 描述
						ShareAction action = new ShareAction(X5WebViewActivity.this);
						action.setPlatform(share_media);
						action.setCallback(umShareListener);
						action.withMedia(web);
						action.withText(entity.getTitle());
						action.share();
					}
				}
			}).open();
		}
	}

	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			// Reports the share to addTransmit.do as soon as it starts, before success or failure
			// is known. The response is ignored.
			OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "commandStar/addTransmit.do").
					params("parentId", parentId).params("type", type).params(
					"userName", LoginInformation.getInstance().getUser().getUserName()).
					execute(new JsonCallback<LzyResponse<UinCommandStarDetail>>() {
						@Override
						public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {
						}
					});
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(X5WebViewActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(X5WebViewActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK and RESULT_CANCELED are handled. Any other result code leaves both
		// callbacks set.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				if (null != uploadFile) {
					// A missing data intent delivers null to uploadFile, and a one-element array
					// holding null to uploadFiles.
					Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
					uploadFile.onReceiveValue(result);
					uploadFile = null;
				}
				if (null != uploadFiles) {
					Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
					uploadFiles.onReceiveValue(new Uri[] { result });
					uploadFiles = null;
				}
			}
		} else if (resultCode == RESULT_CANCELED) {
			// A cancelled picker answers each pending callback with null and clears it.
			if (uploadFile != null) {
				uploadFile.onReceiveValue(null);
				uploadFile = null;
			}
			if (uploadFiles != null) {
				uploadFiles.onReceiveValue(null);
				uploadFiles = null;
			}
		}

	}
}
