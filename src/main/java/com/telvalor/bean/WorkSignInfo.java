/*
 * Serializable class with no fields and no methods of its own; it holds no data.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class WorkSignInfo implements Serializable {

    public WorkSignInfo() {
    }
}
