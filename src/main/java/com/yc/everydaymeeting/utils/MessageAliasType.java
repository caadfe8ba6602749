/*
 * String tags naming alias types, one per platform such as WEIXIN or QQ.
 */
package com.yc.everydaymeeting.utils;

public interface MessageAliasType {

    String UMO = "UMEETING";

    String BAIDU = "BAIDU";
    String TENCENT_WEIBO = "TENCENT_WEIBO";
    String SINA_WEIBO = "SINA_WEIBO";


    String WEIXIN = "WEIXIN";


    String QQ = "QQ";
    String KAIXIN = "KAIXIN";
    String RENREN = "RENREN";


}
