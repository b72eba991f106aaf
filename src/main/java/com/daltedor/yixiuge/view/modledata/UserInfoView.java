/*
 * User info callbacks: a head icon path, the changed YiXiuUser, and hiding a loading dialog.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;

public interface UserInfoView {
    void updateUserHeadIcon(String iconPath);

    void alterHeadIconSuccess(YiXiuUser yiXiuUser);

    void hideLoadingDialog();
}
