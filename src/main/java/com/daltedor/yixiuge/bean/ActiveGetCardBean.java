package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * The card won for a finished homework ("data" of activity/getCard).
 */
public class ActiveGetCardBean implements Serializable {
    public String name;//卡片名称
    public String picture;//卡片图片
    public int number;//已集卡片数
    public long activityId;//活动ID
}
