package com.daltedor.yixiuge.appdomain.bean;

/**
 * An option of a guess, with its images.
 */
public class GuessOption {

    private String[] imageUrl;

    public String[] getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String[] imageUrl) {
        this.imageUrl = imageUrl;
    }
}
