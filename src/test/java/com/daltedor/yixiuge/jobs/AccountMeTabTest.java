/*
 * Checks user 1's me tab: the profile summary and the fan, follow and post counts from the seeded
 * data, the post list, and the avatar change. That change goes through a picked picture, a crop
 * request answered by the test and an upload to the stub server's media store.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.fragment.UserCenterFragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import server.Store;

/** The me tab shows the signed-in user's summary, counts and posts. */
public class AccountMeTabTest extends AccountSteps {

    @Test
    public void meTabShowsProfileCountsAndPosts() {
        MainActivity main = openMeTab(1);
        UserCenterFragment me = fragment(main, UserCenterFragment.class);
        waitShows(main, "小画家");
        TextView fans = (TextView) me.getView().findViewById(R.id.tv_fans_count);
        TextView focus = (TextView) me.getView().findViewById(R.id.tv_focus_count);
        TextView posts = (TextView) me.getView().findViewById(R.id.tv_dynamic_count);
        assertEquals("1", fans.getText().toString());
        assertEquals("2", focus.getText().toString());
        assertEquals("5", posts.getText().toString());
        assertTrue(shows(main, "广东省") && shows(main, "120金币") && shows(main, "喜欢画画"));
        RecyclerView list = (RecyclerView) me.getView().findViewById(R.id.recyclerview_product_list);
        // The list has one leading row before the five posts, so six items are awaited and
        // position 1 is scrolled to before the kite post is looked for.
        waitItems(list, 1 + 5);
        list.scrollToPosition(1);
        frame();
        assertTrue(shows(main, "风筝"));
    }

    /** The me tab's own avatar change: picker, the system's crop (played here by the test), OSS, profile. */
    @Test
    public void avatarFromTheMeTab() throws Exception {
        MainActivity main = openMeTab(1);
        tap(meRow(main, R.id.imgView_user_icon));
        pickPicture(main, 1);
        // The app asks the system crop action to write to the output URI; the test writes a PNG
        // there and returns RESULT_OK in place of the crop.
        Intent crop = next(main);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra("output");
        Files.write(new File(output.getPath()).toPath(), Store.png(3));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
        JSONObject me = server.store.get("users", 1);
        waitFor("avatar saved", () -> me.getString("avatar").startsWith("http://images.media.example/images/"));
        // The part of the avatar URL after the host is the key under which the uploaded bytes sit
        // in the media map.
        String key = me.getString("avatar").substring("http://images.media.example".length());
        assertTrue(server.store.media.get(key).length > 0);
    }
}
