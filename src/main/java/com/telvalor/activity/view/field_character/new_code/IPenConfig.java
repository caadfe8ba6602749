/*
 * Shared pen defaults: the width, the colour, stroke-type codes 0 to 2 for eraser, pen and brush,
 * the animation step, the speed factor and the maximum line thickness.
 */
package com.telvalor.activity.view.field_character.new_code;

import android.graphics.Color;

public interface IPenConfig{
    //默认笔的宽度
    int PEN_WIDTH = 60;

    //默认笔的颜色
    int PEN_CORLOUR = Color.parseColor("#111111");

    //橡皮擦状态
    int STROKE_TYPE_ERASER = 0;
    //笔状态
    int STROKE_TYPE_PEN = 1;
    //笔刷状态
    int STROKE_TYPE_BRUSH = 2;

    int STEPFACTOR = 10;//动画步进
    //默认因子
    float DIS_VEL_CAL_FACTOR = 0.02f;

    //最大线条粗度
    float WIDTH_THRES_MAX = 10f;
}
