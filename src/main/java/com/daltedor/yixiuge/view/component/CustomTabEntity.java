package com.daltedor.yixiuge.view.component;

/**
 * One tab: its title and its selected / unselected icons (0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
