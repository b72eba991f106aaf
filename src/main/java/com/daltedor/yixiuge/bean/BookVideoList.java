package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * One video of a picture-book catalog section (VideosBean.list).
 */
public class BookVideoList implements Serializable {
    public long id;
    public String title;
    public String subTitle;
    public String poster;
    public boolean isfree;//是否免费
    public boolean islock;//是否锁定
    public int viewNumber;//学习人数
}
