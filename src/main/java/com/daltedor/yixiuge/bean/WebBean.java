/*
 * Serializable holder that carries a single string in the vewUrl field.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class WebBean  implements Serializable{
    public String vewUrl;
}
