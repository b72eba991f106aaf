package com.daltedor.yixiuge.internal;

/**
 * Implemented by an activity that hands its component to the fragments it hosts
 * (BaseFragment.getComponent, BaseDialogFragment.getComponent).
 */
public interface HasComponent<C> {
    C getComponent();
}
