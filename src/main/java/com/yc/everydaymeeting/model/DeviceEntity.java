/*
 * Serializable pair of a device name and a count; num is a boxed Integer, so it is null until set
 * and unboxing it then throws.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class DeviceEntity implements Serializable {
    private String name;
    private Integer num;

    public DeviceEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
