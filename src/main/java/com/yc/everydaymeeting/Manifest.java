package com.yc.everydaymeeting;

/**
 * Custom permission names built on the app package for receiving push messages.
 */
public final class Manifest {
  public static final class permission {
    /**
     * SDK 接受 Push 消息所需权限
     */
    public static final String JPUSH_MESSAGE = "com.yc.everydaymeeting.permission.JPUSH_MESSAGE";
    /**
     * thirdpush im sdk 接受 Push 消息所需权限
     */
    public static final String MIPUSH_RECEIVE = "com.yc.everydaymeeting.permission.MIPUSH_RECEIVE";
  }
}
