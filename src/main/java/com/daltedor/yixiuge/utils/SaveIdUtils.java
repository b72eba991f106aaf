/*
 * Holds one shared array of 1000 ids, all zero at the start, behind a lazily created instance;
 * number scans the array and returns its argument if found, otherwise 0.
 */
package com.daltedor.yixiuge.utils;

public class SaveIdUtils {
    private long[] ids = new long[1000];
    private static SaveIdUtils saveIdUtils;
    private long id;

    /**
     * Returns the array itself, so writes by the caller change the shared state.
     */
    public long[] getIds() {
        return ids;
    }

    public void setIds(long set) {
    }

    public static SaveIdUtils getSaveIdUtils() {
        if (saveIdUtils == null) {
            synchronized (SaveIdUtils.class) {
                if (saveIdUtils == null) {
                    saveIdUtils = new SaveIdUtils();
                }
            }
        }
        return saveIdUtils;
    }


    public long number(long number) {
        for (int i = 0; i < ids.length; i++) {
            if (number == ids[i]) {
                return ids[i];
            }
        }
        return 0;
    }
}
