// Replacement for SmartRefreshLayout 1.0.x's OnRefreshLoadmoreListener (not served by Maven), written from this app's callers.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
