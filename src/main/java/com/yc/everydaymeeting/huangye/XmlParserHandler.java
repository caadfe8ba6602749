/*
 * SAX callbacks that build a province, city and district tree in provinceList, read through
 * getDataList once parsing ends. startElement opens a province or city and adds each district
 * immediately; endElement adds the finished city to its province and the finished province to the
 * list, then clears the current one. Districts or cities met with no open parent are dropped, and
 * other tags are ignored.
 */
package com.yc.everydaymeeting.huangye;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the province/city/district file of the city picker (assets/provinces.xml):
 * {@code <Provinces><Province ProvinceName=".."><City CityName=".."><District DistrictName=".."/>}
 * ... Tag names are matched without case, and a plain "name" attribute is read as well.
 */
public class XmlParserHandler extends DefaultHandler {

    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel provinceModel;
    private CityModel cityModel;

    /**
     * Prefers the tag-specific attribute such as ProvinceName and falls back to name; with
     * neither, the model's name is null.
     */
    private static String name(Attributes attributes, String specific) {
        String value = attributes.getValue(specific);
        return value != null ? value : attributes.getValue("name");
    }

    /**
     * Returns the live list, complete only once parsing ends.
     */
    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Uses localName when qName is null or empty; Locale.ROOT keeps lowercasing independent of
        // the device language.
        String tag = (qName == null || qName.isEmpty() ? localName : qName).toLowerCase(java.util.Locale.ROOT);
        if ("province".equals(tag)) {
            provinceModel = new ProvinceModel();
            provinceModel.setName(name(attributes, "ProvinceName"));
            provinceModel.setCityList(new ArrayList<CityModel>());
        } else if ("city".equals(tag)) {
            cityModel = new CityModel();
            cityModel.setName(name(attributes, "CityName"));
            cityModel.setDistrictList(new ArrayList<DistrictModel>());
        } else if ("district".equals(tag)) {
            DistrictModel districtModel = new DistrictModel();
            districtModel.setName(name(attributes, "DistrictName"));
            if (cityModel != null) {
                cityModel.getDistrictList().add(districtModel);
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String tag = (qName == null || qName.isEmpty() ? localName : qName).toLowerCase(java.util.Locale.ROOT);
        if ("city".equals(tag)) {
            if (provinceModel != null && cityModel != null) {
                provinceModel.getCityList().add(cityModel);
            }
            // Cleared so districts appearing after this city has closed are not added to it.
            cityModel = null;
        } else if ("province".equals(tag)) {
            if (provinceModel != null) {
                provinceList.add(provinceModel);
            }
            provinceModel = null;
        }
    }
}
