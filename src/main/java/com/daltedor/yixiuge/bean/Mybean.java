/*
 * Getter and setter around one package-private string; unlike its neighbours, it is not
 * Serializable.
 */
package com.daltedor.yixiuge.bean;

public class Mybean {
    String videourl;

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
