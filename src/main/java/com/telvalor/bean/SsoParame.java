/*
 * Builds nested lists of named, id-tagged nodes, where each node keeps a check flag and a list of
 * child SsoParame nodes of the same type.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class SsoParame implements Serializable {
    private boolean check;
    /**
     * Null until set, so code that walks the nodes must treat a null list as having no children.
     */
    private List<SsoParame> children;
    private String id;
    private String name;

    public SsoParame() {
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<SsoParame> getChildren() {
        return children;
    }

    public void setChildren(List<SsoParame> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
