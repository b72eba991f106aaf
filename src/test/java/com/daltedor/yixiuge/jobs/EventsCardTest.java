/*
 * Covers the card collection of activity 1: viewing held cards, giving one over WeChat, the
 * full-set reward, and refusing a gift when no card is picked. myCards signs a user in and reaches
 * MyCardActivity through the rules page's my-cards link. Each gift is checked in two ways. First,
 * through the ShareSDK share list, whose size is read before the share so that shared can find the
 * new entry. Second, through the userCards and cardGifts records.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ActiveGetCardBean;
import com.daltedor.yixiuge.view.activity.ActiveRuleActivity;
import com.daltedor.yixiuge.view.activity.CardCollectActivity;
import com.daltedor.yixiuge.view.activity.MyCardActivity;

import org.junit.Test;

import cn.sharesdk.framework.ShareSDK;

/** My cards, giving one to a friend over WeChat, the full-set reward, and the pick-a-card check. */
public class EventsCardTest extends EventsSteps {

    /**
     * Waits until the right-hand text starts with 张, so the card data is bound before the caller
     * reads any view.
     */
    private MyCardActivity myCards(long user) {
        signIn(user);
        ActiveRuleActivity rules = start(ActiveRuleActivity.class, "id", 1L);
        click(rules, R.id.tv_go_mycard);
        final MyCardActivity cards = follow(rules, MyCardActivity.class);
        waitFor("my cards", () -> text(cards, R.id.tv_right).startsWith("张"));
        return cards;
    }

    @Test
    public void giveACardToAFriend() {
        MyCardActivity cards = myCards(1);
        // Before any pick, user 1's page shows 2 and 张艺, and the reward button stays hidden while
        // card 3 is missing.
        assertEquals("2", text(cards, R.id.tv_title_content));
        assertEquals("张艺", text(cards, R.id.tv_right));
        assertEquals(View.VISIBLE, cards.findViewById(R.id.relv_03).getVisibility()); // card 3 not held
        assertEquals(View.GONE, cards.findViewById(R.id.btn_give_redbag_can).getVisibility());

        click(cards, R.id.relv_img_back_right_01); // card 4, held once
        assertEquals("张加", text(cards, R.id.tv_right));
        // Giving needs two confirmations: yes in the tagged CardTipDiamondDlg fragment, then the
        // WeChat choice in the share dialog.
        click(cards, R.id.btn_seng_to_friend);
        DialogFragment confirm = (DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("CardTipDiamondDlg");
        click(confirm.getView(), R.id.relv_yes);
        int before = ShareSDK.SHARED.size();
        clickInDialog(R.id.relv_weachet);
        ShareSDK.Shared s = shared(before);
        assertEquals("Wechat", s.platform);
        assertTrue(s.params.getTitle(), s.params.getTitle().contains("「加」"));
        // After the gift, user 1 no longer holds card 4, and a cardGifts record from user 1 names
        // card 4.
        assertTrue(records("userCards", "userId", 1).stream().noneMatch(c -> c.getLongValue("cardId") == 4));
        assertEquals(4L, records("cardGifts", "fromUserId", 1).get(0).getLongValue("cardId"));
    }

    /** Here through the card popup a finished homework opens (SaveCompleteHomeWork puts the drawn card). */
    @Test
    public void fullSetShowsTheReward() {
        signIn(2);
        // The drawn card is passed to the popup as its activeGetCardBean extra, with number 5 and
        // activity 1. With it, user 2's set is complete, so the reward button becomes visible and
        // its dialog shows the full-set message.
        ActiveGetCardBean drawn = new ActiveGetCardBean();
        drawn.name = "油";
        drawn.number = 5;
        drawn.activityId = 1;
        CardCollectActivity popup = start(CardCollectActivity.class, "activeGetCardBean", drawn);
        assertTrue(shows(popup, "恭喜你获得一张油"));
        click(popup, R.id.btn_click);
        final MyCardActivity cards = follow(popup, MyCardActivity.class);
        waitFor("my cards", () -> cards.findViewById(R.id.btn_give_redbag_can).getVisibility() == View.VISIBLE);
        click(cards, R.id.btn_give_redbag_can);
        DialogFragment reward = (DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("CardTipReciveDiamondDlg");
        assertEquals("恭喜集齐全部卡片，可以领取奖励啦！", text(reward.getView(), R.id.tv_exchange_content));
    }

    @Test
    public void givingWithoutPickingACardIsRefused() {
        // User 4 holds no cards, so the tapped slot stays unselected. The give button then only
        // shows the 请选择卡片 toast and opens no confirm dialog.
        MyCardActivity cards = myCards(4);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.tv_nocontent).getVisibility());
        click(cards, R.id.relv_img_back_left_01); // none held: stays unselected
        click(cards, R.id.btn_seng_to_friend);
        assertEquals("请选择卡片", toast());
        assertEquals(null, cards.getSupportFragmentManager().findFragmentByTag("CardTipDiamondDlg"));
    }
}
