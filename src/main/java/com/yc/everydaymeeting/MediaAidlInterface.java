/*
 * Java form of MediaAidlInterface.aidl, as the aidl tool generates it:
 * interface MediaAidlInterface {
 *     void open(in Map infos, in long[] list, int position);
 *     void play();
 *     void pause();
 *     boolean isPlaying();
 *     void next();
 *     void prev();
 *     long position();
 *     long duration();
 *     long seek(long pos);
 *     long getAudioId();
 *     String getTrackName();
 *     String getArtistName();
 *     String getAlbumPath();
 * }
 */
package com.yc.everydaymeeting;

/**
 * 音乐播放服务的接口：MainActivity 通过 MusicPlayer 绑定播放服务后得到它
 */
public interface MediaAidlInterface extends android.os.IInterface {
	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends android.os.Binder implements com.yc.everydaymeeting.MediaAidlInterface {
		/**
		 * Interface token that every Proxy call writes first and every Stub branch checks. It is
		 * also the answer to INTERFACE_TRANSACTION and the key for queryLocalInterface, so both
		 * processes must use the same string.
		 */
		private static final java.lang.String DESCRIPTOR = "com.yc.everydaymeeting.MediaAidlInterface";

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			// Registers this object under DESCRIPTOR. When asInterface is given this same Binder
			// in the same process, it then finds the object through queryLocalInterface and
			// returns it without a Proxy.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.yc.everydaymeeting.MediaAidlInterface interface,
		 * generating a proxy if needed.
		 */
		public static com.yc.everydaymeeting.MediaAidlInterface asInterface(android.os.IBinder obj) {
			// A null binder, for example before a service connection delivers one, yields null
			// rather than a Proxy, so callers must check the result.
			if ((obj == null)) {
				return null;
			}
			// queryLocalInterface returns an object only when the binder lives in this process and
			// was attached under DESCRIPTOR. Calls then go straight to the implementation with no
			// parceling.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.yc.everydaymeeting.MediaAidlInterface))) {
				return ((com.yc.everydaymeeting.MediaAidlInterface) iin);
			}
			// Otherwise the binder belongs to another process, and each call is marshalled through
			// a new Proxy around it.
			return new com.yc.everydaymeeting.MediaAidlInterface.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			// The stub is itself the Binder, so the object the service hands out and the one
			// returned here are the same.
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			// Runs in the service's process on a Binder thread. Each case reads the arguments in
			// the order the matching Proxy method wrote them, calls the implementation, writes the
			// no-exception header and then the result.
			switch (code) {
				// Answers the framework's descriptor query without an interface token check.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_open: {
					// enforceInterface throws when the parcel's leading token is not DESCRIPTOR,
					// rather than reading arguments meant for another interface.
					data.enforceInterface(DESCRIPTOR);
					java.util.Map _arg0;
					// readHashMap needs a class loader to rebuild the map's values; this stub's
					// own loader is used, so the value types in infos must be loadable by it.
					java.lang.ClassLoader cl = this.getClass().getClassLoader();
					_arg0 = data.readHashMap(cl);
					long[] _arg1;
					// createLongArray allocates an array of the length the Proxy wrote; a null
					// list written with writeLongArray comes back as null.
					_arg1 = data.createLongArray();
					int _arg2;
					_arg2 = data.readInt();
					// Arguments are read as map, id array, start index, the same order the Proxy's
					// open writes them; changing one side without the other misreads the parcel.
					this.open(_arg0, _arg1, _arg2);
					// The header must come before any result, because each Proxy method calls
					// readException before reading the value.
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_play: {
					data.enforceInterface(DESCRIPTOR);
					this.play();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_pause: {
					data.enforceInterface(DESCRIPTOR);
					this.pause();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_isPlaying: {
					data.enforceInterface(DESCRIPTOR);
					boolean _result = this.isPlaying();
					reply.writeNoException();
					// The reply carries no boolean; true travels as 1 and false as 0, and the
					// Proxy turns any non-zero int back into true.
					reply.writeInt(((_result)?(1):(0)));
					return true;
				}
				case TRANSACTION_next: {
					data.enforceInterface(DESCRIPTOR);
					this.next();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_prev: {
					data.enforceInterface(DESCRIPTOR);
					this.prev();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_position: {
					data.enforceInterface(DESCRIPTOR);
					long _result = this.position();
					reply.writeNoException();
					// Written after the header, where the Proxy's position reads it with readLong.
					reply.writeLong(_result);
					return true;
				}
				case TRANSACTION_duration: {
					data.enforceInterface(DESCRIPTOR);
					long _result = this.duration();
					reply.writeNoException();
					reply.writeLong(_result);
					return true;
				}
				case TRANSACTION_seek: {
					data.enforceInterface(DESCRIPTOR);
					long _arg0;
					_arg0 = data.readLong();
					// The reply carries the value seek returns, not the requested pos.
					long _result = this.seek(_arg0);
					reply.writeNoException();
					reply.writeLong(_result);
					return true;
				}
				case TRANSACTION_getAudioId: {
					data.enforceInterface(DESCRIPTOR);
					long _result = this.getAudioId();
					reply.writeNoException();
					reply.writeLong(_result);
					return true;
				}
				case TRANSACTION_getTrackName: {
					data.enforceInterface(DESCRIPTOR);
					java.lang.String _result = this.getTrackName();
					reply.writeNoException();
					// writeString accepts null, so a null name from the implementation reaches the
					// caller as null.
					reply.writeString(_result);
					return true;
				}
				case TRANSACTION_getArtistName: {
					data.enforceInterface(DESCRIPTOR);
					java.lang.String _result = this.getArtistName();
					reply.writeNoException();
					reply.writeString(_result);
					return true;
				}
				case TRANSACTION_getAlbumPath: {
					data.enforceInterface(DESCRIPTOR);
					java.lang.String _result = this.getAlbumPath();
					reply.writeNoException();
					reply.writeString(_result);
					return true;
				}
			}
			// Codes not handled above go to Binder's default handling, which returns false for
			// codes it does not know.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Client side used when the service runs in another process. Each method packs its
		 * arguments into a parcel, sends them with transact and unpacks the reply on the calling
		 * thread.
		 */
		private static class Proxy implements com.yc.everydaymeeting.MediaAidlInterface {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				// Returns the remote binder it wraps, not this Proxy.
				return mRemote;
			}

			/**
			 * Not part of the interface; reports the token this Proxy writes first.
			 */
			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void open(java.util.Map infos, long[] list, int position) throws android.os.RemoteException {
				// Both parcels come from the platform pool and go back in the finally block, even
				// when transact or readException throws.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					// Must be written first, because the Stub's enforceInterface reads it before
					// any argument.
					_data.writeInterfaceToken(DESCRIPTOR);
					// Written as map, long array, int, the order in which the Stub's open case
					// reads them.
					_data.writeMap(infos);
					_data.writeLongArray(list);
					_data.writeInt(position);
					// Flag 0 makes the call synchronous: this thread blocks until the service's
					// onTransact returns and the reply is filled. A dead service process makes
					// transact throw DeadObjectException, which is a RemoteException.
					mRemote.transact(Stub.TRANSACTION_open, _data, _reply, 0);
					// Rethrows an exception the service wrote into the reply in place of the
					// no-exception header; otherwise it just consumes the header.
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
					// play sends only the token and reads back only the header; pause, next and
					// prev below follow the same shape.
					mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void pause() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public boolean isPlaying() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_isPlaying, _data, _reply, 0);
					_reply.readException();
					// Any non-zero int means true; the Stub writes 1 or 0.
					_result = (0!=_reply.readInt());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void next() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_next, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void prev() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_prev, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public long position() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				long _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_position, _data, _reply, 0);
					_reply.readException();
					// Read only after readException, so a remote failure surfaces as an exception
					// instead of a misread number.
					_result = _reply.readLong();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public long duration() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				long _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_duration, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readLong();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public long seek(long pos) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				long _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The single argument of seek; the Stub reads it back with readLong before
					// calling seek.
					_data.writeLong(pos);
					mRemote.transact(Stub.TRANSACTION_seek, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readLong();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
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

			@Override
			public java.lang.String getTrackName() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.lang.String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getTrackName, _data, _reply, 0);
					_reply.readException();
					// Null when the service returned null, since the string passes through
					// writeString and readString unchanged.
					_result = _reply.readString();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.lang.String getArtistName() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.lang.String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getArtistName, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readString();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.lang.String getAlbumPath() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.lang.String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getAlbumPath, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readString();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}

		/**
		 * Transaction codes are offsets from FIRST_CALL_TRANSACTION in method order. Stub and
		 * Proxy on both sides must share this numbering, so inserting a method anywhere but at the
		 * end shifts every later code.
		 */
		static final int TRANSACTION_open = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_play = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_isPlaying = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_next = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_prev = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_position = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_duration = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
		static final int TRANSACTION_seek = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
		static final int TRANSACTION_getAudioId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
		static final int TRANSACTION_getTrackName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
		static final int TRANSACTION_getArtistName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
		static final int TRANSACTION_getAlbumPath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
	}

	/**
	 * 打开播放列表：infos 为歌曲 id 到歌曲信息的映射，list 为播放顺序，从 position 开始
	 */
	public void open(java.util.Map infos, long[] list, int position) throws android.os.RemoteException;

	public void play() throws android.os.RemoteException;

	public void pause() throws android.os.RemoteException;

	/**
	 * Crosses processes as an int; see the isPlaying case in onTransact.
	 */
	public boolean isPlaying() throws android.os.RemoteException;

	public void next() throws android.os.RemoteException;

	public void prev() throws android.os.RemoteException;

	/**
	 * 当前播放位置（毫秒）
	 */
	public long position() throws android.os.RemoteException;

	/**
	 * 当前歌曲时长（毫秒）
	 */
	public long duration() throws android.os.RemoteException;

	/**
	 * 跳到 pos 毫秒处，返回新的位置
	 */
	public long seek(long pos) throws android.os.RemoteException;

	/**
	 * 当前歌曲的 id，没有歌曲时为 -1
	 */
	public long getAudioId() throws android.os.RemoteException;

	/**
	 * Passed with writeString and readString, so a null name stays null; getArtistName and
	 * getAlbumPath do the same.
	 */
	public java.lang.String getTrackName() throws android.os.RemoteException;

	public java.lang.String getArtistName() throws android.os.RemoteException;

	public java.lang.String getAlbumPath() throws android.os.RemoteException;
}
