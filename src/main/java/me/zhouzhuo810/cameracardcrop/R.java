package me.zhouzhuo810.cameracardcrop;

public final class R {
    public static final class attr {
        public static final int borderType = 2130968795;
        public static final int tipText = 2130969922;
        public static final int tipTextColor = 2130969923;
        public static final int tipTextSize = 2130969925;
    }

    public static final class drawable {
        public static final int flash_off = com.yc.everydaymeeting.R.drawable.flash_off;
        public static final int flash_on = com.yc.everydaymeeting.R.drawable.flash_on;
        public static final int ic_take_photo = com.yc.everydaymeeting.R.drawable.ic_take_photo;
        public static final int iv_back = com.yc.everydaymeeting.R.drawable.iv_back;
    }

    public static final class id {
        public static final int camera = com.yc.everydaymeeting.R.id.camera;
        public static final int horizontal = com.yc.everydaymeeting.R.id.horizontal;
        public static final int iv_back = com.yc.everydaymeeting.R.id.iv_back;
        public static final int iv_flash = com.yc.everydaymeeting.R.id.iv_flash;
        public static final int iv_take = com.yc.everydaymeeting.R.id.iv_take;
        public static final int rect = com.yc.everydaymeeting.R.id.rect;
        public static final int vertical = com.yc.everydaymeeting.R.id.vertical;
    }

    public static final class layout {
        public static final int activity_crop = com.yc.everydaymeeting.R.layout.activity_crop;
    }

    public static final class string {
        public static final int app_name = com.yc.everydaymeeting.R.string.app_name;
    }

    public static final class styleable {
        public static final int[] PreviewBorderView = {R.attr.borderType, R.attr.tipText, R.attr.tipTextColor, R.attr.tipTextSize};
        public static final int PreviewBorderView_borderType = 0;
        public static final int PreviewBorderView_tipText = 1;
        public static final int PreviewBorderView_tipTextColor = 2;
        public static final int PreviewBorderView_tipTextSize = 3;
    }
}
