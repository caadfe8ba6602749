/*
 * Holds one label name; its getter returns Sys.isCheckNull(labelname) rather than the raw field.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.utils.Sys;

public class CompanyLabelBean {
    private String labelname;

    public String getLabelname() {
        return Sys.isCheckNull(labelname);
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }
}
