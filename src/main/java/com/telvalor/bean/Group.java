/*
 * Holds ten separate lists of Strings, list and list1 through list9, in a mutable serializable
 * object with one getter and one setter per list. There is no indexed access across them, so code
 * that picks a list by number must call the matching accessor. The unnumbered list comes first,
 * before list1.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Group implements Serializable {
    /**
     * Every list starts null, not empty, so callers must check for null before iterating or
     * adding.
     */
    private ArrayList<String> list;
    private ArrayList<String> list1;
    private ArrayList<String> list2;
    private ArrayList<String> list3;
    private ArrayList<String> list4;
    private ArrayList<String> list5;
    private ArrayList<String> list6;
    private ArrayList<String> list7;
    private ArrayList<String> list8;
    private ArrayList<String> list9;

    public Group() {
    }

    public ArrayList<String> getList() {
        return list;
    }

    /**
     * Each setter keeps the caller's ArrayList itself rather than a copy, and each getter returns
     * that same list, so edits made through either side change the stored contents.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public ArrayList<String> getList1() {
        return list1;
    }

    public void setList1(ArrayList<String> list1) {
        this.list1 = list1;
    }

    public ArrayList<String> getList2() {
        return list2;
    }

    public void setList2(ArrayList<String> list2) {
        this.list2 = list2;
    }

    public ArrayList<String> getList3() {
        return list3;
    }

    public void setList3(ArrayList<String> list3) {
        this.list3 = list3;
    }

    public ArrayList<String> getList4() {
        return list4;
    }

    public void setList4(ArrayList<String> list4) {
        this.list4 = list4;
    }

    public ArrayList<String> getList5() {
        return list5;
    }

    public void setList5(ArrayList<String> list5) {
        this.list5 = list5;
    }

    public ArrayList<String> getList6() {
        return list6;
    }

    public void setList6(ArrayList<String> list6) {
        this.list6 = list6;
    }

    public ArrayList<String> getList7() {
        return list7;
    }

    public void setList7(ArrayList<String> list7) {
        this.list7 = list7;
    }

    public ArrayList<String> getList8() {
        return list8;
    }

    public void setList8(ArrayList<String> list8) {
        this.list8 = list8;
    }

    public ArrayList<String> getList9() {
        return list9;
    }

    public void setList9(ArrayList<String> list9) {
        this.list9 = list9;
    }
}
