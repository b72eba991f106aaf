/*
 * Carries a code string plus at most one payload: a HomePopsBean list, an id or a position,
 * depending on which constructor is used. Fields that are not set keep Java defaults, null or 0.
 */
package com.daltedor.yixiuge.view.message;

import com.daltedor.yixiuge.bean.HomePopsBean;

import java.util.List;

public class Message {

    private String code;
    private List<HomePopsBean> popsBeanList;
    private int position;
    public long id;

    public List<HomePopsBean> getPopsBeanList() {
        return popsBeanList;
    }

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public Message(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }


    public Message(String code, List<HomePopsBean> popsBeanList) {
        this.code = code;
        this.popsBeanList = popsBeanList;
    }

    /**
     * Overloads resolve by argument type. new Message(c, 5L) stores the id, while new Message(c,
     * 5) goes to the int constructor and leaves id at 0.
     */
    public Message(String code, long id) {
        this.code = code;
        this.id = id;
    }

    public Message(String code, int position) {
        this.code = code;
        this.position = position;
    }

}
