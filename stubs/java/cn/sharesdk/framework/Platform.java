// Stand-in for ShareSDK's Platform (host service: sharing/sign-in), written from this app's callers.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * One sharing / sign-in platform. No WeChat or QQ client can be reached here, so:
 * <ul>
 * <li>share(params) records what it was given in ShareSDK.SHARED and answers the listener once,
 * on the main looper: onComplete, unless the Java system property {@code sharesdk.share.result}
 * is "error" or "cancel".</li>
 * <li>showUser(null) signs in with a profile taken from Java system properties named
 * {@code sharesdk.<platform>.<key>} (platform = the name in lower case: wechat, qq; keys such as
 * userId, userName, userIcon, gender, token, unionid, year, province, city). Every key given goes
 * into the platform's store (getDb()) and into the result map of onComplete(ACTION_USER_INFOR).
 * Without a {@code userId} setting the sign-in fails with onError.</li>
 * </ul>
 */
public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private static final Map<String, Map<String, String>> STORES = new HashMap<String, Map<String, String>>();

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        synchronized (STORES) {
            Map<String, String> store = STORES.get(getName());
            if (store == null) {
                store = PlatformDb.newStore();
                STORES.put(getName(), store);
            }
            return new PlatformDb(store);
        }
    }

    public boolean isAuthValid() {
        return getDb().getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        Map<String, String> store = getDb().values();
        synchronized (store) {
            store.clear();
        }
    }

    public void share(ShareParams params) {
        ShareSDK.SHARED.add(new ShareSDK.Shared(getName(), params));
        final String result = System.getProperty("sharesdk.share.result", "complete");
        final PlatformActionListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if ("error".equals(result)) {
                    l.onError(Platform.this, ACTION_SHARE, new Throwable("share failed (sharesdk.share.result=error)"));
                } else if ("cancel".equals(result)) {
                    l.onCancel(Platform.this, ACTION_SHARE);
                } else {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    public void showUser(String account) {
        String prefix = "sharesdk." + getName().toLowerCase() + ".";
        final HashMap<String, Object> res = new HashMap<String, Object>();
        Properties props = System.getProperties();
        for (String key : props.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                res.put(key.substring(prefix.length()), props.getProperty(key));
            }
        }
        final PlatformActionListener l = listener;
        if (res.get("userId") == null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (l != null) {
                        l.onError(Platform.this, ACTION_USER_INFOR, new Throwable("no account set up for " + getName()));
                    }
                }
            });
            return;
        }
        Map<String, String> store = getDb().values();
        synchronized (store) {
            store.clear();
            for (Map.Entry<String, Object> e : res.entrySet()) {
                store.put(e.getKey(), (String) e.getValue());
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * What to share. The getters let a test read what was shared.
     */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private Bitmap imageData;
        private String filePath;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
