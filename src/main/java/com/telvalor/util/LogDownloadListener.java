package com.telvalor.util;

public class LogDownloadListener {
}
