/*
 * Serializable local preview of one picture and one voice, with a duration.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class PreviewBean implements Serializable {
    public String picture; //本地路径
    public String voice; //本地路径
    public int duration;
}
