package com.github.teldenor.library;

public final class R {
    public static final class attr {
        public static final int check_base_color = 2130968957;

        public static final int check_tick_color = 2130968958;

        public static final int clickable = 2130968973;

        public static final int radius = 2130969518;

        public static final int rate = 2130969519;

        public static final int uncheck_base_color = 2130969999;
    }

    public static final class color {
        public static final int tick_gray = com.yc.everydaymeeting.R.color.tick_gray;

        public static final int tick_white = com.yc.everydaymeeting.R.color.tick_white;

        public static final int tick_yellow = com.yc.everydaymeeting.R.color.tick_yellow;
    }

    public static final class id {
        public static final int fast = com.yc.everydaymeeting.R.id.fast;

        public static final int normal = com.yc.everydaymeeting.R.id.normal;

        public static final int slow = com.yc.everydaymeeting.R.id.slow;
    }

    public static final class string {
        public static final int app_name = com.yc.everydaymeeting.R.string.app_name;
    }

    public static final class styleable {
        public static final int[] TickView = { 2130968957, 2130968958,
                2130968973, 2130969518, 2130969519, 2130969999 };

        public static final int TickView_check_base_color = 0;

        public static final int TickView_check_tick_color = 1;

        public static final int TickView_clickable = 2;

        public static final int TickView_radius = 3;

        public static final int TickView_rate = 4;

        public static final int TickView_uncheck_base_color = 5;
    }
}
