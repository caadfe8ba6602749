/*
 * Bundles a meeting room and its reservation with a nickname, an order fee string and an untyped
 * list. The room and reservation getters substitute fresh default objects for null.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.UinMeetingRoom;

public class ReservationRoom
{

    /**
     * orderFee has no setter, so this class only reads it.
     */
    public String getOrderFee() {
        return orderFee;
    }

    private  String orderFee;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private  String nickName;

    /**
     * The fallback UinMeetingRoom is created anew on each call and never stored, so edits to it
     * are lost. The same holds for getReservation.
     */
    public UinMeetingRoom getMeetingRoom()
    {
        return meetingRoom == null ? new UinMeetingRoom() : meetingRoom;
    }

    public void setMeetingRoom(UinMeetingRoom meetingRoom)
    {
        this.meetingRoom = meetingRoom;
    }

    private UinMeetingRoom meetingRoom;

    public RoomReservation getReservation()
    {
        return reservation == null ? new RoomReservation() : reservation;
    }

    public void setReservation(RoomReservation reservation)
    {
        this.reservation = reservation;
    }

    private RoomReservation reservation;


    private  Object   list;

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }



}
