package com.yc.everydaymeeting.http;

public class MyResponse {
}
