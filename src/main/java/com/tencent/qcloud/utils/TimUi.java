/*
 * Keeps one shared, lazily created instance that stores an optional emoticon info provider, which
 * other code sets and reads.
 */
package com.tencent.qcloud.utils;

import java.util.Map;


public class TimUi {

    private static TimUi instance;

    private EaseEmojiconInfoProvider emojiconInfoProvider;

    /**
     * The method is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TimUi getInstance() {
        if (instance == null) {
            instance = new TimUi();
        }
        return instance;
    }

    public EaseEmojiconInfoProvider getEmojiconInfoProvider() {
        // Returns null until setEmojiconInfoProvider has been called.
        return emojiconInfoProvider;
    }

    /**
     * set emojicon info Provider
     * @param emojiconInfoProvider
     */
    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider emojiconInfoProvider) {
        this.emojiconInfoProvider = emojiconInfoProvider;
    }



    public void init() {

    }

    /**
     * Defines the lookups a provider must supply: an EaseEmojicon for an identity code, and a map
     * keyed by String.
     */
    public interface EaseEmojiconInfoProvider {

        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);


        Map<String, Object> getTextEmojiconMapping();

    }
}
