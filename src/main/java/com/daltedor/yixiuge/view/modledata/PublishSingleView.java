/*
 * Reports an uploaded path and, separately, a bare success signal.
 */
package com.daltedor.yixiuge.view.modledata;

public interface PublishSingleView {

    void upLoadSuccess(String path);

    void Success();

}
