package com.daltedor.yixiuge.appdata.entity;

import java.io.Serializable;

/**
 * 用户信息. Parsed with fastjson from the "data" of the login, register and user-info replies,
 * and stored as JSON by SharePreferenceManager. A new instance (userId 0, no token) is the
 * logged-out user.
 */
public class YiXiuUser implements Serializable {
    public long userId;//用户id,0表示未登录
    public String token;//登录token
    public String userName;//用户名(手机号)
    public String nickName;//昵称
    public String avatar;//头像
    public int type;//0学生 1老师
    public int sex;//性别
    public String age;//年龄
    public long birthday;//生日
    public String province;//省
    public String city;//市
    public String introduce;//个人简介
    public int golds;//金币
    public long vipStart;//vip开始时间
    public long vipEnd;//vip结束时间
}
