/*
 * Java form of MediaAidlInterface.aidl (as the aidl tool generates it):
 * interface MediaAidlInterface {
 *     void open(in Map infos, in long[] list, int position);
 *     void play();
 *     long getAudioId();
 * }
 */
package com.yc.everydaymeeting;

/**
 * 音乐播放服务的接口，MainActivity 通过 MusicPlayer 绑定服务后得到它
 */
public interface MediaAidlInterface extends android.os.IInterface {
	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends android.os.Binder implements com.yc.everydaymeeting.MediaAidlInterface {
		private static final java.lang.String DESCRIPTOR = "com.yc.everydaymeeting.MediaAidlInterface";

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.yc.everydaymeeting.MediaAidlInterface interface,
		 * generating a proxy if needed.
		 */
		public static com.yc.everydaymeeting.MediaAidlInterface asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.yc.everydaymeeting.MediaAidlInterface))) {
				return ((com.yc.everydaymeeting.MediaAidlInterface) iin);
			}
			return new com.yc.everydaymeeting.MediaAidlInterface.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_open: {
					data.enforceInterface(DESCRIPTOR);
					java.util.Map _arg0;
					java.lang.ClassLoader cl = (java.lang.ClassLoader) this.getClass().getClassLoader();
					_arg0 = data.readHashMap(cl);
					long[] _arg1;
					_arg1 = data.createLongArray();
					int _arg2;
					_arg2 = data.readInt();
					this.open(_arg0, _arg1, _arg2);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_play: {
					data.enforceInterface(DESCRIPTOR);
					this.play();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getAudioId: {
					data.enforceInterface(DESCRIPTOR);
					long _result = this.getAudioId();
					reply.writeNoException();
					reply.writeLong(_result);
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements com.yc.everydaymeeting.MediaAidlInterface {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void open(java.util.Map infos, long[] list, int position) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeMap(infos);
					_data.writeLongArray(list);
					_data.writeInt(position);
					mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void play() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public long getAudioId() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				long _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getAudioId, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readLong();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}

		static final int TRANSACTION_open = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_play = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_getAudioId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
	}

	/**
	 * 打开播放列表：infos 为歌曲 id 到歌曲信息的映射，list 为播放顺序，从 position 开始
	 */
	public void open(java.util.Map infos, long[] list, int position) throws android.os.RemoteException;

	public void play() throws android.os.RemoteException;

	/**
	 * 当前歌曲的 id，没有歌曲时为 -1
	 */
	public long getAudioId() throws android.os.RemoteException;
}
