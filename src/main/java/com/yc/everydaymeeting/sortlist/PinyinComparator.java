package com.yc.everydaymeeting.sortlist;

import com.telvalor.bean.UserModel;

/**
 * Orders users by the pinyin initial of their nickname ("@" first, "#" last), filling each user's
 * sort letter (read by the lists' letter headers) on the way; the same order as {@link PinyinUserComparator}.
 */
public class PinyinComparator extends PinyinUserComparator {

    @Override
    public int compare(UserModel o1, UserModel o2) {
        int order = super.compare(o1, o2);
        fillLetter(o1);
        fillLetter(o2);
        return order;
    }

    private static void fillLetter(UserModel user) {
        if (user != null && user.getSortLetters() == null) {
            user.setSortLetters(user.getSort());
        }
    }
}
