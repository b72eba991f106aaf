/*
 * Single follow callback: whether the state changed, and the int viewId it concerns.
 */
package com.daltedor.yixiuge.view.modledata;

public interface FollowView {
    void doFollowFrindSuccess(boolean isChanged, int viewId);

}
