/*
 * Serializable live room content with header fields and two lists, each created empty so callers
 * can iterate them before data arrives.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomDetailContent implements Serializable {
    public String title;
    public String avatar;
    public String nickName;
    public int praiseNumber;
    public int status;
    public int studentNumber;
    /**
     * A boolean here, unlike the int isTeacher in LiveRoomDataDetailBean.
     */
    public boolean teacher;

    public List<ContentListBean> contentListBeanList = new ArrayList<>();
    public List<JoinListBean> joinListBeanList = new ArrayList<>();
}
