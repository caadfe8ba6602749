/*
 * Exposes four public String fields that callers read and write directly, with no accessors; each
 * starts null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UnReadNumResponse implements Serializable {
    public String approveCount;
    public String matterCount;
    public String targetCount;
    public String weather;

    public UnReadNumResponse() {
    }
}
