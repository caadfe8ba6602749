/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class SignDetailListDto implements Serializable {

    public SignDetailListDto() {
    }
}
