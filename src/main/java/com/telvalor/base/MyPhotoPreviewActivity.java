package com.telvalor.base;

public class MyPhotoPreviewActivity {
}
