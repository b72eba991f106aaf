// Stand-in for ShareSDK's PlatformActionListener (host service: sharing/sign-in), written from this app's callers.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Result of a share or a sign-in. Exactly one of the three is called per request.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
