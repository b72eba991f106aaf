/*
 * Serializable entry for one work: poster, id, praised flag, praise count and content.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class UserProductionBean implements Serializable {
    public String poster;
    public long id;
    public boolean hasPraised;
    public int praiseNumber;
    public String content;
}
