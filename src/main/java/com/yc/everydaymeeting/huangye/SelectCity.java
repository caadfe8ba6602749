/*
 * Parses a province/city/district XML stream with an XmlPullParser into a nested map of province
 * name to city name to district names, and posts it to the Handler given at construction. The
 * result arrives later as a Message whose what is PARSESUCCWSS and whose obj is the map. If any
 * exception occurs, the trace is printed and no message is sent.
 */
package com.yc.everydaymeeting.huangye;

import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class SelectCity {
    private Handler handler;
    /**
     * Message code the receiving Handler checks to recognise the parsed map.
     */
    public static final int PARSESUCCWSS = 0x2001;

    /**
     * SelectCitys的构造函数 用于初始化handler
     *
     * @param handler
     */
    public SelectCity(Handler handler) {
        this.handler = handler;
    }

    /**
     * 解析省、市、区的XML数据，并通过handler发送结果
     *
     * @param inputStream
     */
    public void getProvinces(InputStream inputStream) {
        try {
            // 初始化一个XmlPullParser；
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(inputStream, "UTF-8");


            int event = xmlPullParser.getEventType();

            Map<String, Map<String, ArrayList<String>>> cityChoice = new HashMap<String, Map<String, ArrayList<String>>>();
            ArrayList<String> district = null;
            Map<String, ArrayList<String>> city = null;
            String province_Name = "";
            String district_Name = "";
            String city_Name = "";

            while (event != XmlPullParser.END_DOCUMENT) {
                String qName = xmlPullParser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("Province".equals(qName)) {
                            // Attributes are read by position, not by name: Province and District
                            // use their second attribute, City its first, so the XML must keep
                            // that attribute order.
                            province_Name = xmlPullParser.getAttributeValue(1);
                            // Containers are opened at start tags and filed into their parent only
                            // at the matching end tag, so each District must sit inside a City and
                            // each City inside a Province.
                            city = new HashMap<String, ArrayList<String>>();
                        } else if ("City".equals(qName)) {
                            city_Name = xmlPullParser.getAttributeValue(0);
                            district = new ArrayList<String>();
                        } else if ("District".equals(qName)) {
                            district_Name = xmlPullParser.getAttributeValue(1);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (qName.equals("District")) {
                            district.add(district_Name);
                        } else if (qName.equals("City")) {
                            city.put(city_Name, district);
                        } else if (qName.equals("Province")) {
                            // HashMap keys drop document order, and a repeated province or city
                            // name replaces the earlier entry.
                            cityChoice.put(province_Name, city);
                        }
                        break;
                    default:
                        break;
                }
                event = xmlPullParser.next();
            }
            Message msg = new Message();
            msg.obj = cityChoice;
            msg.what = SelectCity.PARSESUCCWSS;
            // sendMessage queues the map for the handler's looper thread, so this method can run
            // on a worker thread.
            handler.sendMessage(msg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
