/*
 * Holds two lists of UinHigherClass in public fields named list and list1.
 */
package com.telvalor.bean;

import java.util.List;

public class UinHigherClassResult {
    public List<UinHigherClass> list;
    public List<UinHigherClass> list1;
}
