/*
 * Serializable holder for one weather reading: an image URL, temperature, weather text and wind.
 * All four are Strings with plain accessors and no parsing, so a temperature stays the text it was
 * set to.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class WeatherEntity implements Serializable {
    /**
     * Stored as given; nothing here checks that it is a valid URL.
     */
    private String dayPictureUrl;
    private String temperature;
    private String weather;
    private String wind;

    public WeatherEntity() {
    }

    public String getDayPictureUrl() {
        return dayPictureUrl;
    }

    public void setDayPictureUrl(String dayPictureUrl) {
        this.dayPictureUrl = dayPictureUrl;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }
}
