/*
 * Serializable record of two picture strings, content, a movie name, author fields and two int
 * counters.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class SaveHomeWorkPictureBean implements Serializable {
    public long id;//主键id
    public String codesPicture;
    public String nowDayPicture;
    public String content;
    public String movieName;
    public String avatar;
    public String nickName;
    public int studyDays;
    public int studentWorkNumber;
}
