/*
 * Serializable category entry; messageType is a long here, while MessageDetailBean stores it as an
 * int.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class MessageTypeBean implements Serializable {
    public String name; //分类名称
    public String logo; //分类图标
    public long messageType; //消息类型
    public int unread; // 未读总数
}
