/*
 * Image reply holding result, resultInfo and the image group as one String rather than a list.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class PicResponse<T> implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public String result;
    public String resultInfo;
    public String list;//图片组
}
