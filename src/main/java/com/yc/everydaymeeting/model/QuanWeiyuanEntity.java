/*
 * Declares a public class with no fields or methods of its own.
 */
package com.yc.everydaymeeting.model;

public class QuanWeiyuanEntity {
}
