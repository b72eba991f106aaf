package com.daltedor.yixiuge.multiselect.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the paths of the images currently selected, shared by the selector and the image viewer.
 */
public class ImageListContent {
    public static final List<String> SELECTED_IMAGES = new ArrayList<>();
}
