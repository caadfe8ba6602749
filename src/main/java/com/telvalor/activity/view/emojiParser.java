package com.telvalor.activity.view;

/**
 * Filters emoji out of typed text before it is sent to the server, which stores text without
 * four-byte characters. Text that is only emoji becomes empty.
 */
public class emojiParser {

    public static String emojiText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (!isEmoji(cp)) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    private static boolean isEmoji(int cp) {
        return cp > 0xFFFF // 表情、符号等补充平面字符
                || (cp >= 0x2600 && cp <= 0x27BF) // 杂项符号与装饰符号
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x200D || cp == 0x20E3 // 连接符、组合键帽
                || (cp >= 0xFE00 && cp <= 0xFE0F); // 变体选择符
    }
}
