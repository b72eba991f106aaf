package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * Strings start null and id starts at 0 until filled.
 */
public class LiveTeacherBean implements Serializable {
    public long id;
    public String name;
    public String avatar;
    public String title;
    public String introduction;
}
