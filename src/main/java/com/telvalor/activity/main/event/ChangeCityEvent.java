/*
 * Event object that passes a city string to whoever receives it; the field is public and mutable.
 */
package com.telvalor.activity.main.event;

/**
 * 修改了城市
 */
public class ChangeCityEvent {
    public String city;

    public ChangeCityEvent(String city) {
        this.city = city;
    }
}
