package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * An entry of a nested "clist". SearchDataMapper parses it and reads no field.
 */
public class ClassifyFragItemBean implements Serializable {
}
