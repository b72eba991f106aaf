/*
 * Gender change callbacks: a toast message, or the updated YiXiuUser on success.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;

public interface AlterGenderView {
    void showToast(String issue);
    void alterGenderSuccess(YiXiuUser userInfoBean);
}
