package com.yc.everydaymeeting.http;

public class MyFileEntity {
}
