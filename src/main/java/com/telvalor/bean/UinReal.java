/*
 * Holds an image string and a status string behind plain getters and setters; being Serializable,
 * an instance can be written as a whole.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinReal implements Serializable {
    private String image;
    private String status;

    public UinReal() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
