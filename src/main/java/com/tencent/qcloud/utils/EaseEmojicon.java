package com.tencent.qcloud.utils;

/**
 * An emoji that an EaseEmojiconInfoProvider hands out for an identity code.
 */
public class EaseEmojicon {
}
