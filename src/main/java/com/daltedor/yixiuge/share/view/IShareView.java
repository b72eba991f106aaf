/*
 * Callbacks a screen implements to receive share data or a failure.
 */
package com.daltedor.yixiuge.share.view;

import com.daltedor.yixiuge.share.model.ShareModel;

public interface IShareView {

    void onError();

    void onShareEntitySuccess(ShareModel resData);
}
