/*
 * Checks the PK pairs ranking reached from contest 2, voting within a pair, the 我的pk filter, and
 * that loading more adds no rows to either ranking. Votes are checked both in the row's text and
 * in the stored pkEntries record.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour;
import com.daltedor.yixiuge.view.activity.PkRankActivity;
import com.daltedor.yixiuge.view.fragment.PkRankListDataFragment;
import com.daltedor.yixiuge.view.fragment.PkRankFragment;

import org.junit.Test;

/** The PK pairs' ranking, everyone's and mine, and voting within a pair; paging the rankings. */
public class EventsPkRankTest extends EventsSteps {

    @Test
    public void pairsRankingAndPairVoting() {
        signIn(2);
        PkDescriptionActivity contest = start(PkDescriptionActivity.class, "id", 2L);
        waitShows(contest, "阿明");
        click(contest, R.id.img_pk);
        PkRankActivity rank = follow(contest, PkRankActivity.class);
        // Two pairs are shown; on the right side of row 0 is 小画家 with 12 votes.
        RecyclerView pairs = rows(shown(rank, PkRankFragment.class).getView(), R.id.recyclerView, 2);
        View pair = row(pairs, 0); // the newest pair
        assertEquals("阿明", text(pair, R.id.user_name));
        assertEquals("小画家", text(pair, R.id.user_name_02));
        assertEquals("12 票", text(pair, R.id.tv_praise_num_02));

        // One vote raises the shown count to 13 at once, and the stored votes of entry 1 catch up.
        // A second tap, now on the selected button, is refused with a toast.
        click(pair, R.id.img_pk_prise_right_normal);
        assertEquals("13 票", text(pair, R.id.tv_progress_right));
        waitFor("the vote", () -> server.store.get("pkEntries", 1).getIntValue("votes") == 13);
        click(pair, R.id.img_pk_prise_right_select);
        assertEquals("今天已投票，明天再来吧", toast());

        tapText(rank, "我的pk"); // only the pair with my entry
        // Just one pair contains user 2's entry, with 小美 on its right.
        RecyclerView mine = rows(shown(rank, PkRankFragment.class).getView(), R.id.recyclerView, 1);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("小美", text(row(mine, 0), R.id.user_name_02));
    }

    @Test
    public void loadingMoreRepeatsNoRows() {
        signIn(2);
        PkDescriptionActivityFour contest = start(PkDescriptionActivityFour.class, "id", 2L);
        click(((ViewGroup) contest.findViewById(R.id.childSlidingTab)).getChildAt(1));
        View ranking = shown(contest, PkRankListDataFragment.class).getView();
        RecyclerView entries = rows(ranking, R.id.recyclerView, 3);
        // With every row already loaded, loading more keeps three entries in the contest ranking;
        // the pairs ranking below likewise stays at two.
        loadMore(ranking);
        assertEquals(3, entries.getAdapter().getItemCount());

        PkRankActivity rank = start(PkRankActivity.class);
        View pairs = shown(rank, PkRankFragment.class).getView();
        RecyclerView list = rows(pairs, R.id.recyclerView, 2);
        loadMore(pairs);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
