/*
 * Serializable item shared by the home lists, holding display text, counters and jump data. typeId
 * and linkType are plain ints whose meanings live only in their comments, and nothing here
 * validates them or keeps them consistent with courseId or url.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFragItemBean implements Serializable {
    public long id; //主键ID（banner类型为0时，ID值来源于banner接口中的ID）
    public int typeId; //类型，其中banner类型为0，课程视频为1,课程音频为2,作品展为3,活动为4,PK大赛为5（包含活动与pk大赛，其中可根据该类型跳转到相对应的页面）
    public String poster; //封面
    public String title; //标题
    public String introduce; //介绍
    public String showTime; //历史时间
    public String studentNumber;//学生数量
    public String nickName;//昵称
    public String avatar;
    public int activeCount;//活动总数
    public int shareCount;//分享总数
    public int praiseCount;//赞总数
    public int studentWorkNumber;//参与人数
    public String describe;//简介
    public String url;//作品链接
    public String source;//来源
    public String externUrl;//外部链接
    public int linkType;//跳转类型，0不进行跳转（默认），1跳转到课程链接其值就使用课程id,2跳转到pk详情链接其值就使用pkid，3->使用url字段里面的值跳转到链接
    public long courseId;
    public long userId;
    public int seriesNumber;//集数
    /**
     * Starts as an empty ArrayList, so it can be iterated without a null check unless it is
     * replaced.
     */
    public List<StudentWorks> worksList = new ArrayList<>();
}
