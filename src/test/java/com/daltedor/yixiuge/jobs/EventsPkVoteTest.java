/*
 * Checks voting and canvassing for votes on PkDescriptionActivityFour for contest 2, reading
 * results from the test server's store. The vote test, as user 2, votes once and is refused a
 * second time. It then reopens the page to see the voted state come back from the server. The
 * canvassing tests use user 4, who has an entry to share, and user 3, who has none and gets only a
 * tip dialog.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour;
import com.daltedor.yixiuge.view.fragment.PkListDataFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.ShareSDK;

/** Voting for PK entries (one vote per user and entry) and canvassing votes for my entry. */
public class EventsPkVoteTest extends EventsSteps {

    /**
     * Signs in before starting the page, so the contest loads for that user; the id extra is the
     * long 2L.
     */
    private PkDescriptionActivityFour contest(long user) {
        signIn(user);
        return start(PkDescriptionActivityFour.class, "id", 2L);
    }

    @Test
    public void voteOncePerEntry() {
        PkDescriptionActivityFour pk = contest(2);
        RecyclerView entries = rows(shown(pk, PkListDataFragment.class).getView(), R.id.recyclerView, 3);
        View first = row(entries, 0); // 阿明's entry (painting 7), 5 votes
        click(first, R.id.bt_give_ticket);
        // The row shows 6 votes and the voted label right after the tap. The store is then polled
        // until painting 7's entry holds 6, and exactly one vote record exists for user 2.
        assertEquals("6票", text(first, R.id.tv_ticket_num));
        assertEquals("已投票", text(first, R.id.bt_give_ticket));
        waitFor("the vote", () -> server.store.get("pkEntries", 7).getIntValue("votes") == 6);
        assertEquals(1, records("votes", "userId", 2).size());

        // A second tap on the same entry only shows the already-voted toast; after settle the
        // stored count is still 6.
        click(first, R.id.bt_give_ticket);
        assertEquals("您已经投过票了", toast());
        settle();
        assertEquals(6, server.store.get("pkEntries", 7).getIntValue("votes"));

        // A fresh page for the same user takes the voted state from the server: row 0 shows the
        // voted label, and row 1, not voted for, shows the plain vote label.
        PkDescriptionActivityFour again = contest(2); // the server tells the page I voted
        View reloaded = row(rows(shown(again, PkListDataFragment.class).getView(), R.id.recyclerView, 3), 0);
        assertEquals("已投票", text(reloaded, R.id.bt_give_ticket));
        assertEquals("投票", text(row(rows(shown(again, PkListDataFragment.class).getView(), R.id.recyclerView, 3), 1), R.id.bt_give_ticket));
    }

    @Test
    public void canvassVotesForMyEntry() {
        PkDescriptionActivityFour pk = contest(4);
        rows(shown(pk, PkListDataFragment.class).getView(), R.id.recyclerView, 3);
        // clickOwn taps the activity's own img_pk, not a view with the same id inside a fragment;
        // for user 4 it opens the dialog listing that user's works.
        clickOwn(pk, R.id.img_pk);
        View mine = dialog(R.id.recycle_give_ticket_share);
        RecyclerView works = rows(mine, R.id.recycle_give_ticket_share, 1);
        click(row(works, 0));
        click(mine, R.id.bt_sure_share);
        // SHARED's size is taken before sharing, so shared(before) reads the record this tap adds
        // and before + 1 reads the next one.
        int before = ShareSDK.SHARED.size();
        clickInDialog("微信好友");
        ShareSDK.Shared s = shared(before);
        assertEquals("Wechat", s.platform);
        assertEquals("请为阿明的作品投票", s.params.getTitle());
        // The shared URL, with the test host stripped, must name media that the store holds.
        assertNotNull(server.store.media.get(s.params.getUrl().replace("http://www.app.example", "")));

        clickOwn(pk, R.id.ll_message); // the contest itself
        clickInDialog("朋友圈");
        s = shared(before + 1);
        assertEquals("WechatMoments", s.platform);
        assertEquals("漫画PK大比拼", s.params.getTitle());
    }

    @Test
    public void canvassingWithoutAnEntryOnlyShowsTheTip() {
        PkDescriptionActivityFour pk = contest(3);
        rows(shown(pk, PkListDataFragment.class).getView(), R.id.recyclerView, 3);
        clickOwn(pk, R.id.img_pk);
        // For user 3 the tip dialog is found by its fragment tag; after settle it must still be
        // the latest dialog, so no works list opened over it.
        DialogFragment tip = (DialogFragment) pk.getSupportFragmentManager().findFragmentByTag("PkTipDiamondDlgTwo");
        settle();
        assertEquals(tip.getDialog(), ShadowDialog.getLatestDialog()); // no list of my works
    }
}
