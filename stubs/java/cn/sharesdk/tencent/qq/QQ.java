// Stand-in for ShareSDK's QQ platform (host service: QQ sharing/sign-in), written from this app's callers.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
