/*
 * Package-private enum with three outcomes: granted, denied, or not found.
 */
package com.yc.everydaymeeting.utils;

enum Permissions {GRANTED, DENIED, NOT_FOUND}
