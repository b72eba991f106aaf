package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * One message of a live room ("contentList"). type 1 is a voice clip of duration seconds, type 2
 * a picture; content holds its URL.
 */
public class ContentListBean implements Serializable {
    public long id;
    public String nickName;
    public String avatar;
    public int type;
    public String content;
    public int duration;
}
