package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of course comments: the cursor and the comments.
 */
public class BotrhAllbean implements Serializable {
    public int borderId;
    public List<AppRaiseDataBean> list = new ArrayList<>();
}
