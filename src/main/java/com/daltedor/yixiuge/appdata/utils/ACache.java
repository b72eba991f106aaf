/*
 * Keeps strings as files in an "ACache" folder of the app cache directory, each file named from
 * its key's hash and headed by its save time and life span. get hands out one shared instance per
 * directory path. put and getAsString are synchronized on that instance, so writes and reads
 * through it never interleave. put stamps the current time. getAsString parses the stamp back, and
 * once the life span has passed or the header is unreadable it deletes the file and returns null.
 */
package com.daltedor.yixiuge.appdata.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘缓存: strings kept as files in the app's cache directory, each with its own life time.
 * A file starts with "&lt;save time millis&gt;-&lt;life seconds&gt; " and then the value; an expired entry
 * is deleted when read and reads as null.
 */
public class ACache {
    private static final String CACHE_DIR_NAME = "ACache";
    private static final char SEPARATOR = ' ';
    /**
     * Instances keyed by absolute directory path, so every caller with the same cache directory
     * gets the same object and therefore the same lock.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<String, ACache>();

    private final File cacheDir;

    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), CACHE_DIR_NAME);
        synchronized (mInstanceMap) {
            ACache cache = mInstanceMap.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                mInstanceMap.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    private File newFile(String key) {
        // The file name is the decimal hashCode of the key and may carry a minus sign; put and
        // getAsString both derive it here, so they always address the same file.
        return new File(cacheDir, key.hashCode() + "");
    }

    /**
     * 保存String数据到缓存中
     *
     * @param key      保存的key
     * @param value    保存的String数据
     * @param saveTime 保存的时间，单位：秒
     */
    public synchronized void put(String key, String value, int saveTime) {
        // Recreated here because the directory may have been removed since the constructor made
        // it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Header example: saving "hello" for 60 seconds at 1000000 ms writes "1000000-60 hello".
        String data = System.currentTimeMillis() + "-" + saveTime + SEPARATOR + value;
        OutputStream out = null;
        try {
            out = new FileOutputStream(newFile(key));
            out.write(data.getBytes("UTF-8"));
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取String数据
     *
     * @return String数据, null when absent or expired
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        String data;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // Reads until the buffer is full or the stream ends, and the string below is built
            // from only the bytes actually read.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            data = new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        int sep = data.indexOf(SEPARATOR);
        int dash = data.indexOf('-');
        // A file without a dash before the first space has no header, so it is deleted and reads
        // as null.
        if (sep < 0 || dash < 0 || dash > sep) {
            file.delete();
            return null;
        }
        long saveMillis = Long.parseLong(data.substring(0, dash));
        long lifeSeconds = Long.parseLong(data.substring(dash + 1, sep));
        // For "1000000-60 hello", sep is 10 and dash is 7, so the entry lives until 1060000 ms and
        // reads as null after that.
        if (System.currentTimeMillis() > saveMillis + lifeSeconds * 1000) {
            file.delete();
            return null;
        }
        return data.substring(sep + 1);
    }
}
