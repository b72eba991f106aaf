package com.daltedor.yixiuge.multiselect.models;

/**
 * A folder of images in the selector. Only passed to OnFolderRecyclerViewInteractionListener.
 */
public class FolderItem {
}
