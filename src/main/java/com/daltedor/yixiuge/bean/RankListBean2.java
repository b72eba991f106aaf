/*
 * Serializable ranking row with exactly the fields of RankListBean; the two classes are not
 * related by type, so one cannot be passed where the other is expected.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankListBean2 implements Serializable {
    public long id;// 主键ID
    public float borderId; //徽章
    public long userId; //用户ID
    public String avatar ;//用户头像
    public String username;//用户名称
    public int votes;//获取总票数
    public int rank;//排名顺序
    public long dynamicId;//原作品ID
    public List<String> picture = new ArrayList<>();//原作品信息
    public long pk_userId;//pk用户ID
    public String pk_avatar;//pk用户头像
    public String pk_username;//pk用户名称
    public int pk_votes;//pk票数
    public long pk_dynamicId;
    public List<String> pk_picture = new ArrayList<>();  //pk作品信息
    public boolean hasVoted;
    public boolean pk_hasVoted;

    /**
     * Capitalised NickName, as in RankListBean.
     */
    public String NickName;
    /**
     * All four lists in this class start empty rather than null.
     */
    public List<String> size=new ArrayList<>();
    public List<String> pictures=new ArrayList<>();
    public boolean isSelect;

}
