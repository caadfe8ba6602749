package com.telvalor.bean;

import java.io.Serializable;

public class ZhilianResume implements Serializable {

    public ZhilianResume() {
    }
}
