/*
 * Callback interface that passes the integer id of a clicked span.
 */
package com.dalmetix.spannable;

/**
 * Description  ：Span的点击事件接口
 */

public interface ISpanClick {
    void onClick(int id);
}
