package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filled by hand from "data" of activity/detail.
 */
public class ActivityDetailBean implements Serializable {
    public String poster;
    public String activityTime;//活动时间
    public long endtime;//结束时间
    public List<ActivityInnerDetailBean> activityInnerDetailBeen = new ArrayList<>();//规则列表
}
