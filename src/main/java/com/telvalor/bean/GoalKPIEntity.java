/*
 * Wraps one keyResult String in a mutable serializable object; it stays null until setKeyResult is
 * called.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class GoalKPIEntity implements Serializable {
    private String keyResult;

    public GoalKPIEntity() {
    }

    public String getKeyResult() {
        return keyResult;
    }

    public void setKeyResult(String keyResult) {
        this.keyResult = keyResult;
    }
}
