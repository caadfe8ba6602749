package com.yc.everydaymeeting.sortlist;

import com.telvalor.bean.UinUserBusinessCard;

import java.util.Comparator;

/**
 * Orders business cards by the pinyin initial of the person's real name ("#" last), filling each
 * card's sort letter on the way.
 */
public class PinyinCardComparator implements Comparator<UinUserBusinessCard> {

    private static String letter(UinUserBusinessCard card) {
        if (card.getSort() == null || card.getSort().isEmpty()) {
            card.setSort(CharacterParser.sortLetter(card.getRealName()));
        }
        return card.getSort();
    }

    @Override
    public int compare(UinUserBusinessCard o1, UinUserBusinessCard o2) {
        return CharacterParser.compareLetters(letter(o1), letter(o2));
    }
}
