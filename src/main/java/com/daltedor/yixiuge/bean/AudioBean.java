package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * Only handed to AudioPlayItem, which keeps it without reading any field.
 */
public class AudioBean implements Serializable {
}
