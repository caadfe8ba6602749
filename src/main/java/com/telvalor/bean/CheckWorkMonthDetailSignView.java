/*
 * Empty serializable class with only a no-argument constructor; it carries no state.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class CheckWorkMonthDetailSignView implements Serializable {

    public CheckWorkMonthDetailSignView() {
    }
}
