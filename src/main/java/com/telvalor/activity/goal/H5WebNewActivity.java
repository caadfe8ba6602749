package com.telvalor.activity.goal;

/**
 * 应用菜单里的H5服务、文章排版等网页：与H5WebActivity一样按调用方传入的url、title打开
 */
public class H5WebNewActivity extends H5WebActivity {
}
