/*
 * Single callback that renders the page from an initial BotrhAllbean list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.BotrhAllbean;

import java.util.List;

public interface CourseAppraiseView {
    void renderPageByInitData(List<BotrhAllbean> botrhAllbeanList);
}
