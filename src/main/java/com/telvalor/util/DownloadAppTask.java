package com.telvalor.util;

public class DownloadAppTask {
}
