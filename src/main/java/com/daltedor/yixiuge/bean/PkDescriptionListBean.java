package com.daltedor.yixiuge.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike most beans here, this is not Serializable; picture starts empty while size stays null
 * until set.
 */
public class PkDescriptionListBean {
    public long id;// 详情主键ID
    public String title;//标题
    public String content; //内容
    public int border;
    /**
     * borderId is a float, while border is an int, and both fields exist side by side.
     */
    public float borderId;
    public int rank;   //排名
    public String avatar; // 用户头像
    public String username; // 用户名称
    public int votes;  //票数
    public boolean isSelect;
    public boolean hasVoted;//是否投票
    public boolean hasUploaded;//ture 已上传作品,false 未上传作品
    public boolean hasEnded;//ture 已结束,false 未结束
    public String[] size;    //图片大小
    public List<String> picture = new ArrayList<>();
    public int type;//编辑/编辑回复
    public long starttime;
    public long userId; // 跳转个人中心
    public boolean hasBattled;//是否挑战
}
