package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * A painting of the home feed or of a detail's related list.
 */
public class DynamicRelatedBean implements Serializable {
    public long id;
    public long userId;
    public String avatar;
    public String nickName;
    public String content;
    public int praiseNumber;
    public boolean hasPraised;
    public String[] pictures;
    /**
     * One "WIDTHxHEIGHT" entry per picture, e.g. "600x800".
     */
    public String[] size;
}
