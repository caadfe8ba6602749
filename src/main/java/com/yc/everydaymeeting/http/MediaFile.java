package com.yc.everydaymeeting.http;

public class MediaFile {
}
