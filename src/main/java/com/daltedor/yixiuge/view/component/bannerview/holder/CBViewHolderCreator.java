package com.daltedor.yixiuge.view.component.bannerview.holder;

/**
 * Makes a new Holder for each banner page view.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
