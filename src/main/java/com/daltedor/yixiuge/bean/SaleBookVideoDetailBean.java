/*
 * Serializable video detail with a course id, text fields, and lists of VideoList and
 * SaleBookHomeWorkBean that start empty.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleBookVideoDetailBean implements Serializable {
    public long id;//	主键ID
    public long course;//课程id
    public String poster; //	封面
    public String content;//	描述
    public String title;//	标题
    public boolean join;
    public List<VideoList> videoList=new ArrayList<>();
    public List<SaleBookHomeWorkBean> homeworkList=new ArrayList<>();
    /**
     * Private, unlike the other fields, so outside code cannot read it directly.
     */
    private List<videoList2>videoList2=new ArrayList<>();
}
