/*
 * Groups three public string fields, type, typeId and targetId, with no behaviour.
 */
package com.telvalor.bean;

public class PayCode {
    public String type;
    public String typeId;
    public String targetId;
}
