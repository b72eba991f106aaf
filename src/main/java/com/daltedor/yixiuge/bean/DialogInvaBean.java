package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * The invitation card of a live course.
 */
public class DialogInvaBean implements Serializable {
    public String avatar;
    public String nickName;
    public String title;
    public double price;
    public String user;//讲师
    public String codeUrl;//二维码
}
