/*
 * Declares a Serializable type with no fields, so its instances carry no state.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinWorkExperience implements Serializable {

    public UinWorkExperience() {
    }
}
