/*
 * Forms nested named types, where each node has a type name and a list of child nodes of the same
 * class, and that list stays null until set.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class UinApproveType implements Serializable {
    private List<UinApproveType> childRenList;
    private String typeName;

    public UinApproveType() {
    }

    public List<UinApproveType> getChildRenList() {
        return childRenList;
    }

    public void setChildRenList(List<UinApproveType> childRenList) {
        this.childRenList = childRenList;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
