/*
 * Walks user 1's message centre from the me tab: the category list, then the comments, praises and
 * notices, each opened by tapping a row and checked for the seeded texts and for the intents their
 * rows send. Categories are taken by position: 0 comments, 1 praises, 2 notices. Opening comments
 * marks message 1 read in the store. A second test reaches the new-interactions page through the
 * painting-feed row reading 2条新消息 and checks the same kinds of targets.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.CommentActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.MessageActivity;
import com.daltedor.yixiuge.view.activity.MyCardActivity;
import com.daltedor.yixiuge.view.activity.NotifyActivity;
import com.daltedor.yixiuge.view.activity.NotifyMessageActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.PriseActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;

import org.junit.Test;

/** Message categories with unread counts, each category's list, and the feed's new-interactions list. */
public class AccountMessagesTest extends AccountSteps {

    /**
     * Waits until the list with the given id holds more items than position before clicking that
     * row, so a list that is still loading is not clicked out of range; position 2 needs at least
     * three items.
     */
    private static void tapRow(android.app.Activity a, int list, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        waitFor("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        click(row(rv, position));
    }

    @Test
    public void categoriesAndTheirMessages() {
        MainActivity main = openMeTab(1);
        tap(meRow(main, R.id.img_msg));
        MessageActivity messages = follow(main, MessageActivity.class);
        waitFor("categories", () -> shows(messages, "评论") && shows(messages, "通知"));

        tapRow(messages, R.id.recyclerView, 0);
        CommentActivity comments = follow(messages, CommentActivity.class);
        waitFor("comments", () -> shows(comments, "画得真好！") && shows(comments, "人物比例很好，背景可以再丰富一些。"));
        // Message 1 must be marked read in the store once the comments list has loaded.
        assertTrue(server.store.get("messages", 1).getBooleanValue("read"));
        View root = comments.getWindow().getDecorView();
        // A comment on a painting opens the painting detail with id 12, one on homework opens the
        // production detail with id 1, and the commenter's avatar opens user 2's home page.
        click(rowOf(root, "画得真好！"));
        Intent painting = next(comments);
        assertEquals(PaittingDetailActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(12, painting.getLongExtra("id", 0));
        click(rowOf(root, "人物比例很好，背景可以再丰富一些。"));
        Intent work = next(comments);
        assertEquals(ProductionDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(1, work.getLongExtra("id", 0));
        click(rowOf(root, "画得真好！"), R.id.fans_head_icon);
        assertEquals(2, follow(comments, PersonalHomePageActivity.class).getIntent().getLongExtra("userId", 0));

        // The message centre's list is still tapped after the comments page started, opening the
        // praise and notice pages in turn.
        tapRow(messages, R.id.recyclerView, 1);
        PriseActivity praises = follow(messages, PriseActivity.class);
        waitShows(praises, "王老师");

        tapRow(messages, R.id.recyclerView, 2);
        NotifyActivity notices = follow(messages, NotifyActivity.class);
        waitShows(notices, "集卡活动开始啦，快来收集学习卡");
        // The first notice leads to the card page with id 1.
        tapRow(notices, R.id.id_message_recyclerView, 0);
        assertEquals(1, follow(notices, MyCardActivity.class).getIntent().getLongExtra("id", 0));
    }

    @Test
    public void newInteractionsFromTheFeed() {
        // User 1 is signed in before the main screen opens, so the feed can show the row counting
        // unread messages; that row's relv_all_type part opens the interactions list.
        signIn(1);
        MainActivity main = openMain();
        ListView feed = (ListView) fragment(main, PaintingFragment.class).getView().findViewById(R.id.newsFragListView);
        waitFor("the new-messages row", () -> viewWithText(feed, "2条新消息") != null);
        View first = rowOf(feed, "2条新消息");
        click(first, R.id.relv_all_type);
        NotifyMessageActivity news = follow(main, NotifyMessageActivity.class);
        waitFor("interactions", () -> shows(news, "赞了你的作品") && shows(news, "画得真好！"));
        // Message 2 must be marked read once the interactions load; row 0 opens painting 12, and
        // row 1's avatar opens user 2's home page.
        assertTrue(server.store.get("messages", 2).getBooleanValue("read"));
        tapRow(news, R.id.id_recyclerview, 0);
        Intent painting = next(news);
        assertEquals(PaittingDetailActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(12, painting.getLongExtra("id", 0));
        RecyclerView rv = (RecyclerView) news.findViewById(R.id.id_recyclerview);
        click(row(rv, 1), R.id.fans_head_icon);
        assertEquals(2, follow(news, PersonalHomePageActivity.class).getIntent().getLongExtra("userId", 0));
        assertFalse(news.isFinishing());
    }
}
