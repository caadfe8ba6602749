/*
 * Static front for the bound media service. bindToService starts and binds it. The ServiceBinder
 * stores the remote interface in the shared static mService, and every playback and query method
 * goes through that field. Until a connection arrives, and again after a disconnect or the last
 * unbind, mService is null. Then each method does nothing or returns its fallback (-1, 0, false or
 * null), and a RemoteException is swallowed the same way. The ServiceToken from a successful bind
 * is the only handle unbindFromService accepts.
 */
package com.yc.everydaymeeting.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.telvalor.music.info.MusicInfo;
import com.telvalor.music.service.MediaService;
import com.yc.everydaymeeting.MediaAidlInterface;

import java.util.HashMap;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * 音乐播放服务的静态入口：MainActivity 绑定服务后，各列表通过这里播放和查询当前歌曲
 */
public class MusicPlayer {

	/**
	 * Written only by ServiceBinder callbacks and by the last unbind, and read by every static
	 * method without locking.
	 */
	private static MediaAidlInterface mService = null;
	/**
	 * One entry per successful bind, keyed by the wrapper that the returned token carries; weak
	 * keys let an entry vanish once its wrapper is unreachable.
	 */
	private static final WeakHashMap<Context, ServiceBinder> mConnectionMap = new WeakHashMap<>();

	/**
	 * 启动并绑定播放服务，绑定成功后回调 callback；返回的 token 用于解绑
	 */
	public static ServiceToken bindToService(Context context, ServiceConnection callback) {
		ContextWrapper contextWrapper = new ContextWrapper(context);
		// Started as well as bound because the bind below passes flags 0, which does not
		// auto-create the service.
		contextWrapper.startService(new Intent(contextWrapper, MediaService.class));
		ServiceBinder binder = new ServiceBinder(callback);
		// On a failed bind nothing is recorded and null is returned; unbindFromService accepts
		// that null and returns at once.
		if (contextWrapper.bindService(new Intent().setClass(contextWrapper, MediaService.class), binder, 0)) {
			mConnectionMap.put(contextWrapper, binder);
			return new ServiceToken(contextWrapper);
		}
		return null;
	}

	public static void unbindFromService(ServiceToken token) {
		if (token == null) {
			return;
		}
		ContextWrapper mContextWrapper = token.mWrappedContext;
		// Removing before unbinding means a second unbind with the same token finds no binder and
		// returns.
		ServiceBinder mBinder = mConnectionMap.remove(mContextWrapper);
		if (mBinder == null) {
			return;
		}
		mContextWrapper.unbindService(mBinder);
		// mService stays set while any other bind is still recorded.
		if (mConnectionMap.isEmpty()) {
			mService = null;
		}
	}

	/**
	 * 当前播放歌曲的 id，服务未连接时为 -1
	 */
	public static long getCurrentAudioId() {
		if (mService != null) {
			try {
				return mService.getAudioId();
			} catch (RemoteException ignored) {
			}
		}
		return -1;
	}

	/**
	 * 播放列表 list（歌曲 id），从 position 开始；forceShuffle 时从随机位置开始
	 */
	public static void playAll(HashMap<Long, MusicInfo> infos, long[] list, int position, boolean forceShuffle) {
		if (list == null || list.length == 0 || mService == null) {
			return;
		}
		if (forceShuffle) {
			// Any index in [0, list.length) replaces the given position; with 5 songs it is 0 to
			// 4.
			position = new Random().nextInt(list.length);
		}
		try {
			mService.open(infos, list, position);
			mService.play();
		} catch (RemoteException | IllegalStateException e) {
			e.printStackTrace();
		}
	}

	public static boolean isPlaying() {
		if (mService != null) {
			try {
				return mService.isPlaying();
			} catch (RemoteException ignored) {
			}
		}
		return false;
	}

	/**
	 * 正在播放时暂停，否则播放
	 */
	public static void playOrPause() {
		try {
			if (mService != null) {
				if (mService.isPlaying()) {
					mService.pause();
				} else {
					mService.play();
				}
			}
		} catch (RemoteException ignored) {
		}
	}

	public static void next() {
		try {
			if (mService != null) {
				mService.next();
			}
		} catch (RemoteException ignored) {
		}
	}

	public static void previous() {
		try {
			if (mService != null) {
				mService.prev();
			}
		} catch (RemoteException ignored) {
		}
	}

	/**
	 * 当前播放位置（毫秒），服务未连接时为 0
	 */
	public static long position() {
		try {
			return mService == null ? 0 : mService.position();
		} catch (RemoteException e) {
			return 0;
		}
	}

	/**
	 * 当前歌曲时长（毫秒），服务未连接时为 0
	 */
	public static long duration() {
		try {
			return mService == null ? 0 : mService.duration();
		} catch (RemoteException e) {
			return 0;
		}
	}

	/**
	 * 跳到 position 毫秒处
	 */
	public static void seek(long position) {
		try {
			if (mService != null) {
				mService.seek(position);
			}
		} catch (RemoteException ignored) {
		}
	}

	public static String getTrackName() {
		try {
			return mService == null ? null : mService.getTrackName();
		} catch (RemoteException e) {
			return null;
		}
	}

	public static String getArtistName() {
		try {
			return mService == null ? null : mService.getArtistName();
		} catch (RemoteException e) {
			return null;
		}
	}

	public static String getAlbumPath() {
		try {
			return mService == null ? null : mService.getAlbumPath();
		} catch (RemoteException e) {
			return null;
		}
	}

	public static final class ServiceBinder implements ServiceConnection {
		private final ServiceConnection mCallback;

		public ServiceBinder(ServiceConnection callback) {
			mCallback = callback;
		}

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// Published before the caller's callback runs, so the callback can already use the
			// static methods.
			mService = MediaAidlInterface.Stub.asInterface(service);
			if (mCallback != null) {
				mCallback.onServiceConnected(className, service);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			// The callback still sees mService set; it is cleared only afterwards.
			if (mCallback != null) {
				mCallback.onServiceDisconnected(className);
			}
			mService = null;
		}
	}

	/**
	 * Returned only by bindToService; its wrapper is the map key that unbindFromService removes.
	 */
	public static final class ServiceToken {
		public ContextWrapper mWrappedContext;

		public ServiceToken(ContextWrapper context) {
			mWrappedContext = context;
		}
	}
}
