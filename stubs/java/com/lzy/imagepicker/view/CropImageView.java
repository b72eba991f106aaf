// Replacement for lzy ImagePicker's CropImageView (not served by Maven), written from this app's callers; only its Style is used.
package com.lzy.imagepicker.view;

public class CropImageView {
    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE
    }
}
