package com.yc.everydaymeeting.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadAppTask;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.baidumap.OverlayBiadumapActivity;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.MapLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.cookie.Cookie;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.greenrobot.eventbus.EventBus;

/**
 * 全局常用方法：提示、图片加载、键盘、时间差、登录信息、文件、版本检查等
 */
public class MyUtil {

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static long lastClickTime;
	private static List<Cookie> cookies;

	/**
	 * 在主线程显示提示，可在任意线程调用
	 */
	public static void showToast(final String msg) {
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void showToast(Context context, String msg) {
		showToast(msg);
	}

	public static void showToast(int resId) {
		showToast(MyApplication.getContext().getString(resId));
	}

	public static void showToast(Context context, int resId) {
		showToast(context.getString(resId));
	}

	public static String checkEditText(EditText editText) {
		return Sys.checkEditText(editText);
	}

	/**
	 * 500 毫秒内的第二次点击算重复点击
	 */
	public static boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean fast = now - lastClickTime < 500;
		lastClickTime = now;
		return fast;
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 本机的 IPv4 地址（不含回环地址），取不到时为 127.0.0.1
	 */
	public static String GetHostIp(Context context) {
		try {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}

	public static void setCookies(List<Cookie> cookieList) {
		cookies = cookieList;
	}

	/**
	 * 头像上显示的名字：超过两个字时取最后两个字
	 */
	public static String subStringName(String name) {
		if (Sys.isNull(name)) {
			return "";
		}
		name = name.trim();
		return name.length() > 2 ? name.substring(name.length() - 2) : name;
	}

	/**
	 * 全角字符转半角
	 */
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	public static boolean isBase64(String str) {
		if (Sys.isNull(str)) {
			return false;
		}
		String s = str.replaceAll("\\s", "");
		return s.length() % 4 == 0 && s.matches("^[A-Za-z0-9+/]+={0,2}$");
	}

	/**
	 * count 占 total 的百分比（整数），total 为 0 时为"0"
	 */
	public static String getPercentStr(int count, int total) {
		if (total == 0) {
			return "0";
		}
		return String.valueOf(Math.round(count * 100f / total));
	}

	/**
	 * 文件大小，如 1.5MB
	 */
	public static String convertFileSize(long size) {
		DecimalFormat df = new DecimalFormat("0.##");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return df.format(size / 1024f) + "KB";
		} else if (size < 1024 * 1024 * 1024) {
			return df.format(size / (1024f * 1024f)) + "MB";
		}
		return df.format(size / (1024f * 1024f * 1024f)) + "GB";
	}

	/**
	 * 距离，如 800米、1.5公里
	 */
	public static String getFriendlyLength(int meters) {
		if (meters < 1000) {
			return meters + "米";
		}
		return new DecimalFormat("0.0").format(meters / 1000f) + "公里";
	}

	private static Date parseDate(String time) throws ParseException {
		String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
		for (String pattern : patterns) {
			try {
				return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
			} catch (ParseException ignored) {
			}
		}
		throw new ParseException(time, 0);
	}

	/**
	 * 从 startTime 到 nowTime 过了多久，如"1天2小时3分钟前"，不到一分钟为"刚刚"
	 */
	public static String getDatePoor1(String startTime, String nowTime) {
		try {
			long diff = parseDate(nowTime).getTime() - parseDate(startTime).getTime();
			long day = diff / (24 * 60 * 60 * 1000);
			long hour = diff / (60 * 60 * 1000) % 24;
			long min = diff / (60 * 1000) % 60;
			if (day <= 0 && hour <= 0 && min <= 0) {
				return "刚刚";
			}
			StringBuilder sb = new StringBuilder();
			if (day > 0) {
				sb.append(day).append("天");
			}
			if (hour > 0) {
				sb.append(hour).append("小时");
			}
			if (min > 0) {
				sb.append(min).append("分钟");
			}
			return sb.append("前").toString();
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * 从 startTime 到 nowTime 过了多久：刚刚、n分钟前、n小时前、n天前，一个月以上显示日期
	 */
	public static String getDatePoor2(String startTime, String nowTime) {
		try {
			long diff = parseDate(nowTime).getTime() - parseDate(startTime).getTime();
			long min = diff / (60 * 1000);
			if (min < 1) {
				return "刚刚";
			} else if (min < 60) {
				return min + "分钟前";
			} else if (min < 24 * 60) {
				return min / 60 + "小时前";
			} else if (min < 30 * 24 * 60) {
				return min / (24 * 60) + "天前";
			}
			return startTime.length() > 10 ? startTime.substring(0, 10) : startTime;
		} catch (Exception e) {
			return Sys.isCheckNull(startTime);
		}
	}

	/**
	 * endDate 比 nowDate 晚几天（不足一天算一天）
	 */
	public static long getDatePoor3(Date endDate, Date nowDate) {
		long day = 24 * 60 * 60 * 1000;
		return (endDate.getTime() - nowDate.getTime() + day - 1) / day;
	}

	public static void hideSystemKeyBoard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void showSystemKeyBoard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			view.requestFocus();
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * drawbleId -1：不显示图标
	 */
	public static void setDrawbleRight(Context context, int drawbleId, TextView textView) {
		Drawable drawable = drawbleId == -1 ? null : ContextCompat.getDrawable(context, drawbleId);
		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		}
		textView.setCompoundDrawables(null, null, drawable, null);
	}

	/**
	 * drawbleId -1：不显示图标
	 */
	public static void setDrawbleLeft(Context context, int drawbleId, TextView textView) {
		Drawable drawable = drawbleId == -1 ? null : ContextCompat.getDrawable(context, drawbleId);
		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		}
		textView.setCompoundDrawables(drawable, null, null, null);
	}

	/**
	 * 按所有行的高度设置 ListView 的高度，使它在 ScrollView 里完整显示
	 */
	public static void reSetListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * 默认图：头像类（1、2、4）为默认头像，其他为默认图片
	 */
	private static RequestOptions imageOptions(int type) {
		int defaultImage = (type == 1 || type == 2 || type == 4) ? R.drawable.mrhead : R.drawable.share_logo;
		return new RequestOptions().placeholder(defaultImage).error(defaultImage);
	}

	/**
	 * 加载网络图片（地址）到 ImageView，type 决定默认图；地址记在 ImageView 的 tag 和 contentDescription 里
	 * （上传图片后界面从这里取地址保存）
	 */
	public static void loadImageDymic(String url, ImageView imageView, int type) {
		if (imageView == null) {
			return;
		}
		Glide.with(imageView.getContext()).load(url).apply(imageOptions(type)).into(imageView);
		imageView.setTag(url);
		imageView.setContentDescription(url);
	}

	/**
	 * 加载图片资源到 ImageView
	 */
	public static void loadImageDymic(int resId, ImageView imageView, int type) {
		if (imageView == null) {
			return;
		}
		Glide.with(imageView.getContext()).load(resId).apply(imageOptions(type)).into(imageView);
	}

	/**
	 * 加载图片资源作为 View 的背景
	 */
	public static void loadImageDymicAsBmToBackGround(int resId, final View view, int type) {
		Glide.with(view.getContext()).asBitmap().load(resId).apply(imageOptions(type)).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				view.setBackground(new BitmapDrawable(view.getResources(), resource));
			}
		});
	}

	/**
	 * 加载图片，模糊后显示在 ImageView（用作页面头部背景）
	 */
	public static void loadImageDymicAsBmToBlur(String url, ImageView imageView, int type) {
		blurInto(Glide.with(imageView.getContext()).asBitmap().load(url).apply(imageOptions(type)), imageView);
	}

	/**
	 * 加载图片资源，模糊后显示在 ImageView
	 */
	public static void loadImageDymicAsBmToBlur(int resId, ImageView imageView) {
		blurInto(Glide.with(imageView.getContext()).asBitmap().load(resId), imageView);
	}

	private static void blurInto(RequestBuilder<Bitmap> request, final ImageView imageView) {
		request.into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				imageView.setImageBitmap(blur(resource));
			}
		});
	}

	/**
	 * 缩小后做两次盒式模糊
	 */
	private static Bitmap blur(Bitmap source) {
		int w = Math.max(1, source.getWidth() / 8);
		int h = Math.max(1, source.getHeight() / 8);
		Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
		int[] pixels = new int[w * h];
		small.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int pass = 0; pass < 2; pass++) {
			int[] out = new int[w * h];
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int a = 0, r = 0, g = 0, b = 0, n = 0;
					for (int dy = -2; dy <= 2; dy++) {
						for (int dx = -2; dx <= 2; dx++) {
							int xx = x + dx, yy = y + dy;
							if (xx >= 0 && xx < w && yy >= 0 && yy < h) {
								int p = pixels[yy * w + xx];
								a += p >>> 24;
								r += (p >> 16) & 0xff;
								g += (p >> 8) & 0xff;
								b += p & 0xff;
								n++;
							}
						}
					}
					out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
				}
			}
			pixels = out;
		}
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	/**
	 * 按采样率 inSampleSize 读取本地图片
	 */
	public static Bitmap decodeBigPic(String path, int inSampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 读取压缩到约 480x800 的本地图片
	 */
	public static Bitmap getSmallBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int inSampleSize = 1;
		while (options.outWidth / (inSampleSize * 2) >= 480 && options.outHeight / (inSampleSize * 2) >= 800) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 图片按 jpg 保存到 path
	 */
	public static void writeToFile(Bitmap bitmap, String path) throws java.io.IOException {
		FileOutputStream out = new FileOutputStream(path);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	/**
	 * 以当前时间命名的照片文件名
	 */
	public static String getPhotoFileName() {
		return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
	}

	public static boolean existSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * SD 卡剩余空间是否还有 10MB 以上
	 */
	public static boolean getSDFreeSize() {
		StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return sf.getAvailableBytes() > 10L * 1024 * 1024;
	}

	/**
	 * 选一张图片：拍照或从相册选择，结果回到 TakePhoto 的 takeSuccess
	 */
	public static void takePhoto(Context context, final TakePhoto takePhoto) {
		showPickPhotoSheet(context, takePhoto, 1);
	}

	/**
	 * 选多张图片（最多 9 张）：拍照或从相册选择
	 */
	public static void takePhotoMuti(Context context, final TakePhoto takePhoto) {
		showPickPhotoSheet(context, takePhoto, 9);
	}

	private static void showPickPhotoSheet(Context context, final TakePhoto takePhoto, final int limit) {
		// 调用方都取压缩后的图片（getCompressPath）
		takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), false);
		new ActionSheetDialog(context).builder().setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						File dir = new File(MyURL.SDPATH);
						dir.mkdirs();
						takePhoto.onPickFromCapture(Uri.fromFile(new File(dir, getPhotoFileName())));
					}
				})
				.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						if (limit > 1) {
							takePhoto.onPickMultiple(limit);
						} else {
							takePhoto.onPickFromGallery();
						}
					}
				}).show();
	}

	/**
	 * 读取手机通讯录：每个号码一条，姓名在 mobileName，号码在 mobile
	 */
	public static List<UserModel> testReadAllContacts(Context context) {
		List<UserModel> list = new ArrayList<>();
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
				null, null, null);
		if (cursor == null) {
			return list;
		}
		try {
			while (cursor.moveToNext()) {
				String number = cursor.getString(1);
				if (Sys.isNull(number)) {
					continue;
				}
				UserModel user = new UserModel();
				user.setMobileName(cursor.getString(0));
				user.setMobile(number.replace(" ", "").replace("-", ""));
				list.add(user);
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * 打开短信编辑：发给 phone，内容为 body
	 */
	public static void setSms(CharSequence phone, String body, Context context) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		intent.putExtra("sms_body", body);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 公开范围的选项：完全公开、不公开、组织公开、团队公开
	 */
	public static ArrayList<String> getShareList(Context context) {
		ArrayList<String> list = new ArrayList<>();
		list.add(context.getString(R.string.center_public_all));
		list.add(context.getString(R.string.center_public_no));
		list.add(context.getString(R.string.center_public_company));
		list.add(context.getString(R.string.center_public_team));
		return list;
	}

	/**
	 * 当前组织是否是 VIP，不是时提示
	 */
	public static boolean checkIsVipCompany(Activity activity) {
		if (com.telvalor.base.Setting.getMyAppSpWithCompanyIsVip()) {
			return true;
		}
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("该功能需要组织开通VIP后才能使用").setPositiveButton("确定", null).show();
		return false;
	}

	/**
	 * 在地图上显示位置（坐标为"经度,纬度"）
	 */
	public static void goOverlayMapActivity(MapLocation location, Context context) {
		try {
			String[] coordinate = location.getMapCoordinate().split(",");
			Intent intent = new Intent(context, OverlayBiadumapActivity.class);
			intent.putExtra("latitude", Double.valueOf(coordinate[1]));
			intent.putExtra("longitude", Double.valueOf(coordinate[0]));
			intent.putExtra("address", location.getMapLocation());
			context.startActivity(intent);
		} catch (Exception e) {
			showToast("当前无法获取地图位置");
		}
	}

	/**
	 * 进入云会议室：打开会议室地址，带上密码、昵称、会议号和角色（1 主持人，4 参会人）
	 */
	public static void goCloodRoomApk(String url, String pwd, String nickName, String meetId, String role, Activity activity) {
		if (Sys.isNull(url)) {
			showToast("会议室地址为空");
			return;
		}
		Uri uri = Uri.parse(url).buildUpon()
				.appendQueryParameter("meetId", Sys.isCheckNull(meetId))
				.appendQueryParameter("pwd", Sys.isCheckNull(pwd))
				.appendQueryParameter("nickName", Sys.isCheckNull(nickName))
				.appendQueryParameter("role", role)
				.build();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {
			showToast("无法打开会议室");
		}
	}

	/**
	 * 下载文件到系统下载目录，完成后打开
	 */
	public static void downloadFileAndOpen(String url, final Context context) {
		String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
		showToast("开始下载");
		OkGo.<File>get(url).tag(context).execute(new FileCallback(dir, MediaFile.getFileName(url)) {
			@Override
			public void onSuccess(Response<File> response) {
				FileUtil.openFile(response.body(), context);
			}

			@Override
			public void onError(Response<File> response) {
				super.onError(response);
				showToast("下载失败");
			}
		});
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 检查新版本：记下 isNewVersion 并发出 checkVersion 事件；在界面中有新版本时提示下载，
	 * type 为 1（手动检查）且已是最新版本时提示
	 */
	public static void checkVersion(final Context context, final int type) {
		final String versionName = getVersionName(context);
		OkGo.<LzyResponse<JSONObject>>post(MyURL.kBaseURL + "about/checkVersion.shtml")
				.params("versionName", versionName)
				.params("deviceType", "android")
				.tag(context)
				.execute(new JsonCallback<LzyResponse<JSONObject>>() {
					@Override
					public void onSuccess(Response<LzyResponse<JSONObject>> response) {
						final JSONObject model = response.body().model;
						String newVersion = model == null ? null : model.getString("versionName");
						boolean isNew = Sys.isNotNull(newVersion) && !newVersion.equals(versionName);
						MyApplication.getInstance().getSP().edit().putBoolean("isNewVersion", isNew).apply();
						EventBus.getDefault().post(new EventCenter(EventCenter.checkVersion));
						if (isNew && context instanceof Activity) {
							new AlertDialog.Builder(context).setTitle("发现新版本 " + newVersion)
									.setMessage(Sys.isCheckNull(model.getString("content")))
									.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											new DownloadAppTask((Activity) context, model.getString("downUrl"), context.getPackageName()).execute();
										}
									})
									.setNegativeButton("以后再说", null).show();
						} else if (!isNew && type == 1) {
							showToast("已是最新版本");
						}
					}
				});
	}

	/**
	 * 登录成功后保存用户信息
	 */
	public static void saveLoginInformation(Context context, String userName, String password, String userJson) {
		MyApplication.getInstance().getSP().edit()
				.putString("user", userJson)
				.putString("historyusername", userName)
				.putString("historypassword", password)
				.apply();
		LoginInformation.getInstance().setUser(null);
		LoginInformation.getInstance().setmUserName(userName);
		LoginInformation.getInstance().setmPassword(password);
	}

	/**
	 * 退出登录时清除用户、token 和 IM 签名，保留用户名以便再次登录
	 */
	public static void clearLoginInformation(Context context) {
		MyApplication.getInstance().getSP().edit()
				.remove("user")
				.remove("historypassword")
				.remove(MyApplication.token)
				.remove(MyApplication.appSign)
				.apply();
		LoginInformation.getInstance().setUser(null);
		LoginInformation.getInstance().setmPassword(null);
		LoginInformation.getInstance().setmToken(null);
	}
}
