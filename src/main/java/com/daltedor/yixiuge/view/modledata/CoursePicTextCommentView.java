/*
 * Show and hide callbacks for a picture-text comment, with no payload.
 */
package com.daltedor.yixiuge.view.modledata;

public interface CoursePicTextCommentView {
    void coursePictextCommentShow();
    void coursePictextCommentHide();
}
