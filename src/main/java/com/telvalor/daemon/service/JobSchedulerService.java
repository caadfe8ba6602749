/*
 * Job handler that starts WorkService and finishes at once. Returning false from onStartJob marks
 * the work as already done, so jobFinished is never needed. Returning false from onStopJob asks
 * for no reschedule.
 */
package com.telvalor.daemon.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * DaemonService 定时安排的任务：每次运行时启动 WorkService
 */
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        startService(new Intent(getApplicationContext(), WorkService.class));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
