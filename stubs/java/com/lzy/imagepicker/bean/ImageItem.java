// Replacement for lzy ImagePicker's ImageItem (not served by Maven), written from this app's callers.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked picture.
 */
public class ImageItem implements Serializable {
    /** Absolute path of the picture file. */
    public String path;
}
