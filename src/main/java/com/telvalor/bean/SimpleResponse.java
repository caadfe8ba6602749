/*
 * Holds a result code and resultInfo text from a reply, and toLzyResponse copies both fields into
 * a new LzyResponse.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class SimpleResponse implements Serializable{

    private static final long serialVersionUID = -1477609349345966116L;
    public String result;

    public String resultInfo; // 错误提示信息


    /**
     * 转换为UIN的LzyResponse
     */
    public LzyResponse toLzyResponse(){

        LzyResponse lzyResponse=new LzyResponse();
        lzyResponse.result = this.result;
        lzyResponse.resultInfo = this.resultInfo;

        return lzyResponse;
    }
}
