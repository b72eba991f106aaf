// Replacement for FlycoTabLayout's CustomTabEntity (not served by Maven), written from this app's callers.
package com.flyco.tablayout.listener;

/**
 * One tab: its title and, optionally, icons for the selected and unselected state (0 = none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
