/*
 * Serializable upload result with an error code, a message and a URL.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class UploadResponseBean implements Serializable {

    /**
     * Stays -1 when nothing assigns a value.
     */
    public int error = -1;
    public String message;
    public String url;
}
