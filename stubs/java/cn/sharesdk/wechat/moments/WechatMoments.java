// Stand-in for ShareSDK's WechatMoments platform (host service: WeChat Moments sharing/sign-in), written from this app's callers.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
