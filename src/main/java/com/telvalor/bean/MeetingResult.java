/*
 * Holds one booking summary: the user model, a name or remark, the attendee count and two time
 * strings.
 */
package com.telvalor.bean;

public class MeetingResult {

    public UserModel userModel;
    //预约人名/备注
    public String  userName;
    //参加预约人数
    public  int count;
    //开始时间
    public String time;
    /**
     *参加会议月份
     */
    public String startTime;

}
