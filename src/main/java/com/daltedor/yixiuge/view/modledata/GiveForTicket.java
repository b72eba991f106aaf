/*
 * Success and failure callbacks, each carrying a message string; CallBackUtils holds one instance.
 */
package com.daltedor.yixiuge.view.modledata;

/**
 * 功能：
 *      》展示赠送课程结果
 */
public interface GiveForTicket {
    void giveTicketSuccss(String msg);

    void giveTicketFail(String msg);
}
