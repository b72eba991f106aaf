package com.daltedor.yixiuge.share.model;

import java.io.Serializable;

/**
 * The invite-a-friend card of a course. price is text: the reward shown on the card, or the
 * coupon amount of a book order.
 */
public class CourseShareBean implements Serializable {
    public String title;
    public String avatar;
    public String nickName;
    public String price;
    public String codeUrl;//二维码

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCodeUrl() {
        return codeUrl;
    }
}
