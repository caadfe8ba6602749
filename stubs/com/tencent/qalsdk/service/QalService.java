// Stand-in for the Tencent IM connection service (no IM server): a service that holds no connection and stops itself.
package com.tencent.qalsdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class QalService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
