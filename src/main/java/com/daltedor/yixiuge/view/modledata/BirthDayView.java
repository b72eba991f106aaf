/*
 * Birthday callbacks: set the displayed time string, and receive the updated YiXiuUser.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;

public interface BirthDayView {
    void setBirthDayTime(String time);
    void alterBirthSuccess(YiXiuUser userInforBean);
}
