// Replacement for SmartRefreshLayout 1.0.x's SpinnerStyle (not served by Maven), written from this app's callers.
package com.scwang.smartrefresh.layout.constant;

/**
 * How the header moves while pulled. Translate: it slides down with the content above it.
 */
public enum SpinnerStyle {
    Translate
}
