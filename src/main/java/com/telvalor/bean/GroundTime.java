package com.telvalor.bean;

/**
 * Fields are public and set directly; nothing checks that type stays within its codes.
 */
public class GroundTime {
    /// 星期几
    public String des;
    /// 时间
    public String time;
    /// 周几
    public int postion;
    /// 0 = 过去  1 = 可以使用  2 =  已被预订
    public int type;
    /// 是否选中
    public boolean b;
    public boolean t;
}
