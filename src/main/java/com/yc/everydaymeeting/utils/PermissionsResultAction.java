/*
 * Receives the outcome of a PermissionsManager request, at most once per request.
 */
package com.yc.everydaymeeting.utils;

/**
 * PermissionsManager 申请权限的结果：全部授予时 onGranted，有被拒绝的权限时 onDenied（第一个被拒绝的权限）
 */
public abstract class PermissionsResultAction {

	public abstract void onGranted();

	public abstract void onDenied(String permission);
}
