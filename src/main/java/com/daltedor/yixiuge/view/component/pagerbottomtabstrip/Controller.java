package com.daltedor.yixiuge.view.component.pagerbottomtabstrip;

/**
 * Controls a bottom tab strip: setSelect makes the tab at index the current one.
 */
public interface Controller {
    void setSelect(int index);
}
