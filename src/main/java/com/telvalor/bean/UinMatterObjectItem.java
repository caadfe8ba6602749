/*
 * Serializable record that pairs an identifier and a method string with a flag and two nested
 * objects, a UinFlowObject and a UinObjectResult. It only stores these values, except that reading
 * the flow object never yields null.
 */
package com.telvalor.bean;

import java.io.Serializable;

/**
 * 事项对象
 */
public class UinMatterObjectItem implements Serializable {
    private String oid;
    private boolean is_specified;
    private String method;
    private UinFlowObject object;
    private UinObjectResult uinObjectResult;

    public UinObjectResult getUinObjectResult() {
        return uinObjectResult;
    }

    public void setUinObjectResult(UinObjectResult uinObjectResult) {
        this.uinObjectResult = uinObjectResult;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public UinFlowObject getObject() {
        // When unset, each call builds a new empty UinFlowObject that is not stored, so edits to
        // it are lost; setObject is needed to keep one.
        return object==null?new UinFlowObject():object;
    }

    public void setObject(UinFlowObject object) {
        this.object = object;
    }

    /**
     * The field is a primitive boolean, so it reads false until it is set.
     */
    public boolean isIs_specified() {
        return is_specified;
    }

    public void setIs_specified(boolean is_specified) {
        this.is_specified = is_specified;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
