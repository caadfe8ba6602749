package com.tencent.qcloud.emojicon;

/**
 * One emoji of the built-in table: its drawable id and its bracketed text token, e.g. "[:微笑]".
 */
public class Emojis {
    public int id;
    public String name;
}
