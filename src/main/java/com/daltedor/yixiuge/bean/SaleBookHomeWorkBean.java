/*
 * Serializable homework post with author, text, counters and flags; pictures starts empty.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleBookHomeWorkBean implements Serializable {
    public long id;
    public long userId;
    public String nickName;
    public String avatar;
    public String content;//内容
    /**
     * praiseNumber and hasPraised are separate fields, so updating one does not change the other.
     */
    public int praiseNumber;
    public int commentNumber;
    public String showTime; //历史时间
    public boolean hasPraised;
    public boolean teacher; //老师标记
    public List<String> pictures=new ArrayList<>();
}
