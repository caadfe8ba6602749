package com.telvalor.util;

public class DownloadTask {
}
