package com.yc.everydaymeeting.utils;

public abstract class PermissionsResultAction {
}
