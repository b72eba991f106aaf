/*
 * Static holder for a single GiveForTicket listener; each setGiveForTicket call replaces the
 * previous one.
 */
package com.daltedor.yixiuge.view.modledata;

/**
 * 功能：
 *      》回调监听展示可以赠送课程
 */
public class CallBackUtils {
    private static GiveForTicket mGiveForTicket;
    public static void setGiveForTicket(GiveForTicket giveForTicket) {
        mGiveForTicket=giveForTicket;
    }
}
