/*
 * Holds one form definition as four strings, with the body carried as raw JSON text in
 * contentJson. Nothing here parses or checks that text, so it reaches callers exactly as set.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinDynamicForm implements Serializable {
    private String contentJson;
    private String name;
    private String remark;
    private String type;

    public UinDynamicForm() {
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
