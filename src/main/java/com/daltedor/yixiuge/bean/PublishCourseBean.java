/*
 * Serializable entry of a picture, a voice, a background image, a duration and typed text, with no
 * logic.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class PublishCourseBean implements Serializable {
    public long id;
    public String picture;//图片
    public String voice;//音频
    public String backImagePath; //背景图片
    public int duration; //时长
    public String edTextContent; //输入内容
}
