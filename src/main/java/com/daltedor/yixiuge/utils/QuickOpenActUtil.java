/*
 * Each helper builds an explicit Intent for the given class, puts its extras under the keys named
 * in its comment and starts it from the passed context; three helpers also override the enter and
 * exit animations. The keys and value types must match what the target reads: the long and double
 * overloads both use "id".
 */
package com.daltedor.yixiuge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MyDraftBean;
import com.daltedor.yixiuge.bean.TurtorialDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 快速打开页面: starts an activity with the extras the target reads.
 */
public class QuickOpenActUtil {

    /**
     * 打开页面, 传 "id"
     */
    public static void openNexCardPage(Context context, Class<?> cls, long id) {
        Intent intent = new Intent(context, cls);
        // Stored as a long, so the target must read it with getLongExtra; getIntExtra would return
        // the default.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 打开页面, 传 "id"(double, 如可提现金额)
     */
    public static void openNexCardPage(Context context, Class<?> cls, double id) {
        Intent intent = new Intent(context, cls);
        // Stored as a double, so the target reads it with getDoubleExtra.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 打开页面, 传 "id" 和 "position"
     */
    public static void openNexCardPage(Context context, Class<?> cls, long id, int position) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * 打开页面, 传 "position" 和 "list"
     */
    public static void openNexPublist(Context context, Class<?> cls, int position, List<TurtorialDataBean> list) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("position", position);
        // The cast picks putExtra's Serializable overload, so the list and its items must be
        // serializable for the intent to be delivered.
        intent.putExtra("list", (Serializable) list);
        context.startActivity(intent);
    }

    /**
     * 打开页面, 传 "string"
     */
    public static void openNexStringdPage(Context context, Class<?> cls, String string) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("string", string);
        context.startActivity(intent);
    }

    /**
     * 打开草稿, 传 "myDraftBeanList"
     */
    public static void openMyDraftPage(Context context, Class<?> cls, MyDraftBean myDraftBean) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("myDraftBeanList", myDraftBean);
        context.startActivity(intent);
    }

    /**
     * 打开粉丝/关注等列表, 传 "showName"、"userId" 和 "type"
     */
    public static void openFansPage(Context context, Class<?> cls, String showName, long userId, int type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("showName", showName);
        // userId goes in as a long and type as an int; each needs the matching getter.
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 打开主页的某个标签, 传 "currPostion"
     */
    public static void openMain(Context context, Class<?> cls, int currPostion) {
        Intent intent = new Intent(context, cls);
        // The target must read this key with exactly the same spelling.
        intent.putExtra("currPostion", currPostion);
        context.startActivity(intent);
    }

    /**
     * 从右向左滑入新页面
     */
    public static void openNextRigthtToLeftPage(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
        // overridePendingTransition only exists on Activity and applies to the start just made, so
        // it must follow startActivity; other contexts get the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    /**
     * 从左向右滑入新页面
     */
    public static void openNextLeftToRigthPage(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        }
    }

    /**
     * 从底部滑入新页面
     */
    public static void openBottomToPage(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
        // Exit animation 0 leaves the current page without an animation while the new one slides
        // up.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_bottom_in, 0);
        }
    }
}
