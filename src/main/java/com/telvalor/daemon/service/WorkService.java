/*
 * Each start command starts DaemonService and returns START_STICKY, so the system recreates this
 * service if it kills it. onBind returns null, so it cannot be bound.
 */
package com.telvalor.daemon.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 由 DaemonService 的定时任务、闹钟和计时器反复启动的工作服务：每次启动时确保守护服务 DaemonService 在运行
 */
public class WorkService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startService(new Intent(getApplicationContext(), DaemonService.class));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
