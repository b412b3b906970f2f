package com.ixvera.demo_base.bean;

/**
 * One uploaded image as the upload answer lists it: its address on the server.
 */
public class ImageBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
