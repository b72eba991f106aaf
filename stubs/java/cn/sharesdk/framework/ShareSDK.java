// Stand-in for ShareSDK's ShareSDK entry point (host service: sharing/sign-in), written from this app's callers.
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareSDK {
    /**
     * Every share made, in order, for tests to read.
     */
    public static final List<Shared> SHARED = Collections.synchronizedList(new ArrayList<Shared>());

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (WechatFavorite.NAME.equals(name)) {
            return new WechatFavorite();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        return null;
    }

    public static class Shared {
        public final String platform;
        public final Platform.ShareParams params;

        Shared(String platform, Platform.ShareParams params) {
            this.platform = platform;
            this.params = params;
        }
    }
}
