package com.yc.everydaymeeting.huangye;

import java.io.Serializable;

public class CityActivity implements Serializable {

    public CityActivity() {
    }
}
