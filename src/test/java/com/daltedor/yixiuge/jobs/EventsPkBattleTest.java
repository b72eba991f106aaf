package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.PkActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivity;

import org.junit.Test;

import java.util.Arrays;

import cn.sharesdk.framework.ShareSDK;

/** A 1-v-1 battle with the last entry of the first PK page, swiped to, shared to WeChat; the next page on a pull. */
public class EventsPkBattleTest extends EventsSteps {

    @Test
    public void challengeAnEntryAndShareTheBattle() {
        for (int i = 1; i <= 8; i++) { // more entries than a screen: 小美's is the first page's last, 小画家's on the next
            JSONObject e = new JSONObject();
            e.put("activityId", 2);
            e.put("userId", 3);
            e.put("pictures", Arrays.asList("http://images.example/seed/p4.png"));
            server.store.insert("pkEntries", e);
        }
        signIn(4);
        PkDescriptionActivity contest = start(PkDescriptionActivity.class, "id", 2L);
        RecyclerView entries = rows(contest.getWindow().getDecorView(), R.id.id_message_recyclerView, 10);
        View page = contest.findViewById(R.id.classify_detail_swipe);
        dragToEnd(page); // swiped as a finger does: the last row is laid out and on the screen
        View xiaomei = entries.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("小美", text(xiaomei, R.id.user_name));
        assertTrue(xiaomei.findViewById(R.id.img_pk_go).getGlobalVisibleRect(new Rect()));
        click(xiaomei, R.id.img_pk_go);

        PkActivity battle = follow(contest, PkActivity.class);
        waitShows(battle, "阿明vs小美");
        assertEquals(1, records("pkBattles", "pkEntryId", 2).stream().filter(b -> b.getLongValue("entryId") == 7).count());
        int before = ShareSDK.SHARED.size();
        click(battle, R.id.ll_message);
        clickInDialog("微信好友");
        assertEquals("阿明 vs 小美", shared(before).params.getTitle());

        click(battle, R.id.ll_setting); // back: the PK page reloads
        waitFor("battled", () -> entries.findViewHolderForAdapterPosition(9) != null
                && entries.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.img_pk_not_go).getVisibility() == View.VISIBLE);
        dragToEnd(page); // pulled up at the end: the next page
        waitItems(entries, 11);
        View xiaohuajia = entries.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("小画家", text(xiaohuajia, R.id.user_name));
        assertEquals(View.VISIBLE, xiaohuajia.findViewById(R.id.img_pk_not_go).getVisibility()); // already battled
    }
}
