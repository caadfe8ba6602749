package com.yc.everydaymeeting.sortlist;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into the first letters of its pinyin, e.g. "张三" into "zs", so names can be
 * sorted and searched by letter. Letters and digits are kept (letters lower-cased); characters
 * it has no pinyin for are kept as they are.
 * <p>
 * The first letter comes from the character's GB2312 position: the first level of GB2312 (3755
 * common characters) is ordered by pinyin, so each initial letter covers one range of positions.
 */
public class CharacterParser {

    /**
     * GB2312 row-position codes (区位码) where each initial starts; the last entry ends level one.
     */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static final Charset GB2312 = Charset.forName("GB2312");

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * The pinyin initials of the text, e.g. "李明abc" gives "lmabc".
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(chs.length());
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (c < 0x80) {
                sb.append(Character.toLowerCase(c));
                continue;
            }
            char initial = initialOf(c);
            sb.append(initial != 0 ? initial : c);
        }
        return sb.toString();
    }

    private static char initialOf(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xFF) - 0xA0) * 100 + ((bytes[1] & 0xFF) - 0xA0);
        if (code < SEC_POS[0] || code >= SEC_POS[SEC_POS.length - 1]) {
            return 0;
        }
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= SEC_POS[i] && code < SEC_POS[i + 1]) {
                return INITIALS[i];
            }
        }
        return 0;
    }

    /**
     * The index letter of a name: the upper-cased first pinyin initial, or "#" when the name
     * doesn't start with a letter.
     */
    static String sortLetter(String name) {
        String selling = getInstance().getSelling(name == null ? "" : name);
        String first = selling.isEmpty() ? "" : selling.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }

    /**
     * Orders index letters: "@" first, "#" last, letters A to Z between.
     */
    static int compareLetters(String s1, String s2) {
        if (s1.equals("@") || s2.equals("#")) {
            return s1.equals(s2) ? 0 : -1;
        } else if (s1.equals("#") || s2.equals("@")) {
            return 1;
        }
        return s1.compareTo(s2);
    }
}
