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
        public static final int tick_gray = 2131100636;

        public static final int tick_white = 2131100637;

        public static final int tick_yellow = 2131100638;
    }

    public static final class id {
        public static final int fast = 2131297575;

        public static final int normal = 2131298754;

        public static final int slow = 2131299675;
    }

    public static final class string {
        public static final int app_name = 2131689698;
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
