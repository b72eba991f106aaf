package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class InfoTitleBean implements Serializable {
    public long id;//ID
    public String poster;//图片
    public String title;//主标题
    public String subtitle;//副标题
    public String recommend;//推荐
    public String source;//来源
    public String url;//链接
    /**
     * createTime is a raw long timestamp, separate from the preformatted showTime strings in other
     * beans.
     */
    public long createTime;//创建时间
}
