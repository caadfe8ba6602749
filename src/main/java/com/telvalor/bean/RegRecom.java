/*
 * Carries two separate SysUserModel lists as public fields, with no behaviour.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.SysUserModel;

import java.util.List;

public class RegRecom {
    //活跃用户
    public List<SysUserModel> list;
    //职位相关用户
    public List<SysUserModel> list1;
}
