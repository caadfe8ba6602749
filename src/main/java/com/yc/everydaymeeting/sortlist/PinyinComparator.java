package com.yc.everydaymeeting.sortlist;

/**
 * Orders users by the pinyin initial of their nickname ("@" first, "#" last), filling each user's
 * sort letter on the way; the same order as {@link PinyinUserComparator}.
 */
public class PinyinComparator extends PinyinUserComparator {
}
