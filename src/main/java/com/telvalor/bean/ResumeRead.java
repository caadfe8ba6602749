/*
 * Record of one read of a resume: the reader's company name, icon and nick name, plus the time it
 * was read.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class ResumeRead implements Serializable {
    private String fromCompanyName;
    private String fromIcon;
    private String fromNickName;
    /**
     * Kept as text and not parsed, so sorting by this value compares strings.
     */
    private String readTime;

    public ResumeRead() {
    }

    public String getFromCompanyName() {
        return fromCompanyName;
    }

    public void setFromCompanyName(String fromCompanyName) {
        this.fromCompanyName = fromCompanyName;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
