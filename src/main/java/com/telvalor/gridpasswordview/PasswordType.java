/*
 * Lists the four styles a password view can be given through setPasswordType.
 */
package com.telvalor.gridpasswordview;

/**
 * Password type
 */

public enum  PasswordType {
    NUMBER,
    TEXT,
    TEXTVISIBLE,
    TEXTWEB,;
    }
