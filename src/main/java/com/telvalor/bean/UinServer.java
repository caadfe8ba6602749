/*
 * Describes one service entry with an icon, a name, a mark string and an open flag. It can also
 * nest a UinServerDredge that holds a remaining amount and a remaining count. Both classes are
 * Serializable. The nested one is static, so it can be created and serialized without an enclosing
 * UinServer.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinServer implements Serializable {
    private String icon;
    /**
     * Primitive int, so an unset flag reads as 0 rather than null.
     */
    private int isOpen;
    private String mark;
    private String name;
    /**
     * Null when no dredge data was set; callers must check it before reading its fields.
     */
    private UinServerDredge uinServerDredge;

    public UinServer() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UinServerDredge getUinServerDredge() {
        return uinServerDredge;
    }

    public void setUinServerDredge(UinServerDredge uinServerDredge) {
        this.uinServerDredge = uinServerDredge;
    }

    /**
     * Static nested class, so it holds no hidden reference to a UinServer and can be built on its
     * own.
     */
    public static class UinServerDredge implements Serializable {
        /**
         * The amount is kept as text, while the count is an int that defaults to 0.
         */
        private String surplusAmount;
        private int surplusCount;

        public UinServerDredge() {
        }

        public String getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(String surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public int getSurplusCount() {
            return surplusCount;
        }

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
        }
    }
}
