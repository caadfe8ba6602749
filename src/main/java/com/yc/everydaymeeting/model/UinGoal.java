/*
 * Empty serializable model with no fields, holding only a no-argument constructor.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class UinGoal implements Serializable {

    public UinGoal() {
    }
}
