/*
 * Nickname change callbacks: a toast message, or the updated YiXiuUser on success.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;

public interface AlterNickNameView {
    void showToast(String issue);
    void alterNickSuccess(YiXiuUser userInfoBean);
}
