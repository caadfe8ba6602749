package com.yc.everydaymeeting.sortlist;

/**
 * Orders the members of an organisation by the pinyin initial of their nickname, like
 * {@link PinyinUserComparator}.
 */
public class PinyinGLComparator extends PinyinUserComparator {
}
