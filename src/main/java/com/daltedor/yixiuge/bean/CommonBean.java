package com.daltedor.yixiuge.bean;

/**
 * Reply envelope {"success": bool, "message": "...", "data": "<json text>"}, parsed with
 * fastjson. data stays text; callers parse it again into their own beans.
 */
public class CommonBean {
    public boolean success;
    public String message;
    public String data;
}
