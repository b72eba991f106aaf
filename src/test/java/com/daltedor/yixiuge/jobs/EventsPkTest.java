/*
 * Drives the PK contest pages under Robolectric, signed in as user 2. The first test reaches
 * PkDescriptionActivityFour from the activities tab and checks the entries tab's first row. It
 * checks that the row's picture opens the painting, then switches the sliding tab and checks the
 * ranking by votes. The second test reaches PkDescriptionActivityTwo through the full-screen image
 * of an ADPopActivity and checks both tabs, also across a pause and resume. It then starts Three
 * and the plain variant directly with an id extra. Each step waits on a filled list or on shown
 * text before asserting, since the pages fill from server replies.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.daltedor.yixiuge.R;
import android.content.Intent;

import com.daltedor.yixiuge.bean.HomePopsBean;
import com.daltedor.yixiuge.view.activity.ADPopActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityThree;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityTwo;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour;
import com.daltedor.yixiuge.view.fragment.ActiveCenterWorkFragment;
import com.daltedor.yixiuge.view.fragment.PkListDataFragment;
import com.daltedor.yixiuge.view.fragment.PkRankListDataFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** A PK contest from the activities tab: its entries, newest first, and its ranking by votes. */
public class EventsPkTest extends EventsSteps {

    /**
     * The server data puts the 5-vote entry first in the entries list but third in the ranking,
     * behind a 12-vote entry, so the two tabs order the same entries differently.
     */
    @Test
    public void contestShowsEntriesAndRanking() {
        signIn(2);
        MainActivity main = openMain();
        RecyclerView acts = activities(main);
        // Row 1 of the activities list, the second of the four rows that activities waits for, is
        // the one expected to open PkDescriptionActivityFour.
        click(row(acts, 1));
        PkDescriptionActivityFour pk = follow(main, PkDescriptionActivityFour.class);
        // rows waits until the entries fragment's list holds at least 3 items and has laid out a
        // child, so the count and row assertions below read a filled adapter.
        RecyclerView entries = rows(shown(pk, PkListDataFragment.class).getView(), R.id.recyclerView, 3);
        waitShows(pk, "漫画PK大比拼");
        assertEquals(3, entries.getAdapter().getItemCount());
        assertEquals("阿明", text(row(entries, 0), R.id.user_name));
        assertEquals("5票", text(row(entries, 0), R.id.tv_ticket_num));
        // Only the picture view inside the row is tapped, and it is expected to open the
        // painting's detail page with that painting's title.
        click(row(entries, 0), R.id.img_product); // an entry is a painting: its own opens
        waitShows(open(pk, PaittingDetailActivity.class), "雨后的彩虹");

        // Child 1 of the sliding tab strip is the ranking tab; shown then matches only a
        // PkRankListDataFragment that is both visible and user-visible, so a loaded off-screen
        // pager page is not picked.
        click(((ViewGroup) pk.findViewById(R.id.childSlidingTab)).getChildAt(1));
        RecyclerView ranking = rows(shown(pk, PkRankListDataFragment.class).getView(), R.id.recyclerView, 3);
        assertEquals("小画家", text(row(ranking, 0), R.id.user_name));
        assertEquals("12票", text(row(ranking, 0), R.id.tv_ticket_num));
        // The 5-vote entry that led the entries tab lands on the third ranking row, behind 12
        // votes and one more, so it carries rank 3.
        assertEquals("第3名", text(row(ranking, 2), R.id.tv_rank_num));
        assertEquals("阿明", text(row(ranking, 2), R.id.user_name));
    }

    /** The other variants: Two from a home advert, Three (a feed banner's) and the first one by their intents. */
    @Test
    public void otherContestPagesShowTheEntries() {
        signIn(2);
        // A pop with type 2, style 1 and functionId 2 is expected to send its full-screen image
        // tap to PkDescriptionActivityTwo.
        HomePopsBean pop = new HomePopsBean();
        pop.type = 2;
        pop.style = 1;
        pop.functionId = 2;
        ADPopActivity ad = start(ADPopActivity.class, "posbean", pop);
        click(ad, R.id.pop_image_full);
        // The started intent is read from the shadow instead of being run, and the Two page is
        // then built from that very intent, so it gets the extras the advert put on it.
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(PkDescriptionActivityTwo.class.getName(), next.getComponent().getClassName());
        ActivityController<PkDescriptionActivityTwo> two = Robolectric.buildActivity(PkDescriptionActivityTwo.class, next).setup();
        waitShows(two.get(), "漫画PK大比拼"); // the page's own reply, handed to the entries tab
        waitShows(two.get(), "阿明");
        // Two's ranking tab is an ActiveCenterWorkFragment, not a PkRankListDataFragment, so the
        // lookup below names that class.
        tapText(two.get(), "排行榜"); // by votes, with ranks
        RecyclerView ranking = rows(shown(two.get(), ActiveCenterWorkFragment.class).getView(), R.id.recyclerView, 3);
        assertEquals("小画家", text(row(ranking, 0), R.id.user_name));
        // After the pause and resume the lists reload; settle lets the replies land, and the list
        // is looked up afresh instead of reusing ranking.
        two.pause().resume(); // the lists reload for the contest and the tab they were given
        settle();
        View first = row(rows(shown(two.get(), ActiveCenterWorkFragment.class).getView(), R.id.recyclerView, 3), 0);
        assertEquals("小画家", text(first, R.id.user_name));
        assertEquals("第1名", text(first, R.id.tv_rank_num));
        // After the reload the first row still shows rank 1 and a visible rank badge, so the
        // reload kept the ranking tab.
        assertEquals(View.VISIBLE, first.findViewById(R.id.rank_relative).getVisibility());

        // Three and the plain variant are started with the long extra id 2. Each is expected to
        // show the contest's rules text and the first entrant's name.
        for (Class<? extends android.app.Activity> cls : Arrays.asList(PkDescriptionActivityThree.class, PkDescriptionActivity.class)) {
            android.app.Activity page = start(cls, "id", 2L);
            waitShows(page, "每人每件作品只能投一票"); // the page's own reply (Three's list comes from its fragment's)
            waitShows(page, "阿明");
        }
    }
}
