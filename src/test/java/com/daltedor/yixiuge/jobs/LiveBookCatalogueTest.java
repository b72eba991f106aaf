/*
 * Opens AllSaleContentActivity for book 13 and checks that the catalogue shows both units'
 * headings and their lessons. Tapping lesson 3 must then open SaleVideoDetailActivity with that
 * lesson's id, 83, as a long extra.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltedor.yixiuge.view.activity.AllSaleContentActivity;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity;

import org.junit.Test;

/** A book's whole catalogue by unit; an entry opens its lesson. */
public class LiveBookCatalogueTest extends LiveSteps {

    @Test
    public void catalogueListsTheUnitsAndOpensALesson() {
        signIn(1);
        AllSaleContentActivity all = start(AllSaleContentActivity.class, "id", 13L);
        waitShows(all, "第二单元 色彩");
        assertTrue(shows(all, "全部视频"));
        assertTrue(shows(all, "第一单元 线条"));
        assertTrue(shows(all, "第4课"));
        tapText(all, "第3课");
        SaleVideoDetailActivity lesson = open(all, SaleVideoDetailActivity.class);
        // getLongExtra's default of 0 makes a missing extra fail the comparison with 83.
        assertEquals(83, lesson.getIntent().getLongExtra("id", 0));
    }
}
