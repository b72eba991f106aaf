/*
 * Joins PK contest 2 by uploading a picture, then checks the stored entry, its dynamic and the
 * later share of the entry. contest signs a user in, opens the four-tab contest page and waits for
 * the three seeded entries in its list fragment. A user who already has an entry is first asked to
 * confirm, and the new picture then replaces the old one instead of adding an entry.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour;
import com.daltedor.yixiuge.view.activity.PubishSuccessForTicketShareActivity;
import com.daltedor.yixiuge.view.fragment.PkListDataFragment;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;

/** Joining a PK contest with a picture (OSS upload, activity/pk/upload), then sharing the entry. */
public class EventsPkJoinTest extends EventsSteps {

    private PkDescriptionActivityFour contest(long user) {
        signIn(user);
        PkDescriptionActivityFour pk = start(PkDescriptionActivityFour.class, "id", 2L);
        rows(shown(pk, PkListDataFragment.class).getView(), R.id.recyclerView, 3);
        return pk;
    }

    @Test
    public void joinWithAPictureAndShareTheEntry() throws Exception {
        PkDescriptionActivityFour pk = contest(3);
        clickOwn(pk, R.id.img_publish);
        pickPicture(pk, 1);
        // User 3 had no entry, so the upload adds a fourth record for that user, at index 3.
        waitFor("the entry", () -> records("pkEntries", "activityId", 2).size() == 4);
        JSONObject entry = records("pkEntries", "activityId", 2).get(3);
        assertEquals(3L, entry.getLongValue("userId"));
        String picture = entry.getJSONArray("pictures").getString(0);
        // The stored picture URL points at an uploaded image whose bytes the server holds under
        // the URL's path. The matching dynamics record uses the same URL.
        assertTrue(picture, picture.startsWith("http://images.app.example/images/"));
        assertNotNull(server.store.media.get(picture.substring("http://images.app.example".length())));
        assertEquals(picture, server.store.get("dynamics", entry.getLongValue("id")).getJSONArray("pictures").getString(0));

        rows(shown(pk, PkListDataFragment.class).getView(), R.id.recyclerView, 4); // the contest reloads

        PubishSuccessForTicketShareActivity done = follow(pk, PubishSuccessForTicketShareActivity.class);
        int shared = ShareSDK.SHARED.size();
        click(done, R.id.ll_publish_friend);
        // The share title names the teacher whose work is being voted on, not the uploading user.
        assertEquals("请为王老师的作品投票", shared(shared).params.getTitle());
    }

    @Test
    public void aSecondUploadIsConfirmedAndReplacesMyPicture() throws Exception {
        PkDescriptionActivityFour pk = contest(2);
        clickOwn(pk, R.id.img_publish);
        DialogFragment confirm = (DialogFragment) pk.getSupportFragmentManager().findFragmentByTag("PkTipDiamondDlg");
        click(confirm.getView(), R.id.relv_yes);
        pickPicture(pk, 1);
        // User 2 owns entry 2, so after the confirm the upload rewrites that entry's picture and
        // the count stays at three.
        waitFor("the new picture", () -> server.store.get("pkEntries", 2).getJSONArray("pictures").getString(0).contains("/images/"));
        assertEquals(3, records("pkEntries", "activityId", 2).size());
    }
}
