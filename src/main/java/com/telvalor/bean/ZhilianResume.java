/*
 * As a LinkedHashMap it keeps entries in insertion order, so iterating lists them in the order
 * they were put.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 服务器解析出的简历（智联格式）：字段按服务器返回的原样保存，显示时逐项列出
 */
public class ZhilianResume extends LinkedHashMap<String, Object> implements Serializable {

    public ZhilianResume() {
    }
}
