package com.daltedor.yixiuge.bean;

/**
 * Posted on EventBus after a delete: eventsType 0 for a dynamic, 1 for a comment.
 */
public class EventsBean {
    public int eventsType;
    public boolean resultFlag;
}
