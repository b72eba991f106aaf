/*
 * Serializable wrapper for a single double price, which defaults to 0.0.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class LivePayPrice implements Serializable {
    public double price;
}
