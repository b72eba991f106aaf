package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class MessageNotifyBean implements Serializable {
    public long id;//表主键ID
    /**
     * These type codes differ from HomeBannerBean, where 1 means course rather than 0.
     */
    public int type;//通知类型，0为课程，1为动态，2为PK
    public boolean hasEnded;//是否结束，true 结束，false 未结束
    public String poster;//封面图片
}
