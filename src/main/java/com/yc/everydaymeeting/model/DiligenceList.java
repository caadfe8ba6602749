/*
 * Empty Serializable class with no fields; instances carry no data.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class DiligenceList implements Serializable {

    public DiligenceList() {
    }
}
