package me.zhouzhuo810.cameracardcrop;

public final class R {
    public static final class attr {
        public static final int borderType = 2130968795;
        public static final int tipText = 2130969922;
        public static final int tipTextColor = 2130969923;
        public static final int tipTextSize = 2130969925;
    }

    public static final class drawable {
        public static final int flash_off = 2131233442;
        public static final int flash_on = 2131233443;
        public static final int ic_take_photo = 2131233767;
        public static final int iv_back = 2131234189;
    }

    public static final class id {
        public static final int camera = 2131296905;
        public static final int horizontal = 2131297828;
        public static final int iv_back = 2131298097;
        public static final int iv_flash = 2131298123;
        public static final int iv_take = 2131298185;
        public static final int rect = 2131299250;
        public static final int vertical = 2131300502;
    }

    public static final class layout {
        public static final int activity_crop = 2131427521;
    }

    public static final class string {
        public static final int app_name = 2131689698;
    }

    public static final class styleable {
        public static final int[] PreviewBorderView = {R.attr.borderType, R.attr.tipText, R.attr.tipTextColor, R.attr.tipTextSize};
        public static final int PreviewBorderView_borderType = 0;
        public static final int PreviewBorderView_tipText = 1;
        public static final int PreviewBorderView_tipTextColor = 2;
        public static final int PreviewBorderView_tipTextSize = 3;
    }
}
