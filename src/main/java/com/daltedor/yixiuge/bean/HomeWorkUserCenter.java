/*
 * Serializable work entry of public fields; size is kept as a String rather than a number.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class HomeWorkUserCenter implements Serializable {
    public long id; //主键id
    public String poster;//封面
    public String content;//内容
    public String size;//文件大小
    public int praiseNumber;
    public boolean hasPraised;
}
