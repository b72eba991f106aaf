/*
 * View callbacks for a card request: show and hide progress, and receive the ActiveGetCardBean
 * result.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ActiveGetCardBean;

public interface ActiveGetCardView {
    void showActiveCardProgress();
    void hideActiveCardProgress();
    void getCardData(ActiveGetCardBean activeGetCardBean);
}
