package com.yc.everydaymeeting.sortlist;

import com.telvalor.bean.BasicResume;
import com.telvalor.bean.UserModel;

import java.util.Comparator;

/**
 * Orders résumés by the pinyin initial of the real name (or, for users, the nickname), "#" last,
 * filling each entry's sort letter on the way.
 */
public class PinyinResumeComparator implements Comparator<Object> {

    private static String letter(Object o) {
        if (o instanceof BasicResume) {
            BasicResume resume = (BasicResume) o;
            if (resume.getSort() == null || resume.getSort().isEmpty()) {
                resume.setSort(CharacterParser.sortLetter(resume.getRealName()));
            }
            return resume.getSort();
        }
        if (o instanceof UserModel) {
            UserModel user = (UserModel) o;
            if (user.getSort() == null || user.getSort().isEmpty()) {
                user.setSort(CharacterParser.sortLetter(user.getNickName()));
            }
            return user.getSort();
        }
        return "#";
    }

    @Override
    public int compare(Object o1, Object o2) {
        return CharacterParser.compareLetters(letter(o1), letter(o2));
    }
}
