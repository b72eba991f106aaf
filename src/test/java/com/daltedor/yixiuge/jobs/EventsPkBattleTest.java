package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.PkActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivity;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;

/** E8: a 1-v-1 battle with another entry from the first PK page, shared to WeChat. */
public class EventsPkBattleTest extends EventsSteps {

    @Test
    public void challengeAnEntryAndShareTheBattle() {
        signIn(4);
        PkDescriptionActivity contest = start(PkDescriptionActivity.class, "id", 2L);
        RecyclerView entries = rows(contest.getWindow().getDecorView(), R.id.id_message_recyclerView, 3);
        assertEquals(View.VISIBLE, row(entries, 2).findViewById(R.id.img_pk_not_go).getVisibility()); // 小画家: already battled
        View xiaomei = row(entries, 1);
        assertEquals("小美", text(xiaomei, R.id.user_name));
        click(xiaomei, R.id.img_pk_go);

        PkActivity battle = follow(contest, PkActivity.class);
        waitShows(battle, "阿明vs小美");
        assertEquals(1, records("pkBattles", "pkEntryId", 2).stream().filter(b -> b.getLongValue("entryId") == 7).count());
        int before = ShareSDK.SHARED.size();
        click(battle, R.id.ll_message);
        clickInDialog("微信好友");
        assertEquals("阿明 vs 小美", shared(before).params.getTitle());

        click(battle, R.id.ll_setting); // back: the PK page reloads
        waitFor("battled", () -> entries.findViewHolderForAdapterPosition(1) != null
                && entries.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_pk_not_go).getVisibility() == View.VISIBLE);
    }
}
