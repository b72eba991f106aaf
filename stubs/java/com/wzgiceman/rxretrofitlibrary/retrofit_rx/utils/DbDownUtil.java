// Re-creation of the app-modified RxRetrofitLibrary's DbDownUtil (library module not in the tree), written from this app's callers; keeps the records in memory.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Download records by id, for as long as the process lives.
 */
public class DbDownUtil {
    private static DbDownUtil instance;
    private final Map<Long, DownInfo> records = new LinkedHashMap<Long, DownInfo>();

    public static synchronized DbDownUtil getInstance() {
        if (instance == null) {
            instance = new DbDownUtil();
        }
        return instance;
    }

    /** Stores the record, replacing any with the same id. */
    public synchronized void save(DownInfo info) {
        records.put(info.getId(), info);
    }
}
