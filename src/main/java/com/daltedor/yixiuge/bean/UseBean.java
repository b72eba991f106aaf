/*
 * Serializable wrapper that carries only a single long id value.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class UseBean implements Serializable {
    public long id;
}
