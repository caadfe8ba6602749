package com.telvalor.activity.view.productinfo;

import java.util.List;

/**
 * A sellable variant of a product: its id and the option values that make it up.
 */
public class Sku {

    private String id;
    private List<SkuAttribute> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}
