/*
 * Pairs a city name with its meeting rooms in a serializable holder.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.UinMeetingRoom;

import java.io.Serializable;
import java.util.ArrayList;

public class GroundListEntity implements Serializable {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * When roomList is null, a new empty list is returned but not stored, so items added to it are
     * lost. Call setRoomList to keep them.
     */
    public ArrayList<UinMeetingRoom> getRoomList() {
        return roomList==null?new ArrayList<>():roomList;
    }

    public void setRoomList(ArrayList<UinMeetingRoom> roomList) {
        this.roomList = roomList;
    }

    private ArrayList<UinMeetingRoom> roomList;
}
