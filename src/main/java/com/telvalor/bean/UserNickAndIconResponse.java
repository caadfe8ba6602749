package com.telvalor.bean;

import java.io.Serializable;

/**
 * 详情：用户昵称与头像实体
 */
public class UserNickAndIconResponse implements Serializable {

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 头像路径
     */
    public String icon;

}
