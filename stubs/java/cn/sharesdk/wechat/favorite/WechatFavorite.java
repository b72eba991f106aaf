// Stand-in for ShareSDK's WechatFavorite platform (host service: WeChat favourites sharing/sign-in), written from this app's callers.
package cn.sharesdk.wechat.favorite;

import cn.sharesdk.framework.Platform;

public class WechatFavorite extends Platform {
    public static final String NAME = "WechatFavorite";

    @Override
    public String getName() {
        return NAME;
    }
}
