// Stand-in for Baidu Mobstat's StatService (host service: analytics), written from this app's callers; records events in memory, sends nothing.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatService {
    /**
     * Every event recorded, in order, for tests to read.
     */
    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    private static boolean debugOn;
    private static int on;

    public static void start(Context context) {
        EVENTS.add(new Event("start", context.getClass().getSimpleName()));
    }

    /**
     * Keeps the switches (1 = exception log); nothing is collected or sent either way.
     */
    public static void setOn(Context context, int flags) {
        on |= flags;
    }

    public static void setDebugOn(boolean debug) {
        debugOn = debug;
    }

    public static void onResume(Context context) {
        EVENTS.add(new Event("resume", context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        EVENTS.add(new Event("pause", context.getClass().getSimpleName()));
    }

    public static void onPageStart(Context context, String page) {
        EVENTS.add(new Event("pageStart", page));
    }

    public static void onPageEnd(Context context, String page) {
        EVENTS.add(new Event("pageEnd", page));
    }

    public static class Event {
        public final String type;
        public final String name;

        Event(String type, String name) {
            this.type = type;
            this.name = name;
        }

        @Override
        public String toString() {
            return type + ":" + name;
        }
    }
}
