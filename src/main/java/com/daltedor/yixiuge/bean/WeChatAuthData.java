/*
 * Serializable holder for access and refresh tokens, an int expires_in, openid, scope and unionid,
 * named in snake_case.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class WeChatAuthData  implements Serializable {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
