package com.daltedor.yixiuge.multiselect.models;

/**
 * An image of the selector grid. The tile that opens the camera has the path CAMERA_PATH.
 */
public class ImageItem {
    public static final String CAMERA_PATH = "/CAMERA/CAMERA";

    public String name;
    public String path;
    public long time;

    public ImageItem(String name, String path, long time) {
        this.name = name;
        this.path = path;
        this.time = time;
    }

    public boolean isCamera() {
        return CAMERA_PATH.equals(path);
    }
}
