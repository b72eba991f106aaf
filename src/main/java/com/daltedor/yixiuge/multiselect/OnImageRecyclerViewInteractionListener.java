package com.daltedor.yixiuge.multiselect;

import com.daltedor.yixiuge.multiselect.models.ImageItem;

/**
 * Callback for the user's interaction with an image.
 */

public interface OnImageRecyclerViewInteractionListener {

    /**
     * Receives the image item the user acted on.
     */
    void onImageItemInteraction(ImageItem item);

}
