// Stand-in for ShareSDK's PlatformDb (host service: sign-in profile store), written from this app's callers.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in profile of one platform. It holds what the sign-in stand-in read from the
 * settings (see Platform.showUser), under the settings' own key names: userId, userName,
 * userIcon, gender, token, unionid and any other key given.
 */
public class PlatformDb {
    private final Map<String, String> values;

    PlatformDb(Map<String, String> values) {
        this.values = values;
    }

    public String get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    public String getUserId() {
        return get("userId");
    }

    public String getUserName() {
        return get("userName");
    }

    public String getUserIcon() {
        return get("userIcon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public String getToken() {
        return get("token");
    }

    Map<String, String> values() {
        return values;
    }

    static Map<String, String> newStore() {
        return new HashMap<String, String>();
    }
}
