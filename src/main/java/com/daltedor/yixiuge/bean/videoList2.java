/*
 * Holds name, content and url as private strings; it has no methods and does not implement
 * Serializable.
 */
package com.daltedor.yixiuge.bean;

public class videoList2 {
    private String name;
    private String content;
    private String url;
}
