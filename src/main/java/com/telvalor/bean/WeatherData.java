/*
 * Holds a weather response as public fields: an error, status and date, then per-city results,
 * each with a pm25 reading, a list of index entries and a list of daily weather entries.
 */
package com.telvalor.bean;

import java.util.List;

/**
 * **说明：天气类
 **/
public class WeatherData {

    public String error;
    public String status;
    public String date;
    public List<Results> results;


    /**
     * Non-static inner classes, so each instance is tied to an enclosing WeatherData.
     */
    public class Results {
        public String currentCity;
        public String pm25;
        public List<Index> index;
        public List<Weather_data> weather_data;
    }

    public class Index {
     public String tipt;
     public String title;
     public String zs;
     public String des;
    }


    public  class  Weather_data {
       public String date;
       public String dayPictureUrl;
        public String nightPictureUrl;
        public String weather;
        public String wind;
        public String temperature;
    }

}
