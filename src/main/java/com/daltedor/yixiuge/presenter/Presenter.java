/*
 * Lifecycle hooks a screen calls on its presenter; the presenters here implement them empty.
 */
package com.daltedor.yixiuge.presenter;

public interface Presenter {
    void resume();

    void pause();

    void destroy();
}
