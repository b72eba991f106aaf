// Stand-in for ShareSDK's Wechat platform (host service: WeChat friends sharing/sign-in), written from this app's callers.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
