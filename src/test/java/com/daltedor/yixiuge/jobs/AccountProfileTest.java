/*
 * Edits user 1's profile from the me tab. Each field page is opened from the profile screen and
 * saved, and the change is checked on the same users record object from the stub store, which the
 * test reads again after every save. The region page returns its result to the profile, and the
 * introduction is saved from the profile itself; refreshing the me tab then shows the new values
 * and gender icon. A taken nickname must be refused, and an avatar picked on the profile must be
 * uploaded to the media store and linked from the record.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.DatePicker;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.AlterGenderActivity;
import com.daltedor.yixiuge.view.activity.AlterNickNameActivity;
import com.daltedor.yixiuge.view.activity.AreaActivity;
import com.daltedor.yixiuge.view.activity.BirthDayActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.UserInfoActivity;
import com.daltedor.yixiuge.view.fragment.UserCenterFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;

/** Edit the profile from the me tab: nickname, gender, birthday, region, introduction, avatar. */
public class AccountProfileTest extends AccountSteps {

    private UserInfoActivity openProfile(MainActivity main) {
        tap(meRow(main, R.id.tv_edit));
        return follow(main, UserInfoActivity.class);
    }

    @Test
    public void editNameGenderBirthdayRegionAndIntroduction() {
        MainActivity main = openMeTab(1);
        // The gender icon is checked by the drawable resource it was created from; it starts as
        // sex_nan and must be sex_nv after the change and a refresh.
        ImageView sex = (ImageView) meRow(main, R.id.img_sex);
        assertEquals(R.drawable.sex_nan, shadowOf(sex.getDrawable()).getCreatedFromResId());
        UserInfoActivity info = openProfile(main);
        JSONObject me = server.store.get("users", 1);

        tap(info, R.id.rl_nick_name);
        AlterNickNameActivity nick = follow(info, AlterNickNameActivity.class);
        type(nick, R.id.et_nick_name, "大画家");
        tap(nick, R.id.tv_save);
        waitFor("nickname saved", nick::isFinishing);
        assertEquals("大画家", me.getString("nickName"));
        tap(info, R.id.rl_gender);
        AlterGenderActivity gender = follow(info, AlterGenderActivity.class);
        tap(gender, R.id.rl_girl);
        waitFor("gender saved", gender::isFinishing);
        // Choosing the girl row stores sex 2.
        assertEquals(2, me.getIntValue("sex"));
        tap(info, R.id.rl_birthday);
        BirthDayActivity birthday = follow(info, BirthDayActivity.class);
        ((DatePicker) birthday.findViewById(R.id.date_picker)).updateDate(2012, 4, 1);
        tap(birthday, R.id.tv_save);
        waitFor("birthday saved", birthday::isFinishing);
        // DatePicker months count from zero, so month 4 is May; the saved birthday is in
        // milliseconds and formats as 2012-05-01 in the default zone.
        assertEquals("2012-05-01", new SimpleDateFormat("yyyy-MM-dd").format(me.getLongValue("birthday")));
        tap(info, R.id.rl_area);
        AreaActivity area = follow(info, AreaActivity.class);
        // Tapping 杭州 sets the area page's result, which returnResult hands to the profile screen;
        // the record then gets city 杭州, and its province is checked as 杭州 later too.
        tap(viewWithText(area.getWindow().getDecorView(), "杭州"));
        returnResult(info, area);
        waitFor("region saved", () -> "杭州".equals(me.getString("city")));
        waitShows(info, "杭州");

        type(info, R.id.et_introduce, "画山画水");
        tap(info, R.id.tv_save);
        waitFor("introduction saved", () -> "画山画水".equals(me.getString("introduce")));
        assertEquals("杭州", me.getString("province"));
        assertEquals("大画家", me.getString("nickName"));

        // The me tab is refreshed by hand so it reloads the edited profile before its texts and
        // icon are checked.
        fragment(main, UserCenterFragment.class).onRefresh();
        waitFor("me tab reloaded", () -> shows(main, "大画家") && shows(main, "画山画水"));
        assertTrue(shows(main, "杭州"));
        assertEquals(R.drawable.sex_nv, shadowOf(sex.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void takenNicknameIsRefused() {
        MainActivity main = openMeTab(1);
        UserInfoActivity info = openProfile(main);
        tap(info, R.id.rl_nick_name);
        AlterNickNameActivity nick = follow(info, AlterNickNameActivity.class);
        // 小美 is the nickname of user 2, so the save is refused with a toast and user 1 keeps 小画家.
        type(nick, R.id.et_nick_name, "小美");
        tap(nick, R.id.tv_save);
        waitToast("昵称已被使用");
        assertEquals("小画家", server.store.get("users", 1).getString("nickName"));
    }

    @Test
    public void avatarGoesToStorageAndTheProfile() throws Exception {
        MainActivity main = openMeTab(1);
        UserInfoActivity info = openProfile(main);
        tap(info, R.id.rl_head);
        pickPicture(info, 1);
        JSONObject me = server.store.get("users", 1);
        // The avatar URL must point at the images host; the part after the host is the key of the
        // uploaded bytes in the media map.
        waitFor("avatar saved", () -> me.getString("avatar").startsWith("http://images.app.example/images/"));
        String key = me.getString("avatar").substring("http://images.app.example".length());
        assertTrue(server.store.media.get(key).length > 0);
        waitToast("修改成功");
    }
}
