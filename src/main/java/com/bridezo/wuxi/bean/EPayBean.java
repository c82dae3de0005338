package com.bridezo.wuxi.bean;

/**
 * E-pay reply: address of the QR image.
 */
public class EPayBean {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
