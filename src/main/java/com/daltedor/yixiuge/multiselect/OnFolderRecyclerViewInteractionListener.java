package com.daltedor.yixiuge.multiselect;

import com.daltedor.yixiuge.multiselect.models.FolderItem;

/**
 * Callback for the user's interaction with a folder of images.
 */

public interface OnFolderRecyclerViewInteractionListener {

    /**
     * Receives the folder item the user acted on.
     */
    void onFolderItemInteraction(FolderItem item);

}
