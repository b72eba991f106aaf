/*
 * Checks the prompts MainActivity opens from what the server answers at start. An update prompt
 * follows from a version added with ShellApi.addVersion, an activity dialog appears under the tag
 * "HomeActiveDiamondDlg", and a feed advert opens ADPopActivity for a signed-in user. Each test
 * changes server.store before openMain, because the prompts depend on the answers fetched when the
 * main screen opens.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.widget.ProgressBar;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomePopsBean;
import com.daltedor.yixiuge.view.activity.ADPopActivity;
import com.daltedor.yixiuge.view.activity.ActiveRuleActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.UpdateAPKActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import server.ShellApi;

/** The prompts the main screen opens from what the server answers at the start. */
public class ShellTest extends AppTestBase {

    @Test
    public void newerVersionPromptsAndDownloadsTheApk() {
        ShellApi.addVersion(server.store, "9.0", "修复问题", false);
        // Only the download test sets external storage as mounted. The other update test only
        // cancels.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final UpdateAPKActivity update = open(openMain(), UpdateAPKActivity.class);
        assertTrue(shows(update, "修复问题"));
        pause();
        click(update, R.id.umeng_update_id_ok_two);
        // The prompt finishes itself once the download is done, and at that point the bar must
        // read 100.
        waitFor("the download to finish", () -> update.isFinishing());
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.progress_two)).getProgress());
        // The stand-in's APK isn't signed like the app, so the app refuses to install it.
        assertEquals("安装包校验失败", toast());
    }

    @Test
    public void laterOnAnUpdateWithNoAdvertClosesThePrompt() {
        ShellApi.addVersion(server.store, "9.0", "修复问题", false);
        // With the pops table empty there is no advert to go on to, so cancelling only closes the
        // prompt.
        server.store.table("pops").clear();
        UpdateAPKActivity update = open(openMain(), UpdateAPKActivity.class);
        pause();
        click(update, R.id.umeng_update_id_cancel_two);
        assertTrue(update.isFinishing());
    }

    @Test
    public void activityAlertLeadsToTheActivityRules() {
        MainActivity main = openMain();
        // The dialog fragment is added after start, so the test waits for its tag before casting
        // it.
        waitFor("the activity dialog", () -> main.getSupportFragmentManager().findFragmentByTag("HomeActiveDiamondDlg") != null);
        DialogFragment dlg = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomeActiveDiamondDlg");
        click(dlg.getDialog().getWindow().getDecorView(), R.id.tv_go);
        Intent rules = opened(main, ActiveRuleActivity.class);
        // The rules screen receives the activity's id, 1, as a long extra.
        assertEquals(1L, rules.getLongExtra("id", 0));
    }

    @Test
    public void feedAdvertOpensTheAdScreenForASignedInUser() {
        signIn(1);
        MainActivity main = openMain();
        // peekNextStartedActivity waits without using up the intent, and getNextStartedActivity
        // then takes it.
        waitFor("the advert", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(ADPopActivity.class.getName(), ad.getComponent().getClassName());
        HomePopsBean pop = (HomePopsBean) ad.getSerializableExtra("posbean");
        assertNotNull(pop);
        // The advert carries the id of the first row of the pops table.
        assertEquals(server.store.table("pops").getJSONObject(0).getLongValue("id"), pop.id);
        // Starting the advert screen with the same intent checks that it opens with that extra.
        start(ADPopActivity.class, ad);
    }
}
