package com.daltedor.yixiuge.view.component.bottomDialog;

import android.graphics.drawable.Drawable;

/**
 * One entry of a BottomDialog, taken from a menu item: its id is the menu item's id.
 */
public class Item {
    private int id;
    private String title;
    private Drawable icon;

    public Item(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
