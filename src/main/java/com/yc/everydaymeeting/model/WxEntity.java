/*
 * Serializable holder for nine String values: appid, mch_id, nonce_str, packageValue, prepay_id,
 * return_code, return_msg, sign and timetramp. Field names keep their snake_case form, so the
 * accessors come out as getMch_id, setNonce_str and so on. Nothing is computed or validated; each
 * accessor only reads or replaces its field.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class WxEntity implements Serializable {
    private String appid;
    private String mch_id;
    private String nonce_str;
    /**
     * Named packageValue because package is a reserved word in Java and cannot be a field name.
     */
    private String packageValue;
    private String prepay_id;
    /**
     * The return code and message are kept as text and are not interpreted here.
     */
    private String return_code;
    private String return_msg;
    /**
     * The signature string is stored as given, and nothing in this class computes or verifies it.
     */
    private String sign;
    private String timetramp;

    public WxEntity() {
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimetramp() {
        return timetramp;
    }

    public void setTimetramp(String timetramp) {
        this.timetramp = timetramp;
    }
}
